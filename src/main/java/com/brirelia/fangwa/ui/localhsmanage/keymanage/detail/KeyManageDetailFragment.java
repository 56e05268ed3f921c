/*
 * Shows one key audit record as a header with house and request details above a paged list of
 * audit steps. initView builds the header view and the list container, then initData creates the
 * presenter, passes it the KeyManageHsBean from the arguments and requests the first page. The
 * presenter answers through getDatas, which fills the header from page 1 and adds each page to the
 * list. For stages 11 and 13 a confirm button opens a dialog; confirming posts keyAuthCreate, sets
 * the activity result and reloads. Pull-to-refresh and load-more go back to the presenter.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage.detail;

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
import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.AuditStepBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.KeyManageDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterKeyAuditStep;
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
 * One object takes presenter results, swipe-to-refresh gestures and the adapter's load-more calls.
 */
public class KeyManageDetailFragment extends BaseFragment implements KeyManageDetailContract.IPageView,SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    private KeyManageDetailPresent mainPresent;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The arguments hold the keys read later: data, a KeyManageHsBean, and edit, a boolean.
     */
    public static KeyManageDetailFragment newInstance(Bundle args) {
        KeyManageDetailFragment fragment = new KeyManageDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static KeyManageDetailFragment newInstance(){
        return newInstance(null);
    }

    /**
     * The record shown. initHourceDetail overwrites its companyId from the house detail. The click
     * handlers read houseType, houseId, companyId and id from it.
     */
    KeyManageHsBean auditHsBean;
    @Override
    public void initData() {
        // Needs recyclerview and the header v from initView. The adapter is built before any
        // request so that results have a list to go into.
        initList(null);
        mainPresent = new KeyManageDetailPresent(this);
        auditHsBean = (KeyManageHsBean) getArguments().getSerializable("data");
        // Must come before requestData so the presenter knows which record to load.
        mainPresent.setData(auditHsBean);
        mainPresent.requestData();
        // After the badge stage for this record id is updated, refRedPoint(false, true) runs.
        RedPointUtil.getInstance().badgesStageModify(getThisFragment(), "C1006", auditHsBean.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
            @Override
            public void onSucess() {
                refRedPoint(false,true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_audit_list;
    }

    View v;
    TextView  t_person,t_cancle,t_todetal,t_ok;
    TextView t_from,t_area,t_adress,t_num,t_time,t_state,t_s,title,t_title;
    ImageView imgphone;
    RoundImageView head;
    LinearLayout container22;
    @Override
    public void initView(View view) {
        // Inflated with no parent so it can be added to the adapter as a header. Header widgets
        // are looked up in v, while container22, t_ok and t_cancle come from the fragment's root
        // view.
        v=  getLayoutInflater().inflate(R.layout.fragment_detail_audit_head,null,false);
        t_title=  v.findViewById(R.id.t_title);
        imgphone=v.findViewById(R.id.phone);
        container22 = view.findViewById(R.id.container22);
        t_ok = view.findViewById(R.id.t_ok);
        t_person=  v.findViewById(R.id.t_person);
        t_cancle = view.findViewById(R.id.t_cancle);//取消
        t_todetal=v.findViewById(R.id.t_todetal);
        t_from=v.findViewById(R.id.t_from);
        t_area=v.findViewById(R.id.t_area);
        t_adress=v.findViewById(R.id.t_adress);
        t_num=v.findViewById(R.id.t_num);
        t_time=v.findViewById(R.id.t_time);
        t_state=v.findViewById(R.id.t_state);
        t_s=v.findViewById(R.id.t_s);
        title=v.findViewById(R.id.title);
        head=v.findViewById(R.id.head);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);

        inittList(view);
        initTopBar("详情");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // Stays hidden until initdetal runs for page 1, so the jump can't be used before the
        // record has loaded.
        t_todetal.setVisibility(View.GONE);
        RxView.clicks(t_todetal).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // House type "11" opens the lease detail screen and any other type opens
                // LocalOldHourseDetailActivity. Both pass only the house id and companyId, plus
                // from_audit = true.
                if(auditHsBean.getHouseType().equals("11")){
                    LocalOldHourseBean oldHourseBean = new LocalOldHourseBean();
                    oldHourseBean.setId(auditHsBean.getHouseId());
                    oldHourseBean.setCompanyId(auditHsBean.getCompanyId());
                    Intent intent =  new Intent(getActivity(), LocalLeaseHourseDetailActivity.class);
                    intent.putExtra("data",oldHourseBean);
                    intent.putExtra("from_audit",true);
                    startActivityCheckFastClick(intent);
                }else {
                    LocalOldHourseBean oldHourseBean = new LocalOldHourseBean();
                    oldHourseBean.setId(auditHsBean.getHouseId());
                    oldHourseBean.setCompanyId(auditHsBean.getCompanyId());
                    Intent intent =  new Intent(getActivity(), LocalOldHourseDetailActivity.class);
                    intent.putExtra("data",oldHourseBean);
                    intent.putExtra("from_audit",true);
                    startActivityCheckFastClick(intent);
                }
            }
        });
        // Kept hidden until initdetal checks the edit argument.
        imgphone.setVisibility(View.GONE);
    }


    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void getDatas(boolean sucess, KeyManageDetailResultBean detailResultBean, LODetailResultBean hsDetailResultBean, int page, boolean lastPage) {
        // A reply without a bean or without data returns before any UI change.
        if(detailResultBean==null||detailResultBean.getData()==null) return;
        // The house detail is applied on every page, but the header fields from getDetail only on
        // page 1.
        initHourceDetail(hsDetailResultBean);
        if(page==1){
            initdetal(detailResultBean.getDetail());
        }
        addlist(sucess,detailResultBean.getData().getKeyItems(),page,lastPage);
    }

    /**
     * Page 1 replaces the list whatever sucess is. Later pages are added only on success,
     * otherwise loadMoreFail is signalled. For example, page 2 with lastPage true adds its items,
     * then calls loadMoreEnd(true).
     */
    public void addlist(boolean sucess,ArrayList<AuditStepBean> list, int page, boolean lastPage){
        if(page==1){
            homeAdapter.setNewData(list);
            if (lastPage) {
                homeAdapter.loadMoreEnd(true);
            } else {
                homeAdapter.loadMoreComplete();
            }
        }else {
            if(sucess){
                homeAdapter.addData(list);
                if (lastPage) {
                    homeAdapter.loadMoreEnd(true);
                } else {
                    homeAdapter.loadMoreComplete();
                }
            }else {
                homeAdapter.loadMoreFail();
            }
        }
        // Runs for every outcome, so the refresh indicator stops after each reply.
        hideListProgress();
    }

    /**
     * type is the stage code, 11 or 13, sent straight to keyAuthCreate with the house type, house
     * id and record id. The request only goes out when the dialog returns "ok".
     */
    public void onClickAction(final int type){
        DialogUtil.getInstance().showDialogTop3(getActivity(), "是否确定通过该条审核？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String s) {
                if (s.equals("ok")) {
                    NetUtil.getInstance().keyAuthCreate(getThisFragment(),auditHsBean.getHouseType(), auditHsBean.getHouseId(), auditHsBean.getId(), type, new BaseObserver<BaseBean>() {
                        @Override
                        public void onHandleSuccess(BaseBean baseBean) {
                            // Set whenever a response arrives, before the code is checked, so the
                            // caller gets 141 even when code is not 0. Only code 0 reloads the
                            // page.
                            getActivity().setResult(141);
                            if(baseBean.getCode()==0){
                                reff();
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
    }

    /**
     * Reloads from the first page. Pull-to-refresh and a successful approval both use it.
     */
    public void reff(){
        mainPresent.requestData();
    }


    RecyclerView recyclerview;
    HomeAdapterKeyAuditStep homeAdapter;

    public void initList(ArrayList<AuditStepBean> list){
        homeAdapter = new HomeAdapterKeyAuditStep(R.layout.keyaudit_step_item,list,getActivity());
        // The header must be added before the adapter is attached so it shows above the steps.
        homeAdapter.addHeaderView(v);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Binding to recyclerview lets scrolling reach the end trigger onLoadMoreRequested.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);

    }
    void inittList(View v){
        recyclerview= v.findViewById(R.id.recyclerview);
        // Nested scrolling is off and the size is fixed, so the list scrolls by itself and is not
        // relaid out for content changes.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusable(false);
        recyclerview.setVisibility(View.VISIBLE);
    }
    /**
     * Does nothing when the reply or its data is null, which leaves the header as it was.
     */
    void initHourceDetail(LODetailResultBean newHouseDetailResultBean){
        if(newHouseDetailResultBean==null||newHouseDetailResultBean.getData()==null) return;
        // Copies the server's companyId into the record, so the detail jump in initView sends this
        // value.
        auditHsBean.setCompanyId(newHouseDetailResultBean.getData().getCompanyId());
        t_adress.setText(newHouseDetailResultBean.getData().getLocation());
        t_area.setText(newHouseDetailResultBean.getData().getShowAddPcD());
        if(newHouseDetailResultBean.getData()!=null&&newHouseDetailResultBean.getData().getCompanyResponse()!=null){
            t_from.setText(newHouseDetailResultBean.getData().getCompanyResponse().getName());
        }else {
            // Cleared when there is no company response, so text from an earlier load does not
            // stay.
            t_from.setText("");
        }

    }

    /**
     * item is the record's step from getDetail. The header's title, code and sale/lease badge come
     * from auditHsBean; the status, time and button come from item's stage.
     */
    private void initdetal(AuditStepBean item) {
        title.setText(auditHsBean.getHouseName());
        t_num.setText(auditHsBean.getHouseCode());
        t_todetal.setVisibility(View.VISIBLE);
        if(auditHsBean.getHouseType().equals("11")){
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan3);
            t_s.setText("出租");
        }else {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan4);
            t_s.setText("出售");
        }

        // The action area, confirm button and cancel row are hidden first and then shown again for
        // each stage, so a refresh after a stage change does not leave stale buttons. A stage
        // other than 10 to 13 leaves them hidden and t_state and t_time unchanged.
        container22.setVisibility(View.GONE);
        t_ok.setVisibility(View.GONE);
        ((View)t_cancle.getParent()).setVisibility(View.GONE);
        if (item.getStage().equals("11")) {
            container22.setVisibility(View.VISIBLE);
            t_ok.setVisibility(View.VISIBLE);
            // Confirm passes this stage's code, 11, to onClickAction; stage 13 below does the same
            // with 13.
            RxView.clicks(t_ok).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    onClickAction(11);
                }
            });
            t_title.setText("归还钥匙");
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("归还审核");
            t_time.setText(item.getCreateTime());
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else if (item.getStage().equals("10")) {
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("已归还");
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_color));
            t_time.setText(item.getCreateTime());
            t_title.setText("归还钥匙");
        }else if (item.getStage().equals("12")) {
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("已借出");
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_color));
            t_time.setText(item.getCreateTime());
            t_title.setText("借钥匙");

        }else if (item.getStage().equals("13")) {
            container22.setVisibility(View.VISIBLE);
            t_ok.setVisibility(View.VISIBLE);
            RxView.clicks(t_ok).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    onClickAction(13);
                }
            });
            t_title.setText("借钥匙");
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("借出审核");
            t_time.setText(item.getCreateTime());
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }



        // The name part is empty when the step has no user response.
        t_person.setText("申请人：" +(item.getUserResponse()==null?"":item.getUserResponse().getName()));

        ImageLoadUtils.getInstance().loadReImage(getActivity(),head,R.drawable.key_iocn);
        // The phone icon shows only when the edit argument is true.
        if(getArguments().getBoolean("edit")) {
            imgphone.setVisibility(View.VISIBLE);
        }else {
            imgphone.setVisibility(View.GONE);
        }
        RxView.clicks(imgphone).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The call is skipped with no message when there is no user or the mobile number
                // is empty.
                if (item.getUserResponse() == null) return;
                if (StringUtil.isStringEmpty(item.getUserResponse().getMobile())) return;
                final String phone = item.getUserResponse().getMobile();
                DialogUtil.getInstance().showDialog(getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        if (s.equals("ok")) {
                            // From Android M, CALL_PHONE is a runtime permission.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // When CALL_PHONE is not granted, this asks for it with request
                                // code 1 and returns without placing the call.
                                final int REQUEST_CODE_ASK_PERMISSIONS = 1;
                                int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_PERMISSIONS);
                                    return;
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                    startActivityCheckFastClick(intent);
                                }
                            } else {
                                // Below Android M the permission comes with install, so the call
                                // is placed directly.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                startActivityCheckFastClick(intent);
                            }
                        }
                    }
                });
            }
        });
    }


    @Override
    public void showListProgress(String msg) {
        // The list progress is shown by the swipe-refresh indicator.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture reloads the first page.
        reff();
    }


    @Override
    public void onLoadMoreRequested() {
        // IPagePresenter.requestMoreData takes no page, so the presenter chooses the next page
        // number.
        mainPresent.requestMoreData();
    }

}
