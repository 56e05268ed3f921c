/*
 * Shows the detail page for one key borrow or return audit record. initData reads the
 * KeyManageHsBean passed under "data", gives it to the presenter, starts the load, and clears a
 * red-point badge for the record. When the presenter calls back into showDetail, initdetal fills
 * the header, stage label, applicant, address, company and step list, and wires the call button.
 * The model writes the loaded code, name, type, house id and id onto this same KeyManageHsBean
 * instance before showDetail runs, so the fields read in initdetal and in the house-detail click
 * handler carry the server values.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.keymanage.detail;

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
import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.AuditStepBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyKeyAuditHouseDetailResultBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterMyKeyAuditStep;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MykeyAuditDetailFragment extends BaseFragment implements MykeyAuditDetailContract.IPageView {

    /**
     * Created in initData with this fragment as its view; it owns the model and calls back into
     * showDetail and the progress dialog methods.
     */
    private MykeyAuditDetailPresent mainPresent;
    RecyclerView listview1;
    TextView title;
    TextView t_num;
    RoundImageView head;
    TextView t_person;
    TextView t_ok;
    TextView t_cancle;
    LinearLayout container22;
    TextView t_from;
    TextView t_area;
    TextView t_adress;
    TextView t_time;
    TextView t_title;
    TextView t_state;
    TextView t_s;
    ImageView imgphone;

    TextView t_todetal;

    /**
     * Taken from the arguments under "data" and passed by reference to the model through setData,
     * so the model's writes after loading show up here.
     */
    KeyManageHsBean auditHsBean;

    /**
     * 工厂方法
     */
    public static MykeyAuditDetailFragment newInstance(Bundle bundle) {
        MykeyAuditDetailFragment fragment = new MykeyAuditDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 工厂方法
     */
    public static MykeyAuditDetailFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new MykeyAuditDetailPresent(this);
        auditHsBean = (KeyManageHsBean) getArguments().getSerializable("data");
        mainPresent.setData(auditHsBean);
        // The model receives the inverse of "edit": edit true sends false, and a missing "edit"
        // key reads as false and so sends true.
        mainPresent.requestData(!getArguments().getBoolean("edit"));
        
        // Marks the "C1002" badge stage for this record's id; only on success is the red point
        // display refreshed through refRedPoint(false, true).
        RedPointUtil.getInstance().badgesStageModify(getThisFragment(), "C1002", auditHsBean.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
            @Override
            public void onSucess() {
                refRedPoint(false,true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_key_audit;
    }

    @Override
    public void initView(View rootView) {
        // Every view bound here is later written by initdetal, so binding must come before
        // showDetail delivers data.
        t_title = (TextView) rootView.findViewById(R.id.t_title);
        imgphone = (ImageView) rootView.findViewById(R.id.phone);
        container22 = (LinearLayout) rootView.findViewById(R.id.container22);
        t_ok = (TextView) rootView.findViewById(R.id.t_ok);
        t_person = (TextView) rootView.findViewById(R.id.t_person);
        t_cancle = (TextView) rootView.findViewById(R.id.t_cancle);
        t_todetal = (TextView) rootView.findViewById(R.id.t_todetal);
        t_from = (TextView) rootView.findViewById(R.id.t_from);
        t_area = (TextView) rootView.findViewById(R.id.t_area);
        t_adress = (TextView) rootView.findViewById(R.id.t_adress);
        t_num = (TextView) rootView.findViewById(R.id.t_num);
        t_time = (TextView) rootView.findViewById(R.id.t_time);
        t_state = (TextView) rootView.findViewById(R.id.t_state);
        t_s = (TextView) rootView.findViewById(R.id.t_s);
        title = (TextView) rootView.findViewById(R.id.title);
        head = (RoundImageView) rootView.findViewById(R.id.head);
        inittList(rootView);
        initTopBar("详情");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        // Stays hidden until initdetal runs, so a tap can only happen after the model has written
        // the loaded house id and type into auditHsBean.
        t_todetal.setVisibility(View.GONE);

        RxView.clicks(t_todetal).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // House type "11" opens the lease detail screen and any other type opens the sale
                // detail screen; both pass a LocalOldHourseBean holding only the house id, with
                // from_audit set to false.
                if (auditHsBean.getHouseType().equals("11")) {
                    LocalOldHourseBean localLeaseHouseBean = new LocalOldHourseBean();
                    localLeaseHouseBean.setId(auditHsBean.getHouseId());
                    Intent intent = new Intent(getActivity(), LocalLeaseHourseDetailActivity.class);
                    intent.putExtra("data", localLeaseHouseBean);
                    intent.putExtra("from_audit", false);
                    startActivityCheckFastClick(intent);
                } else {
                    LocalOldHourseBean localLeaseHouseBean = new LocalOldHourseBean();
                    localLeaseHouseBean.setId(auditHsBean.getHouseId());
                    Intent intent = new Intent(getActivity(), LocalOldHourseDetailActivity.class);
                    intent.putExtra("data", localLeaseHouseBean);
                    intent.putExtra("from_audit", false);
                    startActivityCheckFastClick(intent);
                }
            }
        });

        // Hidden at first; initdetal shows it again only when the "edit" argument is true.
        imgphone.setVisibility(View.GONE);
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void showDetail(MyKeyAuditHouseDetailResultBean myKeyAuditHouseDetailResultBean) {
        AuditStepBean auditHsDetailBean = myKeyAuditHouseDetailResultBean.getDetail();
        initdetal(auditHsDetailBean.getKeyList(), myKeyAuditHouseDetailResultBean.getDetail(), myKeyAuditHouseDetailResultBean.getNewHouseDetailResultBean());
    }

    HomeAdapterMyKeyAuditStep homeAdapter;

    /**
     * Builds a new adapter and layout manager on every call, so the list shows only the steps
     * passed in this time.
     */
    public void showList1(ArrayList<AuditStepBean> auditHsDetailBeans) {
        homeAdapter = new HomeAdapterMyKeyAuditStep(R.layout.mykeyaudit_step_item, auditHsDetailBeans, getThisFragment());
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listview1.setLayoutManager(linearLayoutManager);
        listview1.setAdapter(homeAdapter);
    }

    @Override
    public void showListProgress(String msg) {
    }

    @Override
    public void hideListProgress() {
    }

    /**
     * Turns off nested scrolling and focus on the list and tells RecyclerView its size does not
     * change with adapter content.
     */
    void inittList(View rootview) {

        listview1 = rootview.findViewById(R.id.listivew1);
        listview1.setNestedScrollingEnabled(false);
        listview1.setHasFixedSize(true);
        listview1.setFocusable(false);
        listview1.setVisibility(View.VISIBLE);
    }

    private void initdetal(ArrayList<AuditStepBean> keyManageBeanList, final AuditStepBean t2bean, LODetailResultBean loDetailResultBean) {
        title.setText(auditHsBean.getHouseName());
        t_num.setText(auditHsBean.getHouseCode());

        t_todetal.setVisibility(View.VISIBLE);
        // Uses the same "11" rule as the house-detail link: a rental tag for "11", a sale tag for
        // anything else.
        if (auditHsBean.getHouseType().equals("11")) {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan3);
            t_s.setText("出租");
        } else {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan4);
            t_s.setText("出售");
        }

        // The container and both action buttons are hidden for every stage; this page only
        // displays the record.
        container22.setVisibility(View.GONE);
        t_ok.setVisibility(View.GONE);
        t_cancle.setVisibility(View.GONE);

        // Stage "10" is returned, "11" is a return under review, "12" is lent out and "13" is a
        // borrow under review; for example, "12" shows "已借出" in gray under the title "借钥匙". Any
        // other stage leaves t_state, t_time and t_title unchanged.
        if (t2bean.getStage().equals("10")) {
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("已归还");
            t_time.setText(t2bean.getCreateTime());
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_color));
            t_title.setText("归还钥匙");
        } else if (t2bean.getStage().equals("11")) {
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("审核中");
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            t_time.setText(t2bean.getCreateTime());
            t_title.setText("归还钥匙");
        } else if (t2bean.getStage().equals("12")) {
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("已借出");
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_color));
            t_time.setText(t2bean.getCreateTime());
            t_title.setText("借钥匙");
        } else if (t2bean.getStage().equals("13")) {
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("审核中");
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            t_time.setText(t2bean.getCreateTime());
            t_title.setText("借钥匙");
        }
        // Shows an empty name when getUserResponse() is null for this record.
        t_person.setText("申请人：" + (t2bean.getUserResponse() != null ? t2bean.getUserResponse().getName() : ""));

        ImageLoadUtils.getInstance().loadReImage(getActivity(), head, R.drawable.key_iocn);
        // With no house data, address, area and company id stay as they were; otherwise the
        // company id is also copied onto auditHsBean.
        if (loDetailResultBean.getData() != null) {
            auditHsBean.setCompanyId(loDetailResultBean.getData().getCompanyId());
            t_adress.setText(loDetailResultBean.getData().getLocation());
            t_area.setText(loDetailResultBean.getData().getShowAddPcD());
        }
        // The company name is blank when either the house data or its company response is missing.
        if (loDetailResultBean.getData() != null && loDetailResultBean.getData().getCompanyResponse() != null) {
            t_from.setText(loDetailResultBean.getData().getCompanyResponse().getName());
        } else {
            t_from.setText("");
        }


        // The "edit" key defaults to false here, so the phone icon only appears when the caller
        // set it to true.
        if (getArguments().getBoolean("edit", false)) {
            imgphone.setVisibility(View.VISIBLE);
        } else {
            imgphone.setVisibility(View.GONE);
        }
        // The handler reads the mobile from the t2bean captured by this call; with no user
        // response or an empty mobile, a tap does nothing.
        RxView.clicks(imgphone).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (t2bean.getUserResponse() != null) {
                    if (!StringUtil.isStringEmpty(t2bean.getUserResponse().getMobile())) {
                        final String phone = t2bean.getUserResponse().getMobile();
                        DialogUtil.getInstance().showDialog(getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String s) {
                                // Only an "ok" result dials. On Android 6.0 and later, if
                                // CALL_PHONE is not granted, it requests the permission with
                                // request code 1 and returns without calling, so the user has to
                                // tap again after granting. Below 6.0 it dials directly.
                                if (s.equals("ok")) {
                                    //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        int checkPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                                        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                                            //申请权限
                                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                            return;
                                        }
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                        startActivityCheckFastClick(intent);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                        startActivityCheckFastClick(intent);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });

        // The step list is filled last, from the detail's key list.
        showList1(keyManageBeanList);

    }

}
