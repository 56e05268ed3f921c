/*
 * Shows a paged, pull-to-refresh list of FxHouseBean items for one house id, and opens items or
 * new entries in FxFabuActivity. initData creates FxPresent and requests page one. The presenter
 * answers through getDatas, which sets up the add controls on the first page and then passes the
 * data to addlist to fill the adapter. Scrolling to the end asks for the next page, while a swipe
 * or ref reloads page one. Adding an entry first checks login, then a server check decides whether
 * to open an existing entry or start a new one.
 */
package com.brirelia.fangwa.ui.fenxiao.fx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.FxHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.TjFxHouseReqBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterFx;
import com.brirelia.fangwa.ui.commom.baseview.BasePayFragment;
import com.brirelia.fangwa.ui.fabu.FxFabuActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.json.JSONObject;

public class FXFragment extends BasePayFragment implements FXContract.IView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private HomeAdapterFx homeAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    /**
     * initData reads this for the first request, so it needs to be set before initData runs.
     */
    String houseId;
    private FxPresent mainPresent;

    public static FXFragment newInstance(Bundle args) {
        FXFragment fragment = new FXFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FXFragment newInstance() {

        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter is created here, so the refresh, load-more and ref paths depend on
        // initData having run first.
        mainPresent = new FxPresent(this);

        // The adapter starts with no data so that the empty view and the load-more listener are in
        // place before the first response arrives.
        initList(null);
        showListProgress("");
        mainPresent.requestData(houseId);


    }

    /**
     * Passed on as the ndata extra every time FxFabuActivity is launched.
     */
    NewHouseBean newHouseBean;

    public NewHouseBean getNewHouseBean() {
        return newHouseBean;
    }

    public void setNewHouseBean(NewHouseBean newHouseBean) {
        this.newHouseBean = newHouseBean;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    LinearLayout layoutbtn;
    TextView t_send;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_commom_bottom;
    }

    @Override
    public void initView(View v) {
        layoutbtn = v.findViewById(R.id.layoutbtn);
        t_send = v.findViewById(R.id.t_send);
        // The bottom bar stays hidden until the first page arrives. getDatas then shows it only
        // when that page is empty.
        layoutbtn.setVisibility(View.GONE);
        t_send.setText("添加分销发布");
        initTopBar("分销");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = v.findViewById(R.id.recyclerview);


    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * Builds and attaches a new adapter each time it is called. The load-more listener is bound to
     * recyclerview, so initView must have run first.
     */
    public void initList(ArrayList<FxHouseBean> list) {
        homeAdapter = new HomeAdapterFx(R.layout.fx_house_item, list, getActivity());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);

        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setEmptyView(initEmpty(getActivity(), "您暂无分销内容\n请点击下方发布按钮"));
    }

    /**
     * Page 1 replaces the adapter data with whatever arrived, even when the request failed. Later
     * pages append only on success and mark load-more as failed otherwise. For example, a
     * successful page 2 with lastPage true appends its items and calls loadMoreEnd, so no further
     * page is requested.
     */
    public void addlist(boolean sucess, ArrayList<FxHouseBean> bills, int page, boolean lastPage) {
        if (page == 1) {
            homeAdapter.setNewData(bills);
            if (lastPage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                homeAdapter.addData(bills);
                if (lastPage) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }

        // Stops the swipe-refresh spinner, whether showListProgress started it or the user pulled
        // to refresh.
        hideListProgress();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent t = new Intent(getActivity(), FxFabuActivity.class);
        // Opens the tapped item in FxFabuActivity, and its result comes back under request code
        // 111.
        FxHouseBean hxbean = (FxHouseBean) adapter.getData().get(position);
        t.putExtra("data", hxbean);
        t.putExtra("ndata", newHouseBean);

        startActivityForResult(t, 111);
    }


    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData(houseId);
    }

    @Override
    public void onRefresh() {
        mainPresent.requestData(houseId);
    }

    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    /**
     * Only the first page decides which add control is shown. A non-empty list hides the bottom
     * bar, gives its button an empty handler and adds a top-right add action. An empty list shows
     * the bottom bar and makes its button call clcikadd.
     */
    @Override
    public void getDatas(boolean sucess, ArrayList<FxHouseBean> bean, int page, boolean lastPage) {
        if (page == 1) {
            if (bean != null && bean.size() > 0) {
                layoutbtn.setVisibility(View.GONE);

                t_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                initRight(R.drawable.plus, "添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clcikadd();
                    }
                });


            } else {
                layoutbtn.setVisibility(View.VISIBLE);
                t_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        clcikadd();
                    }
                });
            }

        }
        addlist(sucess, bean, page, lastPage);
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

    @Override
    public String getSearchText() {
        return "";
    }


    /**
     * Login is checked first. A user who is not logged in is sent to the login screen, and nothing
     * else happens.
     */
    private void clcikadd() {
        if (!UserCenter.getOurInstance().hasLogin()) {
            Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
            intent.putExtra("data", false);
            startActivityCheckFastClick(intent);
            return;
        }
        // isrun ignores repeat taps while the verification call is pending. It is cleared only at
        // the end of accept.
        if (isrun) return;
        isrun = true;


        TjFxHouseReqBean tjFxHouseReqBean = new TjFxHouseReqBean();
        tjFxHouseReqBean.setHouseId(houseId);
        NetUtil.getInstance().verificationView(getThisFragment(), tjFxHouseReqBean, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (!StringUtil.isStringEmpty(s)) {

                    JSONObject jsonObject = new JSONObject(s);
                    // A code of 0 goes on to read data. Any other code shows the server's message
                    // as a toast.
                    if (jsonObject.optInt("code") == 0) {

                        JSONObject data = jsonObject.optJSONObject("data");
                        // A subCode of 1001 shows a dialog instead of opening a new entry. If the
                        // dialog returns "ok", FxFabuActivity opens with a bean that holds only
                        // the returned id.
                        if (data != null && data.optInt("subCode") == 1001) {

                            String msg = data.optString("subMessage");

                            String id = data.optString("id");

                            DialogUtil.getInstance().showDialogTop2(R.drawable.look1, getActivity(), msg, "", "查看已有分销", "关闭", new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String code) {
                                    if (code.equals("ok")) {
                                        Intent t = new Intent(getActivity(), FxFabuActivity.class);
                                        FxHouseBean hxbean = new FxHouseBean();
                                        hxbean.setId(id);
                                        t.putExtra("data", hxbean);
                                        t.putExtra("ndata", newHouseBean);
                                        startActivityForResult(t, 111);

                                    }
                                }
                            });

                        } else {
                            // Otherwise a new entry is opened, passing the house id as the id
                            // extra instead of a data bean.
                            Intent t = new Intent(getActivity(), FxFabuActivity.class);
                            t.putExtra("id", houseId);
                            t.putExtra("ndata", newHouseBean);
                            startActivityForResult(t, 111);
                        }


                    } else {
                        ToastUtil.showToast(getActivity(), jsonObject.optString("message"));

                    }

                }
                isrun = false;
            }
        });


    }

    boolean isrun;

    /**
     * Called by FxActivity after a child activity returns, to show the spinner and reload page
     * one.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData(houseId);
    }
}
