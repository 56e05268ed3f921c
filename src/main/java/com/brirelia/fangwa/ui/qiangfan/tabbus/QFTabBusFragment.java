/*
 * Shows a pull-to-refresh, load-more list of business houses and reacts to actions on its rows.
 * initView binds the views, then initData creates the presenter and adapter and requests page 1.
 * Every result comes back through getDatas into addlist, which uses the page number to choose
 * between replacing the rows (page 1) and appending them (later pages). A row's onDelete2 action
 * first goes through RedPointUtil's badge check, then calls busKq. Success shows a dialog and
 * reloads the list, and a sub-error code goes to onFailed, which shows a VIP-upgrade dialog for
 * 1001 or the server message for 1002. Tapping a row opens BusinessHourseDetailActivity with
 * request code 444.
 */
package com.brirelia.fangwa.ui.qiangfan.tabbus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.business.detail.BusinessHourseDetailActivity;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterBusKq;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.utils.DialogUtil;

import java.util.ArrayList;

public class QFTabBusFragment extends BaseFragment implements QFTabBusContract.IBusinessHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Calls notifyDataSetChanged each time the fragment resumes so that every visible row is bound
     * again, for example after returning from the detail screen. The null check covers the time
     * before initList has created the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeAdapter!=null){
            homeAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Lets other callers force the same rebind of all rows; it does nothing before initList has
     * run.
     */
    public void refadapter() {
        if (homeAdapter!=null){
            homeAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Stays null until initList runs, and getAdapterSize and addlist dereference it, so neither
     * may be called before initData.
     */
    private HomeAdapterBusKq homeAdapter;
    RecyclerView recyclerview;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * recyclerview must already be set by initView, because it is used both as the load-more
     * target and as the adapter's host.
     */
    public void initList(ArrayList<BusinessHouseBean> datas) {
        homeAdapter = new HomeAdapterBusKq(R.layout.business_house_item_kq, datas, getActivity(), true,
                new ItemEdit() {
                    @Override
                    public void onClick(int pos) {
                    }
                    @Override
                    public void onDelete2(String id, int pos, BusinessHouseBean businessHouseBean) {
                        super.onDelete2(id, pos, businessHouseBean);
                        RedPointUtil.getInstance().badgesStageModify(getThisFragment(), RedPointUtil.getInstance().getBadgesQfBus(), id,
                                new RedPointUtil.BadgesStageModifyCallBack() {
                                    @Override
                                    public void onSucess() {
                                        refRedPoint(false, true);
                                    }

                                    @Override
                                    public void onNext() {
                                        super.onNext();
                                        // The progress dialog shown here is hidden in
                                        // onHandleSuccess and in onHandleError.
                                        showDialogProgress("");
                                        NetUtil.getInstance().busKq(getThisFragment(), id,
                                                new BaseObserverSub<BaseBeanSub>(){
                                                    @Override
                                                    public void onHandleSuccess(BaseBeanSub baseBean) {
                                                        DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.icon_fwasmall, "抢房成功！", "查看详情", "我知道了", new DialogUtil.ResultCallBack() {
                                                            @Override
                                                            public void onResult(String s) {
                                                                // Only the "ok" choice ("查看详情") opens the detail
                                                                // screen, with the QF flag set and the row's bean
                                                                // attached. The other button just closes the dialog.
                                                                if (s.equals("ok")){
                                                                    Intent intent = new Intent(getActivity(), BusinessHourseDetailActivity.class);
                                                                    intent.putExtra("QF", true);
                                                                    intent.putExtra("data", businessHouseBean);
                                                                    startActivityForResult(intent,444);
                                                                }
                                                            }
                                                        });
                                                        // Reloads page 1 straight after showing the dialog,
                                                        // without waiting for the user, so the list reflects
                                                        // the new state of the row.
                                                        ref();
                                                        hideDialogProgress();
                                                    }
                                                    @Override
                                                    public void onHandleError(int code, String msg) {
                                                        super.onHandleError(code, msg);
                                                        hideDialogProgress();
                                                    }
                                                    @Override
                                                    public void onHandleErrorSub(BaseBeanSub.Sub subBean) {
                                                        super.onHandleErrorSub(subBean);
                                                        // The sub-code is passed to onFailed, so code 1001
                                                        // leads to the VIP dialog and 1002 to a dialog with
                                                        // the server's message.
                                                        onFailed(subBean.getSubCode(), subBean.getSubMessage());
                                                    }
                                                });
                                    }
                                });
                    }

                    @Override
                    public void onClick2(int pos, OldHouseBean oldHouseBean, LeaseHouseBean leaseHouseBean, BusinessHouseBean businessHouseBean, NewHouseBean newHouseBean) {
                    }
                });
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(initEmpty(getActivity(), "您暂无抢房数据"));
    }

    /**
     * Shows the refresh spinner before asking for page 1, and addlist hides it again whether the
     * request succeeds or fails.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), BusinessHourseDetailActivity.class);
        intent.putExtra("QF", true);
        intent.putExtra("Q", true);
        intent.putExtra("data", (BusinessHouseBean) adapter.getData().get(position));
        startActivityForResult(intent,444);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }

    /**
     * args may be null, as in the no-argument overload, in which case setArguments receives null.
     */
    public static QFTabBusFragment newInstance(Bundle args) {
        QFTabBusFragment fragment = new QFTabBusFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static QFTabBusFragment newInstance() {
        return newInstance(null);
    }

    private int constellationPosition = 0;
    private QFTabBusPresent mainPresent;

    @Override
    public void initData() {
        mainPresent = new QFTabBusPresent(this);
        initList(null);
        showListProgress("");
        mainPresent.requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom;
    }

    @Override
    public void initView(View v) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
    }

    /**
     * Page 1 always replaces the rows, even on failure. The model reports a failed refresh as
     * (false, null, 1, false), so the list is reset with null and load-more stays enabled. A
     * failed load-more is reported with page + 1, for example 3 after page 2 loaded, so it falls
     * into the else branch and calls loadMoreFail. That keeps the next load-more able to retry.
     */
    public void addlist(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean isLastPage) {
            //如果是刷新操作
            if (page == 1) {
                homeAdapter.setNewData(list);
                if (isLastPage) {
                    //数据全部加载完毕
                    //数据加载完毕，不再调起
                    homeAdapter.loadMoreEnd();
                } else {
                    //成功获取更多数据
                    homeAdapter.loadMoreComplete();
                }
            } else {
                if (sucess) {//如果是加载更多
                    //成功获取更多数据
                    homeAdapter.addData(list);
                    if (isLastPage) {
                        //数据全部加载完毕
                        //数据加载完毕，不再调起
                        homeAdapter.loadMoreEnd();
                    } else {
                        //成功获取更多数据
                        homeAdapter.loadMoreComplete();
                    }
                } else {
                    //获取更多数据失败
                    homeAdapter.loadMoreFail();
                }
            }
        // Runs on every outcome, clearing the spinner started by ref, by initData or by a swipe.
        hideListProgress();
    }



    @Override
    public void getDatas(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean isLastPage) {
        addlist(sucess,list,page,isLastPage);
    }

    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public BusDropDatasBean getReqData() {
        return null;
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
    public void onFailed(int code, String msg) {
        if (code == 1001) {
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, "只有VIP可以抢房源哦！", "升级为VIP，获抢房权限", "放弃抢房", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String s) {
                    if (s.equals("ok")) {
                        Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                        startActivityCheckFastClick(intent);
                    }
                }
            });
        } else if (code == 1002) {
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, msg, "", "我知道了", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String s) {
                }
            });
        }
    }
}
