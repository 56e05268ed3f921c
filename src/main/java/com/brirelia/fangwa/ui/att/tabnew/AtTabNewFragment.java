/*
 * Shows new-house listings in a pull-to-refresh list that loads more rows as the user scrolls.
 * initView finds the refresh layout and the list. initData then builds the presenter and an empty
 * adapter, and starts the first load with the spinner on. Pulls and load-more requests go through
 * the presenter. Its results return through getDatas into addlist, which fills the adapter and
 * sets its load-more state. Tapping a row opens the detail screen for that row's bean.
 */
package com.brirelia.fangwa.ui.att.tabnew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterNew;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;

import java.util.ArrayList;

public class AtTabNewFragment extends BaseFragment implements AtTabNewContract.INewHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private HomeAdapterNew homeAdapter;
    private AtTabNewPresent mainPresent;
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds the NewHouseBean lists that addlist puts in, so the cast matches. The
        // bean goes to the detail screen under the key "data".
        Intent intent = new Intent(getActivity(), NewHourseDetailActivity.class);
        intent.putExtra("data", (NewHouseBean) adapter.getData().get(position));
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
     * has no rows. Scrolling near the end calls this fragment's onLoadMoreRequested.
     */
    public void initList(final ArrayList<NewHouseBean> list){
        homeAdapter = new HomeAdapterNew(R.layout.new_house_item, list,this);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this,recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }
    public static AtTabNewFragment newInstance(Bundle args) {
        AtTabNewFragment fragment = new AtTabNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AtTabNewFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter is created before the list and the first request, so refresh and load-more
        // callbacks find it set.
        mainPresent=new AtTabNewPresent(this);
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


    private int constellationPosition = 0;

    /**
     * Page 1 replaces the adapter contents, then marks load-more ended or ready from lastPage.
     * Later pages append on success, or call loadMoreFail so the same page can be retried. The
     * spinner is hidden on every path.
     */
    public void addlist(boolean sucess,ArrayList<NewHouseBean> list , int page, boolean lastPage){
        if(page==1){
            homeAdapter.setNewData(list);
            if(lastPage) homeAdapter.loadMoreEnd();
            else homeAdapter.loadMoreComplete();
        }else {
            if(sucess) {
                homeAdapter.addData(list);
                if (lastPage) homeAdapter.loadMoreEnd();
                else homeAdapter.loadMoreComplete();
            }else {
                homeAdapter.loadMoreFail();
            }
        }
         hideListProgress();
    }

    @Override
    public int getAdapterSize() {
        // Passed to the model as the number of rows already shown. The model adds the next page's
        // size to it to decide whether the last page was reached.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<NewHouseBean> list, int page, boolean complete) {
        addlist( suc,list,page,complete);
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
}
