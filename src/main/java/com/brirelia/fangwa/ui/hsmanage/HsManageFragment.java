/*
 * Shows three listing tabs in a ViewPager, with three TextViews above it acting as a segmented
 * switch. initView finds the views and wires the clicks. initData sets the tab labels, builds the
 * presenter and fills the pager, so the views must be found before initData runs. Tab clicks and
 * page swipes both go through setSelect, which keeps the highlight in step with the current page.
 * The type set before the view is built picks the opening tab, and activity result codes 1 to 3
 * refresh the matching tab's fragment.
 */
package com.brirelia.fangwa.ui.hsmanage;

import android.content.Intent;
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
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.hsmanage.tabbus.TabBusFragment;
import com.brirelia.fangwa.ui.hsmanage.tablease.TabLeaseFragment;
import com.brirelia.fangwa.ui.hsmanage.tabold.TabOldFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源管理
 */
public class HsManageFragment extends BaseFragment implements HsManageContract.IRmdView {
    ViewPager rmdviewpager;
    private  HsManagePresent mainPresent;
    TextView t_tab1,t_tab2,t_tab3;
    TabOldFragment tabOldFragment;
    TabBusFragment busfra;
    TabLeaseFragment leaseFragment;
    /**
     * One-based start tab: 1, 2 or 3 opens that tab, and 0 or less keeps the first tab.
     */
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HsManageFragment() {
    }

    /**
     * The no-argument overload passes null here, leaving the fragment without arguments.
     */
    public static HsManageFragment newInstance(Bundle args) {
        HsManageFragment fragment = new HsManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HsManageFragment newInstance() {
        return newInstance(null);
    }
    @Override
    public void initData() {

        t_tab1.setText("二手房");
        t_tab2.setText("出租房");
        t_tab3.setText("商业地产");

        mainPresent=new HsManagePresent(this);
        setupViewPager(rmdviewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hsm;
    }
    /**
     * Resets all three tabs to their plain background with white text, then marks only the tab at
     * positon with its checked drawable and the primary color. A position outside 0 to 2 leaves
     * all three plain.
     */
    private void setSelect(int positon)
    {
        t_tab1.setBackgroundResource(R.drawable.tableft);
        t_tab2.setBackgroundResource(R.drawable.tabmiddle);
        t_tab3.setBackgroundResource(R.drawable.tabright);
        t_tab1.setTextColor(0xffffffff);
        t_tab2.setTextColor(0xffffffff);
        t_tab3.setTextColor(0xffffffff);
        if(positon==0)
        {
            t_tab1.setBackgroundResource(R.drawable.tableft_check);
            t_tab1.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
        }
        else if(positon==1)
        {
            t_tab2.setBackgroundResource(R.drawable.tabmiddle_check);
            t_tab2.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
        }
        else if(positon==2)
        {
            t_tab3.setBackgroundResource(R.drawable.tabright_check);
            t_tab3.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
        }
    }
    @Override
    public void initView(View v) {
        rmdviewpager = (ViewPager) v.findViewById(R.id.rmdviewpager);

        // The back control closes the whole host activity, not just this fragment.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        t_tab1=(TextView)v.findViewById(R.id.t_tab1);
        t_tab2=(TextView)v.findViewById(R.id.t_tab2);
        t_tab3=(TextView)v.findViewById(R.id.t_tab3);
        // Each tab click highlights its own tab and jumps to its page without animation. If the
        // page actually changes, onPageSelected then calls setSelect again with the same index.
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
    }
    @Override
    public void onBack() {

    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        tabOldFragment=TabOldFragment.newInstance();
        leaseFragment= TabLeaseFragment.newInstance();
        busfra= TabBusFragment.newInstance();
        adapter.addFragment(tabOldFragment);
        adapter.addFragment(leaseFragment);
        adapter.addFragment(busfra);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive, so no tab fragment is torn down while
        // switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setSelect(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Converts the one-based type to a page index, so type 2 highlights and opens index 1.
        // Type 0 leaves the pager on index 0 and skips setSelect.
        if(getType()>0) {
            setSelect(getType() - 1);
            rmdviewpager.setCurrentItem(getType() - 1, false);
        }
    }

    /**
     * Serves pages in the order addFragment was called. Indices 0, 1 and 2 match t_tab1 to t_tab3,
     * as well as the type and result-code mapping.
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the FragmentManager already holds a fragment for this position, for example
            // after the fragment is recreated, super returns that instance instead of calling
            // getItem. The fields are therefore pointed at the instance actually shown, so ref()
            // in onActivityResult reaches it.
            Object item = super.instantiateItem(container, position);
            if (item instanceof TabOldFragment) tabOldFragment = (TabOldFragment) item;
            else if (item instanceof TabLeaseFragment) leaseFragment = (TabLeaseFragment) item;
            else if (item instanceof TabBusFragment) busfra = (TabBusFragment) item;
            return item;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code picks the tab to refresh: 1 the first, 2 the second, 3 the third, and
        // any other code does nothing. The null checks cover results that arrive before
        // setupViewPager has created the fragments.
        if(resultCode==1)
        {
            if(tabOldFragment!=null)
                tabOldFragment.ref();
        }else if(resultCode==2)
        {
            if(leaseFragment!=null)
                leaseFragment.ref();
        }else if(resultCode==3)
        {
            if(busfra!=null)
                busfra.ref();
        }
    }
}
