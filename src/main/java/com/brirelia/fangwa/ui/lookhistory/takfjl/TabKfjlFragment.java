/*
 * Shows a paged list of viewing-history records split across three tabs, lets the user act on each
 * record, and keeps badge counts on the tab titles. initView binds the views, tab clicks and
 * badges; initData creates the presenter and adapter and loads the first page for the selected
 * tab. The presenter reports each page back through getDatas, which passes it to addlist. Most
 * item actions first go through hasred, which updates badge stages in RedPointUtil; the real
 * action (a dialog, an activity or a status change via setState) runs in that callback's onNext.
 * The field position holds the selected tab index and is sent with every presenter request.
 */
package com.brirelia.fangwa.ui.lookhistory.takfjl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.HistoryHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HistoryjlAdapter;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit2;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusFragment;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.fenxiao.FQxyActivity;
import com.brirelia.fangwa.ui.lookhistory.detail.DetailActivity;
import com.brirelia.fangwa.ui.web.WebActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the presenter's view and as the adapter, swipe-refresh and load-more listener, so list
 * loading and paging for every tab run through this one instance.
 */
public class TabKfjlFragment extends BaseEventBusFragment implements
        TabKfjlContract.ILeaseHSView,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private int constellationPosition = 0;
    /**
     * Clickable tab containers; a click selects the tab and reloads its first page.
     */
    LinearLayout layout_tab1;
    LinearLayout layout_tab2;
    LinearLayout layout_tab3;

    /**
     * Underline indicators under the three tabs; intselectView keeps exactly one visible for an
     * index of 0 to 2.
     */
    View v_tab1;
    View v_tab2;
    View v_tab3;
    int state;

    /**
     * Shows a blocking progress dialog and sends the comment, record id and new state code through
     * NetUtil.changesate. On success it hides the dialog and reloads page one of the current tab,
     * so the changed record shows its new state.
     */
    public void setState(String comment, String id, String state) {
        showDialogProgress("请求中...");
        NetUtil.getInstance()
                .changesate(
                        getThisFragment(),
                        comment,
                        id,
                        state,
                        new BaseObserver<BaseBean>() {
                            @Override
                            public void onHandleSuccess(BaseBean result) {
                                hideDialogProgress();
                                // Uses position as it is when the response arrives, so if the user
                                // switched tabs during the request, the newly selected tab is the
                                // one reloaded.
                                mainPresent.requestData(position);

                            }
                        });
    }

    /**
     * Status change with no comment; forwards null as the comment.
     */
    public void setState(String id, String state) {
        setState(null, id, state);
    }

    /**
     * Two-slot buffer reused by every hasred call: slot 0 gets a getBadgesKFYY key and slot 1 a
     * getBadgesKFJL key.
     */
    String mode[] = new String[2];

    /**
     * Picks the pair of badge keys for the house type (12, 13 or 14) and hands both keys, with the
     * record id, to badgesStageModify. For any other type the buffer keeps the keys from the
     * previous call, or nulls on the first call. A null type throws here.
     */
    public void hasred(String type, String id, RedPointUtil.BadgesStageModifyCallBack badgesStageModifyCallBack) {
        if (type.equals("12")) {
            mode[0] = RedPointUtil.getInstance().getBadgesKFYYOLD();
            mode[1] = RedPointUtil.getInstance().getBadgesKFJLOLD();
        } else if (type.equals("13")) {
            mode[0] = RedPointUtil.getInstance().getBadgesKFYYLEASE();
            mode[1] = RedPointUtil.getInstance().getBadgesKFJLLEASE();
        } else if (type.equals("14")) {
            mode[0] = RedPointUtil.getInstance().getBadgesKFYYBUS();
            mode[1] = RedPointUtil.getInstance().getBadgesKFJLBUS();
        }
        // The callback's onSucess here only refreshes badge counts, while the requested action
        // sits in onNext, so it runs only when RedPointUtil invokes onNext.
        RedPointUtil.getInstance().badgesStageModify(
                getThisFragment(),
                mode, id, badgesStageModifyCallBack);
    }

    /**
     * Android needs a public no-argument constructor to recreate the fragment; arguments go
     * through newInstance instead.
     */
    public TabKfjlFragment() {
    }

    private HistoryjlAdapter homeAdapter;

    /**
     * Builds the list adapter and binds it to recyclerview, so initView must have assigned
     * recyclerview first. The ItemEdit2 callback dispatches on the action type; every type except
     * 3 first passes through hasred.
     */
    public void initList(ArrayList<LeaseHouseBean> bookmarks) {
        homeAdapter = new HistoryjlAdapter(R.layout.his_item, bookmarks, getThisFragment(), new ItemEdit2() {
            @Override
            public void onItemClick(String id, int type, int value, String content, HistoryHouseBean historyHouseBean) {
                if (type == 1) {
                    hasred(historyHouseBean.getHouse().getType(), id, new RedPointUtil.BadgesStageModifyCallBack() {
                        @Override
                        public void onSucess() {
                            // After a badge stage change, refreshes the red-point counts through
                            // the base class.
                            refRedPoint(false, true);
                        }

                        @Override
                        public void onNext() {
                            super.onNext();
                            // Type 1 asks for text in a dialog before sending state "11" with that
                            // text as the comment.
                            DialogUtil.getInstance().showEditWUFDAK(getActivity(), new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String data) {
                                    // Blank or empty input cancels the action, so no request is
                                    // sent.
                                    if (!StringUtil.isStringEmpty(data)) {
                                        setState(data, id, "11");
                                    }
                                }
                            });
                        }
                    });

                } else if (type == 2) {
                    hasred(historyHouseBean.getHouse().getType(), id, new RedPointUtil.BadgesStageModifyCallBack() {
                        @Override
                        public void onSucess() {
                            refRedPoint(false, true);
                        }

                        @Override
                        public void onNext() {
                            super.onNext();
                            // Type 2 sends state "13" with no comment.
                            setState(id, "13");
                        }
                    });

                } else if (type == 3) {
                    // Type 3 opens the detail screen directly, with no badge step; request code
                    // 121 tells its result apart from the 111 used by the other screens.
                    Intent t = new Intent(getActivity(), DetailActivity.class);
                    t.putExtra("id", id);
                    t.putExtra("type", value);
                    t.putExtra("content", content);
                    startActivityForResultCheckFastClick(t,121);
                } else {
                    hasred(historyHouseBean.getHouse().getType(), id, new RedPointUtil.BadgesStageModifyCallBack() {
                        @Override
                        public void onSucess() {
                            refRedPoint(false, true);
                        }

                        @Override
                        public void onNext() {
                            super.onNext();
                            // Type 15 opens FQxyActivity, filled in with the record's house type,
                            // name, area, mobile and time.
                            if (type == 15) {
                                Intent t = new Intent(getActivity(), FQxyActivity.class);
                                t.putExtra("id", id);
                                t.putExtra("finish", true);
                                t.putExtra("type", historyHouseBean.getHouse().getType());
                                t.putExtra("name", historyHouseBean.getHouse().getName());
                                t.putExtra("area", historyHouseBean.getHouse().getArea());
                                t.putExtra("phone", historyHouseBean.getMobile());
                                t.putExtra("time", historyHouseBean.getTime());
                                startActivityForResultCheckFastClick(t, 111);
                            } else if (type == 16) {
                                // 查看协议详情
                                Intent t = new Intent(getActivity(), WebActivity.class);
                                t.putExtra("r", true);
                                t.putExtra("type", historyHouseBean.getHouse().getType());
                                t.putExtra("title", "协议详情");
                                // The page address is the host plus the agreement path and the
                                // record id, e.g. id "42" gives HOST_URL() +
                                // "v1/agreement/view?id=42".
                                t.putExtra("data", RetrofitClient.HOST_URL() + "v1/agreement/view?id=" + id);
                                t.putExtra("obj", historyHouseBean);
                                startActivityForResultCheckFastClick(t, 111);
                            } else {// 状态修改
                                // Any other type is sent as the state code itself, e.g. type 7
                                // becomes setState(id, "7").
                                setState(id, type + "");
                            }
                        }
                    });

                }
            }
        });

        // Row clicks go to the empty onItemClick; all real actions arrive through the ItemEdit2
        // callback above.
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load more is tied to recyclerview, and scrolling near the end calls onLoadMoreRequested.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        final LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getActivity());

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        // Shows the empty-list layout while the adapter holds no rows, as it does at first because
        // initData passes null.
        homeAdapter.setEmptyView(R.layout.fragment_empty);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Asks for the next page of the current tab; the result comes back through getDatas with a
     * page number above 1.
     */
    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData(position);
    }

    private TabKfjlPresent mainPresent;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;


    /**
     * Pull-to-refresh reloads page one of the current tab, replacing the list in addlist.
     */
    @Override
    public void onRefresh() {
        mainPresent.requestData(position);
    }

    /**
     * Factory that attaches the argument bundle, so the fragment keeps it when Android recreates
     * it.
     */
    public static TabKfjlFragment newInstance(Bundle args) {
        TabKfjlFragment fragment = new TabKfjlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TabKfjlFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Set at the end of initData; ref does nothing until then, because the presenter does not
     * exist before that point.
     */
    boolean init;

    /**
     * The presenter must exist before the first request. initList(null) starts the list empty, and
     * the refresh spinner runs until addlist hides it.
     */
    @Override
    public void initData() {
        mainPresent = new TabKfjlPresent(this);

        initList(null);
        showListProgress("");
        mainPresent.requestData(position);
        init = true;
    }

    /**
     * Selected tab index, 0 to 2, sent with every presenter request and given to the adapter.
     */
    int position = 0;

    /**
     * Stores the tab index in the adapter and in position, then shows only that tab's indicator.
     * The null check lets initView call it before initList has created the adapter. An index
     * outside 0 to 2 is still stored, but all three indicators stay hidden.
     */
    private void intselectView(int po) {

        if (homeAdapter != null) {
            homeAdapter.setPosition(po);
        }
        position = po;
        v_tab1.setVisibility(View.INVISIBLE);
        v_tab2.setVisibility(View.INVISIBLE);
        v_tab3.setVisibility(View.INVISIBLE);

        if (po == 0) {
            v_tab1.setVisibility(View.VISIBLE);
        } else if (po == 1) {
            v_tab2.setVisibility(View.VISIBLE);
        } else if (po == 2) {
            v_tab3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tab;
    }

    /**
     * Finds the views, selects tab 0, and wires swipe refresh, tab clicks and one badge per tab
     * title. Dragging a badge away clears that tab's badge key. Red-point events set all three
     * badge counts.
     */
    @Override
    public void initView(View rootView) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        layout_tab1 = (LinearLayout) rootView.findViewById(R.id.layout_tab1);
        layout_tab2 = (LinearLayout) rootView.findViewById(R.id.layout_tab2);
        layout_tab3 = (LinearLayout) rootView.findViewById(R.id.layout_tab3);

        v_tab1 = rootView.findViewById(R.id.v_tab1);
        v_tab2 = rootView.findViewById(R.id.v_tab2);
        v_tab3 = rootView.findViewById(R.id.v_tab3);

        // Runs before initList, so only the indicators and position change here; the adapter gets
        // the index only on later tab clicks.
        intselectView(0);

        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        // Each tab click selects the tab and reloads its first page through mainPresent, which
        // initData creates.
        RxView.clicks(layout_tab1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                intselectView(0);
                mainPresent.requestData(position);
            }
        });
        RxView.clicks(layout_tab2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                intselectView(1);
                mainPresent.requestData(position);

            }
        });
        RxView.clicks(layout_tab3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                intselectView(2);
                mainPresent.requestData(position);
            }
        });
        // The three badges use the KFJL key for OLD, LEASE and BUS, in the same order as house
        // types 12, 13 and 14 in hasred. Only a completed drag (STATE_SUCCEED) does anything.
        Badge qBadgeViewItem1 = new QBadgeView(getActivity())
                .bindTarget(rootView.findViewById(R.id.t_tab1))
                .setBadgeTextSize(8, true)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {

                            case STATE_START:

                                break;
                            case STATE_DRAGGING:

                                break;
                            case STATE_DRAGGING_OUT_OF_RANGE:
                                break;
                            case STATE_CANCELED:
                                break;
                            case STATE_SUCCEED:
                                // Dropping the badge removes this tab's key on the server side of
                                // RedPointUtil; the second argument to refRedPoint tells success
                                // from failure.
                                RedPointUtil.getInstance().badgesRemove(getThisFragment(),
                                        RedPointUtil.getInstance().getBadgesKFJLOLD(),
                                        new RedPointUtil.BadgesRemoVeCallBack() {
                                            @Override
                                            public void onSucess() {
                                                refRedPoint(false, true);
                                            }

                                            @Override
                                            public void onFailde() {
                                                refRedPoint(false, false);
                                            }
                                        });
                                break;
                        }
                    }
                });
        Badge qBadgeViewItem2 = new QBadgeView(getActivity())
                .bindTarget(rootView.findViewById(R.id.t_tab2))
                .setBadgeTextSize(8, true)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {

                            case STATE_START:

                                break;
                            case STATE_DRAGGING:

                                break;
                            case STATE_DRAGGING_OUT_OF_RANGE:
                                break;
                            case STATE_CANCELED:
                                break;
                            case STATE_SUCCEED:
                                RedPointUtil.getInstance().badgesRemove(getThisFragment(),
                                        RedPointUtil.getInstance().getBadgesKFJLLEASE(),
                                        new RedPointUtil.BadgesRemoVeCallBack() {
                                            @Override
                                            public void onSucess() {
                                                refRedPoint(false, true);
                                            }

                                            @Override
                                            public void onFailde() {
                                                refRedPoint(false, false);
                                            }
                                        });
                                break;
                        }
                    }
                });
        Badge qBadgeViewItem3 = new QBadgeView(getActivity())
                .bindTarget(rootView.findViewById(R.id.t_tab3))
                .setBadgeTextSize(8, true)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {

                            case STATE_START:

                                break;
                            case STATE_DRAGGING:

                                break;
                            case STATE_DRAGGING_OUT_OF_RANGE:
                                break;
                            case STATE_CANCELED:
                                break;
                            case STATE_SUCCEED:
                                RedPointUtil.getInstance().badgesRemove(getThisFragment(),
                                        RedPointUtil.getInstance().getBadgesKFJLBUS(),
                                        new RedPointUtil.BadgesRemoVeCallBack() {
                                            @Override
                                            public void onSucess() {
                                                refRedPoint(false, true);
                                            }

                                            @Override
                                            public void onFailde() {
                                                refRedPoint(false, false);
                                            }
                                        });
                                break;
                        }
                    }
                });
        // Each red-point statistics event recomputes all three badge numbers from the same data,
        // one KFJL key per tab.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean data) {
                qBadgeViewItem1.setBadgeNumber(
                        RedPointUtil.getInstance().getTotalYYItem2(
                                RedPointUtil.getInstance().getBadgesKFJLOLD(), data));
                qBadgeViewItem2.setBadgeNumber(
                        RedPointUtil.getInstance().getTotalYYItem2(
                                RedPointUtil.getInstance().getBadgesKFJLLEASE(), data));
                qBadgeViewItem3.setBadgeNumber(
                        RedPointUtil.getInstance().getTotalYYItem2(
                                RedPointUtil.getInstance().getBadgesKFJLBUS(), data));
            }
        });
    }

    /**
     * Redraws the rows on return from another screen; the adapter is null until initData runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeAdapter != null)
            homeAdapter.notifyDataSetChanged();
    }

    /**
     * Page 1 replaces the whole list; later pages append on success or mark load-more as failed so
     * the user can retry. complete ends paging (loadMoreEnd), otherwise more can be loaded. For
     * example, page 2 with sucess false leaves the data unchanged and calls loadMoreFail.
     */
    public void addlist(boolean sucess, ArrayList<HistoryHouseBean> bookmarks, int page, boolean complete) {
        if (page == 1) {//新
            // On page 1 the sucess flag is not checked, so the list passed in always replaces the
            // current rows.
            homeAdapter.setNewData(bookmarks);
            if (complete) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(bookmarks);
                if (complete) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // Runs on every branch, so the spinner stops after both refresh and load-more results.
        hideListProgress();
    }

    /**
     * Returns the count of rows the adapter holds now; it throws if called before initList has
     * created the adapter.
     */
    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    /**
     * Presenter callback; passes the page straight to addlist.
     */
    @Override
    public void getDatas(boolean suc, ArrayList<HistoryHouseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    /**
     * The message is ignored; the swipe spinner is the only progress shown for the list.
     */
    @Override
    public void showListProgress(String msg) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Public reload of the current tab's first page; before initData has run it does nothing.
     */
    public void ref() {
        if (init) {
            showListProgress("");
            mainPresent.requestData(position);
        }

    }
}
