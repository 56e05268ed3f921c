/*
 * Shows search results as a pull-to-refresh, load-more list of one of four bean types, chosen by
 * the integer type from the arguments or from search(). initView finds the views that initData
 * then fills: the adapter for the type, the presenter bound to this view, the query text, and a
 * first reff. reff runs the adapter's initZd step and then asks the presenter for data, which
 * comes back through getDatas* into the matching addlist* method. Taps on the search text go to
 * the activity as an event, and back finishes the activity returning that text.
 */
package com.brirelia.fangwa.ui.searchresult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.business.detail.BusinessHourseDetailActivity;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterBus;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterLease;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterNew;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterOld;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Acts as its own item-click, refresh and load-more listener, so those callbacks branch on the
 * type field.
 */
public class SearchResultFragment extends BaseFragment implements SearchResultContract.ISearchResultView, BaseQuickAdapter.OnItemClickListener,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {
    SwipeRefreshLayout mSwipeRefreshLayout;
    private HomeAdapterNew homeAdapterNew;
    private HomeAdapterOld homeAdapterOld;
    private HomeAdapterLease homeAdapterLease;
    private HomeAdapterBus homeAdapterBus;
    private RecyclerView recyclerview;
    private SearchResultPresent mainPresent;
    ImageView img_back;
    TextView et_search;
    /**
     * Listing type 1 to 4. It selects which of the four adapters is live and which detail screen a
     * tap opens. Other values match no branch.
     */
    int type;
    /**
     * Builds the type-1 adapter on the given list (null when called from initListType). It
     * installs a new layout manager and this adapter on the recycler view, replacing the list
     * shown before. Load-more is tied to recyclerview, so initView must have found it first. Only
     * this variant sets an empty-view layout.
     */
    public void initList(ArrayList<NewHouseBean> list) {
        homeAdapterNew = new HomeAdapterNew(R.layout.new_house_item, list,getThisFragment());
        homeAdapterNew.setOnItemClickListener(this);
        homeAdapterNew.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapterNew.setOnLoadMoreListener(this,recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapterNew);

        homeAdapterNew.setEmptyView(R.layout.fragment_empty);
    }

    /**
     * Same wiring as initList for type 2, with OldHouseBean rows and no empty view.
     */
    public void initListOld(ArrayList<OldHouseBean> list) {
        homeAdapterOld = new HomeAdapterOld(R.layout.old_house_item, list,getThisFragment());
        homeAdapterOld.setOnItemClickListener(this);
        homeAdapterOld.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapterOld.setOnLoadMoreListener(this,recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapterOld);
    }

    /**
     * Same wiring as initList for type 3, with LeaseHouseBean rows.
     */
    public void initListLease(ArrayList<LeaseHouseBean> list) {
        homeAdapterLease = new HomeAdapterLease(R.layout.lease_house_item, list,getThisFragment());
        homeAdapterLease.setOnItemClickListener(this);
        homeAdapterLease.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapterLease.setOnLoadMoreListener(this,recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapterLease);
    }

