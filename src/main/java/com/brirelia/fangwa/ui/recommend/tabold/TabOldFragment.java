/*
 * Shows second-hand house listings from the network in a pull-to-refresh list with paged loading
 * and an empty-state layout. initData creates a TabOldPresent and an empty adapter, shows the
 * spinner and requests page 1. A swipe repeats that request, and scrolling to the end asks for the
 * next page. Results reach addlist through getDatas, which replaces or appends items, sets the
 * footer and stops the spinner. getAdapterSize tells the presenter how many items are shown before
 * each next-page request.
 */
package com.brirelia.fangwa.ui.recommend.tabold;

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

public class TabOldFragment extends BaseFragment implements TabOldContract.IOldHSView, BaseQuickAdapter.OnItemClickListener
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private HomeAdapterOld homeAdapter;
    //页面请求
    private TabOldPresent mainPresent;
    private RecyclerView recyclerview;
    SwipeRefreshLayout mSwipeRefreshLayout;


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

    @Override
    public void initData() {
        mainPresent = new TabOldPresent(this);
        // The list starts empty; the first result replaces it through setNewData.
        initList(null);
        // This first load is not started by a swipe, so the spinner is turned on here; addlist
        // turns it off.
        showListProgress("");
        //页面请求
        mainPresent.requestData();
    }

    public static TabOldFragment newInstance() {
        TabOldFragment fragment = newInstance(null);
        return fragment;
    }

    public static TabOldFragment newInstance(Bundle args) {
        TabOldFragment sampleFragment = new TabOldFragment();
        sampleFragment.setArguments(args);
        return sampleFragment;
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Requests page 1 again; the mode resets its page counter when that request succeeds.
        mainPresent.requestData();
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    public void initList(ArrayList<OldHouseBean> list) {
        homeAdapter = new HomeAdapterOld(R.layout.old_house_item, list, getThisFragment());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Ties load-more to this RecyclerView, so reaching the end calls onLoadMoreRequested.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        //创建布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        //设置适配器
        recyclerview.setAdapter(homeAdapter);

        // Gives the adapter the fragment_empty layout for when it holds no items.
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }

    /**
     * 点击每日推荐、推荐
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), OldHourseDetailActivity.class);
        // The tapped bean goes to the detail screen under the key "data".
        intent.putExtra("data", (OldHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent);
    }

    /**
     * 加载更多数据
     *
     * @param sucess   是否请求成功
     * @param list     更新的数据
     * @param page     当前请求页面，如果是为1说明当前是刷新页面
     * @param lastPage 是否是最后一页
     */
    @Override
    public void getDatas(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
        addlist(sucess, list, page, lastPage);
    }

    /**
     * 加载数据
     *
     * @param sucess   是否请求成功
     * @param list     更新的数据
     * @param page     当前请求页面，如果是为1说明当前是刷新页面
     * @param lastPage 是否是最后一页
     */
    public void addlist(boolean sucess,ArrayList<OldHouseBean> list,int page, boolean lastPage) {
        // Page 1 replaces the list even on failure, when the mode sends null, and the footer is
        // set here too. For example, a total of 20 with a limit of 30 gives 20 items; since 20 >=
        // 20, loadMoreEnd is called at once.
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (lastPage) {
                homeAdapter.loadMoreEnd();//显示已经加载全部
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else if (sucess) {
            homeAdapter.addData(list);
            if (lastPage) {
                homeAdapter.loadMoreEnd();//显示已经加载全部
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            homeAdapter.loadMoreFail();
        }
        // Reached on every path, so the spinner stops after any result.
        hideListProgress();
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
    public String getSearchText() {
        // This tab uses no search filter.
        return "";
    }

    @Override
    public int getAdapterSize() {
        // Valid only after initList has created the adapter; it is read just before each next-page
        // request.
        return homeAdapter.getData().size();
    }

    @Override
    public DropDatasBean getReqData() {
            // This tab has no drop-down filters, so callers get null.
            return null;
    }


    /**
     * True only when an adapter exists and holds no items; before initList runs it returns false.
     */
    public boolean isempty() {
        if (homeAdapter != null && (homeAdapter.getData() == null || homeAdapter.getData().size() == 0))
            return true;
        else
            return false;
    }

}
