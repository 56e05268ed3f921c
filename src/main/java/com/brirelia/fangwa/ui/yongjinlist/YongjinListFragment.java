/*
 * Shows a back-enabled screen with a fixed title and a vertical list of commission items, one row
 * per item with its 1-based position, name and price. The item list must be handed in through
 * setCommissionsItemArrayList before initData runs, because initData passes that field straight to
 * initList. initView must also run before initList, since it is the only place recyclerview is
 * looked up from the inflated layout. The inner adapter binds each item to the yongjin_item row
 * layout.
 */
package com.brirelia.fangwa.ui.yongjinlist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.CommissionsItem;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class YongjinListFragment extends BaseFragment {


    /**
     * Set from outside through the setter; initData builds the rows from whatever it holds at that
     * moment, so setting it later does not refresh the list.
     */
    ArrayList<CommissionsItem> commissionsItemArrayList;
    LookHsAdapterNew lookHsAdapterNew;
    RecyclerView recyclerview;

    public ArrayList<CommissionsItem> getCommissionsItemArrayList() {
        return commissionsItemArrayList;
    }

    public void setCommissionsItemArrayList(ArrayList<CommissionsItem> commissionsItemArrayList) {
        this.commissionsItemArrayList = commissionsItemArrayList;
    }

    /**
     * Builds a fresh adapter over the given list on each call and attaches it with a vertical
     * linear layout; rows fade in with the adapter's alpha animation.
     */
    public void initList(ArrayList<CommissionsItem>list){
        lookHsAdapterNew=new LookHsAdapterNew(R.layout.yongjin_item,list,getActivity());
        lookHsAdapterNew.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager layoutmanager=new LinearLayoutManager(getActivity());

        recyclerview.setLayoutManager(layoutmanager);
        recyclerview.setAdapter(lookHsAdapterNew);
    }
    /**
     * Passing null args, as the no-argument overload does, leaves the fragment without arguments.
     */
    public static YongjinListFragment newInstance(Bundle args) {
        YongjinListFragment fragment = new YongjinListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static YongjinListFragment newInstance() {
        return newInstance(null);
    }
    @Override
    public void initData() {
        initTopBar("佣金方案");
        initList(commissionsItemArrayList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yongjinlist;
    }

    @Override
    public void initView(View view) {
        recyclerview=view.findViewById(R.id.recyclerview);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }


    @Override
    public void showListProgress(String message) {

    }

    @Override
    public void hideListProgress() {

    }
    public class LookHsAdapterNew extends BaseQuickAdapter<CommissionsItem, BaseViewHolder> {

        Activity mActivity;
        ItemEdit edit;


        public LookHsAdapterNew(int layoutResId, List data, Activity activity) {
            super(layoutResId, data);
            mActivity = activity;
        }
        public LookHsAdapterNew(int layoutResId, List data, Activity activity, ItemEdit edit) {
            super(layoutResId, data);
            mActivity = activity;
            this.edit = edit;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CommissionsItem item) {
            helper.setText(R.id.name,item.getName());
            // Row numbers are 1-based: the item at adapter position 2 shows "3".
            helper.setText(R.id.pstion,(helper.getAdapterPosition()+1)+"");
            helper.setText(R.id.price,item.getPrice()+item.getPrice_unit());
        }


    }
}
