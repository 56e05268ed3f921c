/*
 * Shows three listing tabs over a ViewPager and keeps the tab header in step with the visible
 * page. initView binds the header views and click handlers, then initData sets the tab labels,
 * creates the presenter and fills the pager with one child fragment per tab, in the order that
 * header indices 0, 1 and 2 expect. Tab clicks and page swipes both go through setSelect, so the
 * highlight matches the page whichever way it changed. Activity results are routed by result code
 * to the matching tab so that tab reloads its list.
 */
package com.brirelia.fangwa.ui.taHs;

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
import com.brirelia.fangwa.ui.taHs.tabbus.TabBusFragment;
import com.brirelia.fangwa.ui.taHs.tablease.TabLeaseFragment;
import com.brirelia.fangwa.ui.taHs.tabold.TabOldFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HsManageFragment extends BaseFragment implements HsManageContract.IRmdView {

    public static HsManageFragment newInstance(Bundle args) {
        HsManageFragment fragment = new HsManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HsManageFragment newInstance() {
        return newInstance(null);
    }

    private HsManagePresent mainPresent;

    @Override
    public void initData() {
        t_tab1.setText("二手房");
        t_tab2.setText("出租房");
        t_tab3.setText("商业地产");
        mainPresent = new HsManagePresent(this);
        setupViewPager(rmdviewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hsmta;
    }

    @Override
    public void initView(View v) {
        t_tab1 = v.findViewById(R.id.t_tab1);
        t_tab2 = v.findViewById(R.id.t_tab2);
        t_tab3 = v.findViewById(R.id.t_tab3);
        v_tab1 = v.findViewById(R.id.v_tab1);
        v_tab2 = v.findViewById(R.id.v_tab2);
        v_tab3 = v.findViewById(R.id.v_tab3);
        rmdviewpager = v.findViewById(R.id.rmdviewpager);

        // The back control closes the whole host activity, not just this fragment.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        t_tab1 = v.findViewById(R.id.t_tab1);
        t_tab2 = v.findViewById(R.id.t_tab2);
        t_tab3 = v.findViewById(R.id.t_tab3);
        RxView.clicks(t_tab1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The highlight is set directly as well as by the page listener, and the jump to
                // the page is made without smooth scrolling.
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
    }


    public void onBack() {
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    TabOldFragment tabOldFragment;
    ViewPager rmdviewpager;
    View v_tab1, v_tab2, v_tab3;
    TabBusFragment busfra;
    TabLeaseFragment leaseFragment;
    TextView t_tab1, t_tab2, t_tab3;

    /**
     * Pages are added in tab order, so page 0 is tabOldFragment, 1 is leaseFragment and 2 is
     * busfra, matching setSelect and the result codes handled in onActivityResult.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        tabOldFragment = TabOldFragment.newInstance();
        leaseFragment = TabLeaseFragment.newInstance();
        busfra = TabBusFragment.newInstance();
        adapter.addFragment(tabOldFragment);
        adapter.addFragment(leaseFragment);
        adapter.addFragment(busfra);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps each tab's page built once it is created, so
        // switching tabs does not rebuild their lists.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step when the user swipes between pages.
                setSelect(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * List-backed adapter: the position at which a fragment was added is its page index, and the
     * count grows with each addFragment call.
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

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }

    }

    int positon1;

    /**
     * Resets all three indicators and labels, then highlights only the chosen tab; a position
     * outside 0 to 2 leaves every tab unhighlighted. For example, setSelect(1) shows only v_tab2
     * and colours t_tab2 with colorPrimary.
     */
    private void setSelect(int positon) {
        positon1 = positon;
        v_tab1.setVisibility(View.INVISIBLE);
        v_tab2.setVisibility(View.INVISIBLE);
        v_tab3.setVisibility(View.INVISIBLE);
        t_tab1.setTextColor(Color.BLACK);
        t_tab2.setTextColor(Color.BLACK);
        t_tab3.setTextColor(Color.BLACK);
        if (positon == 0) {
            v_tab1.setVisibility(View.VISIBLE);
            t_tab1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else if (positon == 1) {
            v_tab2.setVisibility(View.VISIBLE);
            t_tab2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else if (positon == 2) {
            v_tab3.setVisibility(View.VISIBLE);
            t_tab3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 reloads tabOldFragment, 2 reloads leaseFragment and 3 reloads busfra; any
        // other code reloads nothing. The null checks cover a result that arrives before
        // setupViewPager has created the tabs.
        if (resultCode == 1) {
            if (tabOldFragment != null) {
                tabOldFragment.ref();
            }
        } else if (resultCode == 2) {
            if (leaseFragment != null) {
                leaseFragment.ref();
            }
        } else if (resultCode == 3) {
            if (busfra != null) {
                busfra.ref();
            }
        }
    }
}
