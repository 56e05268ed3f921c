/*
 * Shows the pending-commission customer list in a swipe-to-refresh RecyclerView, with a commission
 * total above it. initView binds the widgets; initData creates the presenter, builds the adapter
 * and starts the first load. Pull-to-refresh and a return from the detail screen both call reff,
 * which asks the presenter for data. The answer comes back through getDatas and showContent.
 * addlist replaces or appends adapter data, and getAdapterSize reads its size for load-more.
 */
package com.brirelia.fangwa.ui.fenxiao.yongjin.tabdj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterMyKhJy;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.fenxiao.mykhlist.Kxdetail.MyKhDetailActivity;

import java.util.ArrayList;

public class DjFragment extends BaseFragment implements DjContract.IKhHSView,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerview;
    private HomeAdapterMyKhJy homeAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private DjPresent mainPresent;
    TextView content;


    /**
     * Creates a fresh adapter on each call, so calling it again discards the shown items.
     * recyclerview must already be bound by initView, or the layout manager call throws a
     * NullPointerException.
     */
    public void initList(ArrayList<KhHouseBean> list) {
        homeAdapter = new HomeAdapterMyKhJy(R.layout.mykh_house_itemyj, list, getActivity());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        // The empty view tells the user there is no commission yet and suggests recommending
        // customers.
        homeAdapter.setEmptyView(initEmpty(getActivity(), "您还没佣金\n赶紧去推荐客户吧"));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MyKhDetailActivity.class);
        // Sends the tapped item to the detail screen under the key data. The cast needs every
        // adapter item to be a KhHouseBean.
        intent.putExtra("data", (KhHouseBean) adapter.getData().get(position));
        startActivityForResult(intent, 12342);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        reff();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared, so the detail screen finishing with 12342 reloads the
        // list.
        if (resultCode == 12342) {
            reff();
        }
    }

    public static DjFragment newInstance(Bundle args) {
        DjFragment DjFragment = new DjFragment();
        DjFragment.setArguments(args);
        return DjFragment;
    }

    public static DjFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter must exist before reff runs, and homeAdapter must exist before the answer
        // reaches addlist.
        mainPresent = new DjPresent(this);
        initList(null);
        reff();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom_yj;
    }

    @Override
    public void initView(View v) {
        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = v.findViewById(R.id.recyclerview);
        content = v.findViewById(R.id.content);

    }


    /**
     * Page 1 replaces the list. Later pages append on success or mark load-more as failed.
     * Example: a model success arrives with p = 1 and lastPage = true, so the list is replaced and
     * load-more ended. A model error arrives with p = 1, a null list and lastPage = false, so
     * setNewData gets null and load-more is marked complete.
     */
    public void addlist(boolean sucess, ArrayList<KhHouseBean> list, int p, boolean lastPage) {
        if (p == 1) {
            homeAdapter.setNewData(list);
            if (lastPage) homeAdapter.loadMoreEnd();
            else homeAdapter.loadMoreComplete();
        } else {
            if (!sucess) {
                homeAdapter.loadMoreFail();
            } else {
                homeAdapter.addData(list);
                if (lastPage) homeAdapter.loadMoreEnd();
                else homeAdapter.loadMoreComplete();
            }
        }
        // Stops the spinner on every branch, after success and failure alike.
        hideListProgress();
    }

    /**
     * 顶部佣金合计文字
     *
     * @param contents
     */
    @Override
    public void showContent(String contents) {
        content.setText(contents);
    }

    @Override
    public String getSearchText() {
        return "";
    }

    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<KhHouseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    @Override
    public KhDropDatasBean getReqData() {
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


    public void reff() {
        mainPresent.requestData();
    }

}
