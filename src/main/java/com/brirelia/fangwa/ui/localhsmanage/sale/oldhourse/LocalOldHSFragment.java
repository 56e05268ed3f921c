/*
 * Shows a paged, filterable list of house listings whose title, stage filter and catalog mode come
 * from the "type" argument. initData starts two independent loads: the stage pairing data that the
 * list adapter is built with, and the menu data that builds the four filter tabs. Whichever load
 * finishes second starts the first request, because requests read the tab views and their results
 * land in the adapter. Requests go through LocalOldHSPresent, which reads filters through
 * getReqData and returns pages through getDatas into addlist. Pull-to-refresh, filter
 * confirmation, search and results from the detail screen all reload through reff.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse;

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
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.dropmenu.LocalOldDropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOldLocal;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabCityView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreViewLocalOld;
import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsDropMenuPresent;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabTypeView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LocalOldHSFragment extends BaseFragment implements LocalOldHSContract.IOldHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DropMenuContract.IDropMenuView3 {
    private TextView et_search;

    private MyDropDownMenu dropDownMenu;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView recyclerview;

    ImageView img_back;

    /**
     * Its menu data arrives in getMenuS.
     */
    LocalOldHsDropMenuPresent dropMenuPresent;

    private HomeAdapterOldLocal homeAdapter;

    private List<View> popupViews = new ArrayList<>();
    private int constellationPosition = 0;
    LocalOldHsTabTypeView tabTypeView;
    LocalOldHsTabTypeView tabPriceView;
    LocalOldHsTabMoreView tabMoreView;
    LocalOldHsTabCityView tabCityView;
    /**
     * Stage codes sent with every request; getTitle fills them, and they stay empty for types
     * other than 2, 3 and 4.
     */
    private ArrayList<String> stages = new ArrayList<>();
    /**
     * List category from the arguments; it is also passed to the adapter and to each presenter
     * request.
     */
    int type;
    private LocalOldHSPresent mainPresent;
    View contentView;
    /**
     * Stage pairing result the adapter is built with; set only after the network call succeeds.
     */
    private PairResultBean mpairResultBean;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 986 and 897 are result codes set by the started screen, not request codes; either one
        // reloads the list with the current filters.
        if (resultCode == 986) {
            reff();
        } else if (resultCode == 897) {
            reff();
        }
    }


    public void initList(final ArrayList<LocalOldHourseBean> houses) {
        // The adapter is built only after the stage pairing data arrives, because its constructor
        // takes it; until then homeAdapter stays null and search is ignored.
        NetUtil.getInstance().stagepair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean = pairResultBean;
                mpairResultBean.init();
                homeAdapter = new HomeAdapterOldLocal(mpairResultBean, R.layout.old_house_item_local, houses, getThisFragment(), type);
                homeAdapter.setOnItemClickListener(LocalOldHSFragment.this);
                homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                //设置加载更多
                homeAdapter.setOnLoadMoreListener(LocalOldHSFragment.this, recyclerview);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerview.setLayoutManager(layoutManager);
                recyclerview.setAdapter(homeAdapter);
                // The empty layout shows whenever the list has no rows, including right after
                // search clears it.
                homeAdapter.setEmptyView(R.layout.fragment_empty);
                // The menu arrived first; start the first load now.
                if (tabCityView != null) {
                    reff();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), LocalOldHourseDetailActivity.class);
        // The clicked listing bean travels whole as the "data" extra; whether the list reloads on
        // return depends on the detail screen's result code.
        intent.putExtra("data", (LocalOldHourseBean) adapter.getData().get(position));
        startActivityForResultCheckFastClick(intent, 986);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData(type);
    }

    @Override
    public void onRefresh() {
        reff();
    }

    public static LocalOldHSFragment newInstance(Bundle args) {
        LocalOldHSFragment fragment = new LocalOldHSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LocalOldHSFragment newInstance() {
        return newInstance(new Bundle());
    }

    @Override
    public void initData() {
        mainPresent = new LocalOldHSPresent(this);
        dropMenuPresent = new LocalOldHsDropMenuPresent(this);
        initList(null);//无数据先初始化
        // The menu result comes back through getMenuS, which builds the filter tabs.
        dropMenuPresent.requestMenu(9);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_hs_local;
    }

    @Override
    public void initView(View v) {
        et_search = (TextView) v.findViewById(R.id.et_search);
        et_search.setHint(R.string.inputxqnamet);
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dropDownMenu.isShowing()) {
                    dropDownMenu.closeMenu();
                } else {
                    // A tap while the menu is open only closes it; otherwise the hosting activity
                    // opens its search overlay with the current text.
                    sendMsgToActivity(new FragmentEvent(3, 0, et_search.getText().toString()));
                }
            }
        });
        dropDownMenu = v.findViewById(R.id.dropDownMenu);
        // Inflated on its own because the drop-down menu takes it as its content view once the
        // menu data arrives.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_old, null, false);
        mSwipeRefreshLayout = contentView.findViewById(R.id.swipeRefreshLayout);
        dropDownMenu.setDropDownMenuCallBack(new MyDropDownMenu.DropDownMenuCallBack() {
            @Override
            public void onCloseMenu() {
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置RecyclerView
        recyclerview = contentView.findViewById(R.id.recyclerview);
        // "type" picks the title, the stage filter and catalog mode; newInstance() sets none, so
        // it reads 0 (no title, no stage filter).
        type = getArguments().getInt("type");
        initTopBar(getTitle(type));
        img_back = v.findViewById(R.id.img_back);
        RxView.clicks(img_back).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBack();
            }
        });
        popupViews.add(new android.widget.TextView(getActivity()));
        popupViews.add(new android.widget.TextView(getActivity()));
        popupViews.add(new android.widget.TextView(getActivity()));
        popupViews.add(new android.widget.TextView(getActivity()));
    }

    /**
     * Maps type to a title and appends that type's stage codes to stages; for example, type 4 adds
     * 12, 13, 14 and 15, while types 5 and 6 add none. Any other type gives an empty title.
     * Because it only appends, each call adds its codes again.
     */
    private String getTitle(int type) {
        if (type == 2) {
            stages.add("10");
            stages.add("11");
            return "有效房源";
        } else if (type == 3) {
            stages.add("12");
            return "买卖成交";
        } else if (type == 4) {
            stages.add("12");
            stages.add("13");
            stages.add("14");
            stages.add("15");
            return "无效房源";
        } else if (type == 5) {//我的房源
            return "我的房源";
        } else if (type == 6) {
            return "淘宝池";
        }
        return "";
    }

    public void finishActivity() {
        getActivity().finish();
    }

    public void addlist(boolean isaller, ArrayList<LocalOldHourseBean> tt, int page, boolean islast) {
        // Page 1 replaces the list even when the first flag is false. Later pages append only when
        // it is true and otherwise show the load-more failure state, keeping the rows already
        // loaded; for example, page 3 with the flag false leaves the list unchanged.
        if (page == 1) {
            homeAdapter.setNewData(tt);
            if (islast) {
                // loadMoreEnd stops further load-more requests; loadMoreComplete lets the next one
                // fire.
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (isaller) {
                homeAdapter.addData(tt);
                if (islast) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // Runs on every path, so the spinner started by search or pull-to-refresh always stops.
        hideListProgress();
    }


    /**
     * Builds the tabs in the fixed order city, type, price, more, and the tabTexts given to the
     * menu must follow that order. The parameter named stages fills tabPriceView and the one named
     * type fills tabTypeView; both shadow fields of the same name. Every confirm runs onSerch, and
     * reset does nothing.
     */
    private List<View> initMenuView(ArrayList<CityMenuParentItem> datas, ArrayList<TypeMenuParentItem> stages, ArrayList<TypeMenuParentItem> type, ArrayList<MoreMenuParentItem> more) {
        List<View> viewlist = new ArrayList<>();
        tabCityView = new LocalOldHsTabCityView(getActivity());
        tabCityView.initDatas(datas, new TabCityView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }

            @Override
            public void onReset() {
            }
        });
        viewlist.add(tabCityView);
        tabTypeView = new LocalOldHsTabTypeView(getActivity());
        tabTypeView.initDatas(type, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }
        });
        viewlist.add(tabTypeView);
        tabPriceView = new LocalOldHsTabTypeView(getActivity());
        tabPriceView.initDatas(stages, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }
        });
        viewlist.add(tabPriceView);
        tabMoreView = new LocalOldHsTabMoreView(getActivity());
        tabMoreView.initDatas(more, new TabMoreViewLocalOld.ActionCallBack() {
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

    private void onSerch() {
        // Searches again with the unchanged text so that the new tab selections, read by
        // getReqData, take effect.
        search(et_search.getText().toString());
        dropDownMenu.closeMenu();
    }

    @Override
    public void getMenuS(int type, List<String> tabTexts, ArrayList<CityMenuParentItem> datas, ArrayList<TypeMenuParentItem> sale, ArrayList<TypeMenuParentItem> use, ArrayList<MoreMenuParentItem> mores) {
        // This local list shadows the popupViews field; these real tabs are what the menu shows.
        List<View> popupViews = initMenuView(datas, sale, use, mores);
        dropDownMenu.setDropDownMenu(tabTexts, popupViews, contentView);
        // The adapter already exists, so the menu is the second of the two loads and starts the
        // first request.
        if (homeAdapter != null) {
            reff();
        }
    }

    @Override
    public void onBack() {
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
    public boolean catalog() {
        // Type 6 is the only catalog mode.
        return type == 6;
    }

    @Override
    public int getAdapterSize() {
        // Requires the adapter, which stays null until the stage pairing call in initList
        // succeeds.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean isaller, ArrayList<LocalOldHourseBean> tt, int page, boolean islast) {
        addlist(isaller, tt, page, islast);
    }

    @Override
    public LocalOldDropDatasBean getReqData() {
        // The tab views stay null until getMenuS builds them, and the presenter receives them in
        // whatever state they are in.
        return mainPresent.getDataFromView(stages, getSearchText(), tabCityView, tabPriceView, tabTypeView, tabMoreView);
    }

    @Override
    public void showListProgress(String content) {
        // The text argument is ignored; only the swipe spinner is shown.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void search(String content) {
        if (homeAdapter == null) {//初始化未完成，点搜索无效
            return;
        }
        et_search.setText(content);
        // Clearing the rows makes the empty view show, with the spinner, until the new results
        // arrive.
        homeAdapter.setNewData(null);
        showListProgress("");
        reff();
    }

    public void reff() {
        // Every reload goes through here; results return through getDatas.
        mainPresent.requestData(type);
    }

    public String getText() {
        // Returns the same value as getSearchText.
        return et_search.getText().toString();
    }
}
