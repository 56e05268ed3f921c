/*
 * Shows a house's contact change records in a pull-to-refresh list that loads more rows on scroll.
 * initView binds the views and picks the house type; initData builds the presenter and adapter and
 * starts the first load. Pull-to-refresh and load-more both go through the presenter, whose
 * results come back through getDatas into addlist. Because addlist works on homeAdapter, the
 * adapter is created in initData before the first request is sent.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.contactrecords;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.ContactRecordBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.ContactAdapter;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import java.util.ArrayList;

public class ContactRecordFragment extends BaseFragment implements ContactRecordContract.ContactRecordView, BaseQuickAdapter.OnItemClickListener
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private ContactRecordPresent mainPresent;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private ContactAdapter homeAdapter;

    /**
     * House type sent with every request; initView replaces it with the activity's "houseType"
     * extra when that extra is present.
     */
    String houstType = "10";

    /**
     * Creates a fresh adapter over the given list (null here) and attaches it with a vertical
     * linear layout; load-more is bound to recyclerview, so initView must have set that field
     * first.
     */
    public void initList(ArrayList<ContactRecordBean> list) {
        homeAdapter = new ContactAdapter(R.layout.contract_record_item, list,getActivity());
        homeAdapter.setOnItemClickListener(this);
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
        // Asks for the next page; the presenter supplies the house id and the current row count.
        mainPresent.requestMoreData(houstType);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts the list from page 1.
        mainPresent.requestData(houstType);
    }

    public static ContactRecordFragment newInstance(Bundle args) {
        ContactRecordFragment fragment = new ContactRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ContactRecordFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new ContactRecordPresent(this);
        initList(null);
        initTopBar("联系人更改记录");
        initList(null);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Shows the refresh spinner, which uses the layout bound in initView, before the first
        // page-1 request.
        showListProgress("");
        mainPresent.requestData(houstType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_commom;
    }

    @Override
    public void initView(View v) {
        // The type is read from the activity's intent rather than the fragment arguments, while
        // the house id comes from the arguments.
        if(getActivity().getIntent().getStringExtra("houseType")!=null){
            houstType=getActivity().getIntent().getStringExtra("houseType");
        }
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
    }

    /**
     * Page 1 replaces the whole list, a successful later page is appended, and a failed later page
     * marks load-more as failed; for example, a page-2 failure reported as page 2 reaches
     * loadMoreFail. lastPage chooses between loadMoreEnd and loadMoreComplete, and the spinner is
     * hidden in every case.
     */
    public void addlist(boolean sucess, ArrayList<ContactRecordBean> list, int page, boolean lastPage) {
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (lastPage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        }else if (sucess) {
            homeAdapter.addData(list);
            if (lastPage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            homeAdapter.loadMoreFail();
        }
        hideListProgress();
    }

    @Override
    public int getAdapterSize() {
        // Reads homeAdapter from initList; the model uses this count of loaded rows in its
        // last-page test.
        return  homeAdapter.getData().size();
    }

    @Override
    public String getHouseId() {
        // The house id comes from the "data" argument that the activity copied from its intent.
        return getArguments().getString("data");
    }

    @Override
    public void getDatas(boolean suc, ArrayList<ContactRecordBean> list, int page, boolean complete) {
        addlist(suc,list,page,complete);
    }

    @Override
    public void showListProgress(String msg) {
        // The swipe layout's spinner serves as the list progress indicator; msg is not shown.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Reloads from page 1 with the spinner shown, the same way initData starts.
     */
    public void ref(){
        showListProgress("");
        mainPresent.requestData(houstType);
    }




}
