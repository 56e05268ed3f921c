/*
 * Shows a paged, filterable list of audit entries and lets the user approve or reject each one.
 * initView must run before initData, because initData builds the adapter on the recycler view and
 * then asks FpHsDropMenuPresent for the two filter menus. When they arrive, getMenuS puts the list
 * under the drop-down menu and sends the first load. Each load goes through FpHsPresent, which
 * reads the keyword and tab selections via getReqData and returns each page to getDatas, where
 * addlist replaces or appends the adapter data. Approving or rejecting posts to the server and
 * reloads page one when the reply code is 0.
 */
package com.brirelia.fangwa.ui.localhsmanage.fpmanage;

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
import com.brirelia.fangwa.bean.FpManageHsBean;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterFpHs;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusFragment;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;
import com.brirelia.fangwa.ui.localhsmanage.fpmanage.dropmenu.FpHsDropMenuPresent;
import com.brirelia.fangwa.ui.localhsmanage.fpmanage.dropmenu.FpHsTabTypeView;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.fp.detail.MyFpAuditDetailActivity;
import com.brirelia.fangwa.utils.DialogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FpHsFragment extends BaseEventBusFragment implements FpHsContract.ILeaseHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DropMenuContract.IDropMenuView2 {
    /**
     * Created in initData, and every list load goes through it, so reff and onLoadMoreRequested
     * rely on initData having run.
     */
    FpHsPresent mainPresent;
    /**
     * Built once in initList with a null list; its rows are then replaced or appended only through
     * addlist.
     */
    private HomeAdapterFpHs homeAdapter;
    private RecyclerView recyclerview;
    private MyDropDownMenu dropDownMenu;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the keyword, which is read again by getSearchText on every request, so whatever the
     * field shows is the filter that gets sent.
     */
    private TextView et_search;

    private List<View> popupViews = new ArrayList<>();
    private int constellationPosition = 0;
    /**
     * Inflated list layout holding the swipe refresh and recycler view; it is only placed on
     * screen when getMenuS hands it to setDropDownMenu.
     */
    View contentView;
    /**
     * First filter tab, whose selection is sent as companyId; it stays null until initMenuView
     * runs.
     */
    FpHsTabTypeView tabConpaneView;
    /**
     * Second filter tab, whose selection is sent as stage; it stays null until initMenuView runs.
     */
    FpHsTabTypeView tabTypeView;

    FpHsDropMenuPresent dropMenuPresent;
    ImageView img_back;

    /**
     * Rebinds all rows when the fragment returns to the foreground; the null check covers a resume
     * before initList has built the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the adapter and attaches it to recyclerview, which initView must already have set. A
     * row action first reports the entry id to RedPointUtil, and the approve or reject only runs
     * inside that call's onNext callback.
     */
    public void initList(ArrayList<AuditHsBean> list) {
        homeAdapter = new HomeAdapterFpHs(R.layout.audit_fphouse_item, list, getActivity(), new ItemEdit() {
            @Override
            public void onClick(int type, FpManageHsBean auditHsBean) {
                super.onClick(type);
                //红点统计
                RedPointUtil.getInstance().badgesStageModify(getThisFragment(), "C1007", auditHsBean.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
                    @Override
                    public void onSucess() {
                        refRedPoint(false, true);
                    }

                    @Override
                    public void onNext() {
                        super.onNext();
                        // Type 0 asks for confirmation and approves with an empty remark and a
                        // true flag. Any other type opens the edit dialog, and the text it returns
                        // is sent as the remark with a false flag.
                        if (type == 0) {
                            DialogUtil.getInstance().showDialogTop3(getActivity(), "是否确定通过该条审核", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String s) {
                                    // Only an "ok" reply goes on to the request; any other reply
                                    // from the dialog sends nothing.
                                    if (s.equals("ok")) {
                                        NetUtil.getInstance().fpAuthCreate(getThisFragment(), auditHsBean.getHouseType(), auditHsBean.getId(), auditHsBean.getHouseId(), "", true, new BaseObserver<BaseBean>() {
                                            @Override
                                            public void onHandleSuccess(BaseBean baseBean) {
                                                // The list reloads only when the server returns code
                                                // 0, but the progress dialog is hidden either way so
                                                // it never stays up after a failed request.
                                                if (baseBean.getCode() == 0) {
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
                        } else {
                            DialogUtil.getInstance().showEditFpAuditAction(getActivity(), new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String s) {
                                    // Unlike the approve branch, this sends whatever string the
                                    // dialog returns, without checking for "ok".
                                    NetUtil.getInstance().fpAuthCreate(getThisFragment(), auditHsBean.getHouseType(), auditHsBean.getId(), auditHsBean.getHouseId(), s, false, new BaseObserver<BaseBean>() {
                                        @Override
                                        public void onHandleSuccess(BaseBean baseBean) {
                                            if (baseBean.getCode() == 0) {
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
                            });
                        }
                    }
                });
            }
        });
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Passing recyclerview lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its end.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);

        recyclerview.setAdapter(homeAdapter);
        // Shown whenever the adapter holds no rows, for example right after search clears it.
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }

    /**
     * Opens the detail screen for the tapped entry with editing on; when it returns,
     * onActivityResult decides whether to reload.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent it = new Intent(getActivity(), MyFpAuditDetailActivity.class);
        // The cast relies on the adapter holding FpManageHsBean rows, which is what addlist
        // supplies.
        it.putExtra("data", (FpManageHsBean) baseQuickAdapter.getData().get(i));
        it.putExtra("edit", true);
        startActivityForResult(it, 141);
    }


    @Override
    public void onLoadMoreRequested() {
        // The presenter adds the current adapter size to this request so the mode can tell whether
        // the last page has been reached.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        reff();
    }

    /**
     * The bundle is expected to carry an int "type", read in initView, and a string "data", read
     * in initData.
     */
    public static FpHsFragment newInstance(Bundle bundle) {
        FpHsFragment fragment = new FpHsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FpHsFragment newInstance() {
        return newInstance(new Bundle());
    }

    @Override
    public void initData() {
        // Every red-point statistics event rebinds the rows; before initList has run, the event is
        // ignored.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean type) {
                if (homeAdapter != null) {
                    homeAdapter.notifyDataSetChanged();
                }
            }
        });
        mainPresent = new FpHsPresent(this);
        dropMenuPresent = new FpHsDropMenuPresent(this);
        // The starting keyword is set before any request goes out, so the first load is already
        // filtered by it.
        et_search.setText(getArguments().getString("data"));
        // A null list gives an empty adapter, which stays empty until the first page arrives
        // through addlist.
        initList(null);
        // The first data request is not sent here; getMenuS sends it through reff once the menus
        // have been built.
        dropMenuPresent.requestMenu(11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the result code, not the request code, with 141, so the list reloads only when
        // the detail screen sets that result.
        if (resultCode == 141) {
            reff();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audit_hs_local;
    }

    @Override
    public void initView(View rootView) {
        dropDownMenu = (MyDropDownMenu) rootView.findViewById(R.id.dropDownMenu);
        // Inflated without a parent; it joins the screen only through setDropDownMenu in getMenuS.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_lease, null, false);
        et_search = rootView.findViewById(R.id.et_search);
        et_search.setHint(R.string.inputaudit);
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the menu is open only closes it. Otherwise the current text goes to
                // the host activity in a FragmentEvent, and no search is run here.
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

        // The type argument is read, but getTitle returns the same title whatever it is.
        int type = getArguments().getInt("type");
        initTopBar(getTitle(type));
        img_back = rootView.findViewById(R.id.img_back);
        // The back icon goes through onBack, so it too closes an open menu before leaving.
        RxView.clicks(img_back).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBack();
            }
        });
        //init popMenu
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
        popupViews.add(new TextView(getActivity()));
    }

    private String getTitle(int type) {
        return "推广审核";
    }

    /**
     * Hands RESULT_OK with an empty "data" extra back to the caller and closes the host activity.
     */
    public void finishActivity() {
        Intent it = new Intent();
        it.putExtra("data", "");
        getActivity().setResult(Activity.RESULT_OK, it);
        getActivity().finish();
    }

    /**
     * Page 1 replaces the whole list whatever sucess says, so a failed first page passes its null
     * list to setNewData. Later pages are appended on success or mark load-more as failed. For
     * example, a successful page 2 with lastPage false appends its rows and calls
     * loadMoreComplete, so the next scroll asks for page 3. The spinner is hidden in every case.
     */
    public void addlist(boolean sucess, ArrayList<FpManageHsBean> list, int page, boolean lastPage) {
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
        hideListProgress();
    }


    /**
     * Reruns the search with the current keyword after a tab choice, then closes the menu.
     */
    private void onSerch() {
        search(et_search.getText().toString());
        dropDownMenu.closeMenu();
    }

    @Override
    public void getMenuS(int menuType, List<String> menu, ArrayList<TypeMenuParentItem> data0, ArrayList<TypeMenuParentItem> data1) {
        List<View> popupViews = initMenuView(data0, data1);
        dropDownMenu.setDropDownMenu(menu, popupViews, contentView);
        reff();
    }

    @Override
    public void onBack() {
        // An open menu takes the first back press; only a second press leaves the screen.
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
        // Number of rows already loaded; FpHsMode adds the next page's count to it to decide
        // whether the total has been reached.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<FpManageHsBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    /**
     * 自定义menu
     *
     * @param hsName
     * @param hsData
     */
    private List<View> initMenuView(ArrayList<TypeMenuParentItem> hsName, ArrayList<TypeMenuParentItem> hsData) {
        List<View> viewlist = new ArrayList<>();

        //添加门店信息
        tabConpaneView = new FpHsTabTypeView(getActivity());
        tabConpaneView.initDatas(hsName, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                // When the "不限" entry is picked, the tab shows a fixed label instead of the entry
                // name; either way, confirming reruns the search.
                dropDownMenu.setTabText(tabConpaneView.getSelectName().equals("不限") ? "所有门店" : tabConpaneView.getSelectName());
                onSerch();
            }
        });
        viewlist.add(tabConpaneView);
        //添加类型
        tabTypeView = new FpHsTabTypeView(getActivity());
        tabTypeView.initDatas(hsData, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                dropDownMenu.setTabText(tabTypeView.getSelectName().equals("不限") ? "当前状态" : tabTypeView.getSelectName());
                onSerch();
            }
        });
        viewlist.add(tabTypeView);
        return viewlist;
    }

    @Override
    public AuditDropDatasBean getReqData() {
        // Builds a new snapshot of the keyword and both tab selections for each load, so a changed
        // filter also applies to the next page.
        return mainPresent.getDataFromView(getSearchText(), tabConpaneView, tabTypeView);
    }

    @Override
    public void showListProgress(String title) {
        // The title is ignored; only the swipe spinner is shown.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Clears the rows and shows the spinner before requesting, so old results are not shown during
     * the load; addlist hides the spinner again.
     */
    public void search(String content) {
        et_search.setText(content);
        homeAdapter.setNewData(null);
        showListProgress("");
        reff();
    }

    public void reff() {
        // Always asks for page 1. Swipe refresh, the menu, approve or reject, and a return from
        // the detail screen all use it.
        mainPresent.requestData();
    }

    public String getText() {
        return et_search.getText().toString();
    }
}
