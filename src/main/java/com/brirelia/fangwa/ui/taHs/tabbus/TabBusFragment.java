/*
 * Shows the user's business-house listings in a pull-to-refresh, load-more list and opens a detail
 * screen on tap. initView binds the views, then initData builds the adapter, shows the spinner and
 * asks the presenter for page 1. Results come back through getDatas, which replaces the list for
 * page 1 and appends for later pages, then stops the spinner. Swipe refresh, ref() and the
 * end-of-list trigger each go back to the presenter.
 */
package com.brirelia.fangwa.ui.taHs.tabbus;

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
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.business.detail.BusinessHourseDetailActivity;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterBus;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.fabu.BFabuActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class TabBusFragment extends BaseFragment implements TabBusContract.IBusinessHSView, BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public static TabBusFragment newInstance(Bundle args) {
        TabBusFragment fragment = new TabBusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TabBusFragment newInstance() {
        return newInstance(null);
    }

    private TabBusPresent mainPresent;
    TextView t_send;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private HomeAdapterBus homeAdapter;

    @Override
    public void initData() {
        mainPresent = new TabBusPresent(this);
        // Needs recyclerview from initView; the adapter starts with no data and shows the empty
        // view until page 1 arrives.
        initList(null);
        showListProgress("");
        mainPresent.requestData();
    }

    private int constellationPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom_bottom;
    }


    public void initList(ArrayList<BusinessHouseBean> lt) {
        homeAdapter = new HomeAdapterBus(R.layout.business_house_item, lt, getThisFragment());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }


    /**
     * Called by the parent screen after a publish result; shows the spinner and reloads from page
     * 1, replacing the current list.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData();
    }




    @Override
    public void initView(View v) {
        t_send = v.findViewById(R.id.t_send);
        t_send.setText("发布商业地产");
        // The publish button starts hidden, so the click handler below runs only if the button is
        // made visible.
        t_send.setVisibility(View.GONE);
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = v.findViewById(R.id.recyclerview);
        RxView.clicks(t_send).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A user who is not logged in is sent to login with a false "data" extra; the
                // publish screen opens only for a logged-in user, under request code 111.
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), BFabuActivity.class);
                startActivityForResultCheckFastClick(intent,111);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped bean is passed whole as the "data" extra for the detail screen.
        BusinessHouseBean onebody = (BusinessHouseBean) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), BusinessHourseDetailActivity.class);
        intent.putExtra("data", onebody);
        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes straight to the presenter; the layout shows its own spinner, so
        // showListProgress is not called here.
        mainPresent.requestData();
    }

    @Override
    public void showListProgress(final String msg) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Page 1 replaces the whole list without checking sucess, so a failed first load passes null
     * to setNewData. Later pages are appended only on success and call loadMoreFail otherwise.
     * complete chooses loadMoreEnd over loadMoreComplete. The spinner is hidden on every path.
     */
    public void addlist(boolean sucess, ArrayList<BusinessHouseBean> mCats, int page, boolean complete) {
        if (page == 1) {
            homeAdapter.setNewData(mCats);
            if (complete) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(mCats);
                if (complete) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }

        hideListProgress();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<BusinessHouseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    @Override
    public int getAdapterSize() {
        // The mode adds this count to the next page's items to judge whether every listing is
        // loaded.
        return homeAdapter.getData().size();
    }

    @Override
    public BusDropDatasBean getReqData() {
        return null;
    }
}
