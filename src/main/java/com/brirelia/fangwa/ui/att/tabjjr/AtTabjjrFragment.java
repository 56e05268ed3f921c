/*
 * Shows a pull-to-refresh, load-more list of OtherBean items and connects it to AtTabjjrPresent.
 * initView binds the refresh layout and RecyclerView, then initData builds the presenter and
 * adapter and starts the first load. Pulling down or deleting an item reloads page 1, and
 * scrolling to the end asks for the next page. Each result comes back through getDatas into
 * addlist, which replaces or appends adapter data, sets the adapter's load-more state and stops
 * the refresh spinner. Tapping an item opens JjrHSsActivity with that item's details.
 */
package com.brirelia.fangwa.ui.att.tabjjr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.OtherBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterJJr;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.jjr.JjrHSsActivity;

import java.util.ArrayList;

public class AtTabjjrFragment extends BaseFragment implements AtTabjjrContract.ILeaseHSView,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerview;
    private int constellationPosition = 0;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AtTabjjrPresent mainPresent;
    private HomeAdapterJJr homeAdapter;


    /**
     * Builds the adapter around list (null when called from initData) and attaches it, so
     * recyclerview must already be bound by initView. The ItemEdit callback handles delete
     * requests from rows, and its two click hooks do nothing.
     */
    public void initList(ArrayList<LeaseHouseBean> list) {
        (homeAdapter = new HomeAdapterJJr(R.layout.jjr_item, list, getActivity(), new ItemEdit() {
            @Override
            public void onDelete(String id) {
                showDialogProgress("");

                // Deletes the item with this id on the server. On success ref() reloads from page
                // 1 so the removed row disappears, and both outcomes close the dialog progress
                // shown above.
                NetUtil.getInstance().deleteScRent(getThisFragment(), id, new BaseObserver<BaseBean>() {
                    @Override
                    public void onHandleSuccess(BaseBean baseBean) {

                        ref();

                        hideDialogProgress();
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        hideDialogProgress();
                    }
                });

            }

            @Override
            public void onClick(int type) {
            }

            @Override
            public void onClick2(int type, OldHouseBean oldHouseBean, LeaseHouseBean leaseHouseBean, BusinessHouseBean businessHouseBean, NewHouseBean newHouseBean) {
            }
        })).setOnItemClickListener(this);

        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Registering this fragment makes the adapter call onLoadMoreRequested when the list
        // scrolls to its end.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped item's name, head, company and id; the id and userId extras both take
        // getId().
        OtherBean d = (OtherBean) adapter.getData().get(position);
        Intent i = new Intent(getActivity(), JjrHSsActivity.class);
        i.putExtra("name", d.getName());
        i.putExtra("head", d.getHead());
        i.putExtra("com", d.getCompany());
        i.putExtra("id", d.getId());
        i.putExtra("userId", d.getId());

        startActivityCheckFastClick(i);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }


    @Override
    public void onRefresh() {
        mainPresent.requestData();


    }

    public static AtTabjjrFragment newInstance(Bundle args) {
        AtTabjjrFragment fragment = new AtTabjjrFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AtTabjjrFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Order matters: the presenter must exist before requestData, and the adapter must exist
     * before any result reaches addlist. The spinner is shown by hand because no swipe started
     * this first load.
     */
    @Override
    public void initData() {
        mainPresent = new AtTabjjrPresent(this);

        initList(null);

        showListProgress("");

        mainPresent.requestData();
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
     * Example: a refresh returns page 1 with 30 of 100 items, so the data is replaced and
     * loadMoreComplete keeps load-more open. A later page that fails only calls loadMoreFail and
     * leaves the shown data as it is.
     */
    public void addlist(boolean sucess, ArrayList<OtherBean> list, int page, boolean lastPage) {
        if (page == 1) {
            // This branch replaces data whether or not sucess is true; AtTabjjrMode sends page 1
            // with a null list when a fresh load fails, and that list is handed to setNewData
            // here.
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
                homeAdapter.loadMoreFail();
            }


        }


        // Runs on every path, so the spinner started by initData, ref or a swipe always stops.
        hideListProgress();
    }

    /**
     * Gives the presenter the current item count, which the model adds to the new page's size to
     * test for the last page.
     */
    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<OtherBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }


    @Override
    public LeaseDropDatasBean getReqData() {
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
     * Called after a successful delete; it shows the spinner itself because no swipe started this
     * reload, then requests page 1.
     */
    public void ref() {
        showListProgress("");

        mainPresent.requestData();
    }
}
