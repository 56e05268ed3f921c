/*
 * Shows the user's LeaseHouseBean list with pull-to-refresh and load-more, sending both gestures
 * to AtTabLeasePresent and taking each page back through getDatas into addlist. initView has to
 * run before initData, since initList attaches the adapter and load-more listener to the
 * RecyclerView found there. A page numbered 1 replaces the list; a later page is appended on
 * success or marked failed so the user can retry.
 */
package com.brirelia.fangwa.ui.Historry.tablease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterLease;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;

import java.util.ArrayList;

public class AtTabLeaseFragment extends BaseFragment implements AtTabLeaseContract.ILeaseHSView,BaseQuickAdapter.OnItemClickListener
        ,SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    private AtTabLeasePresent mainPresent;

    private HomeAdapterLease homeAdapter;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    public void initList(ArrayList<LeaseHouseBean> data) {
        homeAdapter = new HomeAdapterLease(R.layout.lease_house_item, data, getThisFragment());

        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);


        // An empty layout is set, so fragment_empty shows when the adapter holds no items.
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }
    private int constellationPosition = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent =new Intent(getActivity(),LeaseHourseDetailActivity.class);
        // The tapped LeaseHouseBean goes to the detail screen as the data extra. For putExtra to
        // accept it, the bean must be Serializable or Parcelable.
        intent.putExtra("data",(LeaseHouseBean)adapter.getData().get(position));
        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent . requestMoreData();

    }

    @Override
    public void onRefresh() {
        mainPresent . requestData();
    }
    //如需其他参数，自行在此添加即可拓展
    public static AtTabLeaseFragment newInstance(Bundle args) {
        AtTabLeaseFragment fragment = new AtTabLeaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AtTabLeaseFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {

        // The presenter is created before the first request, and the refresh spinner shown here is
        // hidden by addlist once page 1 arrives.
        mainPresent = new AtTabLeasePresent((this));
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
        recyclerview=v.findViewById(R.id.recyclerview);
    }


    public void addlist(boolean sucess,ArrayList<LeaseHouseBean> list,int page,boolean lastPage) {

        // The success flag is not read for page 1: the incoming list replaces the data whether or
        // not the request succeeded.
        if(page==1){
            homeAdapter.setNewData(list);
            if(lastPage)
                homeAdapter.loadMoreEnd();
            else
                homeAdapter.loadMoreComplete();
        }else{
            // On failure the model has not advanced its page, so the retry that loadMoreFail
            // offers asks for the same page again.
            if(sucess){
                homeAdapter.addData(list);
                if(lastPage)
                    homeAdapter.loadMoreEnd();
                else
                    homeAdapter.loadMoreComplete();
            }else{
                homeAdapter.loadMoreFail();
            }

        }






        hideListProgress();
    }

    @Override
    public int getAdapterSize() {
        // The model adds this item count to the new page's size to detect the last page.
        return homeAdapter. getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<LeaseHouseBean> list, int page, boolean complete) {

        addlist(suc,list,page,complete);
    }


    @Override
    public LeaseDropDatasBean getReqData() {
        // Returns null; AtTabLeaseMode never reads its data argument.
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

    public void ref() {
        showListProgress("");
        mainPresent.requestData();
    }
}
