/*
 * Shows a pull-to-refresh, load-more list of lease listings and forwards gestures to
 * QFTabLeasePresent2. initView must run before initData, because initList and showListProgress use
 * the refresh layout and RecyclerView that initView finds. initData builds the presenter, installs
 * an empty adapter and starts the first-page load with the spinner on. Results return through
 * getDatas into addlist, which replaces or appends rows and sets the adapter's load-more state.
 * Tapping a row opens the lease detail screen.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tablease;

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
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterLeaseKq;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;

import java.util.ArrayList;

public class QFTabLeaseFragment2 extends BaseFragment implements QFTabLeaseContract2.ILeaseHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private QFTabLeasePresent2 mainPresent;
    private RecyclerView recyclerview;
    private HomeAdapterLeaseKq homeAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Reloads page one without switching the spinner on, unlike ref.
     */
    public void refMiss() {
        mainPresent.requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // homeAdapter stays null until initList has run, so a resume before that skips the redraw.
        if (homeAdapter != null)
            homeAdapter.notifyDataSetChanged();
    }


    public void initList(ArrayList<LeaseHouseBean> arrayList) {

        // Built with a null list so it starts empty; the ItemEdit handlers have empty bodies, so
        // rows react only through onItemClick.
        homeAdapter = new HomeAdapterLeaseKq(R.layout.lease_house_item_kq, arrayList, getActivity(), false, new ItemEdit() {
            @Override
            public void onDelete(String id) {

            }

            @Override
            public void onClick(int type) {

            }

            @Override
            public void onClick2(int type, OldHouseBean oldHouseBean, LeaseHouseBean rentHouseBean, BusinessHouseBean businessHouseBean, NewHouseBean newHouseBean) {

            }
        });
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Registers this fragment for scroll-to-end events on recyclerview, which must already
        // have been found by initView.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(initEmpty(getActivity(), "您暂无抢房数据"));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the QF flag and the tapped bean to the detail screen; the cast relies on the
        // adapter holding only LeaseHouseBean rows.
        Intent in = new Intent(getActivity(), LeaseHourseDetailActivity.class);
        in.putExtra("QF", true);
        in.putExtra("data", (LeaseHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(in);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks the presenter for the page after the model's counter; the outcome arrives later in
        // getDatas.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the layout's own spinner, so only the first-page reload
        // is needed here.
        mainPresent.requestData();
    }

    private int constellationPosition = 0;

    /**
     * Stores args as the fragment arguments; the no-argument overload passes null.
     */
    public static QFTabLeaseFragment2 newInstance(Bundle args) {
        QFTabLeaseFragment2 fragment = new QFTabLeaseFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    public static QFTabLeaseFragment2 newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // Order matters: the presenter must exist before requestData, and the adapter before any
        // result can reach addlist.
        mainPresent = new QFTabLeasePresent2(this);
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
     * On page 1 the success flag is not consulted: the rows are replaced with whatever list came
     * back, and lastPage decides between closing and reopening load-more. On later pages rows are
     * appended only on success, and a failure calls loadMoreFail. Example: page 3 with lastPage
     * true appends its rows and then calls loadMoreEnd.
     */
    public void addlist(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (lastPage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (lastPage) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // Reached on every branch, so both the pull spinner and the one from initData or ref are
        // cleared.
        hideListProgress();
    }
    
    @Override
    public int getAdapterSize() {
        // Read by the presenter as the count already loaded; it needs initList to have run first.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
        addlist(sucess, list, page, lastPage);
    }

    @Override
    public LeaseDropDatasBean getReqData() {
        // No filter key is supplied, so the model receives null for key.
        return null;
    }

    @Override
    public void showListProgress(String msg) {
        // msg is ignored; progress is shown only by the swipe layout's spinner.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Reloads page one with the spinner shown, for callers outside the swipe gesture.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData();
    }
}
