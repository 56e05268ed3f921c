/*
 * Shows a paged list of records inside a swipe-to-refresh recycler view, under a drop-down menu
 * with project, date and state tabs. initData creates both presenters, passes the "type" argument
 * as the code, installs an empty adapter and requests the menu. getMenuS then builds the tab
 * views, applies any preset state and loads the first page. Filter confirmations and searches run
 * through search, which clears the list, refreshes the state tab's items via reftype and reloads;
 * pages come back through getDatas into addlist. The three tab fields are shared state read by
 * requests and item clicks, and they stay null until getMenuS runs.
 */
package com.brirelia.fangwa.ui.fenxiao.zjlistmanage;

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
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.khlist.KhTypeMemuResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterZj;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabDateView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;
import com.brirelia.fangwa.ui.fenxiao.dropmenu.KHDropMenuPresent;
import com.brirelia.fangwa.ui.fenxiao.dropmenu.KhTabTypeView;
import com.brirelia.fangwa.ui.fenxiao.myzjkh.MyZjKhManageListActivity;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZJManageListFragment extends BaseFragment implements ZJManageListContract.IKhHSView, BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DropMenuContract.IDropMenuView2 {

    View contentView;
    private MyDropDownMenu dropDownMenu;
    private TextView et_search;
    private ImageView img_back;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    private HomeAdapterZj homeAdapter;
    private List<View> popupViews = new ArrayList<>();

    /**
     * Built by initMenuView; read when building requests and when an item is opened.
     */
    KhTabTypeView tabTypeView, tabMoreView;
    TabDateView tabDateView;

    private ZJManageListPresent mainPresent;
    private int constellationPosition = 0;



    /**
     * initData passes null, so the list starts empty and the empty layout shows until the first
     * page arrives. Load-more is bound to recyclerview, so initView must have run first.
     */
    public void initList(final ArrayList<KhHouseBean> list) {

        homeAdapter = new HomeAdapterZj(R.layout.zj_house_item, list, getActivity());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent it = new Intent(getActivity(), MyZjKhManageListActivity.class);
        it.putExtra("khbean", (KhHouseBean) adapter.getData().get(position));
        // Both "type" and "typeId" carry the state tab's selection, alongside the date range and
        // the project's id and name.
        it.putExtra("type", tabMoreView.getSelect());
        it.putExtra("typeId", tabMoreView.getSelect());
        it.putExtra("typeName", tabMoreView.getSelectName());
        it.putExtra("start", tabDateView.getDataStart());
        it.putExtra("end", tabDateView.getDataEnd());
        it.putExtra("xmid", tabTypeView.getSelect());
        it.putExtra("xmname", tabTypeView.getSelectName());
        startActivityCheckFastClick(it);
    }

    KHDropMenuPresent dropMenuPresent;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Stage of a customer was changed in the detail screen
        if (resultCode == 12342) {
            reff();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Triggered by the adapter near the end of the list; the presenter requests the next page.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        // Reloads without calling reftype, so the state tab's items are not refreshed here.
        reff();
    }


    /**
     * Arguments read by this fragment: "data" prefills the search box, "typeName" replaces the
     * state header, and "type" is both the code and the preset state selection.
     */
    public static ZJManageListFragment newInstance(Bundle args) {
        ZJManageListFragment fragment = new ZJManageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ZJManageListFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // Cleared so that stage entries from an earlier screen are gone until reftype stores a new
        // map.
        MyApp.getIns().getNowStageTypeMap().clear();
        mainPresent = new ZJManageListPresent(this);
        dropMenuPresent = new KHDropMenuPresent(this);
        mainPresent.setCode(getArguments().getString("type"));
        initList(null);
        et_search.setText(getArguments().getString("data"));
        // The list is not loaded here; getMenuS calls reff once the tab views exist.
        dropMenuPresent.requestMenu(6);

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_kh_hs;
    }

    @Override
    public void initView(View v) {
        dropDownMenu = (MyDropDownMenu) v.findViewById(R.id.dropDownMenu);

        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_kh, null, false);
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);
        dropDownMenu.setDropDownMenuCallBack(new MyDropDownMenu.DropDownMenuCallBack() {
            @Override
            public void onCloseMenu() {
                if(tabDateView!=null){
                    tabDateView.cancle();
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);


        et_search = (TextView) v.findViewById(R.id.et_search);
        et_search.setHint(R.string.inputtell);
        img_back = (ImageView) v.findViewById(R.id.img_back);
        RxView.clicks(img_back).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBack();
            }
        });
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the menu is open only closes it; otherwise the activity is asked to
                // open the search overlay with the current text.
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
     * Returns the current search text to the caller as "data" with RESULT_OK.
     */
    public void finishActivity() {
        Intent it = new Intent();
        it.putExtra("data", et_search.getText().toString());
        getActivity().setResult(Activity.RESULT_OK, it);
        getActivity().finish();
    }

    /**
     * Page 1 always replaces the data, even when sucess is false. For later pages, a failure keeps
     * the existing rows and marks load-more as failed. Example: page 2 with sucess true and
     * lastPage true appends the rows and calls loadMoreEnd. A total of 0 or less leaves the
     * adapter's earlier total in place.
     */
    public void addlist(boolean sucess, ArrayList<KhHouseBean> list, int page, boolean lastPage, int total) {

        if (total > 0) {
            homeAdapter.setTotal(total);
        }
        if (page == 1) {
            homeAdapter.setNewData(list);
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
        // The refresh spinner stops on every outcome.
        hideListProgress();
    }


    /**
     * Every tab's OK runs this, so the list reloads with the search text and all current
     * selections, and the menu closes.
     */
    private void onSerch() {
        search(et_search.getText().toString());
        dropDownMenu.closeMenu();
    }

    @Override
    public void getMenuS(int menuType, List<String> headersNew, ArrayList<TypeMenuParentItem> listPatent3, ArrayList<TypeMenuParentItem> listPatent4) {
        // The views must be built before the preset below, since setSelect acts on the new
        // tabMoreView.
        List<View> menuView = initMenuView(listPatent3, listPatent4);
        String name = getArguments().getString("typeName");
        if (!StringUtil.isStringEmpty(name)) {
            // Index 2 is the state tab. set changes the element in place, which also works if the
            // header list is fixed-size.
            headersNew.set(2, name);
            tabMoreView.setSelect(getArguments().getString("type"));
        }
        // contentView, which holds the refresh layout and the recycler view, becomes the body
        // below the tabs.
        dropDownMenu.setDropDownMenu(headersNew, menuView, contentView);
        // First list load, made only after the tabs exist so the request can read their
        // selections.
        reff();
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
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<KhHouseBean> list, int page, boolean complete, int total) {
        addlist(suc, list, page, complete, total);
    }

    /**
     * Views are returned in header order: project, date, state. The project and state tabs write
     * their selected name as tab text before searching. The date tab leaves the text unchanged,
     * and its reset only closes the menu.
     */
    private List<View> initMenuView(ArrayList<TypeMenuParentItem> listPatent3, ArrayList<TypeMenuParentItem> listPatent4) {
        List<View> viewlist = new ArrayList<>();
        tabTypeView = new KhTabTypeView(getActivity());
        tabTypeView.initDatas(listPatent3, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                dropDownMenu.setTabText(tabTypeView.getSelectName());
                onSerch();
            }
        });
        viewlist.add(tabTypeView);
        tabDateView = new TabDateView(getActivity());
        tabDateView.initDatas(new TabDateView.ActionCallBack() {
            @Override
            public void onOk() {
                onSerch();
            }

            @Override
            public void onReset() {
                dropDownMenu.closeMenu();
            }
        });
        viewlist.add(tabDateView);
        tabMoreView = new KhTabTypeView(getActivity());
        tabMoreView.initDatas(listPatent4, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {

                dropDownMenu.setTabText(tabMoreView.getSelectName());
                onSerch();
            }
        });
        viewlist.add(tabMoreView);
        return viewlist;
    }

    /**
     * Refreshes the state tab's items for the current project, search text and date range, and
     * stores them in a global map keyed "stage" plus the item name, so an item with a repeated
     * name overwrites the earlier one. On error the tab keeps its old items.
     */
    private void reftype(int menuKhlist) {
        NetUtil.getInstance().kfxkhtstateQuery(getThisFragment()
                , mainPresent.getHouseId(tabTypeView)
                , mainPresent.getStage(tabMoreView)
                , getSearchText()
                , mainPresent.getStart(tabDateView)
                , mainPresent.getEnd(tabDateView)
                , new BaseObserver<KhTypeMemuResultBean>() {
            @Override
            public void onHandleSuccess(KhTypeMemuResultBean newHsCityMemuResultBean) {
                ArrayList<TypeMenuChildItem> list1 = newHsCityMemuResultBean.getData();
                HashMap<String, TypeMenuChildItem> map = new HashMap<>();
                for (TypeMenuChildItem item : list1) {
                    map.put("stage" + item.getName(), item);
                }
                MyApp.getIns().setNowStageTypeMap(map);
                tabMoreView.notyfydate(list1);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
            }
        });
    }

    @Override
    public KhDropDatasBean getReqData() {
        // Builds the request bean from the search text and the three tab views; before getMenuS
        // runs, the tabs passed here are null.
        return mainPresent.getDataFromView(getSearchText(), tabTypeView, tabMoreView, tabDateView);
    }

    @Override
    public void showListProgress(String msg) {
        // The list spinner reuses the pull-to-refresh indicator.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The text is set before reftype and reff because both read getSearchText. Example: a search
     * for "abc" from the overlay clears the rows, writes "abc" into the box, shows the spinner,
     * refreshes the state items filtered by "abc" and reloads the list.
     */
    public void search(String content) {
        homeAdapter.setNewData(null);
        et_search.setText(content);
        showListProgress("");
        reftype(6);
        reff();
    }

    public void reff() {
        // Loads from the first page; called by refresh, search, getMenuS and the activity-result
        // handler.
        mainPresent.requestData();
    }

    public String getText() {
        return et_search.getText().toString();
    }

}
