/*
 * Shows a refreshable, paged list of rental listings filtered by a search field and a four-tab
 * drop-down menu. Setup runs in two stages: initData creates the presenters and requests the menu
 * contents, and only when getMenuS delivers them are the tab views built and the first query
 * started through reff. Each query rebuilds its filters from the current tab views and search text
 * via getReqData. Results return through getDatas into addlist, which replaces or extends the
 * adapter data. Pull-to-refresh, menu confirmations and searches from the activity's overlay all
 * lead into reff.
 */
package com.brirelia.fangwa.ui.leasehourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterLease;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuPresent;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.leasehourse.dropmenu.LeaseHsTabCityView;
import com.brirelia.fangwa.ui.leasehourse.dropmenu.LeaseHsTabMoreView;
import com.brirelia.fangwa.ui.leasehourse.dropmenu.LeaseHsTabPriceView;
import com.brirelia.fangwa.ui.leasehourse.dropmenu.LeaseHsTabTypeView;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LeaseHSFragment extends BaseFragment implements LeaseHSContract.ILeaseHSView,BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        DropMenuContract.IDropMenuView {
    private RecyclerView recyclerview;
    private HomeAdapterLease homeAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MyDropDownMenu dropDownMenu;
    private List<View> popupViews = new ArrayList<>();

    /**
     * Built in initMenuView once the menus arrive; until then they stay null and the presenter
     * leaves the matching filters at their defaults.
     */
    LeaseHsTabCityView tabCityView;
    LeaseHsTabPriceView tabPriceView;
    LeaseHsTabTypeView tabTypeView;
    LeaseHsTabMoreView tabMoreView;
    /**
     * List layout inflated separately and handed to the drop-down menu as its content, so the
     * refresh layout and recycler live inside the menu view.
     */
    View contentView;
    private TextView et_search;
    /**
     * Created in initData; every listing request goes through it.
     */
    private LeaseHSPresent mainPresent;
    private int constellationPosition = 0;
    DropMenuPresent dropMenuPresent;
    private ImageView img_back;

    /**
     * Called once from initData with null data, so the list starts with no items and shows the
     * empty layout until the first page arrives. recyclerview must already be bound by initView.
     */
    public void initList(ArrayList<LeaseHouseBean> list) {
        //第一步向RecyclerView 添加适配器
        homeAdapter = new HomeAdapterLease(R.layout.lease_house_item, list, getThisFragment(), true);
        //第二步 将自定义监听器添加进来
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Scrolling near the end of the recycler triggers onLoadMoreRequested.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);

        //第三步 为RecyclerView 添加一个Manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        //第四步 把适配器添加进RecyclerView 中
        recyclerview.setAdapter(homeAdapter);
        //添加空视图

        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), LeaseHourseDetailActivity.class);
        // The tapped listing is passed whole as the "data" extra to the detail screen.
        intent.putExtra("data", (LeaseHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the model's current one, passing the number of items already
        // loaded.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with the current filters.
        reff();
    }


    public static LeaseHSFragment newInstance(Bundle args) {
        LeaseHSFragment fragment = new LeaseHSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LeaseHSFragment newInstance() {
        return newInstance(null);
    }


    @Override
    public void initData() {
        // Requires initView to have run, since initList and the search field use the views it
        // binds.
        mainPresent = new LeaseHSPresent(this);
        dropMenuPresent = new DropMenuPresent(this);
        initList(null);
        et_search.setText(getArguments().getString("data"));
        // No listing data is requested here; the first query starts when the menu callback
        // getMenuS runs.
        dropMenuPresent.requestMenu(DropMenuContract.MENU_LEASE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_hs;
    }

    @Override
    public void initView(View v) {
        dropDownMenu = ((MyDropDownMenu) v.findViewById(R.id.dropDownMenu));
        // Inflated with no parent so getMenuS can place it inside the drop-down menu.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_lease, null, false);
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);

        dropDownMenu.setDropDownMenuCallBack(new MyDropDownMenu.DropDownMenuCallBack() {
            @Override
            public void onCloseMenu() {
            }
        });
        // Refresh spinner colours come from the application instance.
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        //第一步设置下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        et_search = (TextView) v.findViewById(R.id.et_search);
        img_back = (ImageView) v.findViewById(R.id.img_back);
        // Taps on the back icon take the same onBack path as the system back key.
        RxView.clicks(img_back)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onBack();
                    }
                });
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a menu is open, a tap on the search field only closes it. Otherwise the
                // event (action 3, what 0, current text) asks the activity to open the search
                // overlay.
                if (dropDownMenu.isShowing()) {
                    dropDownMenu.closeMenu();
                } else {
                    sendMsgToActivity(new FragmentEvent(3, 0, et_search.getText().toString()));

                }
            }
        });
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));

    }


    /**
     * Returns the current search text to the caller as the "data" result with RESULT_OK, then
     * finishes.
     */
    public void finishActivity() {
        Intent it = new Intent();
        it.putExtra("data", et_search.getText().toString());
        getActivity().setResult(Activity.RESULT_OK, it);
        getActivity().finish();
    }


    public void addlist(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
        // Page 1 replaces the whole list, even on failure when the list is null. Later pages are
        // appended on success; on failure load-more is marked as failed.
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (lastPage) {
                // loadMoreEnd stops further load-more calls; loadMoreComplete allows the next one.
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
        // The refresh spinner is hidden in every case, failures included.
        hideListProgress();

    }


    /**
     * Shared by every tab's confirm action: queries with the new selections, then closes the menu.
     */
    private void onSerch() {
        search(et_search.getText().toString());
        dropDownMenu.closeMenu();
    }

    @Override
    public void getMenuS(int menuType, List<String> titles, ArrayList<CityMenuParentItem> citys, ArrayList<PriceMenuParentItem> prices, ArrayList<TypeMenuParentItem> types,
                         ArrayList<MoreMenuParentItem> mores) {
        // The tab views are rebuilt each time menus arrive and installed around the shared content
        // view. reff then issues the first query, now that the filter views exist.
        List<View> views = initMenuView(citys, prices, types, mores);
        dropDownMenu.setDropDownMenu(titles, views, contentView);
        reff();
    }



    @Override
    public void onBack() {
        // Back first closes an open menu; only when none is open does it finish with the search
        // text as result.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            finishActivity();
        }
    }

    @Override
    public String getSearchText() {
        return et_search.getText().toString();
    }

    @Override
    public int getAdapterSize() {
        // Counts items from every page loaded so far.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
        addlist(sucess, list, page, lastPage);
    }


    /**
     * Returns the views in the order city, price, type, more. Only onOk starts a query; the
     * onReset handlers here do nothing.
     */
    private List<View> initMenuView(final ArrayList<CityMenuParentItem> citys,final ArrayList<PriceMenuParentItem> prices,final ArrayList<TypeMenuParentItem> types,final ArrayList<MoreMenuParentItem> mores) {
        List<View> viewlist = new ArrayList<>();
        tabCityView = new LeaseHsTabCityView(getActivity());
        tabCityView.initDatas(citys, new TabCityView.ActionCallBack() {
            @Override
            public void onReset() {

            }

            @Override
            public void onOk() {
                onSerch();
            }
        });

        viewlist.add(tabCityView);

        tabPriceView = new LeaseHsTabPriceView(getActivity());
        tabPriceView.initDatas(prices, new TabPriceView.ActionCallBack() {


            @Override
            public void onOk() {
                onSerch();
            }
        });

        viewlist.add(tabPriceView);

        tabTypeView = new LeaseHsTabTypeView(getActivity());
        tabTypeView.initDatas(types, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }
        });

        viewlist.add(tabTypeView);
        tabMoreView = new LeaseHsTabMoreView(getActivity());
        tabMoreView.initDatas(mores, new TabMoreView.ActionCallBack() {
            @Override
            public void onReset() {

            }

            @Override
            public void onOk() {
                onSerch();
            }
        });
        viewlist.add(tabMoreView);

        return viewlist;
    }

    @Override
    public LeaseDropDatasBean getReqData() {
        // Builds a new request object from the current search text and tab selections on each
        // call, so every query reflects the latest state.
        return mainPresent.getDataFromView(getSearchText(), tabCityView, tabPriceView, tabTypeView, tabMoreView);
    }

    @Override
    public void showListProgress(String msg) {
        // Progress is shown only by the swipe layout's spinner; msg is not used.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void search(String content) {
        // The list is emptied and the spinner shown while the new query runs.
        homeAdapter.setNewData(null);
        et_search.setText(content);
        showListProgress("");
        reff();
    }

    public void reff() {
        // initZd receives the selected district. Its result and error callbacks both go on to the
        // same query, so a failure there does not block loading.
        homeAdapter.initZd(getReqData().getDistrictId(), new MyApp.CallZdBack() {
            @Override
            public void onResult() {
                // With no search text and no filter the adapter's prepared state is kept. With any
                // text or filter it is cleared by clearZD before page 1 is requested.
                if (StringUtil.isStringEmpty(et_search.getText().toString()) && getReqData().isEmpty()) {
                    mainPresent.requestData();
                } else {
                    homeAdapter.clearZD();
                    mainPresent.requestData();
                }
            }

            @Override
            public void onerror() {
                if (StringUtil.isStringEmpty(et_search.getText().toString()) && getReqData().isEmpty()) {
                    mainPresent.requestData();
                } else {
                    homeAdapter.clearZD();
                    mainPresent.requestData();
                }
            }
        });
    }

    /**
     * Returns the same value as getSearchText.
     */
    public String getText() {
        return et_search.getText().toString();
    }
}
