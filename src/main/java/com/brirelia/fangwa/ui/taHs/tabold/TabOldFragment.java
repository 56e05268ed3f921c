/*
 * Shows old-house items in a list with pull-to-refresh and load-more, and acts as the view for
 * TabOldPresent. initData builds the presenter and an empty adapter, then starts the first
 * request. It relies on initView having already found the widgets. Refresh, load-more and ref all
 * go through the presenter, and every result returns through getDatas into addlist. addlist
 * replaces or appends adapter data and sets the load-more state. The presenter reads the adapter's
 * current size back through getAdapterSize to decide whether the last page was reached.
 */
package com.brirelia.fangwa.ui.taHs.tabold;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOld;
import com.brirelia.fangwa.ui.commom.baseview.BasePayFragment;
import com.brirelia.fangwa.ui.fabu.FabuActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class TabOldFragment extends BasePayFragment implements TabOldContract.IOldHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in initData; onRefresh, onLoadMoreRequested and ref dereference it, so they must not
     * run before initData.
     */
    private TabOldPresent mainPresent;


    SwipeRefreshLayout mSwipeRefreshLayout;
    private HomeAdapterOld homeAdapter;
    private RecyclerView recyclerview;


    /**
     * Needs recyclerview from initView. Registers this fragment for item clicks and for load-more
     * on that RecyclerView.
     */
    public void initList(ArrayList<OldHouseBean> list) {

        homeAdapter = new HomeAdapterOld(R.layout.old_house_item, list, getThisFragment());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), OldHourseDetailActivity.class);
        // The clicked item is read from the adapter's data, so the position must index the list
        // currently shown.
        intent.putExtra("data", (OldHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent);
    }


    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    /**
     * Always reloads from the first page; the model resets its page counter when that request
     * succeeds.
     */
    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }


    public static TabOldFragment newInstance(Bundle args) {
        TabOldFragment fragment = new TabOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TabOldFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new TabOldPresent(this);
        // Starts with no data; the first response arrives as page 1 and replaces it through
        // setNewData.
        initList(null);
        showListProgress("");
        mainPresent.requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom_bottom;
    }

    TextView t_send;

    @Override
    public void initView(View v) {
        t_send = v.findViewById(R.id.t_send);
        t_send.setText("发布二手房");
        // The publish button is hidden here, so its click handler below only runs if something
        // else makes it visible.
        t_send.setVisibility(View.GONE);
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = v.findViewById(R.id.recyclerview);


        RxView.clicks(t_send)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A user who is not logged in is sent to the login screen instead of the
                        // publish screen.
                        if (!UserCenter.getOurInstance().hasLogin()){
                            Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                            intent.putExtra("data",false);
                            startActivityCheckFastClick(intent);
                            return;
                        }

                        startActivityForResult(new Intent(getActivity(), FabuActivity.class),111);
                    }
                });

    }

    /**
     * Page 1 means a fresh load and replaces the whole list; any higher page is appended. For
     * example, a second page of 30 items with lastPage false is added after the first 30, and more
     * loading stays enabled. The success flag is only checked for pages above 1, so a failed first
     * load still goes through setNewData with a null list.
     */
    public void addlist(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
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
                // A failed next page leaves the existing items in place and only marks load-more
                // as failed.
                homeAdapter.loadMoreFail();
            }
        }
        // Runs on every path, so the refresh spinner started by initData, onRefresh or ref always
        // stops.
        hideListProgress();
    }


    @Override
    public String getSearchText() {
        return "";
    }

    @Override
    public int getAdapterSize() {
        // The presenter passes this count to the model, which adds the new page's size to it to
        // compare with the server total.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<OldHouseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    @Override
    public DropDatasBean getReqData() {
        // No filter data is supplied, and getSearchText likewise returns an empty string.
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

    public void ref(){
        // Shows the spinner before reloading page 1, as initData does.
        showListProgress("");
        mainPresent.requestData();
    }
}
