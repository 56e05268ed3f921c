/*
 * Shows four tabs (promotion audit, listing changes, key management, sealing applications) in a
 * ViewPager, with a text label above it for each tab. Each label carries a red-point badge.
 * initView finds the views and wires the label clicks. It attaches the badges, whose
 * drag-dismissal calls RedPointUtil.badgesRemove with a per-tab code. It also registers an event
 * callback that sets the badge numbers and refreshes every child fragment's adapter. initData
 * needs those views, so it must run after initView; it sets the label texts and builds the pager.
 * Label clicks and page changes both go through setSelect, which highlights one label.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit;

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
import com.brirelia.fangwa.ui.localhsmanage.myaudit.audit.AuditFragment;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.fp.FPManageFragment;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.hsmodify.HsModifyFragment;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.keymanage.keyManageFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MyAuditFragment extends BaseEventBusFragment implements MyAuditContract.IRmdView {


    /**
     * The child fragments are created in setupViewPager and stay null until then, which is why the
     * event callback checks each one before calling refAdapter.
     */
    AuditFragment tab1;
    HsModifyFragment tab2;
    keyManageFragment tab3;
    FPManageFragment tab4;
    ViewPager rmdviewpager;

    /**
     * Tab labels, in the same order as the pager pages: t_tab1 is page 0 and t_tab4 is page 3.
     */
    TextView t_tab1;
    TextView t_tab2;
    TextView t_tab3;
    TextView t_tab4;

    /**
     * Tab to open first, counted from 1. For example, 1 opens page 0 and 4 opens page 3, while 0
     * or less leaves the first page showing. It is read only in setupViewPager, so it must be set
     * before initData runs.
     */
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * args may be null, as passed by the no-argument overload.
     */
    public static MyAuditFragment newInstance(Bundle args) {
        MyAuditFragment fragment = new MyAuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MyAuditFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        t_tab1.setText("推广审核");
        t_tab2.setText("房源修改");
        t_tab3.setText("钥匙管理");
        t_tab4.setText("封盘申请");
        setupViewPager(rmdviewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myaudit;
    }

    /**
     * Resets all four labels to black, then colours only the label at the position with
     * colorPrimary. For example, setSelect(2) colours t_tab3 alone. A position outside 0 to 3
     * leaves every label black.
     */
    private void setSelect(int positon) {
        t_tab1.setTextColor(Color.BLACK);
        t_tab2.setTextColor(Color.BLACK);
        t_tab3.setTextColor(Color.BLACK);
        t_tab4.setTextColor(Color.BLACK);
        if (positon == 0) {
            t_tab1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else if (positon == 1) {
            t_tab2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else if (positon == 2) {
            t_tab3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }
        else if (positon == 3) {
            t_tab4.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }
    }

    @Override
    public void initView(View v) {
        rmdviewpager = v.findViewById(R.id.rmdviewpager);
        // The back control closes the whole hosting activity, not just this fragment.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        t_tab1 = (TextView) v.findViewById(R.id.t_tab1);
        t_tab2 = (TextView) v.findViewById(R.id.t_tab2);
        t_tab3 = (TextView) v.findViewById(R.id.t_tab3);
        t_tab4 = (TextView) v.findViewById(R.id.t_tab4);

        // Each label click highlights that label directly and jumps to the matching page without
        // animation (second argument false).
        RxView.clicks(t_tab1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setSelect(0);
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


        initTopBar("我的申请");

        // Dragging a badge away calls badgesRemove with that tab's code: C1000 here, and C1001 to
        // C1003 for the next three labels. Either outcome then calls refRedPoint, with true as the
        // second argument on success and false on failure.
        Badge qBadgeViewItem1 = new QBadgeView(getActivity()).bindTarget(t_tab1)
                .setBadgeTextSize(8, true)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        // 5: badge dragged away successfully
                        if (dragState == 5) {
                            //拖拽消除后的业务逻辑（清除小红点数据）
                            RedPointUtil.getInstance().badgesRemove(getThisFragment(), "C1000", new RedPointUtil.BadgesRemoVeCallBack() {
                                @Override
                                public void onSucess() {
                                    refRedPoint(false,true);
                                }

                                @Override
                                public void onFailde() {
                                    refRedPoint(false,false);
                                }
                            });

                        }
                    }
                });

        // Same pattern as the first badge, for the second label with code C1001.
        Badge qBadgeViewItem2 = new QBadgeView(getActivity()).bindTarget(t_tab2)
                .setBadgeTextSize(8, true)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        if (dragState == 5) {
                            //拖拽消除后的业务逻辑（清除小红点数据）

                            RedPointUtil.getInstance().badgesRemove(getThisFragment(), "C1001", new RedPointUtil.BadgesRemoVeCallBack() {
                                @Override
                                public void onSucess() {
                                    refRedPoint(false,true);
                                }

                                @Override
                                public void onFailde() {
                                    refRedPoint(false,false);
                                }
                            });
                        }
                    }
                });

        // Same pattern, for the third label with code C1002.
        Badge qBadgeViewItem3 = new QBadgeView(getActivity()).bindTarget(t_tab3)
                .setBadgeTextSize(8, true)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        if (dragState == 5) {
                            //拖拽消除后的业务逻辑（清除小红点数据）

                            RedPointUtil.getInstance().badgesRemove(getThisFragment(), "C1002", new RedPointUtil.BadgesRemoVeCallBack() {
                                @Override
                                public void onSucess() {
                                    refRedPoint(false,true);
                                }

                                @Override
                                public void onFailde() {
                                    refRedPoint(false,false);
                                }
                            });
                        }
                    }
                });


        // Same pattern, for the fourth label with code C1003.
        Badge qBadgeViewItem4 = new QBadgeView(getActivity()).bindTarget(t_tab4)
                .setBadgeTextSize(8, true)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        if (dragState == 5) {
                            //拖拽消除后的业务逻辑（清除小红点数据）

                            RedPointUtil.getInstance().badgesRemove(getThisFragment(), "C1003", new RedPointUtil.BadgesRemoVeCallBack() {
                                @Override
                                public void onSucess() {
                                    refRedPoint(false,true);
                                }

                                @Override
                                public void onFailde() {
                                    refRedPoint(false,false);
                                }
                            });
                        }
                    }
                });

        // On each RedPointStaticsBean event, every badge is set from its own RedPointUtil total.
        // For example, the fourth badge uses getTotalMySealingAudit. Then every child fragment
        // that already exists refreshes its adapter.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean result) {
                qBadgeViewItem1.setBadgeNumber(RedPointUtil.getInstance().getTotalMyPromotionAudit(result));
                qBadgeViewItem2.setBadgeNumber(RedPointUtil.getInstance().getTotalMyModifyAudit(result));
                qBadgeViewItem3.setBadgeNumber(RedPointUtil.getInstance().getTotalMyKeyAudit(result));

                qBadgeViewItem4.setBadgeNumber(RedPointUtil.getInstance().getTotalMySealingAudit(result));

                if(tab1!=null){
                    tab1.refAdapter();
                }
                if(tab2!=null){
                    tab2.refAdapter();
                }
                if(tab3!=null){
                    tab3.refAdapter();
                }

                if(tab4!=null){
                    tab4.refAdapter();
                }

            }
        });

        // Called only after all four badges and the event callback exist, so both are in place
        // before this first refresh.
        refRedPoint(false,false);
    }

    /**
     * Required by IRmdView; nothing happens here.
     */
    @Override
    public void onBack() {

    }

    /**
     * Empty override; this screen shows no list progress of its own.
     */
    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Pages are added in the same order as the labels, so a label index always equals a page
     * index. getChildFragmentManager keeps the four fragments nested inside this one.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        tab1 = AuditFragment.newInstance();
        tab2 = HsModifyFragment.newInstance();

        tab3 = keyManageFragment.newInstance();
        tab4 = FPManageFragment.newInstance();
        adapter.addFragment(tab1);
        adapter.addFragment(tab2);
        adapter.addFragment(tab3);
        adapter.addFragment(tab4);
        viewPager.setAdapter(adapter);
        // A limit of 4 covers the 3 other pages on either side of any current page, so all four
        // fragments stay alive once created instead of being torn down when off screen.
        viewPager.setOffscreenPageLimit(4);

        //滚动改变的回调
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted label in step when the user swipes, not only when a label
                // is tapped.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Example: type 3 gives setSelect(2) and setCurrentItem(2), so the key management page
        // opens without animation.
        if(getType()>0){
            setSelect(getType()-1);
            rmdviewpager.setCurrentItem(getType()-1,false);
        }
    }

    /**
     * Serves the pre-created fragments by position in insertion order; getCount is simply the
     * number added.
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
         * Fragments are all added before setAdapter, so the first count the pager reads is already
         * 4.
         */
        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; this fragment handles no results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
