/*
 * Shows a pull-to-refresh, load-more list of key records for one house. initData first fetches a
 * PairResultBean from keyStatusPair; only after that succeeds does it build the adapter and
 * request page one. Pages come back through the presenter into getDatas, which passes them to
 * addlist, where rows are replaced or appended and the load-more state is updated. houstType is
 * taken from the activity intent and sent with every request.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyRecords;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.KeyRecordBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.adapters.DetailKeyAdapter;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import java.util.ArrayList;

public class KeyRecordFragment extends BaseFragment implements KeyRecordContract.KeyRecordView
        , BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView recyclerview;

    private KeyRecordPresent mainPresent;
    private DetailKeyAdapter homeAdapter;
    /**
     * Handed to each DetailKeyAdapter that is built; init() is called on it before the adapter is
     * created.
     */
    private PairResultBean mkeyPairResultBean;

    public void initList(ArrayList<KeyRecordBean> list) {


        // A new adapter replaces any earlier one and starts with a null list; rows arrive later
        // through setNewData or addData. Load-more is bound to recyclerview, so initView must
        // already have found that view.
        homeAdapter = new DetailKeyAdapter(mkeyPairResultBean, R.layout.detail_key_item, list, getThisFragment());
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(KeyRecordFragment.this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        // The empty layout shows whenever the adapter holds no rows.
        homeAdapter.setEmptyView(R.layout.fragment_empty);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter reads the current row count through getAdapterSize, so the mode can tell
        // when the server total is reached.
        mainPresent.requestMoreData(houstType);
    }

    @Override
    public void onRefresh() {
        // Until keyStatusPair answers there is no adapter to fill, so the swipe spinner is stopped
        // and no request is sent.
        if (homeAdapter == null) {
            hideListProgress();
            return;
        }
        mainPresent.requestData(houstType);
    }

    public static KeyRecordFragment newInstance(Bundle args) {
        KeyRecordFragment fragment = new KeyRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }



    public static KeyRecordFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new KeyRecordPresent(this);

        initTopBar("钥匙记录");
        // The adapter needs the pair result, so building the list and requesting the first page
        // wait for this call to succeed; if it fails, neither happens.
        NetUtil.getInstance().keyStatusPair(    getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mkeyPairResultBean=pairResultBean;
                mkeyPairResultBean.init();
                initList(null);

                // The spinner is shown here and cleared by hideListProgress at the end of addlist.
                showListProgress("");
                mainPresent.requestData(houstType);
            }
        });

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });



    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_commom;
    }

    /**
     * Defaults to "10" and is replaced by the activity intent's "houseType" extra when that extra
     * is non-null.
     */
    String houstType="10";
    @Override
    public void initView(View v) {
        if(getActivity().getIntent().getStringExtra("houseType")!=null)
            houstType=getActivity().getIntent().getStringExtra("houseType");
        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = v.findViewById(R.id.recyclerview);


    }
    /**
     * Page 1 replaces all rows on success. Later pages are appended on success; any failure puts
     * load-more into its failed state. isLast ends load-more so the adapter stops asking.
     */
    public void addlist(boolean sucess, ArrayList<KeyRecordBean> list, int page, boolean isLast) {
        if (page == 1 && sucess) {
            homeAdapter.setNewData(list);
            if (isLast)
                homeAdapter.loadMoreEnd();
            else homeAdapter.loadMoreComplete();
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (isLast)
                    homeAdapter.loadMoreEnd();
                else homeAdapter.loadMoreComplete();
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // The spinner is cleared on every outcome, success or failure.
        hideListProgress();
    }



    @Override
    public int getAdapterSize() {
        // Rows already in the adapter; the mode adds the new page's size to this count and
        // compares the sum with the server total.
        return homeAdapter.getData().size();
    }

    @Override
    public String getHouseId() {
        return getArguments().getString("data");
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<KeyRecordBean> data , int pagePosition, boolean isLast) {

        addlist(sucess, data  , pagePosition,isLast);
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
     * Reloads page one with the spinner shown; the answer arrives through getDatas in the same way
     * as a swipe refresh.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData(houstType);
    }
}
