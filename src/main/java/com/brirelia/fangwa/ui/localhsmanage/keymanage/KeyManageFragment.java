/*
 * Drives a searchable, filterable list of key-approval rows with pull-to-refresh, paged load-more
 * and a per-row approve action. initView must run first: it inflates the list content, wires the
 * search box, the refresh gesture and the back button. initData then builds the presenters and an
 * empty adapter, and requests the drop-down menu data. getMenuS installs the two filter tabs and
 * triggers the first load. Every load goes through reff or the load-more callback to
 * KeyManagePresent, whose results come back through getDatas into addlist. The tab views and the
 * search text are the shared state that getReqData reads on every request.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage;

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
import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterKeyManage;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusFragment;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;
import com.brirelia.fangwa.ui.localhsmanage.keymanage.detail.KeyManageDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.keymanage.dropmenu.KeyManageDropMenuPresent;
import com.brirelia.fangwa.ui.localhsmanage.keymanage.dropmenu.KeyManageTabTypeView;
import com.brirelia.fangwa.utils.DialogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class KeyManageFragment extends BaseEventBusFragment implements KeyManageContract.ILeaseHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DropMenuContract.IDropMenuView2 {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private View contentView;
    private List<View> popupViews = new ArrayList<>();
    private int constellationPosition = 0;
    private MyDropDownMenu dropDownMenu;
    private HomeAdapterKeyManage homeAdapter;
    private KeyManagePresent mainPresent;
    KeyManageDropMenuPresent dropMenuPresent;
    private TextView et_search;
    ImageView img_back;

    /**
     * Both are null until getMenuS builds them, so any request made before the menu data arrives
     * carries only the keyword.
     */
    KeyManageTabTypeView tabConpaneView,tabTypeView;


    /**
     * homeAdapter is null until initData has called initList, so a resume before that skips the
     * redraw.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeAdapter != null) homeAdapter.notifyDataSetChanged();
    }


    /**
     * Called with null from initData, so the adapter starts empty and rows arrive later through
     * addlist. The row callback runs a chain: badge update, then a confirmation dialog, then the
     * approval request for that row.
     */
    public void initList(ArrayList<AuditHsBean> list) {
        homeAdapter = new HomeAdapterKeyManage(R.layout.keymanage_item, list, getActivity(), new ItemEdit() {
            @Override
            public void onClick(final int type, final KeyManageHsBean auditHsBean) {
                super.onClick(type);
                // The badge call decides the branch. onSucess only refreshes the red-point counts.
                // onNext leads to the confirmation prompt and the approval request.
                RedPointUtil.getInstance().badgesStageModify(getThisFragment(), "C1006", auditHsBean.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
                    @Override
                    public void onSucess() {
                        refRedPoint(false, true);
                    }

                    @Override
                    public void onNext() {
                        super.onNext();
                        DialogUtil.getInstance().showDialogTop3(getActivity(), "是否确定通过该条审核", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String result) {
                                // Only an "ok" result sends the request; any other dialog result
                                // does nothing.
                                if (result.equals("ok")) {
                                    // Sends the row's house type, house id and row id, plus the
                                    // action type passed from the row, to the approval endpoint.
                                    NetUtil.getInstance().keyAuthCreate(getThisFragment(), auditHsBean.getHouseType(),
                                            auditHsBean.getHouseId(), auditHsBean.getId(), type, new BaseObserver<BaseBean>() {
                                                @Override
                                                public void onHandleSuccess(BaseBean newHouseResultBean) {

                                                    // The list reloads only when the response code is 0.
                                                    // The dialog progress is hidden on success and on
                                                    // error alike.
                                                    if (newHouseResultBean.getCode() == 0) {
                                                        reff();
                                                    }
                                                    hideDialogProgress();
                                                }

                                                @Override
                                                public void onHandleError(int code, String msg) {
                                                    super.onHandleError(code, msg);
                                                    hideDialogProgress();
                                                }
                                            });
                                }
                            }
                        });
                    }
                });


            }
        });
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //初始化加载更多
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), KeyManageDetailActivity.class);
        // The tapped row goes to the detail screen under "data" with edit set to true, started
        // with request code 141.
        intent.putExtra("data", (KeyManageHsBean) adapter.getData().get(position));
        intent.putExtra("edit", true);
        startActivityForResultCheckFastClick(intent, 141);
    }


    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        reff();
    }

    public static KeyManageFragment newInstance(Bundle args) {
        KeyManageFragment fragment = new KeyManageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static KeyManageFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // Any red-point event redraws all rows so their badges match the new counts.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean redPointStaticsBean) {
                if (homeAdapter != null) homeAdapter.notifyDataSetChanged();
            }
        });
        mainPresent = new KeyManagePresent(this);
        dropMenuPresent = new KeyManageDropMenuPresent(this);
        // The text passed under "data" pre-fills the search box, and getReqData sends it as the
        // keyword of the first query.
        et_search.setText(getArguments().getString("data"));
        initList(null);
        // The reply arrives in getMenuS, which also starts the first list load.
        dropMenuPresent.requestMenu(13);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is against the result code the detail screen returns, not the request code; a
        // 141 result reloads the list from page 1.
        if (resultCode == 141) {
            //有编辑操作 刷新
            reff();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audit_hs_local;
    }

    @Override
    public void initView(View v) {

        dropDownMenu = (MyDropDownMenu) v.findViewById(R.id.dropDownMenu);
        // Inflated on its own because getMenuS hands it to dropDownMenu as the content shown under
        // the tabs.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_lease, null, false);
        et_search = v.findViewById(R.id.et_search);
        et_search.setHint(R.string.inputaudit);
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the search box first closes an open menu. Only when the menu is closed
                // does it pass the current text to the host activity in a FragmentEvent.
                if (dropDownMenu.isShowing()) {
                    dropDownMenu.closeMenu();
                } else {
                    sendMsgToActivity(new FragmentEvent(3, 0, et_search.getText().toString()));
                }
            }
        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);

        dropDownMenu.setDropDownMenuCallBack(new MyDropDownMenu.DropDownMenuCallBack() {
            @Override
            public void onCloseMenu() {

            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);

        recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        // The type argument is read, but getTitle returns the same title for every type.
        int type = getArguments().getInt("type");
        initTopBar(getTitle(type));

        img_back = v.findViewById(R.id.img_back);
        // Back-button taps go through onBack, so an open menu closes before the screen finishes.
        RxView.clicks(img_back).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                KeyManageFragment.this.onBack();

            }
        });
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
    }

    private String getTitle(int type) {
        return "推广审核";
    }

    /**
     * Returns RESULT_OK with an empty "data" extra to the caller and closes the host activity.
     */
    public void finishActivity() {
        Intent it = new Intent();
        it.putExtra("data", "");
        getActivity().setResult(Activity.RESULT_OK, it);
        getActivity().finish();
    }

    /**
     * Page 1 replaces the whole list, even on failure, where list is null. Later pages append on
     * success or mark load-more failed. For example, a failed load-more reports page 2 with sucess
     * false and leaves the existing rows untouched. The refresh spinner is always cleared.
     */
    public void addlist(boolean sucess, ArrayList<KeyManageHsBean> list, int page, boolean lastpage) {
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (lastpage) homeAdapter.loadMoreEnd();
            else homeAdapter.loadMoreComplete();
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (lastpage) homeAdapter.loadMoreEnd();
                else homeAdapter.loadMoreComplete();

            } else homeAdapter.loadMoreFail();
        }
        hideListProgress();
    }

    /**
     * Invoked from the tab OK callbacks: it clears the list, shows the spinner and reloads with
     * the current selections, then closes the menu.
     */
    private void onSerch() {
        search(et_search.getText().toString());//刷新第一级列表
        dropDownMenu.closeMenu();
    }

    @Override
    public void getMenuS(int menuType, List<String> menus, ArrayList<TypeMenuParentItem> altype,ArrayList<TypeMenuParentItem> orType) {
        List<View> orDatas = initMenuView(altype,orType);
        dropDownMenu.setDropDownMenu(menus, orDatas, contentView);
        reff();
    }

    @Override
    public void onBack() {
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else
            finishActivity();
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
    public void getDatas(boolean sucess, ArrayList<KeyManageHsBean> list, int page, boolean lastPage) {
        addlist(sucess, list, page, lastPage);
    }


    /**
     * The views must be returned in the same order as the menu titles, because setDropDownMenu
     * pairs them by position. When 不限 is chosen, the tab shows a fixed default label instead of
     * that name.
     */
    private List<View> initMenuView(ArrayList<TypeMenuParentItem> list1,ArrayList<TypeMenuParentItem> list3) {
        List<View> orDatas = new ArrayList<>();
        tabConpaneView = new KeyManageTabTypeView(getActivity());
        tabConpaneView.initDatas(list1,new TabSingleSelectView.ActionCallBack(){
            @Override
            public void onOk() {
                dropDownMenu.setTabText(tabConpaneView.getSelectName().equals("不限")?"所有门店":tabConpaneView.getSelectName());
                onSerch();
            }
        });
        orDatas.add(tabConpaneView);
        tabTypeView = new KeyManageTabTypeView(getActivity());
        tabTypeView.initDatas(list3,new TabSingleSelectView.ActionCallBack(){
            @Override
            public void onOk() {
                dropDownMenu.setTabText(tabTypeView.getSelectName().equals("不限")?"当前状态":tabTypeView.getSelectName());
                onSerch();
            }
        });
        orDatas.add(tabTypeView);

        return orDatas;
    }
    @Override
    public AuditDropDatasBean getReqData() {
        // Built fresh on every request from the search text and both tab selections; the tab views
        // may still be null.
        return mainPresent.getDataFromView(getSearchText(),tabConpaneView,tabTypeView);
    }

    @Override
    public void showListProgress(String text) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Clearing the adapter before the reload means a page-1 failure leaves the list empty.
     */
    public void search(String searchtext) {
        et_search.setText(searchtext);
        homeAdapter.setNewData(null);
        showListProgress("");
        reff();
    }

    public void reff() {
        mainPresent.requestData();
    }

    public String getText() {
        return et_search.getText().toString();
    }


}