    /**
     * Same wiring as initList for type 4, with BusinessHouseBean rows.
     */
    public void initListBUs(ArrayList<BusinessHouseBean> list) {
        homeAdapterBus = new HomeAdapterBus(R.layout.business_house_item, list,getThisFragment());
        homeAdapterBus.setOnItemClickListener(this);
        homeAdapterBus.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        homeAdapterBus.setOnLoadMoreListener(this,recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(homeAdapterBus);
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(type==1) {
            Intent intent = new Intent(getActivity(), NewHourseDetailActivity.class);
            intent.putExtra("data", (NewHouseBean) adapter.getData().get(position));
            startActivityCheckFastClick(intent);
        }else if(type==2){
            Intent intent = new Intent(getActivity(), OldHourseDetailActivity.class);
            intent.putExtra("data", (OldHouseBean) adapter.getData().get(position));
            startActivityCheckFastClick(intent);
        }else if(type==3){
            Intent intent = new Intent(getActivity(), LeaseHourseDetailActivity.class);
            intent.putExtra("data", (LeaseHouseBean) adapter.getData().get(position));
            startActivityCheckFastClick(intent);
        }else if(type==4){
            Intent intent = new Intent(getActivity(), BusinessHourseDetailActivity.class);
            intent.putExtra("data", (BusinessHouseBean) adapter.getData().get(position));
            startActivityCheckFastClick(intent);
        }
    }



    @Override
    public void onLoadMoreRequested() {
        mainPresent.requestMoreData(type);
    }

    @Override
    public void onRefresh() {
        reff(type);
    }

    /**
     * The arguments are expected to hold type and data, which initData reads.
     */
    public static SearchResultFragment newInstance(Bundle args) {
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchResultFragment newInstance() {
        // With an empty bundle, initData reads type 0 and a null query.
        return newInstance(new Bundle());
    }

    @Override
    public void initData() {
        // Order matters here: the adapter must exist before reff uses it, and the presenter must
        // exist before any callback calls requestData.
        type=getArguments().getInt("type");
        initListType(type);
        mainPresent = new SearchResultPresent(this);
        // Set before reff, because reff branches on whether this text is empty.
        et_search.setText(getArguments().getString("data"));

        // Shows the refresh spinner. The addlist* method that receives the result hides it.
        showListProgress("");

        reff(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initView(View v) {
        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview = v.findViewById(R.id.recyclerview);
        et_search=v.findViewById(R.id.et_search);
        img_back=v.findViewById(R.id.img_back);
        // Back-icon clicks arrive through RxBinding and finish the activity via onBack.
        RxView.clicks( img_back).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBack();
            }
        });

        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event with action 3, what 0 and the current text asks the activity to open
                // the search box over this fragment.
                sendMsgToActivity(new FragmentEvent(3,0,et_search.getText().toString()));
            }
        });
    }

    /**
     * Returns the current query to the caller as data with RESULT_OK and closes the activity.
     */
    public void finishActivity(){

        Intent it=new Intent();
        it.putExtra("data",et_search.getText().toString());
        getActivity().setResult(getActivity().RESULT_OK,it);
        getActivity().finish();
    }

    /**
     * Page 1 replaces the rows whatever the success flag. Later pages append only on success, and
     * otherwise report a failed load-more to the adapter. A true pagecomplete calls loadMoreEnd;
     * otherwise loadMoreComplete readies the footer for the next page. For example, page 2 with
     * sucess true and pagecomplete false appends its rows and calls loadMoreComplete. The spinner
     * is hidden in every case.
     */
    public void addlist(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean pagecomplete) {

        if(page==1) {
            homeAdapterNew.setNewData(list);
            if (pagecomplete) {
                homeAdapterNew.loadMoreEnd();
            } else {
                homeAdapterNew.loadMoreComplete();
            }
        }else{
            if (sucess) {
                homeAdapterNew.addData(list);
                if (pagecomplete) {
                    homeAdapterNew.loadMoreEnd();
                } else {
                    homeAdapterNew.loadMoreComplete();
                }
            } else {
                homeAdapterNew.loadMoreFail();
            }
        }

        hideListProgress();
    }

    /**
     * Same page rules as addlist, for type-2 rows.
     */
    public void addlistOld(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean pagecomplete) {

        if(page==1) {
            homeAdapterOld.setNewData(list);
            if (pagecomplete) {
                homeAdapterOld.loadMoreEnd();
            } else {
                homeAdapterOld.loadMoreComplete();
            }
        }else{
            if (sucess) {
                homeAdapterOld.addData(list);
                if (pagecomplete) {
                    homeAdapterOld.loadMoreEnd();
                } else {
                    homeAdapterOld.loadMoreComplete();
                }
            } else {
                homeAdapterOld.loadMoreFail();
            }
        }

        hideListProgress();
    }

    /**
     * Same page rules as addlist, for type-3 rows.
     */
    public void addlistLEase(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean pagecomplete) {

        if(page==1) {
            homeAdapterLease.setNewData(list);
            if (pagecomplete) {
                homeAdapterLease.loadMoreEnd();
            } else {
                homeAdapterLease.loadMoreComplete();
            }
        }else{
            if (sucess) {
                homeAdapterLease.addData(list);
                if (pagecomplete) {
                    homeAdapterLease.loadMoreEnd();
                } else {
                    homeAdapterLease.loadMoreComplete();
                }
            } else {
                homeAdapterLease.loadMoreFail();
            }
        }

        hideListProgress();
    }


    /**
     * Same page rules as addlist, for type-4 rows.
     */
    public void addlistBus(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean pagecomplete) {

        if(page==1) {
            homeAdapterBus.setNewData(list);
            if (pagecomplete) {
                homeAdapterBus.loadMoreEnd();
            } else {
                homeAdapterBus.loadMoreComplete();
            }
        }else{
            if (sucess) {
                homeAdapterBus.addData(list);
                if (pagecomplete) {
                    homeAdapterBus.loadMoreEnd();
                } else {
                    homeAdapterBus.loadMoreComplete();
                }
            } else {
                homeAdapterBus.loadMoreFail();
            }
        }

        hideListProgress();
    }
    @Override
    public void onBack() {
        finishActivity();
    }

    @Override
    public String getSearchText() {
        return et_search.getText().toString();
    }

    @Override
    public int getAdapterSize() {
        if(type==1) {
            return homeAdapterNew.getData().size();
        }else if(type==2) {
            return homeAdapterOld.getData().size();
        }else if(type==3) {
            return homeAdapterLease.getData().size();
        }else if(type==4) {
            return homeAdapterBus.getData().size();
        }
        return 0;
    }

    @Override
    public void getDatas(boolean suc, ArrayList<NewHouseBean> list, int page, boolean pagecomplete) {
        addlist(suc, list, page, pagecomplete);
    }

    @Override
    public void getDatasOld(boolean suc, ArrayList<OldHouseBean> list, int page, boolean pagecomplete) {
        addlistOld(suc,list,page,pagecomplete);
    }

    @Override
    public void getDatasLease(boolean suc, ArrayList<LeaseHouseBean> list, int page, boolean pagecomplete) {
        addlistLEase(suc,list,page,pagecomplete);
    }

    @Override
    public void getDatasBus(boolean suc, ArrayList<BusinessHouseBean> list, int page, boolean pagecomplete) {
        addlistBus(suc,list,page,pagecomplete);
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
     * Each matching call replaces the recycler view's adapter with a fresh one that holds no data
     * yet. Values other than 1 to 4 build no adapter.
     */
    public void initListType(int type){
        if(type==1) {
            initList(null);
        }else if(type==2){
            initListOld(null);
        }else if(type==3){
            initListLease(null);
        }else if(type==4){
            initListBUs(null);
        }
    }


    /**
     * Rebuilds the list for the new type first, so reff and later callbacks use the fresh adapter.
     * The text is set before reff reads it. The type field is updated so that taps, load-more and
     * getAdapterSize follow the new type.
     */
    public void search(String content,int type){
        initListType(type);
        et_search.setText(content);

        showListProgress("");
        this.type=type;
        reff(type);
    }

    /**
     * Runs initZd with an empty string on the adapter for the given type. Both onResult and
     * onerror then request data, so the request happens whether or not that step succeeds. The
     * parameter shadows the field and is the value the callbacks capture.
     */
    public void reff(int type){
        if(StringUtil.isStringEmpty(et_search.getText().toString())){
            if(type==1) {
                homeAdapterNew.initZd("", new MyApp.CallZdBack() {
                    @Override
                    public void onResult() {
                        mainPresent.requestData(type);
                    }

                    @Override
                    public void onerror() {
                        mainPresent.requestData(type);
                    }
                });
            }else if(type==2){
                homeAdapterOld.initZd("", new MyApp.CallZdBack() {
                    @Override
                    public void onResult() {
                        mainPresent.requestData(type);
                    }

                    @Override
                    public void onerror() {
                        mainPresent.requestData(type);
                    }
                });
            }else if(type==3){
                homeAdapterLease.initZd("", new MyApp.CallZdBack() {
                    @Override
                    public void onResult() {
                        mainPresent.requestData(type);
                    }

                    @Override
                    public void onerror() {
                        mainPresent.requestData(type);
                    }
                });
            }else if(type==4){
                homeAdapterBus.initZd("", new MyApp.CallZdBack() {
                    @Override
                    public void onResult() {
                        mainPresent.requestData(type);
                    }

                    @Override
                    public void onerror() {
                        mainPresent.requestData(type);
                    }
                });
            }
        }else{
            // When the query is not empty, the sequence is the same except that clearZD is called
            // on the adapter before each request.
            if(type==1) {
                homeAdapterNew.initZd("", new MyApp.CallZdBack() {
                    @Override
                    public void onResult() {
                        homeAdapterNew.clearZD();
                        mainPresent.requestData(type);
                    }

                    @Override
                    public void onerror() {
                        homeAdapterNew.clearZD();
                        mainPresent.requestData(type);
                    }
                });
            }else if(type==2){
                homeAdapterOld.initZd("", new MyApp.CallZdBack() {
                    @Override
                    public void onResult() {
                        homeAdapterOld.clearZD();
                        mainPresent.requestData(type);
                    }

                    @Override
                    public void onerror() {
                        homeAdapterOld.clearZD();
                        mainPresent.requestData(type);
                    }
                });
            }else if(type==3){
                homeAdapterLease.initZd("", new MyApp.CallZdBack() {
                    @Override
                    public void onResult() {
                        homeAdapterLease.clearZD();
                        mainPresent.requestData(type);
                    }

                    @Override
                    public void onerror() {
                        homeAdapterLease.clearZD();
                        mainPresent.requestData(type);
                    }
                });
            }else if(type==4){
                homeAdapterBus.initZd("", new MyApp.CallZdBack() {
                    @Override
                    public void onResult() {
                        homeAdapterBus.clearZD();
                        mainPresent.requestData(type);
                    }

                    @Override
                    public void onerror() {
                        homeAdapterBus.clearZD();
                        mainPresent.requestData(type);
                    }
                });
            }
        }
    }
    /**
     * Returns the same value as getSearchText.
     */
    public String getText(){
        return  et_search.getText().toString();
    }
}
