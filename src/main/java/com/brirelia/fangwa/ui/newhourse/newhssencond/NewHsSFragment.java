/*
 * Shows a paged list of new-house items, with the source chosen by the "title" argument. initView
 * binds the refresh layout and the recycler view, which initData then needs when it creates the
 * presenter and an empty adapter and starts the first load. Pull-to-refresh reloads page one, and
 * reaching the end of the list asks for the next page. Results return through getDatas: page 1
 * replaces the adapter data and later pages are appended. When the title equals the megz string,
 * each row gets a swipe button that removes it.
 */
package com.brirelia.fangwa.ui.newhourse.newhssencond;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orhanobut.logger.Logger;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterNew;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

public class NewHsSFragment extends BaseFragment implements NewHsSContract.INewHsSResultView  , BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private HomeAdapterNew homeAdapter;

    SwipeRefreshLayout mSwipeRefreshLayout;
    private SwipeMenuRecyclerView recyclerview;
    private NewHsSPresent mainPresent;

    /**
     * initData calls this with null, so the adapter starts empty and the first page arrives
     * through setNewData. The fragment itself is registered as the load-more listener for
     * recyclerview.
     */
    public void initList(ArrayList<NewHouseBean> list) {
        homeAdapter = new HomeAdapterNew(R.layout.new_house_item, list,getThisFragment());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        // This requires arguments containing a non-null "title", as NewHSsActivity provides. For
        // the megz title, rows get the swipe menu and no empty view is set. For any other title,
        // the fragment_empty layout is shown when the list is empty.
        if (getArguments().getString("title").equals(getString(R.string.megz))) {
            SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                    // 创建删除按钮
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                    deleteItem.setBackgroundColor(Color.RED);
                    deleteItem.setText("  不再关注  ");
                    deleteItem.setTextColor(Color.WHITE);
                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);
                }
            };
            recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
            recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
            recyclerview.setAdapter(homeAdapter);
        }else{
            recyclerview.setAdapter(homeAdapter);
            homeAdapter.setEmptyView(R.layout.fragment_empty);
        }
    }

    /**
     * Closes the open menu and removes the row at the swiped adapter position from the adapter
     * only. No request is sent from this handler.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            homeAdapter.remove(adapterPosition);
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), NewHourseDetailActivity.class);
        // The tapped item is passed as the "data" extra. The cast to NewHouseBean has to match a
        // Serializable or Parcelable putExtra overload for this to compile.
        intent.putExtra("data", (NewHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter adds the current adapter size, which the model uses to decide whether the
        // page it receives is the last one.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }

    public static NewHsSFragment newInstance(Bundle args) {
        NewHsSFragment fragment = new NewHsSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NewHsSFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        Logger.e(getArguments().getString("title"));
        initTopBar(getArguments().getString("title"));
        mainPresent = new NewHsSPresent(this);
        initList(null);
        // The refresh spinner keeps turning until addlist hides it.
        showListProgress("");
        mainPresent.requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newhss;
    }

    @Override
    public void initView(View v) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        recyclerview = (SwipeMenuRecyclerView) v.findViewById(R.id.recyclerview);
        mSwipeRefreshLayout.setOnRefreshListener(this);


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
        // The model reads this as the number of items already loaded. For example, with 30 loaded
        // and a server total of 45, a next page of 15 gives 45 >= 45, so loading ends.
        return homeAdapter.getData().size();
    }

    @Override
    public String getTitle() {
        return getArguments().getString("title");
    }

    public void addlist(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage) {
        // Page 1 covers the first load, a refresh and any first-page error. sucess is not checked
        // here, so on an error the null list is handed to setNewData, and loadMoreComplete runs
        // because lastPage is false.
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (lastPage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            // For pages after the first, a failure only marks load-more as failed and leaves the
            // shown items unchanged.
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
        // The spinner is stopped after every result, whatever the page or outcome.
        hideListProgress();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<NewHouseBean> list, int page, boolean complete) {
        addlist(suc,list,page,complete);
    }

    @Override
    public void showListProgress(String msg) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
