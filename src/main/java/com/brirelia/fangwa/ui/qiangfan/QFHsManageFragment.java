/*
 * Hosts a two-level tab screen: a top two-way switch picks which of two ViewPagers is visible, and
 * four category tabs below move the visible pager between its four child fragments. The field
 * select records the top choice (0 or 1), and positon1 and positon2 remember each pager's last
 * category so switching back restores its highlight. Red-point statistics arrive through the
 * event-bus callback into mredPointStaticsBean and are drawn as badges on the category labels only
 * while the first pager is chosen. Dragging a badge away asks RedPointUtil to clear that category,
 * then refreshes the red points. initView must run before initData, which labels the views and
 * builds both pagers.
 */
package com.brirelia.fangwa.ui.qiangfan;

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
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusFragment;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.qiangfan.tabban.QFFbxqFragment;
import com.brirelia.fangwa.ui.qiangfan.tabbus.QFTabBusFragment;
import com.brirelia.fangwa.ui.qiangfan.tablease.QFTabLeaseFragment;
import com.brirelia.fangwa.ui.qiangfan.tabold.QFTabOldFragment;
import com.brirelia.fangwa.ui.qiangnffan2.tabban.QFFbxqFragment2;
import com.brirelia.fangwa.ui.qiangnffan2.tabbus.QFTabBusFragment2;
import com.brirelia.fangwa.ui.qiangnffan2.tablease.QFTabLeaseFragment2;
import com.brirelia.fangwa.ui.qiangnffan2.tabold.QFTabOldFragment2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class QFHsManageFragment extends BaseEventBusFragment implements QFHsManageContract.IRmdView {
    /**
     * rmdviewpager holds the first set of four fragments (top choice 0) and rmdviewpager2 the
     * second (top choice 1); each top click makes one of them visible and hides the other.
     */
    ViewPager rmdviewpager, rmdviewpager2;
    private QFHsManagePresent mainPresent;
    /**
     * topt_tab1 and topt_tab3 are the two top switch labels; t_tab1 to t_tab4 are the category
     * labels, matching pager indexes 0 to 3 in that order.
     */
    TextView t_tab1, t_tab2, t_tab3, t_tab4, topt_tab1, topt_tab3;
    /**
     * Underline views paired with t_tab1 to t_tab4; setSelect leaves at most one of them visible.
     */
    View v_tab1, v_tab2, v_tab3, v_tab4;
    /**
     * Latest red-point statistics from the event bus; null until the first event, and while null
     * showRed leaves the badges unchanged on the first pager.
     */
    RedPointStaticsBean mredPointStaticsBean;
    /**
     * Pages of the first pager, kept as fields so the event callback and onActivityResult can
     * refresh them.
     */
    QFTabOldFragment tabOldFragment;
    QFTabLeaseFragment leaseFragment;
    QFTabBusFragment busfra;
    QFFbxqFragment qfFbxqFragment;
    /**
     * Top switch state: 0 for the first pager, 1 for the second; it decides which pager the
     * category clicks move and whether badges show counts.
     */
    int select = 0;
    /**
     * Pages of the second pager; none of the handlers here refresh them.
     */
    QFTabOldFragment2 tabOldFragment2;
    QFTabLeaseFragment2 leaseFragment2;
    QFTabBusFragment2 busfra2;
    QFFbxqFragment2 qfFbxqFragment2;

    /**
     * The bundle becomes the fragment's arguments; the no-argument overload passes null.
     */
    public static QFHsManageFragment newInstance(Bundle bundle) {
        QFHsManageFragment fragment = new QFHsManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static QFHsManageFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Relies on initView having already assigned the labels and pagers, otherwise the first
     * setText would throw. Creates the presenter, then fills each pager with its four fragments.
     */
    @Override
    public void initData() {
        topt_tab1.setText("可抢房源");
        topt_tab3.setText("我抢到的");
        t_tab1.setText("二手房");
        t_tab2.setText("出租房");
        t_tab3.setText("商业地产");
        t_tab4.setText("帮TA看房");

        mainPresent = new QFHsManagePresent(this);
        setupViewPager(rmdviewpager);
        setupViewPager2(rmdviewpager2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qfhsm;
    }

    /**
     * Resets both top labels to the unselected background and white text, then marks only the
     * chosen one; a value other than 0 or 1 still updates select but leaves both unmarked. Because
     * select changes here, call this before setSelect when switching pagers.
     */
    private void setTopSelect(int positon) {
        select = positon;
        topt_tab1.setBackgroundResource(R.drawable.tableft);
        topt_tab3.setBackgroundResource(R.drawable.tabright);

        topt_tab1.setTextColor(Color.WHITE);
        topt_tab3.setTextColor(Color.WHITE);
        if (positon == 0) {
            topt_tab1.setBackgroundResource(R.drawable.tableft_check);
            topt_tab1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else if (positon == 1) {
            topt_tab3.setBackgroundResource(R.drawable.tabmiddle_check);
            topt_tab3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }
    }

    /**
     * On the first pager each badge shows a per-category count that RedPointUtil reads from the
     * stored bean; on the second pager all four are set to 0. With select 0 and no statistics yet,
     * the badges keep whatever they last showed.
     */
    public void showRed() {
        if (select == 0) {
            if (mredPointStaticsBean != null) {
                qBadgeViewItem1.setBadgeNumber(RedPointUtil.getInstance().getTotalQfOld(mredPointStaticsBean));
                qBadgeViewItem2.setBadgeNumber(RedPointUtil.getInstance().getTotalQfLease(mredPointStaticsBean));
                qBadgeViewItem3.setBadgeNumber(RedPointUtil.getInstance().getTotalQfBus(mredPointStaticsBean));
                qBadgeViewItem4.setBadgeNumber(RedPointUtil.getInstance().getTotalQfTA(mredPointStaticsBean));
            }
        } else {
            qBadgeViewItem1.setBadgeNumber(0);
            qBadgeViewItem2.setBadgeNumber(0);
            qBadgeViewItem3.setBadgeNumber(0);
            qBadgeViewItem4.setBadgeNumber(0);
        }
    }

    /**
     * Last category index chosen on each pager, used to restore the underline when the top switch
     * changes; both start at 0, matching each pager's first page.
     */
    int positon1;
    int positon2;

    /**
     * Refreshes badges, stores positon for the pager named by select, then clears all four
     * underlines and sets black text before highlighting index positon. It only changes the tab
     * strip; callers move the pager themselves. Example: with select 1 and positon 2, positon2
     * becomes 2 and only the third label is underlined and coloured.
     */
    private void setSelect(int positon) {
        showRed();
        if (select == 0) {
            positon1 = positon;
        } else {
            positon2 = positon;
        }
        v_tab1.setVisibility(View.INVISIBLE);
        v_tab2.setVisibility(View.INVISIBLE);
        v_tab3.setVisibility(View.INVISIBLE);
        v_tab4.setVisibility(View.INVISIBLE);

        t_tab1.setTextColor(Color.BLACK);
        t_tab2.setTextColor(Color.BLACK);
        t_tab3.setTextColor(Color.BLACK);
        t_tab4.setTextColor(Color.BLACK);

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
        }
    }

    /**
     * Badges drawn on the four category labels, in the same order as t_tab1 to t_tab4.
     */
    Badge qBadgeViewItem1, qBadgeViewItem2, qBadgeViewItem3, qBadgeViewItem4;

    /**
     * Badges are bound through v.findViewById directly because the t_tab fields are only assigned
     * further down this method.
     */
    @Override
    public void initView(View v) {
        rmdviewpager2 = v.findViewById(R.id.rmdviewpager2);
        rmdviewpager = v.findViewById(R.id.rmdviewpager);
        // The back control at index 0 closes the hosting activity.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // A successful drag-dismiss asks RedPointUtil to remove this category's points under code
        // C1008, then calls refRedPoint with true on success and false on failure; other drag
        // states are ignored.
        qBadgeViewItem1 = new QBadgeView(getActivity()).bindTarget(v.findViewById(R.id.t_tab1))
                .setBadgeTextSize(8, true)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {


                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {

                            case Badge.OnDragStateChangedListener.STATE_SUCCEED:
                                RedPointUtil.getInstance().badgesRemove(getThisFragment(), "C1008", new RedPointUtil.BadgesRemoVeCallBack() {
                                    @Override
                                    public void onSucess() {
                                        refRedPoint(false, true);
                                    }

                                    @Override
                                    public void onFailde() {
                                        refRedPoint(false, false);
                                    }
                                });
                                break;
                        }
                    }
                });
        // Same as the first badge, for the second category under code C1009.
        qBadgeViewItem2 = new QBadgeView(getActivity()).bindTarget(v.findViewById(R.id.t_tab2))
                .setBadgeTextSize(8, true)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {


                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {

                            case Badge.OnDragStateChangedListener.STATE_SUCCEED:
                                RedPointUtil.getInstance().badgesRemove(getThisFragment(), "C1009", new RedPointUtil.BadgesRemoVeCallBack() {
                                    @Override
                                    public void onSucess() {
                                        refRedPoint(false, true);
                                    }

                                    @Override
                                    public void onFailde() {
                                        refRedPoint(false, false);
                                    }
                                });
                                break;
                        }
                    }
                });
        // Same as the first badge, for the third category under code C1010.
        qBadgeViewItem3 = new QBadgeView(getActivity()).bindTarget(v.findViewById(R.id.t_tab3))
                .setBadgeTextSize(8, true)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {


                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {

                            case Badge.OnDragStateChangedListener.STATE_SUCCEED:
                                RedPointUtil.getInstance().badgesRemove(getThisFragment(), "C1010", new RedPointUtil.BadgesRemoVeCallBack() {
                                    @Override
                                    public void onSucess() {
                                        refRedPoint(false, true);
                                    }

                                    @Override
                                    public void onFailde() {
                                        refRedPoint(false, false);
                                    }
                                });
                                break;
                        }
                    }
                });
        // Same as the first badge, for the fourth category under code C1011.
        qBadgeViewItem4 = new QBadgeView(getActivity()).bindTarget(v.findViewById(R.id.t_tab4))
                .setBadgeTextSize(8, true)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {


                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {

                            case Badge.OnDragStateChangedListener.STATE_SUCCEED:
                                RedPointUtil.getInstance().badgesRemove(getThisFragment(), "C1011", new RedPointUtil.BadgesRemoVeCallBack() {
                                    @Override
                                    public void onSucess() {
                                        refRedPoint(false, true);
                                    }

                                    @Override
                                    public void onFailde() {
                                        refRedPoint(false, false);
                                    }
                                });
                                break;
                        }
                    }
                });
        // Each red-point event replaces the stored statistics, redraws the badges and asks the
        // first pager's fragments to refresh their adapters; the null checks cover events that
        // arrive before initData has built the pagers.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean redPointStaticsBean) {
                mredPointStaticsBean = redPointStaticsBean;
                showRed();
                if (qfFbxqFragment != null) {
                    qfFbxqFragment.refadapter();
                }
                if (busfra != null) {
                    busfra.refadapter();
                }
                if (tabOldFragment != null) {
                    tabOldFragment.refadapter();
                }
                if (leaseFragment != null) {
                    leaseFragment.refadapter();
                }
            }
        });
        // Runs only after the badges and the event callback are in place.
        refRedPoint(false, true);
        topt_tab1 = v.findViewById(R.id.topt_tab1);
        topt_tab3 = v.findViewById(R.id.topt_tab3);
        t_tab1 = v.findViewById(R.id.t_tab1);
        t_tab2 = v.findViewById(R.id.t_tab2);
        t_tab3 = v.findViewById(R.id.t_tab3);
        t_tab4 = v.findViewById(R.id.t_tab4);
        v_tab1 = v.findViewById(R.id.v_tab1);
        v_tab2 = v.findViewById(R.id.v_tab2);
        v_tab3 = v.findViewById(R.id.v_tab3);
        v_tab4 = v.findViewById(R.id.v_tab4);
        // Each category click updates the tab strip first, then jumps the visible pager to the
        // same index without animation; if the page changes, the pager's listener calls setSelect
        // again with the same index.
        RxView.clicks(t_tab1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(0);
                if (select == 0) {
                    rmdviewpager.setCurrentItem(0, false);
                } else {
                    rmdviewpager2.setCurrentItem(0, false);
                }
            }
        });
        RxView.clicks(t_tab2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(1);
                if (select == 0) {
                    rmdviewpager.setCurrentItem(1, false);
                } else {
                    rmdviewpager2.setCurrentItem(1, false);
                }
            }
        });
        RxView.clicks(t_tab3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(2);
                if (select == 0) {
                    rmdviewpager.setCurrentItem(2, false);
                } else {
                    rmdviewpager2.setCurrentItem(2, false);
                }
            }
        });
        RxView.clicks(t_tab4).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(3);
                if (select == 0) {
                    rmdviewpager.setCurrentItem(3, false);
                } else {
                    rmdviewpager2.setCurrentItem(3, false);
                }
            }
        });
        // Shows the first pager and restores its remembered category highlight; the pager keeps
        // its own current page, so no setCurrentItem is needed. setTopSelect must come first
        // because setSelect reads select to choose which stored index to update and whether badges
        // show counts.
        RxView.clicks(topt_tab1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setTopSelect(0);
                rmdviewpager.setVisibility(View.VISIBLE);
                rmdviewpager2.setVisibility(View.GONE);
                setSelect(positon1);
            }
        });
        // Mirror for the second pager; since select is now 1, the setSelect call zeroes all
        // badges.
        RxView.clicks(topt_tab3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setTopSelect(1);
                rmdviewpager2.setVisibility(View.VISIBLE);
                rmdviewpager.setVisibility(View.GONE);
                setSelect(positon2);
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
     * Builds the first pager from new instances of its four fragments, added in category order so
     * page index equals tab index 0 to 3. The child fragment manager makes the pages belong to
     * this fragment. An offscreen limit of 4 exceeds the three other pages, so none is destroyed
     * while swiping. Swipes reach the tab strip through setSelect.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        tabOldFragment = QFTabOldFragment.newInstance();
        leaseFragment = QFTabLeaseFragment.newInstance();
        busfra = QFTabBusFragment.newInstance();
        qfFbxqFragment = new QFFbxqFragment();
        adapter.addFragment(tabOldFragment);
        adapter.addFragment(leaseFragment);
        adapter.addFragment(busfra);
        adapter.addFragment(qfFbxqFragment);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Same structure for the second pager with its own four fragments; its page changes also call
     * setSelect, which stores the index in positon1 or positon2 according to select, not according
     * to which pager fired.
     */
    private void setupViewPager2(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        tabOldFragment2 = QFTabOldFragment2.newInstance();
        leaseFragment2 = QFTabLeaseFragment2.newInstance();
        busfra2 = QFTabBusFragment2.newInstance();
        qfFbxqFragment2 = new QFFbxqFragment2();
        adapter.addFragment(tabOldFragment2);
        adapter.addFragment(leaseFragment2);
        adapter.addFragment(busfra2);
        adapter.addFragment(qfFbxqFragment2);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Result codes 111 to 114 each refresh one fragment of the first pager, in category order; any
     * other code does nothing beyond the superclass call. Example: 113 refreshes the third page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            if (tabOldFragment != null) {
                tabOldFragment.ref();
            }
        } else if (resultCode == 112) {
            if (leaseFragment != null) {
                leaseFragment.ref();
            }
        } else if (resultCode == 113) {
            if (busfra != null) {
                busfra.ref();
            }
        } else if (resultCode == 114) {
            if (qfFbxqFragment != null) {
                qfFbxqFragment.ref();
            }
        }
    }

    /**
     * Adapter over a fixed list of prebuilt fragments; position equals insertion order, and
     * getItem with an index outside 0 to getCount() minus 1 throws IndexOutOfBoundsException.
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

        /**
         * Call before the adapter is set on a pager, since nothing here calls notifyDataSetChanged
         * after an addition.
         */
        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }
}
