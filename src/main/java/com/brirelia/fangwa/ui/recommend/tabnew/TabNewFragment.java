/*
 * Shows new-house listings in a pull-to-refresh list that loads further pages as the user scrolls.
 * initData creates a TabNewPresent and an empty adapter, shows the spinner and requests the first
 * page. A swipe asks for the first page again, and the adapter's load-more hook asks for the next
 * one. Results reach addlist through getDatas, which replaces or appends items, updates the
 * load-more footer and stops the spinner.
 */
package com.brirelia.fangwa.ui.recommend.tabnew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class TabNewFragment extends BaseFragment implements TabNewContract.ITabNewResultView, BaseQuickAdapter.OnItemClickListener
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    private HomeAdapter homeAdapter;
//页面请求
    private TabNewPresent mainPresent;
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
        mainPresent = new TabNewPresent(this);
        // The list starts empty; the first result replaces it through setNewData.
        initList(null);
        // This first load is not started by a swipe, so the spinner is turned on by hand; addlist
        // turns it off when the result arrives.
        showListProgress("");
        //页面请求
        mainPresent.requestData();
    }

    public static TabNewFragment newInstance() {
        return newInstance(null);
    }

    public static TabNewFragment newInstance(Bundle args) {
        TabNewFragment sampleFragment = new TabNewFragment();
        sampleFragment.setArguments(args);
        return sampleFragment;
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // A refresh makes the mode report page 1, so addlist replaces the whole list.
        mainPresent.requestData();
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    public void initList(ArrayList<NewHouseBean> list) {
        homeAdapter = new HomeAdapter(R.layout.new_house_item, list);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Ties load-more to this RecyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        //创建布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        //设置适配器
        recyclerview.setAdapter(homeAdapter);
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

        Intent intent = new Intent(getActivity(), NewHourseDetailActivity.class);
        // The tapped bean goes to the detail screen under the key "data".
        intent.putExtra("data", (NewHouseBean) adapter.getData().get(position));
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
    public void getDatas(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage) {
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
    public void addlist(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage) {
        // Page 1 replaces the list whatever sucess says, and the footer is left as it is. For
        // example, TabNewMode's requestResult always sends sucess=false with page 1, and its 15
        // items are still shown.
        if (page == 1) {
            homeAdapter.setNewData(list);
        } else {
            // For later pages, success appends and sets the footer to end or ready; failure calls
            // loadMoreFail and appends nothing.
            if (sucess) {
                homeAdapter.addData(list);
                if (lastPage) {
                    homeAdapter.loadMoreEnd();//显示已经加载全部
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // Reached on every path, so the spinner stops after a refresh, a page load or a failure.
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


    public class HomeAdapter extends BaseQuickAdapter<NewHouseBean, BaseViewHolder> {

        public HomeAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewHouseBean item) {
            helper.setText(R.id.title, item.getTitle());
            ImageView head = helper.getView(R.id.head);
            // TabNewFragment.this works here only because HomeAdapter is a non-static inner class.
            ImageLoadUtils.getInstance().loadHouseImg(TabNewFragment.this.getActivity(), head, item.getUrl());
        }
    }


}
