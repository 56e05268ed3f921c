/*
 * Shows audit entries in a pull-to-refresh list with load-more, set as the content of a drop-down
 * menu with two selector tabs. initView binds the widgets; initData then creates the presenters,
 * seeds the search text from the arguments, installs an empty adapter and asks for menu 11, and
 * getMenuS builds the tabs and triggers the first load. Every reload goes through reff to the
 * presenter, and pages come back through getDatas into addlist. Row buttons update a red-point
 * badge, then approve or reject the entry over the network and reload when the server answers with
 * code 0.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit;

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
import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AuditNoResultBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterAudit;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusFragment;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.ui.commom.dropmenu.MyDropDownMenu;
import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;
import com.brirelia.fangwa.ui.localhsmanage.audit.detail.AuditDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.audit.dropmenu.AuditDropMenuPresent;
import com.brirelia.fangwa.ui.localhsmanage.audit.dropmenu.AuditHsTabTypeView;
import com.brirelia.fangwa.utils.DialogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AuditHSFragment extends  BaseEventBusFragment implements AuditHSContract.ILeaseHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DropMenuContract.IDropMenuView2 {
    private RecyclerView recyclerview;
    /**
     * Null until initData runs initList, which is why onResume and the red-point callback check
     * it.
     */
    private HomeAdapterAudit homeAdapter;
    View contentView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MyDropDownMenu dropDownMenu;
    /**
     * Both tab views stay null until getMenuS builds the menu; getReqData hands them to the
     * presenter as they are.
     */
    AuditHsTabTypeView tabConpaneView;
    AuditHsTabTypeView tabTypeView;
    private List<View> popupViews = new ArrayList<>();
    private int constellationPosition = 0;
    private AuditHSPresent mainPresent;
    private TextView et_search;
    ImageView img_back;
    AuditDropMenuPresent dropMenuPresent;

    @Override
    public void onResume() {
        super.onResume();
        // Only redraws the existing rows on each resume; nothing is fetched again here.
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * hsBeans may be null, as in initData, which gives an empty list until the first page arrives.
     */
    public void initList(ArrayList<AuditHsBean> hsBeans) {
        homeAdapter = new HomeAdapterAudit(R.layout.audit_house_item, hsBeans, getActivity(), new ItemEdit() {
            @Override
            public void onClick(int type, AuditHsBean s) {
                super.onClick(type);
                // Each button tap first reports the item id under badge key C1004; onSucess
                // refreshes the red points, while the approve or reject flow runs in onNext.
                RedPointUtil.getInstance().badgesStageModify(getThisFragment(), "C1004", s.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
                    @Override
                    public void onSucess() {
                        refRedPoint(false, true);
                    }

                    @Override
                    public void onNext() {
                        super.onNext();
                        // type 0 approves after a confirmation dialog, with an empty comment and
                        // true as the flag; any other type rejects with a comment the user picks,
                        // sent with false.
                        if (type == 0) {
                            DialogUtil.getInstance().showDialogTop3(getActivity(), "是否确定通过该条审核", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String action) {
                                    // Only the "ok" action submits; any other answer does nothing.
                                    if (action.equals("ok")) {
                                        NetUtil.getInstance().adAuthCreate(getThisFragment(), s.getHouseType(), s.getId(), s.getHouseId(), "", true, new BaseObserver<BaseBean>() {
                                            @Override
                                            public void onHandleSuccess(BaseBean baseBean) {
                                                // The list reloads only when the server code is 0,
                                                // but the progress dialog closes either way.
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
                            showDialogProgress("正在请求数据");
                            // The comment choices come from the server, so a progress dialog
                            // covers the query.
                            NetUtil.getInstance().adCommentQuery(getThisFragment(), new BaseObserver<AuditNoResultBean>() {
                                @Override
                                public void onHandleSuccess(AuditNoResultBean auditNoResultBean) {
                                    if (auditNoResultBean.getCode() == 0) {
                                        // The list is copied into an array of the same size
                                        // because showEditAuditAction takes a String array.
                                        String[] toBeStored = new String[auditNoResultBean.getData().size()];
                                        auditNoResultBean.getData().toArray(toBeStored);
                                        DialogUtil.getInstance().showEditAuditAction(getActivity(), toBeStored, new DialogUtil.ResultCallBack() {
                                            @Override
                                            public void onResult(String admitComment) {
                                                NetUtil.getInstance().adAuthCreate(getThisFragment(), s.getHouseType(), s.getId(), s.getHouseId(), admitComment, false, new BaseObserver<BaseBean>() {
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
                                    // The progress dialog closes as soon as the choices arrive,
                                    // whether or not the code was 0; a non-zero code shows no
                                    // comment dialog at all.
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
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more is tied to recyclerview, so initView must have set it before this runs.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), AuditDetailActivity.class);
        // The whole clicked AuditHsBean goes in the "data" extra; 141 is the same number
        // onActivityResult checks as a result code.
        intent.putExtra("data", ((AuditHsBean) adapter.getData().get(position)));
        intent.putExtra("edit", true);
        startActivityForResultCheckFastClick(intent, 141);
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetching the next page is left to the presenter; the rows come back through getDatas.
        mainPresent.requestMoreData();
    }


    @Override
    public void onRefresh() {
        reff();
    }


    public static AuditHSFragment newInstance(Bundle bundle) {
        AuditHSFragment fragment = new AuditHSFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AuditHSFragment newInstance() {
        return newInstance(new Bundle());
    }

    @Override
    public void initData() {
        // Red-point events only redraw the rows; they do not reload data.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean bean) {
                if (homeAdapter != null) {
                    homeAdapter.notifyDataSetChanged();
                }
            }
        });
        mainPresent = new AuditHSPresent(this);
        dropMenuPresent = new AuditDropMenuPresent(this);
        // Seeds the search field from the "data" argument the activity passed on, so getReqData
        // gives it to the presenter on the first load.
        et_search.setText(getArguments().getString("data"));
        initList(null);//空数据用户展示
        // The first data load waits for this menu request, because getMenuS calls reff once the
        // menu is built.
        dropMenuPresent.requestMenu(11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload depends on the result code 141, not on the request code.
        if (resultCode == 141) {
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
        // The list layout is inflated separately and later given to dropDownMenu as its content
        // view, so the refresh layout and the recycler are looked up in contentView rather than v.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.list_layout_lease, null, false);
        et_search = v.findViewById(R.id.et_search);
        et_search.setHint(R.string.inputaudit);
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field while the menu is open only closes the menu; otherwise the
                // activity opens its search overlay with the current text.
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
        int type = getArguments().getInt("type");
        // getTitle returns the same title for every type.
        initTopBar(getTitle(type));
        img_back = v.findViewById(R.id.img_back);
        // RxView.clicks turns taps on the back image into a stream; each tap goes through onBack,
        // the same path the activity uses for the system back key.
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
        return "推广审核";
    }

    /**
     * Returns RESULT_OK with an empty "data" extra to the caller before finishing.
     */
    public void finishActivity() {
        Intent it = new Intent();
        it.putExtra("data", "");
        getActivity().setResult(Activity.RESULT_OK, it);
        getActivity().finish();
    }

    public void addlist(boolean sucess, ArrayList<AuditHsBean> content, int page, boolean msg) {

        // Page 1 replaces the rows whatever sucess is, so a failed refresh with null content
        // empties the list; msg true means the last page is loaded and load-more stops.
        if (page == 1) {
            homeAdapter.setNewData(content);
            if (msg) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            // For later pages, for example page 2 with sucess true and msg false, the new rows are
            // appended and load-more stays enabled; when sucess is false, load-more is marked as
            // failed instead.
            if (sucess) {
                homeAdapter.addData(content);
                if (msg) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }

        // The refresh spinner is hidden after every result, whether first page or not.
        hideListProgress();
    }

    /**
     * Runs after a tab's OK: it reloads with the current search text and closes the menu.
     */
    private void onSerch() {
        search(et_search.getText().toString()
        );
        dropDownMenu.closeMenu();
    }


    @Override
    public void getMenuS(int i, List<String> typelist, ArrayList<TypeMenuParentItem> prdata, ArrayList<TypeMenuParentItem> mjdata) {
        // The two views are passed in the order they are built: the tab from prdata first, then
        // the one from mjdata.
        List<View> popupViews = initMenuView(prdata, mjdata);
        dropDownMenu.setDropDownMenu(typelist, popupViews, contentView);
        // The first data load happens here, after the tabs exist, so getReqData no longer passes
        // null tab views.
        reff();
    }

    @Override
    public void onBack() {
        // An open menu is closed first; only a second back finishes the activity.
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
    public void getDatas(boolean suc, ArrayList<AuditHsBean> content, int page, boolean msg) {
        addlist(suc, content, page, msg);
    }

    private List<View> initMenuView(ArrayList<TypeMenuParentItem> prdata, ArrayList<TypeMenuParentItem> mjdata) {
        List<View> viewlist = new ArrayList<>();
        tabConpaneView = new AuditHsTabTypeView(getActivity());
        tabConpaneView.initDatas(prdata, new TabSingleSelectView.ActionCallBack() {
            @Override
            public void onOk() {
                // When the selection is the 不限 entry, the tab goes back to a fixed default label;
                // otherwise it shows the selected name.
                dropDownMenu.setTabText(tabConpaneView.getSelectName().equals("不限") ? "所有门店" : tabConpaneView.getSelectName());
                onSerch();
            }
        });
        viewlist.add(tabConpaneView);
        tabTypeView = new AuditHsTabTypeView(getActivity());
        tabTypeView.initDatas(mjdata, new TabSingleSelectView.ActionCallBack() {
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
        // Builds the request from the current search text and both tab selections each time it is
        // called, so every reload uses what is on screen.
        return mainPresent.getDataFromView(getSearchText(), tabConpaneView, tabTypeView);
    }

    @Override
    public void showListProgress(String d) {
        mSwipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }


    public void search(String s) {
        et_search.setText(s);
        // Clearing the rows first means the old results disappear while the spinner shows and the
        // new first page loads.
        homeAdapter.setNewData(null);
        showListProgress("");
        reff();
    }


    public void reff() {
        // Every reload path ends here: pull to refresh, search, a tab's OK, returning from the
        // detail screen, and a successful audit.
        mainPresent.requestData();
    }

    public String getText() {
        return et_search.getText().toString();
    }
}
