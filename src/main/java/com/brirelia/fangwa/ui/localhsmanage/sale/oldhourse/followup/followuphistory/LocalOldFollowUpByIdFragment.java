/*
 * Fragment that lists the follow-up records for one id in a swipe-refresh list with load-more
 * paging. It reads "isAudio", "type", "id" and "title" from its arguments. initView binds the
 * views and the top bar, and initData then creates the presenter and adapter and starts the first
 * load. Refresh, search and load-more all go through the presenter, whose pages come back through
 * getDatas to addlist. Tapping a row opens lease detail when type is 11 and old-house detail
 * otherwise.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.followuphistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.dropmenu.LocalOldFolloupDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.RequstBean.LocalFollowUpResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOldFollowupH;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;

import java.util.ArrayList;

public class LocalOldFollowUpByIdFragment extends BaseFragment implements LocalOldFollowUpByIdContract.IOldHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private HomeAdapterOldFollowupH homeAdapter;
    private RecyclerView recyclerview;


    @Override
    public void onPause() {
        super.onPause();
        // The adapter is null until initData runs, so a pause before then skips the release.
        if (homeAdapter != null) {
            homeAdapter.release();
        }
    }

    /**
     * recyclerview must already be set by initView. A null list, as passed by initData, starts the
     * adapter empty.
     */
    public void initList(ArrayList<LocalOldHourseBean> list) {
        homeAdapter = new HomeAdapterOldFollowupH(R.layout.old_house_item_followup, list, getThisFragment());
        homeAdapter.setAudio(getArguments().getBoolean("isAudio"));

        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }

    @Override

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LocalFollowUpResultBean.FollowUpBean item = (LocalFollowUpResultBean.FollowUpBean) adapter.getData().get(position);
        // Both branches send only the house id and company id, with from_audit false. A type other
        // than 11, including the 0 read from an empty bundle, opens old-house detail.
        if (getArguments().getInt("type") == 11) {
            LocalOldHourseBean bean = new LocalOldHourseBean();
            bean.setId(item.getHouseId());
            bean.setCompanyId(item.getCompanyId());
            Intent intent = new Intent(getActivity(), LocalLeaseHourseDetailActivity.class);
            intent.putExtra("data", bean);
            intent.putExtra("from_audit", false);
            startActivityCheckFastClick(intent);
        } else {
            LocalOldHourseBean bean = new LocalOldHourseBean();
            bean.setId(item.getHouseId());
            bean.setCompanyId(item.getCompanyId());
            Intent intent = new Intent(getActivity(), LocalOldHourseDetailActivity.class);
            intent.putExtra("data", bean);
            intent.putExtra("from_audit", false);
            startActivityCheckFastClick(intent);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        reff();
    }

    public LocalOldFollowUpByIdFragment() {
    }

    public static LocalOldFollowUpByIdFragment newInstance(Bundle args) {
        LocalOldFollowUpByIdFragment fragment = new LocalOldFollowUpByIdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private LocalOldFollowUpByIdPresent mainPresent;

    /**
     * With an empty bundle, "isAudio" reads false, "type" reads 0 and "title" reads null, so
     * string concatenation turns the title into "null的跟进记录".
     */
    public static LocalOldFollowUpByIdFragment newInstance() {
        return newInstance(new Bundle());
    }

    @Override
    public void initData() {
        // The presenter and its flag must exist before reff, which needs mainPresent. The adapter
        // must exist before any result reaches addlist.
        mainPresent = new LocalOldFollowUpByIdPresent(this);
        mainPresent.setIsaudio(getArguments().getBoolean("isAudio"));
        initList(null);
        showListProgress("");
        reff();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_commom;
    }

    @Override
    public void initView(View rootView) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        initTopBar(getArguments().getString("title") + "的跟进记录");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void onBack() {
        finishActivity();
    }

    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * This throws if called before initList has created the adapter.
     */
    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<LocalFollowUpResultBean.FollowUpBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    @Override
    public LocalOldFolloupDropDatasBean getReqData() {
        // The type number becomes the house type as text, so 11 becomes "11", and the id argument
        // is sent as the keyword. Passing null views leaves the user and time filters unset.
        return mainPresent.getDataFromView(getArguments().getInt("type") + "", getArguments().getString("id"), null, null, null, null);
    }

    /**
     * Page 1 replaces the rows whatever sucess is. A later page appends only on success and
     * otherwise calls loadMoreFail, so page 2 with sucess false leaves the rows unchanged. The
     * refresh spinner is cleared in every case.
     */
    public void addlist(boolean sucess, ArrayList<LocalFollowUpResultBean.FollowUpBean> list, int pageNo, boolean isfalg) {
        if (pageNo == 1) {
            homeAdapter.setNewData(list);

            // true means no further pages, so load-more stops. false allows another load-more.
            if (isfalg) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (isfalg) {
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
    public void showListProgress(String msg) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void search(String s) {
        // Before initData has built the adapter, a search does nothing.
        if (homeAdapter == null) {
            return;
        }
        // The rows are cleared first, so the empty view shows until the first page arrives.
        homeAdapter.setNewData(null);
        showListProgress("");
        reff();
    }

    /**
     * Always requests the first page, so the reply replaces the current rows.
     */
    public void reff() {
        mainPresent.requestData();
    }
}
