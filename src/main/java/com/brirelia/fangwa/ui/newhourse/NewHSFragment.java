/*
 * Shows a paged, pull-to-refresh list of new-house listings beneath a four-tab drop-down filter
 * menu, with shortcut tabs that open related list screens. initData creates the listing presenter
 * and the menu presenter, attaches an empty adapter, seeds the search text and requests the menu.
 * The menu answer arrives in getMenuS, which builds the filter panels and makes the first reff
 * call. Every load goes through reff, which runs homeAdapter.initZd for the selected district and
 * then asks NewHSPresent for data; results return through getDatas into addlist. Filter state
 * lives in the four tab views and is read afresh by getReqData.
 */
package com.brirelia.fangwa.ui.newhourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterNew;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuPresent;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabTypeView;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;
import com.brirelia.fangwa.ui.newhourse.dropmenu.NewHsTabCityView;
import com.brirelia.fangwa.ui.newhourse.dropmenu.NewHsTabMoreView;
import com.brirelia.fangwa.ui.newhourse.dropmenu.NewHsTabPriceView;
import com.brirelia.fangwa.ui.newhourse.dropmenu.NewHsTabTypeView;
import com.brirelia.fangwa.ui.newhourse.newhssencond.NewHSsActivity;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class NewHSFragment extends BaseFragment implements NewHSContract.INewHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DropMenuContract.IDropMenuView {

    private NewHSPresent mainPresent;
    private MyDropDownMenu dropDownMenu;
    private TextView et_search;
    private ImageView img_back;
    private RecyclerView recyclerview;
    LinearLayout tab1, tab2, tab3;
    private HomeAdapterNew homeAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private List<View> popupViews = new ArrayList<>();
    private int constellationPosition = 0;
    View contentView;

    /**
     * Built only in initMenuView, so until getMenuS runs they are null and getReqData passes nulls
     * to the presenter.
     */
    NewHsTabCityView tabCityView;
    NewHsTabPriceView tabPriceView;
    NewHsTabTypeView tabTypeView;
    NewHsTabMoreView tabMoreView;

    DropMenuPresent dropMenuPresent;

    /**
     * Called from initData with null data. The load-more listener is bound to recyclerview, so
     * initView must already have found it, and the empty view shows whenever the adapter holds no
     * items.
     */
    public void initList(ArrayList<NewHouseBean> datas) {

        homeAdapter = new HomeAdapterNew(R.layout.new_house_item, datas, getThisFragment(), true);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        homeAdapter.setOnLoadMoreListener(this, recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
        Intent intent = new Intent(getActivity(), NewHourseDetailActivity.class);
        // position indexes the adapter's data list, and the selected NewHouseBean goes to the
        // detail screen under "data".
        intent.putExtra("data", (NewHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Delegates to the presenter; addlist then appends any page other than 1, or marks the
        // load as failed.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        // A pull-down refresh reloads through the same reff path used after menu setup and after
        // searches.
        reff();
    }

    public static NewHSFragment newInstance(Bundle args) {
        NewHSFragment fragment = new NewHSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NewHSFragment newInstance() {
        return newInstance(new Bundle());
    }

    @Override
    public void initData() {
        // Relies on initView having run, since it uses et_search and recyclerview found there; one
        // presenter serves the listings and the other the filter menu.
        mainPresent = new NewHSPresent(this);
        dropMenuPresent = new DropMenuPresent(this);
        // The adapter must exist before any load result or refresh arrives, because those paths
        // use homeAdapter without a null check.
        initList(null);
        // Arguments are required here; newInstance() supplies an empty bundle, so "data" may be
        // null.
        et_search.setText(getArguments().getString("data"));
        // The answer arrives in getMenuS, which builds the filter panels and makes the first reff
        // call.
        dropMenuPresent.requestMenu(DropMenuContract.MENU_NEW);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_hs;
    }

    @Override
    public void initView(View v) {
        dropDownMenu = (MyDropDownMenu) v.findViewById(R.id.dropDownMenu);

        dropDownMenu.setDropDownMenuCallBack(new MyDropDownMenu.DropDownMenuCallBack() {
            @Override
            public void onCloseMenu() {
            }
        });
        // Inflated without a parent so the drop-down menu can take it as its content view in
        // getMenuS; the list widgets below are found in it, not in the fragment's root view.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_new, null, false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);
        tab1 = (LinearLayout) contentView.findViewById(R.id.tab1);
        tab2 = (LinearLayout) contentView.findViewById(R.id.tab2);
        tab3 = (LinearLayout) contentView.findViewById(R.id.tab3);

        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);

        recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        // The search field and back button belong to the fragment's own layout v, unlike the list
        // widgets.
        et_search = (TextView) v.findViewById(R.id.et_search);
        img_back = (ImageView) v.findViewById(R.id.img_back);

        RxView.clicks(img_back).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBack();
            }
        });

        // tab1 and tab2 open the same secondary list activity and differ only in the title string
        // passed.
        RxView.clicks(tab1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), NewHSsActivity.class);
                intent.putExtra("title", getString(R.string.newhs));
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(tab2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), NewHSsActivity.class);
                intent.putExtra("title", getString(R.string.jjhs));
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(tab3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The third tab needs a signed-in user; without one, the login screen opens with a
                // false "data" extra instead.
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);

                } else {
                    Intent intent = new Intent(getActivity(), NewHSsActivity.class);
                    intent.putExtra("title", getString(R.string.megz));
                    startActivityCheckFastClick(intent);
                }
            }
        });
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap first closes an open filter panel. Only with the menu closed does it send
                // event (3, 0, current text), which makes the host activity lay its search
                // fragment over this one.
                if (dropDownMenu.isShowing())
                    dropDownMenu.closeMenu();
                else
                    sendMsgToActivity(new FragmentEvent(3, 0, et_search.getText().toString()));
            }
        });
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
    }

    /**
     * Returns the current search text to the launching activity with RESULT_OK, then closes it.
     */
    public void finishActivity() {
        Intent it = new Intent();
        it.putExtra("data", et_search.getText().toString());
        getActivity().setResult(Activity.RESULT_OK, it);
        getActivity().finish();
    }


    /**
     * Page 1 always replaces the list, even when sucess is false; later pages are appended on
     * success, and loadMoreFail is called on failure. For example, page 2 with sucess true and
     * islastPage true appends list and then calls loadMoreEnd. The refresh spinner is hidden in
     * every case.
     */
    public void addlist(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean islastPage) {
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (islastPage) {
                homeAdapter.loadMoreEnd();
            } else homeAdapter.loadMoreComplete();
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (islastPage) {
                    homeAdapter.loadMoreEnd();
                } else homeAdapter.loadMoreComplete();
            } else {
                homeAdapter.loadMoreFail();
            }
        }

        hideListProgress();
    }

    @Override
    public void getMenuS(int type, List<String> tabs, ArrayList<CityMenuParentItem> list1, ArrayList<PriceMenuParentItem> list2, ArrayList<TypeMenuParentItem> list3, ArrayList<MoreMenuParentItem> list4) {
        List<View> typesView = initMenuView(list1, list2, list3, list4);
        dropDownMenu.setDropDownMenu(tabs, typesView, contentView);
        reff();
    }

    /**
     * Panels are added in the order city, price, type, more, which must match the order of tabs
     * given to setDropDownMenu. Each panel's confirm action runs onSerch, and the reset callbacks
     * do nothing here.
     */
    private List<View> initMenuView(ArrayList<CityMenuParentItem> list1, ArrayList<PriceMenuParentItem> list2, ArrayList<TypeMenuParentItem> list3, ArrayList<MoreMenuParentItem> list4) {
        List<View> vlist = new ArrayList<>();
        tabCityView = new NewHsTabCityView(getActivity());
        tabCityView.initDatas(list1, new TabCityView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }

            @Override
            public void onReset() {

            }
        });
        vlist.add(tabCityView);

        tabPriceView = new NewHsTabPriceView(getActivity());
        tabPriceView.initDatas(list2, new TabPriceView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }
        });
        vlist.add(tabPriceView);

        tabTypeView = new NewHsTabTypeView(getActivity());
        tabTypeView.initDatas(list3, new TabTypeView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }

            @Override
            public void onReset() {

            }
        });
        vlist.add(tabTypeView);

        tabMoreView = new NewHsTabMoreView(getActivity());
        tabMoreView.initDatas(list4, new TabMoreView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }

            @Override
            public void onReset() {

            }
        });
        vlist.add(tabMoreView);
        return vlist;
    }

    /**
     * Starts the search with the current keyword and filter selections, then closes the menu.
     */
    private void onSerch() {
        search(et_search.getText().toString());
        dropDownMenu.closeMenu();
    }

    /**
     * Back closes an open filter panel first; only with the menu closed does it finish the
     * activity and return the search text.
     */
    @Override
    public void onBack() {
        if (dropDownMenu.isShowing())
            dropDownMenu.closeMenu();
        else finishActivity();
    }

    @Override
    public String getSearchText() {
        return et_search.getText().toString();
    }


    @Override
    public int getAdapterSize() {
        // Number of listings now in the adapter, including pages appended by addlist.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<NewHouseBean> list, int page, boolean isLastPage) {
        addlist(suc, list, page, isLastPage);
    }

    @Override
    public DropDatasBean getReqData() {
        // Builds a new request object on each call from the current keyword and tab views, so it
        // reflects the latest selections.
        return mainPresent.getDataFromView(getSearchText(), tabCityView, tabPriceView, tabTypeView, tabMoreView);
    }


    @Override
    public void showListProgress(String tips) {
        // The tips text is not used; progress shows only as the refresh spinner.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 关闭加载条
     */
    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Clears the list and writes content into the search field before reff, because reff and
     * getReqData read the keyword from that field.
     */
    public void search(String content) {
        homeAdapter.setNewData(null);
        et_search.setText(content);
        showListProgress("");
        reff();
    }

    public String getText() {
        return et_search.getText().toString();
    }

    public void reff() {
        // initZd runs first for the selected district id, and the data request follows in its
        // callback whether initZd succeeds or fails.
        homeAdapter.initZd(getReqData().getDistrictId(), new MyApp.CallZdBack() {
            @Override
            public void onResult() {
                // When the keyword is empty and getReqData().isEmpty() is true, data is requested
                // directly; otherwise homeAdapter.clearZD is called first. getReqData builds a
                // fresh request each time it is called here.
                if (StringUtil.isStringEmpty(et_search.getText().toString()) && getReqData().isEmpty()) {
                    mainPresent.requestData();
                } else {
                    homeAdapter.clearZD();
                    mainPresent.requestData();
                }
            }

            @Override
            public void onerror() {
                // Failure takes the same branches as success, so a failed initZd never blocks the
                // listing request.
                if (StringUtil.isStringEmpty(et_search.getText().toString()) && getReqData().isEmpty()) {
                    mainPresent.requestData();
                } else {
                    homeAdapter.clearZD();
                    mainPresent.requestData();
                }
            }
        });
    }
}
