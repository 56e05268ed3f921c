/*
 * Shows the current user's customer list with search, swipe-to-refresh, paging and a three-tab
 * drop-down filter. initView builds the views, and initData then asks for the menu data. When the
 * menus arrive, getMenuS builds the type, date and state tabs and triggers the first list load.
 * Confirming a tab or a search clears the list, reloads the state tab's options for the current
 * filters, and reloads page 1. Pages come back through getDatas into addlist.
 */
package com.brirelia.fangwa.ui.fenxiao.mykhlist;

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
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterMyKh;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabDateView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;
import com.brirelia.fangwa.ui.fenxiao.myhkdropmennu.MyKHDropMenuPresent;
import com.brirelia.fangwa.ui.fenxiao.myhkdropmennu.MyKhTabTypeView;
import com.brirelia.fangwa.ui.fenxiao.mykhlist.Kxdetail.MyKhDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyKhListFragment extends BaseFragment implements MyKhListContract.IKhHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DropMenuContract.IDropMenuView2 {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MyDropDownMenu dropDownMenu;
    private List<View> popupViews = new ArrayList<>( );
    private RecyclerView recyclerview;

    private ImageView img_back;
    private TextView et_search;

    private HomeAdapterMyKh homeAdapter;

    /**
     * Tab views stay null until getMenuS runs. The search-box click handler returns early while
     * tabTypeView is null.
     */
    MyKhTabTypeView tabTypeView;
    MyKhTabTypeView tabMoreView;
    TabDateView tabDateView;
    View contentView;
    private int constellationPosition = 0;

    /**
     * Called from initData with null, so the list starts empty and shows the empty view.
     * recyclerview must already be found by initView, because load-more and the layout manager are
     * bound to it.
     */
    public void initList(ArrayList<KhHouseBean> list) {
        homeAdapter = new HomeAdapterMyKh(R.layout.mykh_house_item2, list, getActivity( ));
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity( ));
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(initEmpty(getActivity( ), "您暂无分销报备\n赶紧去推荐客户吧"));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity( ), MyKhDetailActivity.class);
        // The clicked row's bean is passed to the detail screen. 12342 is also the result code
        // that onActivityResult checks for.
        intent.putExtra("data", (KhHouseBean) adapter.getData( ).get(position));
        startActivityForResultCheckFastClick(intent, 12342);
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging is left to the presenter, which answers through getDatas with the next reqPage.
        mainPresent.requestMoreData( );
    }

    @Override
    public void onResume() {
        super.onResume( );
        // Redraws rows on return, for example after the detail screen, without fetching data
        // again.
        if (homeAdapter != null)
            homeAdapter.notifyDataSetChanged( );

    }

    @Override
    public void onRefresh() {
        reff( );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the result code, not the request code. A reload happens only when the returning
        // screen sets result code 12342.
        if (resultCode == 12342) {
            reff( );
        }

    }

    public static MyKhListFragment newInstance(Bundle args) {
        MyKhListFragment fragment = new MyKhListFragment( );
        fragment.setArguments(args);
        return fragment;
    }

    public static MyKhListFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // Clears the app-wide stage map so options from an earlier visit do not linger. reftype
        // fills it again after each search.
        MyApp.getIns( ).getNowStageTypeMap( ).clear( );
        mainPresent = new MyKhListPresent(this);
        dropMenuPresent = new MyKHDropMenuPresent(this);
        initList(null);
        // Reads the search text from the arguments, so the fragment must be created with a
        // non-null bundle.
        et_search.setText(getArguments( ).getString("data"));
        // No list request is made here. The first reff runs in getMenuS, after the tab views that
        // getReqData reads exist.
        dropMenuPresent.requestMenu(3);

    }

    private MyKhListPresent mainPresent;
    MyKHDropMenuPresent dropMenuPresent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mykh_hs;
    }

    @Override
    public void initView(View v) {
        dropDownMenu = (MyDropDownMenu) v.findViewById(R.id.dropDownMenu);
        // Inflated on its own rather than added to the layout. getMenuS later hands it to the
        // drop-down menu as the content under the tabs, so the refresh layout and list live inside
        // it.
        contentView = LayoutInflater.from(getActivity( )).inflate(R.layout.list_layout_kh, null, false);
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);
        dropDownMenu.setDropDownMenuCallBack(new MyDropDownMenu.DropDownMenuCallBack( ) {
            @Override
            public void onCloseMenu() {
                // The date tab exists only after the menus load, hence the null check. Closing the
                // menu cancels its pending choice.
                if (tabDateView != null)
                    tabDateView.cancle();
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns( ).getRefColor( ));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        et_search = (TextView) v.findViewById(R.id.et_search);
        et_search.setHint(R.string.inputtell);
        img_back = (ImageView) v.findViewById(R.id.img_back);
        RxView.clicks(img_back).subscribe(new Consumer<Object>( ) {
            @Override
            public void accept(Object o) throws Exception {
                onBack();
            }
        });
        et_search.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                if (tabTypeView == null)
                    return;
                // A tap while the menu is open only closes it. Otherwise the activity is asked to
                // open the search overlay with the current text.
                if (dropDownMenu.isShowing( )) {
                    dropDownMenu.closeMenu( );
                } else {
                    sendMsgToActivity(new FragmentEvent(3, 0, et_search.getText( ).toString( )));
                }
            }
        });

        //init popupViews
        popupViews.add(new TextView(getActivity( )));
        popupViews.add(new TextView(getActivity( )));
        popupViews.add(new TextView(getActivity( )));
        popupViews.add(new TextView(getActivity( )));
    }

    public void finishActivity() {
        Intent it = new Intent( );
        // Returns the current search text to the caller with RESULT_OK before finishing.
        it.putExtra("data", et_search.getText( ).toString( ));
        getActivity( ).setResult(Activity.RESULT_OK, it);
        getActivity( ).finish( );
    }

    /**
     *  刷新列表数据
     * @param sucess  成功or失败
     * @param list  数据列表
     * @param reqPage 请求的页码
     * @param lastPage 是否最后一页
     */
    public void addlist(boolean sucess, ArrayList<KhHouseBean> list, int reqPage, boolean lastPage) {
        // Page 1 always replaces the list, even when the request failed. For example, a failed
        // page 1 with a null list shows the empty view. Later pages append only on success, and a
        // failure calls loadMoreFail so the user can retry.
        if (reqPage == 1) {
            homeAdapter.setNewData(list);
            if (lastPage) {
                homeAdapter.loadMoreEnd( );
            } else {
                homeAdapter.loadMoreComplete( );
            }
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                // For example, reqPage 2 with lastPage true appends the rows and calls
                // loadMoreEnd, after which no further load-more requests are made.
                if (lastPage) {
                    homeAdapter.loadMoreEnd( );
                } else {
                    homeAdapter.loadMoreComplete( );
                }
            } else {
                homeAdapter.loadMoreFail( );
            }
        }
        // Hides the swipe spinner that search turned on, whatever the outcome.
        hideListProgress();
    }

    /**
     * 执行搜索条件
     */
    private void onSerch() {
        search(et_search.getText( ).toString( ));
        dropDownMenu.closeMenu( );
    }

    @Override
    public void getMenuS(int menuType, List<String> headers, ArrayList<TypeMenuParentItem> listPatent1, ArrayList<TypeMenuParentItem> listPatent2) {
        // Uses a local list built from the fetched data, not the placeholder views added to the
        // field in initView. menuType is not used.
        List<View> popupViews = initMenuView(listPatent1, listPatent2);
        dropDownMenu.setDropDownMenu(headers, popupViews, contentView);
        // Starts the first list load now that getReqData can read the tabs.
        reff( );
    }


    @Override
    public void onBack() {
        // Back closes an open menu first, and finishes with the search text only when the menu is
        // closed.
        if (dropDownMenu.isShowing( )) {
            dropDownMenu.closeMenu( );
        } else {
            finishActivity( );
        }
    }

    @Override
    public String getSearchText() {
        return et_search.getText( ).toString( );

    }

    @Override
    public int getAdapterSize() {
        return homeAdapter.getData( ).size( );
    }

    @Override
    public void getDatas(boolean suc, ArrayList<KhHouseBean> list, int reqPage, boolean lastPage) {
        addlist(suc, list, reqPage, lastPage);

    }

    /**
     * Builds the views in the same order as the three headers: type, date, state. The type and
     * state tabs put their selected name on the tab header. The date tab searches without changing
     * its header, and its reset only closes the menu.
     */
    private List<View> initMenuView(ArrayList<TypeMenuParentItem> listPatent1, ArrayList<TypeMenuParentItem> listPatent2) {
        List<View> viewlist = new ArrayList<>( );
        tabTypeView = new MyKhTabTypeView(getActivity( ));
        tabTypeView.initDatas(listPatent1, new TabSingleSelectView.ActionCallBack( ) {
            @Override
            public void onOk() {
                dropDownMenu.setTabText(tabTypeView.getSelectName( ));
                onSerch( );
            }
        });
        viewlist.add(tabTypeView);
        tabDateView = new TabDateView(getActivity( ));
        tabDateView.initDatas(new TabDateView.ActionCallBack( ) {

            @Override
            public void onOk() {
                onSerch( );
            }

            @Override
            public void onReset() {
                dropDownMenu.closeMenu();
            }
        });
        viewlist.add(tabDateView);
        tabMoreView = new MyKhTabTypeView(getActivity( ));
        tabMoreView.initDatas(listPatent2, new TabSingleSelectView.ActionCallBack( ) {
            @Override
            public void onOk() {
                dropDownMenu.setTabText(tabMoreView.getSelectName( ));
                onSerch( );
            }
        });
        viewlist.add(tabMoreView);
        return viewlist;

    }

    /**
     * 获取请求数据
     * @return 请求的数据
     */
    @Override
    public KhDropDatasBean getReqData() {
        // Called by the presenter when it builds a request. The tab views passed here are null
        // before getMenuS has run.
        return mainPresent.getDataFromView(getSearchText( ), tabTypeView, tabMoreView, tabDateView);
    }

    @Override
    public void showListProgress(String content) {

        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void reftype() {

        // Asks for the state options filtered by the current house, stage, search text and date
        // range. The state tab's counts then follow the active filters.
        NetUtil.getInstance( ).zjkhtstateQuery(getThisFragment( ), mainPresent.getHouseId(tabTypeView), mainPresent.getStage(tabMoreView), getSearchText( ), mainPresent.getStart(tabDateView), mainPresent.getEnd(tabDateView), new BaseObserver<KhTypeMemuResultBean>( ) {
            @Override
            public void onHandleSuccess(KhTypeMemuResultBean newHsCityMemuResultBean) {
                ArrayList<TypeMenuChildItem> list = newHsCityMemuResultBean.getData( );
                HashMap<String, TypeMenuChildItem> map = new HashMap<>( );
                for (TypeMenuChildItem child : list) {
                    // Keys are "stage" plus the item name. For example, a name "A" is stored under
                    // "stageA", and a duplicate name keeps only the last item.
                    map.put("stage" + child.getName( ), child);
                }
                MyApp.getIns( ).setNowStageTypeMap(map);
                // Replaces the state tab's options. On error, only the base observer's handling
                // runs and the tab keeps its old options.
                tabMoreView.notyfydate(list);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
            }
        });
    }

    /**
     * 搜索
     * @param content  搜索的内容
     */
    public void search(String content) {
        // Clears the rows and shows the spinner first. The state reload and the list reload then
        // run side by side, and addlist hides the spinner when page 1 returns.
        homeAdapter.setNewData(null);
        et_search.setText(content);
        showListProgress("");
        reftype( );
        reff( );
    }

    /**
     * 刷新列表
     */
    public void reff() {
        // The presenter pulls the search text and tab selections through getReqData. It answers
        // with page 1 through getDatas.
        mainPresent.requestData( );
    }



    public String getText() {
        // Returns the same value as getSearchText.
        return et_search.getText( ).toString( );
    }


}
