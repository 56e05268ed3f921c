/*
 * Shows one audit request for a house listing: a header with the house and the requested item, a
 * paged list of audit steps, and approve or reject buttons while the request is pending. initView
 * builds the header view and the list; initData creates the adapter and presenter, sends the first
 * request and updates a badge. The presenter answers through getDatas, which fills the house
 * fields, fills the request header on page 1, and then fills the list through addlist. A decision
 * posts to the server, sets activity result 141 and reloads. The shared auditHsBean from the
 * "data" argument supplies the ids for the decision calls, the badge update and the house-detail
 * link.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit.detail;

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
import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.bean.AuditHsDetailBean;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.AuditStepBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.AuditNoResultBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterAuditStep;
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
 * 审核详情
 */

public class AuditDetailFragment extends BaseFragment  implements AuditDetailContract.IPageView, SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView recyclerview;
    ImageView imgphone;
    RoundImageView head;

    TextView t_title,t_person,t_todetal,t_from,t_area,t_adress,title,t_s,t_num,t_time,t_state,
    t_cancle,t_ok;
    /**
     * Created in initList with the header view v attached, and refilled by addlist.
     */
    HomeAdapterAuditStep homeAdapter;
    private AuditDetailPresent mainPresent;
    /**
     * Header layout inflated in initView, holding the house and applicant fields; it scrolls as
     * the adapter's header rather than being part of rootView.
     */
    View v;
    /**
     * Holds the approve and reject buttons; initdetal shows it only for stage "10".
     */
    LinearLayout container22;
    public static AuditDetailFragment newInstance(Bundle args) {
        AuditDetailFragment fragment = new AuditDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AuditDetailFragment newInstance() {
        return newInstance(null);
    }
    /**
     * Comes from the "data" argument, and initHourceDetail later overwrites its company id with
     * the server's value.
     */
    AuditHsBean auditHsBean;
    AuditHsDetailBean auditHsDetailBean;
    @Override
    public void initData() {
        // Relies on initView having already set recyclerview and v, since the adapter attaches v
        // as its header and is set on recyclerview.
        initList(null);
       mainPresent = new AuditDetailPresent(this);
        AuditHsBean data  = (AuditHsBean) getArguments().getSerializable("data");
        auditHsBean = data;
       // setData must come before requestData, because the model needs the audit bean before it
       // can build the request.
       mainPresent.setData(data);
       mainPresent.requestData();
        // Marks this audit's badge with the fixed code and the audit id, and refreshes the red
        // point only when that succeeds.
        RedPointUtil.getInstance().badgesStageModify(getThisFragment(),"C1004",auditHsBean.getId(),  new RedPointUtil.BadgesStageModifyCallBack() {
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

    @Override
    public void initView(View rootView) {
        // Inflated with a null parent, so the view is not attached until initList adds it as the
        // adapter header.
        v = getLayoutInflater().inflate(R.layout.fragment_detail_audit_head, null, false);

        t_title = v.findViewById(R.id.t_title);
        imgphone = v.findViewById(R.id.phone);
        container22 = rootView.findViewById(R.id.container22);
        // The buttons are in rootView, not in the header v, so they stay outside the scrolling
        // list.
        t_ok = rootView.findViewById(R.id.t_ok);

        t_person = v.findViewById(R.id.t_person);//申请人
        t_cancle = rootView.findViewById(R.id.t_cancle);
        t_todetal = v.findViewById(R.id.t_todetal);
        t_from = v.findViewById(R.id.t_from);
        t_area = v.findViewById(R.id.t_area);
        t_adress = v.findViewById(R.id.t_adress);
        t_num = v.findViewById(R.id.t_num);
        t_time = v.findViewById(R.id.t_time);
        t_state = v.findViewById(R.id.t_state);
        t_s = v.findViewById(R.id.t_s);
        title = v.findViewById(R.id.title);
        head = v.findViewById(R.id.head);

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        inittList(rootView);

        initTopBar("详情");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // Stays hidden until initdetal runs on the first page of results, so a tap cannot open a
        // detail screen before the data has loaded.
        t_todetal.setVisibility(View.GONE);
        RxView.clicks(t_todetal).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // House type "11" opens the lease detail screen and any other type opens the sale
                // detail screen; both get a LocalOldHourseBean with the house id and company id,
                // plus the "from_audit" flag.
                if (auditHsBean.getHouseType().equals("11")) {
                    LocalOldHourseBean localLeaseHouseBean = new LocalOldHourseBean();
                    localLeaseHouseBean.setId(auditHsBean.getHouseId());
                    localLeaseHouseBean.setCompanyId(auditHsBean.getCompanyId());
                    Intent intent = new Intent(getActivity(), LocalLeaseHourseDetailActivity.class);
                    intent.putExtra("data", localLeaseHouseBean);
                    intent.putExtra("from_audit",true);
                    startActivityCheckFastClick(intent);
                }else{
                    LocalOldHourseBean localOldHourseBean = new LocalOldHourseBean();
                    localOldHourseBean.setId(auditHsBean.getHouseId());
                    localOldHourseBean.setCompanyId(auditHsBean.getCompanyId());
                    Intent intent = new Intent(getActivity(), LocalOldHourseDetailActivity.class);
                    intent.putExtra("data", localOldHourseBean);
                    intent.putExtra("from_audit",true);
                    startActivityCheckFastClick(intent);
                }
            }
        });
        // Hidden until initdetal decides from the "edit" argument.
        imgphone.setVisibility(View.GONE);
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * Type 0 approves after a confirm dialog. Any other type first loads the preset reasons, then
     * lets the user pick or enter one, and sends that as a rejection.
     */
    public void onClickAction(  final int type){
        //0 通过审核，1 不通过
        if(type == 0){
            DialogUtil.getInstance().showDialogTop3(getActivity(),  "是否确定通过该条审核？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String result) {
                    if (result.equals("ok")) {
                        // An empty comment and true mark this as the approve call; the reject path
                        // sends the dialog text and false.
                        NetUtil.getInstance().adAuthCreate(getThisFragment(), auditHsBean.getHouseType(), auditHsBean.getId(), auditHsBean.getHouseId(), "", true, new BaseObserver<BaseBean>() {
                            @Override
                            public void onHandleSuccess(BaseBean baseBean) {
                                // The result is set whenever the server answers, even with a
                                // non-zero code, and the data is reloaded only when the code is 0.
                                getActivity().setResult(141);
                                if(baseBean.getCode() ==0){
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
        }else{
            showDialogProgress("正在请求数据");
            NetUtil.getInstance().adCommentQuery(getThisFragment(), new BaseObserver<AuditNoResultBean>() {
                @Override
                public void onHandleSuccess(AuditNoResultBean auditNoResultBean) {
                    if(auditNoResultBean.getCode() ==0){
                        // Converts the reason list to an array for the dialog; an empty list gives
                        // a zero-length array.
                        String  to [] = new String[auditNoResultBean.getData().size()];
                        String [] toBeStored = auditNoResultBean.getData().toArray(to);
                        DialogUtil.getInstance().showEditAuditAction(getActivity(), toBeStored, new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String result) {
                                NetUtil.getInstance().adAuthCreate(getThisFragment(), auditHsBean.getHouseType(), auditHsBean.getId(), auditHsBean.getHouseId(), result, false, new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {
                                        if(baseBean.getCode() ==0){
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
                   // The progress dialog is hidden as soon as the reply arrives, whatever the
                   // code, so it is not shown while the user picks a reason.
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
     * Called with null from initData, which leaves the adapter empty until the first page arrives.
     */
    public void initList(ArrayList<AuditStepBean> data){

        homeAdapter = new HomeAdapterAuditStep(R.layout.audit_step_item,data,getActivity());
        homeAdapter.addHeaderView(v);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        // The empty view is set after the header is added, so an empty step list still shows the
        // header.
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }
    /**
     * Looks up and configures the RecyclerView; it must run before initList uses recyclerview.
     */
    void inittList(View v){
        recyclerview = v.findViewById(R.id.recyclerview);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusable(false);
        recyclerview.setVisibility(View.VISIBLE);
    }


    /**
     * Fills the request header from the detail item and auditHsBean, and reveals the link to the
     * house detail. getDatas calls it only for page 1.
     */
    private void initdetal(AuditStepBean item) {
        title.setText(auditHsBean.getHouseName());
        t_num.setText(auditHsBean.getHouseCode());
        t_todetal.setVisibility(View.VISIBLE);
        if (auditHsBean.getHouseType().equals("11")) {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan3);
            t_s.setText("出租");
        } else {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan4);
            t_s.setText("出售");
        }
        // Everything is hidden first, so a stage other than "10" leaves the buttons hidden after a
        // reload. For example, after an approval the stage becomes "11".
        container22.setVisibility(View.GONE);
        t_ok.setVisibility(View.GONE);
        t_cancle.setVisibility(View.GONE);
        // Stage "10" is the only state with action buttons, shown in the primary colour; "11" and
        // "12" show a grey or red status label. Any other stage leaves t_state and t_time as they
        // were.
        if(item.getStage().equals("10")){
            container22.setVisibility(View.VISIBLE);
            t_ok.setVisibility(View.VISIBLE);
            t_cancle.setVisibility(View.VISIBLE);

            RxView.clicks(t_ok).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    onClickAction(0);
                }
            });
            RxView.clicks(t_cancle).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    onClickAction(1);
                }
            });

            t_state.setVisibility(View.VISIBLE);
            t_state.setText("审核中");
            t_time.setText(item.getCreateTime());
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }else if(item.getStage().equals("11")){
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("已通过");
            t_state.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray_color));
            t_time.setText(item.getCreateTime());
        }else if(item.getStage().equals("12")){
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("已拒绝");
            t_state.setTextColor(ContextCompat.getColor(getActivity(),R.color.red_jj));
            t_time.setText(item.getCreateTime());
        }

        // Shows an empty name when getUserResponse is null on the item.
        t_person.setText("申请人："+(item.getUserResponse() != null ? item.getUserResponse().getName() : ""));
        // Type "11" is a pin-to-top request and "10" is an urgent flag, each with its day count;
        // other types leave the title and icon unchanged.
        if(item.getType().equals("11")){
            t_title.setText("申请项：置顶"+item.getDay()+"天");
            ImageLoadUtils.getInstance().loadReImage(getActivity(),head,R.drawable.top);
        }else if(item.getType().equals("10")){
            ImageLoadUtils.getInstance().loadReImage(getActivity(),head,R.drawable.urgent);
            t_title.setText("申请项：设置紧急"+item.getDay()+"天");
        }


        // The "edit" argument alone decides whether the applicant can be called from this screen.
        if (getArguments().getBoolean("edit")) {
            imgphone.setVisibility(View.VISIBLE);
        } else {
            imgphone.setVisibility(View.GONE);
        }

        RxView.clicks(imgphone)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Does nothing when there is no applicant or the mobile number is empty.
                        if(item.getUserResponse() != null && !StringUtil.isStringEmpty(item.getUserResponse().getMobile())){
                            final String phone = item.getUserResponse().getMobile();
                            DialogUtil.getInstance().showDialog(getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String result) {
                                    if (result.equals("ok")) {
                                        // From Android 6.0, CALL_PHONE is a runtime permission.
                                        // When it is missing, the code requests it with request
                                        // code 1 and returns without dialling, so the user must
                                        // tap again after granting it.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                                return;
                                            } else {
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

                    }
                });


    }
    @Override
    public void showListProgress(String msg) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }

    /**
     * Fills the location, address and company name from the house detail. A null bean or null data
     * leaves those fields untouched, and a missing company response blanks t_from.
     */
    void initHourceDetail(LODetailResultBean newHouseDetailResultBean){

        if(newHouseDetailResultBean != null && newHouseDetailResultBean.getData() != null){

            // Copies the server's company id into auditHsBean so that the house-detail link passes
            // the current value.
            auditHsBean.setCompanyId(newHouseDetailResultBean.getData().getCompanyId());
            t_adress.setText(newHouseDetailResultBean.getData().getLocation());//楼盘
            t_area.setText(newHouseDetailResultBean.getData().getShowAddPcD());//地址
            if(newHouseDetailResultBean.getData().getCompanyResponse() != null) {
                t_from.setText(newHouseDetailResultBean.getData().getCompanyResponse().getName());
            }else{
                t_from.setText("");
            }
        }

    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    /**
     * Called by the presenter with both result beans; page and complete describe the audit-step
     * list.
     */
    @Override
    public void getDatas(boolean suc, AuditHouseDetailResultBean keyManageDetailResultBean, LODetailResultBean newHouseDetailResultBean,  int page, boolean complete) {

        // With no audit detail data, nothing is updated, including the list and the refresh
        // spinner.
        if(keyManageDetailResultBean == null || keyManageDetailResultBean.getData() == null)
            return;
        initHourceDetail(newHouseDetailResultBean);
        if(page ==1)
            initdetal(keyManageDetailResultBean.getDetail());
        addlist(suc,keyManageDetailResultBean.getData().getItems(),page,complete);
    }

    /**
     * Page 1 replaces the list whether or not sucess is set. For later pages, a success appends
     * the items and a failure marks the load-more footer as failed. lastPage ends loading more
     * with true passed to loadMoreEnd.
     */
    public void addlist(boolean sucess, ArrayList<AuditStepBean> list, int page, boolean lastPage) {
        if (page == 1) {//refresh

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
        // Runs on every path, so both a pull-to-refresh and a load-more stop the spinner.
        hideListProgress();
    }
}
