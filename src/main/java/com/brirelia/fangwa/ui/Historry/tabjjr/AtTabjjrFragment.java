/*
 * Shows the tab's OtherBean list in a RecyclerView with pull-to-refresh and load-more. Both
 * gestures go to AtTabjjrPresent, and each page comes back through getDatas into addlist. initView
 * has to run before initData, because initList attaches the adapter and load-more listener to the
 * RecyclerView found there. Refreshes and successful deletes reload from page 1.
 */
package com.brirelia.fangwa.ui.Historry.tabjjr;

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

public class AtTabjjrFragment extends BaseFragment implements AtTabjjrContract.ILeaseHSView,BaseQuickAdapter.OnItemClickListener
        ,SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    private AtTabjjrPresent mainPresent;

    private HomeAdapterJJr homeAdapter;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    public void initList(ArrayList<LeaseHouseBean> data) {
        // The adapter starts with no data, and of its ItemEdit callbacks only delete does
        // anything; the two click hooks are empty.
        homeAdapter = new HomeAdapterJJr(R.layout.jjr_item, data, getActivity(), new ItemEdit() {
            @Override
            public void onClick(int index) {
            }

            @Override
            public void onDelete(String id) {
                // A dialog covers the delete request, and both outcomes hide it so it does not
                // stay open.
                showDialogProgress("");
                NetUtil.getInstance().deleteScRent(getThisFragment(),id,new BaseObserver<BaseBean>(){
                    @Override
                    public void onHandleSuccess(BaseBean oldHouseResultBean) {
                        // After a successful delete the whole list is requested again from page 1
                        // instead of removing the row locally. The model then resets its page, so
                        // later load-more requests continue from there.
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
            public void onClick2(int index, OldHouseBean aa, LeaseHouseBean b, BusinessHouseBean c, NewHouseBean newHouseBean) {
            }
        });
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
    }
    private int constellationPosition = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are read back as OtherBean, the type the model delivers. The same id is sent under
        // both the id and userId extras to JjrHSsActivity.
        OtherBean d= (OtherBean) adapter.getData().get(position);
        Intent i=new Intent(getActivity(), JjrHSsActivity.class);
        i.putExtra("name",d.getName());
        i.putExtra("head",d.getHead());
        i.putExtra("com",d.getCompany());
        i.putExtra("id",d.getId());
        i.putExtra("userId",d.getId());
        startActivityCheckFastClick(i);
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
    public static AtTabjjrFragment newInstance(Bundle args) {
        AtTabjjrFragment fragment = new AtTabjjrFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AtTabjjrFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {

        // The presenter must exist before the first request. The spinner shown here is hidden by
        // addlist when the page-1 reply arrives.
        mainPresent = new AtTabjjrPresent((this));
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


    public void addlist(boolean sucess, ArrayList<OtherBean> list, int page, boolean lastPage) {

        // Page 1 comes from a refresh, and the success flag is not read here, so the incoming list
        // replaces the adapter data either way. A failed refresh arrives with lastPage false, so
        // load-more stays enabled.
        if(page==1){
            homeAdapter.setNewData(list);
            if(lastPage)
                homeAdapter.loadMoreEnd();
            else
                homeAdapter.loadMoreComplete();
        }else{
            // Later pages are appended only on success. On failure, loadMoreFail offers a retry,
            // and since the model has not advanced its page, the retry asks for the same page.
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
        // The model adds this count to the new page's size to decide whether all items have
        // arrived.
        return homeAdapter. getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<OtherBean> list, int page, boolean complete) {
        addlist(suc,list,page,complete);
    }


    @Override
    public LeaseDropDatasBean getReqData() {
        // Returns null; AtTabjjrMode never reads its data argument, so no filter is sent.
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
