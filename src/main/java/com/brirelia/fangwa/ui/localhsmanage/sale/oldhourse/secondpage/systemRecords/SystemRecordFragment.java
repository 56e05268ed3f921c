/*
 * Shows one house's system records as a list that supports pull-to-refresh and loading more pages.
 * initView reads the house type, with "10" as the default, and finds the views. initData then
 * builds the presenter, sets up the adapter and requests page 1. Refresh and load-more both go
 * through the presenter, and results come back via getDatas into addlist. addlist replaces or
 * appends rows, sets the adapter's load-more state and stops the spinner.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.systemRecords;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.KeyRecordBean;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.DetailSystemAdapter;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import java.util.ArrayList;

public class SystemRecordFragment extends BaseFragment
        implements SystemRecordContract.SystemRecordView,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private DetailSystemAdapter homeAdapter;
    private SystemRecordPresent mainPresent;

    /**
     * The model sends "10" to one query and any other value to another.
     */
    String houseType = "10";

    /**
     * The adapter starts empty, and rows arrive later through addlist. It uses recyclerview, so
     * initView must have run first.
     */
    public void initList(ArrayList<KeyRecordBean> list) {
        homeAdapter = new DetailSystemAdapter(houseType, R.layout.detail_system_item, null, getThisFragment());
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter sends the adapter's current row count, so the model can tell when every
        // record is loaded.
        mainPresent.requestMoreData(houseType);
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData(houseType);
    }


    public static SystemRecordFragment newInstance(Bundle args) {
        SystemRecordFragment fragment = new SystemRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SystemRecordFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new SystemRecordPresent(this);
        initTopBar("系统记录");


        initList(null);
        // The spinner stays on until the first result reaches addlist.
        showListProgress("");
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
        // The value comes from the host activity's intent, not from the arguments. If the extra is
        // missing, the default stays.
        if (getActivity().getIntent().getStringExtra("houseType") != null) {
            houseType = getActivity().getIntent().getStringExtra("houseType");
        }
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());//设置刷新球颜色
        mSwipeRefreshLayout.setOnRefreshListener(this);//下啦刷新监听
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
    }

    public void addlist(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
        // Page 1 replaces the list only when sucess is true.
        if (page == 1) {
            // A failed first page leaves the existing rows and load-more state unchanged; only the
            // spinner is hidden.
            if (sucess) {
                homeAdapter.setNewData(list);
                // loadMoreEnd stops further load-more requests. loadMoreComplete ends this load so
                // the adapter can ask again.
                if (lastPage)
                    homeAdapter.loadMoreEnd();
                else
                    homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (lastPage)
                    homeAdapter.loadMoreEnd();
                else
                    homeAdapter.loadMoreComplete();
            } else {
                homeAdapter.loadMoreFail();
            }

        }
        // This runs on every outcome, so a pull-to-refresh spinner is always cleared.
        hideListProgress();
    }

    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public String getHouseId() {
        // The house id is the "data" argument that SystemRecordActivity puts in the bundle.
        return getArguments().getString("data");
    }

    @Override
    public void getDatas(boolean suc, ArrayList<LocalOldHourseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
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
     * Reloads from page 1 with the spinner shown, as on first load.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData(houseType);
    }

}
