/*
 * Shows a pull-to-refresh list of KFxqBean items that loads more as it scrolls, fed by
 * QFFbxqPresent. Results come back through getDatas into addlist, which replaces the list on page
 * 1, appends on later pages and sets the load-more state. Acting on an item first goes through
 * RedPointUtil and then NetUtil.demandKQ. Success shows a dialog and reloads the list, and failure
 * sub-codes go to onFailed, which shows a VIP or message dialog. initData uses the recyclerview
 * and mSwipeRefreshLayout found in initView, so initView has to run first.
 */
package com.brirelia.fangwa.ui.qiangfan.tabban;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.KFxqBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterXqkq;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.fbkf.fbDetail.XqDetalActivit;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.utils.DialogUtil;

import java.util.ArrayList;

public class QFFbxqFragment extends BaseFragment implements QFFbxqContract.INewHSView,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created in initData, so ref, onRefresh and onLoadMoreRequested need initData to have run
     * first.
     */
    private QFFbxqPresent mainPresent;

    private RecyclerView recyclerview;
    private HomeAdapterXqkq homeAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    TextView t_send;
    private int constellationPosition = 0;

    /**
     * Turns on the refresh spinner, then reloads page 1. It is called after a successful grab so
     * that the list reflects the change.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData();
    }

    /**
     * initData calls this with null, so the adapter starts empty and the first page arrives later
     * through setNewData in addlist. The load-more listener is bound to recyclerview, which must
     * already be set by initView.
     */
    public void initList(final ArrayList<KFxqBean> list) {
        homeAdapter = new HomeAdapterXqkq(R.layout.xq_item_kq, list, getActivity(), true, new ItemEdit() {
            @Override
            public void onClick(int pos) {

            }

            @Override
            public void onClick2(int type, OldHouseBean oldHouseBean, LeaseHouseBean leaseHouseBean,
                    BusinessHouseBean businessHouseBean, NewHouseBean newHouseBean) {

            }

            @Override
            public void onDelete2(String id, int type , KFxqBean kFxqBean1) {

                // The request is gated by RedPointUtil's badge update for this item id. onSucess
                // only refreshes the red point, while onNext performs the actual grab request.
                RedPointUtil.getInstance().badgesStageModify(getThisFragment(), RedPointUtil.getInstance().getBadgesQfTA(), id, new RedPointUtil.BadgesStageModifyCallBack() {
                    @Override
                    public void onSucess() {
                        refRedPoint(false,true);
                    }

                    @Override
                    public void onNext() {
                        super.onNext();
                        // The blocking progress dialog is hidden again in onHandleSuccess and
                        // onHandleError.
                        showDialogProgress("");
                        NetUtil.getInstance().demandKQ(getThisFragment(), id, new BaseObserverSub<BaseBeanSub>() {
                            @Override
                            public void onHandleSuccess(BaseBeanSub data) {
                                // If the user picks "ok", the detail screen opens with request
                                // code 444, the same code used by onItemClick.
                                DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.icon_fwasmall, "抢房成功！", "查看详情", "我知道了", new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String type) {
                                        if (type.equals("ok")) {
                                            Intent intent2 = new Intent(getActivity(), XqDetalActivit.class);
                                            intent2.putExtra("QF", true);
                                            intent2.putExtra("data", kFxqBean1);
                                            startActivityForResult(intent2, 444);
                                        }
                                    }
                                });
                                // The reload starts right after the dialog is shown and does not
                                // wait for the user's choice, because the choice arrives later
                                // through a callback.
                                ref();
                                hideDialogProgress();
                            }

                            @Override
                            public void onHandleError(int code, String msg) {
                                super.onHandleError(code, msg);
                                hideDialogProgress();
                            }

                            @Override
                            public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                                super.onHandleErrorSub(baseBean);
                                // The sub-code is forwarded to onFailed, which only reacts to 1001
                                // and 1002.
                                QFFbxqFragment.this.onFailed(baseBean.getSubCode(), baseBean.getSubMessage());
                            }
                        });
                    }
                });

            }
        });
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(initEmpty(getActivity(), "您暂无抢房数据"));
    }

    /**
     * Opens the detail screen for the tapped row with the QF and Q flags set, for request code
     * 444. The item is read from the adapter's current data at that position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), XqDetalActivit.class);
        intent.putExtra("QF", true);
        intent.putExtra("Q", true);
        KFxqBean item = (KFxqBean) adapter.getData().get(position);
        intent.putExtra("data", item);
        startActivityForResult(intent, 444);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }

    /**
     * Only resultCode 222 triggers a reload. requestCode is not checked, so any screen started for
     * a result that returns 222 refreshes the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 222) {
            onRefresh();
        }
    }

    /**
     * Redraws the rows already loaded without fetching again. The null check covers a resume that
     * happens before initData has built the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The arguments may be null, as in the no-argument overload below.
     */
    public static QFFbxqFragment newInstance(Bundle args) {
        QFFbxqFragment fragment = new QFFbxqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static QFFbxqFragment newInstance() {
        return newInstance(null);
    }

    /**
     * The order matters: the presenter is created first, then the empty adapter, then the spinner
     * and the request. addlist writes into homeAdapter, so the adapter must exist before any
     * result arrives.
     */
    @Override
    public void initData() {

        mainPresent = new QFFbxqPresent(this);

        initList(null);
        showListProgress("");
        mainPresent.requestData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom;
    }

    @Override
    public void initView(View v) {

        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = v.findViewById(R.id.recyclerview);
    }


    /**
     * 通用刷新逻辑
     */
    public void addlist(boolean sucess, ArrayList<KFxqBean> list, int page, boolean lastPage) {

        // Page 1 replaces the whole list whatever the value of sucess. Example: 30 items against a
        // total of 45 gives lastPage false, so loadMoreComplete runs. A later page of 15 items
        // makes 30 + 15 = 45 >= 45, so loadMoreEnd runs.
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
                // A failed later page keeps the rows already shown and marks load-more as failed,
                // so the same page can be requested again.
                homeAdapter.loadMoreFail();
            }
        }
        // Every branch ends by stopping the refresh spinner that showListProgress started.
        hideListProgress();
    }

    @Override
    public int getAdapterSize() {
        // The presenter passes this count to the mode as the number of items shown before the next
        // page, which the mode uses to decide the last page.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<KFxqBean> list, int page, boolean totalPage) {
        addlist(suc, list, page, totalPage);
    }

    /**
     * Returns null. QFFbxqMode never reads the filter bean, so the queries run without it.
     */
    @Override
    public DropDatasBean getReqData() {
        return null;
    }

    @Override
    public void showListProgress(String msg) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Code 1001 shows the VIP dialog, and "ok" opens VipBuyActivity. Code 1002 shows the server's
     * message with a single dismiss button. Any other code is ignored.
     */
    @Override
    public void onFailed(int code, String msg) {
        if (code == 1001) {

            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt,
                    "只有VIP可以抢房源哦！",
                    "升级为VIP，获抢房权限",
                    "放弃抢房",
                    new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String type) {
                            if (type.equals("ok")) {

                                Intent plan = new Intent(getActivity(), VipBuyActivity.class);
                                startActivityCheckFastClick(plan);
                            }
                        }
                    });
        } else if (code == 1002) {
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, msg,
                    "",
                    "我知道了",
                    new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String type) {

                        }
                    });

        }
    }

    /**
     * Redraws the current rows in the same way as onResume, and does nothing before the adapter
     * exists.
     */
    public void refadapter() {
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }

}
