/*
 * Lists audit house entries in pages, with pull-to-refresh and load-more. initView looks up the
 * views, and initData then creates the presenter and adapter and loads page 1, so initView must
 * run first. Refresh and load-more go through AuditPresent, whose results return in getDatas and
 * are merged by addlist. Tapping a row opens MyAuditDetailActivity for that entry with edit set to
 * false.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.audit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterAudit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.audit.detail.MyAuditDetailActivity;

import java.util.ArrayList;

public class AuditFragment extends BaseFragment implements AuditContract.IAuditView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private int constellationPosition = 0;
    private HomeAdapterAudit homeAdapter;
    private AuditPresent mainPresent;

    @Override
    public void onResume() {
        super.onResume();
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called once from initData with no list yet; rows arrive later through addlist. Binding
     * load-more to recyclerview needs initView to have found it.
     */
    public void initList(ArrayList<AuditHsBean> list) {
        homeAdapter = new HomeAdapterAudit(R.layout.myaudit_house_item, list,getActivity(),null);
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
        Intent intent=new Intent(getActivity(),MyAuditDetailActivity.class);
        // The row's bean goes as a Serializable extra, and edit=false makes the detail screen keep
        // its call icon hidden.
        intent.putExtra("data",(AuditHsBean)adapter.getData().get(position));
        intent.putExtra("edit",false);
        startActivityCheckFastClick(intent);

    }
    @Override
    public void onLoadMoreRequested() {

        // The presenter passes the current row count on, and the model uses it to decide whether
        // the page it fetches is the last.
        mainPresent.requestMoreData();
    }
    @Override
    public void onRefresh() {
        reff();
    }


    public static AuditFragment newInstance(Bundle args) {
        AuditFragment fragment = new AuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AuditFragment newInstance() {
        return newInstance(null);
    }


    @Override
    public void initData() {
        // The presenter is created before reff, which calls it at once.
        mainPresent = new AuditPresent(this);
        initList(null);
        reff();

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
     * Page 1 replaces the whole list; only later pages look at sucess, being appended on success
     * or marking load-more as failed. lastPage picks loadMoreEnd over loadMoreComplete. Example
     * with a total of 45: page 1 brings 30 items and gets loadMoreComplete, then page 2 appends 15
     * and gets loadMoreEnd.
     */
    public void addlist(boolean sucess, ArrayList<AuditHsBean> list, int page, boolean lastPage) {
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
        // Ends the pull-to-refresh spinner that reff started, on every path through addlist.
        hideListProgress();
    }

    @Override
    public int getAdapterSize() {
        // Relies on initData having built the adapter; this count feeds the last-page test of the
        // next load.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<AuditHsBean> list, int page, boolean lastPage) {
        addlist( sucess,list,page,lastPage);
    }

    @Override
    public void showListProgress(String text) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void refAdapter() {
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Used for the first load and for pull-to-refresh; addlist clears the spinner shown here.
     */
    public void reff() {
        showListProgress("");
        mainPresent.requestData();

    }


    public String getText() {
        return "";
    }

}
