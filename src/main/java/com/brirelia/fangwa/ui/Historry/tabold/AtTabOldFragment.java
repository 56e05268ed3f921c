/*
 * Shows a paged list of old-house records with pull-to-refresh and load-more, driven by
 * AtTabOldPresent. initData creates the presenter, builds the adapter and requests page 1 with the
 * spinner showing. The swipe gesture and ref ask for page 1 again, and reaching the list end asks
 * for the next page. Each result comes back through getDatas into addlist, which updates the rows
 * and load-more state and hides the spinner. Tapping a row opens the detail screen for that
 * record.
 */
package com.brirelia.fangwa.ui.Historry.tabold;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOld;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;

import java.util.ArrayList;

public class AtTabOldFragment extends BaseFragment implements AtTabOldContract.IOldHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerview;
    private HomeAdapterOld homeAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Needs recyclerview from initView. The adapter is given this fragment through getThisFragment
     * and starts with the list passed in, which is null from initData. This fragment handles both
     * item clicks and load-more.
     */
    public void initList(ArrayList<OldHouseBean> slidePicBeans) {
        homeAdapter = new HomeAdapterOld(R.layout.old_house_item, slidePicBeans,getThisFragment());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent it = new Intent(getActivity(), OldHourseDetailActivity.class);
        // The tapped record goes into the Intent under "data", which compiles only if OldHouseBean
        // is Serializable or Parcelable.
        it.putExtra("data", (OldHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(it);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }

    public static AtTabOldFragment newInstance(Bundle args) {
        AtTabOldFragment fragment = new AtTabOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AtTabOldFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter is created before the list so the refresh and load-more listeners have a
        // target.
        mainPresent = new AtTabOldPresent(this);
        initList(null);
        showListProgress("");
        mainPresent.requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom;
    }

    @Override
    public void initView(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
    }


    /**
     * Page 1 replaces the whole list on success. Later pages are appended only on
     * success. loadMoreEnd stops further load-more, loadMoreComplete allows the next one, and
     * loadMoreFail lets the user retry, also after a failure reported as page 1.
     */
    public void addlist(boolean sucess, ArrayList<OldHouseBean> slidePicBeans, int page, boolean complete) {
        if (page == 1) {
            if (sucess) {
                homeAdapter.setNewData(slidePicBeans);
                if (complete) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(slidePicBeans);
                if (complete) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // Reached on every outcome, clearing the spinner set by showListProgress or the swipe
        // gesture.
        hideListProgress();
    }

    private AtTabOldPresent mainPresent;

    @Override
    public String getSearchText() {
        return "";
    }

    @Override
    public int getAdapterSize() {
        // The model adds the next page's row count to this size and compares the sum with the
        // server total to decide completion.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<OldHouseBean> slidePicBeans, int page, boolean complete) {
        addlist(suc, slidePicBeans, page, complete);
    }

    @Override
    public DropDatasBean getReqData() {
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

    /**
     * A public refresh entry that shows the spinner and asks for page 1. It uses mainPresent, so
     * initData must have run before it is called.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData();
    }

}
