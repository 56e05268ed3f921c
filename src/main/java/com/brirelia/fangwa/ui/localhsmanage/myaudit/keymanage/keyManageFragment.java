/*
 * Shows the paged key-audit list with pull-to-refresh and load-more. initData builds the presenter
 * and an empty adapter, then reff shows the spinner and asks the presenter for page 1; scrolling
 * to the end calls requestMoreData. Results come back through getDatas into addlist, which
 * replaces or appends rows and sets the adapter's load-more state. Tapping a row opens
 * MykeyAuditDetailActivity with that row and edit set to false.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.keymanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterMyKeyManage;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.keymanage.detail.MykeyAuditDetailActivity;

import java.util.ArrayList;

public class keyManageFragment extends BaseFragment implements   keyManageContract.IAuditView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private HomeAdapterMyKeyManage homeAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private keyManagePresent mainPresent;
    private int constellationPosition = 0;
    private RecyclerView recyclerview;

    /**
     * Redraws the existing rows when the fragment returns to the front, for example from the
     * detail screen, without sending a new request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != homeAdapter)
            homeAdapter.notifyDataSetChanged();
    }

    public void refAdapter() {
        if (null != homeAdapter)
            homeAdapter.notifyDataSetChanged();
    }

    /**
     * Needs recyclerview already set by initView. A null list gives an empty adapter, so the
     * fragment_empty view shows until rows arrive; setOnLoadMoreListener ties load-more to
     * scrolling this RecyclerView.
     */
    public void initList(ArrayList<AuditHsBean> list) {
        homeAdapter = new HomeAdapterMyKeyManage(R.layout.mykeymanage_item, list, getActivity(), null);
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
        Intent intent = new Intent(getActivity(), MykeyAuditDetailActivity.class);
        // The cast assumes every row is a KeyManageHsBean, which is the type addlist puts into the
        // adapter.
        intent.putExtra("data", (KeyManageHsBean) adapter.getData().get(position));
        intent.putExtra("edit", false);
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

    public keyManageFragment() {
        // Required empty public constructor
    }


    public static keyManageFragment newInstance(Bundle args) {
        keyManageFragment fragment = new keyManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static keyManageFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter must exist before reff runs, and the adapter must exist before any result
        // reaches addlist, so this order matters.
        mainPresent = new keyManagePresent(this);
        initList(null);
        reff();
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
        recyclerview = v.findViewById(R.id.recyclerview);
    }


    /**
     * Page 1 replaces all rows on success. Later pages append on success, or mark load-more as failed and
     * keep the existing rows. loadMoreEnd stops further load-more calls once the last page is
     * reached. The refresh spinner is hidden in every case.
     */
    public void addlist(boolean sucess, ArrayList<KeyManageHsBean> list, int page, boolean lastPage) {
        // A failed page 1 keeps the old rows; the mode then reports lastPage false, so
        // loadMoreComplete runs and load-more stays enabled.
        if (page == 1) {
            if (sucess) {
                homeAdapter.setNewData(list);
            }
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
                homeAdapter.loadMoreFail();
            }
        }
        hideListProgress();
    }

    @Override
    public int getAdapterSize() {
        // Number of rows already shown; the mode adds the next page's size to it to decide whether
        // the server total has been reached.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<KeyManageHsBean> list, int page, boolean complete) {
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
     * Both the first load and pull-to-refresh come through here; the spinner is hidden again at
     * the end of addlist.
     */
    public void reff() {
        showListProgress("");
        mainPresent.requestData();
    }

    public String getText() {
        return "";
    }

}
