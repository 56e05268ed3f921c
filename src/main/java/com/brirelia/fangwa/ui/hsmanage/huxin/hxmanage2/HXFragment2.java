/*
 * Shows the house types of one house in a paged list that can be pulled to refresh. initData
 * creates the presenter and an empty adapter, then asks for page 1. Each reply arrives in
 * getDatas, which gathers rows in allList and passes on to addlist. addlist rebuilds an
 * HxParseResultBean from allList, redraws the top tabs with initTop and refilters through
 * changeview, which sets the adapter data and the three state-button labels. The fields key and
 * saleStatus are the filter state shared by tab clicks, button clicks and reloads. initDate
 * changes one row's sale state on the server and then reloads from page 1 through ref.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin.hxmanage2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.HxHouseBean;
import com.brirelia.fangwa.bean.HxParseResultBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddHouseHxReqBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterHx2;
import com.brirelia.fangwa.ui.commom.baseview.BasePayFragment;
import com.brirelia.fangwa.ui.hsmanage.huxin.huxdetail.HxDetailActivity;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Lists the house types of one house. Rows are filtered locally on all loaded rows by a
 * top-tab key and one of three sale-state buttons.
 */
public class HXFragment2 extends BasePayFragment implements HXContract2.IHXView,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerview;

    private HomeAdapterHx2 homeAdapter;

    private HxPresent2 mainPresent;

    /**
     * Every row loaded since the last page-1 reply, in arrival order. Tab counts, filtering and
     * the list handed to the detail screen are all derived from this list, not from the adapter.
     */
    ArrayList<HxHouseBean> allList = new ArrayList<>();

    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onBack() {
        this.getActivity().finish();
    }

    /**
     * initData calls this with null, so the adapter starts empty. recyclerview must already be
     * bound by initView, because it is used both for load-more and as the adapter's host.
     */
    public void initList(ArrayList<HxHouseBean> list) {
        homeAdapter = new HomeAdapterHx2(R.layout.hx_house_item2, list, getActivity());
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapter.setOnLoadMoreListener(this, recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(homeAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), HxDetailActivity.class);
        intent.putExtra("my", true);
        // The clicked bean comes from the adapter's filtered data, but it carries allList (all
        // loaded rows) to the detail screen.
        HxHouseBean hxbean = (HxHouseBean) adapter.getData().get(position);
        hxbean.setTypes(allList);
        intent.putExtra("data", hxbean);
        startActivityCheckFastClick(intent);
    }

    /**
     * Asks for the page after the last loaded one, and the reply comes back through getDatas.
     */
    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData(houseId);
    }

    /**
     * Pull-to-refresh reloads from page 1, which replaces allList in getDatas.
     */
    @Override
    public void onRefresh() {
        mainPresent.requestData(houseId);
    }

    /**
     * houseId is not read from args. The host sets it with setHouseId before the fragment is
     * added.
     */
    public static HXFragment2 newInstance(Bundle args) {
        HXFragment2 fragment = new HXFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    public static HXFragment2 newInstance() {
        return newInstance(null);
    }

    /**
     * The presenter must exist before requestData is called. showListProgress turns on the swipe
     * spinner, which stays on until addlist hides it.
     */
    @Override
    public void initData() {
        mainPresent = new HxPresent2(this);
        initList(null);
        showListProgress("");
        mainPresent.requestData(houseId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hxmabage2;
    }

    /**
     * The top-tab key currently selected. It starts as "全部", and initTop highlights the tab whose
     * key equals it.
     */
    String key = "全部";

    /**
     * The state filter currently selected. It is one of the three labels the buttons pass to
     * changeview, and it is kept so that tab clicks and reloads reuse it.
     */
    String saleStatus = "在售";

    /**
     * Sets the sale state of house type id to the label state. getItemCode turns the label into a
     * code under "销售状态", and modifyHxsaleState sends it. Success reloads through ref, and failure
     * shows the server message. If the code table is not held yet, it is first fetched with
     * hxpair, init() is run on it, and it is kept in mypairResultBean so later calls skip that
     * request.
     */
    public void initDate(String id, String state) {
        if (mypairResultBean != null) {
            AddHouseHxReqBean addHouseHxReqBean = new AddHouseHxReqBean();
            addHouseHxReqBean.setId(id);
            addHouseHxReqBean.setSaleStatus(mypairResultBean.getItemCode("销售状态",state));
            NetUtil.getInstance().modifyHxsaleState(getThisFragment(), addHouseHxReqBean, new BaseObserver<BaseBean>() {
                @Override
                public void onHandleSuccess(BaseBean result) {
                    HXFragment2.this.ref();
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    ToastUtil.showToast(HXFragment2.this.getContext(), msg);
                }
            });
        } else {
            NetUtil.getInstance().hxpair(getThisFragment(), new BaseObserver<PairResultBean>() {
                @Override
                public void onHandleSuccess(PairResultBean result) {
                    result.init();
                    mypairResultBean = result;
                    AddHouseHxReqBean addHouseHxReqBean = new AddHouseHxReqBean();
                    addHouseHxReqBean.setId(id);
                    addHouseHxReqBean.setSaleStatus(mypairResultBean.getItemCode("销售状态",state));
                    NetUtil.getInstance().modifyHxsaleState(HXFragment2.this.getThisFragment(), addHouseHxReqBean, new BaseObserver<BaseBean>() {
                        @Override
                        public void onHandleSuccess(BaseBean result) {
                            HXFragment2.this.ref();
                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            ToastUtil.showToast(HXFragment2.this.getContext(), msg);
                        }
                    });

                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    ToastUtil.showToast(HXFragment2.this.getContext(), msg);
                }
            });

        }


    }

    /**
     * Set by the host activity before loading. Every request and reload passes it to the
     * presenter.
     */
    String houseId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    LinearLayout topconta;

    TextView myt_title;
    View mli;

    /**
     * Binds the views and wires the three state buttons. Each click refilters with the current key
     * and that button's state label.
     */
    @Override
    public void initView(View v) {
        initTopBar("主力户型");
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
        t_sall1 = v.findViewById(R.id.t_sall1);
        t_sall2 = v.findViewById(R.id.t_sall2);
        t_sall3 = v.findViewById(R.id.t_sall3);
        topconta = v.findViewById(R.id.topconta);
        RxView.clicks(t_sall1)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        changeview(key, "在售");
                    }
                });
        RxView.clicks(t_sall2)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        changeview(key, "待售");
                    }
                });
        RxView.clicks(t_sall3)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        changeview(key, "售罄");

                    }
                });
    }

    TextView t_sall1, t_sall2, t_sall3;

    /**
     * Does nothing until a reply has built hxParseResultBean. After that, it clears all three
     * buttons, highlights the one matching sta, stores sta and replaces the adapter data with the
     * filtered rows. The getList callback sets the three button labels. addlist calls this method
     * first and then loadMoreComplete or loadMoreEnd, so its paging state overrides the
     * loadMoreEnd here.
     */
    private void changeview(String key, String sta) {
        if (hxParseResultBean == null) {
        } else {
            t_sall1.setBackgroundColor(Color.parseColor("#00000000"));
            t_sall2.setBackgroundColor(Color.parseColor("#00000000"));
            t_sall3.setBackgroundColor(Color.parseColor("#00000000"));
            t_sall1.setTextColor(Color.parseColor("#000000"));
            t_sall2.setTextColor(Color.parseColor("#000000"));
            t_sall3.setTextColor(Color.parseColor("#000000"));
            // A sta that matches none of the three labels leaves every button unhighlighted, but
            // it is still stored and used as the filter.
            if (sta.equals("在售")) {
                t_sall1.setTextColor(Color.parseColor("#51cac3"));
                t_sall1.setBackgroundColor(Color.parseColor("#ffffff"));
            } else if (sta.equals("待售")) {
                t_sall2.setBackgroundColor(Color.parseColor("#ffffff"));
                t_sall2.setTextColor(Color.parseColor("#51cac3"));
            } else if (sta.equals("售罄")) {
                t_sall3.setBackgroundColor(Color.parseColor("#ffffff"));
                t_sall3.setTextColor(Color.parseColor("#51cac3"));
            }
            saleStatus = sta;
            homeAdapter.setNewData(hxParseResultBean.getList(key, sta, new HxParseResultBean.HXCallBack() {
                @Override
                public void onsucc(String sall1, String sall2, String sall3) {
                    t_sall1.setText(sall1);
                    t_sall2.setText(sall2);
                    t_sall3.setText(sall3);
                }
            }));
            homeAdapter.loadMoreEnd();
        }
    }

    /**
     * Rebuilt from allList on each reply in addlist. While it is null, changeview and initTop do
     * nothing.
     */
    HxParseResultBean hxParseResultBean;

    /**
     * The code table fetched once by initDate and reused on later state changes.
     */
    PairResultBean mypairResultBean;

    /**
     * Recreates one tab per item of getListV(), labelled as key and count, so an item with key K
     * and count 3 reads "K(3)". The tab whose key equals key is highlighted and remembered in
     * myt_title and mli, so that a later click can unhighlight it.
     */
    public void initTop() {
        // The old tabs must be removed first because addlist calls this on every reply, and
        // otherwise tabs would pile up.
        topconta.removeAllViews();
        if (hxParseResultBean != null) {
            for (HxParseResultBean.ItemKey item : hxParseResultBean.getListV()) {
                View v = LayoutInflater.from(getContext()).inflate(R.layout.topt_item, null, false);
                TextView t_title = v.findViewById(R.id.t_title);
                View li = v.findViewById(R.id.li);
                t_title.setText(item.getKey() + "(" + item.getCount() + ")");
                if (key.equals(item.getKey())) {
                    t_title.setTextColor(Color.parseColor("#51cac3"));
                    li.setVisibility(View.VISIBLE);
                    mli = li;
                    myt_title = t_title;
                } else {
                    t_title.setTextColor(Color.parseColor("#000000"));
                    li.setVisibility(View.INVISIBLE);
                }

                // A click moves the highlight from the remembered tab to this one, stores this
                // tab's key and refilters with the current saleStatus.
                RxView.clicks(v)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (myt_title != null) {
                                    myt_title.setTextColor(Color.parseColor("#000000"));
                                    mli.setVisibility(View.INVISIBLE);
                                }
                                t_title.setTextColor(Color.parseColor("#51cac3"));
                                li.setVisibility(View.VISIBLE);
                                mli = li;
                                myt_title = t_title;
                                key = item.getKey();
                                changeview(key, saleStatus);
                            }
                        });
                topconta.addView(v);
            }
        }
    }

    @Override
    public String getSearchText() {
        return "";
    }

    /**
     * Counts only the rows shown after filtering, which can be fewer than allList holds.
     */
    @Override
    public int getAdapterSize() {
        return homeAdapter.getData().size();
    }

    /**
     * A page-1 reply replaces allList, and later pages append to it. For example, page 1 with 30
     * rows and then page 2 with 12 leaves 42 rows.
     */
    @Override
    public void getDatas(boolean suc, ArrayList<HxHouseBean> list, int page, boolean complete) {
        if (page == 1) {
            allList.clear();
        }
        allList.addAll(list);
        addlist(suc, list, page, complete);
    }

    @Override
    public DropDatasBean getReqData() {
        return null;
    }

    public void addlist(boolean sucess, ArrayList<HxHouseBean> list, int page, boolean lastPage) {
        // Tabs and their counts are rebuilt from all loaded rows, including for later pages.
        hxParseResultBean = new HxParseResultBean();
        hxParseResultBean.initData(allList);
        initTop();
        // On page 1 the result is applied whether or not sucess is set, and lastPage alone decides
        // whether the adapter may ask for more.
        if (page == 1) {
            changeview(key, saleStatus);
            if (lastPage) {
                homeAdapter.loadMoreEnd();
            } else {
                homeAdapter.loadMoreComplete();
            }
        } else {
            // Later pages refilter all loaded rows by the tab and state. A failure marks
            // load-more as failed so the adapter can offer a retry.
            if (sucess) {
                changeview(key, saleStatus);
                if (lastPage) {
                    homeAdapter.loadMoreEnd();
                } else {
                    homeAdapter.loadMoreComplete();
                }
            } else {
                homeAdapter.loadMoreFail();
            }
        }
        // The spinner is hidden on every path, including a failed later page.
        hideListProgress();
    }

    /**
     * msg is not shown. Only the swipe spinner serves as the progress indicator.
     */
    @Override
    public void showListProgress(String msg) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Reloads from page 1 with the spinner showing. It runs after a sale-state change and when the
     * host activity gets result code 1.
     */
    public void ref() {
        showListProgress("");
        mainPresent.requestData(houseId);
    }

}
