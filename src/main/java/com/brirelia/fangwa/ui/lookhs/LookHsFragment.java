/*
 * Shows the look-house list with pull-to-refresh and load-more and hands both gestures to
 * LookHsPresent. Results come back through getDatas into addlist. A page-1 result replaces the
 * adapter data; later pages append or mark load-more as failed. The refresh spinner is the only
 * progress indicator: it is shown while data is first requested and hidden after every result.
 * initView must run before initData, because initData uses the swipe layout and the recycler view.
 */
package com.brirelia.fangwa.ui.lookhs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.LookHsBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LookHsFragment extends BaseFragment implements LookHsContract.INewHsSResultView,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private LookHsPresent mainPresent;
    private SwipeMenuRecyclerView recyclerview;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LookHsAdapterNew lookHsAdapterNew;



    /**
     * Builds the adapter and attaches it. The recycler view must already be found by initView,
     * because setOnLoadMoreListener and setAdapter both use it.
     */
    public void initList(ArrayList<NewHouseBean> list) {
        lookHsAdapterNew = new LookHsAdapterNew(R.layout.lookhs_item, list, getActivity());

        lookHsAdapterNew.setOnItemClickListener(this);
        lookHsAdapterNew.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more requests arrive in onLoadMoreRequested, which asks the presenter for the next
        // page.
        lookHsAdapterNew.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(lookHsAdapterNew);


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads page 1 through the presenter.
        mainPresent.requestData();
    }

    public LookHsFragment() {
    }

    public static LookHsFragment newInstance(Bundle args) {
        LookHsFragment timeline_fragment = new LookHsFragment();
        timeline_fragment.setArguments(args);
        return timeline_fragment;
    }

    /**
     * getTitle reads the arguments Bundle, so a fragment from this variant needs arguments set
     * before the presenter requests data.
     */
    public static LookHsFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Sets the fixed top-bar title "看房团". The presenter and adapter must exist before requestData,
     * because LookHsMode answers a refresh synchronously, inside this call, and getDatas uses the
     * adapter.
     */
    @Override
    public void initData() {
        initTopBar("看房团");
        mainPresent = new LookHsPresent(this);
        // The adapter starts with no list, and the first result fills it through setNewData.
        initList(null);
        showListProgress("");

        mainPresent.requestData();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lookhs;
    }

    @Override
    public void initView(View v) {
        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        // The refresh spinner takes its colours from the application.
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        recyclerview = v.findViewById(R.id.recyclerview);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The back control finishes the host activity through onBack.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();

            }
        });


    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public int getAdapterSize() {
        // Counts the items already in the adapter, which the model adds to the next page to decide
        // the end flag.
        return lookHsAdapterNew.getData().size();
    }

    @Override
    public String getTitle() {
        return getArguments().getString("title");
    }

    /**
     * A page-1 result comes from a refresh and replaces the data without checking suc. Any other
     * page appends on success or calls loadMoreFail on failure. Example: page is 1 and load-more
     * fails; the model reports page 2, so the failure path runs, and the user can retry.
     */
    public void addlist(boolean suc, ArrayList<LookHsBean> list, int page, boolean last) {
        if (page == 1) {
            lookHsAdapterNew.setNewData(list);
            // loadMoreEnd stops further load-more requests. loadMoreComplete lets the next scroll
            // to the bottom request again.
            if (last) {
                lookHsAdapterNew.loadMoreEnd();
            } else {
                lookHsAdapterNew.loadMoreComplete();
            }
        } else {
            if (suc) {
                lookHsAdapterNew.addData(list);
                if (last) {
                    lookHsAdapterNew.loadMoreEnd();
                } else {
                    lookHsAdapterNew.loadMoreComplete();
                }
            } else {
                lookHsAdapterNew.loadMoreFail();
            }
        }

        // Runs for every result, so the initial spinner and a pull-to-refresh stop whichever path
        // was taken.
        hideListProgress();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<LookHsBean> list, int page, boolean last) {

        addlist(suc, list, page, last);


    }

    /**
     * The message is ignored; progress is the swipe layout's own spinner.
     */
    @Override
    public void showListProgress(String msg) {

        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Row adapter for LookHsBean items on the lookhs_item layout. It keeps the host activity and,
     * from the second constructor, an ItemEdit.
     */
    public class LookHsAdapterNew extends BaseQuickAdapter<LookHsBean, BaseViewHolder> {
        Activity mActivity;
        ItemEdit edit;

        public LookHsAdapterNew(int layoutResId, List data, Activity acv) {
            super(layoutResId, data);
            mActivity = acv;
        }

        public LookHsAdapterNew(int layoutResId, List data, Activity acv, ItemEdit edit) {
            super(layoutResId, data);
            mActivity = acv;
            this.edit = edit;
        }

        @Override
        protected void convert(BaseViewHolder helper, final LookHsBean item) {
        }

    }
}
