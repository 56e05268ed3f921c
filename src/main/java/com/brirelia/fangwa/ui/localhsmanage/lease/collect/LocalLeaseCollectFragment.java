/*
 * Lists the user's favourited lease listings with pull-to-refresh, paging and removal from
 * favourites. initData creates the presenter and fetches pair data. Only when that request
 * succeeds is the adapter built and attached and the first page requested, so list results that
 * arrive earlier are dropped by addlist. Tapping a row opens the detail page, and a returned
 * result code of 112 reloads the list. Both the back key and the top-bar back button finish the
 * activity with an OK result.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterLeaseCollect;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOldCollect;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;

import java.util.ArrayList;

/**
 * Use the {@link LocalLeaseCollectFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LocalLeaseCollectFragment extends BaseFragment implements LocalLeaseCollectContract.ILeaseHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    /**
     * Stays null until the pair request succeeds; addlist checks for this, while getAdapterSize
     * assumes the adapter exists.
     */
    private HomeAdapterLeaseCollect homeAdapter;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code; the detail page is also started with 112
        // as its request code.
        if ( resultCode==112){
            mainPresent.requestData();
        }
    }

    private PairResultBean mpairResultBean;
    public void initList(final ArrayList<LocalOldHourseBean> list ){
        NetUtil.getInstance().rentstagepair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean = pairResultBean;
                mpairResultBean.init();

                // Built with the list given to initList, which is null when called from initData;
                // rows then arrive through the refresh that reff starts below.
                homeAdapter = new HomeAdapterLeaseCollect( mpairResultBean, R.layout.lease_house_item_collect, list, getThisFragment());
                homeAdapter.setCallBack(new HomeAdapterOldCollect.CallBack() {
                    @Override
                    public void onCancle(final int position, String id) {
                        // The item is captured before the request so its row can be found by
                        // identity once the server answers.
                        final Object item = homeAdapter.getData().get(position);
                        // Only onHandleSuccess is overridden, so the row stays in the list when
                        // the request fails.
                        NetUtil.getInstance().unCollect(getThisFragment(), id, "11", new BaseObserver<BaseBean>() {
                            @Override
                            public void onHandleSuccess(BaseBean baseBean) {
                                // The row is removed only after the server confirms. Its position
                                // is looked up again, since the list may have changed meanwhile.
                                int index = homeAdapter.getData().indexOf(item);
                                if (index >= 0) {
                                    homeAdapter.remove(index);
                                }
                            }
                        });
                    }
                });
                homeAdapter.setOnItemClickListener( LocalLeaseCollectFragment.this);
                // alpha-in load animation
                homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                // Load-more is bound to the recycler, so scrolling to the end calls
                // onLoadMoreRequested.
                homeAdapter.setOnLoadMoreListener(LocalLeaseCollectFragment.this, recyclerview);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerview.setLayoutManager(linearLayoutManager);
                recyclerview.setAdapter(homeAdapter);
                homeAdapter.setEmptyView( R.layout.fragment_empty );
                // The first page is requested only here, after the adapter is attached.
                reff();
            }
        });



    }






    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), LocalLeaseHourseDetailActivity.class);
        // The cast holds because the adapter is only filled with LocalOldHourseBean lists, from
        // addlist.
        LocalOldHourseBean oldHourseBean = (LocalOldHourseBean) adapter.getData().get(position);
        intent.putExtra("data", oldHourseBean );
        startActivityForResultCheckFastClick(intent,112);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the same presenter call as the initial load.
        reff();
    }

    private LocalLeaseCollectPresent mainPresent;


    public static LocalLeaseCollectFragment newInstance() {
        return newInstance(null);
    }

    public static LocalLeaseCollectFragment newInstance(Bundle args) {
        LocalLeaseCollectFragment fragment = new LocalLeaseCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        mainPresent = new LocalLeaseCollectPresent(this);

        initList(null);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_commom;
    }

    @Override
    public void initView(View mainView) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        // The spinner colours come from the app-wide refresh colour.
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) mainView.findViewById(R.id.recyclerview);


        getArguments().getInt("type");
        initTopBar("出租收藏");

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

    }


    /**
     * Returns an OK result with an empty "data" string to the caller before closing.
     */
    public void finishActivity(){
        Intent it = new Intent();
        it.putExtra("data","");
        getActivity().setResult(Activity.RESULT_OK, it);
        getActivity().finish();
    }

    public void addlist(boolean sucess, ArrayList<LocalOldHourseBean> dataList, int page, boolean lastPage) {
        // Until initList has built the adapter, only the refresh spinner is stopped and the data
        // is dropped.
        if (homeAdapter == null) {
            hideListProgress();
            return;
        }
        // Page 1 replaces the data whatever sucess is, then sets the load-more state from
        // lastPage; later pages append only on success.
        if (page == 1) {
            homeAdapter.setNewData(dataList);
            if (lastPage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(dataList);
                if (lastPage) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                // A failed later page marks load-more as failed and leaves the rows already loaded
                // in place.
                homeAdapter.loadMoreFail();
            }
        }
        // The spinner is stopped on every path, whether the page was applied or failed.
        hideListProgress();
    }


    @Override
    public void onBack() {
        finishActivity();
    }

    @Override
    public int getAdapterSize() {
        // Requires the adapter built in initList.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<LocalOldHourseBean> datas, int page, boolean lastPage) {
        addlist(  suc,   datas,   page,  lastPage);
    }

    @Override
    public void showListProgress(String msg) {
        // The message is ignored; progress is shown only as the swipe-refresh spinner.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void reff(){
        // Called after the adapter is built and again on pull-to-refresh; the rows reach addlist
        // through getDatas.
        mainPresent.requestData();
    }
}
