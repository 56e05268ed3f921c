/*
 * Shows a paged list of new-house records with pull-to-refresh and load-more. initData creates the
 * presenter, builds the adapter and requests page 1 with the spinner showing. A swipe asks for
 * page 1 again, and reaching the list end asks for the next page. Each result comes through
 * getDatas into addlist, which replaces or appends rows, sets the load-more state and hides the
 * spinner. Tapping a row opens the detail screen for that record.
 */
package com.brirelia.fangwa.ui.Historry.tabnew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterNew;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;

import java.util.ArrayList;

public class AtTabNewFragment extends BaseFragment implements AtTabNewContract.INewHSView,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerview;
    private HomeAdapterNew homeAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Reads recyclerview, so initView must have run first. The adapter starts with the list passed
     * in (null from initData) and gets its rows later from addlist. It also triggers load-more by
     * calling onLoadMoreRequested.
     */
    public void initList(ArrayList<NewHouseBean> slidePicBeans) {
        homeAdapter = new HomeAdapterNew(R.layout.new_house_item, slidePicBeans,this);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent it = new Intent(getActivity(), NewHourseDetailActivity.class);
        // The tapped record travels in the Intent under the key "data", which compiles only if
        // NewHouseBean is Serializable or Parcelable.
        it.putExtra("data", (NewHouseBean) adapter.getData().get(position));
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


    public static AtTabNewFragment newInstance(Bundle args) {
        AtTabNewFragment fragment = new AtTabNewFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static AtTabNewFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter is created first because the refresh and load-more listeners call into
        // mainPresent.
        mainPresent = new AtTabNewPresent(this);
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

    public void addlist(boolean sucess, ArrayList<NewHouseBean> slidePicBeans, int page, boolean complete) {
        // Page 1 is reported only by the first-page request and replaces every row. loadMoreEnd
        // stops further load-more once complete is true, and loadMoreComplete allows the next one.
        if (page == 1) {
            homeAdapter.setNewData(slidePicBeans);
            if (complete) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            // A later page is appended only on success. On failure loadMoreFail leaves the shown
            // rows unchanged.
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
        // Runs after every outcome, so the spinner from showListProgress or the swipe gesture is
        // cleared.
        hideListProgress();
    }

    private int constellationPosition = 0;

    private AtTabNewPresent mainPresent;

    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<NewHouseBean> slidePicBeans, int page, boolean complete) {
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
}
