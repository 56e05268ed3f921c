/*
 * Shows the user's collected sale listings in a pull-to-refresh list with load-more paging; each
 * row can be opened or uncollected. Setup runs in order: initView binds the views, then initData
 * creates the presenter, then initList fetches stage pairs, builds the adapter around them and
 * only then asks the presenter for page 1. Presenter results come back through getDatas into
 * addlist, which replaces or appends rows and updates the load-more state. Refresh, load-more and
 * a 112 result from the detail screen all go back through the presenter.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOldCollect;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *   本地房屋管理的二手房
 */
public class LocalOldCollectFragment extends BaseFragment implements LocalOldCollectContract.IOldHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private HomeAdapterOldCollect homeAdapter;
    /**
     * Stage pair result kept for the adapter; init() is called on it once before the adapter
     * receives it.
     */
    private PairResultBean mpairResultBean;
    private List<View> popupViews = new ArrayList<>();
    private LocalOldCollectPresent mainPresent;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The detail screen is opened with request code 112 in onItemClick; only a result code of
        // 112 reloads from page 1, and any other result leaves the list as it is.
        if (resultCode == 112) {
            mainPresent.requestData();
        }
    }


    /**
     * homeAdapter does not exist until the stage pair request succeeds, so it stays null if that
     * request fails, and reff then retries. initData passes null, and the rows arrive from the
     * requestData call at the end of the callback.
     */
    public void initList(ArrayList<LocalOldHourseBean> list) {//  用当前 的这个 List


        NetUtil.getInstance().stagepair(getThisFragment(), new BaseObserver<PairResultBean>() {

            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean = pairResultBean;
                mpairResultBean.init();
                homeAdapter = new HomeAdapterOldCollect(mpairResultBean,
                        R.layout.old_house_item_collect, list, getThisFragment());
                homeAdapter.setCallBack(new HomeAdapterOldCollect.CallBack() {
                    @Override
                    public void onCancle(int position, String houseid) {
                        final Object item = homeAdapter.getData().get(position);
                        NetUtil.getInstance().unCollect(getThisFragment(), houseid, "10", new BaseObserver<BaseBean>() {
                            @Override
                            public void onHandleSuccess(BaseBean baseBean) {
                                // The row is removed only after the server confirms the uncollect;
                                // a failed call leaves the list as it was. Its position is looked
                                // up again, since the list may have changed meanwhile.
                                int index = homeAdapter.getData().indexOf(item);
                                if (index >= 0) {
                                    homeAdapter.remove(index);
                                }
                            }
                        });
                    }
                });

                homeAdapter.setOnItemClickListener(LocalOldCollectFragment.this);
                homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                homeAdapter.setOnLoadMoreListener(LocalOldCollectFragment.this, recyclerview);//加载数据
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

                recyclerview.setLayoutManager(layoutManager);

                recyclerview.setAdapter(homeAdapter);
                homeAdapter.setEmptyView(R.layout.fragment_empty); //空 的  数据

                // 请求网络
                mainPresent.requestData();//初始化是 加载数据
            }
        });


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), LocalOldHourseDetailActivity.class);//页面跳转
        // The clicked bean itself goes to the detail screen under "data"; the cast requires every
        // row to be a LocalOldHourseBean.
        intent.putExtra("data", (LocalOldHourseBean) adapter.getData().get(position));
        startActivityForResultCheckFastClick(intent, 112);
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter passes getAdapterSize() to the model, so the row count at this moment
        // decides whether the next page is the last.
        mainPresent.requestMoreData();
    }

    //刷新
    @Override
    public void onRefresh() {
        reff();
    }

    public static LocalOldCollectFragment newInstance(Bundle bundle) {
        LocalOldCollectFragment fragment = new LocalOldCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LocalOldCollectFragment newInstance() {
        // With a null bundle the fragment gets no arguments, so it has no "data" string.
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new LocalOldCollectPresent(this);
        // The presenter must exist first, because initList's callback calls requestData on it.
        initList(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_commom;
    }

    @Override
    public void initView(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = view.findViewById(R.id.recyclerview);
        initTopBar("出售收藏");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
    }

    public void finishActivity() {
        getActivity().finish();
    }


    /**
     * 给 Adapter 添加信息
     */
    public void addlist(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {//要用来显示的房源


        // Page 1 replaces all rows and resets the load-more state; a later page appends only on
        // success, otherwise the load-more footer is marked failed.
        if (page == 1) {
            homeAdapter.setNewData(list);
            // loadMoreEnd once the server total has been reached, loadMoreComplete while more
            // pages remain.
            if (lastPage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(list);

                if (lastPage) {
                    homeAdapter.loadMoreEnd();

                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // Runs on every outcome, so the refresh spinner stops even when a load fails.
        hideListProgress();

    }


    @Override
    public void onBack() {
        finishActivity();
    }

    @Override
    public int getAdapterSize() {
        // Needs homeAdapter, so it is only valid after the stage pair request has built the
        // adapter; load-more is only registered at that point anyway.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
        addlist(sucess, list, page, lastPage);
    }

    @Override
    public void showListProgress(String msg) {
        // The message is ignored; only the swipe spinner shows progress.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //刷新
    public void reff() {
        if (homeAdapter == null) {
            // The stage pairs never arrived, so fetch them again; the callback then loads the data.
            hideListProgress();
            initList(null);
            return;
        }
        // With the adapter present, a refresh just reloads page 1 through the presenter.
        mainPresent.requestData();
    }


}
