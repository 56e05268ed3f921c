/*
 * Shows one tab of red point entries in a swipeable list with pull to refresh, load more and a
 * swipe-out delete button. initData builds the presenter, sets up the adapter, shows the refresh
 * spinner and asks for page 1. Results come back through getDatas into addlist, which replaces or
 * appends rows and sets the adapter's load-more state. A delete calls the server first, and only
 * on success drops the entry from the red point store and from the list. The type field is read by
 * the adapter and by every request, so it picks the badge names fetched.
 */
package com.brirelia.fangwa.ui.redpoint.redpointtab.tabnew;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.RedPointBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterRedpoint;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

public class TabRedpointFragment extends BaseFragment
        implements TabRedpointContract.INewHSView,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Tab kind, passed to the adapter and to every request so each tab asks for its own badge set.
     */
    int type;

    private TabRedpointPresent mainPresent;
    private SwipeMenuRecyclerView recyclerview;
    private HomeAdapterRedpoint homeAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    private int constellationPosition = 0;


    /**
     * Must run after initView because it uses recyclerview. The list argument is only the
     * adapter's starting data; initData passes null, so rows appear when the first page arrives.
     */
    public void initList(ArrayList<NewHouseBean> list) {
        homeAdapter = new HomeAdapterRedpoint(R.layout.redpoint_item, list, this);

        homeAdapter.setType(type);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Ties load-more to this recycler so that scrolling to the end calls onLoadMoreRequested.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        //设置管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);


        // 创建菜单：
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()); // 各种文字和图标属性设置。
//                    删除
                deleteItem.setBackgroundColor(Color.RED);
                deleteItem.setText("    删    除    ");

                deleteItem.setTextColor(Color.WHITE);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 设置菜单高度。

                rightMenu.addMenuItem(deleteItem); // 添加菜单到右侧。
            }
        };
        recyclerview.setFocusable(false);
        // Every row gets one red delete item on the right; mMenuItemClickListener handles its tap.
        recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerview.setAdapter(homeAdapter);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because addlist fills the adapter only with RedPointBean lists.
        RedPointBean item = (RedPointBean) adapter.getData().get(position);
        RedPointUtil.getInstance().intentToDetail(this.getThisFragment(), item.getCode(), item.getBadges(), item.getEntry());
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter reads the current adapter size to work out whether this page is the last.
        mainPresent.requestMoreData(type);
    }

    @Override
    public void onRefresh() {
        // Reloads page 1; the swipe layout keeps its spinner until addlist hides it.
        mainPresent.requestData(type);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the adapter has not been built yet; otherwise every row is redrawn.
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }

    // 侧滑删除菜单点击监听。
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position；
            RedPointBean newsBean = homeAdapter.getItem(adapterPosition);
            // The row is removed only once the server confirms; nothing in this listener changes
            // the list on error.
            NetUtil.getInstance().badgesRemove(getThisFragment(), "" + (newsBean.getId()), new BaseObserver<BaseBean>() {
                @Override
                public void onHandleSuccess(BaseBean baseBean) {
                    ToastUtil.showToast(getContext(), "删除成功！");
                    // listremove is reused for every delete, so it is cleared to hand
                    // removeRedPoint just this one bean.
                    listremove.clear();
                    listremove.add(newsBean);
                    RedPointUtil.getInstance().removeRedPoint(listremove);
                    // The position is looked up again because the list may have been refreshed or
                    // shifted while the request ran; -1 means the bean is gone and nothing is
                    // removed.
                    int currentPosition = homeAdapter.getData().indexOf(newsBean);
                    if (currentPosition >= 0) {
                        homeAdapter.remove(currentPosition);
                    }
                    refRedPoint(false, true);
                }
            });
        }
    };

    ArrayList<RedPointBean> listremove = new ArrayList<RedPointBean>();


    @Override
    public void initData() {
        // Order matters: the presenter must exist before the first request, and initList needs the
        // views found in initView.
        mainPresent = new TabRedpointPresent(this);
        initList(null);
        showListProgress("");
        mainPresent.requestData(type);
    }

    public static TabRedpointFragment newInstance(Bundle bundle) {
        TabRedpointFragment fragment = new TabRedpointFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TabRedpointFragment newInstance() {

        // Without a bundle the fragment has no arguments, and type stays 0 unless setType is
        // called.
        return newInstance(null);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom_swipe;
    }

    @Override
    public void initView(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);

        recyclerview = view.findViewById(R.id.recyclerview);

    }

    public void addlist(boolean sucee, ArrayList<RedPointBean> list, int page, boolean isfinish) {
        // Page 1 replaces the rows whether or not the request succeeded; after a failed refresh
        // the list from the model is null. With 75 items and 30 per page, page 1 brings 30, and
        // since 30 < 75 loadMoreComplete keeps load-more open. Later pages raise the count to 60,
        // then 75, and 75 >= 75 calls loadMoreEnd.
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (isfinish) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else
            //第一页不需要处理
            if (sucee) {
                homeAdapter.addData(list);
                if (isfinish) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                // A failed later page keeps the current rows and lets the user retry; the model
                // did not advance its page, so the retry asks for the same page.
                homeAdapter.loadMoreFail();
            }
        // Every result ends the spinner shown by initData or by a pull to refresh.
        hideListProgress();
    }


    @Override
    public int getAdapterSize() {
        // Assumes initList has already run; the presenter reads this before each load-more.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean sucee, ArrayList<RedPointBean> list, int page, boolean isfinish) {
        addlist(sucee, list, page, isfinish);

    }

    @Override
    public DropDatasBean getReqData() {
        // No filter for this tab; the model ignores the map it is given.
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

    public void refadapter() {
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }

}
