/*
 * Shows two switchable pages of viewing history in a ViewPager, with t_tab1 and t_tab3 acting as a
 * two-part tab bar and t_tab2 hidden. initView binds the views and the tab clicks. initData then
 * labels the tabs, creates the presenter and builds the pager, so initView must have run first.
 * Tab clicks and page swipes both go through setSelect, which keeps the highlight matched to the
 * page. Result codes forwarded from the host activity decide which page refreshes.
 */
package com.brirelia.fangwa.ui.lookhistory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.lookhistory.tabKfyy.TabKfyyFragment;
import com.brirelia.fangwa.ui.lookhistory.takfjl.TabKfjlFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HistotyManageFragment extends BaseFragment implements HistotyManageContract.IRmdView {


    private HistotyManagePresent mainPresent;
    TextView t_tab1,t_tab2,t_tab3;
    ViewPager rmdviewpager;
    /**
     * Page 1 of the pager; it is refreshed on every page change and on result code 111.
     */
    TabKfjlFragment tabOldFragment;
    /**
     * Page 0 of the pager; it is refreshed on result code 222.
     */
    TabKfyyFragment leaseFragment;

    public static HistotyManageFragment newInstance(final Bundle args) {
        final HistotyManageFragment fragment = new HistotyManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HistotyManageFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void initData() {
        // Only two tabs get labels because initView hides t_tab2; t_tab1 maps to page 0 and t_tab3
        // to page 1.
        t_tab1.setText("看房预约");
        t_tab3.setText("看房记录");
        mainPresent = new HistotyManagePresent(this);
        setupViewPager(rmdviewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_histotymng;
    }


    /**
     * Resets both tabs to unselected, with white text. It then
     * highlights only the tab for the given position. Any position other than 0 or 1 leaves both
     * tabs unselected.
     */
    private void setSelect(int positon) {
        t_tab1.setBackgroundResource(R.drawable.tableft);
        t_tab3.setBackgroundResource(R.drawable.tabright);
        t_tab1.setTextColor(Color.WHITE);
        t_tab3.setTextColor(Color.WHITE);
        if (positon == 0) {
            t_tab1.setBackgroundResource(R.drawable.tableft_check);
            t_tab1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

        } else if (positon == 1) {
            t_tab3.setBackgroundResource(R.drawable.tabright_check);
            t_tab3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }
    }

    @Override
    public void initView(View v) {
        rmdviewpager = (ViewPager) v.findViewById(R.id.rmdviewpager);
        // The back control finishes the host activity directly instead of going through onBack,
        // which is empty in this class.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        t_tab2 = (TextView) v.findViewById(R.id.t_tab2);
        t_tab2.setVisibility(View.GONE);
        t_tab1 = (TextView) v.findViewById(R.id.t_tab1);
        t_tab3 = (TextView) v.findViewById(R.id.t_tab3);
        // A page change made by setCurrentItem without smooth scrolling also fires onPageSelected,
        // which runs setSelect again and refreshes tabOldFragment.
        RxView.clicks(t_tab1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(0);
                rmdviewpager.setCurrentItem(0, false);
            }
        });
        RxView.clicks(t_tab3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(1);
                rmdviewpager.setCurrentItem(1, false);
            }
        });
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the base class refRedPoint on every resume, including when returning from a screen
        // this activity started.
        refRedPoint(false,true);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        tabOldFragment = TabKfjlFragment.newInstance();
        leaseFragment = TabKfyyFragment.newInstance();
        // Insertion order fixes the page positions: leaseFragment becomes page 0 and
        // tabOldFragment page 1, matching the t_tab1 and t_tab3 clicks.
        adapter.addFragment(leaseFragment);
        adapter.addFragment(tabOldFragment);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching pages never
        // recreates one and tabOldFragment can be refreshed while it is off screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight in sync when the user swipes instead of tapping;
                // tabOldFragment is refreshed whichever page was selected.
                setSelect(i);
                if (tabOldFragment != null) {
                    tabOldFragment.ref();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Serves pages in the order addFragment was called, and getItem indexes that list directly, so
     * a position past its size throws IndexOutOfBoundsException.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 111 refreshes page 1 and code 222 refreshes page 0; FQXYFragment sets 111 on its
        // activity after a signature succeeds. Any other code refreshes nothing.
        if(resultCode==111){
            if(tabOldFragment!=null){
                tabOldFragment.ref();
            }
        }
        if(resultCode==222){
            if(leaseFragment!=null){
                leaseFragment.ref();
            }
        }
    }


}
