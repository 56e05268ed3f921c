/*
 * Shows the business property listings the user has published in a list with swipe-to-refresh and
 * load-more, and handles the buttons on each item. The fragment is the view for TabBusPresent.
 * initData creates the presenter, builds the adapter and asks for page 1. Swipe and load-more
 * events call back into the presenter. Results return through getDatas into addlist, which
 * replaces or appends adapter data. Item buttons start editing, pinning or featuring, a paid
 * refresh or deletion. The publish button runs a login and permission check before opening the
 * publish screen, and isrun keeps only one check in flight.
 */
package com.brirelia.fangwa.ui.hsmanage.tabbus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHousebusReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.RefResultBean;
import com.brirelia.fangwa.ui.business.detail.BusinessHourseDetailActivity;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterBus;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.fabu.BFabuActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.ui.ye.pay.PayCommomFragment;
import com.brirelia.fangwa.ui.ye.zd.ZdFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class TabBusFragment extends BaseFragment implements TabBusContract.IBusinessHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created in initData. Every list load and refresh goes through it, so ref, onRefresh and
     * onLoadMoreRequested must not run before initData.
     */
    private TabBusPresent mainPresent;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;

    private HomeAdapterBus homeAdapter;
    TextView t_send;
    /**
     * True while the upbusv publish check is pending. Each of its three result handlers clears it
     * again so the button works for the next tap.
     */
    boolean isrun=false;
    private int constellationPosition = 0;

    /**
     * Builds the adapter and attaches it to recyclerview, so initView must already have assigned
     * recyclerview. initData calls this with null, which leaves the adapter with no rows until
     * page 1 arrives, so the empty view shows in the meantime.
     */
    public void initList(ArrayList<BusinessHouseBean> topNewList) {
        homeAdapter = new HomeAdapterBus(R.layout.business_house_item, topNewList, getThisFragment(), new ItemEdit() {
            @Override
            public void onDelete(String id) {
                // Blocks the screen while the delete call runs, and both handlers hide the
                // progress again.
                showDialogProgress("");
                NetUtil.getInstance().deleteScBUs(getThisFragment(), id, new BaseObserver<BaseBean>() {
                    @Override
                    public void onHandleSuccess(BaseBean baseBean) {
                        // A successful delete reloads the whole list from page 1 instead of
                        // removing one row. This also resets the model's page counter once the
                        // reload succeeds.
                        ref();
                        hideDialogProgress();
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        hideDialogProgress();
                    }
                });
            }

            @Override
            public void onClick(int type) {

            }

            @Override
            public void onClick2(int type, OldHouseBean oldHouseBean, LeaseHouseBean leaseHouseBean, BusinessHouseBean businessHouseBean, NewHouseBean newHouseBean) {
                // type picks the action. 4 edits the listing, 1 and 2 open ZdFragment with type 3
                // and the same bean and differ only in title, and 3 requests a listing refresh.
                if (type == 4) {
                    Intent t = new Intent(getActivity(), BFabuActivity.class);
                    t.putExtra("data", businessHouseBean);
                    startActivityForResult(t, 111);
                } else if (type == 1) {
                    Bundle bundle=new Bundle();
                    bundle.putString("title","置顶");
                    bundle.putInt("type", 3);
                    bundle.putSerializable("data", businessHouseBean);
                    luanchFragment(ZdFragment.newInstance(bundle));
                } else if (type == 2) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putString("title","精选");
                    bundle.putSerializable("data", businessHouseBean);
                    luanchFragment(ZdFragment.newInstance(bundle));
                }else if (type == 3) {
                    // The first refresh call passes an empty order number. A non-null data payload
                    // in the response leads to a purchase dialog priced from that payload. A null
                    // payload goes straight to the success toast.
                    NetUtil.getInstance().commercerefreshcreate(getThisFragment(), businessHouseBean.getId(), "", new BaseObserver<RefResultBean>() {
                        @Override
                        public void onHandleSuccess(RefResultBean baseBean) {
                            if (baseBean.getData() != null) {
                                // subCode 1002 swaps both the icon and the headline text, and any
                                // other subCode gets the default icon and message. The button
                                // label embeds the price returned by the server.
                                DialogUtil.getInstance().showDialogQUANxian(getActivity(), baseBean.getSubCode()==1002?R.drawable.agent_house_look:R.drawable.icon_fwasmall, baseBean.getSubCode()==1002?"更新次数用光了":"更新可使成交加速2倍！", "去购买(支付" + baseBean.getData().getPrice() + "元)", "放弃更新", new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                        // Only an "ok" result continues to payment, and any other
                                        // result ends here.
                                        if (s.equals("ok")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("price", baseBean.getData().getPrice());
                                            bundle.putString("itemId", baseBean.getData().getItemId());
                                            // price and itemId are taken from the first refresh
                                            // response and passed to the payment screen in its
                                            // arguments bundle.
                                            PayCommomFragment p=PayCommomFragment.newInstance(bundle);
                                            p.setCallbakc(new PayCommomFragment.Cllback() {
                                                @Override
                                                public void onsuccess(String oerdrno) {
                                                    // After payment succeeds, the same refresh call is
                                                    // repeated with the order number from the payment
                                                    // callback in place of the empty string.
                                                    NetUtil.getInstance().commercerefreshcreate( getThisFragment(), businessHouseBean.getId(), oerdrno, new BaseObserver<RefResultBean>() {
                                                        @Override
                                                        public void onHandleSuccess(RefResultBean baseBean) {
                                                            ToastUtil.showToast(getActivity(), "更新成功");

                                                        }
                                                    });
                                                }
                                            });
                                            luanchFragment(p);
                                        }
                                    }
                                });
                            }else{
                                ToastUtil.showToast( getActivity(),  "更新成功");
                            }
                        }
                    });
                }
            }
        });
        // Item taps go to onItemClick, and scrolling to the end calls onLoadMoreRequested on this
        // fragment.
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        // Shown whenever the adapter has no rows, including after a page-1 load that returns an
        // empty list.
        homeAdapter.setEmptyView(initEmpty(getActivity(), "您还没发布商业地产\n请点击下方按钮发布"));
    }
    /**
     * Reloads from page 1 and shows the spinner explicitly, because nothing else shows it here.
     * The delete handler uses this. onRefresh does not need it, since the swipe itself starts the
     * spinner.
     */
    public void ref(){
        showListProgress("");
        mainPresent.requestData();
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent(getActivity(),BusinessHourseDetailActivity.class);
        intent.putExtra("my", true);
        // Passes "my" as true together with the tapped bean, read from the adapter's current data
        // at that position.
        intent.putExtra("data", (BusinessHouseBean)adapter.getData().get(position));

        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter hands the current adapter size to the model, which adds the next page's
        // count to it to test for the last page.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the refresh indicator, so this calls the presenter
        // without showListProgress.
        mainPresent.requestData();
    }
    public static TabBusFragment newInstance(Bundle args) {
        TabBusFragment fragment = new TabBusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TabBusFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // Order matters here. The presenter and the adapter must both exist before requestData,
        // because its result arrives in addlist, which writes to homeAdapter.
        mainPresent = new TabBusPresent(this);
        initList(null);
        showListProgress("");
        mainPresent.requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom_bottom;
    }

    @Override
    public void initView(View v) {
        t_send = v.findViewById(R.id.t_send);
        t_send.setText("发布商业地产");
        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = v.findViewById(R.id.recyclerview);

        // A logged-out user goes to the login screen. A logged-in user goes through auSend, whose
        // onSucce callback starts the server-side permission check before the publish screen
        // opens.
        RxView.clicks(t_send).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                } else {
                    MyApp.getIns().auSend(getThisFragment(), "您的账户未通过审核", "发布的信息无法显示在前端，建议您先上传真实有效的身份信息后在再发布", "去上传", "继续添加", new MyApp.SendCallBack() {
                        @Override
                        public void onSucce() {
                            // guards against starting a second publish check while one is running
                            if(isrun){
                                return;
                            }
                            isrun=true;
                            // The check sends an empty AddHousebusReqBean. Success opens
                            // BFabuActivity with request code 111, the same code the edit action
                            // uses.
                            AddHousebusReqBean addHouseReqBean = new AddHousebusReqBean();
                            NetUtil.getInstance().upbusv(getThisFragment(), addHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
                                @Override
                                public void onHandleSuccess(BaseBeanSub baseBeanSub) {
                                    Intent t = new Intent(getActivity(), BFabuActivity.class);
                                    startActivityForResult(t, 111);
                                    isrun=false;
                                }

                                @Override
                                public void onHandleError(int code, String msg) {
                                    super.onHandleError(code, msg);
                                    isrun=false;
                                }

                                @Override
                                public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                                    super.onHandleErrorSub(baseBean);
                                    // subCode 1001 shows a dialog whose "ok" opens VipBuyActivity,
                                    // and 1002 shows a listing-limit dialog. Any other sub-code
                                    // shows nothing beyond the base observer's handling.
                                    if (baseBean.getSubCode()==1001){
                                        DialogUtil.getInstance().showDialogQUANxian(getActivity(), "发布次数用光了", "升级为VIP，获免费发布权限", "放弃发布", new DialogUtil.ResultCallBack() {
                                            @Override
                                            public void onResult(String s) {
                                                if (s.equals("ok")) {
                                                    Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                                                    startActivityCheckFastClick(intent);
                                                }
                                            }
                                        });
                                    }else if (baseBean.getSubCode()==1002){
                                        DialogUtil.getInstance().showDialogQUANxian(getActivity(), "发布房源数已达到上限，您可以删除非优质房源", "去删除", "放弃发布", new DialogUtil.ResultCallBack() {
                                            @Override
                                            public void onResult(String s) {
                                                if (s.equals("ok")) {

                                                }
                                            }
                                        });
                                    }
                                    // Cleared after every sub-code so a later tap can start a new
                                    // check.
                                    isrun=false;
                                }
                            });

                        }
                    });
                }
            }
        });

    }

    /**
     * reqType is the page number reported by the model, so 1 replaces the whole list and any other
     * value appends. Example with a total of 75 and a page size of 30: page 1 sets 30 rows and
     * calls loadMoreComplete, and page 2 appends to reach 60. Page 3 appends 15 to reach 75 and
     * calls loadMoreEnd, which stops further load-more requests.
     */
    public void addlist(boolean result, ArrayList<BusinessHouseBean> dataStr, int reqType, boolean isComplete) {

        if (reqType == 1) {
            homeAdapter.setNewData(dataStr);
            if (isComplete) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (result) {
                homeAdapter.addData(dataStr);
                if (isComplete) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                // A failed later page keeps the rows already shown and puts the load-more footer
                // into its failed state. The model has not advanced its page counter, so the next
                // attempt asks for the same page.
                homeAdapter.loadMoreFail();
            }
        }
        // Stops the swipe indicator on every path, whether the data was replaced, appended or
        // failed.
        hideListProgress();
    }

    @Override
    public void getDatas(boolean result, ArrayList<BusinessHouseBean> list, int reqType, boolean isComplete) {
        addlist(result, list, reqType, isComplete);
    }

    @Override
    public int getAdapterSize() {
        // The number of rows already shown. TabBusMode adds the next page's size to it and
        // compares the sum with the server total.
        return homeAdapter.getData().size();
    }

    @Override
    public BusDropDatasBean getReqData() {
        // No filter is supplied, and TabBusMode never reads its filter argument.
        return   null;
    }


    @Override
    public void showListProgress(String from) {
        // The list progress is the SwipeRefreshLayout spinner. ref and initData show it, and
        // addlist hides it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
