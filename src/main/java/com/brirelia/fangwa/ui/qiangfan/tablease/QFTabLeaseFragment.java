/*
 * Shows the user's grabbed-lease list with pull-to-refresh and load-more, and runs a grab request
 * from the adapter's onDelete2 callback. initView must have run before initData, because initList
 * and showListProgress use the views it looks up. initData builds the presenter and adapter and
 * requests page one; results come back through getDatas into addlist. A grab first asks
 * RedPointUtil to change a badge stage, and on its onNext path sends rentkq, shows a success
 * dialog that can open the detail screen, and reloads the list. Sub-errors go to onFailed, which
 * turns codes 1001 and 1002 into dialogs.
 */
package com.brirelia.fangwa.ui.qiangfan.tablease;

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
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterLeaseKq;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.utils.DialogUtil;

import java.util.ArrayList;

public class QFTabLeaseFragment extends BaseFragment implements QFTabLeaseContract.ILeaseHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private QFTabLeasePresent mainPresent;
    private int constellationPosition = 0;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private HomeAdapterLeaseKq homeAdapter;

    /**
     * Redraws the rows without refetching; does nothing until initList has built the adapter.
     */
    public void refadapter() {
        if (homeAdapter != null)
            homeAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws on return, for example from the detail screen started with request code 444, without
     * reloading from the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }

    public void initList(ArrayList<LeaseHouseBean> resList) {
        // A new adapter is built on each call; initData passes null, so rows come only from the
        // first setNewData.
        homeAdapter = new HomeAdapterLeaseKq(R.layout.lease_house_item_kq, resList, getActivity(), true, new ItemEdit() {

            @Override
            public void onClick(int v) {

            }

            @Override
            public void onClick2(int v, OldHouseBean oldHouseBean, LeaseHouseBean leaseHouseBean, BusinessHouseBean businessHouseBean, NewHouseBean newHouseBean) {
            }

            // stage identifies the listing for both the badge update and the rentkq request;
            // leaseHouseBean is what the detail screen receives after a successful grab.
            @Override
            public void onDelete2(String stage, int type, LeaseHouseBean leaseHouseBean) {
                super.onDelete2(stage, type, leaseHouseBean);

                RedPointUtil.getInstance().badgesStageModify(getThisFragment(),RedPointUtil.getInstance().getBadgesQfLease(), stage, new RedPointUtil.BadgesStageModifyCallBack() {
                    @Override
                    public void onSucess() {
                        // On this path no grab request is sent; only the red points are refreshed.
                        refRedPoint(false,true);
                    }

                    @Override
                    public void onNext() {
                        super.onNext();
                        // Hidden again in onHandleSuccess and in onHandleError.
                        showDialogProgress("");
                        NetUtil.getInstance().rentkq(getThisFragment(), stage, new BaseObserverSub<BaseBeanSub>() {
                            @Override
                            public void onHandleSuccess(BaseBeanSub baseBean) {
                                DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.icon_fwasmall, "抢房成功！", "查看详情", "我知道了", new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String ok) {
                                        // Only the "ok" result opens the detail screen, with the
                                        // QF flag and the grabbed item.
                                        if (ok.equals("ok")) {
                                            Intent intent = new Intent(getActivity(), LeaseHourseDetailActivity.class);
                                            intent.putExtra("QF",true);
                                            intent.putExtra("data", leaseHouseBean);
                                            startActivityForResult(intent, 444);
                                        }
                                    }
                                });
                                // Reloads from page one while the success dialog is still open.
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
                                // Sub-errors reuse onFailed, so sub code 1001 leads to the VIP
                                // prompt and 1002 shows the server message.
                                onFailed(baseBean.getSubCode(),baseBean.getSubMessage());
                            }

                        });
                    }
                });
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), LeaseHourseDetailActivity.class);
        intent.putExtra("QF",true);
        intent.putExtra("Q",true);
        // Unlike the grab success path, an item tap also sets the Q flag; both use request code
        // 444.
        intent.putExtra("data", (LeaseHouseBean) adapter.getData().get(position));
        startActivityForResult(intent, 444);
    }

    @Override
    public void onLoadMoreRequested() {
        // The model fetches the page after the last one it loaded.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        // Reloads page one; the pull gesture has already shown the spinner.
        mainPresent.requestData();
    }

    /**
     * args may be null, as the no-argument overload passes.
     */
    public static QFTabLeaseFragment newInstance(Bundle args) {
        QFTabLeaseFragment fragment = new QFTabLeaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static QFTabLeaseFragment newInstance() {
        return newInstance(null);
    }


    @Override
    public void initData() {
        mainPresent = new QFTabLeasePresent(QFTabLeaseFragment.this);
        initList(null);
        showListProgress("");
        mainPresent.requestData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom;
    }

    // 初始化View
    @Override
    public void initView(View v) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
    }

    public void addlist(boolean sucess, ArrayList<LeaseHouseBean> result, int page, boolean complete) {

        // Page 1 replaces the rows whatever the success flag, so a failed first load passes a null
        // result to setNewData. Example: 30 rows of a total of 45 gives complete false and
        // load-more stays on; a next page of 15 reaches 45, and loadMoreEnd stops further
        // requests.
        if (page == 1) {
            homeAdapter.setNewData(result);
            if (complete) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(result);
                if (complete) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                // A failed later page keeps the current rows and marks the load-more footer as
                // failed.
                homeAdapter.loadMoreFail();
            }
        }
        // Stops the spinner on every outcome, failures included.
        hideListProgress();
    }


    @Override
    public int getAdapterSize() {
        // Called by the presenter before each load-more; it needs initList to have built the
        // adapter.
        return homeAdapter.getData().size();
    }

    @Override
    public LeaseDropDatasBean getReqData() {
        // No filters are used for this list.
        return null;
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<LeaseHouseBean> result, int page, boolean complete) {
        addlist(sucess, result, page, complete);
    }

    @Override
    public void showListProgress(String msg) {
        // msg is ignored; the swipe spinner is the list's only progress indicator.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }


    public void ref() {
        // Shown explicitly, because a reload from code has no pull gesture to start the spinner.
        showListProgress("");
        mainPresent.requestData();
    }

    @Override
    public void onFailed(int code, String msg) {
        // Only codes 1001 and 1002 react. 1001 offers the VIP purchase screen, 1002 shows the
        // server message, and every other code is ignored.
        if (code == 1001) {
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, "只有VIP可以抢房源哦！", "升级为VIP，获抢房权限", "放弃抢房", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String ok) {
                    if (ok.equals("ok")) {
                        Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                        startActivityCheckFastClick(intent);
                    }
                }
            });
        } else if (code == 1002) {
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, msg, "", "我知道了", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String ok) {
                }
            });
        }
    }
}
