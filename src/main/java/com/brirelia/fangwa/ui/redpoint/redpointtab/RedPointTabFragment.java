/*
 * Shows a message screen whose four tabs are TextViews above a ViewPager of TabRedpointFragment
 * pages, one page per red-point mode. initView binds the views, sets the top bar and the tab click
 * handlers, and, only for the "中介" role, attaches a badge to each tab and registers an event
 * callback that recomputes the four badge counts and refreshes the existing pages. initData needs
 * the views that initView binds; it builds the pager and selects the tab given in the "data"
 * argument. Tab highlighting is applied only through setSelect, which clicks, page swipes and the
 * initial selection all call.
 */
package com.brirelia.fangwa.ui.redpoint.redpointtab;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusFragment;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.redpoint.redpointtab.tabnew.TabRedpointFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class RedPointTabFragment extends BaseEventBusFragment implements RedPointTabContract.IRmdView {

    /**
     * In the "中介" role, page i shows the mode of tab i, with t_tab1 as page 0.
     */
    ViewPager rmdviewpager;

    TextView t_tab4;
    TextView t_tab1;
    TextView t_tab2;
    TextView t_tab3;
    private RedPointTabPresent mainPresent;
    /**
     * setupViewPager fills all four for the "中介" role and at most one for other roles, so code
     * that reaches them checks for null.
     */
    TabRedpointFragment tabRedpointFragment1;
    TabRedpointFragment tabRedpointFragment2;
    TabRedpointFragment tabRedpointFragment3;
    TabRedpointFragment tabRedpointFragment4;
    /**
     * The bundle should carry the "data" int, the starting tab index; a missing key reads as 0
     * because Bundle.getInt defaults to 0.
     */
    public static RedPointTabFragment newInstance(Bundle args) {
        RedPointTabFragment fragment = new RedPointTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty bundle gives a starting tab of 0.
     */
    public static RedPointTabFragment newInstance() {
        return newInstance(new Bundle());
    }

    @Override
    public void initData() {
        // Labels are set in tab order 0 to 3, the same order in which setupViewPager adds the QF,
        // KF, FX and HSMANAGE pages.
        t_tab1.setText("抢房");
        t_tab2.setText("预约看房");
        t_tab3.setText("分销报备");
        t_tab4.setText("房源管理");
        mainPresent = new RedPointTabPresent(this);
        // The adapter must be in place before setCurrentItem so the index refers to its pages.
        setupViewPager(rmdviewpager);
        // For example, data 2 highlights t_tab3 and, in the "中介" role, opens the FX page without a
        // scroll animation.
        int positon= getArguments().getInt("data");
        setSelect(positon);
        rmdviewpager.setCurrentItem(positon,false);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_redpoinittab;
    }

    /**
     * Resets all four tabs to 14sp, normal weight and grey, then sets only the chosen one to 16sp,
     * bold and black, so the old highlight is cleared without being tracked. For example,
     * setSelect(1) leaves tabs 1, 3 and 4 grey and makes t_tab2 bold and black. A position outside
     * 0 to 3 leaves every tab in the plain style.
     */
    private void setSelect(int positon) {
        t_tab1.setTextSize(14);
        t_tab2.setTextSize(14);
        t_tab3.setTextSize(14);
        t_tab4.setTextSize(14);
        t_tab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        t_tab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        t_tab3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        t_tab4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        t_tab1.setTextColor(Color.parseColor("#5B5B5B"));
        t_tab2.setTextColor(Color.parseColor("#5B5B5B"));
        t_tab3.setTextColor(Color.parseColor("#5B5B5B"));
        t_tab4.setTextColor(Color.parseColor("#5B5B5B"));
        if (positon==0){
            t_tab1.setTextSize(16);
            t_tab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            t_tab1.setTextColor(Color.BLACK);
        }else  if (positon==1){
            t_tab2.setTextSize(16);
            t_tab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            t_tab2.setTextColor(Color.BLACK);
        }else  if (positon==2){
            t_tab3.setTextSize(16);
            t_tab3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            t_tab3.setTextColor(Color.BLACK);
        }else  if (positon==3){
            t_tab4.setTextSize(16);
            t_tab4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            t_tab4.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void initView(final View v) {
        rmdviewpager=v.findViewById(R.id.rmdviewpager);
        // The back listener finishes the hosting activity, which closes the whole screen rather
        // than only this fragment.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        t_tab4=v.findViewById(R.id.t_tab4);
        t_tab1=v.findViewById(R.id.t_tab1);
        t_tab2=v.findViewById(R.id.t_tab2);
        t_tab3=v.findViewById(R.id.t_tab3);
        // For any role other than "中介", the parent of t_tab1 is set to GONE, so it takes no space
        // in the tab row.
        if (!UserCenter.getOurInstance().getRoleName().equals("中介")){
            ((View)t_tab1.getParent()).setVisibility(View.GONE);
            int positon= getArguments().getInt("data");
            if (positon==1){
                initTopBar("消息");
            }else  if (positon==2){
                initTopBar("消息");
            }
            else{
                initTopBar("消息");
            }
        }else{
            initTopBar("消息");
        }
        // Each tab click highlights that tab and jumps to the page with the same index; the false
        // argument turns off the scroll animation.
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
        // Badges and the red-point event callback are created only for the "中介" role; other roles
        // get no badges and no count updates here.
        if (UserCenter.getOurInstance().getRoleName().equals("中介")){
            // The badge is bound to t_tab1. A drag that ends in STATE_SUCCEED clears the QF-mode
            // badge names through RedPointUtil; other drag states fall through the switch and do
            // nothing.
            final Badge qBadgeView1 = new QBadgeView(getActivity()).bindTarget(t_tab1)
                    .setBadgeTextSize(8, true)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            switch (dragState) {
                                case STATE_SUCCEED:
                                    // The names grouped under the QF mode are removed together
                                    // when this tab's badge is dragged away.
                                    ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameList(RedPointUtil.TOTAL_MODE_QF);
                                    // Both outcomes call refRedPoint with false as the first
                                    // argument; the second argument tells whether the removal
                                    // succeeded.
                                    RedPointUtil.getInstance().badgesRemove(getThisFragment(), list, new RedPointUtil.BadgesRemoVeCallBack() {
                                        @Override
                                        public void onSucess() {
                                            refRedPoint(false,true);
                                        }

                                        @Override
                                        public void onFailde() {
                                            refRedPoint(false,false);
                                        }
                                    });
                                    break;


                            }
                        }
                    });
            // Same drag-to-clear handling as the first badge, using the KF mode for t_tab2.
            final Badge qBadgeView2 = new QBadgeView(getActivity()).bindTarget(t_tab2)
                    .setBadgeTextSize(8, true)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            switch (dragState) {
                                case STATE_SUCCEED:
                                    ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameList(RedPointUtil.TOTAL_MODE_KF);
                                    RedPointUtil.getInstance().badgesRemove(getThisFragment(), list, new RedPointUtil.BadgesRemoVeCallBack() {
                                        @Override
                                        public void onSucess() {
                                            refRedPoint(false,true);
                                        }

                                        @Override
                                        public void onFailde() {
                                            refRedPoint(false,false);
                                        }
                                    });
                                    break;

                            }
                        }
                    });
            // Same drag-to-clear handling, using the FX mode for t_tab3.
            final Badge qBadgeView3 = new QBadgeView(getActivity()).bindTarget(t_tab3)
                    .setBadgeTextSize(8, true)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            switch (dragState) {
                                case STATE_SUCCEED:
                                    ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameList(RedPointUtil.TOTAL_MODE_FX);
                                    RedPointUtil.getInstance().badgesRemove(getThisFragment(), list, new RedPointUtil.BadgesRemoVeCallBack() {
                                        @Override
                                        public void onSucess() {
                                            refRedPoint(false,true);
                                        }

                                        @Override
                                        public void onFailde() {
                                            refRedPoint(false,false);
                                        }
                                    });
                                    break;


                            }
                        }
                    });
            // Same drag-to-clear handling, using the HSMANAGE mode for t_tab4.
            final Badge qBadgeView4 = new QBadgeView(getActivity()).bindTarget(t_tab4)
                    .setBadgeTextSize(8, true)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            switch (dragState) {
                                case STATE_SUCCEED:
                                    ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameList(RedPointUtil.TOTAL_MODE_HSMANAGE);
                                    RedPointUtil.getInstance().badgesRemove(getThisFragment(), list, new RedPointUtil.BadgesRemoVeCallBack() {
                                        @Override
                                        public void onSucess() {
                                            refRedPoint(false,true);
                                        }

                                        @Override
                                        public void onFailde() {
                                            refRedPoint(false,false);
                                        }
                                    });
                                    break;


                            }
                        }
                    });
            // The four badges are final locals captured by this callback, so each incoming
            // RedPointStaticsBean updates the badges created above.
            onMessageEventCallBak(new IEvenCallBack() {
                @Override
                public void MessageEventCallBack(RedPointStaticsBean bean) {
                    // One total is taken from the bean for each mode, and each is shown on the tab
                    // whose page uses that mode.
                    int to1= RedPointUtil.getInstance().getTotal(bean,RedPointUtil.TOTAL_MODE_QF);
                    int to2= RedPointUtil.getInstance().getTotal(bean,RedPointUtil.TOTAL_MODE_KF);
                    int to3= RedPointUtil.getInstance().getTotal(bean,RedPointUtil.TOTAL_MODE_FX);
                    int to4= RedPointUtil.getInstance().getTotal(bean,RedPointUtil.TOTAL_MODE_HSMANAGE);
                    qBadgeView1.setBadgeNumber(to1);
                    qBadgeView2.setBadgeNumber(to2);
                    qBadgeView3.setBadgeNumber(to3);
                    qBadgeView4.setBadgeNumber(to4);
                    // After the counts change, each existing page refreshes its adapter; the null
                    // checks skip any page that setupViewPager did not create.
                    if (tabRedpointFragment1!=null){
                        tabRedpointFragment1.refadapter();
                    }
                    if (tabRedpointFragment2!=null){
                        tabRedpointFragment2.refadapter();
                    }
                    if (tabRedpointFragment3!=null){
                        tabRedpointFragment3.refadapter();
                    }
                    if (tabRedpointFragment4!=null){
                        tabRedpointFragment4.refadapter();
                    }
                }
            });

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume and makes the same call as a successful badge clear.
        refRedPoint(false,true);
    }

    @Override
    public void onBack() {

    }



    /**
     * List progress is not shown on this screen, so both progress callbacks are empty.
     */
    @Override
    public void showListProgress(String mag) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Pages go to the child fragment manager, which ties them to this fragment's lifecycle. In the
     * "中介" role, all four pages are added in tab-label order. For other roles, one page is added,
     * KF for data 1 or FX for data 2, and for any other value no adapter is set.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        if (UserCenter.getOurInstance().getRoleName().equals("中介")) {
            tabRedpointFragment1 = TabRedpointFragment.newInstance();
            tabRedpointFragment1.setType(RedPointUtil.TOTAL_MODE_QF);
            tabRedpointFragment2 = TabRedpointFragment.newInstance();
            tabRedpointFragment2.setType(RedPointUtil.TOTAL_MODE_KF);
             tabRedpointFragment3 = TabRedpointFragment.newInstance();
            tabRedpointFragment3.setType(RedPointUtil.TOTAL_MODE_FX);
             tabRedpointFragment4 = TabRedpointFragment.newInstance();
            tabRedpointFragment4.setType(RedPointUtil.TOTAL_MODE_HSMANAGE);
            adapter.addFragment(tabRedpointFragment1);
            adapter.addFragment(tabRedpointFragment2);
            adapter.addFragment(tabRedpointFragment3);
            adapter.addFragment(tabRedpointFragment4);
            viewPager.setAdapter(adapter);
            // With four pages, any page is at most three positions from the current one, so a
            // limit of 4 keeps every page created while switching.
            viewPager.setOffscreenPageLimit(4);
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
        } else {
            // For other roles the single page sits at index 0, whatever the data value is.
            int positon = getArguments().getInt("data");
            if (positon == 1) {
                tabRedpointFragment2 = TabRedpointFragment.newInstance();
                tabRedpointFragment2.setType(RedPointUtil.TOTAL_MODE_KF);
                adapter.addFragment(tabRedpointFragment2);
                viewPager.setAdapter(adapter);
                viewPager.setOffscreenPageLimit(1);
            } else if (positon == 2) {
                tabRedpointFragment3 = TabRedpointFragment.newInstance();
                tabRedpointFragment3.setType(RedPointUtil.TOTAL_MODE_FX);
                adapter.addFragment(tabRedpointFragment3);
                viewPager.setAdapter(adapter);
                viewPager.setOffscreenPageLimit(1);
            }
        }
    }
    /**
     * Results that RedPointTabActivity forwards arrive here and go only to the base
     * implementation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * Pages are kept in the order addFragment was called. getItem indexes straight into that list,
     * and getCount is the number of pages added.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // A position past the end of the list throws IndexOutOfBoundsException; the pager asks
            // only for positions below getCount.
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
