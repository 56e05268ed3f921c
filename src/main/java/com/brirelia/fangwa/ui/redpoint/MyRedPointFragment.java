/*
 * Message-center list with four category rows, each carrying a draggable count badge and a hint
 * line. A red-point statistics event fills every badge number and hint text. Dismissing a badge by
 * dragging removes that category's badges through RedPointUtil, then asks the base fragment to
 * refresh red points. Tapping a row opens the tab activity at that row's index, and each resume
 * triggers a refresh.
 */
package com.brirelia.fangwa.ui.redpoint;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusFragment;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.redpoint.redpointtab.RedPointTabActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 消息中心界面
 */
public class MyRedPointFragment extends BaseEventBusFragment implements MyRedPointContract.IPageView {

    /**
     * Row containers for the four categories; each gets a badge, and its third ancestor view is
     * the click target.
     */
    LinearLayout layout_qf;
    LinearLayout layout_yykf;
    LinearLayout layout_fxbb;
    LinearLayout layout_fygl;
    /**
     * Hint lines under each row; their text switches between a new-item notice and a no-message
     * notice based on the category count.
     */
    TextView t_content_qf;
    TextView t_content_yykf;
    TextView t_content_fxbb;
    TextView t_content_fygl;

    /**
     * Presenter built in initData with this fragment as its view.
     */
    private MyRedPointPresent mainPresent;

    /**
     * Stores the given bundle as the fragment arguments; the activity passes one carrying the
     * "data" string.
     */
    public static MyRedPointFragment newInstance(Bundle args) {
        MyRedPointFragment fragment = new MyRedPointFragment();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Passes null, so the fragment gets no argument bundle.
     */
    public static MyRedPointFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        mainPresent = new MyRedPointPresent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myredpoint;
    }

    @Override
    public void initView(View v) {
        // The back button runs onBack, which the page-view contract declares.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("消息");
        layout_qf = (LinearLayout) v.findViewById(R.id.layout_qf);
        layout_yykf = (LinearLayout) v.findViewById(R.id.layout_yykf);
        layout_fxbb = (LinearLayout) v.findViewById(R.id.layout_fxbb);
        layout_fygl = (LinearLayout) v.findViewById(R.id.layout_fygl);
        t_content_qf = (TextView) v.findViewById(R.id.t_content_qf);
        t_content_yykf = (TextView) v.findViewById(R.id.t_content_yykf);
        t_content_fxbb = (TextView) v.findViewById(R.id.t_content_fxbb);
        t_content_fygl = (TextView) v.findViewById(R.id.t_content_fygl);


        // Each badge is bound to its row and pinned to the end edge, centred vertically; its
        // number is set only later, by the event callback.
        Badge qBadgeView1 =     new QBadgeView(getActivity()).bindTarget(layout_qf)
                .setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // After dismissal, every badge name of this category is looked up and removed; both
        // outcomes refresh red points with false as the first flag, and the second flag tells
        // whether removal succeeded.
        qBadgeView1.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                // 5: badge was dragged away and dismissed
                if (dragState == 5) {
                    ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameList(RedPointUtil.TOTAL_MODE_QF);
                    RedPointUtil.getInstance().badgesRemove(getThisFragment(),list, new RedPointUtil.BadgesRemoVeCallBack() {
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
        // Works like the first badge but for the viewing-appointment category; the gravity is set
        // twice with the same value.
        Badge qBadgeView2 =       new QBadgeView(getActivity()).bindTarget(layout_yykf)
                .setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL).setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        qBadgeView2.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                if (dragState == 5) {
                    ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameList(RedPointUtil.TOTAL_MODE_KF);
                    RedPointUtil.getInstance().badgesRemove(getThisFragment(),list, new RedPointUtil.BadgesRemoVeCallBack() {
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
        // Same pattern for the report-record category, using the TOTAL_MODE_FX badge names.
        Badge qBadgeView3 =  new QBadgeView(getActivity()).bindTarget(layout_fxbb)
                .setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL).setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        qBadgeView3.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                if (dragState == 5) {
                    ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameList(RedPointUtil.TOTAL_MODE_FX);
                    RedPointUtil.getInstance().badgesRemove(getThisFragment(),list, new RedPointUtil.BadgesRemoVeCallBack() {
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
        // Same pattern for the listing-management category, using the TOTAL_MODE_HSMANAGE badge
        // names.
        Badge qBadgeView4 =  new QBadgeView(getActivity()).bindTarget(layout_fygl)
                .setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL).setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        qBadgeView4.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                if (dragState == 5) {
                    ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameList(RedPointUtil.TOTAL_MODE_HSMANAGE);
                    RedPointUtil.getInstance().badgesRemove(getThisFragment(),list, new RedPointUtil.BadgesRemoVeCallBack() {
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
        // Each RedPointStaticsBean yields four category totals that drive both the badge numbers
        // and the hint texts. Example: totals 3, 0, 0, 1 give badges of 3 and 1, and only the
        // first and last rows say there is something new.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean redPointStaticsBean) {
                int to1 =  RedPointUtil.getInstance().getTotal(redPointStaticsBean,RedPointUtil.TOTAL_MODE_QF);
                int to2 =  RedPointUtil.getInstance().getTotal(redPointStaticsBean,RedPointUtil.TOTAL_MODE_KF);
                int to3 =  RedPointUtil.getInstance().getTotal(redPointStaticsBean,RedPointUtil.TOTAL_MODE_FX);
                int to4 =  RedPointUtil.getInstance().getTotal(redPointStaticsBean,RedPointUtil.TOTAL_MODE_HSMANAGE);
                qBadgeView1.setBadgeNumber(to1);
                qBadgeView2.setBadgeNumber(to2);
                qBadgeView3.setBadgeNumber(to3);
                qBadgeView4.setBadgeNumber(to4);
                t_content_qf.setText(to1>0?"您有新的可抢房源！":"暂无消息！");
                t_content_yykf.setText(to2>0?"您有新的看房预约！":"暂无消息！");
                t_content_fxbb.setText(to3>0?"您有新的报备记录！":"暂无消息！");
                t_content_fygl.setText(to4>0?"您有新的房源管理！":"暂无消息！");
            }
        });
        // The click target is the row's third ancestor, so the layout must keep that nesting depth
        // or the cast and the tap area change; tab index 0 goes out as the "data" extra.
        RxView.clicks((View) layout_qf.getParent().getParent().getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), RedPointTabActivity.class);
                intent.putExtra("data", 0);
                startActivityCheckFastClick(intent);
            }
        });

        // Same as above for the second row, opening tab index 1.
        RxView.clicks((View) layout_yykf.getParent().getParent().getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), RedPointTabActivity.class);
                intent.putExtra("data", 1);
                startActivityCheckFastClick(intent);
            }
        });

        // Third row opens tab index 2.
        RxView.clicks((View) layout_fxbb.getParent().getParent().getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), RedPointTabActivity.class);
                intent.putExtra("data", 2);
                startActivityCheckFastClick(intent);
            }
        });
        // Fourth row opens tab index 3.
        RxView.clicks((View) layout_fygl.getParent().getParent().getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), RedPointTabActivity.class);
                intent.putExtra("data", 3);
                startActivityCheckFastClick(intent);
            }
        });

    }

    /**
     * This screen shows no list progress, so both progress hooks do nothing.
     */
    @Override
    public void showListProgress(String text) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Refreshes on every resume so counts changed elsewhere appear on return; unlike the drag
     * path, it passes true for both flags.
     */
    @Override
    public void onResume() {
        super.onResume();
        refRedPoint(true,true);
    }
}
