/*
 * Shows business property records in a RecyclerView with pull-to-refresh and load-more paging.
 * initView binds the refresh layout and list, then initData creates the presenter, installs an
 * adapter with a null list and requests page 1. Pull-to-refresh, ref() and load-more all go
 * through TabBusPresent, whose callback comes back through getDatas into addlist, which replaces
 * or appends data and settles the adapter's load-more state. The refresh layout's spinner serves
 * as the progress indicator for both.
 */
package com.brirelia.fangwa.ui.Historry.tabbus;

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

public class AtTabBusFragment extends BaseFragment implements AtTabBusContract.IBusinessHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private HomeAdapterBus homeAdapter;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private int constellationPosition = 0;//区域的选项

    private TabBusPresent mainPresent;

    /**
     * Builds the adapter and wires item clicks and load-more to this fragment;
     * setOnLoadMoreListener takes recyclerview, so initView must have run before this.
     */
    public void initList(ArrayList<BusinessHouseBean> list) {

        homeAdapter = new HomeAdapterBus(R.layout.business_house_item, list, this.getThisFragment());

        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);

    }
    /**
     * Called by the host fragment after an activity result; shows the spinner and reloads from
     * page 1.
     */
    public void ref(){
        showListProgress("");
        this.mainPresent.requestData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), BusinessHourseDetailActivity.class);
        // Passes the clicked record itself as the "data" extra, indexed by position in the
        // adapter's current data.
        intent.putExtra("data", (BusinessHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent );

    }

    @Override
    public void onLoadMoreRequested() {
        this.mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        this.mainPresent.requestData();
    }

    public static AtTabBusFragment newInstance(Bundle args) {
        AtTabBusFragment fragment = new AtTabBusFragment();
        fragment.setArguments(args);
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
        this.mainPresent.requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom;
    }

    @Override
    public void initView(View v) {
        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);//下拉刷新
        recyclerview = v.findViewById(R.id.recyclerview);

    }


    /**
     * Page 1 replaces the whole list whatever the success flag; later pages append on success or
     * mark load-more as failed. For example, page 1 with lastPage true ends load-more, while page
     * 2 with success false calls loadMoreFail and keeps the existing items.
     */
    public void addlist(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean lastPage) {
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
        // Runs on every outcome, so the spinner stops after success and failure alike.
        hideListProgress();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<BusinessHouseBean> list, int page, boolean complete) {
        this.addlist(suc, list, page, complete);
    }

    @Override
    public int getAdapterSize() {
        // Read by the presenter just before each load-more, so the model can add it to the new
        // item count to decide whether the server total is reached.
        return homeAdapter.getData().size();
    }

    @Override
    public BusDropDatasBean getReqData() {

        // The model's requests shown here never read this value, so null simply passes through the
        // presenter.
        return null;
    }

    @Override
    public void showListProgress(String text) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
