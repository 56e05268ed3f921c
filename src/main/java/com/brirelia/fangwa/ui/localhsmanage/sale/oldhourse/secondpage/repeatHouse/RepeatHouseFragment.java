/*
 * Shows the houses matching a list of owner phone numbers, with pull-to-refresh and paged
 * load-more, and ends the activity with a result code from either of its two buttons. Setup runs
 * in two steps: initData creates the presenter, then initList fetches the upgrade pairing and,
 * only when that succeeds, builds the adapter and asks for page 1. Every page result comes back
 * through getDatas into addlist, which replaces the rows, appends them or marks a load-more
 * failure. The swipe spinner doubles as the progress indicator.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.repeatHouse;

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
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOldLocalRepeat;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 展示该业主名下的房源
 */
public class RepeatHouseFragment extends BaseFragment implements RepeatHouseContract.IOldHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    //列表
    private RecyclerView recyclerview;
    //adapter
    private HomeAdapterOldLocalRepeat homeAdapter;
    //升级列表
    private PairResultBean mpairResultBean;
    //p 层
    private RepeatHousePresent mainPresent;
    //刷新窗口
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView t_done;
    private TextView t_commit;
    /**
     * Sent unchanged with every page request. initView replaces it with the activity intent's
     * "phones" extra, which leaves it null if that extra is absent.
     */
    private ArrayList<String> phones=new ArrayList<>();


    /**
     * init pairResultBean
     */

    public void initList(final ArrayList<LocalOldHourseBean> data) {
        // The adapter cannot be built until the pairing result arrives, so the first data request
        // waits for it. If this call never succeeds, no adapter exists and addlist drops every
        // result.
        NetUtil.getInstance().stagepair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean PairResultBean) {
                //设置升级列表
                mpairResultBean = PairResultBean;
                mpairResultBean.init();
                //新建Adapter
                homeAdapter = new HomeAdapterOldLocalRepeat(mpairResultBean, R.layout.old_house_item_local_repeat, data, getActivity());
                //注册监听事件
                homeAdapter.setOnItemClickListener(RepeatHouseFragment.this);
                homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                // Load-more is bound only once the adapter exists, so onLoadMoreRequested cannot
                // fire before getAdapterSize has an adapter to read.
                homeAdapter.setOnLoadMoreListener(RepeatHouseFragment.this, recyclerview);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerview.setLayoutManager(linearLayoutManager);
                recyclerview.setAdapter(homeAdapter);
                //设置空白布局
                homeAdapter.setEmptyView(R.layout.fragment_empty);
                showListProgress("");
                //获取数据
                mainPresent.requestData(phones);

            }
        });
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
        final LocalOldHourseBean auditHsBean = (LocalOldHourseBean) adapter.getData().get(position);
        //构建入参
        LocalOldHourseBean localOldHourseBean = new LocalOldHourseBean();
        // Only the id is copied into a fresh bean, so the detail screen receives the id alone and
        // none of the row's other fields.
        localOldHourseBean.setId(auditHsBean.getId());
        Intent intent = new Intent(getActivity(), LocalOldHourseDetailActivity.class);
        intent.putExtra("data", localOldHourseBean);
        startActivityCheckFastClick(intent);

    }

    /**
     * Asks for the page after the last one loaded. The model keeps the page counter, and the
     * adapter size decides completeness.
     */
    @Override
    public void onLoadMoreRequested() {
        //获取新数据
        mainPresent.requestMoreData(phones);
    }

    @Override
    public void onRefresh() {
        // Reloads page 1, whose result replaces the list instead of appending to it.
        mainPresent.requestData(phones);
    }

    //入参构建
    public static RepeatHouseFragment newInstance(Bundle bundle) {
        RepeatHouseFragment fragment = new RepeatHouseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static RepeatHouseFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        //创建P
        mainPresent = new RepeatHousePresent(this);
        //创建Adapter
        initList(null);
    }

    /**
     * Gives the model the count of rows already held, which it adds to the next page's size before
     * testing against the server total.
     */
    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_repeat_local;
    }

    @Override
    public void initView(View rootView) {
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = rootView.findViewById(R.id.recyclerview);
        t_done=rootView.findViewById(R.id.t_done);
        t_commit=rootView.findViewById(R.id.t_commit);
        RxView.clicks(t_done).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent=new Intent();
                // The codes 2001 here and 2002 for t_commit let the caller tell the two buttons
                // apart after the activity closes.
                getActivity().setResult(2001,intent);
                getActivity().finish();
            }
        });

        RxView.clicks(t_commit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent=new Intent();
                getActivity().setResult(2002,intent);
                getActivity().finish();
            }
        });
        phones= (ArrayList<String>) getActivity().getIntent().getSerializableExtra("phones");
        initTopBar("该业主名下房源");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepeatHouseFragment.this.onBack();
            }
        });

    }

    public void finishActivity() {
        getActivity().finish();
    }

    public void addlist(boolean sucess, ArrayList<LocalOldHourseBean> newMoreData, int page, boolean complete) {
        // Results can arrive before initList has built the adapter, for example from a
        // pull-to-refresh. They are discarded and only the spinner is stopped.
        if (homeAdapter == null) {
            hideListProgress();
            return;
        }
        // A page-1 result replaces the rows even when sucess is false. Later pages are appended
        // only on success; otherwise loadMoreFail is called and the shown rows stay.
        if (page == 1) {
            homeAdapter.setNewData(newMoreData);
            if (complete) {
                // loadMoreEnd stops further load-more calls once complete, while loadMoreComplete
                // re-arms load-more for the next page.
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }

        } else {
            if (sucess) {
                homeAdapter.addData(newMoreData);
                if (complete) {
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

    @Override
    public void onBack() {
        finishActivity();
    }


    @Override
    public void getDatas(boolean sucess, ArrayList<LocalOldHourseBean> newMoreData, int page, boolean complete) {
        addlist(sucess, newMoreData, page, complete);
    }

    @Override
    public void showListProgress(String title) {
        // The title is ignored; the swipe spinner serves as the list progress indicator.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);

    }
}
