/*
 * Hosts the follow screen: a title bar, five text tabs with underline views, and a ViewPager of
 * five list fragments for new, second-hand, rental, commercial and agent listings. initView finds
 * the views and wires the tab clicks. initData then sets the tab labels, highlights tab 0, creates
 * the presenter and builds the pager. Tab clicks and page swipes both go through setSelect, so the
 * highlighted tab tracks the page shown. Results from child activities arrive in onActivityResult,
 * where the result code picks which tab list to reload.
 */
package com.brirelia.fangwa.ui.att;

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
import com.brirelia.fangwa.ui.att.tabbus.AtTabBusFragment;
import com.brirelia.fangwa.ui.att.tabjjr.AtTabjjrFragment;
import com.brirelia.fangwa.ui.att.tablease.AtTabLeaseFragment;
import com.brirelia.fangwa.ui.att.tabnew.AtTabNewFragment;
import com.brirelia.fangwa.ui.att.tabold.AtTabOldFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AtHsManageFragment extends BaseFragment implements AtHsManageContract.IRmdView {

    private AtHsManagePresent mainPresent;

    /**
     * Factory that attaches the given bundle as arguments; the no-argument form passes null.
     */
    public static AtHsManageFragment newInstance(Bundle bundle) {
        AtHsManageFragment fragment = new AtHsManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AtHsManageFragment newInstance() {
        return newInstance(null);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_athsm;
    }

    /**
     * Built in setupViewPager; tab clicks switch it by index, so each index must match the order
     * in which pages are added.
     */
    ViewPager rmdviewpager;
    /**
     * Page references that onActivityResult uses to reload a list; they start as the instances
     * made in setupViewPager and can be replaced by the adapter's instantiateItem.
     */
    AtTabBusFragment busfra;

    AtTabNewFragment tabNewFragment;
    AtTabLeaseFragment leaseFragment;
    AtTabOldFragment tabOldFragment;
    AtTabjjrFragment atTabjjrFragment;


    /**
     * Tab labels and their underline views are paired by number; tab N belongs to pager position
     * N-1.
     */
    TextView t_tab1;
    TextView t_tab2;
    TextView t_tab3;
    TextView t_tab4;
    TextView t_tab5;
    View v_tab1;
    View v_tab2;
    View v_tab3;
    View v_tab4;
    View v_tab5;


    @Override
    public void initData() {
        t_tab1.setText("新房");
        t_tab2.setText("二手房");
        t_tab3.setText("出租房");
        t_tab4.setText("商业地产");
        t_tab5.setText("经纪人");
        // Highlights the first tab to match the pager's starting page 0.
        setSelect(0);
        mainPresent = new AtHsManagePresent(this);
        setupViewPager(rmdviewpager);
    }

    /**
     * Resets every tab to black text with a hidden underline, then gives only the tab at positon
     * the primary colour and a visible underline. A value outside 0 to 4 leaves all tabs plain;
     * for example, setSelect(2) shows v_tab3 and colours t_tab3.
     */
    private void setSelect(int positon) {
        v_tab1.setVisibility(View.INVISIBLE);
        v_tab2.setVisibility(View.INVISIBLE);
        v_tab3.setVisibility(View.INVISIBLE);
        v_tab4.setVisibility(View.INVISIBLE);
        v_tab5.setVisibility(View.INVISIBLE);
        t_tab1.setTextColor(Color.BLACK);
        t_tab2.setTextColor(Color.BLACK);
        t_tab3.setTextColor(Color.BLACK);
        t_tab4.setTextColor(Color.BLACK);
        t_tab5.setTextColor(Color.BLACK);
        if (positon == 0) {
            v_tab1.setVisibility(View.VISIBLE);
            t_tab1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else if (positon == 1) {
            v_tab2.setVisibility(View.VISIBLE);
            t_tab2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else if (positon == 2) {
            v_tab3.setVisibility(View.VISIBLE);
            t_tab3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else if (positon == 3) {
            v_tab4.setVisibility(View.VISIBLE);
            t_tab4.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else if (positon == 4) {
            v_tab5.setVisibility(View.VISIBLE);
            t_tab5.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }
    }

    @Override
    public void initView(View v) {
        rmdviewpager = v.findViewById(R.id.rmdviewpager);
        initTopBar("关注");
        // The back button finishes the whole hosting activity rather than popping this fragment.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        t_tab4 = v.findViewById(R.id.t_tab4);
        t_tab5 = v.findViewById(R.id.t_tab5);
        t_tab1 = v.findViewById(R.id.t_tab1);
        t_tab2 = v.findViewById(R.id.t_tab2);
        t_tab3 = v.findViewById(R.id.t_tab3);
        v_tab4 = v.findViewById(R.id.v_tab4);
        v_tab5 = v.findViewById(R.id.v_tab5);
        v_tab1 = v.findViewById(R.id.v_tab1);
        v_tab2 = v.findViewById(R.id.v_tab2);
        v_tab3 = v.findViewById(R.id.v_tab3);
        RxView.clicks(t_tab1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(0);
                // False skips the slide animation; when the page actually changes, onPageSelected
                // repeats setSelect with the same index, which gives the same state.
                rmdviewpager.setCurrentItem(0, false);
            }
        });
        RxView.clicks(t_tab2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(1);
                rmdviewpager.setCurrentItem(1, false);
            }
        });
        RxView.clicks(t_tab3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(2);
                rmdviewpager.setCurrentItem(2, false);
            }
        });
        RxView.clicks(t_tab4).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(3);
                rmdviewpager.setCurrentItem(3, false);
            }
        });
        RxView.clicks(t_tab5).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(4);
                rmdviewpager.setCurrentItem(4, false);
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

    /**
     * Creates the five tab fragments and adds them in the order new, second-hand, rental,
     * commercial, agent. That order fixes pager positions 0 to 4, which the tab clicks, setSelect,
     * instantiateItem and onActivityResult all rely on.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getFragmentManager());
        tabOldFragment = AtTabOldFragment.newInstance();
        leaseFragment = AtTabLeaseFragment.newInstance();
        busfra = AtTabBusFragment.newInstance();
        tabNewFragment = AtTabNewFragment.newInstance();
        atTabjjrFragment = AtTabjjrFragment.newInstance();
        adapter.addFragment(tabNewFragment);
        adapter.addFragment(tabOldFragment);
        adapter.addFragment(leaseFragment);
        adapter.addFragment(busfra);
        adapter.addFragment(atTabjjrFragment);
        viewPager.setAdapter(adapter);
        // A limit of 5 is more than the four neighbours any page can have, so all five pages stay
        // created and keep their loaded lists while the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes instead of tapping.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Pager adapter over a list that setupViewPager fills in order; the list index is the page
     * position.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // the position; otherwise it reuses the stored one.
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
            // The manager may hand back a page it restored, so the fields follow the page shown.
            Object item = super.instantiateItem(container, position);
            // Positions follow the order in setupViewPager, so each cast matches the page type
            // placed there.
            if (position == 1) {
                tabOldFragment = (AtTabOldFragment) item;
            } else if (position == 2) {
                leaseFragment = (AtTabLeaseFragment) item;
            } else if (position == 3) {
                busfra = (AtTabBusFragment) item;
            }
            return item;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
