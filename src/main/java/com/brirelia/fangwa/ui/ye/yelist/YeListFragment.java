/*
 * Shows the paged list in a RecyclerView inside a SwipeRefreshLayout and acts as the view of
 * YeListPresent. initData relies on initView having run first, because it builds the adapter
 * around the recyclerview found there, shows the spinner and asks for page 1. Pull-to-refresh asks
 * for page 1 again, and reaching the end of the list asks the presenter for the next page. Every
 * answer comes back through getDatas to addlist, which replaces or appends rows, sets the
 * adapter's load-more state and hides the spinner.
 */
package com.brirelia.fangwa.ui.ye.yelist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.RequstBean.YeListResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class YeListFragment extends BaseFragment implements YeListContract.ITabNewResultView,BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private HomeAdapter homeAdapter;
    private YeListPresent mainPresent;
    private RecyclerView recyclerview;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The list argument seeds the adapter. initData passes null, so rows appear only once addlist
     * fills them. Load-more is bound to recyclerview, so it must already be set by initView.
     */
    public void initList(ArrayList<NewHouseBean> list) {
        homeAdapter = new HomeAdapter(R.layout.ye_item, list);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public class HomeAdapter extends BaseQuickAdapter<YeListResultBean.YueItem, BaseViewHolder> {

        public HomeAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YeListResultBean.YueItem item) {


            helper.setText(R.id.title, item.getName());
            helper.setText(R.id.t_content, item.getDatetime());
            helper.setText(R.id.t_p, item.getPrice());

        }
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
     * Counts the rows the adapter holds right now. The presenter passes this to the model as the
     * base for deciding whether the next page is the last.
     */
    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<YeListResultBean.YueItem> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    public static YeListFragment newInstance(Bundle args) {
        YeListFragment fragment = new YeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static YeListFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent=new YeListPresent(this);
        initList(null);
        // Turns the refresh circle on for the first load; addlist turns it off when the answer
        // arrives.
        showListProgress("");
        mainPresent.requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yelist;
    }

    @Override
    public void initView(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        //设置刷新圆圈颜色，可设置多种
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        //设置刷新回调监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);

        initTopBar("清单");

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    /**
     * Page 1 marks a refresh answer: the rows are replaced whatever the success flag, and lastPage
     * picks loadMoreEnd or loadMoreComplete. A later page is appended only on success, and a
     * failed later page calls loadMoreFail. In every branch the refresh spinner is hidden at the
     * end.
     */
    public void addlist(boolean sucess, ArrayList<YeListResultBean.YueItem> list, int page, boolean lastPage) {
if(page==1){
    homeAdapter.setNewData(list);
    if(lastPage){
        homeAdapter.loadMoreEnd();
    }else {
        homeAdapter.loadMoreComplete();
    }
}else if(sucess){
    homeAdapter.addData(list);
    if(lastPage){
        homeAdapter.loadMoreEnd();
    }else {
        homeAdapter.loadMoreComplete();
    }
}else {
    homeAdapter.loadMoreFail();
}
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


}
