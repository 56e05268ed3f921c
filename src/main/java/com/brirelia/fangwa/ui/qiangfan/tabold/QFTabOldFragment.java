/*
 * Displays a paged old-house list in a RecyclerView with pull-to-refresh and load-more, in MVP
 * style. initView finds the views, then initData creates QFTabOldPresent and the adapter and asks
 * for page 1. Presenter results come back through getDatas into addlist, which replaces or appends
 * rows and sets the adapter's load-more state. Row taps and the success dialog open
 * OldHourseDetailActivity with request code 444. A row's onDelete2 callback runs a RedPointUtil
 * badge step and then a NetUtil request for that listing id; on success the list reloads from page
 * 1, and sub-coded failures go to onFailed.
 */
package com.brirelia.fangwa.ui.qiangfan.tabold;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOldKq;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.utils.DialogUtil;

import java.util.ArrayList;

public class QFTabOldFragment extends BaseFragment  implements QFTabOldContract.IOldHSView, BaseQuickAdapter.OnItemClickListener,
     SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private HomeAdapterOldKq homeAdapter;
    private QFTabOldPresent mainPresent;
    TextView t_send;
    private RecyclerView recyclerview;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Re-binds every row from the adapter's current data each time the fragment resumes, for
     * example after returning from the detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeAdapter != null)
            homeAdapter.notifyDataSetChanged();

    }

    /**
     * Same re-bind as onResume, for outside callers; does nothing before initList has created the
     * adapter.
     */
    public void refadapter() {
        if (homeAdapter != null)
            homeAdapter.notifyDataSetChanged();
    }

    /**
     * initData passes null here, so rows arrive later through addlist. recyclerview must already
     * be found by initView, since the layout manager and load-more are bound to it.
     */
    public void initList(ArrayList<OldHouseBean> list) {


        homeAdapter = new HomeAdapterOldKq(R.layout.old_house_item_kq, list, getActivity(), true, new ItemEdit() {
            @Override
            public void onClick(int position) {
            }

            @Override
            public void onClick2(int position, OldHouseBean droupIndexBean, LeaseHouseBean xinfangkaifaBean, BusinessHouseBean xinfangkaipanBean, NewHouseBean xinfangdiaoliangBean) {
            }

            // Runs in two stages. RedPointUtil first handles the badge for this id; its onSucess
            // only refreshes the red point, while onNext goes on to the network request.
            @Override
            public void onDelete2(String id, int pos, OldHouseBean droupIndexBean) {
                super.onDelete2(id, pos, droupIndexBean);
                RedPointUtil.getInstance().badgesStageModify(getThisFragment(), RedPointUtil.getInstance().getBadgesQfOld(), id, new RedPointUtil.BadgesStageModifyCallBack() {
                    @Override
                    public void onSucess() {
                        refRedPoint(false, true);

                    }

                    @Override
                    public void onNext() {
                        super.onNext();
                        showDialogProgress("");

                        // Sends the request for this listing id while a progress dialog is shown.
                        // droupIndexBean is kept for the detail screen opened from the success
                        // dialog.
                        NetUtil.getInstance().secondkq(getThisFragment(), id, new BaseObserverSub<BaseBeanSub>() {

                            @Override
                            public void onHandleSuccess(BaseBeanSub baseBean) {
                                DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.icon_fwasmall, "抢房成功！", "查看详情", "我知道了", new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        // Only an "ok" result opens the detail screen, flagged
                                        // with QF and carrying the listing; any other result does
                                        // nothing here.
                                        if (result.equals("ok")) {
                                            Intent intent = new Intent(getActivity(), OldHourseDetailActivity.class);
                                            intent.putExtra("QF", true);
                                            intent.putExtra("data", droupIndexBean);
                                            startActivityForResult(intent, 444);
                                        }
                                    }
                                });


                                // Reloads from page 1 right away without waiting for the dialog,
                                // so the list is re-fetched while the dialog is still open.
                                ref();
                                hideDialogProgress();
                            }

                            @Override
                            public void onHandleError(int code, String msg) {
                                super.onHandleError(code, msg);

                                hideDialogProgress();
                            }

                            @Override
                            public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                                super.onHandleErrorSub(baseBean);
                                onFailed(baseBean.getSubCode(), baseBean.getSubMessage());
                            }
                        });

                    }
                });


            }
        });
        // The fragment itself handles row taps and load-more, and ALPHAIN fades rows in.
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);

        // Shown by the adapter whenever it holds no rows, including after a successful but empty
        // page 1.
        homeAdapter.setEmptyView(initEmpty(getActivity(),"您暂无抢房数据"));

    }


    /**
     * Sets both the QF and Q flags, unlike the success-dialog path, which sets only QF; both paths
     * use request code 444.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), OldHourseDetailActivity.class);
        intent.putExtra("QF", true);
        intent.putExtra("Q", true);
        intent.putExtra("data", (OldHouseBean) adapter.getData().get(position));
        startActivityForResult(intent, 444);

    }


    /**
     * The presenter reads getAdapterSize at this point so the mode can judge whether the next page
     * is the last.
     */
    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    /**
     * The swipe gesture has already started the spinner, so unlike ref this only asks for page 1;
     * hideListProgress in addlist stops it.
     */
    @Override
    public void onRefresh() {
        mainPresent.requestData();

    }

    public static QFTabOldFragment newInstance(Bundle args) {
        QFTabOldFragment fragment = new QFTabOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment with a null arguments bundle.
     */
    public static QFTabOldFragment newInstance() {
        Bundle args = null;

        return newInstance(args);
    }


    /**
     * The adapter must exist before requestData, because the result lands in addlist, which uses
     * homeAdapter without a null check.
     */
    @Override
    public void initData() {
        mainPresent = new QFTabOldPresent(this);
        initList(null);
        showListProgress("");
        mainPresent.requestData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom;
    }

    /**
     * Must run before initData, which uses both mSwipeRefreshLayout and recyclerview.
     */
    @Override
    public void initView(View v) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
    }


    /**
     * The mode reports a failed refresh with its current page. If more pages were already loaded,
     * that page is above 1, so the failure lands in the load-more branch. A failed first load
     * takes the page-1 branch, keeps the rows shown and keeps load-more enabled.
     */
    public void addlist( boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastpage) {
        // Page 1 replaces the rows and other pages append. Example: a refresh returns 30 of 75 and
        // keeps load-more open; a second page of 30 makes 60; a third page of 15 reaches 75 and
        // calls loadMoreEnd.
        if (page == 1) {
            if (sucess) {
                homeAdapter.setNewData(list);
            }
            if (lastpage) {
                // 包括第一页所有数据
                homeAdapter.loadMoreEnd();
            } else {
                //还有更多
                homeAdapter.loadMoreComplete();
            }
        } else {
            // 加载更多
            if (sucess) {

                // The mode sends a null list only together with sucess false, so this branch
                // receives the batch it fetched.
                homeAdapter.addData(list);
                if (lastpage) {
                    // 包括第一页所有数据
                    homeAdapter.loadMoreEnd();
                } else {
                    //还有更多
                    homeAdapter.loadMoreComplete();
                }
            } else {
                // 加载出错
                homeAdapter.loadMoreFail();
            }
        }
        // Stops the spinner on every path, success or failure, for both refresh and load-more.
        hideListProgress();

    }



    @Override
    public String getSearchText() {
        return "";
    }

    /**
     * Throws if called before initList, since homeAdapter is used directly.
     */
    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    /**
     * Single entry point for presenter results; both refresh and load-more replies come through
     * here.
     */
    @Override
    public void getDatas(boolean suc, ArrayList<OldHouseBean> list, final int page, boolean lastpage) {
        addlist( suc, list, page, lastpage);
    }


    /**
     * Returns no filter; QFTabOldMode builds its requests from page and limit only.
     */
    @Override
    public DropDatasBean getReqData() {
        return null;
    }

    @Override
    public void showListProgress(String msg) {
        mSwipeRefreshLayout.setRefreshing(true); // 开始刷新
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false); // 全部刷新完 停止动画
    }

    /**
     * Unlike onRefresh, this shows the spinner itself because no swipe started it. onDelete2 calls
     * it after a successful request.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData();

    }

    /**
     * Only codes 1001 and 1002 show a dialog; any other code is ignored. With 1001 an "ok" result
     * opens VipBuyActivity, and with 1002 msg is shown and the callback ignores the result.
     */
    @Override
    public void onFailed(int resultCode, String msg) {
        if (resultCode == 1001) {
            //开通VIP
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, "只有VIP可以抢房源哦！", "升级为VIP，获抢房权限", "放弃抢房", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String result) {
                    if (result.equals("ok")) {
                        Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                        startActivityCheckFastClick(intent);
                    }
                }
            });
        } else if (resultCode == 1002) {

            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, msg, "", "我知道了", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String result) {

                }
            });
        }
    }
}
