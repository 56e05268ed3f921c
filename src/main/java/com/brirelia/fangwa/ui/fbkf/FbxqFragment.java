/*
 * Shows the user's own customer viewing requests as a paged list with pull-to-refresh and
 * load-more, opening a detail screen on tap and an add screen from the bottom button. initData
 * creates the presenter, builds an empty adapter, shows the refresh spinner and asks for page 1.
 * Results come back through getDatas into addlist, which replaces the list for page 1 or appends
 * later pages and sets the adapter's load-more state. initList and showListProgress use views
 * assigned in initView, so initView has to have run first. A child result with code 222 reloads
 * from page 1.
 */
package com.brirelia.fangwa.ui.fbkf;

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
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.KFxqBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterXq;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.fbkf.add.AddXqActivit;
import com.brirelia.fangwa.ui.fbkf.fbDetail.XqDetalActivit;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

//客户需求
public class FbxqFragment extends BaseFragment implements FbxqContract.INewHSView,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private int constellationPosition = 0;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private HomeAdapterXq homeAdapter;
    private FbxqPresent mainPresent;


    public void initList(ArrayList<KFxqBean> list) {
        // Called with null from initData, so the adapter starts with no rows until the first page
        // arrives.
        homeAdapter = new HomeAdapterXq(R.layout.xq_item, list, getActivity(), new ItemEdit() {
            @Override
            public void onDelete(String houseId) {

            }

            @Override
            public void onClick(int dtype) {

            }

            @Override
            public void onClick2(int type, OldHouseBean data, LeaseHouseBean datal, BusinessHouseBean datas, NewHouseBean datan) {

            }
        });
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more is tied to recyclerview, so scrolling to the end calls onLoadMoreRequested.
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
        // Shown while the adapter holds no rows; the text says no viewing request has been posted
        // yet and points to the button below.
        homeAdapter.setEmptyView(initEmpty(getActivity(), "您还没发布看房需求\n请点击下方按钮发布"));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), XqDetalActivit.class);
        // The cast assumes every adapter row is a KFxqBean; the tapped item goes to the detail
        // screen under "data".
        intent.putExtra("data", (KFxqBean) adapter.getData().get(position));
        startActivityCheckFastClick(intent);

    }

    @Override
    public void onLoadMoreRequested() {

        mainPresent.requestMoreData();
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child screen returning 222 reloads the list,
        // whatever the request code was.
        if (resultCode == 222) {
            onRefresh();
        }
    }

    /**
     * args may be null, which is what the no-argument overload passes.
     */
    public static FbxqFragment newInstance(Bundle args) {
        FbxqFragment fragment = new FbxqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FbxqFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new FbxqPresent(this);
        initTopBar("看房需求");
        initList(null);
        // The spinner stays on until addlist hides it, whether the request succeeds or fails.
        showListProgress("");
        mainPresent.requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_commom_bottom;
    }

    TextView t_send;

    @Override
    public void initView(View inflateView) {
        t_send = (TextView) inflateView.findViewById(R.id.t_send);
        mSwipeRefreshLayout = (SwipeRefreshLayout) inflateView.findViewById(R.id.swipeRefreshLayout);
        // The back control closes the whole host activity.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) inflateView.findViewById(R.id.recyclerview);
        t_send.setText("发看房需求");
        RxView.clicks(t_send).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), AddXqActivit.class);
                // Request code 444; the add screen's answer comes back through onActivityResult.
                startActivityForResult(intent, 444);
            }
        });

    }

    /**
     * page 1 replaces the adapter contents with list whatever sucess is; later pages append on
     * success or mark load-more as failed. totalpage true ends load-more, while false lets the
     * next scroll to the end ask for another page.
     */
    public void addlist(boolean sucess, ArrayList<KFxqBean> list, int page, boolean totalpage) {
        if (page == 1) {
            homeAdapter.setNewData(list);
            if (totalpage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }

        } else {
            if (sucess) {
                homeAdapter.addData(list);
                if (totalpage) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }

        }
        // Reached on every path, so the refresh spinner is always cleared.
        hideListProgress();
    }


    @Override
    public int getAdapterSize() {
        // The model adds this count to the received items to decide whether everything is loaded.
        return homeAdapter.getData().size();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<KFxqBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    @Override
    public DropDatasBean getReqData() {
        // No filter is supplied; the model's query shown here does not read the key.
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
}
