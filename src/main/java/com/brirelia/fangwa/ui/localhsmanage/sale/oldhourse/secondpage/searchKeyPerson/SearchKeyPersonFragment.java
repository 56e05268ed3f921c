/*
 * Shows a paged list of people matching a keyword and returns the tapped person to the calling
 * screen. The fragment is the view: it creates a SearchKeyPersonPresent, which asks
 * SearchKeyPersonMode for page 1 or the next page using the search field text and the current row
 * count. Results come back through getDatas into addlist. Pull-to-refresh and searches from the
 * host activity both clear the rows and reload page 1, while scrolling to the end asks for the
 * next page. The intent's "data" string picks the result code a tap sends back.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.searchKeyPerson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldavik.chaui.widget.CircleImageView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.bean.UserResponseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchKeyPersonFragment extends BaseFragment implements SearchKeyPersonContract.IPageView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SearchKeyPersonPresent mainPresent;
    private TextView et_search;
    RecyclerView r_list;
    MyAdapter myAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the host intent's "data" string, which onItemClick compares with key, trust, exclusive
     * and sign.
     */
    String type;
    Activity activity;

    public SearchKeyPersonFragment() {
        // Required empty public constructor
    }

    public static SearchKeyPersonFragment newInstance(Bundle args) {
        SearchKeyPersonFragment fragment = new SearchKeyPersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchKeyPersonFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter calls back into getTitle and getAdapterSize, which read et_search and
        // myAdapter, both created in initView.
        mainPresent = new SearchKeyPersonPresent(this);
        mainPresent.requestData();
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public int getAdapterSize() {
        // This row count is passed to the model so it can tell whether the loaded rows reach the
        // server total.
        return myAdapter.getData().size();
    }

    @Override
    public String getTitle() {
        // The field text is the keyword for every request, so a search must write it here before
        // reloading.
        return et_search.getText().toString();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_key_person;
    }


    /**
     * initView passes null, so the list starts empty and shows the empty layout until page 1
     * arrives. r_list must be set before this call because load-more is registered against it.
     */
    public void initList(ArrayList<UserResponseBean> list) {
        myAdapter = new MyAdapter(R.layout.search_item, list, activity);
        myAdapter.setOnItemClickListener(this);
        myAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        myAdapter.setOnLoadMoreListener(this, r_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        r_list.setLayoutManager(linearLayoutManager);
        r_list.setAdapter(myAdapter);
        myAdapter.setEmptyView(R.layout.fragment_empty);
    }

    @Override
    public void initView(View v) {
        getIntentData();
        activity = getActivity();
        initBack(0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        et_search = (TextView) v.findViewById(R.id.et_search);
        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);

        et_search= (TextView)v.findViewById(R.id.et_search);
        // Sets the hint shown while no keyword is present.
        et_search.setHint("请输入姓名或手机");
        // Tapping the field does not edit it here; instead it sends the current text to the host
        // activity as event 3, 0, which opens the search overlay.
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsgToActivity(new FragmentEvent(3,0,et_search.getText().toString()));
            }
        });

        r_list=(RecyclerView)v.findViewById(R.id.list);
        initList(null);
    }

    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public void getIntentData() {
        type = getActivity().getIntent().getStringExtra("data");
    }

    public static void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
    }


    public void reff() {
        mainPresent.requestData();
    }

    public class MyAdapter extends BaseQuickAdapter<UserResponseBean, BaseViewHolder> {
        ArrayList<TextView> textViews = new ArrayList<>();
        Activity mActivity;
        public MyAdapter(int layoutResId, ArrayList<UserResponseBean> data, Activity activity) {
            super(layoutResId, data);
            mActivity = activity;
        }


        @Override
        protected void convert(BaseViewHolder helper, UserResponseBean item) {
            helper.setText(R.id.t_name, item.getName());
            helper.setText(R.id.t_mobile, item.getMobile());
            helper.setText(R.id.t_company, item.getCompany());
            CircleImageView head = (CircleImageView) helper.getView(R.id.chat_item_header);
            // NetUtil turns the head value into a thumbnail address before it is loaded into the
            // round avatar.
            ImageLoadUtils.getInstance().loadHeadImage(mActivity, head, NetUtil.getThumbnailPicture(item.getHead()));

        }
    }





    /**
     * Clears the rows and sets the field first, because the presenter reads the keyword from the
     * field. It then shows the spinner and requests page 1; addlist hides the spinner.
     */
    public void search(String content) {
        myAdapter.setNewData(null);
        et_search.setText(content);
        showListProgress("");
        reff();
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the keyword already in the field.
        search(et_search.getText().toString());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) myAdapter.getData().get(position));
        // Picks the result code by type: key gives 1100, trust 1101, exclusive 1102 and sign 1103.
        // Any other type sets no result, and the screen still finishes.
        if (type.equals("key")) {
            getActivity().setResult(1100, intent);

        } else if (type.equals("trust")) {
            getActivity().setResult(1101, intent);
        } else if (type.equals("exclusive")) {
            getActivity().setResult(1102, intent);
        } else if (type.equals("sign")) {
            getActivity().setResult(1103, intent);
        }
        getActivity().finish();
    }

    /**
     * Page 1 replaces the rows whatever the success flag, so a failed refresh, which the model
     * reports with a null list, leaves the list empty. Later pages append on success or mark
     * load-more as failed. For example, a failed request for page 2 arrives as page 2, so the rows
     * stay and loadMoreFail runs.
     */
    public void addlist(boolean sucess, ArrayList<UserResponseBean> list, int page, boolean lastPage) {
        if (page == 1) {
            myAdapter.setNewData(list);
            if (lastPage) {
                myAdapter.loadMoreEnd();
            } else {
                myAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                myAdapter.addData(list);
                if (lastPage) {
                    myAdapter.loadMoreEnd();
                } else {
                    myAdapter.loadMoreComplete();
                }
            } else {
                myAdapter.loadMoreFail();
            }
        }
        // Runs on every path, so the spinner started by search also stops after a failure.
        hideListProgress();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<UserResponseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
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
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }
}
