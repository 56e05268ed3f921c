/*
 * Shows a pull-to-refresh list of bank cards. With no "id" argument it shows the user's own cards
 * and offers an add button; otherwise it shows the cards for that id. initData builds the
 * presenter and an empty adapter, then starts a request. Each result returns through getDatas to
 * addlist, which replaces or appends adapter data and sets the load-more state. Tapping a card
 * opens a detail screen whose success callback reloads the list.
 */
package com.brirelia.fangwa.ui.fenxiao.yhk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.YhkBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.ui.fabu.aaddyhk.AdyhkFragment;
import com.brirelia.fangwa.ui.fabu.aaddyhk.YhkDetailFragment;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class YhkFragment extends BaseFragment implements YhkContract.ITabNewResultView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private YhkPresent mainPresent;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerview;
    private HomeAdapter homeAdapter;
    /**
     * Kept so onActivityResult can forward results to the add screen; it is null until the add
     * button is first tapped.
     */
    AdyhkFragment adyhkFragment;
    YhkDetailFragment yhkDetailFragment;

    /**
     * Called from initData with null before any data arrives; it needs recyclerview from initView,
     * and must run before addlist or getAdapterSize use homeAdapter.
     */
    public void initList(ArrayList<YhkBean> list) {
        homeAdapter = new HomeAdapter(R.layout.yhk_item, list);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add screen gets forwarded results, and only once it has been opened.
        if (adyhkFragment != null) {
            adyhkFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The card id comes from the tapped item, but the name is copied from this screen's own
        // arguments, so getArguments() must not be null here.
        bundle.putString("id", ((YhkBean) adapter.getData().get(position)).getId());
        bundle.putString("name", getArguments().getString("name"));
        yhkDetailFragment = YhkDetailFragment.newInstance(bundle);
        // When the detail screen reports success, the whole list is requested again through
        // onRefresh.
        yhkDetailFragment.setCallBack(new YhkDetailFragment.CallBack() {
            @Override
            public void onsucee() {
                onRefresh();
            }
        });
        luanchFragment(yhkDetailFragment);
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }


    @Override
    public void onRefresh() {
        // Uses the same id argument as the first load, so a refresh keeps showing the same owner's
        // cards.
        mainPresent.requestData(getArguments().getString("id"));
    }


    public static YhkFragment newInstance(Bundle args) {
        YhkFragment fragment = new YhkFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Passes an empty Bundle rather than null because initData, onRefresh and onItemClick read
     * getArguments() without a null check.
     */
    public static YhkFragment newInstance() {
        return newInstance(new Bundle());
    }

    @Override
    public void initData() {
        mainPresent = new YhkPresent(this);
        initList(null);
        // An empty or missing id means the user's own cards: only then are the add button and the
        // "my bank cards" title set up.
        if (StringUtil.isStringEmpty(getArguments().getString("id"))) {
            initRight(R.drawable.plus, "添加", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adyhkFragment = AdyhkFragment.newInstance();
                    luanchFragment(adyhkFragment);
                }
            });
            initTopBar("我的银行卡");
        } else {
            initTopBar("银行卡");
        }
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        // The spinner is shown before the first request, and addlist hides it when any result
        // arrives.
        showListProgress("");
        mainPresent.requestData(getArguments().getString("id"));
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_commom;
    }

    @Override
    public void initView(View rootView) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);


    }


    public class HomeAdapter extends BaseQuickAdapter<YhkBean, BaseViewHolder> {

        public HomeAdapter(int layoutResId, List<YhkBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YhkBean item) {
            helper.setText(R.id.name, item.getBankName());
            helper.setText(R.id.type, item.getType());
            helper.setText(R.id.num, item.getCard());
            // The mark view is shown for every mark value except "1".
            helper.setVisible(R.id.mark, !item.getMark().equals("1"));
            RoundImageView img_bg = helper.getView(R.id.img_bg);
            String showcolor;
            // A white card color is swapped for a fixed color before parsing, so "#ffffff" becomes
            // "#51cac3" while "#3366cc" is used as is; the value must be a format Color.parseColor
            // accepts.
            if (item.getColor().equals("#ffffff")) {
                showcolor = "#51cac3";
            } else {
                showcolor = item.getColor();
            }
            img_bg.setBackgroundColor(Color.parseColor(showcolor));
            // 设置矩形（不为正方形）的弧度
            img_bg.setRectAdius(20);
            ImageView head = helper.getView(R.id.head);
            LogUtil.error(NetUtil.getPicture(item.getLogo()));
            ImageLoadUtils.getInstance().loadHeadImage(getActivity(), head, NetUtil.getPicture(item.getLogo()));

        }
    }


    /**
     * Page 1 replaces the list whatever sucess is (after an error the list is null), then
     * load-more is ended or completed according to lastPage. Later pages append only on success
     * and otherwise mark load-more as failed. For example, page 1 with lastPage true, as the model
     * sends, sets the new data and ends load-more. The spinner is hidden in every case.
     */
    public void addlist(boolean sucess, ArrayList<YhkBean> list, int page, boolean lastPage) {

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
    public void getDatas(boolean sucess, ArrayList<YhkBean> list, int page, boolean lastPage) {
        addlist(sucess, list, page, lastPage);
    }

    @Override
    public int getAdapterSize() {
        // Counts the adapter's current items; valid only after initList has created homeAdapter.
        return homeAdapter.getData().size();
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
