/*
 * Shows a pull-to-refresh, paged list of local lease houses under a four-tab filter menu, for one
 * list type taken from the arguments. initData creates both presenters, starts the stage-pair
 * request that builds the adapter, and asks for menu 10. When the menu arrives, getMenuS builds
 * the four tab views and starts a load. Each load goes through reff to the presenter, which reads
 * the filter state back via getReqData and returns rows through getDatas into addlist. The type
 * field sets the title, the stage codes in stages and the catalog flag. With the tab views and the
 * search text, it forms every request.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease;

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
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.dropmenu.LocalLeaseDropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterLeaseLocal;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuPresent;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreViewLocalLease;
import com.brirelia.fangwa.ui.commom.dropmenu.TabPriceView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabPriceView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabTypeView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LocalLeaseHSFragment extends BaseFragment implements LocalLeaseHSContract.ILeaseHSView,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DropMenuContract.IDropMenuView {

    private MyDropDownMenu dropDownMenu;
    /**
     * A TextView, so tapping it does not edit text in place; it opens the activity's search
     * overlay instead.
     */
    private TextView et_search;
    private RecyclerView recyclerview;
    private HomeAdapterLeaseLocal homeAdapter;
    View contentView;
    ImageView img_back;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private int constellationPosition = 0;

    /**
     * Stage codes sent with every request, filled by getTitle from the type. The list stays empty
     * for types 1, 5 and 6.
     */
    private ArrayList<String> stages = new ArrayList<>();

    DropMenuPresent dropMenuPresent;
    private LocalLeaseHSPresent mainPresent;

    /**
     * Initialised with init() before the adapter receives it.
     */
    private PairResultBean mpairResultBean;
    /**
     * The adapter is built only after the stage pair request succeeds, because it renders items
     * with those pairs. Until then homeAdapter is null: search() and addlist return early, while
     * getAdapterSize expects it to be set.
     */
    public void initList(final ArrayList<LeaseHouseBean> list) {
        // The list argument becomes the adapter's first data. initData passes null, so there are
        // no rows until a page arrives.
        NetUtil.getInstance().rentstagepair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean = pairResultBean;
                mpairResultBean.init();
                homeAdapter = new HomeAdapterLeaseLocal(mpairResultBean,R.layout.lease_house_item_local, list, getThisFragment());
                homeAdapter.setOnItemClickListener(LocalLeaseHSFragment.this);
                homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                // Load-more is bound to recyclerview, so initView must have assigned it before
                // this response arrives.
                homeAdapter.setOnLoadMoreListener(LocalLeaseHSFragment.this,recyclerview);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerview.setLayoutManager(linearLayoutManager);
                recyclerview.setAdapter(homeAdapter);
                homeAdapter.setEmptyView(R.layout.fragment_empty);
                // A page that arrived before the adapter existed was dropped, so load it again.
                if (tabCityView != null) {
                    reff();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), LocalLeaseHourseDetailActivity.class);
        // The clicked row is cast to LocalOldHourseBean and passed whole as the data extra, with
        // 986 as the request code.
        intent.putExtra("data", (LocalOldHourseBean) adapter.getData().get(position));
        startActivityForResultCheckFastClick(intent, 986);
    }

    @Override
    public void onLoadMoreRequested() {
            // Delegates to the presenter with the list type; the appended rows reach addlist
            // through getDatas.
            mainPresent.requestMoreData(type);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same reload as a filter change or a returned result.
        reff();
    }

    /**
     * initView reads the int under type from these arguments.
     */
    public static LocalLeaseHSFragment newInstance(Bundle args) {
        LocalLeaseHSFragment fragment = new LocalLeaseHSFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static LocalLeaseHSFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // Both presenters receive this fragment as their view.
        mainPresent = new LocalLeaseHSPresent(this);
        dropMenuPresent = new DropMenuPresent(this);
        initList(null);
        // The menu request and the stage-pair request race. Whichever finishes second triggers a
        // load that lands in a ready adapter.
        dropMenuPresent.requestMenu(10);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_hs_local;
    }

    @Override
    public void initView(View v) {
        et_search = v.findViewById(R.id.et_search);
        et_search.setHint(R.string.inputxqnamet);
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the filter menu is open, a tap on the box only closes it. Otherwise the
                // text goes to the activity, which opens a search overlay.
                if (dropDownMenu.isShowing()){
                    dropDownMenu.closeMenu();
                } else {
                    sendMsgToActivity(new FragmentEvent(3,0,et_search.getText().toString()));
                }
            }
        });
        dropDownMenu = v.findViewById(R.id.dropDownMenu);
        // Inflated with no parent because getMenuS hands it to the drop-down menu as the content
        // under the tabs. The refresh layout and the list live inside it.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_lease, null, false);
        mSwipeRefreshLayout = contentView.findViewById(R.id.swipeRefreshLayout);
        dropDownMenu.setDropDownMenuCallBack(new MyDropDownMenu.DropDownMenuCallBack() {
            @Override
            public void onCloseMenu() {
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = contentView.findViewById(R.id.recyclerview);
        // type must be set before any reload, since reff, catalog and getTitle all read it. A
        // missing type argument reads as 0, which gives an empty title and no stage codes.
        initTopBar(getTitle(this.type = getArguments().getInt("type")));
        img_back = v.findViewById(R.id.img_back);
        // Each tap on the back image runs onBack, which closes the menu or finishes the activity.
        RxView.clicks(img_back).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBack();
            }
        });

        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
    }

    public void finishActivity(){
        // Returns RESULT_OK with an empty data extra to the activity's caller, then closes the
        // activity.
        Intent it=new Intent();
        it.putExtra("data","");
        getActivity().setResult(Activity.RESULT_OK,it);
        getActivity().finish();
    }


    /**
     * Set in initView from the arguments. Values 2 to 6 pick a title, and 2 to 4 also add stage
     * codes.
     */
    int type;

    /**
     * Appends the stage codes for the type to stages rather than resetting it, then returns the
     * title. For example, type 4 adds 12, 13, 14 and 15 and returns the invalid-listings title,
     * while type 3 adds only 12.
     */
    private String getTitle(int type) {
        if (type == 2) {
            stages.add("10");
            stages.add("11");
            return "有效房源";
        } else if (type == 3) {
            stages.add("12");
            return "租赁成交";
        } else if (type == 4) {
            stages.add("12");
            stages.add("13");
            stages.add("14");
            stages.add("15");
            return "无效房源";
        } else if (type == 5) {
            return "我的房源";
        } else if (type == 6) {
            return "淘宝池";
        }
        return "";
    }


    /**
     * A page 1 result replaces the rows whatever sucess is. Later pages are appended only on
     * success; otherwise load-more is marked failed and the rows already shown stay. Example: page
     * 3 with sucess true and last true appends its rows and calls loadMoreEnd, so no further page
     * is requested.
     */
    public void addlist(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean last) {
            if (homeAdapter == null) {
                hideListProgress();
                return;
            }
            if (page == 1) {
                homeAdapter.setNewData(list);
                if (last) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                if (sucess) {
                    homeAdapter.addData(list);
                    if (last) {
                        homeAdapter.loadMoreEnd();
                    } else {
                        homeAdapter.loadMoreComplete();
                    }
                } else {
                    homeAdapter.loadMoreFail();
                }
            }
        // The refresh spinner is stopped on every path, including load-more pages.
        hideListProgress();
    }

    /**
     * Run by the OK action of every filter tab. It reloads with the current text and filters, then
     * closes the menu even when search returned early.
     */
    private void onSerch() {
            search(et_search.getText().toString());
            dropDownMenu.closeMenu();
    }


    @Override
    public void getMenuS(int menuType, List<String> headers, ArrayList<CityMenuParentItem> areaList, ArrayList<PriceMenuParentItem> priceList, ArrayList<TypeMenuParentItem> typeList, ArrayList<MoreMenuParentItem> moreList) {
        // Assigns the four tab fields that getReqData reads.
        List<View> popupViews = initMenuView(areaList, priceList, typeList, moreList);
        dropDownMenu.setDropDownMenu(headers, popupViews, contentView);
        // The first load waits until the tab views are assigned, because getReqData reads them.
        reff();
    }

    public void onBack() {
        // Back closes an open filter menu first. Only when the menu is closed does back finish the
        // activity with a result.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            finishActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either of these result codes makes the list reload with the current filters.
        if (resultCode == 986) {
            reff();
        } else if (resultCode == 897) {
            reff();
        }
    }

    /**
     * 筛选
     */
    LocalLeaseHsTabCityView tabCityView;
    LocalLeaseHsTabPriceView tabPriceView;
    LocalLeaseHsTabTypeView tabTypeView;
    LocalLeaseHsTabMoreView tabMoreView;
    private List<View> popupViews = new ArrayList<>();

    @Override
    public String getSearchText() {
        return et_search.getText().toString();
    }

    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public boolean catalog() {
        // Exposed to the presenter through the view interface.
        return type == 6;
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
        addlist(sucess, list, page, lastPage);
    }

    /**
     * Creates the tabs in the order city, price, type and more. The OK action of each tab runs
     * onSerch, and the reset callbacks do nothing here.
     */
    private List<View> initMenuView(ArrayList<CityMenuParentItem> aList, ArrayList<PriceMenuParentItem> pList, ArrayList<TypeMenuParentItem> tList, ArrayList<MoreMenuParentItem> mList) {
        List<View> viewlist = new ArrayList<>();
        tabCityView = new LocalLeaseHsTabCityView(getActivity());
        tabCityView.initDatas(aList, new TabCityView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }

            @Override
            public void onReset() {

            }
        });
        viewlist.add(tabCityView);
        tabPriceView = new LocalLeaseHsTabPriceView(getActivity());
        tabPriceView.initDatas(pList, new TabPriceView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }
        });
        viewlist.add(tabPriceView);
        tabTypeView = new LocalLeaseHsTabTypeView(getActivity());
        tabTypeView.initDatas(tList, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }
        });
        viewlist.add(tabTypeView);
        tabMoreView = new LocalLeaseHsTabMoreView(getActivity());
        tabMoreView.initDatas(mList, new TabMoreViewLocalLease.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }

            @Override
            public void onReset() {
            }
        });
        viewlist.add(tabMoreView);
        return viewlist;
    }

    @Override
    public LocalLeaseDropDatasBean getReqData() {
        // Before getMenuS runs, the four tab views are still null and are passed as null.
        return mainPresent.getDataFromView(stages, getSearchText(), tabCityView, tabPriceView, tabTypeView, tabMoreView);
    }

    @Override
    public void showListProgress(String message) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void search(String text) {
        if (homeAdapter == null) return;
        et_search.setText(text);
        // Clearing the rows first leaves the list empty while the spinner runs, until the new page
        // replaces them.
        homeAdapter.setNewData(null);
        showListProgress("");
        reff();
    }

    public void reff() {
        // Every reload, whether from refresh, search, a returned result or the menu, asks the
        // presenter for this type's data. The results come back through getDatas.
        mainPresent.requestData(type);
    }

    /**
     * Returns the same text as getSearchText.
     */
    public String getText() {
        return et_search.getText().toString();
    }
}
