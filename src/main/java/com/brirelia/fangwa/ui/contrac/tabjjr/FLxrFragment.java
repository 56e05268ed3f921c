/*
 * Shows a paged, pull-to-refresh list of agents under the top bar title "发起微聊". Tapping a row
 * opens JjrHSsActivity for that agent. It is the view in the LxrContract trio: initData creates an
 * LxrPresent, which builds an LxrMode. The mode loads pages through NetUtil.getJjrList and reports
 * each page back through getDatas. addlist then replaces the list for page 1 or appends for later
 * pages, and drives the adapter's load-more state. The adapter's delete action calls
 * NetUtil.deleteScRent and reloads from page 1 on success.
 */
package com.brirelia.fangwa.ui.contrac.tabjjr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.OtherBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterJJr;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.jjr.JjrHSsActivity;

import java.util.ArrayList;

/**
 * 我的经纪人
 */


public class FLxrFragment extends BaseFragment implements LxrContract.ILeaseHSView,
         BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in initData; every refresh, load-more and post-delete reload goes through it.
     */
    private LxrPresent mainPresent;
    private RecyclerView recyclerview;
    private HomeAdapterJJr homeAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private int constellationPosition = 0;

    /**
     * Must run after initView, because it attaches the load-more listener and the adapter to
     * recyclerview; the list argument is only the adapter's starting data.
     */
    public void initList(ArrayList<LeaseHouseBean> list) {
        //创建适配器
        homeAdapter = new HomeAdapterJJr(R.layout.jjr_item, list, getActivity(), new ItemEdit() {
            @Override
            public void onDelete(String id) {
                // Shows a blocking progress dialog for the delete; both the success and the error
                // callback hide it again.
                showDialogProgress("");
                NetUtil.getInstance().deleteScRent(getThisFragment(), id, new BaseObserver<BaseBean>() {
                    @Override
                    public void onHandleSuccess(BaseBean baseBean) {
                        // Reloads from page 1 so the list matches the server after the item is
                        // removed.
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

            }
        });
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //每次上拉都加载更多
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        //设置layoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        //设置adapter
        recyclerview.setAdapter(homeAdapter);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped item as OtherBean, the type the presenter delivers, and sends its id
        // both as "id" and as "userId".
        OtherBean d = (OtherBean) adapter.getData().get(position);
        Intent i = new Intent(getActivity(), JjrHSsActivity.class);
        i.putExtra("name", d.getName());
        i.putExtra("head", d.getHead());
        i.putExtra("com", d.getCompany());
        i.putExtra("id", d.getId());
        i.putExtra("userId", d.getId());
        startActivityCheckFastClick(i);
    }

    @Override
    public void onLoadMoreRequested() {
        // No page number is passed from here; the model requests the page after its own counter.
        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {

        // No showListProgress call here, because SwipeRefreshLayout already shows its spinner when
        // the user swipes.
        mainPresent.requestData();


    }

    /**
     * args may be null, as the no-argument overload passes, and the fragment then has no
     * arguments.
     */
    public static FLxrFragment newInstance(Bundle args) {
        FLxrFragment fragment = new FLxrFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FLxrFragment newInstance() {
        return newInstance(null);
    }


    @Override
    public void initData() {
        // The presenter must exist before the adapter is built, since the adapter's load-more
        // listener calls into it.
        mainPresent = new LxrPresent(this);
        initList(null);
        initTopBar("发起微聊");
        initList(null);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The spinner is turned on by hand because this first load is not started by a swipe
        // gesture.
        showListProgress("");
        mainPresent.requestData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_commom_talk;
    }

    @Override
    public void initView(View v) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());//设置刷新颜色
        mSwipeRefreshLayout.setOnRefreshListener(this);

        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);

    }


    /**
     * Page 1 means a refresh: the list is replaced with list even when sucess is false, and
     * lastPage decides whether load-more stays open. Any other page is a load-more result: on
     * success the items are appended, and on failure loadMoreFail lets the user retry the same
     * page. Example: page 2, sucess true, lastPage false appends the items and keeps load-more
     * open.
     */
    public void addlist(boolean sucess,ArrayList<OtherBean> list, int page, boolean lastPage) {
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (lastPage) {
                //数据全部加载完毕
                homeAdapter.loadMoreEnd();
            } else {
                //成功获取更多数据
                homeAdapter.loadMoreComplete();

            }

        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (lastPage) {
                    //数据全部加载完毕
                    homeAdapter.loadMoreEnd();
                } else {
                    //成功获取更多数据
                    homeAdapter.loadMoreComplete();

                }
            } else {
                homeAdapter.loadMoreFail();
            }

        }

        // Runs on every branch, so a refresh spinner never stays on after a result arrives.
        hideListProgress();

    }

    @Override
    public int getAdapterSize() {
        // The model adds the next page's item count to this count to tell whether that page
        // reaches the server total.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<OtherBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);

    }

    @Override
    public LeaseDropDatasBean getReqData() {
        // LxrMode never reads its key argument, so no filter data is needed.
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
     * Turns the spinner on and reloads page 1; called after a successful delete.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData();
    }


}
