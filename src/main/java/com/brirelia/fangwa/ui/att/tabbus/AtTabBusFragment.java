/*
 * Shows the followed commercial listings as a paged list with pull-to-refresh and load-more.
 * initView finds the refresh layout and the list. initData creates the presenter and an empty
 * adapter, then starts the first load. The presenter replies through getDatas, which replaces the
 * rows on page 1 and appends them on later pages. Tapping a row opens the detail screen for that
 * listing, and the host page calls ref to reload after a child result.
 */
package com.brirelia.fangwa.ui.att.tabbus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.business.detail.BusinessHourseDetailActivity;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterBus;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import java.util.ArrayList;

public class AtTabBusFragment extends BaseFragment implements AtTabBusContract.IBusinessHSView, BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerview;
    private TabBusPresent mainPresent;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private HomeAdapterBus homeAdapter;


    /**
     * Builds the adapter with the given rows (initData passes null), routes row clicks and
     * load-more to this fragment, and sets the layout shown when there are no rows.
     */
    public void initList(ArrayList<BusinessHouseBean> list) {
        homeAdapter = new HomeAdapterBus(R.layout.business_house_item, list, getThisFragment());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);

    }

    /**
     * Shows the spinner and reloads page 1; the host page's onActivityResult calls this.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), BusinessHourseDetailActivity.class);
        // The row object travels in the intent under the key data, which is where the detail
        // screen reads it.
        intent.putExtra("data", (BusinessHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent);
    }

    private int constellationPosition = 0;  //定义全局位置参数

    @Override
    public void onLoadMoreRequested() {

        // The presenter reads getAdapterSize at this point so the model can decide whether the
        // fetched page is the last.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }


    public static AtTabBusFragment newInstance(Bundle bundle) {
        AtTabBusFragment fragment = new AtTabBusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AtTabBusFragment newInstance() {
        return newInstance(null);

    }

    @Override
    public void initData() {
        mainPresent = new TabBusPresent(this);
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
        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = v.findViewById(R.id.recyclerview);
    }


    public void addlist(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean complete) {
        // Page 1 replaces the rows. Later pages append on success or mark load-more as failed.
        // complete stops further load-more calls; otherwise load-more is re-armed.
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (complete) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (complete) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }

        // The spinner is cleared on every path, including a failed load.
        hideListProgress();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<BusinessHouseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    @Override
    public int getAdapterSize() {
        // Row count passed to the model so it can tell when all server rows are loaded.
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
    public void onBack() {

    }

}
