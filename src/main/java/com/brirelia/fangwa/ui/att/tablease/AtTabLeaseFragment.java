/*
 * Shows a pull-to-refresh, load-more list of LeaseHouseBean items backed by AtTabLeasePresent.
 * initView binds the refresh layout and RecyclerView, then initData creates the presenter and
 * adapter and loads page 1. A swipe reloads page 1 and reaching the end of the list requests the
 * next page. Each result comes back through getDatas into addlist, which replaces or appends data
 * and updates the load-more state. Tapping a row opens LeaseHourseDetailActivity with that
 * LeaseHouseBean as the data extra.
 */
package com.brirelia.fangwa.ui.att.tablease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterLease;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;

import java.util.ArrayList;

public class AtTabLeaseFragment extends BaseFragment implements AtTabLeaseContract.ILeaseHSView,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    private RecyclerView recyclerview;
    private int constellationPosition = 0;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AtTabLeasePresent mainPresent;
    private HomeAdapterLease homeAdapter;


    /**
     * Creates the adapter over list (null on first setup) and attaches it; recyclerview must
     * already be bound by initView.
     */
    public void initList(ArrayList<LeaseHouseBean> list) {
        homeAdapter = new HomeAdapterLease(R.layout.lease_house_item, list, getThisFragment());
        homeAdapter.setOnItemClickListener(this);

        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent;

            intent = new Intent(getActivity(), LeaseHourseDetailActivity.class);
            // The whole item goes in as the data extra, so LeaseHouseBean must be a type an Intent
            // can store, such as Serializable or Parcelable.
            intent.putExtra("data",(LeaseHouseBean) adapter.getData().get(position));

        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }


    @Override
    public void onRefresh() {
        mainPresent.requestData();


    }

    public static AtTabLeaseFragment newInstance(Bundle args) {
        AtTabLeaseFragment fragment = new AtTabLeaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AtTabLeaseFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter is built first and the adapter next, so a result from requestData always
        // finds homeAdapter set. The spinner is shown by hand because no swipe started this load.
        mainPresent = new AtTabLeasePresent(this);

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




    /**
     * Example: page 1 with lastPage true replaces the data and calls loadMoreEnd, while page 3
     * with sucess false only calls loadMoreFail so the user can retry. On page 1 the data is
     * replaced even when sucess is false.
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


        // Stops the refresh spinner on every branch.
        hideListProgress();
    }

    @Override
    public int getAdapterSize() {
        // The current item count, which the presenter passes into the model's last-page test.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<LeaseHouseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }


    @Override
    public LeaseDropDatasBean getReqData() {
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

    /**
     * Shows the spinner and reloads page 1, the same steps initData takes after setup.
     */
    public void ref() {
        showListProgress("");

        mainPresent.requestData();
    }
}
