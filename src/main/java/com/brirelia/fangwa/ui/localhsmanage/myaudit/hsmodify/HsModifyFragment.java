/*
 * Shows modification-audit entries as a pull-to-refresh list that loads in pages. initView finds
 * the refresh layout and the list, and initData creates the presenter and an empty adapter and
 * starts the first load. A swipe reloads page one, scrolling to the end asks for the next page,
 * and results come back through getDatas into addlist. Tapping a row opens the detail screen in
 * read-only mode.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.hsmodify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterModifyHs;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.hsmodify.detail.MyModifyAuditDetailActivity;

import java.util.ArrayList;

public class HsModifyFragment extends BaseFragment implements  HsModifyContract.IAuditView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView recyclerview;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private HsModifyPresent mainPresent;
    private HomeAdapterModifyHs homeAdapter;
    private int constellationPosition = 0;


    public HsModifyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows each time the screen comes back; the null check covers a resume before
        // initData has built the adapter.
        if (homeAdapter != null)
            homeAdapter.notifyDataSetChanged();
    }



    /**
     * Needs recyclerview from initView. The adapter starts with the given list, which is null from
     * initData, and shows the empty layout while it has no rows.
     */
    public void initList(ArrayList<AuditHsBean> mDatas) {
        homeAdapter = new HomeAdapterModifyHs(R.layout.myaudit_modifyhouse_item, mDatas, getActivity(),null);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent detial = new Intent(getActivity(), MyModifyAuditDetailActivity.class);
        // edit=false makes the detail model use myModifyAuditDetal rather than auditModifyDetal2.
        detial.putExtra("data", (ModifyHsBean) adapter.getData().get(position));
        detial.putExtra("edit", false);
        startActivityCheckFastClick(detial);
    }



    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        reff();
    }



    /*************** 加载页通用方法 ***********/

    public static HsModifyFragment newInstance( Bundle args) {
        HsModifyFragment fragment = new HsModifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HsModifyFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter must exist before reff calls it, and the adapter must exist before any
        // result reaches addlist.
        mainPresent = new HsModifyPresent(this);
        initList(null);
        reff();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom;
    }

    @Override
    public void initView(View view) {
        this.mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        this.mSwipeRefreshLayout.setOnRefreshListener(this);
        this.recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
    }

    /**
     * Page 1 replaces the whole list with what came back. Later pages are appended on success, or
     * load-more is marked failed on error. loadend picks loadMoreEnd, which signals that there are
     * no more pages, or loadMoreComplete. For example, page 2 with success and loadend true adds
     * its rows and ends paging. The spinner is cleared in every case.
     */
    public void addlist(boolean sucess, ArrayList<ModifyHsBean> datas, int page, boolean loadend) {
        if (page == 1) {
            homeAdapter.setNewData(datas);
            if (loadend) {
                homeAdapter.loadMoreEnd();
            } else
                homeAdapter.loadMoreComplete();
        } else {
            if (sucess) {
                homeAdapter.addData(datas);
                if (loadend) {
                    homeAdapter.loadMoreEnd();
                } else
                    homeAdapter.loadMoreComplete();
            } else
                homeAdapter.loadMoreFail();
        }
        hideListProgress();
    }

    /***************实现父类方法************/
    @Override
    public int getAdapterSize() {
        // The presenter uses this as the count of rows already loaded.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<ModifyHsBean> datas, int page, boolean loadend) {
        addlist(sucess, datas, page, loadend);
    }
    /***************实现加载view************/

    @Override
    public void showListProgress(String msg) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void reff() {
        // Shows the spinner first; addlist clears it when the result arrives.
        showListProgress("");
        mainPresent.requestData();
    }

    public String getText() {
        return "";
    }

    public void refAdapter() {
        if (this.homeAdapter != null)
            homeAdapter.notifyDataSetChanged();

    }

}
