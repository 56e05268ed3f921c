/*
 * Shows a pull-to-refresh, load-more list of BusinessHouseBean rows fed by QFTabBusPresent2. After
 * initView binds the swipe layout and RecyclerView, initData builds the presenter and an empty
 * adapter and asks for page 1. Swipes, ref and refMiss reload page 1, and reaching the end of the
 * list asks for the next page. Results come back through getDatas into addlist, which updates the
 * rows and the load-more state and stops the spinner.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tabbus;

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
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.business.detail.BusinessHourseDetailActivity;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterBusKq;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import java.util.ArrayList;

public class QFTabBusFragment2 extends BaseFragment implements  QFTabBusContract2.IBusinessHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private HomeAdapterBusKq homeAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
   private QFTabBusPresent2 mainPresent;
    private RecyclerView recyclerview;

    private int constellationPosition = 0;
    @Override
    public void onResume() {
        super.onResume();
        // homeAdapter is null until initData has run initList; the rebind redraws rows that may
        // have changed while the fragment was hidden.
        if(homeAdapter!=null)homeAdapter.notifyDataSetChanged();
    }
    /**
     * Relies on recyclerview from initView; list may be null, as initData passes, and is filled
     * later by addlist.
     */
    public void initList(ArrayList<BusinessHouseBean> list) {
        homeAdapter = new HomeAdapterBusKq(R.layout.business_house_item_kq,
                list, getActivity(), false, new ItemEdit() {
            @Override
            public void onDelete(String id) {
                showDialogProgress("");
            }

            @Override
            public void onClick(int pos) {
            }

            @Override
            public void onClick2(int pos, OldHouseBean oldHouseBean, LeaseHouseBean leaseHouseBean, BusinessHouseBean businessHouseBean, NewHouseBean newHouseBean) {

            }
        });
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this,recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(initEmpty(getActivity(),"您暂无抢房数据"));
    }


 /**
  * Unlike refMiss, this turns the swipe spinner on first; addlist turns it off when page 1 comes
  * back.
  */
 public void ref(){
        showListProgress("");
        mainPresent.requestData();

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), BusinessHourseDetailActivity.class);
        intent.putExtra("QF", true);
        intent.putExtra("data", (BusinessHouseBean) adapter.getData().get(position));
        // Opens the detail screen with the clicked row and the QF flag, going through the base
        // class's fast-click check; nothing is read back when that screen closes.
        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {
       mainPresent.requestMoreData();
    }





    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }

    public static QFTabBusFragment2 newInstance(Bundle args) {
        QFTabBusFragment2 recommendFragment = new QFTabBusFragment2();
        recommendFragment.setArguments(args);
        return recommendFragment;
    }

    public static QFTabBusFragment2 newInstance() {
        return newInstance(null);
    }



    @Override
    public void initData() {
        // Order matters: the presenter must exist before onRefresh, onLoadMoreRequested or the
        // request below reach it, and initList needs the views from initView.
        mainPresent = new QFTabBusPresent2(this);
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
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = view.findViewById(R.id.recyclerview);
    }


    public void addlist(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean lastPage) {
        // Page 1 replaces the list only when the request succeeded, so a failed refresh keeps the
        // rows already shown.
        if (page == 1) {
            if (sucess) homeAdapter.setNewData(list);
            // On a failed page 1, lastPage is false, so loadMoreComplete re-enables load-more over
            // the rows already shown.
            if (lastPage) {
                homeAdapter.loadMoreEnd();//全部数据加载完成
            } else {
                homeAdapter.loadMoreComplete();//继续加载
            }
        } else {
            if (sucess) {
                // Example: with 30 rows shown, the next page adds 30 of 75, so load-more stays
                // open; one more page of 15 reaches 75 and loadMoreEnd stops it.
                homeAdapter.addData(list);
                if (lastPage) {
                    homeAdapter.loadMoreEnd();//全部数据加载完成
                } else {
                    homeAdapter.loadMoreComplete();//继续加载
                }
            } else {
                // The model reports a failed later page as page + 1 with sucess false, which lands
                // here; the rows stay and load-more is marked failed.
                homeAdapter.loadMoreFail();
            }

        }
        // Runs on every path, so any result stops the spinner, whichever call started it.
        hideListProgress();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<BusinessHouseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public BusDropDatasBean getReqData() {
        return null;
    }

    @Override
    public void showListProgress(String tag) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Reloads page 1 without showing the spinner first.
     */
    public void refMiss(){
        mainPresent.requestData();
    }
}
