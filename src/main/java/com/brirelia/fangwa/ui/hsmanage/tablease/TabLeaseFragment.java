/*
 * Shows the signed-in user's own rental listings in a pull-to-refresh list with paged loading.
 * Each listing can be deleted, edited, pinned, featured or refreshed, and new listings can be
 * published. initData builds the presenter, installs the adapter and starts the first request.
 * Each result returns through getDatas to addlist, which replaces the list for page 1 and appends
 * for later pages. The swipe spinner is shown before each full reload and cleared after each
 * result. Publishing is gated in turn by login, MyApp.auSend and a server quota call, and the
 * isrun flag blocks overlapping quota requests.
 */
package com.brirelia.fangwa.ui.hsmanage.tablease;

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
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHouserentReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.RefResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterLease;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.fabu.LFabuActivity;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.ui.ye.pay.PayCommomFragment;
import com.brirelia.fangwa.ui.ye.zd.ZdFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class TabLeaseFragment extends BaseFragment implements TabLeaseContract.ILeaseHSView,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private int constellationPosition = 0;
    private HomeAdapterLease homeAdapter;
    private TabLeasePresent mainPresent;
    TextView t_send;

    /**
     * True while the publish quota request is in flight, so further taps that reach onSucce are
     * ignored. It is cleared on success and on both error paths.
     */
    boolean isrun;

    /**
     * Creates the adapter with the given starting list and wires item actions, item clicks,
     * load-more and the empty view. initData passes null, so the list starts empty until the first
     * result. recyclerview must already be set by initView, because setOnLoadMoreListener and
     * setAdapter use it.
     */
    public void initList(ArrayList<LeaseHouseBean> mList) {
        homeAdapter = new HomeAdapterLease(R.layout.lease_house_item, mList,getThisFragment(),new ItemEdit() {
            @Override
            public void onDelete(String id) {

                // A blocking progress dialog covers the delete. On success, ref reloads from page
                // 1, so the adapter and the model's page counter both restart.
                showDialogProgress("");
                NetUtil.getInstance().deleteScRent(getThisFragment(), id, new BaseObserver<BaseBean>() {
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

            // Dispatches on type, and each handled branch returns. Any type other than 1 to 4
            // falls through with no effect.
            @Override
            public void onClick2(int type, OldHouseBean oldHouseBean, LeaseHouseBean data, BusinessHouseBean businessHouseBean, NewHouseBean newHouseBean) {

                // 编辑
                if(type==4){
                    // Opens the editor with this listing, using request code 111, the same code
                    // used when publishing a new listing.
                    Intent t=new Intent(getActivity(),LFabuActivity.class);
                    t.putExtra("data",data);
                    startActivityForResult(t,111);
                    return;
                }

                // 置顶
                if(type==1) {
                    // Pin and feature both open ZdFragment with type 2 and the listing. In the
                    // bundle, only the title string differs between them.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "置顶");
                    bundle.putInt("type", 2);
                    bundle.putSerializable("data", data);
                    luanchFragment(ZdFragment.newInstance(bundle));
                    return;
                }
                // 精选
                if(type==2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("title", "精选");
                    bundle.putSerializable("data", data);
                    luanchFragment(ZdFragment.newInstance(bundle));
                    return;
                }
                // 更新
                if(type==3) {
                    // The first call sends an empty order number. If the response carries data, a
                    // dialog offers a paid refresh at the returned price. When subCode is 1002,
                    // the dialog uses a different icon and message. If the data is null, the
                    // success toast is shown directly.
                    NetUtil.getInstance().rentrefreshcreate(getThisFragment(), data.getId(), "", new BaseObserver<RefResultBean>() {
                        @Override
                        public void onHandleSuccess(RefResultBean baseBean) {
                            if(baseBean.getData()!=null){

                                DialogUtil.getInstance().showDialogQUANxian(getActivity(), baseBean.getSubCode()==1002?R.drawable.agent_house_look: R.drawable.icon_fwasmall,
                                        baseBean.getSubCode()==1002?"更新次数用光了":"更新可使成交加速2倍！","去购买(支付"+ baseBean.getData().getPrice()+"元)","放弃更新", new DialogUtil.ResultCallBack() {
                                            @Override
                                            public void onResult(String s) {
                                                // Only the result string ok goes on to payment, and
                                                // any other result does nothing.
                                                if(s.equals("ok")){
                                                    Bundle bundle=new Bundle();
                                                    bundle.putString("price",baseBean.getData().getPrice());
                                                    bundle.putString("itemId",baseBean.getData().getItemId());
                                                    // The payment fragment gets the price and itemId
                                                    // from the first response. Its callback supplies the
                                                    // order number used below.
                                                    PayCommomFragment p=PayCommomFragment.newInstance(bundle);

                                                    p.setCallbakc(new PayCommomFragment.Cllback() {
                                                        @Override
                                                        public void onsuccess(String oerdrno) {
                                                            // The same refresh call is repeated, this time with
                                                            // the paid order number. Only the success case is
                                                            // handled here.
                                                            NetUtil.getInstance().rentrefreshcreate(getThisFragment(), data.getId(), oerdrno, new BaseObserver<RefResultBean>() {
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
                    return;
                }
            }


        });

        // Taps on a row go to onItemClick, while the edit and action buttons go through the
        // ItemEdit callbacks above.
        homeAdapter.setOnItemClickListener(this);

        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more requests from the adapter reach onLoadMoreRequested, which asks the presenter
        // for the next page.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(initEmpty(getActivity(),"您还没发布出租房\n请点击下方按钮发布"));
    }


    //跳转详情
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), LeaseHourseDetailActivity.class);
        intent.putExtra("my",true);
        // position indexes adapter.getData() directly, and the listing passes to the detail screen
        // together with my set to true.
        intent.putExtra("data", (LeaseHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter reads the current adapter size, and the model uses it to decide whether
        // the fetched page is the last one.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1. addlist clears the spinner once the result arrives.
        mainPresent.requestData();
    }

    public static TabLeaseFragment newInstance(Bundle bundle) {
        TabLeaseFragment fragment = new TabLeaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TabLeaseFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter has to exist before the adapter is installed and before any refresh or
        // load-more callback can call it. The adapter has to exist before the first result reaches
        // addlist.
        mainPresent = new TabLeasePresent(this);
        initList(null);
        showListProgress("");
        mainPresent.requestData();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom_bottom;
    }

    @Override
    public void initView(View view) {

        t_send=view.findViewById(R.id.t_send);
        t_send.setText("发布出租房");
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // The spinner uses the app-wide refresh colour from MyApp.
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = view.findViewById(R.id.recyclerview);


        // Publish button flow: a user who is not logged in is sent to login. Otherwise
        // MyApp.auSend is called, and publishing continues in onSucce.
        RxView.clicks(t_send).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {


                if(!UserCenter.getOurInstance().hasLogin()){
                    Intent intent=new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data",false);
                    startActivityCheckFastClick(intent);
                    return;
                }

                MyApp.getIns().auSend(getThisFragment(),"您的账户未通过审核","发布的信息无法显示在前端，建议您先上传真实有效的身份信息后在再发布", "去上传", "继续添加", new MyApp.SendCallBack() {
                    @Override
                    public void onSucce() {
                        if(isrun)return;
                        isrun=true;
                        // The quota request carries an empty AddHouserentReqBean. Only on success
                        // does the editor open, with request code 111.
                        AddHouserentReqBean addHouseReqBean = new AddHouserentReqBean();



                        NetUtil.getInstance().uprentv(getThisFragment(), addHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
                            @Override
                            public void onHandleSuccess(BaseBeanSub baseBeanSub) {

                                startActivityForResult(new Intent(getActivity(), LFabuActivity.class),111);

                                isrun=false;
                            }

                            @Override
                            public void onHandleError(int code, String msg) {
                                super.onHandleError(code, msg);
                                isrun=false;
                            }

                            // Sub-code 1001 offers a VIP purchase and 1002 shows the listing-limit
                            // dialog. Other sub-codes show no dialog, and isrun is cleared in
                            // every case.
                            @Override
                            public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                                super.onHandleErrorSub(baseBean);
                                if(baseBean.getSubCode()==1001) {
                                    DialogUtil.getInstance().showDialogQUANxian(getActivity(),"发布次数用光了","升级为VIP，获免费发布权限","放弃发布", new DialogUtil.ResultCallBack() {
                                        @Override
                                        public void onResult(String s) {
                                            if(s.equals("ok")){
                                                Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                                                startActivityCheckFastClick(intent);
                                            }
                                        }
                                    });
                                }else if(baseBean.getSubCode()==1002){
                                    DialogUtil.getInstance().showDialogQUANxian(getActivity(), "发布房源数已达到上限，您可以删除非优质房源","去删除", "放弃发布", new DialogUtil.ResultCallBack() {
                                        @Override
                                        public void onResult(String s) {
                                            if(s.equals("ok")){

                                            }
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
     * Page 1 always replaces the data, even when sucess is false. Later pages append only on
     * success, and a failure marks load-more as failed while keeping the current list. lastPage
     * ends load-more, and otherwise the footer is reset for the next page. Example with limit 30
     * and a server total of 45: page 1 returns 30 items, lastPage is false and loadMoreComplete
     * runs. The next page returns 15 items, 30 plus 15 reaches 45, and loadMoreEnd runs.
     */
    public void addlist(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (lastPage)
                homeAdapter.loadMoreEnd();
            else
                homeAdapter.loadMoreComplete();
        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (lastPage)
                    homeAdapter.loadMoreEnd();
                else
                    homeAdapter.loadMoreComplete();
            } else
                homeAdapter.loadMoreFail();
        }
        // Runs after every result, including failed load-more pages, so the swipe spinner never
        // stays on.
        hideListProgress();
    }

    @Override
    public int getAdapterSize() {
        // Counts the items already shown, and the model adds the new page's item count to this to
        // decide lastPage.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<LeaseHouseBean> list, int page, boolean complete) {
        addlist(suc,list,page,complete);
    }

    @Override
    public LeaseDropDatasBean getReqData() {
        // Supplies no filter, and the model builds its requests from page and limit alone.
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
     * Called after a delete: it shows the spinner, then reloads from page 1.
     */
    public void ref(){
        showListProgress("");
        mainPresent.requestData();
    }
}
