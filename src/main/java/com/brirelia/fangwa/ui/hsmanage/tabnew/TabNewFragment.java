/*
 * Shows new-house projects in a pull-to-refresh list with paged loading, and handles the actions
 * on each item. initData creates a TabNewPresent, builds the adapter over no rows and asks the
 * presenter for page one. The presenter's results come back through getDatas into addlist, which
 * replaces or appends rows and stops the spinner. Item actions open other screens, delete a
 * project and reload, or request a listing update. When that update returns a price, the flow goes
 * through a payment fragment and a second update request that carries the order number.
 */
package com.brirelia.fangwa.ui.hsmanage.tabnew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baoyz.actionsheet.ActionSheet;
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
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.RefResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterNew;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BasePayFragment;
import com.brirelia.fangwa.ui.fabu.NewFabuActivity;
import com.brirelia.fangwa.ui.fenxiao.fx.FxActivity;
import com.brirelia.fangwa.ui.hsmanage.huxin.HxManageActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;
import com.brirelia.fangwa.ui.ye.pay.PayCommomFragment;
import com.brirelia.fangwa.ui.ye.zd.ZdFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class TabNewFragment extends BasePayFragment implements TabNewContract.INewHSView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created once in initList; its data list is what getAdapterSize counts for the model's
     * completeness check.
     */
    private HomeAdapterNew homeAdapter;
    private RecyclerView recyclerview;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TabNewPresent mainPresent;
    TextView t_send;
    @Override
    public void onBack() {
        // Closes the whole hosting activity, not only this fragment; the top-bar back button calls
        // this.
        getActivity().finish();
    }
    /**
     * Builds the adapter with the given rows and wires item actions, row clicks, load-more and the
     * empty view. It needs recyclerview already looked up by initView, and initData passes null so
     * rows arrive later through addlist.
     */
    public void initList(ArrayList<NewHouseBean> newlist) {
        homeAdapter =new HomeAdapterNew(R.layout.new_house_item,newlist,getThisFragment(), new ItemEdit() {
            @Override
            public void onDelete22(String id, NewHouseBean item) {
                // The progress dialog is hidden on success or on a plain error; a successful
                // delete reloads the list from page one through ref.
                showDialogProgress("");
                NetUtil.getInstance().deleteScnew(getThisFragment(), id, new BaseObserverSub<BaseBeanSub>() {
                    @Override
                    public void onHandleSuccess(BaseBeanSub baseBean) {
                        ref();
                        hideDialogProgress();
                    }

                    @Override
                    public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                        super.onHandleErrorSub(baseBean);
                        // Sub-code 1001 shows a dialog whose "ok" result opens FxActivity for this
                        // project, passing its id and the project itself.
                        if (baseBean.getSubCode() == 1001) {
                            DialogUtil.getInstance().showDialogTop2(R.drawable.agent_house_look, getActivity()
                                    , baseBean.getSubMessage(), "", "查看已有分销", "取消", new DialogUtil.ResultCallBack() {
                                        @Override
                                        public void onResult(String s) {
                                            if (s.equals("ok")) {
                                                Intent t = new Intent(getActivity(), FxActivity.class);
                                                t.putExtra("data", item.getId());
                                                t.putExtra("ndata", item);
                                                startActivityForResult(t,1112);
                                            }
                                        }
                                    });
                        }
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
            public void onClick2(int type, OldHouseBean houseBean, LeaseHouseBean leaseHouseBean, BusinessHouseBean businessHouseBean, NewHouseBean newHouseBean) {
                // type selects the action: 4 opens FxActivity and 5 opens HxManageActivity for
                // this project, 1 shows the action sheet, and 2 opens the publish screen with the
                // project for editing; any other value does nothing.
                if (type==4){
                    Intent t=new Intent(getActivity(), FxActivity.class);
                    t.putExtra("data",newHouseBean.getId());
                    t.putExtra("ndata",newHouseBean);
                    startActivityForResult(t,1112);
                }else if (type==5){
                    Intent t=new Intent(getActivity(), HxManageActivity.class);
                    t.putExtra("data",newHouseBean.getId());
                    startActivityForResult(t,111);
                }else if (type==1){

                    // Reset so that closing the sheet without pressing a button, by cancel or by
                    // touching outside, does not repeat the previous choice in onDismiss.
                    index=-1;
                    ActionSheet.createBuilder(getActivity(), getFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles("精选", "置顶","更新")
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                    // The first two buttons act only when the sheet closes, each
                                    // opening ZdFragment with type 4, its own title and the
                                    // project; index 2 is handled at click time, so nothing
                                    // happens for it here.
                                    if (index == 0) {
                                        Bundle bundle=new Bundle();
                                        bundle.putInt("type",4);
                                        bundle.putString("title","精选");
                                        bundle.putSerializable("data",newHouseBean);
                                        luanchFragment(ZdFragment.newInstance(bundle));
                                    }else if (index == 1) {
                                        Bundle bundle=new Bundle();
                                        bundle.putString("title","置顶");
                                        bundle.putInt("type",4);
                                        bundle.putSerializable("data",newHouseBean);
                                        luanchFragment(ZdFragment.newInstance(bundle));
                                    }
                                }
                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int mindex) {

                                    // Stored so onDismiss can act on the chosen button.
                                    index=mindex;
                                    if (mindex==2){

                                        // The first update request carries an empty order number.
                                        // A response with data means the update must be paid for
                                        // and a dialog is shown, while null data means it went
                                        // through and only a toast is shown.
                                        NetUtil.getInstance().newhandrefreshcreate(getThisFragment(), newHouseBean.getId(), "", new BaseObserver<RefResultBean>() {
                                            @Override
                                            public void onHandleSuccess(RefResultBean baseBean) {
                                                if (baseBean.getData()!=null){
                                                    // Sub-code 1002 switches the icon and message to the
                                                    // out-of-updates variant; both variants offer
                                                    // payment at the price the server returned.
                                                    DialogUtil.getInstance().showDialogQUANxian(getActivity(),baseBean.getSubCode()==1002?R.drawable.agent_house_look:R.drawable.icon_fwasmall
                                                            ,baseBean.getSubCode()==1002?"更新次数用光了":"更新可使成交加速2倍！",
                                                            "去购买(支付"+baseBean.getData().getPrice()+"元)",
                                                            "放弃更新",
                                                            new DialogUtil.ResultCallBack() {
                                                                @Override
                                                                public void onResult(String s) {
                                                                    if (s.equals("ok")){
                                                                        Bundle bundle=new Bundle();
                                                                        // The price and item id from the first response tell
                                                                        // the payment fragment what to charge for.
                                                                        bundle.putString("price",baseBean.getData().getPrice());
                                                                        bundle.putString("itemId",baseBean.getData().getItemId());
                                                                        PayCommomFragment p= PayCommomFragment.newInstance(bundle);

                                                                        p.setCallbakc(new PayCommomFragment.Cllback() {
                                                                            @Override
                                                                            public void onsuccess(String oerdrno) {
                                                                                // After payment succeeds, the same update request is
                                                                                // repeated with the order number handed back by the
                                                                                // payment fragment.
                                                                                NetUtil.getInstance().newhandrefreshcreate(getThisFragment(), newHouseBean.getId(), oerdrno, new BaseObserver<RefResultBean>() {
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
                                                }else {
                                                    ToastUtil.showToast(getActivity(),"更新成功");
                                                }
                                            }
                                        });

                                    }
                                }
                            }).show();
                }else if (type==2){//修改
                    Intent t=new Intent(getActivity(), NewFabuActivity.class);
                    t.putExtra("data",newHouseBean);
                    startActivityForResult(t,111);
                }
            }
        });
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        // Shown whenever the adapter holds no rows, for example when the first page comes back
        // empty.
        homeAdapter.setEmptyView(initEmpty(getActivity(),"您暂无上传新房项目\n请点击下方按钮发布"));
    }

    /**
     * Button position chosen in the action sheet, shared between onOtherButtonClick and onDismiss;
     * -1 means no button was pressed.
     */
    int index;
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), NewHourseDetailActivity.class);
        intent.putExtra("my",true);
        intent.putExtra("data", (NewHouseBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent);
    }


    @Override
    public void onLoadMoreRequested() {
        // The presenter passes the current row count, and the model fetches the page after the
        // last one it loaded.
        mainPresent.requestMoreData();
    }


    /**
     * Merges one page into the adapter. Page 1 always replaces the data, even when sucee is false,
     * then marks load-more as ended or ready by isComplete. Later pages are appended and set the
     * same state on success, or mark load-more as failed. The model reports a failed next page as
     * page+1, for example 2 when only page 1 is loaded, so it lands in the failure branch rather
     * than replacing the list. The spinner is hidden in every case.
     */
    public void addlist(boolean sucee, ArrayList<NewHouseBean> mnewlist,int page,boolean isComplete) {
        if (page==1){
            homeAdapter.setNewData(mnewlist);
            if (isComplete) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        }else {
            if (sucee) {
                homeAdapter.addData(mnewlist);
                if (isComplete) {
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
        // The model on this screen builds its request from page and limit only, so no search text
        // is used.
        return "";
    }

    @Override
    public int getAdapterSize() {
        // The model adds the next page's row count to this value; for example, 30 shown plus 30
        // received is compared with the server total.
        return  homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean sucee, ArrayList<NewHouseBean> list,int page,boolean isComplete) {
        addlist(sucee,list,page,isComplete);
    }

    @Override
    public DropDatasBean getReqData() {
        // No filter data is supplied; the request built by TabNewMode does not use it.
        return null;
    }

    public static TabNewFragment newInstance(Bundle args){
        TabNewFragment fragment = new TabNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TabNewFragment newInstance(){
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter has to exist before initList wires load-more, because onLoadMoreRequested
        // calls into it.
        mainPresent = new TabNewPresent(this);
        initList(null);
        // The spinner is shown by hand here and in ref, since only a user's swipe shows it by
        // itself; addlist hides it when the result arrives.
        showListProgress("");
        mainPresent.requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom_bottom_top;
    }

    @Override
    public void initView(View v) {
        t_send=v.findViewById(R.id.t_send);
        t_send.setText("发布新项目");
        initTopBar("项目管理");
        initBack(0,new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                onBack();
            }
        });
        mSwipeRefreshLayout=v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview= v.findViewById(R.id.recyclerview);
        // A user who is not logged in is sent to the login screen with extra "data" set to false,
        // and nothing else happens. Otherwise MyApp.auSend gets the account-review warning texts,
        // and its onSucce callback opens the publish screen with request code 111.
        RxView.clicks(t_send).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserCenter.getOurInstance().hasLogin()) {//未登录
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                    return;
                }
                MyApp.getIns().auSend(getThisFragment(), "您的账户未通过审核", "发布的信息无法显示在前端，建议您先上传真实有效的身份信息后在再发布",
                        "去上传", "继续添加", new MyApp.SendCallBack() {
                            @Override
                            public void onSucce() {
                                startActivityForResult(new Intent(getActivity(), NewFabuActivity.class),111);
                            }
                        });
            }
        });
    }

    @Override
    public void onRefresh() {
        // showListProgress is not called here, because the swipe gesture has already shown the
        // spinner.
        mainPresent.requestData();
    }

    @Override
    public void showListProgress(String msg) {
        // List progress is shown with the swipe layout's spinner rather than a dialog.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Reloads from page one with the spinner shown; a successful delete calls this.
     */
    public void  ref(){
        showListProgress("");
        mainPresent.requestData();
    }
}
