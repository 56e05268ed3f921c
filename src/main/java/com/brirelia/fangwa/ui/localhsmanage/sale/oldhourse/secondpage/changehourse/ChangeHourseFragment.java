/*
 * Shows a searchable, paged list of users, lets one be selected, then submits a reassignment of
 * record id to that user. initData creates the presenter and loads page 1 for the search field's
 * text. Refresh and search() clear the list and the selection and reload. Reaching the end of the
 * list asks for the next page, and addlist merges the results into the adapter. A tap stores the
 * row and redraws so convert marks it. The button calls changeHs when hty is "10" and
 * changeleasehs otherwise, closing the activity after the success dialog.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.changehourse;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldavik.chaui.widget.CircleImageView;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.bean.UserResponseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class ChangeHourseFragment extends BaseFragment implements ChangeHourseContract.IPageView,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView r_list;
    MyAdapter myAdapter;
    Activity activity;
    private ChangeHoursePresent mainPresent;
    private TextView et_search;
    private SwipeRefreshLayout mSwipeRefreshLayout;//下拉刷新
    String type;
    /**
     * The selected user, or null when none is selected; it is cleared on every reload.
     */
    UserResponseBean muserResponseBean;
    LinearLayout layoutbtn;
    String id;
    /**
     * "10" routes the submit to changeHs; any other value routes it to changeleasehs.
     */
    String hty;

    public static ChangeHourseFragment newInstance(Bundle bundle) {
        ChangeHourseFragment fragment = new ChangeHourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ChangeHourseFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new ChangeHoursePresent(this);
        muserResponseBean = null;
        // The query keyword comes from getTitle, so et_search must already be bound.
        mainPresent.requestData();
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public int getAdapterSize() {
        // The mode adds this count to a new page's size to tell when the total has been reached.
        return myAdapter.getData().size();
    }

    @Override
    public String getTitle() {
        // The query keyword for both first and later pages.
        return et_search.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_person;
    }

    @Override
    public void initView(View view) {
        getIntentData();
        // Arguments must have been supplied through newInstance(Bundle), since getString is called
        // on them directly.
        id = getArguments().getString("id");
        hty = getArguments().getString("hty");
        layoutbtn = (LinearLayout) view.findViewById(R.id.layoutbtn);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);

        activity = getActivity();

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        et_search = (TextView) view.findViewById(R.id.et_search);

        et_search = (TextView) view.findViewById(R.id.et_search);
        et_search.setHint(getString(R.string.inputphoneandnamechange));
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field acts as a button: the host activity answers this event by opening the
                // search overlay with the current text.
                sendMsgToActivity(new FragmentEvent(3, 0, et_search.getText().toString()));
            }
        });
        RxView.clicks(layoutbtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Submitting requires a selection; otherwise a toast asks the user to pick a
                // target.
                if (muserResponseBean == null) {
                    ToastUtil.showToast(getActivity(), "请选择房源转移对象");
                    return;
                }
                // Both branches send the record id and the selected user's id; only the endpoint
                // differs.
                if (hty.equals("10")) {
                    showDialogProgress("");
                    NetUtil.getInstance().changeHs(ChangeHourseFragment.this.getThisFragment(), id, muserResponseBean.getId(), new BaseObserver<BaseBean>() {
                        @Override
                        public void onHandleSuccess(BaseBean t) {
                            DialogUtil.getInstance().showDialogSUcess(ChangeHourseFragment.this.getActivity(), "房源转移成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String result) {
                                    // The activity closes only once the success dialog reports
                                    // back.
                                    getActivity().finish();
                                }
                            });

                            hideDialogProgress();
                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            hideDialogProgress();
                        }
                    });
                } else {

                    NetUtil.getInstance().changeleasehs(ChangeHourseFragment.this.getThisFragment(), id, muserResponseBean.getId(), new BaseObserver<BaseBean>() {
                        @Override
                        public void onHandleSuccess(BaseBean t) {
                            DialogUtil.getInstance().showDialogSUcess(ChangeHourseFragment.this.getActivity(), "房源转移成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String result) {
                                    getActivity().finish();
                                }
                            });


                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            hideDialogProgress();
                        }
                    });

                }
            }
        });
        r_list = (RecyclerView) view.findViewById(R.id.list);
        // The list starts empty with the empty view; rows arrive later through getDatas.
        initList(null);
    }

    public void getIntentData() {
        type = getActivity().getIntent().getStringExtra("data");
    }

    public static void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * Clearing the selection before reloading keeps a stale user from being submitted after the
     * list changes.
     */
    public void reff() {
        muserResponseBean = null;
        mainPresent.requestData();
    }

    /**
     * Writing the query into et_search makes getTitle return it for page 1 and for every later
     * page.
     */
    public void search(String tex) {
        myAdapter.setNewData(null);
        et_search.setText(tex);
        showListProgress("");
        reff();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the current query from scratch.
        search(et_search.getText().toString());
    }

    public void initList(ArrayList<UserResponseBean> list) {
        myAdapter = new MyAdapter(R.layout.search_itemc, list, activity);
        myAdapter.setOnItemClickListener(this);
        myAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Binds load-more to r_list so scrolling to the end calls onLoadMoreRequested.
        myAdapter.setOnLoadMoreListener(this, r_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        r_list.setLayoutManager(layoutManager);
        r_list.setAdapter(myAdapter);     //让rec绑定这个自定义的adapter
        myAdapter.setEmptyView(R.layout.fragment_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stores the tapped item; notifyDataSetChanged reruns convert on every row so the mark
        // moves to the new selection.
        muserResponseBean = (UserResponseBean) adapter.getData().get(position);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData();
    }

    /**
     * newpage 1 replaces the data whether or not the request succeeded; a failed first page
     * arrives with a null list. Later pages are appended only on success. Example with total 40
     * and limit 15: page 1 brings 15 rows, not complete, so loadMoreComplete. Page 2 reaches 30 of
     * 40, still complete. Page 3 adds 10 and reaches 40, so loadMoreEnd stops further requests.
     */
    public void addlist(boolean sucess, ArrayList<UserResponseBean> list, int newpage, boolean lastpage) {
        if (newpage == 1) {
            myAdapter.setNewData(list);
            if (lastpage) {
                myAdapter.loadMoreEnd(true);
            } else {
                myAdapter.loadMoreComplete();
            }
        } else {
            if (sucess) {
                myAdapter.addData(list);
                if (lastpage) {
                    myAdapter.loadMoreEnd(true);
                } else {
                    myAdapter.loadMoreComplete();
                }
            } else {
                // A failed later page leaves the rows already loaded untouched.
                myAdapter.loadMoreFail();
            }
        }
        // Stops the refresh spinner on every outcome, including the one started by search().
        hideListProgress();
    }

    @Override
    public void getDatas(boolean suc, ArrayList<UserResponseBean> list, int page, boolean complete) {
        addlist(suc, list, page, complete);
    }

    @Override
    public void showListProgress(String msg) {
        // msg is ignored; the swipe spinner serves as the progress indicator.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }


    public class MyAdapter extends BaseQuickAdapter<UserResponseBean, BaseViewHolder> {
        Activity mActivity;
        ArrayList<TextView> textViews = new ArrayList<TextView>();

        public MyAdapter(int layoutResId, ArrayList<UserResponseBean> data, Activity activity) {
            super(layoutResId, data);
            mActivity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, UserResponseBean item) {
            // Rows are matched to the selection by id with equals, so item ids must be non-null.
            if (muserResponseBean != null && item.getId().equals(muserResponseBean.getId())) {
                helper.setVisible(R.id.img, true);
            } else {
                helper.setVisible(R.id.img, false);
            }
            helper.setText(R.id.t_name, item.getName());
            helper.setText(R.id.t_mobile, item.getMobile());
            helper.setText(R.id.t_company, item.getCompany());
            CircleImageView circleImageView = helper.getView(R.id.chat_item_header);
            // Loads the avatar from the thumbnail address built from item.getHead().
            ImageLoadUtils.getInstance().loadHeadImage(mActivity, circleImageView, NetUtil.getThumbnailPicture(item.getHead()));
        }


    }


}
