/*
 * Paged list of follow-up records for one house, with pull-to-refresh and load-more. initView
 * binds the views and takes houseType from the activity intent, falling back to "10". initData
 * creates the presenter and adapter, then requests the first page. Refresh and load-more go
 * through the presenter, and results come back in getDatas. addlist then uses the reported page to
 * decide whether to replace or append rows. mainPresent must exist before onRefresh or
 * onLoadMoreRequested can fire.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.ProcessRecord;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.KeyRecordBean;
import com.brirelia.fangwa.bean.ProcessRecordBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.DetailProcessAdapter;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import java.util.ArrayList;

/**
 * 跟进记录
 */
public class ProcessRecordFragment extends BaseFragment implements ProcessRecordContract.ProcessRecordView
        , BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private DetailProcessAdapter homeAdapter;
    private RecyclerView recyclerview;
    private ProcessRecordPresent mainPresent;
    /**
     * Default house type, used when the intent carries no "houseType" extra.
     */
    String houseType = "10";
    /**
     * The result argument is not read; the adapter starts with no data and is filled later through
     * addlist.
     */
    public void initList(ArrayList<KeyRecordBean> result) {
        homeAdapter = new DetailProcessAdapter(R.layout.detail_follow_item, null,getThisFragment());
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setAdapter(homeAdapter);
    }


/*...............................adapter的操作事件......................................*/

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


/*...............................上拉加载......................................*/

    @Override
    public void onLoadMoreRequested() {
            mainPresent.requestMoreData(houseType);
    }
    /*...............................下拉刷新......................................*/

    @Override
    public void onRefresh() {
            mainPresent.requestData(houseType);
    }

    /**
     *传值
     */
            public  static ProcessRecordFragment newInstance(Bundle args) {
                ProcessRecordFragment fragment = new ProcessRecordFragment();
                fragment.setArguments(args);
                return fragment;
            }

    public static ProcessRecordFragment newInstance() {
        return newInstance(null);
    }
    @Override
    public void initData() {
        mainPresent = new ProcessRecordPresent(this);
        initTopBar("跟进记录");
        initList(null);
        showListProgress("");
        // The first page is requested after the adapter exists, because addlist needs homeAdapter.
        mainPresent.requestData(houseType);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_commom;
    }

    @Override
    public void initView(View v) {
        // The extra is read from the activity's intent directly, not from the fragment's
        // arguments.
        if(getActivity().getIntent().getStringExtra("houseType")!=null){
            houseType = getActivity().getIntent().getStringExtra("houseType");
        }
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
    }

    public void addlist(boolean success, ArrayList<ProcessRecordBean> list, int page, boolean isEnd) {
        // A failed refresh also lands in this branch when page is 1, and then the adapter is given
        // a null list; if earlier load-more calls moved the page to 3, a failed refresh reports
        // page 3 and goes to loadMoreFail instead.
        if (page == 1) {//刷新
            homeAdapter.setNewData(list);
            if (isEnd) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {//上拉加载
            if (success) {
                homeAdapter.addData(list);
                if (isEnd) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // Runs on every path, so the refresh spinner always stops once a result arrives.
        hideListProgress();
    }

    @Override
    public int getAdapterSize() {
        // The model adds this count to the next page's size to decide whether the end has been
        // reached.
        return homeAdapter.getData().size();
    }

    @Override
    public String getHouseId() {
        // Throws if the fragment was built with null arguments, as newInstance() does.
        return  getArguments().getString("data");
    }

    @Override
    public void getDatas(boolean success, ArrayList<ProcessRecordBean> list, int page, boolean isEnd) {
        addlist(success,list,page,isEnd);
    }

    @Override
    public void showListProgress(String text) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Same as the first load: show the spinner, then request page 1.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData(houseType);
    }
}
