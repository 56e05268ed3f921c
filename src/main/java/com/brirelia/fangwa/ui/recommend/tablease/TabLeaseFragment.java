/*
 * Shows a swipe-refreshable list of lease houses and opens a detail screen when a row is tapped.
 * initView binds the views before initData creates the presenter, installs an empty adapter and
 * starts the first load. Pull-to-refresh and scrolling to the list's end both call the presenter,
 * whose results come back through getDatas. addlist replaces the list for page 1, and for later
 * pages either appends or marks the load as failed, then stops the spinner.
 */
package com.brirelia.fangwa.ui.recommend.tablease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class TabLeaseFragment extends BaseFragment implements TabLeaseContract.ITabLeaseResultView,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private TabLeasePresent mainPresent;
    private RecyclerView recyclerview;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private HomeAdapter homeAdapter;

    public void initList(ArrayList<LeaseHouseBean> list) {

        // Called with null from initData, so the adapter starts empty and the first page arrives
        // later through setNewData; recyclerview is assigned in initView, which must run first.
        homeAdapter = new HomeAdapter(R.layout.lease_house_item, list);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent(getActivity(), LeaseHourseDetailActivity.class);
        // The adapter holds LeaseHouseBean items, so the cast holds; the tapped bean reaches the
        // detail screen under the "data" extra.
        intent.putExtra("data",(LeaseHouseBean)adapter.getData().get(position));
        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Called when the list reaches its end; the outcome returns to addlist with a page of 2 or
        // higher.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }


    public static TabLeaseFragment newInstance(Bundle args) {
        TabLeaseFragment fragment = new TabLeaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TabLeaseFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter builds its model from this fragment, so it has to exist before any request
        // is made.
        mainPresent = new TabLeasePresent(this);

        initList(null);
        // The spinner is shown before the request, and addlist hides it whatever the outcome.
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
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
    }


    public void addlist(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
        // Page 1 comes from a refresh, so the list is replaced and the success flag, which
        // TabLeaseMode always sends as false for page 1, is not consulted.
        if (page == 1) {
            homeAdapter.setNewData(list);
        } else {
            if (sucess){
                homeAdapter.addData(list);
                // loadMoreEnd marks that no more pages follow; loadMoreComplete readies the
                // adapter for the next load-more.
                if (lastPage)
                    homeAdapter.loadMoreEnd();
                else
                    homeAdapter.loadMoreComplete();
            }else{
                // A failed load adds nothing; TabLeaseMode does not advance its page on failure,
                // so the next request reports the same page number again.
                homeAdapter.loadMoreFail();
            }
        }
        // Runs for every outcome, so the refresh spinner also stops after a load-more.
        hideListProgress();
    }


    @Override
    public void getDatas(boolean suc, ArrayList<LeaseHouseBean> list, int page, boolean complete) {
        // Entry point for presenter results; it runs on the main thread because TabLeaseMode
        // observes on AndroidSchedulers.mainThread().
        addlist(suc,list,page,complete);
    }


    @Override
    public void showListProgress(String msg) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public class HomeAdapter extends BaseQuickAdapter<LeaseHouseBean, BaseViewHolder> {

        public HomeAdapter(int layoutResId, List<LeaseHouseBean> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, LeaseHouseBean item) {
            // Each row shows the bean's title and loads the bean's image URL into the head view.
            helper.setText(R.id.title, item.getTitle());
            ImageView head = helper.getView(R.id.head);
            ImageLoadUtils.getInstance().loadHouseImg(getActivity(), head, item.getUrl());
        }
    }
}
