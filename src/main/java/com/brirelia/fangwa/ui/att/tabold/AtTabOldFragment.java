/*
 * Shows old-house listings in a pull-to-refresh list that loads more rows on scroll. initView
 * finds the refresh layout and the list. initData builds the presenter and an empty adapter, and
 * starts the first load with the spinner on. Pulls, load-more requests and ref() go through the
 * presenter. Its results return through getDatas into addlist, which updates the adapter and its
 * load-more state. Tapping a row opens the old-house detail screen with that row's bean under the
 * key "data".
 */
package com.brirelia.fangwa.ui.att.tabold;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOld;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;

import java.util.ArrayList;

public class AtTabOldFragment extends BaseFragment implements AtTabOldContract.IOldHSView ,BaseQuickAdapter.OnItemClickListener,SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private HomeAdapterOld homeAdapter;
    private AtTabOldPresent mainPresent;
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast matches the OldHouseBean lists that addlist gives the adapter.
        Intent intent = new Intent(getActivity(), OldHourseDetailActivity.class);
        intent.putExtra("data", (OldHouseBean) adapter.getData().get(position));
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
    /**
     * Needs initView to have run first, since it binds the adapter to recyclerview. The adapter
     * starts with the given list, which is null from initData, and shows fragment_empty while it
     * has no rows. Load-more calls this fragment's onLoadMoreRequested.
     */
    public void initList(final ArrayList<OldHouseBean> list){
        homeAdapter = new HomeAdapterOld(R.layout.old_house_item, list,getThisFragment());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this,recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }
    public static AtTabOldFragment newInstance(Bundle args) {
        AtTabOldFragment fragment = new AtTabOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AtTabOldFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter must exist before the first request and before any refresh or load-more
        // callback.
        mainPresent=new AtTabOldPresent(this);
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
        mSwipeRefreshLayout= v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview=v.findViewById(R.id.recyclerview);
    }

    /**
     * A page of 1 is treated as a full reload and replaces the adapter contents on success. Later
     * pages append only on success. A failure re-arms load-more through loadMoreFail so the page
     * can be retried.
     */
    public void addlist(boolean sucess,ArrayList<OldHouseBean> list , int page, boolean lastPage){
        if(page==1){
            if(sucess) {
                homeAdapter.setNewData(list);
                if(lastPage) homeAdapter.loadMoreEnd();
                else homeAdapter.loadMoreComplete();
            }else {
                // With a failed reload, the rows already shown stay on screen.
                homeAdapter.loadMoreFail();
            }
        }else {
            if(sucess) {
                homeAdapter.addData(list);
                if (lastPage) homeAdapter.loadMoreEnd();
                else homeAdapter.loadMoreComplete();
            }else {
                homeAdapter.loadMoreFail();
            }
        }
         // Runs on every path, so the spinner started by initData, ref or a pull always stops.
         hideListProgress();
    }

    @Override
    public String getSearchText() {
        // Always empty; the old-house model takes no search text in its requests.
        return "";
    }

    @Override
    public int getAdapterSize() {
        // Given to the model as the count of rows already shown. It adds the next page's size to
        // it to decide whether the total has been reached.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<OldHouseBean> list, int page, boolean complete) {
        addlist( suc,list, page,  complete);
    }

    @Override
    public DropDatasBean getReqData() {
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
     * Reloads page 1 with the spinner shown, for callers outside this fragment. Needs initData to
     * have created the presenter first.
     */
    public void ref(){
        showListProgress("");
        mainPresent.requestData();
    }

}
