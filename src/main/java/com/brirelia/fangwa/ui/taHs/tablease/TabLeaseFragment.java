/*
 * Shows the user's rental listings in a list with pull-to-refresh and load-more. A presenter
 * drives a model, and each paged result comes back through getDatas into addlist. Page 1 replaces
 * the adapter's contents; later pages are appended and set the adapter's load-more state.
 * initData, pull-to-refresh and ref all request page 1. Reaching the list end requests the next
 * page, sized by the adapter's current item count. Tapping a row opens its detail screen.
 */
package com.brirelia.fangwa.ui.taHs.tablease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterLease;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.fabu.LFabuActivity;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class TabLeaseFragment extends BaseFragment implements TabLeaseContract.ILeaseHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private TabLeasePresent mainPresent;
    private HomeAdapterLease homeAdapter;
    private RecyclerView recyclerview;
    TextView t_send;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private int constellationPosition = 0;

    /**
     * Builds a new adapter around data and attaches it with a vertical layout. initData passes
     * null, so the list starts empty. recyclerview must already have been set by initView.
     */
    public void initList(ArrayList<LeaseHouseBean> data) {
        homeAdapter = new HomeAdapterLease(R.layout.lease_house_item, data, getThisFragment());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // Reaching the end of the list now calls onLoadMoreRequested on this fragment.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), LeaseHourseDetailActivity.class);
        // The tapped row's bean is handed to the detail screen under the "data" extra.
        intent.putExtra("data", (LeaseHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent);
    }

    /**
     * Asks for the page after the last one loaded; the reply arrives later through getDatas.
     */
    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();

    }

    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }


    public static TabLeaseFragment newInstance(Bundle arguments) {
        TabLeaseFragment fragment = new TabLeaseFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public static TabLeaseFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Relies on initView having run first, because initList uses recyclerview and showListProgress
     * uses mSwipeRefreshLayout. The presenter must exist before the first requestData.
     */
    @Override
    public void initData() {
        mainPresent = new TabLeasePresent(this);

        initList(null);

        // The spinner shown here is turned off in addlist when the reply arrives, on success or
        // failure.
        showListProgress("");
        mainPresent.requestData();

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom_bottom;
    }

    @Override
    public void initView(View v) {
        t_send = (TextView) v.findViewById(R.id.t_send);
        t_send.setText("发布出租房");
        mSwipeRefreshLayout = ((SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout));
        // The publish button is hidden, but the click handler below is still attached to it.
        t_send.setVisibility(View.GONE);//隐藏发布房源按钮
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
        RxView.clicks(t_send).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // A user who is not logged in goes to the login screen with a false "data"
                        // extra. A logged-in user gets the publish screen, started for a result
                        // with request code 111.
                        if (!UserCenter.getOurInstance().hasLogin()) {
                            Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                            intent.putExtra("data", false);
                            startActivityCheckFastClick(intent);
                        } else {
                            startActivityForResult(new Intent(getActivity(), LFabuActivity.class),111);
                        }
                    }
                });

    }

    /**
     * Applies one model reply. For page 1, the whole list is replaced by data whether or not
     * sucess is true; it then ends loading if last, or readies for more otherwise. Later pages
     * append data only on success, and a failure calls loadMoreFail and leaves the items as they
     * are. For example, a failed load-more arrives as page 2 with null data and takes the
     * loadMoreFail path. The refresh spinner is cleared on every path.
     */
    public void addlist(boolean sucess, ArrayList<LeaseHouseBean> data, int page, boolean last) {
        if (page == 1) {
            homeAdapter.setNewData(data);
            if (last) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(data);
                if (last) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        hideListProgress();

    }

    /**
     * This count is what the model adds to a new page's size and compares with the server total to
     * detect the last page.
     */
    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();//数据总数大小
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<LeaseHouseBean> data, int page, boolean last) {
        addlist(sucess, data, page, last);
    }


    /**
     * Returns null; the model shown here never reads this value.
     */
    @Override
    public LeaseDropDatasBean getReqData() {
        return null;
    }

    @Override
    public void showListProgress(String message) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Reloads page 1 with the spinner shown, for callers outside this fragment.
     */
    public  void ref() {
        showListProgress("");
        mainPresent.requestData();
    }
}
