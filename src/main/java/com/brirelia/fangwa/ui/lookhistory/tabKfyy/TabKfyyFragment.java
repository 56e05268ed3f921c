/*
 * Shows a paged list of HistoryHouseBean records under three tabs, with pull-to-refresh, load-more
 * and a red-dot count on each tab. The tab index held in position is passed to TabKfyyPresent on
 * every load, refresh, tab click and state change. Results come back through getDatas into
 * addlist, which replaces the list for page 1 and appends later pages. Row actions first go
 * through hasred to move red-point stages, then send a state change with setState, which reloads
 * the current tab when it succeeds. Tab badge counts are recomputed each time a red-point
 * statistics event arrives through the event-bus callback.
 */
package com.brirelia.fangwa.ui.lookhistory.tabKfyy;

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
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HistoryAdapter;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit2;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusFragment;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.lookhistory.detail.DetailActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class TabKfyyFragment extends BaseEventBusFragment implements TabKfyyContract.ILeaseHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView recyclerview;


    private SwipeRefreshLayout mSwipeRefreshLayout;

    private TabKfyyPresent mainPresent;



    private HistoryAdapter homeAdapter;


    private int constellationPosition = 0;

    @Override
    public void onResume() {
        super.onResume();
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Two-entry buffer that hasred fills with a pair of badge keys before passing it to
     * badgesStageModify. A house type other than "12", "13" or "14" leaves the entries from the
     * previous call in place, or nulls on the first call.
     */
    String[] mode = new String[2];

    /**
     * Picks the badge key pair for the house type, then asks RedPointUtil to move this record's
     * badge stage. For example, type "13" gives the KFYY and KFJL lease keys. RedPointUtil answers
     * through the callback. type must not be null, since equals is called on it.
     */
    public void hasred(String type, final String id, final RedPointUtil.BadgesStageModifyCallBack badgesStageModifyCallBack) {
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
        RedPointUtil.getInstance().badgesStageModify(getThisFragment(), mode, id, badgesStageModifyCallBack);
    }

    /**
     * Sends a state change without a comment.
     */
    public void setState(String id, String state) {
        setState(null, id, state);
    }

    /**
     * Shows a blocking progress dialog and posts the new state for record id, with an optional
     * comment. On success it hides the dialog and reloads the first page of the current tab, so
     * the row is redrawn from fresh data.
     */
    public void setState(String comment, String id, String state) {
        showDialogProgress("请求中...");
        NetUtil.getInstance().changesate(getThisFragment(), comment, id, state, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean ex) {
                hideDialogProgress();
                mainPresent.requestData(position);
            }
        });
    }
    /**
     * 初始化房源列表
     */
    public void initList(final ArrayList<HistoryHouseBean> leaseHouseBeanListBaens) {
        // Builds the adapter and binds it to recyclerview, so initView must already have set
        // recyclerview. initData passes null, which leaves the list with no rows until the first
        // result reaches addlist.
        homeAdapter = new HistoryAdapter(R.layout.his_item, leaseHouseBeanListBaens, getThisFragment(),new ItemEdit2(){

            @Override
            public void onItemClick(final String id, final int type,int isAllocation,String allocationName,HistoryHouseBean historyHouseBean) {
                if (type == 1) {
                    hasred(historyHouseBean.getHouse().getType(), id, new RedPointUtil.BadgesStageModifyCallBack() {
                        @Override
                        public void onSucess() {
                            refRedPoint(false, true);
                        }

                        @Override
                        public void onNext() {
                            super.onNext();
                            DialogUtil.getInstance().showEditWUFDAK(getActivity(), new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String r) {
                                    // An empty entry sends nothing.
                                    if (!StringUtil.isStringEmpty(r)) {
                                        setState(r, id, "11");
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
                            setState(id, "12");
                        }
                    });
                }else if (type == 3) {
                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", isAllocation);
                    intent.putExtra("content", allocationName);
                    // Opens the detail screen with request code 121, passing the record id, the
                    // allocation flag as "type" and the allocation name as "content".
                    startActivityForResultCheckFastClick(intent, 121);
                 } else {
                    hasred(historyHouseBean.getHouse().getType(), id, new RedPointUtil.BadgesStageModifyCallBack() {
                        @Override
                        public void onSucess() {
                            refRedPoint(false, true);
                        }

                        @Override
                        public void onNext() {
                            super.onNext();
                            setState(id, type + "");
                        }
                    });
                }
            }
        });


        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        // Shown in place of rows while the data list is empty, for example before the first page
        // arrives.
        homeAdapter.setEmptyView(R.layout.fragment_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
     }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData(position);
    }

    /**
     * Attaches the given arguments; bundle may be null, which is what the no-argument overload
     * passes.
     */
    public static TabKfyyFragment newInstance(Bundle bundle) {
        TabKfyyFragment fragment = new TabKfyyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TabKfyyFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new TabKfyyPresent(this);
        initList(null);
        showListProgress("");
        mainPresent.requestData(position);
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData(position);
    }

    /**
     * Selected tab index, from 0 to 2. It is passed to every presenter request and to the adapter
     * through setPosition.
     */
    int position = 0;
    LinearLayout layout_tab1;
    LinearLayout layout_tab2;
    LinearLayout layout_tab3;
    View v_tab1;
    View v_tab2;
    View v_tab3;

    /**
     * Stores the tab index, passes it to the adapter, and shows only the matching underline view.
     * An index outside 0 to 2 hides all three. The adapter is null until initList runs, hence the
     * check.
     */
    private void intselectView(int index) {
        if (homeAdapter != null) {
            homeAdapter.setPosition(index);
        }
        position = index;
        v_tab1.setVisibility(View.INVISIBLE);
        v_tab2.setVisibility(View.INVISIBLE);
        v_tab3.setVisibility(View.INVISIBLE);
        if (index == 0) {
            v_tab1.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            v_tab2.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            v_tab3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tab;
    }

    @Override
    public void initView(View rootView) {
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);

        layout_tab1 = rootView.findViewById(R.id.layout_tab1);
        layout_tab2 = rootView.findViewById(R.id.layout_tab2);
        layout_tab3 = rootView.findViewById(R.id.layout_tab3);
        v_tab1 = rootView.findViewById(R.id.v_tab1);
        v_tab2 = rootView.findViewById(R.id.v_tab2);
        v_tab3 = rootView.findViewById(R.id.v_tab3);
        // Selects the first tab so the underline matches the default position of 0.
        intselectView(0);

        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);

        /**
         * 房源
         */
        recyclerview = rootView.findViewById(R.id.recyclerview);

        // Each tab click changes the selection and then reloads page 1 for that tab. intselectView
        // must run first so that the request uses the new position.
        RxView.clicks(layout_tab1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                intselectView(0);
                mainPresent.requestData(position);
            }
        });
        RxView.clicks(layout_tab2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                intselectView(1);
                mainPresent.requestData(position);
            }
        });
        RxView.clicks(layout_tab3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                intselectView(2);
                mainPresent.requestData(position);
            }
        });

        // Badge on the first tab label. When the user drags it away, the KFYYOLD badges are
        // removed, and refRedPoint is called with true on success or false on failure.
        final Badge qBadgeViewItem1 = new QBadgeView(getActivity()).bindTarget(rootView.findViewById(R.id.t_tab1)).setBadgeTextSize(8, true).setBadgeTextSize(8, true).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                switch (dragState) {
                    case STATE_START://开始
                        break;
                    case STATE_DRAGGING://拖动中

                        break;
                    case STATE_DRAGGING_OUT_OF_RANGE://拖动超出范围,此时松手的话会自动消失
                        break;
                    case STATE_SUCCEED://成功消除
                        RedPointUtil.getInstance().badgesRemove(getThisFragment(), RedPointUtil.getInstance().getBadgesKFYYOLD(), new RedPointUtil.BadgesRemoVeCallBack() {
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
                    case STATE_CANCELED:
                        break;
                    default:
                        break;
                }
            }
        });
        // Second tab badge, which is cleared the same way with the KFYYLEASE key.
        final Badge qBadgeViewItem2 = new QBadgeView(getActivity()).bindTarget(rootView.findViewById(R.id.t_tab2)).setBadgeTextSize(8, true).setBadgeTextSize(8, true).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                switch (dragState) {
                    case STATE_START://开始
                        break;
                    case STATE_DRAGGING://拖动中

                        break;
                    case STATE_DRAGGING_OUT_OF_RANGE://拖动超出范围,此时松手的话会自动消失
                        break;
                    case STATE_SUCCEED://成功消除
                        RedPointUtil.getInstance().badgesRemove(getThisFragment(), RedPointUtil.getInstance().getBadgesKFYYLEASE(), new RedPointUtil.BadgesRemoVeCallBack() {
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
                    case STATE_CANCELED:
                        break;
                    default:
                        break;
                }
            }
        });
        // Third tab badge, which is cleared the same way with the KFYYBUS key.
        final Badge qBadgeViewItem3 = new QBadgeView(getActivity()).bindTarget(rootView.findViewById(R.id.t_tab3)).setBadgeTextSize(8, true).setBadgeTextSize(8, true).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                switch (dragState) {
                    case STATE_START://开始
                        break;
                    case STATE_DRAGGING://拖动中

                        break;
                    case STATE_DRAGGING_OUT_OF_RANGE://拖动超出范围,此时松手的话会自动消失
                        break;
                    case STATE_SUCCEED://成功消除
                        RedPointUtil.getInstance().badgesRemove(getThisFragment(), RedPointUtil.getInstance().getBadgesKFYYBUS(), new RedPointUtil.BadgesRemoVeCallBack() {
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
                    case STATE_CANCELED:
                        break;
                    default:
                        break;
                }
            }
        });

        // On each red-point statistics event, sets each tab badge to the count that
        // getTotalYYItem2 derives from that tab's key and re-binds the rows. The keys are old,
        // lease and bus for tabs 1 to 3.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean redPointStaticsBean) {
                qBadgeViewItem1.setBadgeNumber(RedPointUtil.getInstance().getTotalYYItem2(RedPointUtil.getInstance().getBadgesKFYYOLD(), redPointStaticsBean));
                qBadgeViewItem2.setBadgeNumber(RedPointUtil.getInstance().getTotalYYItem2(RedPointUtil.getInstance().getBadgesKFYYLEASE(), redPointStaticsBean));
                qBadgeViewItem3.setBadgeNumber(RedPointUtil.getInstance().getTotalYYItem2(RedPointUtil.getInstance().getBadgesKFYYBUS(), redPointStaticsBean));
                if (homeAdapter != null){
                    homeAdapter.notifyDataSetChanged();
                }
            }
        });
    }




    /**
     * 获取房源列表
     *
     * @param sucess
     * @param HousePage
     * @param page
     * @param lastPage
     */
    public void addlist(boolean sucess, ArrayList<HistoryHouseBean> HousePage, int page,boolean lastPage) {
        // Page 1 replaces the whole list whatever sucess says. Later pages are appended only on
        // success; a failure marks load-more as failed and leaves the rows as they were. lastPage
        // decides between loadMoreEnd and loadMoreComplete. For example, page 3 with sucess and
        // lastPage both true appends its rows and then calls loadMoreEnd.
        if (page == 1) {
            homeAdapter.setNewData(HousePage);
            if (lastPage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(HousePage);
                if (lastPage) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // Clears the refresh spinner on every path, including a failed page.
        hideListProgress();
    }


    @Override
    public int getAdapterSize() {
        // Counts the rows the adapter currently holds, so initList must have run first.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<HistoryHouseBean> housePage, int page, boolean b) {
        addlist(suc, housePage, page,b);

    }

    @Override
    public void showListProgress(String msg) {
        // msg is ignored; the swipe layout's spinner serves as the progress indicator.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Shows the spinner and reloads page 1 of the current tab. mainPresent must already exist, so
     * initData must have run first.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData(position);
    }


}
