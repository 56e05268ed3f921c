/*
 * Shows a paged customer list beneath a drop-down menu with three filter tabs: type, date range
 * and stage. The first load is triggered by the menu callback getMenuS, not by initData, so
 * results always reflect the built tabs. Every load reads its filters through getReqData from the
 * current search text and tab views. The presenter and model answer into addlist, which replaces
 * the list on page 1 and appends otherwise. search() resets the list, refreshes the stage tab's
 * options and reloads from page 1.
 */
package com.brirelia.fangwa.ui.fenxiao.KHManage;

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
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterKh;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabDateView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;
import com.brirelia.fangwa.ui.fenxiao.KHManage.Kxdetail.KhDetailActivity;
import com.brirelia.fangwa.ui.fenxiao.dropmenu.KHDropMenuPresent;
import com.brirelia.fangwa.ui.fenxiao.dropmenu.KhTabTypeView;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KhManageListFragment extends BaseFragment implements KhManageListContract.IKhHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DropMenuContract.IDropMenuView2 {
    View contentView;
    private HomeAdapterKh homeAdapter;
    private ImageView img_back;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView et_search;
    private KhManageListPresent mainPresent;
    private MyDropDownMenu dropDownMenu;
    KHDropMenuPresent dropMenuPresent;
    private List<View> popupViews = new ArrayList<>();
    private int constellationPosition = 0;
    KhTabTypeView tabTypeView;
    TabDateView tabDateView;
    KhTabTypeView tabMoreView;
    @Override
    public void onResume() {
        super.onResume();
        if(homeAdapter!=null)
        homeAdapter.notifyDataSetChanged();
    }

    public void initList(ArrayList<KhHouseBean> list) {
        // Starts with a null list. Rows arrive later through addlist, and the empty layout shows
        // until then.
        homeAdapter = new HomeAdapterKh(R.layout.kh_house_item,list,getActivity());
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
        Intent it=new Intent(getActivity(), KhDetailActivity.class);
        // Request code 12342 is matched below, but against the result code. The detail screen must
        // therefore return 12342 as its result for the list to reload.
        it.putExtra("data",(KhHouseBean) adapter.getData().get(position));
        startActivityForResult(it,12342);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==12342){
            reff();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        reff();
    }

    public static KhManageListFragment newInstance(Bundle b) {
        KhManageListFragment fragment = new KhManageListFragment();
        fragment.setArguments(b);
        return fragment;
    }

    public static KhManageListFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // Clears the app-wide stage map so reftype can rebuild it for this screen.
        MyApp.getIns().getNowStageTypeMap().clear();
        mainPresent = new KhManageListPresent(this);
        dropMenuPresent = new KHDropMenuPresent(this);
        mainPresent.setCode(getArguments().getString("type"));
        initList(null);
        et_search.setText(getArguments().getString("data"));
        // Menu code 6 asks for this list's menus. The reply arrives in getMenuS, which also does
        // the first load.
        dropMenuPresent.requestMenu(6);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kh_hs;
    }

    @Override
    public void initView(View v) {
        dropDownMenu = v.findViewById(R.id.dropDownMenu);
        // Inflated separately because it becomes the content area of the drop-down menu in
        // getMenuS.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_kh, null, false);
        mSwipeRefreshLayout = contentView.findViewById(R.id.swipeRefreshLayout);
        dropDownMenu.setDropDownMenuCallBack(new MyDropDownMenu.DropDownMenuCallBack() {
            @Override
            public void onCloseMenu() {
                if (tabDateView != null) {
                    tabDateView.cancle();
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = contentView.findViewById(R.id.recyclerview);
        et_search = v.findViewById(R.id.et_search);
        et_search.setHint(R.string.inputtell);
        img_back = v.findViewById(R.id.img_back);
        RxView.clicks(img_back).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBack();
            }
        });
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dropDownMenu.isShowing()) {
                    dropDownMenu.closeMenu();
                } else {
                    // Opens the search overlay through the activity, which later calls search()
                    // with the entered text.
                    sendMsgToActivity(new FragmentEvent(3, 0, et_search.getText().toString()));
                }
            }
        });
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
    }

    public void finishActivity() {
        Intent it = new Intent();
        it.putExtra("data", et_search.getText().toString());
        getActivity().setResult(Activity.RESULT_OK, it);
        getActivity().finish();
    }

    /**
     * Example: page 1 with complete false shows the rows and leaves load-more enabled. Page 3 with
     * sucess false keeps the existing rows and marks load-more as failed. On page 1 the list is
     * replaced even on failure, when the model passes null, so a failed refresh clears the rows.
     */
    public void addlist(boolean sucess, ArrayList<KhHouseBean> list, int page, boolean complete) {
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (complete) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (complete) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // Runs for every outcome, so the refresh spinner never stays on.
        hideListProgress();
    }

    private void onSerch() {
        search(et_search.getText().toString());
        dropDownMenu.closeMenu();
    }

    @Override
    public void getMenuS(int code, List<String> headers, ArrayList<TypeMenuParentItem> list1, ArrayList<TypeMenuParentItem> list2) {
        List<View> views = initMenuView(list1, list2);
        String name =getArguments().getString("typeName");
        if (!StringUtil.isStringEmpty(name)) {
            // Header index 2 belongs to the third tab, tabMoreView. It is renamed and preselected
            // only when the launcher passed a typeName.
            headers.set(2, name);
            tabMoreView.setSelect(getArguments().getString("type"));
        }
        dropDownMenu.setDropDownMenu(headers, views, contentView);
        // First data load, made only once the tabs exist so getReqData can read their selections.
        reff();
    }

    @Override
    public void onBack() {
        // Back closes an open menu first and only leaves the screen when nothing is open.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            // Returns the current search text to the caller as RESULT_OK.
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
    public void getDatas(boolean suc, ArrayList<KhHouseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    /**
     * Builds the views in tab order: type, date, stage. That order must match the headers list in
     * getMenuS.
     */
    private List<View> initMenuView(ArrayList<TypeMenuParentItem> list1, ArrayList<TypeMenuParentItem> list2) {
        List<View> viewlist = new ArrayList<>();
        tabTypeView = new KhTabTypeView(getActivity());
        tabTypeView.initDatas(list1, new TabSingleSelectView.ActionCallBack() {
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
        tabMoreView.initDatas(list2, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                dropDownMenu.setTabText(tabMoreView.getSelectName());
                onSerch();
            }
        });
        viewlist.add(tabMoreView);
        return viewlist;
    }
    //刷新更多列表类型
    private void reftype(int kf) {
        NetUtil.getInstance().kfxkhtstateQuery(getThisFragment(),mainPresent.getHouseId(tabTypeView),mainPresent.getStage(tabMoreView), getSearchText(),mainPresent.getStart(tabDateView),mainPresent.getEnd(tabDateView), new BaseObserver<KhTypeMemuResultBean>() {
            @Override
            public void onHandleSuccess(KhTypeMemuResultBean newHsCityMemuResultBean) {
                ArrayList<TypeMenuChildItem> list1=newHsCityMemuResultBean.getData();
                HashMap<String,TypeMenuChildItem> map=new HashMap<>();
                // Keys are "stage" plus the item name. A duplicate name keeps the last item.
                for(TypeMenuChildItem item:list1) {
                    map.put("stage"+item.getName(),item);
                }
                MyApp.getIns().setNowStageTypeMap(map);
                if (tabMoreView != null) {
                    tabMoreView.notyfydate(list1);
                }
            }
            @Override
            public void onHandleError(int code,String msg) {
                super.onHandleError(code,msg);
            }
        });
    }
    @Override
    public KhDropDatasBean getReqData() {
        // Tab views may still be null before the menu arrives. The presenter skips those filters.
        return mainPresent.getDataFromView(getSearchText(), tabTypeView, tabMoreView, tabDateView);
    }

    @Override
    public void showListProgress(String tips) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
/**
 * Clears the rows at once, so stale results are not shown while the new query runs.
 */
public void search(String content) {
    homeAdapter.setNewData(null);
    et_search.setText(content);
    showListProgress("");
    // Both requests run in parallel and use the same text, which was just written to et_search.
    reftype(6);
    reff();
}


    /**
     * Always requests page 1. Load-more goes through onLoadMoreRequested instead.
     */
    public void reff(){
        mainPresent.requestData();
    }
    public String getText(){
        return et_search.getText().toString();
    }

}
