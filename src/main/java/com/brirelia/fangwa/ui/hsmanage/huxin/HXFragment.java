/*
 * Shows a paged, pull-to-refresh list of HxHouseBean items for the house id set through
 * setHouseId, and lets the user open, edit or delete an item or change its sale status. initView
 * binds the widgets. initData relies on them: it creates the HxPresent, installs an empty adapter
 * and requests page 1. Results come back through getDatas into addlist, which replaces the list
 * for page 1 and appends later pages. Reaching the list end calls onLoadMoreRequested, a swipe
 * calls onRefresh, and each successful delete or status change calls ref to reload from page 1.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin;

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
import com.brirelia.fangwa.bean.HxHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddHouseHxReqBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterHx;
import com.brirelia.fangwa.ui.commom.adapters.HxItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BasePayFragment;
import com.brirelia.fangwa.ui.fabu.HxFabuActivity;
import com.brirelia.fangwa.ui.hsmanage.huxin.huxdetail.HxDetailActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class HXFragment extends BasePayFragment implements HXContract.IHXView,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private HomeAdapterHx homeAdapter;
    private HxPresent mainPresent;
    TextView t_send;
    String houseId;
    /**
     * Lookup result from hxpair, fetched on the first status change and reused afterwards to turn
     * a status label into its item code.
     */
    PairResultBean mypairResultBean;
    /**
     * Sets the sale status of item id to the label state, which onClick2 passes as 待售, 在售 or 售罄.
     * With a cached lookup it sends modifyHxsaleState at once. Otherwise it first fetches the
     * lookup with hxpair, initializes and caches it, then sends the same request. Success reloads
     * the list through ref, and an error from either call shows the server message as a toast.
     */
    public void initDate(String id,String state){
       if(mypairResultBean!=null){
           AddHouseHxReqBean addHouseHxReqBean=new AddHouseHxReqBean();
           addHouseHxReqBean.setId(id);
           addHouseHxReqBean.setSaleStatus(mypairResultBean.getItemCode("销售状态",state));
           NetUtil.getInstance().modifyHxsaleState(getThisFragment(), addHouseHxReqBean, new BaseObserver<BaseBean>() {
               @Override
               public void onHandleSuccess(BaseBean baseBean) {
                   ref();
               }

               @Override
               public void onHandleError(int code, String msg) {
                   super.onHandleError(code, msg);
                   ToastUtil.showToast(getContext(),msg);
               }
           });
       }else {
           NetUtil.getInstance().hxpair(getThisFragment(), new BaseObserver<PairResultBean>() {
               @Override
               public void onHandleSuccess(PairResultBean pairResultBean) {
                   // init runs before the bean is cached, so later calls that take the first
                   // branch can use getItemCode on it directly.
                   pairResultBean.init();
                   mypairResultBean=pairResultBean;
                   AddHouseHxReqBean addHouseHxReqBean=new AddHouseHxReqBean();
                   addHouseHxReqBean.setId(id);
                   addHouseHxReqBean.setSaleStatus(mypairResultBean.getItemCode("销售状态",state));
                   NetUtil.getInstance().modifyHxsaleState(getThisFragment(), addHouseHxReqBean, new BaseObserver<BaseBean>() {
                       @Override
                       public void onHandleSuccess(BaseBean baseBean) {

                           ref();
                       }

                       @Override
                       public void onHandleError(int code, String msg) {
                           super.onHandleError(code, msg);
                           ToastUtil.showToast(getContext(),msg);
                       }
                   });

               }
               @Override
               public void onHandleError(int code, String msg) {
                   super.onHandleError(code, msg);
                   ToastUtil.showToast(getContext(),msg);
               }
           });
       }


    }
    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * Builds the adapter with the item callbacks and attaches it to recyclerview. initData passes
     * null, so the list starts empty and addlist fills it later.
     */
    public void initList(ArrayList<HxHouseBean> datas) {
        homeAdapter = new HomeAdapterHx(R.layout.hx_house_item, datas, getActivity(),new HxItemEdit(){
            @Override
            public void onDelete(String id) {
                // The progress dialog is closed on both the success path and the error path.
                showDialogProgress("");
                NetUtil.getInstance().deleteSchx(getThisFragment(), id, new BaseObserver<BaseBean>() {
                    @Override
                    public void onHandleSuccess(BaseBean baseBean) {
                        // Reloads from page 1 so the deleted item disappears; ref shows the swipe
                        // indicator until addlist hides it.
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
            public void onClick2(int type,HxHouseBean hxHouseBean) {
                // Type 4 opens the edit screen with the house id and the tapped bean under request
                // code 111. Types 1, 2 and 3 ask for confirmation and then set the status to 待售,
                // 在售 or 售罄, and any other type does nothing.
                if(type==4){
                    Intent t=new Intent(getActivity(), HxFabuActivity.class);
                    t.putExtra("id",houseId);
                    t.putExtra("data",hxHouseBean);
                    startActivityForResultCheckFastClick(t,111);
                }else   if(type==1){
                    DialogUtil.getInstance().showDialog(getActivity(), "提醒", "是否确认将\n"
                            + hxHouseBean.getName() + "的销售状态改为待售", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Only an ok result changes the status; any other dialog result leaves
                            // the item as it was.
                            if(result.equals("ok")){
                                initDate(hxHouseBean.getId(),"待售");

                            }
                        }
                    });
                }else   if(type==2){
                    DialogUtil.getInstance().showDialog(getActivity(), "提醒", "是否确认将\n"
                            + hxHouseBean.getName() + "的销售状态改为在售", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String result) {
                            if(result.equals("ok")){
                                initDate(hxHouseBean.getId(),"在售");

                            }
                        }
                    });
                }else   if(type==3){
                    DialogUtil.getInstance().showDialog(getActivity(), "提醒", "是否确认将\n"
                            + hxHouseBean.getName() + "的销售状态改为售罄", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String result) {
                            if(result.equals("ok")){
                                initDate(hxHouseBean.getId(),"售罄");

                            }
                        }
                    });
                }
            }

            @Override
            public void onClick(int type) {

            }
        });
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Binds load-more to recyclerview, so reaching the end of the list calls
        // onLoadMoreRequested.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        // Shown while the adapter holds no items, for example before the first page arrives or
        // after page 1 comes back with no data.
        homeAdapter.setEmptyView(initEmpty(getActivity(), "您没有上传户型\n请点击下方按钮添加"));

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), HxDetailActivity.class);
        intent.putExtra("my",true);
        HxHouseBean hxbean=(HxHouseBean)adapter.getData().get(position);
        hxbean.setTypes((ArrayList) homeAdapter.getData());
        intent.putExtra("data",hxbean);
        startActivityCheckFastClick(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // The model keeps the page count itself, so only the house id is passed.
        mainPresent.requestMoreData(houseId);
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData(houseId);
    }

    /**
     * The arguments bundle may be null, as newInstance() passes. The house id is not read from it
     * and is set separately with setHouseId.
     */
    public static HXFragment newInstance(Bundle args) {
        HXFragment fragment = new HXFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HXFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new HxPresent(this);
        initList(null);
        showListProgress("");
        mainPresent.requestData(houseId);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_commom_bottom_top;
    }

    /**
     * Binds the swipe layout, the list and the add button. The add button sends a logged-out user
     * to the login screen with "data" set to false; otherwise it opens the add screen with the
     * house id under request code 111.
     */
    @Override
    public void initView(View view) {
        t_send=view.findViewById(R.id.t_send);
        t_send.setText("新增户型");
        initTopBar("户型管理");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        RxView.clicks(t_send).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if(!UserCenter.getOurInstance().hasLogin()){
                    {
                        Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                        intent.putExtra("data", false);
                        startActivityCheckFastClick(intent);
                        return;
                    }
                }
                Intent t=new Intent(getActivity(), HxFabuActivity.class);
                t.putExtra("id",houseId);
                // The host HxManageActivity reloads this list when the add screen returns result
                // code 1 and the user's role name is 开发商.
                startActivityForResult(t,111);
            }
        });

    }


    /**
     * Merges one model answer into the adapter. Page 1 replaces the list whatever sucess says, so
     * a failed refresh (null data, hasMore false) passes null to setNewData and ends load-more.
     * Later pages are appended on success, and load-more is marked as failed otherwise. Example
     * with limit 30: page 1 brings 30 items, so load-more stays open; page 2 brings 12, which are
     * appended, and load-more ends. The swipe indicator is hidden in every case.
     */
    public void addlist(boolean sucess, ArrayList<HxHouseBean> data, int page, boolean hasMore) {
        if (page == 1) {
            homeAdapter.setNewData(data);
            if (!hasMore) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(data);
                if (!hasMore) {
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
        // Needs homeAdapter, so it only works after initList has run.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean sucess, ArrayList<HxHouseBean> data, int page, boolean hasMore) {
        addlist(sucess, data, page, hasMore);

    }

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
     * Reloads from page 1 with the swipe indicator shown. It is used after deletes and status
     * changes, and by the host activity.
     */
    public void ref(){
        showListProgress("");
        mainPresent.requestData(houseId);
    }

}
