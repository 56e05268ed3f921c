/*
 * Shows a pull-to-refresh, load-more list of call records for one house. initView looks up the
 * swipe layout and list and picks houseType; initData then builds the presenter, the adapter and
 * the top bar and requests the first page. Pull-to-refresh and reaching the list end call into the
 * presenter, whose answers arrive in getDatas. Page 1 replaces the adapter's rows and later pages
 * are appended, with the swipe spinner serving as the progress indicator. initList and
 * showListProgress use views found in initView, so initView has to run first.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.callprogress;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.CallProcessRecordBean;
import com.brirelia.fangwa.bean.KeyRecordBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.DetailCallProcessAdapter;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import java.util.ArrayList;

public class CallProcessRecordFragment extends BaseFragment implements CallProcessRecordContract.ProcessRecordView,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private DetailCallProcessAdapter homeAdapter;
    private CallProcessRecordPresent mainPresent;
    /**
     * Default house type sent with every request unless the host intent supplies a "houseType"
     * extra.
     */
    String houseType = "10";

    public void initList(ArrayList<KeyRecordBean> datas) {
        // The adapter starts with no rows; all data arrives later through addlist.
        homeAdapter = new DetailCallProcessAdapter(R.layout.detail_call_item, null,getThisFragment());

        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        homeAdapter.setOnLoadMoreListener(this,recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(homeAdapter);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter reads the current row count and house id from this view to build the
        // next-page request.
        mainPresent.requestMoreData(houseType);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1, and that page replaces the rows instead of being
        // appended.
        mainPresent.requestData(houseType);
    }

    public static CallProcessRecordFragment newInstance(Bundle extra) {
        CallProcessRecordFragment fragment = new CallProcessRecordFragment();
        fragment.setArguments(extra);
        return fragment;
    }

    public static CallProcessRecordFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter has to exist before initList runs, because the refresh and load-more
        // callbacks wired there call into it.
        mainPresent = new CallProcessRecordPresent(this);
        initTopBar("通话记录");
        initList(null);
        showListProgress("");
        mainPresent.requestData(houseType);
        // The back control closes the hosting activity instead of popping the fragment.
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

    @Override
    public void initView(View view) {
        // This value is read from the activity's intent, not from the fragment arguments, so it
        // only applies when the host activity was launched with that extra.
        if(getActivity().getIntent().getStringExtra("houseType")!=null){
            houseType = getActivity().getIntent().getStringExtra("houseType");
        }
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
    }

    /**
     * Page 1 is handled as a reload whatever the success flag, so the rows are cleared and
     * replaced. For later pages, success appends the rows, while failure marks load-more as failed
     * and keeps the existing rows. For example, page 2 with lastPage true appends its rows and
     * calls loadMoreEnd, which stops further load-more requests.
     */
    public void addlist(boolean sucess, ArrayList<CallProcessRecordBean> datas, int page, boolean lastPage) {
        if (page == 1){
            homeAdapter.release();
            homeAdapter.setNewData(datas);
            if (lastPage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess){

                homeAdapter.addData(datas);

                if (lastPage) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // Runs for every outcome, so the spinner started by showListProgress or by a pull always
        // stops.
        hideListProgress();
    }

    @Override
    public int getAdapterSize() {
        // Sent to the model so it can tell whether the rows shown plus the fetched page reach the
        // server total.
        return homeAdapter.getData().size();
    }

    @Override
    public String getHouseId() {
        // The house id is the "data" string that the hosting activity put into the arguments.
        return getArguments().getString("data");
    }

    @Override
    public void getDatas(boolean suc, ArrayList<CallProcessRecordBean> datas, int page, boolean lastPage) {
        addlist(suc,datas,page,lastPage);
    }

    @Override
    public void showListProgress(String text) {
        // The text argument is ignored; progress is shown only as the swipe-refresh spinner.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Public entry point that reloads from page 1 with the spinner shown.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData(houseType);
    }
    @Override
    public void onPause() {
        super.onPause();
        if(homeAdapter!=null){
            homeAdapter.release();
        }
    }

}
