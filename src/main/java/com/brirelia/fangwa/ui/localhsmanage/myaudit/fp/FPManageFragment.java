/*
 * Shows a pull-to-refresh, load-more list of FpManageHsBean rows fed by FPManagePresent. initData
 * builds the presenter, creates the adapter with no rows and starts the first load; pulling down
 * repeats that load and scrolling to the end asks for the next page. Results come back through
 * getDatas, and addlist routes them by page number: page 1 replaces the rows and later pages
 * append. Tapping a row opens MyFpAuditDetailActivity with that row.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.fp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.bean.FpManageHsBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterMyFPManage;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.fp.detail.MyFpAuditDetailActivity;

import java.util.ArrayList;

public class FPManageFragment extends BaseFragment implements FPManageContract.IAuditView,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView recyclerview;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private HomeAdapterMyFPManage homeAdapter;
    private int constellationPosition = 0;
    private FPManagePresent mainPresent;




    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after initData, so this guard covers a resume that comes first.
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }

    public void refAdapter() {
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * initData passes null here, so the adapter starts with no rows and shows fragment_empty until
     * a page arrives.
     */
    public void initList(final ArrayList<AuditHsBean> list) {

        homeAdapter = new HomeAdapterMyFPManage(R.layout.myfpmanage_item, list,getActivity(),null);

        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Binds load-more to recyclerview, which initView must already have found.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MyFpAuditDetailActivity.class);
        // Sends the tapped row under "data", cast to FpManageHsBean, the type addlist puts into
        // the adapter, and false under "edit".
        intent.putExtra("data",(FpManageHsBean)adapter.getData().get(position));
        intent.putExtra("edit",false);
        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        reff();
    }


    public static FPManageFragment newInstance(Bundle args) {
        FPManageFragment fragment = new FPManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FPManageFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter must exist before reff, which calls requestData on it.
        mainPresent = new FPManagePresent(this);
        initList(null);
        reff();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom;
    }

    @Override
    public void initView(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = view.findViewById(R.id.recyclerview);
    }

    @Override
    public void getDatas(final boolean sucess, ArrayList<FpManageHsBean> list, int type, boolean complete) {
        addlist(sucess,list,type,complete);
    }

    public void addlist(boolean sucess,
                        ArrayList<FpManageHsBean> list,int type,boolean complete) {
        // Page 1 replaces the data only when sucess is true, so a failed refresh keeps the rows.
        // loadMoreEnd stops further load-more calls. loadMoreFail leaves the page open for
        // a retry.
        if (type == 1) {
            if (sucess) {
                homeAdapter.setNewData(list);
            }
            // A first page that already holds every row ends load-more at once: with a total of
            // 12, one page of 12 rows gives complete true and loadMoreEnd.
            if (complete) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (complete) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // Clears the refresh spinner on every branch, including after a load-more, where it may
        // not be showing.
        hideListProgress();
    }

    @Override
    public int getAdapterSize() {
        // Read by the presenter just before a load-more; with 30 rows shown and 30 new, the model
        // counts 60 against the total.
        return homeAdapter.getData().size();
    }


    /**
     * show refresh indicator
     */
    @Override
    public void showListProgress(String msg) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * hide refresh indicator
     */
    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void reff() {
        // The spinner shown here is cleared in addlist once the model calls back, on success or
        // failure.
        showListProgress("");
        mainPresent.requestData();
    }

    public String getText() {
       return "";
    }
}
