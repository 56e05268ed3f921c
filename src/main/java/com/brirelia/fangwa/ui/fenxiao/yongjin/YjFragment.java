/*
 * Hosts two child fragments, DjFragment and YjieFragment, in a ViewPager below two tab labels.
 * Clicking a label restyles the labels through setSelect and switches page without animation.
 * Swiping fires onPageSelected, which restyles them the same way. initData needs rmdviewpager, so
 * initView must run first. The ref method keeps a pending-refresh flag for the first tab.
 */
package com.brirelia.fangwa.ui.fenxiao.yongjin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.fenxiao.yongjin.tabdj.DjFragment;
import com.brirelia.fangwa.ui.fenxiao.yongjin.tabyj.YjieFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class YjFragment extends BaseFragment implements YjContract.IRmdView {
    private YjPresent mainPresent;
    ViewPager rmdviewpager;
    TextView t_tab1, t_tab3;
    DjFragment ta1;
    YjieFragment ta2;

    public static YjFragment newInstance(Bundle args) {
        YjFragment fragment = new YjFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static YjFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new YjPresent(this);
        setupViewPager(rmdviewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yongjin;
    }

    /**
     * Resets both labels to their unselected background and white text, then highlights only the
     * label for position; a position other than 0 or 1 leaves both unselected.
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
    public void initView(View rootView) {
        RelativeLayout root = (RelativeLayout) rootView.findViewById(R.id.root);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        rmdviewpager = (ViewPager) rootView.findViewById(R.id.rmdviewpager);
        t_tab1 = (TextView) rootView.findViewById(R.id.t_tab1);
        t_tab3 = (TextView) rootView.findViewById(R.id.t_tab3);
        // Clicks come through RxBinding; the left label highlights itself and jumps to page 0
        // without a scroll animation.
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
                rmdviewpager.setCurrentItem(2, false);
            }
        });
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }


    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    private void setupViewPager(ViewPager viewPager) {
        // The order of addFragment sets the page index: ta1 is page 0 and ta2 is page 1.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        ta1 = DjFragment.newInstance();
        ta2 = YjieFragment.newInstance();
        adapter.addFragment(ta1);
        adapter.addFragment(ta2);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages' fragments loaded while the other page is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    boolean ref = false;


    /**
     * Two-step refresh: a call with false marks a refresh as pending, and a later call with true
     * refreshes the first tab only when one is pending and ta1 exists, then clears the flag. For
     * example, ref(false) then ref(true) calls ta1.onRefresh once, while ref(true) alone does
     * nothing.
     */
    public void ref(boolean res) {
        if (!res) {
            ref = true;
        } else {
            if (ref && null != ta1) {
                ta1.onRefresh();
            }
            ref = false;
        }
    }

    /**
     * Serves fragments from a list in the order they were added; getItem needs a position below
     * getCount.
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
}
