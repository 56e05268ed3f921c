/*
 * Shows one 封盘 audit request for a house, with its review steps, and in edit mode lets the user
 * approve or reject it. initData creates the presenter, gives it the "data" bean, requests the
 * detail with mymode set to the inverse of the "edit" argument, and clears a red-point badge. The
 * loaded result arrives through showDetail, which picks the step list and hands it to initdetal.
 * initdetal fills the header, the state label, the approve and reject buttons and the phone
 * shortcut. A successful approve or reject with code 0 requests the detail again, so the screen
 * rebuilds from fresh data.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.fp.detail;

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
import com.brirelia.fangwa.bean.FpManageHsBean;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.AuditStepBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyFpAuditHouseDetailResultBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterMyFpAuditStep;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MyFpAuditDetailFragment extends BaseFragment implements MyFpAuditDetailContract.IPageView {

    private MyFpAuditDetailPresent mainPresent;
    /**
     * Bean taken from the "data" argument. Its id, house id and house type drive every request and
     * the navigation to the house page, and initdetal writes the company id back into it.
     */
    FpManageHsBean auditHsBean;
    RecyclerView listview1;
    ImageView imgphone;
    RoundImageView head;
    LinearLayout container22;
    TextView t_reson, t_endtime;
    TextView t_title, t_person, title, t_num, t_s, t_adress, t_area, t_from, t_state, t_time, t_ok, t_cancle, t_todetal;
    HomeAdapterMyFpAuditStep homeAdapter;


    /**
     * initData, showDetail and the click handlers read "data" and "edit" from these arguments, so
     * the bundle is expected to carry both.
     */
    public static MyFpAuditDetailFragment newInstance(Bundle args) {
        MyFpAuditDetailFragment fragment = new MyFpAuditDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MyFpAuditDetailFragment newInstance() {
        return newInstance(null);
    }


    @Override
    public void initData() {
        mainPresent = new MyFpAuditDetailPresent(this);
        // The bean must reach the presenter through setData before requestData, because the model
        // builds its request from that bean's ids.
        auditHsBean = (FpManageHsBean) getArguments().getSerializable("data");
        mainPresent.setData(auditHsBean);
        mainPresent.requestData(!getArguments().getBoolean("edit"));
        // The badge code depends on edit mode: "C1007" with edit, otherwise "C1003". It is sent
        // with the bean id, and on success the red points are refreshed with refRedPoint(false,
        // true).
        RedPointUtil.getInstance().badgesStageModify(getThisFragment(), getArguments().getBoolean("edit") ? "C1007" :
                "C1003", auditHsBean.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
            @Override
            public void onSucess() {
                refRedPoint(false, true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_fp_audit;
    }

    @Override
    public void initView(View v) {

        t_reson = (TextView) v.findViewById(R.id.t_reson);
        t_endtime = (TextView) v.findViewById(R.id.t_endtime);
        t_title = (TextView) v.findViewById(R.id.t_title);
        imgphone = (ImageView) v.findViewById(R.id.phone);
        container22 = (LinearLayout) v.findViewById(R.id.container22);
        t_ok = (TextView) v.findViewById(R.id.t_ok);
        t_person = (TextView) v.findViewById(R.id.t_person);
        t_cancle = (TextView) v.findViewById(R.id.t_cancle);
        t_todetal = (TextView) v.findViewById(R.id.t_todetal);
        t_from = (TextView) v.findViewById(R.id.t_from);
        t_area = (TextView) v.findViewById(R.id.t_area);
        t_adress = (TextView) v.findViewById(R.id.t_adress);
        t_num = (TextView) v.findViewById(R.id.t_num);
        t_time = (TextView) v.findViewById(R.id.t_time);
        t_state = (TextView) v.findViewById(R.id.t_state);
        t_s = (TextView) v.findViewById(R.id.t_s);
        title = (TextView) v.findViewById(R.id.title);
        head = (RoundImageView) v.findViewById(R.id.head);
        inittList(v);
        initTopBar("详情");

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        // Stays hidden until initdetal has detail data and makes it visible.
        t_todetal.setVisibility(View.GONE);


        // Opens the house page. House type "11" goes to LocalLeaseHourseDetailActivity and any
        // other type goes to LocalOldHourseDetailActivity. Both receive a LocalOldHourseBean that
        // carries only the house id, with "from_audit" set to false.
        RxView.clicks(t_todetal)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (auditHsBean.getHouseType().equals("11")) {
                            LocalOldHourseBean localLeaseHouseBean = new LocalOldHourseBean();
                            localLeaseHouseBean.setId(auditHsBean.getHouseId());

                            Intent intent = new Intent(getActivity(), LocalLeaseHourseDetailActivity.class);
                            intent.putExtra("data", localLeaseHouseBean);
                            intent.putExtra("from_audit", false);
                            startActivityCheckFastClick(intent);
                        } else {
                            LocalOldHourseBean localOldHourseBean = new LocalOldHourseBean();
                            localOldHourseBean.setId(auditHsBean.getHouseId());

                            Intent intent = new Intent(getActivity(), LocalOldHourseDetailActivity.class);
                            intent.putExtra("data", localOldHourseBean);
                            intent.putExtra("from_audit", false);
                            startActivityCheckFastClick(intent);
                        }
                    }

                });
        // Hidden until initdetal sets its visibility from the edit flag.
        imgphone.setVisibility(View.GONE);
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }


    @Override
    public void showDetail(final MyFpAuditHouseDetailResultBean auditHsDetailBean) {
        final AuditStepBean item = auditHsDetailBean.getDetail();
        initdetal(getArguments().getBoolean("edit") ? item.getFpListEdit() : item.getFpList(), auditHsDetailBean.getDetail(), auditHsDetailBean.getNewHouseDetailResultBean());
    }


    /**
     * Type 0 approves after a confirmation dialog, and any other value rejects through the edit
     * dialog. Both call fpAuthCreate with the house type, audit id and house id, a comment and a
     * flag: the approve path sends an empty comment with true, the reject path sends the dialog's
     * string with false. Progress is hidden on both success and error.
     */
    public void onClickAction(int type) {
        if (auditHsBean == null) return;
        if (type == 0) {
            DialogUtil.getInstance().showDialogTop3(getActivity(), "是否确定通过该条审核？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String s) {

                    // Only the "ok" answer from the confirmation dialog sends the approval.
                    if (s.equals("ok")) {
                        NetUtil.getInstance().fpAuthCreate(getThisFragment(), auditHsBean.getHouseType(), auditHsBean.getId(), auditHsBean.getHouseId(), "", true, new BaseObserver<BaseBean>() {
                            @Override
                            public void onHandleSuccess(BaseBean baseBean) {
                                // The activity result 101+40 is set on every success callback,
                                // before the response code is checked.
                                getActivity().setResult(101+40);
                                if (baseBean.getCode() == 0) {
                                    // Reloads with the same mymode as initData, so the new stage
                                    // replaces the buttons and the state label.
                                    mainPresent.requestData(!getArguments().getBoolean("edit"));
                                }
                                hideDialogProgress();
                            }

                            @Override
                            public void onHandleError(int code, String msg) {
                                super.onHandleError(code, msg);
                                hideDialogProgress();
                            }
                        });
                    }
                }
            });

        } else {
            DialogUtil.getInstance().showEditFpAuditAction(getActivity(), new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String s) {


                    // Unlike the approve path, the string the dialog returns is not checked here.
                    // It is sent as the rejection comment.
                    NetUtil.getInstance().fpAuthCreate(getThisFragment(), auditHsBean.getHouseType(), auditHsBean.getId(), auditHsBean.getHouseId(), s, false, new BaseObserver<BaseBean>() {
                        @Override
                        public void onHandleSuccess(BaseBean baseBean) {

                            if (baseBean.getCode() == 0) {
                                mainPresent.requestData(!getArguments().getBoolean("edit"));
                            }
                            hideDialogProgress();

                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            hideDialogProgress();
                        }
                    });


                }
            });
        }

    }


    /**
     * Builds a new adapter and layout manager on every call, so each reload replaces the whole
     * step list. The edit flag is passed to the adapter.
     */
    public void showList1(ArrayList<AuditStepBean> list3) {
        homeAdapter = new HomeAdapterMyFpAuditStep(R.layout.myfpaudit_step_item, list3, getThisFragment(), getArguments().getBoolean("edit"));
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listview1.setLayoutManager(linearLayoutManager);
        listview1.setAdapter(homeAdapter);
    }

    /**
     * Turns off nested scrolling and focus on the step list and fixes its size.
     */
    void inittList(View v) {
        listview1 = (RecyclerView) v.findViewById(R.id.listivew1);
        listview1.setNestedScrollingEnabled(false);
        listview1.setHasFixedSize(true);
        listview1.setFocusable(false);
        listview1.setVisibility(View.VISIBLE);

    }

    /**
     * The list progress hooks required by the view contract do nothing here.
     */
    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Header fields come from auditHsBean, the state from item, and the address and company from
     * loDetailResultBean. The step list is shown last.
     */
    private void initdetal(ArrayList<AuditStepBean> list3, final AuditStepBean item, LODetailResultBean loDetailResultBean) {

        title.setText(auditHsBean.getHouseName());
        t_num.setText(auditHsBean.getHouseCode());
        t_todetal.setVisibility(View.VISIBLE);

        // House type "11" gets the "出租" (lease) badge, and any other type gets "出售" (sale).
        if (auditHsBean.getHouseType().equals("11")) {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan3);
            t_s.setText("出租");
        } else {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan4);
            t_s.setText("出售");
        }

        // The action buttons start hidden on each pass, so a stage other than "10" leaves them
        // hidden.
        container22.setVisibility(View.GONE);
        t_ok.setVisibility(View.GONE);
        t_cancle.setVisibility(View.GONE);
        t_reson.setText(item.getApplyComment());
        t_endtime.setText(item.getEndTime());
        // Stage "10" shows "审核中" (in review) and also shows the buttons in edit mode, "11" shows
        // "已通过" (approved), and "12" shows "已拒绝" (rejected). Each of these sets t_time to the
        // create time. Any other stage leaves t_state and t_time untouched.
        if (item.getStage().equals("10")) {
            if (getArguments().getBoolean("edit")) {
                container22.setVisibility(View.VISIBLE);
                t_ok.setVisibility(View.VISIBLE);
                t_cancle.setVisibility(View.VISIBLE);

                // t_ok approves through onClickAction(0), and t_cancle rejects through
                // onClickAction(1).
                RxView.clicks(t_ok)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onClickAction(0);

                            }
                        });

                RxView.clicks(t_cancle)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onClickAction(1);
                            }
                        });
            } else {
                container22.setVisibility(View.GONE);
                t_ok.setVisibility(View.GONE);
                t_cancle.setVisibility(View.GONE);
            }
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("审核中");
            t_time.setText(item.getCreateTime());
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else if (item.getStage().equals("11")) {
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("已通过");
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_color));
            t_time.setText(item.getCreateTime());
        } else if (item.getStage().equals("12")) {
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("已拒绝");
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_jj));
            t_time.setText(item.getCreateTime());
        }
        t_title.setText("房源封盘申请");
        // Shows an empty name when getUserResponse() is null.
        t_person.setText("申请人：" + (item.getUserResponse() != null ? item.getUserResponse().getName() : ""));

        ImageLoadUtils.getInstance().loadReImage(getActivity(), head, R.drawable.fpbg);

        // loDetailResultBean.getData() may be null. When present, the company id is copied
        // onto auditHsBean.
        if (loDetailResultBean.getData() != null) {
            auditHsBean.setCompanyId(loDetailResultBean.getData().getCompanyId());
            t_adress.setText(loDetailResultBean.getData().getLocation());
            t_area.setText(loDetailResultBean.getData().getShowAddPcD());
        }
        // t_from is cleared when data or its company is absent, so no earlier text stays on
        // screen.
        if (loDetailResultBean.getData() != null && loDetailResultBean.getData().getCompanyResponse() != null) {
            t_from.setText(loDetailResultBean.getData().getCompanyResponse().getName());
        } else {
            t_from.setText("");
        }

        // The phone icon is shown only in edit mode.
        if (getArguments().getBoolean("edit")) {
            imgphone.setVisibility(View.VISIBLE);
        } else {
            imgphone.setVisibility(View.GONE);
        }

        // A tap does nothing when there is no user response or its mobile is empty. Otherwise a
        // dialog shows the number, and "ok" starts ACTION_CALL. On API 23 and later the call runs
        // only if CALL_PHONE is already granted. Without it, the code requests the permission with
        // request code 1 and returns, so the user has to tap again after granting.
        RxView.clicks(imgphone)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (item.getUserResponse() == null) {
                            return;
                        }
                        if (StringUtil.isStringEmpty(item.getUserResponse().getMobile()))
                            return;

                        final String phone = item.getUserResponse().getMobile();

                        DialogUtil.getInstance().showDialog(getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String s) {
                                if (s.equals("ok")) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                            return;
                                        } else {
                                            //auth granted.
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                            startActivityCheckFastClick(intent);
                                        }
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                        startActivityCheckFastClick(intent);

                                    }

                                }
                            }
                        });

                    }
                });
        showList1(list3);


    }


}
