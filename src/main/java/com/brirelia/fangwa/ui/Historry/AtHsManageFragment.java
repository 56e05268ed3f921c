/*
 * Hosts a four-tab history screen: text tabs with indicator views above a ViewPager whose pages
 * are the new, second-hand, lease and business tab fragments. Tab clicks and page swipes both go
 * through setSelect, so the highlighted tab follows the visible page. initView binds the views and
 * click handlers, and initData reads those views to label the tabs, create the presenter and build
 * the pager, so initView has to run first. Results returned to this fragment are routed by result
 * code to the matching tab's ref() to reload that list.
 */
package com.brirelia.fangwa.ui.Historry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.Historry.tabbus.AtTabBusFragment;
import com.brirelia.fangwa.ui.Historry.tabjjr.AtTabjjrFragment;
import com.brirelia.fangwa.ui.Historry.tablease.AtTabLeaseFragment;
import com.brirelia.fangwa.ui.Historry.tabnew.AtTabNewFragment;
import com.brirelia.fangwa.ui.Historry.tabold.AtTabOldFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AtHsManageFragment extends BaseFragment implements AtHsManageContract.IRmdView {


    /**
     * Built in initData with this fragment as its view.
     */
    private AtHsManagePresent mainPresent;
    /**
     * Labels t_tab1 to t_tab4 and indicators v_tab1 to v_tab4 pair by number with pager positions
     * 0 to 3.
     */
    TextView t_tab1;
    TextView t_tab2;
    TextView t_tab3;
    TextView t_tab4;
    View v_tab1;
    View v_tab2;
    View v_tab3;
    View v_tab4;
    ViewPager rmdviewpager;

    /**
     * References to the page fragments; instantiateItem overwrites them so onActivityResult
     * reaches the instance the pager actually holds.
     */
    AtTabNewFragment tabNewFragment;
    AtTabOldFragment tabOldFragment;
    AtTabLeaseFragment leaseFragment;
    AtTabBusFragment busfra;
    AtTabjjrFragment atTabjjrFragment;

    public static AtHsManageFragment newInstance(Bundle args) {
        AtHsManageFragment fragment = new AtHsManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AtHsManageFragment newInstance() {
        return newInstance(null);
    }


    /**
     * Tab 0 is highlighted before the pager exists so the first tab and first page agree from the
     * start.
     */
    @Override
    public void initData() {

        t_tab1.setText("新房");
        t_tab2.setText("二手房");
        t_tab3.setText("出租房");
        t_tab4.setText("商业地产");
        setSelect(0);
        mainPresent = new AtHsManagePresent(this);

        setupViewPager(rmdviewpager);
    }


    @Override
    public void onBack() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_lsathsm;
    }
    /**
     * Resets all four tabs to black text and a hidden indicator, then highlights just one in the
     * primary color; for example setSelect(2) shows v_tab3 and colors t_tab3, while a value
     * outside 0 to 3 leaves no tab highlighted.
     */
    private void setSelect(int positon) {

        v_tab1.setVisibility(View.INVISIBLE);
        v_tab2.setVisibility(View.INVISIBLE);
        v_tab3.setVisibility(View.INVISIBLE);
        v_tab4.setVisibility(View.INVISIBLE);

        t_tab1.setTextColor(Color.BLACK);
        t_tab2.setTextColor(Color.BLACK);
        t_tab3.setTextColor(Color.BLACK);
        t_tab4.setTextColor(Color.BLACK);

        if (positon == 0){
            v_tab1.setVisibility(View.VISIBLE);
            // The color is read through getActivity(), so this needs the fragment to be attached.
            t_tab1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }else if (positon == 1){
            v_tab2.setVisibility(View.VISIBLE);
            t_tab2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }else if (positon == 2){
            v_tab3.setVisibility(View.VISIBLE);
            t_tab3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }else if (positon == 3){
            v_tab4.setVisibility(View.VISIBLE);
            t_tab4.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }



    }
    @Override
    public void initView(View v) {
        rmdviewpager = (ViewPager)v.findViewById(R.id.rmdviewpager);

        initTopBar("历史记录");
        // The back control finishes the whole host activity rather than popping this fragment.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        t_tab4 =v.findViewById(R.id.t_tab4);
        t_tab1 =v.findViewById(R.id.t_tab1);
        t_tab2 =v.findViewById(R.id.t_tab2);
        t_tab3 =v.findViewById(R.id.t_tab3);
        v_tab4 =v.findViewById(R.id.v_tab4);
        v_tab1 =v.findViewById(R.id.v_tab1);
        v_tab2 =v.findViewById(R.id.v_tab2);
        v_tab3 =v.findViewById(R.id.v_tab3);

        // Each tab click highlights its tab and jumps to the same pager index without a scroll
        // animation; when the page changes, onPageSelected calls setSelect again with that same
        // index.
        RxView.clicks(t_tab1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(0);
                rmdviewpager.setCurrentItem(0,false);
            }
        });
        RxView.clicks(t_tab2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(1);
                rmdviewpager.setCurrentItem(1,false);
            }
        });
        RxView.clicks(t_tab3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(2);
                rmdviewpager.setCurrentItem(2,false);
            }
        });
        RxView.clicks(t_tab4).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(3);
                rmdviewpager.setCurrentItem(3,false);
            }
        });


    }

    @Override
    public void showListProgress(String text) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Pages are added in the order new, old, lease, business, which has to match the tab numbering
     * in setSelect and the position checks in instantiateItem.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        tabOldFragment = AtTabOldFragment.newInstance();
        leaseFragment=AtTabLeaseFragment.newInstance();
        busfra = AtTabBusFragment.newInstance();
        tabNewFragment= AtTabNewFragment.newInstance();
        atTabjjrFragment = AtTabjjrFragment.newInstance();

        adapter.addFragment(tabNewFragment);
        adapter.addFragment(tabOldFragment);
        adapter.addFragment(leaseFragment);
        adapter.addFragment(busfra);

        viewPager.setAdapter(adapter);


        // With four pages, a limit of 3 keeps all three pages off screen alive, so switching tabs
        // does not tear down and rebuild a page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight in step when the user swipes between pages.
                setSelect(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Serves fragments by position in the order they were added; getCount is the list size, so the
     * pager asks only for positions that exist.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The manager may hand back a restored page, so keep the fields on the live instance.
            if (position == 0) tabNewFragment = (AtTabNewFragment) fragment;
            else if (position == 1) tabOldFragment = (AtTabOldFragment) fragment;
            else if (position == 2) leaseFragment = (AtTabLeaseFragment) fragment;
            else if (position == 3) busfra = (AtTabBusFragment) fragment;
            return fragment;
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The resultCode, not the requestCode, picks the tab: 1 reloads the second-hand tab, 2 the
        // lease tab and 3 the business tab, while other codes, or a tab whose field is still null,
        // do nothing.
        if (resultCode==1) {
            if (tabOldFragment!=null)
                tabOldFragment.ref();
        } else if (resultCode==2) {
            if (leaseFragment!=null)
                leaseFragment.ref();
        }else if (resultCode==3){
            if (busfra!=null)
                busfra.ref();
        }
    }
}
