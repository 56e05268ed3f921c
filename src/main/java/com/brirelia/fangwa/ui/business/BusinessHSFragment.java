/*
 * Shows a paged, pull-to-refresh list of business houses under a four-tab drop-down filter menu,
 * acting as the view for both BusinessHSPresent and DropMenuPresent. Setup runs in order: initView
 * finds the widgets and inflates the list content separately, then initData builds the presenters
 * and an empty adapter and requests the menu. When the menu data arrives, getMenuS builds the tab
 * views, installs them and runs the first load through reff. Every load reads the current filters
 * through getReqData, which the presenter builds from the four tab fields and the search box.
 * Results come back through getDatas into addlist, which replaces the list on page 1 and appends
 * otherwise.
 */
package com.brirelia.fangwa.ui.business;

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
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.business.detail.BusinessHourseDetailActivity;
import com.brirelia.fangwa.ui.business.dropmenu.BusHsTabCityView;
import com.brirelia.fangwa.ui.business.dropmenu.BusHsTabMoreView;
import com.brirelia.fangwa.ui.business.dropmenu.BusHsTabPriceView;
import com.brirelia.fangwa.ui.business.dropmenu.BusHsTabTypeView;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterBus;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuPresent;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BusinessHSFragment extends BaseFragment implements BusinessHSContract.IBusinessHSView , BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DropMenuContract.IDropMenuView {

    /**
     * Created in initData; it asks the model for pages and routes the results back to getDatas.
     */
    private BusinessHSPresent mainPresent;

    private DropMenuPresent dropMenuPresent;

    //数据适配器
    private HomeAdapterBus homeAdapter;


    private TextView et_search;
    //下拉刷新控件
    private SwipeRefreshLayout mSwipeRefreshLayout;
    //列表控件
    private RecyclerView recyclerview;

    private MyDropDownMenu dropDownMenu;

    /**
     * Holds the swipe-refresh layout and the list; it is not part of the fragment's own layout but
     * is handed to the drop-down menu as its content in getMenuS.
     */
    View contentView;

    private ImageView img_back;

    private TextView t_fabu;

    private List<View> popupViews = new ArrayList<>();

    private int constellationPosition = 0;


    /**
     * Needs recyclerview from initView. It is called from initData with null so the adapter exists
     * before any data or menu arrives, since addlist, search, reff and getAdapterSize all use
     * homeAdapter.
     */
    public void initList(ArrayList<BusinessHouseBean> data) {
        homeAdapter = new HomeAdapterBus(R.layout.business_house_item, data,getThisFragment(),true);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);

        //设置empty 的页面内容，还可以设置别的，如果入点击事件
        homeAdapter.setEmptyView(R.layout.fragment_empty);


    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), BusinessHourseDetailActivity.class);
        // The clicked bean itself is passed to the detail screen under "data".
        intent.putExtra("data", (BusinessHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent);

    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter reads getAdapterSize and getReqData at this moment, so the request uses
        // the filters as they are now.
        this.mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        reff();
    }

    public static BusinessHSFragment newInstance(Bundle args) {
        BusinessHSFragment fragment = new BusinessHSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BusinessHSFragment newInstance() {
        return newInstance(new Bundle());
    }


    @Override
    public void initData() {
        mainPresent = new BusinessHSPresent(this);

        dropMenuPresent = new DropMenuPresent(this);

        // Must come before requestMenu, because the menu callback getMenuS ends in reff, which
        // uses homeAdapter.
        initList(null);

        // The text from the host activity becomes the initial query sent with the first load.
        et_search.setText(getArguments().getString("data"));

        dropMenuPresent.requestMenu(DropMenuContract.MENU_BUSINESS);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_hs;
    }

    @Override
    public void initView(View v) {
        dropDownMenu = v.findViewById(R.id.dropDownMenu);
        //实例化下拉刷新控件
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_business, null, false);
        mSwipeRefreshLayout = contentView.findViewById(R.id.swipeRefreshLayout);
        t_fabu = contentView.findViewById(R.id.t_fabu);

        dropDownMenu.setDropDownMenuCallBack(new MyDropDownMenu.DropDownMenuCallBack() {
            @Override
            public void onCloseMenu() {

            }
        });

        //刷新进度的颜色设定
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        //设置刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(this);

        recyclerview = contentView.findViewById(R.id.recyclerview);

        et_search = v.findViewById(R.id.et_search);

        img_back = v.findViewById(R.id.img_back);

        RxView.clicks(img_back).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBack();
            }
        });

        RxView.clicks(t_fabu).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ToastUtil.showToast(getContext(), "发布");
            }
        });

        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the search box while a menu is open only closes the menu. Otherwise it
                // sends an event built with 3, 0 and the current text, which the host activity's
                // onFragmentInteraction checks for before opening the search overlay.
                if (dropDownMenu.isShowing())
                    dropDownMenu.closeMenu();
                else
                    //打开搜索页面
                    sendMsgToActivity(new FragmentEvent(3, 0, et_search.getText().toString()));
            }
        });

        //初始无数据的占位视图
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));


    }

    //结束当前activity
    public void finishActivity() {
        Intent it = new Intent();
        // The current search text is returned to the caller together with RESULT_OK.
        it.putExtra("data", et_search.getText().toString());
        //返回结果码
        getActivity().setResult(getActivity().RESULT_OK, it);
        getActivity().finish();
    }
    //集合添加并停止动画



    public void addlist(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean complete) {
        // Page 1 results always replace the list, even when the load failed and list is null.
        // Later pages are appended only on success, and a failed later page calls loadMoreFail.
        // For example, after a refresh fails the model reports page 1 and the list is replaced
        // with null, while a failed page-3 request arrives with page 3 and only reaches
        // loadMoreFail.
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (complete)
                homeAdapter.loadMoreEnd();
            else
                homeAdapter.loadMoreComplete();
        } else if (sucess) {
            homeAdapter.addData(list);
            if (complete)
                homeAdapter.loadMoreEnd();
            else
                homeAdapter.loadMoreComplete();
        } else {
            homeAdapter.loadMoreFail();
        }
        // Runs on every path, so the refresh spinner started by search or a pull always stops.
        hideListProgress();
    }

    /**
     * Builds the four tab panels in the order type, city, price, more, and this list is passed to
     * setDropDownMenu alongside the menu titles. Each panel's OK action reloads through onSerch,
     * and the fields are assigned here so getReqData can read the selections.
     */
    private List<View> initMenuView(ArrayList<CityMenuParentItem> citys, ArrayList<PriceMenuParentItem> prices, ArrayList<TypeMenuParentItem> housetypes, ArrayList<MoreMenuParentItem> mores) {
        List<View> viewlist = new ArrayList<View>();
        tabTypeView = new BusHsTabTypeView(getActivity());
        tabTypeView.initDatas(housetypes, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }
        });
        viewlist.add(tabTypeView);

        tabCityView = new BusHsTabCityView(getActivity());
        tabCityView.initDatas(citys, new TabCityView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }

            @Override
            public void onReset() {

            }
        });
        viewlist.add(tabCityView);

        tabPriceView = new BusHsTabPriceView(getActivity());
        tabPriceView.initDatas(prices, new TabPriceView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }
        });
        viewlist.add(tabPriceView);

        tabMoreView = new BusHsTabMoreView(getActivity());
        tabMoreView.initDatas(mores, new BusHsTabMoreView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }
        });
        viewlist.add(tabMoreView);


        return viewlist;
    }

    /**
     * These stay null until getMenuS has run; the presenter's null checks let getReqData work
     * before that, so only the title is sent.
     */
    BusHsTabCityView tabCityView;

    BusHsTabPriceView tabPriceView;

    BusHsTabTypeView tabTypeView;

    BusHsTabMoreView tabMoreView;

    private void onSerch() {
        // Reloads with the current search text and all tab selections, then closes the open panel.
        search(et_search.getText().toString());

        dropDownMenu.closeMenu();
    }

    //获取菜单形式
    @Override
    public void getMenuS(int menuType, List<String> mTitles, ArrayList<CityMenuParentItem> citys, ArrayList<PriceMenuParentItem> prices, ArrayList<TypeMenuParentItem> housetypes, ArrayList<MoreMenuParentItem> mores) {
        List<View> views = initMenuView(citys, prices, housetypes, mores);
        // The menu wraps contentView, so the list only becomes visible here, and reff then starts
        // the first load with the default filters.
        dropDownMenu.setDropDownMenu(mTitles, views, contentView);
        reff();
    }


    //onBack 返回
    @Override
    public void onBack() {
        // Back first closes an open filter panel; only a back press with no panel open ends the
        // activity.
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
    public void getDatas(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean complete) {
        addlist(sucess, list, page, complete);
    }

    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public BusDropDatasBean getReqData() {
        // A new bean is built on each call from the search box and the four tab views, so it
        // reflects the current selections.
        return mainPresent.getDataFromView(getSearchText(), tabCityView, tabPriceView, tabTypeView, tabMoreView);

    }

    @Override
    public void showListProgress(String msg) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void search(String content) {
        // Clearing first means the following page-1 result fills an empty list, and the spinner
        // shows during the reload.
        homeAdapter.setNewData(null);
        et_search.setText(content);
        showListProgress("");
        reff();
    }

    public void reff(){
        // Both callbacks end in requestData. When the search text is blank and no filter is set,
        // clearZD is skipped; otherwise it runs before the request. The district id from the
        // current filters is passed to initZd each time.
        homeAdapter.initZd(getReqData().getDistrictId(), new MyApp.CallZdBack() {
            @Override
            public void onResult() {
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



    public String getText() {
        return et_search.getText().toString();
    }
}
