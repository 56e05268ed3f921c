/*
 * Shows the review detail for one house modification request: a header with house name, code, rent
 * or sale tag, status, applicant and address, above a paged list of modified items. It reads the
 * request bean from its arguments and hands it to ModifyDetailPresent. Results come back through
 * getDatas, which fills the header on the first page and feeds the list adapter. Pull-to-refresh
 * reloads from page one, and the adapter's load-more asks the presenter for the next page. While a
 * request is still under review, the approve and reject buttons send the decision to the server,
 * set the activity result to 141 and reload when the server reports code 0.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs.detail;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.AuditStepBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AuditModifyHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.AuditNoResultBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterModifyAuditStep;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Serves as the presenter's view and as the refresh and load-more listener for its own list, so
 * each of these entry points ends in a presenter request.
 */
public class ModifyDetailFragment extends BaseFragment  implements ModifyDetailContract.IPageView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * These three views come from the fragment layout rather than the list header, and initdetal
     * hides them unless the first page reports stage "10".
     */
    TextView t_cancle;
    TextView t_ok;
    LinearLayout container22;
    private ModifyDetailPresent mainPresent;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    ImageView imgphone;
    HomeAdapterModifyAuditStep homeAdapter;
    RecyclerView recyclerview;
    /**
     * Header layout built in initView. Every view found through v lives in the adapter header, so
     * initList must not run before v is set.
     */
    View v;
    TextView title, t_time, t_num, t_s, t_from, t_person, t_todetal, t_adress, t_area, t_title, t_state;
    RoundImageView head;
    /**
     * The request under review, read from the "data" argument. initHourceDetail overwrites its
     * company id with the one from the loaded house detail, and the detail-page click then passes
     * that id on.
     */
    ModifyHsBean auditHsBean;

    /**
     * Arguments must hold a serializable ModifyHsBean under "data" and may hold an "edit" boolean,
     * which initdetal reads to decide whether to show the phone icon.
     */
    public static ModifyDetailFragment newInstance(Bundle args) {
        ModifyDetailFragment fragment = new ModifyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ModifyDetailFragment newInstance() {
        return newInstance(null);
    }


    /**
     * Builds the adapter with no rows first, so it relies on initView having already set
     * recyclerview and v. It then creates the presenter, gives it the bean and starts the first
     * load, whose result arrives in getDatas.
     */
    @Override
    public void initData() {
        initList(null);
        mainPresent = new ModifyDetailPresent(this);
        auditHsBean = (ModifyHsBean) getArguments().getSerializable("data");
        mainPresent.setData(auditHsBean);
        mainPresent.requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_audit_list;
    }


    @Override
    public void initView(View rootView) {
        // Inflated without a parent so that initList can attach it as the adapter header.
        v = getLayoutInflater().inflate(R.layout.fragment_detail_modify_head, null, false);

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        t_title = (TextView) v.findViewById(R.id.t_title);
        imgphone = (ImageView) v.findViewById(R.id.phone);
        container22 = rootView.findViewById(R.id.container22);
        t_ok = rootView.findViewById(R.id.t_ok);
        t_person = (TextView) v.findViewById(R.id.t_person);
        t_cancle = rootView.findViewById(R.id.t_cancle);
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

        // Must run before initList, which sets the layout manager and adapter on this
        // recyclerview.
        inittList(rootView);
        initTopBar("详情");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        // Opens the full house page. House type "11" goes to the lease detail screen and any other
        // type goes to the sale detail screen. Both receive a LocalOldHourseBean with only id and
        // company id set, plus from_audit set to true.
        RxView.clicks(t_todetal)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(auditHsBean.getHouseType().equals("11")){
                            LocalOldHourseBean localLeaseHouseBean =new LocalOldHourseBean();
                            localLeaseHouseBean.setId(auditHsBean.getHouseId());
                            localLeaseHouseBean.setCompanyId(auditHsBean.getCompanyId());
                            Intent intent = new Intent(getActivity(), LocalLeaseHourseDetailActivity.class);
                            intent.putExtra("data",localLeaseHouseBean);
                            intent.putExtra("from_audit",true);
                            startActivityCheckFastClick(intent);
                        }else{
                            LocalOldHourseBean localOldHourseBean=new LocalOldHourseBean();
                            localOldHourseBean.setId(auditHsBean.getHouseId());
                            localOldHourseBean.setCompanyId(auditHsBean.getCompanyId());
                            Intent intent = new Intent(getActivity(), LocalOldHourseDetailActivity.class);
                            intent.putExtra("data",localOldHourseBean);
                            intent.putExtra("from_audit",true);
                            startActivityCheckFastClick(intent);
                        }

                    }
                });

        // Stays hidden until initdetal checks the "edit" argument.
        imgphone.setVisibility(View.GONE);

    }


    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * Type 0 approves after a confirm dialog and sends an empty comment with true. Any other type
     * first loads the preset reasons, lets the user pick or edit one, then sends that text with
     * false. Both paths set result 141 on any successful response, whatever its code, and reload
     * only when the code is 0.
     */
    public void onClickAction(int type) {
        if (type == 0) {
            DialogUtil.getInstance().showDialogTop3(getActivity(), "是否确定通过该条审核？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String s) {
                    // Only the "ok" result submits; any other dialog result does nothing.
                    if (s.equals("ok")) {
                        NetUtil.getInstance().modifyAuthCreate(getThisFragment(), auditHsBean.getHouseType(),auditHsBean.getId(), auditHsBean.getHouseId(), "", true
                                , new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {
                                        getActivity().setResult(141);
                                        if (baseBean.getCode() == 0) {
                                            mainPresent.requestData();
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
            // This progress dialog covers only the reason lookup. It is hidden right after the
            // reason dialog appears, before anything is submitted.
            showDialogProgress("正在请求数据");
            NetUtil.getInstance().modifyCommentQuery(getThisFragment(), new BaseObserver<AuditNoResultBean>() {
                @Override
                public void onHandleSuccess(AuditNoResultBean auditNoResultBean) {
                    if (auditNoResultBean.getCode() == 0) {
                        // Copies the reason list into an array for the dialog; an empty list gives
                        // an empty array.
                        String[] toBeStored = auditNoResultBean.getData().toArray(new String[auditNoResultBean.getData().size()]);
                        DialogUtil.getInstance().showEditAuditAction(getActivity(), toBeStored, new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String s) {
                                // Sends the text chosen or typed in the dialog as the comment,
                                // with false where the approve path passes true.
                                NetUtil.getInstance().modifyAuthCreate(getThisFragment(), auditHsBean.getHouseType(),auditHsBean.getId(), auditHsBean.getHouseId(), s, false
                                        , new BaseObserver<BaseBean>() {
                                            @Override
                                            public void onHandleSuccess(BaseBean baseBean) {
                                                if (baseBean.getCode() == 0) {
                                                    mainPresent.requestData();
                                                }
                                                getActivity().setResult(141);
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

    /**
     * Creates a new adapter on each call, with v as its header, load-more bound to this fragment
     * and an empty layout for when there are no rows. With a null list the list starts empty until
     * addlist fills it.
     */
    public void initList(ArrayList<AuditStepBean> list) {
        homeAdapter = new HomeAdapterModifyAuditStep(R.layout.audit_step_item, list, getActivity());
        homeAdapter.addHeaderView(v);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }

    void inittList(View v) {
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusable(false);

        recyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the header from the request bean and from the first page's detail item; getDatas calls
     * it only for page 1. All three action views are hidden first so that a refresh after a
     * decision removes them. Only stage "10" shows them again and binds approve and reject. Stages
     * "11" and "12" show a status label and time, and any other stage leaves the label and time
     * unchanged.
     */
    private void initdetal(AuditStepBean item) {
        title.setText(auditHsBean.getHouseName());
        t_num.setText(auditHsBean.getHouseCode());

        // Type "11" is tagged as rental and every other type as sale, the same split the
        // detail-page click uses.
        if (auditHsBean.getHouseType().equals("11")) {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan3);
            t_s.setText("出租");
        } else {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan4);
            t_s.setText("出售");
        }

        // Reset before the stage check so the buttons vanish once the item is no longer under
        // review.
        container22.setVisibility(View.GONE);
        t_ok.setVisibility(View.GONE);
        t_cancle.setVisibility(View.GONE);
        if (item.getStage().equals("10")) {
            container22.setVisibility(View.VISIBLE);
            t_ok.setVisibility(View.VISIBLE);
            t_cancle.setVisibility(View.VISIBLE);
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

        // An item without user data shows only the label prefix.
        t_person.setText("申请人：" + (item.getUserResponse() != null ? item.getUserResponse().getName() : ""));
        t_title.setText("房源修改审核");

        ImageLoadUtils.getInstance().loadReImage(getActivity(), head, R.drawable.modify_icon);

        // getArguments() must not be null here. The phone icon shows only when "edit" is true.
        if (getArguments().getBoolean("edit")) {
            imgphone.setVisibility(View.VISIBLE);
        }else{
            imgphone.setVisibility(View.GONE);
        }
        RxView.clicks(imgphone)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A tap does nothing unless the applicant has a non-empty mobile number.
                        if (item.getUserResponse() != null && !StringUtil.isStringEmpty(item.getUserResponse().getMobile())) {
                            final String phone = item.getUserResponse().getMobile();
                            DialogUtil.getInstance().showDialog(getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String s) {
                                    if (s.equals("ok")) {
                                            // From Android 6.0, CALL_PHONE is a runtime
                                            // permission. If it is not granted, the code requests
                                            // it and drops this call, so the user must tap again
                                            // after granting it.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                                                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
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
                });


    }

    //展示list旋转
    @Override
    public void showListProgress(String message) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    //隐藏list旋转
    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Reloads from page one. The presenter resets its item count when the result arrives.
     */
    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }

    /**
     * Fills address, area and company from the house detail. A null bean or null data, as passed
     * when the detail request fails, leaves these views unchanged. The company id is copied into
     * auditHsBean so that the detail-page click uses the loaded value.
     */
    void initHourceDetail(LODetailResultBean loDetailResultBean) {
        if (loDetailResultBean != null && loDetailResultBean.getData() != null) {
            auditHsBean.setCompanyId(loDetailResultBean.getData().getCompanyId());
            t_adress.setText(loDetailResultBean.getData().getLocation());
            t_area.setText(loDetailResultBean.getData().getShowAddPcD());
            if (loDetailResultBean.getData() != null && loDetailResultBean.getData().getCompanyResponse() != null) {
                t_from.setText(loDetailResultBean.getData().getCompanyResponse().getName());
            } else {
                t_from.setText("");
            }
        }

    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    /**
     * Does nothing when the list bean or its data is null, which is what a failed list request
     * passes. Otherwise it applies the house detail on every call (load-more always passes null
     * for it), rebuilds the header only for page 1 and hands the page's items to addlist.
     */
    @Override
    public void getDatas(boolean suc, AuditModifyHouseDetailResultBean keyManageDetailResultBean, LODetailResultBean newHouseDetailResultBean, int page, boolean complete) {
        if (keyManageDetailResultBean != null && keyManageDetailResultBean.getData() != null ) {
            initHourceDetail(newHouseDetailResultBean);
            if(page==1){
                initdetal(keyManageDetailResultBean.getDetail());
            }
            addlist(suc,keyManageDetailResultBean.getData().getModifyItems(), page, complete);
        }
    }

    /**
     * Page 1 replaces the rows whatever the success flag says. Later pages append on success or
     * call loadMoreFail on failure. A last page calls loadMoreEnd(true); otherwise
     * loadMoreComplete lets the next load-more fire.
     */
    public void addlist(boolean sucess, ArrayList<AuditStepBean> list, int page, boolean lastPage) {
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (lastPage) {
                homeAdapter.loadMoreEnd(true);
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (lastPage) {
                    homeAdapter.loadMoreEnd(true);
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // Stops the pull-to-refresh spinner after every page that reaches here, first or later.
        hideListProgress();
    }

}
