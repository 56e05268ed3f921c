/*
 * Shows one audit entry: its house, the requested item and day count, the stage, the applicant and
 * the list of audit steps. initData takes the AuditHsBean from the arguments, gives it to
 * MyAuditDetailPresent and asks for the detail; showDetail then hands the result to initdetal,
 * which fills the views. initView must run first, since initdetal and showList1 use the views it
 * finds. The house link opens a lease or sale detail screen by house type, and the phone icon,
 * shown only when "edit" is true, offers to call the applicant.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.audit.detail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.bean.AuditHsDetailBean;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.AuditStepBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditHouseDetailResultBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterMyAuditStep;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MyAuditDetailFragment extends BaseFragment implements MyAuditDetailContract.IPageView {

    /**
     * The entry from the arguments; initdetal overwrites its company id from the detail result,
     * and the house link reads it at tap time.
     */
    AuditHsBean auditHsBean;
    AuditHsDetailBean auditHsDetailBean;
    LinearLayout container22;
    RoundImageView head;
    HomeAdapterMyAuditStep homeAdapter;
    ImageView imgphone;
    RecyclerView listview1;
    private MyAuditDetailPresent mainPresent;
    TextView t_adress;
    TextView t_area;
    TextView t_cancle;
    TextView t_from;
    TextView t_num;
    TextView t_ok;
    TextView t_person;
    TextView t_s;
    TextView t_state;
    TextView t_time;
    TextView t_title;
    TextView t_todetal;
    TextView title;

    public static MyAuditDetailFragment newInstance(Bundle args) {
        MyAuditDetailFragment fragment = new MyAuditDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MyAuditDetailFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_audit;
    }

    @Override
    public void initData() {
        this.mainPresent = new MyAuditDetailPresent(this);
        // Needs the arguments that MyAuditDetailActivity builds, holding the "data" bean.
        AuditHsBean bean = (AuditHsBean) getArguments().getSerializable("data");
        this.auditHsBean = bean;
        this.mainPresent.setData(bean);
        // The flag is inverted: from the audit list "edit" is false, so requestData gets true; a
        // missing "edit" also reads as false.
        this.mainPresent.requestData(!getArguments().getBoolean("edit"));
        // Calls RedPointUtil with code "C1000" and this entry's id; on success the inherited
        // refRedPoint runs with (false, true).
        RedPointUtil.getInstance().badgesStageModify(getThisFragment(), "C1000", this.auditHsBean.getId(), new RedPointUtil.BadgesStageModifyCallBack() {

            @Override
            public void onSucess() {
                MyAuditDetailFragment.this.refRedPoint(false, true);
            }
        });
    }

    @Override
    public void initView(View view) {
        this.t_title = (TextView) view.findViewById(R.id.t_title);
        this.imgphone = (ImageView) view.findViewById(R.id.phone);
        this.container22 = (LinearLayout) view.findViewById(R.id.container22);
        this.t_ok = (TextView) view.findViewById(R.id.t_ok);
        this.t_person = (TextView) view.findViewById(R.id.t_person);
        this.t_cancle = (TextView) view.findViewById(R.id.t_cancle);
        this.t_todetal = (TextView) view.findViewById(R.id.t_todetal);
        this.t_from = (TextView) view.findViewById(R.id.t_from);
        this.t_area = (TextView) view.findViewById(R.id.t_area);
        this.t_adress = (TextView) view.findViewById(R.id.t_adress);
        this.t_num = (TextView) view.findViewById(R.id.t_num);
        this.t_time = (TextView) view.findViewById(R.id.t_time);
        this.t_state = (TextView) view.findViewById(R.id.t_state);
        this.t_s = (TextView) view.findViewById(R.id.t_s);
        this.title = (TextView) view.findViewById(R.id.title);
        this.head = (RoundImageView) view.findViewById(R.id.head);
        // Must come before any detail arrives, since showList1 uses the recycler found here.
        inittList(view);
        initTopBar("详情");
        initBack(0, new View.OnClickListener() {

            public void onClick(View view) {
                MyAuditDetailFragment.this.onBack();
            }
        });
        // The link stays hidden until initdetal has the house detail.
        this.t_todetal.setVisibility(View.GONE);
        RxView.clicks(this.t_todetal).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object object) throws Exception {
                // house type "11" is a lease listing, anything else a sale listing
                if (MyAuditDetailFragment.this.auditHsBean.getHouseType().equals("11")) {
                    // Both branches send a LocalOldHourseBean holding only the house id and
                    // company id, with "from_audit" false; only the target activity differs.
                    LocalOldHourseBean localLeaseHouseBean = new LocalOldHourseBean();
                    localLeaseHouseBean.setId(MyAuditDetailFragment.this.auditHsBean.getHouseId());
                    localLeaseHouseBean.setCompanyId(MyAuditDetailFragment.this.auditHsBean.getCompanyId());
                    Intent intent = new Intent(MyAuditDetailFragment.this.getActivity(), LocalLeaseHourseDetailActivity.class);
                    intent.putExtra("data", localLeaseHouseBean);
                    intent.putExtra("from_audit", false);
                    MyAuditDetailFragment.this.startActivityCheckFastClick(intent);
                    return;
                }
                LocalOldHourseBean localOldHourseBean = new LocalOldHourseBean();
                localOldHourseBean.setId(MyAuditDetailFragment.this.auditHsBean.getHouseId());
                localOldHourseBean.setCompanyId(MyAuditDetailFragment.this.auditHsBean.getCompanyId());
                Intent oldHouseIntent = new Intent(MyAuditDetailFragment.this.getActivity(), LocalOldHourseDetailActivity.class);
                oldHouseIntent.putExtra("data", localOldHourseBean);
                oldHouseIntent.putExtra("from_audit", false);
                MyAuditDetailFragment.this.startActivityCheckFastClick(oldHouseIntent);
            }
        });
        // Stays hidden until initdetal shows it for "edit" true.
        this.imgphone.setVisibility(View.GONE);
    }

    @Override
    public void onBack() {
        // Closing the host activity is all back does; the back arrow and
        // MyAuditDetailActivity.onBackPressed both end here.
        getActivity().finish();
    }

    @Override
    public void showDetail(MyAuditHouseDetailResultBean auditHsDetailBean) {
        // The detail part carries both the audit step shown at the top and, through getList, the
        // steps for the list below; getNewHouseDetailResultBean supplies the house data.
        AuditStepBean item = auditHsDetailBean.getDetail();
        initdetal(item.getList(), auditHsDetailBean.getDetail(), auditHsDetailBean.getNewHouseDetailResultBean());
    }

    public void showList1(ArrayList<AuditStepBean> list) {
        // Builds a new adapter on each call, replacing whatever the recycler showed.
        this.homeAdapter = new HomeAdapterMyAuditStep(R.layout.myaudit_step_item, list, getThisFragment());
        this.homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.listview1.setLayoutManager(linearLayoutManager);
        this.listview1.setAdapter(this.homeAdapter);
    }

    void inittList(View view) {
        // Nested scrolling and focus are turned off for the step list, and fixed size tells
        // RecyclerView that its own size does not depend on the adapter contents.
        this.listview1 = (RecyclerView) view.findViewById(R.id.listivew1);
        this.listview1.setNestedScrollingEnabled(false);
        this.listview1.setHasFixedSize(true);
        this.listview1.setFocusable(false);
        this.listview1.setVisibility(View.VISIBLE);
    }

    private void initdetal(ArrayList<AuditStepBean> list, final AuditStepBean item, LODetailResultBean loDetailResultBean) {
        // Name and code come from the list bean, not from the detail result.
        this.title.setText(this.auditHsBean.getHouseName());
        this.t_num.setText(this.auditHsBean.getHouseCode());
        this.t_todetal.setVisibility(View.VISIBLE);
        // The badge follows the same house-type rule as the house link: "11" gets the lease style
        // and text, anything else the sale style.
        if (this.auditHsBean.getHouseType().equals("11")) {
            this.t_s.setBackgroundResource(R.drawable.btn_circle_kuan3);
            this.t_s.setText("出租");
        } else {
            this.t_s.setBackgroundResource(R.drawable.btn_circle_kuan4);
            this.t_s.setText("出售");
        }
        // container22, t_ok and t_cancle are hidden unconditionally here.
        this.container22.setVisibility(View.GONE);
        this.t_ok.setVisibility(View.GONE);
        this.t_cancle.setVisibility(View.GONE);
        // Stage "10" is under review, "11" approved and "12" rejected, each with its own colour
        // and the creation time; any other stage leaves t_state and t_time as the layout had them.
        if (item.getStage().equals("10")) {
            this.t_state.setVisibility(View.VISIBLE);
            this.t_state.setText("审核中");
            this.t_time.setText(item.getCreateTime());
            this.t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else if (item.getStage().equals("11")) {
            this.t_state.setVisibility(View.VISIBLE);
            this.t_state.setText("已通过");
            this.t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_color));
            this.t_time.setText(item.getCreateTime());
        } else if (item.getStage().equals("12")) {
            this.t_state.setVisibility(View.VISIBLE);
            this.t_state.setText("已拒绝");
            this.t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_jj));
            this.t_time.setText(item.getCreateTime());
        }
        // Shows the applicant's name, or just the label when the detail has no user.
        this.t_person.setText("申请人：" + (item.getUserResponse() != null ? item.getUserResponse().getName() : ""));
        // Type "11" is a request to pin the entry for getDay days and "10" a request to mark it
        // urgent; other types leave the title and icon untouched.
        if (item.getType().equals("11")) {
            this.t_title.setText("申请项：置顶" + item.getDay() + "天");
            ImageLoadUtils.getInstance().loadReImage(getActivity(), this.head, R.drawable.top);
        } else if (item.getType().equals("10")) {
            ImageLoadUtils.getInstance().loadReImage(getActivity(), this.head, R.drawable.urgent);
            this.t_title.setText("申请项：设置紧急" + item.getDay() + "天");
        }
        // Copying the company id here lets the house link open the detail with the company the
        // server returned.
        if (loDetailResultBean.getData() != null) {
            this.auditHsBean.setCompanyId(loDetailResultBean.getData().getCompanyId());
            this.t_adress.setText(loDetailResultBean.getData().getLocation());
            this.t_area.setText(loDetailResultBean.getData().getShowAddPcD());
        }
        // The source company is blank whenever the house data or its company is missing.
        if (loDetailResultBean.getData() == null || loDetailResultBean.getData().getCompanyResponse() == null) {
            this.t_from.setText("");
        } else {
            this.t_from.setText(loDetailResultBean.getData().getCompanyResponse().getName());
        }
        // From the audit list "edit" is false, so the icon stays hidden there.
        if (getArguments().getBoolean("edit")) {
            this.imgphone.setVisibility(View.VISIBLE);
        } else {
            this.imgphone.setVisibility(View.GONE);
        }
        // The listener captures this item, so a tap dials the applicant's number from this detail.
        RxView.clicks(this.imgphone).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object object) throws Exception {
                // A missing user or an empty mobile number makes the tap do nothing.
                if (item.getUserResponse() != null && !StringUtil.isStringEmpty(item.getUserResponse().getMobile())) {
                    final String phone = item.getUserResponse().getMobile();
                    DialogUtil.getInstance().showDialog(MyAuditDetailFragment.this.getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {

                        @Override
                        public void onResult(String res) {
                            // Only the "ok" result of the confirm dialog leads to a call.
                            if (res.equals("ok")) {
                                // runtime permission check is needed from API 23 on
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(MyAuditDetailFragment.this.getActivity(), Manifest.permission.CALL_PHONE);
                                    // Without the permission it is requested with code 1 and this
                                    // tap does not call, so the user must tap again.
                                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(MyAuditDetailFragment.this.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                        return;
                                    }
                                    // ACTION_CALL dials at once, without the dialer's own
                                    // confirmation; the dialog above is the only confirmation
                                    // step.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                    MyAuditDetailFragment.this.startActivityCheckFastClick(intent);
                                    return;
                                }
                                // Before API 23 the permission is granted at install, so the call
                                // starts directly.
                                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                MyAuditDetailFragment.this.startActivityCheckFastClick(callIntent);
                            }
                        }
                    });
                }
            }
        });
        showList1(list);
    }

    /**
     * This screen shows no progress indicator, so both hooks are empty.
     */
    @Override
    public void showListProgress(String loadstr) {
    }

    @Override
    public void hideListProgress() {
    }
}
