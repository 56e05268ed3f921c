/*
 * Shows a paged list of second-hand house entries with pull-to-refresh, load-more and per-item
 * actions. initData builds a TabOldPresent, attaches an empty adapter and asks for page 1. The
 * presenter's model fetches pages and hands them back through getDatas into addlist, which
 * replaces or appends adapter data and updates the load-more footer. Deletion and the other item
 * actions run network calls through NetUtil and, where needed, reload page 1 via ref. The publish
 * button passes a login check, the account check in MyApp.auSend and a server response before it
 * opens FabuActivity.
 */
package com.brirelia.fangwa.ui.hsmanage.tabold;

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
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.RefResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOld;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BasePayFragment;
import com.brirelia.fangwa.ui.fabu.FabuActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.ui.ye.pay.PayCommomFragment;
import com.brirelia.fangwa.ui.ye.zd.ZdFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Acts as the view for TabOldPresent and as the adapter's item-click, refresh and load-more
 * listener, so every list event arrives here.
 */
public class TabOldFragment extends BasePayFragment implements TabOldContract.IOldHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private TabOldPresent mainPresent;

    private HomeAdapterOld homeAdapter;

    private RecyclerView recyclerview;

    TextView t_send;

    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set while a publish-permission request is in flight, so repeated taps on t_send start only
     * one request; each of the three response handlers below clears it again.
     */
    boolean isrun;

    /**
     * Creates the adapter with the given data (null on first use) and wires it to recyclerview,
     * which initView must already have set; the ItemEdit callbacks handle the per-item actions.
     */
    public void initList(ArrayList<OldHouseBean> list) {

        homeAdapter = new HomeAdapterOld(R.layout.old_house_item, list, getThisFragment(),new ItemEdit() {
            @Override
            public void onDelete(String scId) {

                // On a successful delete, ref reloads page 1 so the removed entry leaves the list;
                // the progress dialog is hidden on both success and error.
                showDialogProgress("");
                NetUtil.getInstance().deleteSc(getThisFragment(), scId, new BaseObserver<BaseBean>() {
                    @Override
                    public void onHandleSuccess(BaseBean baseBean) {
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
            public void onClick2(int type, OldHouseBean index, LeaseHouseBean leaseHouseBean, BusinessHouseBean businessHouseBean, NewHouseBean newHouseBean) {

                // type selects the action: 4 opens FabuActivity with the entry under request code
                // 111, 1 and 2 both open ZdFragment with type extra 1 and differ only in title,
                // and 3 requests a listing refresh.
                if (type == 4) {
                    Intent t = new Intent(getActivity(), FabuActivity.class);
                    t.putExtra("data", index);
                    startActivityForResult(t, 111);

                } else if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "置顶");
                    bundle.putInt("type", 1);
                    bundle.putSerializable("data",index);
                    luanchFragment(ZdFragment.newInstance(bundle));
                } else if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("title", "精选");
                    bundle.putSerializable("data",index);
                    luanchFragment(ZdFragment.newInstance(bundle));

                } else if (type == 3) {
                    // The first refresh call carries no order number. A response with data shows a
                    // purchase dialog whose image and text depend on whether subCode is 1002, and
                    // confirming it opens PayCommomFragment with the returned price and itemId. A
                    // response without data counts as done and only shows a toast.
                    NetUtil.getInstance().secondhandrefreshcreate(getThisFragment(),index.getId(),"",new BaseObserver<RefResultBean>() {
                        @Override
                        public void onHandleSuccess(RefResultBean baseBean) {
                            if(baseBean.getData()!=null){
                                DialogUtil.getInstance().showDialogQUANxian(getActivity(), baseBean.getSubCode()==1002?R.drawable.agent_house_look:R.drawable.icon_fwasmall,baseBean.getSubCode()==1002?"更新次数用光了":"更新可使成交加速2倍！",
                                        "去购买(支付"+baseBean.getData().getPrice()+"元)", "放弃更新", new DialogUtil.ResultCallBack() {
                                            @Override
                                            public void onResult(String value) {
                                                if (value.equals("ok")) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("price", baseBean.getData().getPrice());
                                                    bundle.putString("itemId", baseBean.getData().getItemId());
                                                    PayCommomFragment p= PayCommomFragment.newInstance(bundle);
                                                    p.setCallbakc(new PayCommomFragment.Cllback() {
                                                        @Override
                                                        public void onsuccess(String oerdrno) {

                                                            // After payment succeeds, the same refresh request
                                                            // is repeated, this time carrying the order number
                                                            // returned by the payment fragment.
                                                            NetUtil.getInstance().secondhandrefreshcreate(getThisFragment(),index.getId(),oerdrno,new BaseObserver<RefResultBean>() {
                                                                @Override
                                                                public void onHandleSuccess(RefResultBean baseBean) {
                                                                    ToastUtil.showToast(getActivity(),"更新成功");

                                                                }
                                                            });
                                                        }
                                                    });
                                                    luanchFragment(p);
                                                }
                                            }
                                        });

                            }else{
                                ToastUtil.showToast(getActivity(),"更新成功");
                            }
                        }
                    });
                }
            }
        });
        // Load-more is tied to recyclerview, so reaching the end of the list calls
        // onLoadMoreRequested.
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(initEmpty(getActivity(), "您还没发布二手房\n请点击下方按钮发布"));


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The entry is read from the adapter's current data at position, so it also covers items
        // appended by later pages.
        Intent intent = new Intent(getActivity(), OldHourseDetailActivity.class);
        intent.putExtra("my", true);
        intent.putExtra("data", (OldHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {

        // The presenter passes the current adapter size to the model, which uses it to judge
        // whether this page is the last.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1; SwipeRefreshLayout already shows its spinner, and
        // addlist clears it when the result arrives.
        mainPresent.requestData();
    }


    /**
     * Uses a factory so that args are stored with setArguments rather than passed to a
     * constructor, which lets them survive fragment re-creation.
     */
    public static TabOldFragment newInstance(Bundle args) {

        TabOldFragment fragment = new TabOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TabOldFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {

        // Order matters: the presenter must exist before requestData, and the adapter must exist
        // before any result reaches addlist, which dereferences homeAdapter.
        mainPresent = new TabOldPresent(this);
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

        t_send=v.findViewById(R.id.t_send);
        t_send.setText("发布二手房");
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);


        // Publish flow: a user who is not logged in is sent to LoginAndRegistActivity; otherwise
        // MyApp.auSend runs its account check and calls onSucce to continue.
        RxView.clicks(t_send)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(!UserCenter.getOurInstance().hasLogin()){
                            Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                            intent.putExtra("data",false);
                            startActivityCheckFastClick(intent);
                            return;
                        }

                        MyApp.getIns().auSend(getThisFragment(),"您的账户未通过审核","发布的信息无法显示在前端，建议您先上传真实有效的身份信息后在再发布","去上传","继续添加", new MyApp.SendCallBack() {
                            @Override
                            public void onSucce() {
                                if(isrun){
                                    return;
                                }
                                isrun=true;
                                AddHouseReqBean addHouseReqBean=new AddHouseReqBean();
                                // Sends an empty AddHouseReqBean; only a success response opens
                                // FabuActivity, using the same request code 111 as the edit action
                                // above.
                                NetUtil.getInstance().upSecondhandV(getThisFragment(),addHouseReqBean,new BaseObserverSub<BaseBeanSub>() {
                                    @Override
                                    public void onHandleSuccess(BaseBeanSub baseBeanSub) {
                                        Intent intent = new Intent(getActivity(), FabuActivity.class);
                                        startActivityForResult(intent,111);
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


                                        // Sub code 1001 shows a dialog whose confirm opens
                                        // VipBuyActivity, and 1002 shows a different dialog; any
                                        // other sub code gets nothing beyond the base handling.
                                        if(baseBean.getSubCode()==1001){

                                            DialogUtil.getInstance().showDialogQUANxian(getActivity(), "发布次数用光了","升级为VIP，获免费发布权限", "放弃发布", new DialogUtil.ResultCallBack() {
                                                @Override
                                                public void onResult(String value) {
                                                    if (value.equals("ok")) {
                                                        Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                                                        startActivityCheckFastClick(intent);
                                                    }
                                                }
                                            });
                                        }else if(baseBean.getSubCode()==1002){
                                            DialogUtil.getInstance().showDialogQUANxian(getActivity(), "发布房源数已达到上限，您可以删除非优质房源", "去删除", "放弃发布", new DialogUtil.ResultCallBack() {
                                                @Override
                                                public void onResult(String value) {
                                                    value.equals("ok");
                                                }
                                            });

                                        }
                                        isrun=false;
                                    }
                                });
                            }
                        });


                    }
                });

    }




    /**
     * Page 1 replaces the adapter data whatever sucess is, while later pages append only on
     * success and otherwise mark load-more as failed. Example: page 2 with lastPage true appends
     * and calls loadMoreEnd, so no more loads are requested; with lastPage false it calls
     * loadMoreComplete, so the next scroll asks for page 3. The refresh spinner is cleared in
     * every case.
     */
    public void addlist(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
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

    @Override
    public String getSearchText() {
        return "";
    }

    @Override
    public int getAdapterSize() {
        // Counts the items already shown; the model adds the new page's count to this to decide
        // lastPage.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<OldHouseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    @Override
    public DropDatasBean getReqData() {
        return null;
    }



    @Override
    public void showListProgress(String msg) {
        // Maps the base view's list-progress calls onto the swipe refresh indicator rather than
        // onto a dialog.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Reloads page 1 with the spinner shown; called after a deletion succeeds.
     */
    public void ref(){
        showListProgress("");
        mainPresent.requestData();
    }




}
