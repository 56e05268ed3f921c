/*
 * Shows the list of listing-modification audits with two drop-down filters, a search box and
 * pull-to-refresh, and lets the user approve or reject each entry. At start it creates the list
 * presenter and the menu presenter and asks for menu data. The first load runs only once the menus
 * arrive, because the request bean is read from the filter views made then. Every reload goes
 * through reff to the presenter, which calls back getDatas, and addlist then replaces or appends
 * rows by page number. Approving or rejecting an entry first clears its badge, then sends the
 * decision and reloads on success.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs;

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
import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterModifyHs;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusFragment;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;
import com.brirelia.fangwa.ui.localhsmanage.modifyhs.dropmenu.ModifyHsDropMenuPresent;
import com.brirelia.fangwa.ui.localhsmanage.modifyhs.dropmenu.ModifyHsTabTypeView;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.hsmodify.detail.MyModifyAuditDetailActivity;
import com.brirelia.fangwa.utils.DialogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ModifyHsFragment extends BaseEventBusFragment implements ModifyHsContract.ILeaseHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DropMenuContract.IDropMenuView2 {

    private TextView et_search;

    private RecyclerView recyclerview;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MyDropDownMenu dropDownMenu;

    private List<View> popupViews = new ArrayList<>();
    private HomeAdapterModifyHs homeAdapter;

    private int constellationPosition = 0;
    ModifyHsDropMenuPresent dropMenuPresent;

    /**
     * Created only when the menu data arrives in getMenuS. getReqData reads them, so no list
     * request should run before then.
     */
    ModifyHsTabTypeView tabConpaneView, tabTypeView;

    @Override
    public void onResume() {
        super.onResume();
        if (homeAdapter != null) {
            // Redraws the existing rows on return without fetching anything from the server.
            homeAdapter.notifyDataSetChanged();
        }
    }

    public void initList(ArrayList<AuditHsBean> list) {
        // initData passes null here, so the adapter starts empty until the first load sets data.
        homeAdapter = new HomeAdapterModifyHs(R.layout.audit_modifyhouse_item, list, getActivity(), new ItemEdit() {
            @Override
            public void onClick(final int type, final ModifyHsBean auditHsBean) {
                super.onClick(type);
                // Each action first clears the badge for this audit with the server. onSucess
                // refreshes the red-point counts, and onNext goes on with the chosen action.
                RedPointUtil.getInstance().badgesStageModify(getThisFragment(), "C1005", auditHsBean.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
                    @Override
                    public void onSucess() {
                        refRedPoint(false, true);
                    }

                    @Override
                    public void onNext() {
                        super.onNext();
                        // Type 0 asks for a yes/no confirmation. Any other type opens an input
                        // dialog whose text is sent as the remark.
                        if (type == 0) {
                            DialogUtil.getInstance().showDialogTop3(getActivity(), "是否确定通过该条审核", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String obj) {
                                    // Only the "ok" answer sends the request, so cancelling does
                                    // nothing.
                                    if (obj.equals("ok")) {
                                        // Sends an empty remark with true. The list reloads only
                                        // when the server's code is 0, and the progress dialog is
                                        // hidden in every outcome.
                                        NetUtil.getInstance().modifyAuthCreate(getThisFragment(), auditHsBean.getHouseType(), auditHsBean.getId(), auditHsBean.getHouseId(), "", true, new BaseObserver<BaseBean>() {
                                            @Override
                                            public void onHandleSuccess(BaseBean commentBean) {
                                                if (commentBean.getCode() == 0)
                                                    reff();
                                                hideDialogProgress();
                                            }

                                            @Override
                                            public void onHandleError(int code, String message) {
                                                super.onHandleError(code, message);
                                                hideDialogProgress();
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            DialogUtil.getInstance().showEditModifyAuditAction(getActivity(), new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(final String obj) {
                                    // Sends the entered text as the remark with false. As with the
                                    // confirmed action, a reload follows only on code 0.
                                    NetUtil.getInstance().modifyAuthCreate(getThisFragment(), auditHsBean.getHouseType(), auditHsBean.getId(), auditHsBean.getHouseId(), obj, false, new BaseObserver<BaseBean>() {
                                        @Override
                                        public void onHandleSuccess(BaseBean commentBean) {
                                            if (commentBean.getCode() == 0)
                                                reff();
                                            hideDialogProgress();
                                        }

                                        @Override
                                        public void onHandleError(int code, String message) {
                                            super.onHandleError(code, message);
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
        // Load-more is bound to the recycler view, which initView must have found before this
        // runs.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        // Shown whenever the data list is empty, including after a search clears it.
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent it = new Intent(getActivity(), MyModifyAuditDetailActivity.class);
        // Opens the detail screen in edit mode with request code 141. onActivityResult reloads
        // when that screen returns result code 141.
        it.putExtra("data", ((ModifyHsBean) adapter.getData().get(position)));
        it.putExtra("edit", true);
        startActivityForResult(it, 141);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks the presenter for the next page. The rows arrive through getDatas and addlist
        // appends them.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        reff();
    }

    public ModifyHsFragment() {
        // Required empty public constructor
    }

    public static ModifyHsFragment newInstance(Bundle bundle) {
        ModifyHsFragment fragment = new ModifyHsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ModifyHsFragment newInstance() {
        return newInstance(new Bundle());
    }

    private ModifyHsPresent mainPresent;

    @Override
    public void initData() {
        // When a red-point event arrives, only the rows are redrawn and nothing is fetched again.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean obj) {
                if (homeAdapter != null)
                    homeAdapter.notifyDataSetChanged();
            }
        });
        mainPresent = new ModifyHsPresent(this);
        dropMenuPresent = new ModifyHsDropMenuPresent(this);
        // Prefills the search box with the text the activity passed in, so the first load is
        // already filtered by it.
        et_search.setText(getArguments().getString("data"));
        initList(null);
        // Requests menu type 11. The first list load waits for getMenuS, because the request bean
        // needs the filter views made there.
        dropMenuPresent.requestMenu(11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests the result code, not the request code, so any screen returning 141 triggers a
        // reload.
        if (resultCode == 141) {
            reff();
        }
    }

    View contentView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audit_hs_local;
    }

    @Override
    public void initView(View view) {
        dropDownMenu = (MyDropDownMenu) view.findViewById(R.id.dropDownMenu);
        // Inflated without a parent. getMenuS later makes it the content area below the drop-down
        // menu.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_lease, null, false);
        et_search = view.findViewById(R.id.et_search);
        et_search.setHint(R.string.inputaudit);
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a menu is open only closes the menu. Otherwise the activity is asked
                // to open the search overlay with the current text.
                if (dropDownMenu.isShowing()) {
                    dropDownMenu.closeMenu();
                } else {
                    sendMsgToActivity(new FragmentEvent(3, 0, et_search.getText().toString()));
                }
            }
        });
        // The refresh layout and the recycler view live in the inflated content view, not in the
        // fragment's root layout.
        mSwipeRefreshLayout = contentView.findViewById(R.id.swipeRefreshLayout);
        dropDownMenu.setDropDownMenuCallBack(new MyDropDownMenu.DropDownMenuCallBack() {
            @Override
            public void onCloseMenu() {
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = contentView.findViewById(R.id.recyclerview);


        int type = getArguments().getInt("type");
        initTopBar(getTitle(type));

        img_back = (ImageView) view.findViewById(R.id.img_back);
        // The back icon follows the same path as the activity's back press: it closes an open menu
        // first and otherwise finishes.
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


    private String getTitle(int type) {
        String title = "";
        title = "推广审核";
        return title;
    }


    ImageView img_back;

    public void finishActivity() {
        Intent it = new Intent();
        it.putExtra("data", "");
        // Returns RESULT_OK with an empty "data" extra to whatever started this activity.
        getActivity().setResult(Activity.RESULT_OK, it);
        getActivity().finish();
    }

    public void addlist(boolean sucess, ArrayList<ModifyHsBean> list, int page, boolean lastPage) {
        // Page 1 replaces the rows whether or not the load succeeded; a failed first load passes a
        // null list. A failed later page keeps the rows and marks load-more as failed so the user
        // can retry.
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
        // Stops the refresh spinner in every outcome, whether a swipe or a search started it.
        hideListProgress();
    }


    /**
     * Searches with the current box text and closes the menu, so a filter change reloads the list
     * with the new selection.
     */
    private void onSerch() {
        search(et_search.getText().toString());
        dropDownMenu.closeMenu();
    }

    @Override
    public void getMenuS(int type, List<String> menuS, ArrayList<TypeMenuParentItem> list_rent, ArrayList<TypeMenuParentItem> list_sale) {
        List<View> views = initMenuView(list_rent, list_sale);
        //数据初始化//set第一级菜单的标题,一定要和内容区对应
        dropDownMenu.setDropDownMenu(menuS, views, contentView);
        // The first list load. It must come after setDropDownMenu because getReqData reads the tab
        // views created just above.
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
        // The row count before a load-more, which is passed to the model as size.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<ModifyHsBean> list, int page, boolean lastPage) {
        addlist(sucess, list, page, lastPage);
    }


    private List<View> initMenuView(ArrayList<TypeMenuParentItem> list_rent, ArrayList<TypeMenuParentItem> list_sale) {
        List<View> viewlist = new ArrayList<>();

        tabConpaneView = new ModifyHsTabTypeView(getActivity());
        tabConpaneView.initDatas(list_rent, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                // When the selection is "不限" the tab shows its default label "所有门店", otherwise it
                // shows the chosen name. The list then reloads with the new filter.
                dropDownMenu.setTabText(tabConpaneView.getSelectName().equals("不限") ? "所有门店" : tabConpaneView.getSelectName());
                onSerch();
            }
        });
        viewlist.add(tabConpaneView);
        tabTypeView = new ModifyHsTabTypeView(getActivity());
        tabTypeView.initDatas(list_sale, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                // Same rule as the first tab, with "当前状态" as this tab's default label.
                dropDownMenu.setTabText(tabTypeView.getSelectName().equals("不限") ? "当前状态" : tabTypeView.getSelectName());
                onSerch();
            }
        });
        viewlist.add(tabTypeView);
        return viewlist;
    }

    @Override
    public AuditDropDatasBean getReqData() {
        // Built on every call from the current box text and both tab selections, so it always
        // reflects the filters set at that moment.
        return mainPresent.getDataFromView(getSearchText(), tabConpaneView, tabTypeView);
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
        et_search.setText(content);
        // Clears the rows and shows the spinner before reloading, so old results are not shown
        // under the new query.
        homeAdapter.setNewData(null);
        showListProgress("");
        reff();
    }

    public void reff() {
        // Loads from page 1 with the current filters, and the result comes back through getDatas.
        mainPresent.requestData();
    }

    public String getText() {
        return et_search.getText().toString();
    }

}
