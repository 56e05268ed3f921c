/*
 * Shows the lease houses tied to a set of owner phone numbers in a swipe-refresh list with paging.
 * The numbers come from the host activity's "phones" extra. initData creates the presenter and
 * calls initList, which fetches pair data, builds the adapter from it and only then asks the
 * presenter for page one. Pages come back through getDatas into addlist. Refresh and load more
 * repeat the presenter calls with the same phones. Two buttons close the activity with result code
 * 2001 or 2002.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.repeatLeaseHouse;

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
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterLeaseRepeat;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class RepeatLeaseHouseFragment extends BaseFragment implements RepeatLeaseHouseContract.IOldHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private HomeAdapterLeaseRepeat homeAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private RepeatLeaseHousePresent mainPresent;
    private TextView t_commit;
    private TextView t_done;

    /**
     * Pair data from stagepair, handed to the adapter; it is only set once that call succeeds.
     */
    private PairResultBean mpairResultBean;
    /**
     * initView replaces this with the intent's "phones" extra, which is null when the extra is
     * absent.
     */
    private ArrayList<String> phones=new ArrayList<>();

    /**
     * The adapter is built only inside the stagepair success handler. Until that call succeeds,
     * homeAdapter stays null and no data request is sent. The list argument becomes the adapter's
     * initial data.
     */
    public void initList( ArrayList<LocalOldHourseBean> list) {


        NetUtil.getInstance().stagepair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean=pairResultBean;
                mpairResultBean.init();
                homeAdapter = new HomeAdapterLeaseRepeat(mpairResultBean,R.layout.lease_house_item_local_repeat, list, getActivity());
                homeAdapter.setOnItemClickListener(RepeatLeaseHouseFragment.this);
                homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                // Binds load more to recyclerview, which initView assigns.
                homeAdapter.setOnLoadMoreListener(RepeatLeaseHouseFragment.this, recyclerview);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerview.setLayoutManager(linearLayoutManager);
                recyclerview.setAdapter(homeAdapter);
                homeAdapter.setEmptyView(R.layout.fragment_empty);
                // addlist clears this spinner when the first page arrives.
                showListProgress("");
                mainPresent.requestData(phones);
            }
        });

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the id is copied into a fresh bean, so the detail screen receives nothing but the
        // id.
        LocalOldHourseBean auditHsBean = (LocalOldHourseBean) adapter.getData().get(position);
        LocalOldHourseBean houseNewListItem=new LocalOldHourseBean();
        houseNewListItem.setId(auditHsBean.getId());
        Intent intent = new Intent(getActivity(), LocalLeaseHourseDetailActivity.class);

        intent.putExtra("data", houseNewListItem);

        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // The fragment passes only the phones; it keeps no page number, so the next page is chosen
        // outside this class.
        mainPresent.requestMoreData(phones);
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData(phones);
    }


    public RepeatLeaseHouseFragment() {
        // Required empty public constructor
    }

    public static RepeatLeaseHouseFragment newInstance(Bundle args) {
        RepeatLeaseHouseFragment fragment = new RepeatLeaseHouseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static RepeatLeaseHouseFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new RepeatLeaseHousePresent(this);
        // No initial rows are given; they appear once page one reaches addlist.
        initList(null);
    }

    @Override
    public int getAdapterSize() {
        // Reads homeAdapter, so it is only valid after initList's stagepair call has succeeded.
        return homeAdapter.getData().size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_repeat_local;
    }

    @Override
    public void initView(View v) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
        t_done = (TextView) v.findViewById(R.id.t_done);
        t_commit = (TextView) v.findViewById(R.id.t_commit);

        RxView.clicks(t_done)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent();
                        // Closes with code 2001 and an empty intent; the caller tells this button
                        // from t_commit by the code alone.
                        getActivity().setResult(2001, intent); //返回的数据就不具体封装对象了，
                        getActivity().finish();
                    }
                });
        RxView.clicks(t_commit)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent();
                        // Same as t_done but with code 2002.
                        getActivity().setResult(2002, intent); //返回的数据就不具体封装对象了，
                        getActivity().finish();

                    }
                });

        phones=(ArrayList<String>) getActivity().getIntent().getSerializableExtra("phones");
        initTopBar("该业主名下房源");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }


    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * If the adapter does not exist yet, the result is dropped and only the spinner is cleared.
     * Page 1 replaces the list whatever sucess says. Later pages append on success or mark load
     * more as failed. Example: page 3 with sucess true and lastPage true appends the rows and ends
     * paging.
     */
    public void addlist(boolean sucess, ArrayList<LocalOldHourseBean> data, int page, boolean lastPage) {
        if (homeAdapter == null) {
            hideListProgress();
            return;
        }
        if (page == 1) {
            homeAdapter.setNewData(data);
            if (lastPage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(data);
                if (lastPage) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // The spinner is cleared on every path here, and the early return above clears it too.
        hideListProgress();
    }

    @Override
    public void onBack() {
        finishActivity();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<LocalOldHourseBean> list, int page, boolean complete) {
        this.addlist(suc, list, page, complete);
    }

    @Override
    public void showListProgress(String msg) {
        // msg is ignored; the swipe-refresh spinner is the only progress shown.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
