/*
 * Shows a pull-to-refresh, load-more list of KFxqBean rows fed by QFFbxqPresent. initView binds
 * the swipe layout and RecyclerView, then initData builds the presenter and an empty adapter and
 * asks for page 1. Swipes, a 222 result from the detail screen and refMiss also reload page 1,
 * while reaching the end of the list asks for the next page. Every result comes back through
 * getDatas into addlist, which replaces or appends rows, sets the adapter's load-more state and
 * stops the swipe spinner.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tabban;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.KFxqBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterXqkq;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.fbkf.fbDetail.XqDetalActivit;

import java.util.ArrayList;

public class QFFbxqFragment2 extends BaseFragment implements QFFbxqContract.INewHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private HomeAdapterXqkq homeAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private QFFbxqPresent mainPresent;
    private RecyclerView recyclerview;
    private int constellationPosition = 0;

    /**
     * Reloads page 1 without turning the swipe spinner on; addlist still turns it off when the
     * result arrives.
     */
    public void refMiss() {
        mainPresent.requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // homeAdapter stays null until initData has run initList, hence the check; the rebind
        // redraws rows that may have changed while the fragment was hidden.
        if (homeAdapter != null) homeAdapter.notifyDataSetChanged();
    }


    /**
     * Needs recyclerview from initView, because the load-more listener and layout manager attach
     * to it; list may be null, as initData passes, and rows arrive later through addlist.
     */
    public void initList(ArrayList<KFxqBean> list) {
        homeAdapter = new HomeAdapterXqkq(R.layout.xq_item_kq,
                list, getActivity(), false, new ItemEdit() {
            @Override
            public void onDelete(String id) {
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
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(initEmpty(getActivity(), "您暂无抢房数据"));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), XqDetalActivit.class);
        intent.putExtra("QF", true);
        // The detail screen gets the clicked row plus the QF flag, and its result comes back to
        // onActivityResult.
        intent.putExtra("data", (KFxqBean) adapter.getData().get(position));
        startActivityForResult(intent, 444);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 222 reloads page 1; the request code is not checked.
        if (resultCode == 222) {
            onRefresh();
        }
    }

    public static QFFbxqFragment2 newInstance(Bundle args) {
        QFFbxqFragment2 recommendFragment = new QFFbxqFragment2();
        recommendFragment.setArguments(args);
        return recommendFragment;
    }

    public static QFFbxqFragment2 newInstance() {
        return newInstance(null);
    }


    @Override
    public void initData() {
        // The presenter must exist before a swipe, a load-more or the request below reaches it,
        // and initList needs the views found in initView, so this relies on initView having run
        // first.
        mainPresent = new QFFbxqPresent(this);
        initTopBar("看房需求");
        initList(null);
        // The spinner is turned on by hand because this first load is not started by a swipe;
        // addlist turns it off.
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
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = view.findViewById(R.id.recyclerview);

    }


    public void addlist(boolean sucess, ArrayList<KFxqBean> list, int page, boolean lastPage) {
        // Example: a refresh answers 30 rows of 75, so lastPage is false and loadMoreComplete lets
        // the next scroll fire onLoadMoreRequested; a later page that brings the count to 75 ends
        // loading with loadMoreEnd.
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (lastPage) {
                homeAdapter.loadMoreEnd();//全部数据加载完成
            } else {
                homeAdapter.loadMoreComplete();//继续加载
            }
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (lastPage) {
                    homeAdapter.loadMoreEnd();//全部数据加载完成
                } else {
                    homeAdapter.loadMoreComplete();//继续加载
                }
            } else {
                // A failed later page leaves the rows as they are and marks load-more as failed;
                // the model keeps its page, so the next attempt asks for the same page.
                homeAdapter.loadMoreFail();
            }

        }
        // Runs on every path, so both the swipe spinner and the initial one stop once any result
        // arrives.
        hideListProgress();
    }

    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<KFxqBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    @Override
    public DropDatasBean getReqData() {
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
}
