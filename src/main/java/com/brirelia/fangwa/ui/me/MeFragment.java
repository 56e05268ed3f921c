/*
 * Builds the account page: a header with the user's name, role, avatar, balance, VIP state and
 * verification badge, and a menu of entries that open other activities. initData creates the
 * presenter, and initView binds every view, hides the role-dependent entries, sets up the
 * red-point badges and wires all click handlers. Each onResume then runs changeState,
 * refLoginDatas(0) and initViewitems, in that order, so the header, status badge and menu match
 * the current login and role. When logged in, refLoginDatas asks the presenter for fresh data, and
 * showDetail stores the returned UserBean, redraws through changevie and routes on the request
 * type. Login and logout are passed to the host through the CallBack interface.
 */
package com.brirelia.fangwa.ui.me;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.Historry.MyhistActivity;
import com.brirelia.fangwa.ui.att.AtHSManageActivity;
import com.brirelia.fangwa.ui.calc.CalcActivity;
import com.brirelia.fangwa.ui.commom.baseview.BaseEventBusFragment;
import com.brirelia.fangwa.ui.commom.baseview.IEvenCallBack;
import com.brirelia.fangwa.ui.contrac.ContractActivity;
import com.brirelia.fangwa.ui.fbkf.FbXQActivity;
import com.brirelia.fangwa.ui.fenxiao.FenXiaoManageActivity;
import com.brirelia.fangwa.ui.fxzj.fxbb.FxBBActivity;
import com.brirelia.fangwa.ui.hsmanage.HSManageActivity;
import com.brirelia.fangwa.ui.localhsmanage.LocalHourceManageActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.login_regist.RegistActivity;
import com.brirelia.fangwa.ui.lookhistory.HistotyManageActivity;
import com.brirelia.fangwa.ui.me.mydetail.MyDetailActivity;
import com.brirelia.fangwa.ui.me.setting.SettingActivity;
import com.brirelia.fangwa.ui.qiangfan.QFHSManageActivity;
import com.brirelia.fangwa.ui.reviewed.ReviewedActivity;
import com.brirelia.fangwa.ui.scan.ScanActivity;
import com.brirelia.fangwa.ui.web.WebActivity;
import com.brirelia.fangwa.ui.ye.MyYeActivity;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.utils.PemmisionUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the IMeView of the MePresent presenter. It also gets red-point statistics through the
 * event callback that BaseEventBusFragment exposes via onMessageEventCallBak.
 */
public class MeFragment extends BaseEventBusFragment implements MeContract.IMeView {

    private TextView t_gz;
    private LinearLayout l_my;
    private LinearLayout l_my2;
    private LinearLayout item_ye ;
    private LinearLayout item_gz ;

    CircleImageView profile_image;

    private LinearLayout item_cz ;
    private LinearLayout item_lxr ;
    private LinearLayout item_vip ;
    private LinearLayout item_kfjl ;
    private LinearLayout item_fygl2;
    private LinearLayout item_fygl ;
    private LinearLayout item_fygl3 ;
    private LinearLayout item_fbkf ;
    private LinearLayout item_lsjl ;
    private LinearLayout item_qfjl ;
    private LinearLayout item_fdjsq ;
    private LinearLayout item_set;
    private TextView t_myname;
    private TextView t_role;
    private TextView t_ye;


    ImageView img_msg;
    private LinearLayout item_zygwgl ;
    private LinearLayout item_khgl ;
    private LinearLayout item_hdgl ;
    private LinearLayout item_fxgl ;
    private LinearLayout item_xkgl ;
    private LinearLayout item_qxgl ;
    private LinearLayout item_fxbb ;
    private TextView t_log;
    private TextView t_reg;
    /**
     * Created in initData. refLoginDatas uses it only while a user is logged in, and showDetail is
     * the view callback that acts on the data it requests.
     */
    private MePresent mainPresent;
    private LinearLayout nologin;
    private TextView t_state;
    ImageView img_state;
    ImageView img_scan;
    /**
     * Request code for ScanActivity. onActivityResult compares against this same field, so
     * changing it here keeps launch and result handling in step.
     */
    int REQUEST_CODE = 189;
    private TextView t_vipc;

    ImageView img_viphead;
    /**
     * Badge on the message icon. It shows the total from getTotalMSG, while the five per-item
     * badges in initView are held only in locals captured by the callbacks.
     */
    Badge qBadgeView;


    /**
     * Standard fragment factory. The bundle is attached with setArguments, so it survives the
     * fragment being recreated by the system.
     */
    public static MeFragment newInstance(Bundle args) {
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the one-argument factory, with no arguments bundle.
     */
    public static MeFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Only builds the presenter here. View lookups happen in initView, and no data is requested
     * until refLoginDatas runs.
     */
    @Override
    public void initData() {
        mainPresent = new MePresent(this);
    }

    /**
     * Runs on every return to the page, for example after login, settings or profile editing. The
     * three steps refresh the verification badge, the header and the menu visibility without
     * rebuilding views.
     */
    @Override
    public void onResume() {
        super.onResume();
        changeState();
        refLoginDatas(0);
        initViewitems();
    }

    /**
     * Sets menu visibility from login state and role name. Only the three role strings "个人", "中介"
     * and "开发商" change anything while logged in. For any other role name, the visibilities left by
     * initView or an earlier call stay as they were. Each branch also sets only some entries, so
     * entries it skips (for example item_vip and item_qfjl in the "个人" branch) keep their previous
     * visibility. This method dereferences many view fields, so it must only run after initView
     * has assigned them.
     */
    private void initViewitems() {
        if ( UserCenter.getOurInstance().hasLogin()){
            // "个人" role: item_fygl is shown, item_fygl2 and item_fygl3 are hidden, and the status
            // label, status icon and scan button are all hidden.
            if(UserCenter.getOurInstance().getRoleName().equals("个人")){
                item_cz.setVisibility(View.VISIBLE);
                item_lxr.setVisibility(View.VISIBLE);
                item_fygl.setVisibility(View.VISIBLE);
                item_fygl2.setVisibility(View.GONE);
                item_fygl3.setVisibility(View.GONE);
                item_fbkf.setVisibility(View.VISIBLE);
                item_lsjl.setVisibility(View.VISIBLE);
                item_kfjl.setVisibility(View.VISIBLE);

                item_fxgl.setVisibility(View.GONE);
                item_xkgl.setVisibility(View.GONE);
                item_qxgl.setVisibility(View.GONE);
                t_state.setVisibility(View.GONE);
                item_fxbb.setVisibility(View.GONE);
                img_state.setVisibility(View.GONE);
                img_scan.setVisibility(View.GONE);


            }else if(UserCenter.getOurInstance().getRoleName().equals("中介")) {
                // "中介" role: shows the VIP entry, item_fygl together with item_fygl3, the
                // item_qfjl and item_fxbb entries and the verification status. img_scan is not
                // touched in this branch.
                item_cz.setVisibility(View.VISIBLE);
                item_vip.setVisibility(View.VISIBLE);
                item_khgl.setVisibility(View.GONE);
                item_fygl.setVisibility(View.VISIBLE);
                item_fygl2.setVisibility(View.GONE);
                item_fygl3.setVisibility(View.VISIBLE);
                item_fbkf.setVisibility(View.GONE);
                item_kfjl.setVisibility(View.VISIBLE);
                item_lsjl.setVisibility(View.VISIBLE);
                item_qfjl.setVisibility(View.VISIBLE);

                item_fxgl.setVisibility(View.GONE);
                item_xkgl.setVisibility(View.GONE);
                item_qxgl.setVisibility(View.GONE);
                item_fxbb.setVisibility(View.VISIBLE);
                t_state.setVisibility(View.VISIBLE);
                img_state.setVisibility(View.VISIBLE);

            }else if(UserCenter.getOurInstance().getRoleName().equals("开发商")){
                // "开发商" role: uses item_fygl2 in place of item_fygl, shows item_fxgl and the
                // verification status, and is the only branch that makes the scan button visible.
                item_cz.setVisibility(View.VISIBLE);

                item_fxbb.setVisibility(View.GONE);
                item_vip.setVisibility(View.GONE);
                item_zygwgl.setVisibility(View.GONE);
                item_khgl.setVisibility(View.GONE);
                item_hdgl.setVisibility(View.GONE);

                item_fygl.setVisibility(View.GONE);
                item_fygl2.setVisibility(View.VISIBLE);
                item_fygl3.setVisibility(View.GONE);
                item_fxgl.setVisibility(View.VISIBLE);
                item_xkgl.setVisibility(View.GONE);
                item_qxgl.setVisibility(View.GONE);

                t_state.setVisibility(View.VISIBLE);
                img_state.setVisibility(View.VISIBLE);
                img_scan.setVisibility(View.VISIBLE);
            }
        }else {
            // Logged out: hides the scan button and every role-specific entry listed here. t_state
            // and img_state are not set here; changeState decides them from the role name alone.
            img_scan.setVisibility(View.GONE);
            item_cz.setVisibility(View.GONE);
            item_vip.setVisibility(View.GONE);
            item_fygl.setVisibility(View.GONE);
            item_fygl2.setVisibility(View.GONE);
            item_fygl3.setVisibility(View.GONE);
            item_fbkf.setVisibility(View.GONE);
            item_lsjl.setVisibility(View.GONE);
            item_qfjl.setVisibility(View.GONE);
            item_vip.setVisibility(View.GONE);
            item_lxr.setVisibility(View.GONE);
            item_zygwgl.setVisibility(View.GONE);
            item_khgl.setVisibility(View.GONE);
            item_hdgl.setVisibility(View.GONE);
            item_kfjl.setVisibility(View.GONE);
            item_fxbb.setVisibility(View.GONE);
            item_fxgl.setVisibility(View.GONE);


        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Binds views and registers every listener once per view creation. The badges and the event
     * callback are set up first, then views are found and their default visibility set, then the
     * click handlers are attached. Most handlers go through startActivityCheckFastClick. Some use
     * startActivityForResult directly, because onActivityResult needs their request codes.
     */
    @Override
    public void initView(View v) {
        img_msg = v.findViewById(R.id.img_msg);
        // Badge for the message icon. Only a successful drag-away does anything. It removes all
        // badge names that RedPointUtil knows, not just one category.
        qBadgeView = new QBadgeView(getActivity()).bindTarget(img_msg).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                // STATE_START, STATE_DRAGGING, STATE_DRAGGING_OUT_OF_RANGE and STATE_CANCELED are
                // left empty on purpose, so a drag that is cancelled or still in progress never
                // changes the stored red points.
                switch (dragState) {
                    case STATE_START:// 开始拖拽
                        break;
                    case STATE_DRAGGING:// 拖拽中
                        break;
                    case STATE_DRAGGING_OUT_OF_RANGE:// 拖拽出范围
                        break;
                    case STATE_CANCELED:// 拖拽取消
                        break;
                    case STATE_SUCCEED:// 拖拽消失
                        ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameListAll();
                        // Removal is asynchronous through RedPointUtil. Both outcomes refresh the
                        // badges with refRedPoint, and only the second argument differs: true on
                        // success, false on failure.
                        RedPointUtil.getInstance().badgesRemove(getThisFragment(), list, new RedPointUtil.BadgesRemoVeCallBack() {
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

        // Per-item badge drawn at the right edge and vertically centred on the t_qfjl text. A
        // drag-away removes only the badge names of TOTAL_MODE_QF.
        Badge qBadgeViewItem1 = new QBadgeView(getActivity()).bindTarget(v.findViewById(R.id.t_qfjl)).setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                switch (dragState) {
                    case STATE_START:// 开始拖拽
                        break;
                    case STATE_DRAGGING:// 拖拽中
                        break;
                    case STATE_DRAGGING_OUT_OF_RANGE:// 拖拽出范围
                        break;
                    case STATE_CANCELED:// 拖拽取消
                        break;
                    case STATE_SUCCEED:// 拖拽消失
                        ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameList(RedPointUtil.TOTAL_MODE_QF);
                        RedPointUtil.getInstance().badgesRemove(getThisFragment(), list, new RedPointUtil.BadgesRemoVeCallBack() {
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
        // Same pattern for the t_yykf text, limited to the TOTAL_MODE_KF badge names.
        Badge qBadgeViewItem2 = new QBadgeView(getActivity()).bindTarget(v.findViewById(R.id.t_yykf)).setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                switch (dragState) {
                    case STATE_START:// 开始拖拽
                        break;
                    case STATE_DRAGGING:// 拖拽中
                        break;
                    case STATE_DRAGGING_OUT_OF_RANGE:// 拖拽出范围
                        break;
                    case STATE_CANCELED:// 拖拽取消
                        break;
                    case STATE_SUCCEED:// 拖拽消失
                        ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameList(RedPointUtil.TOTAL_MODE_KF);
                        RedPointUtil.getInstance().badgesRemove(getThisFragment(), list, new RedPointUtil.BadgesRemoVeCallBack() {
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
        // Same pattern for the t_fxbb text, limited to TOTAL_MODE_FX.
        Badge qBadgeViewItem3 = new QBadgeView(getActivity()).bindTarget(v.findViewById(R.id.t_fxbb)).setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                switch (dragState) {
                    case STATE_START:// 开始拖拽
                        break;
                    case STATE_DRAGGING:// 拖拽中
                        break;
                    case STATE_DRAGGING_OUT_OF_RANGE:// 拖拽出范围
                        break;
                    case STATE_CANCELED:// 拖拽取消
                        break;
                    case STATE_SUCCEED:// 拖拽消失
                        ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameList(RedPointUtil.TOTAL_MODE_FX);
                        RedPointUtil.getInstance().badgesRemove(getThisFragment(), list, new RedPointUtil.BadgesRemoVeCallBack() {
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
        // Same pattern for the t_fygl text, limited to TOTAL_MODE_HSMANAGE.
        Badge qBadgeViewItem4 = new QBadgeView(getActivity()).bindTarget(v.findViewById(R.id.t_fygl)).setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                switch (dragState) {
                    case STATE_START:// 开始拖拽
                        break;
                    case STATE_DRAGGING:// 拖拽中
                        break;
                    case STATE_DRAGGING_OUT_OF_RANGE:// 拖拽出范围
                        break;
                    case STATE_CANCELED:// 拖拽取消
                        break;
                    case STATE_SUCCEED:// 拖拽消失
                        ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameList(RedPointUtil.TOTAL_MODE_HSMANAGE);
                        RedPointUtil.getInstance().badgesRemove(getThisFragment(), list, new RedPointUtil.BadgesRemoVeCallBack() {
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
        // Same pattern for the t_fxgl text. Like the t_fxbb badge it uses TOTAL_MODE_FX, so both
        // show the same count and both remove the same names.
        Badge qBadgeViewItem5 = new QBadgeView(getActivity()).bindTarget(v.findViewById(R.id.t_fxgl)).setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                switch (dragState) {
                    case STATE_START:// 开始拖拽
                        break;
                    case STATE_DRAGGING:// 拖拽中
                        break;
                    case STATE_DRAGGING_OUT_OF_RANGE:// 拖拽出范围
                        break;
                    case STATE_CANCELED:// 拖拽取消
                        break;
                    case STATE_SUCCEED:// 拖拽消失
                        ArrayList<String> list = RedPointUtil.getInstance().getBadgeNameList(RedPointUtil.TOTAL_MODE_FX);
                        RedPointUtil.getInstance().badgesRemove(getThisFragment(), list, new RedPointUtil.BadgesRemoVeCallBack() {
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
        // Registers the handler that gets each RedPointStaticsBean event. Every badge count is
        // worked out from that one bean, so all badges refresh together. The totals come from
        // getTotalMSG for the icon and getTotal2 with a mode for each item.
        onMessageEventCallBak(new IEvenCallBack() {
            @Override
            public void MessageEventCallBack(RedPointStaticsBean redPointStaticsBean) {
                qBadgeView.setBadgeNumber(RedPointUtil.getInstance().getTotalMSG(redPointStaticsBean));
                qBadgeViewItem1.setBadgeNumber(RedPointUtil.getInstance().getTotal2(redPointStaticsBean, RedPointUtil.TOTAL_MODE_QF));
                qBadgeViewItem2.setBadgeNumber(RedPointUtil.getInstance().getTotal2(redPointStaticsBean, RedPointUtil.TOTAL_MODE_KF));
                qBadgeViewItem3.setBadgeNumber(RedPointUtil.getInstance().getTotal2(redPointStaticsBean, RedPointUtil.TOTAL_MODE_FX));
                qBadgeViewItem4.setBadgeNumber(RedPointUtil.getInstance().getTotal2(redPointStaticsBean, RedPointUtil.TOTAL_MODE_HSMANAGE));
                // This badge and the one for t_fxbb both use TOTAL_MODE_FX, so they always show
                // the same number.
                qBadgeViewItem5.setBadgeNumber(RedPointUtil.getInstance().getTotal2(redPointStaticsBean, RedPointUtil.TOTAL_MODE_FX));


            }
        });
        // Asks for a first red-point refresh right after the event handler is in place, so the
        // badges do not stay empty until the next event.
        refRedPoint(false, true);
        // The message icon opens the red-point target only when logged in. Otherwise it opens the
        // login screen with "data" set to false, the same extra the other login redirects in this
        // file pass.
        RxView.clicks(img_msg).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (UserCenter.getOurInstance().hasLogin()) {
                    RedPointUtil.getInstance().intentToMain(getThisFragment());
                } else {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                }
            }
        });

        RelativeLayout layout =  v.findViewById(R.id.root);
        RelativeLayout layout1 =  v.findViewById(R.id.root2);

        // Assigned to the field declared at the bottom of the class. It opens WebActivity with
        // NetUtil.XUKE as "data" and a fixed title, whatever the login state.
        t_xk =  v.findViewById(R.id.t_xk);
        RxView.clicks(t_xk).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("data", NetUtil.XUKE);
                intent.putExtra("title", "服务协议");
                startActivityCheckFastClick(intent);
            }
        });
        t_vipc = v.findViewById(R.id.t_vipc);
        img_viphead  = v.findViewById(R.id.img_viphead);

        item_vip = v.findViewById(R.id.item_vip);
        item_zygwgl  = v.findViewById(R.id.item_zygwgl);
        item_khgl   = v.findViewById(R.id.item_khgl);
        item_hdgl  = v.findViewById(R.id.item_hdgl);
        item_kfjl  = v.findViewById(R.id.item_kfjl);
        nologin  = v.findViewById(R.id.nologin);


        // Hidden by default so the page starts neutral. initViewitems, run on resume, shows the
        // ones the current role allows.
        item_vip.setVisibility(View.GONE);
        item_zygwgl.setVisibility(View.GONE);
        item_khgl.setVisibility(View.GONE);
        item_hdgl.setVisibility(View.GONE);
        item_kfjl.setVisibility(View.GONE);

        t_state   = v.findViewById(R.id.t_state);
        img_state   = v.findViewById(R.id.img_state);

        img_scan   = v.findViewById(R.id.img_scan);
        // The scan button and the verification label and icon start hidden. initViewitems and
        // changeState show them only for roles other than "个人".
        img_scan.setVisibility(View.GONE);

        t_state .setVisibility(View.GONE);
        img_state.setVisibility(View.GONE);
        item_fxgl =  v.findViewById(R.id.item_fxgl);
        item_xkgl =  v.findViewById(R.id.item_xkgl);
        item_qxgl =  v.findViewById(R.id.item_qxgl);
        item_fxbb   = v.findViewById(R.id.item_fxbb);
        item_fxgl.setVisibility(View.GONE);
        item_fxbb.setVisibility(View.GONE);
        item_xkgl.setVisibility(View.GONE);
        item_qxgl.setVisibility(View.GONE);

        t_log =  v.findViewById(R.id.t_log);
        t_reg =  v.findViewById(R.id.t_reg);
        t_ye =  v.findViewById(R.id.t_ye);
        t_gz =  v.findViewById(R.id.t_gz);
        t_role = v.findViewById(R.id.t_role);


        l_my  =   v.findViewById(R.id.l_my);
        l_my2 =   v.findViewById(R.id.l_my2);
        item_ye  =   v.findViewById(R.id.item_ye);
        item_gz  =   v.findViewById(R.id.item_gz);
        profile_image  =   v.findViewById(R.id.profile_image);

        item_cz    =   v.findViewById(R.id.item_cz);
        item_lxr   =   v.findViewById(R.id.item_lxr);
        item_vip   =   v.findViewById(R.id.item_vip);
        item_fygl  =   v.findViewById(R.id.item_fygl);
        item_fygl2  =   v.findViewById(R.id.item_fygl2);
        item_fygl3  =   v.findViewById(R.id.item_fygl3);
        item_fbkf  =   v.findViewById(R.id.item_fbkf);
        item_lsjl    =   v.findViewById(R.id.item_lsjl);
        item_qfjl  =   v.findViewById(R.id.item_qfjl);
        item_fdjsq =   v.findViewById(R.id.item_fdjsq);
        item_set =   v.findViewById(R.id.item_set);

        // item_vip is looked up again just above and hidden a second time, which gives the same
        // result as the earlier lookup.
        item_cz  .setVisibility(View.GONE);
        item_lxr .setVisibility(View.GONE);
        item_vip .setVisibility(View.GONE);
        item_fygl.setVisibility(View.GONE);
        item_fygl2.setVisibility(View.GONE);
        item_fygl3.setVisibility(View.GONE);
        item_fbkf.setVisibility(View.GONE);
        item_lsjl  .setVisibility(View.GONE);
        item_qfjl.setVisibility(View.GONE);
        // Top-bar setup from the base class, called after most views are bound and before t_myname
        // is looked up.
        initTopBar("我的");

        t_myname =  v.findViewById(R.id.t_myname);

        // The balance entry does not open a screen directly. It refreshes with type 4, and
        // showDetail opens MyYeActivity with "add" false only if the refresh returns a user.
        RxView.clicks(item_ye).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                refLoginDatas(4);
            }
        });

        RxView.clicks(item_vip).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(item_fxbb).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                Intent intent = new Intent(getActivity(), FxBBActivity.class);
                startActivityCheckFastClick(intent);
            }
        });
        // The camera permission is checked first. Only on grant is ScanActivity started for a
        // result. A denied permission does nothing and shows no message.
        RxView.clicks(img_scan).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                PemmisionUtil.getInstance().checkPm(getActivity(), new PemmisionUtil.CallBack() {
                    @Override
                    public void ok() {
                        Intent intent = new Intent(getActivity(), ScanActivity.class);
                        // Uses REQUEST_CODE so that onActivityResult hands the returned extras to
                        // MyApp.showScan.
                        startActivityForResult(intent,REQUEST_CODE);
                    }

                    @Override
                    public void faied() {

                    }
                }, Manifest.permission.CAMERA);

            }
        });

        RxView.clicks(item_kfjl ).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                Intent intent = new Intent(getActivity(), HistotyManageActivity.class);
                startActivityCheckFastClick(intent);
            }
        });

        RxView.clicks(item_fxgl).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), FenXiaoManageActivity.class);
                startActivityCheckFastClick(intent);
            }
        });
        // This entry and item_xkgl below show only a toast with a fixed text and open no screen.
        RxView.clicks(item_qxgl).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ToastUtil.showToast(getActivity(), "权限管理");
            }
        });
        RxView.clicks(item_xkgl).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ToastUtil.showToast(getActivity(), "销控管理");
            }
        });

        // Login is started for result with code 666, so a return from it calls
        // callBack.logintSucess in onActivityResult whatever resultCode it ends with.
        RxView.clicks(t_log).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                intent.putExtra("data", false);
                startActivityForResult(intent,666);
            }
        });
        // The status label and the icon below both refresh with type 2. showDetail then opens
        // ReviewedActivity for roles other than "个人".
        RxView.clicks(t_state).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                refLoginDatas(2);
            }
        });
        RxView.clicks(img_state).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                refLoginDatas(2);
            }
        });
        RxView.clicks(t_reg).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), RegistActivity.class);
                intent.putExtra("data", false);
                startActivityCheckFastClick(intent);
            }
        });

        // Opens AtHSManageActivity only when logged in. Otherwise it goes to the login screen
        // without a request code, so no login callback fires for this path.
        RxView.clicks(item_gz).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if ( UserCenter.getOurInstance().hasLogin()){
                    Intent intent = new Intent(getActivity(), AtHSManageActivity.class);
                    startActivityCheckFastClick(intent);
                }else {
                    Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                    intent.putExtra("data", false);
                    startActivityCheckFastClick(intent);
                }
            }
        });
        // MyApp.auSend receives the two dialog texts and two button labels. onSucce opens the
        // balance screen with "add" true, and onSucceGetDate redraws the header through changevie.
        RxView.clicks(item_cz).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MyApp.getIns().auSend(getThisFragment(), "您的账户未通过审核", "建议您先上传真实有效的身份资料后再充值", "去上传", "继续充值", new MyApp.SendCallBack() {
                    @Override
                    public void onSucce() {
                        Intent intent = new Intent(getActivity(), MyYeActivity.class);
                        intent.putExtra("add", true);
                        startActivityCheckFastClick(intent);
                    }

                    @Override
                    public void onSucceGetDate() {
                        changevie();
                    }
                });

            }
        });

        RxView.clicks(item_lxr).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), ContractActivity.class);
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(item_fygl).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), HSManageActivity.class);
                startActivityCheckFastClick(intent);
            }
        });

        // Opens the same HSManageActivity as item_fygl. Which of the two entries is visible
        // depends on the role in initViewitems.
        RxView.clicks(item_fygl2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), HSManageActivity.class);
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(item_fygl3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), LocalHourceManageActivity.class);
                startActivityCheckFastClick(intent);
            }
        });

        RxView.clicks(item_fbkf).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), FbXQActivity.class);
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(item_lsjl  ).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), MyhistActivity.class);
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(item_qfjl).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                Intent intent = new Intent(getActivity(), QFHSManageActivity.class);
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(item_fdjsq).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                Intent intent = new Intent(getActivity(), CalcActivity.class);
                startActivityCheckFastClick(intent);
            }
        });
        // Started with request code 0. onActivityResult has no branch for 0, so only the
        // superclass handles its result, and onResume refreshes the page afterwards.
        RxView.clicks(item_set).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 0);
            }
        });

        // Tapping the name or the avatar refreshes with type 1. showDetail then opens
        // MyDetailActivity, or the login screen when no one is logged in.
        RxView.clicks(t_myname).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                refLoginDatas(1);
            }
        });
        RxView.clicks(profile_image).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                refLoginDatas(1);
            }
        });
    }

    /**
     * Routes results by request code alone, not resultCode. 189 (REQUEST_CODE) passes the scan
     * extras on, 666 reports a login to the host, and any other code is left to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果（在界面上显示）
            if (data != null) {
                // A null intent or a null extras bundle is dropped silently, so showScan is only
                // ever called with a non-null bundle.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                MyApp.getIns().showScan(getThisFragment(), bundle, REQUEST_CODE, null);
            }
        } else if (requestCode == 666) {

            // The login result is forwarded only if a host has registered a CallBack. Otherwise it
            // is ignored.
            if (callBack != null)
                callBack.logintSucess();
        }
    }

    /**
     * Set by the host through setCallBack. It may stay null, and both uses check for that before
     * calling.
     */
    CallBack callBack;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Hooks for the host: logintSucess fires on a return from the login screen started with code
     * 666, and logout fires when the presenter calls logout on this view.
     */
    public interface CallBack {
        void logintSucess();

        void logout();
    }

    /**
     * Draws the verification label and icon. They are hidden for the "个人" role and shown for every
     * other role name, including while logged out. Each status string picks a label text and a
     * background drawable. Only "已通过" uses the authentication icon; every other case uses
     * authentication1.
     */
    public void changeState() {
        if (!UserCenter.getOurInstance().getRoleName().equals("个人")) {
            t_state.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.VISIBLE);
            // Logged out shows the same "未认证" look as an unverified account, without reading any
            // UserBean.
            if (!UserCenter.getOurInstance().hasLogin()) {
                t_state.setText("未认证");
                t_state.setBackgroundResource(R.drawable.state2);
                img_state.setImageResource(R.drawable.authentication1);
            } else {
                // Reads the stored UserBean. The auths string from its data decides the label,
                // text and drawables together.
                UserBean userBean = UserCenter.getOurInstance().getUserBean(getActivity());
                if (userBean != null) {
                    String sta = userBean.getData().getAuths();
                    if (sta.equals("未认证")) {
                        t_state.setText("未认证");
                        t_state.setBackgroundResource(R.drawable.state2);

                        img_state.setImageResource(R.drawable.authentication1);
                    } else if (sta.equals("审核中")) {
                        t_state.setText("审核中");

                        t_state.setBackgroundResource(R.drawable.state1);

                        img_state.setImageResource(R.drawable.authentication1);
                    } else if (sta.equals("已通过")) {
                        t_state.setText("已通过");

                        img_state.setImageResource(R.drawable.authentication);

                        t_state.setBackgroundResource(R.drawable.state4);
                    } else if (sta.equals("未通过")) {
                        t_state.setText("未通过");

                        t_state.setBackgroundResource(R.drawable.state3);

                        img_state.setImageResource(R.drawable.authentication1);
                    } else {

                        t_state.setText("未认证");

                        t_state.setBackgroundResource(R.drawable.state2);

                        img_state.setImageResource(R.drawable.authentication1);
                    }
                } else {
                    t_state.setText("未认证");

                    t_state.setBackgroundResource(R.drawable.state2);

                    img_state.setImageResource(R.drawable.authentication1);
                }

            }
        } else {
            // "个人" role: both views are hidden, and the auths value is never read.
            t_state.setVisibility(View.GONE);
            img_state.setVisibility(View.GONE);
        }

    }

    /**
     * Redraws the whole header from UserCenter, then refreshes the verification badge. It reads
     * only stored state and makes no request, so it is the logged-out path of refLoginDatas and
     * runs after showDetail has saved a fresh bean.
     */
    public void changevie() {
        // The VIP text is "未开通" when isVIp is false. Otherwise it is "已开通：" plus getVIpDate plus
        // "到期", so a date value D gives "已开通：D到期". The VIP head icon follows the same flag.
        t_vipc.setText(!UserCenter.getOurInstance().isVIp() ? "未开通" : ("已开通：" + UserCenter.getOurInstance().getVIpDate() + "到期"));
        img_viphead.setVisibility(!UserCenter.getOurInstance().isVIp() ? View.GONE :  View.VISIBLE);
        t_myname.setText(UserCenter.getOurInstance().getLoginName());
        t_role.setText(UserCenter.getOurInstance().getRoleName());
        // The balance gets a yuan sign in front: a getye value of 12.5 is shown as ¥12.5.
        t_ye.setText( "¥"+ UserCenter.getOurInstance().getye());
        t_gz.setText( UserCenter.getOurInstance().getgz());
        String head =UserCenter.getOurInstance().getHead()
                ;
        // The stored head value goes through NetUtil.getThumbnailPicture before loading, so the
        // avatar loads the thumbnail form.
        ImageLoadUtils.getInstance().loadHeadImage(getContext(), profile_image, NetUtil.getThumbnailPicture(head));
        changeState();
    }

    /**
     * View callback carrying the user data and the request type. A non-null bean is always saved
     * and the header redrawn, whatever the type. Then the type picks the follow-up: 1 opens
     * profile details, 2 opens review for roles other than "个人", 4 opens the balance screen, and 5
     * opens FxBBActivity. Type 0 and any other value do only the refresh. For types 1, 2, 4 and 5
     * a null bean shows the same retry toast and navigates nowhere.
     */
    @Override
    public void showDetail(UserBean userBean, int type) {
        if (userBean != null) {

            // Saved before changevie, because changevie and changeState read everything from
            // UserCenter, not from the bean passed in.
            UserCenter.getOurInstance().saveUserBean(getThisFragment(), userBean);
            changevie();
            // MyApp.changeEdtal receives this fragment and a callback. When its onsucc runs, the
            // page refreshes again with type 0, which causes no navigation in this method.
            MyApp.getIns().changeEdtal(this, new MyApp.CallBacl() {
                @Override
                public void onsucc() {

                    refLoginDatas(0);
                }
            });
        }
        if (type == 1) {
            if (userBean == null) {
                ToastUtil.showToast(getActivity(), "获取信息失败，请重试");
                return;
            }

            // In type 1, both the logged-in and logged-out paths are decided by hasLogin at the
            // moment the reply arrives. Only the profile screen is started for result, with code
            // 0.
            if (UserCenter.getOurInstance().hasLogin()) {
                Intent intent = new Intent(getActivity(), MyDetailActivity.class);
                startActivityForResult(intent, 0);
            } else if (!UserCenter.getOurInstance().hasLogin()) {
                Intent intent = new Intent(getActivity(), LoginAndRegistActivity.class);
                intent.putExtra("data", false);
                startActivityCheckFastClick(intent);
            }
        } else if (type == 2) {
            if (userBean == null) {
                ToastUtil.showToast(getActivity(), "获取信息失败，请重试");
                return;
            }
            // Type 2 does nothing for the "个人" role, even with a valid bean.
            if (!UserCenter.getOurInstance().getRoleName().equals("个人")) {

                Intent intent = new Intent(getActivity(), ReviewedActivity.class);
                intent.putExtra("data", false);
                // The "me" extra is the negation of UserCenter.isNoUp. "data" is always false on
                // this path.
                intent.putExtra("me", !UserCenter.getOurInstance().isNoUp());
                startActivityCheckFastClick(intent);
            }
        } else if (type == 4) {
            if (userBean == null) {
                ToastUtil.showToast(getActivity(), "获取信息失败，请重试");
                return;
            }

            Intent intent = new Intent(getActivity(), MyYeActivity.class);
            intent.putExtra("add", false);
            startActivityCheckFastClick(intent);
        } else if (type == 5) {
            if (userBean == null) {
                ToastUtil.showToast(getActivity(), "获取信息失败，请重试");
                return;
            }

            Intent intent = new Intent(getActivity(), FxBBActivity.class);
            startActivityCheckFastClick(intent);
        }
    }

    /**
     * Presenter-driven logout. It is only forwarded to the host. Clearing views happens on the
     * next onResume, when changeState, refLoginDatas and initViewitems run.
     */
    @Override
    public void logout() {

        if (callBack != null)
            callBack.logout();
    }

    /**
     * The list progress callbacks from the view contract show nothing on this page.
     */
    @Override
    public void showListProgress(String message) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Shared refresh entry. The type code says what should follow once data arrives: 0 is a plain
     * refresh, 1 is profile, 2 is review, 4 is balance, and showDetail also handles 5. Name, role
     * and avatar are drawn at once from stored state. After that, a logged-in user triggers a
     * presenter request, and a logged-out user gets only a local redraw through changevie.
     */
    public void refLoginDatas(int type) {
        // nologin is assigned in initView, so a call before the views exist does nothing at all.
        // This includes the presenter request.
        if (nologin != null) {
            if (UserCenter.getOurInstance().hasLogin()) {
                nologin.setVisibility(View.GONE);
            } else {
                nologin.setVisibility(View.VISIBLE);
            }
            t_myname.setText(UserCenter.getOurInstance().getLoginName());
            t_role.setText(UserCenter.getOurInstance().getRoleName());
            String head =UserCenter.getOurInstance().getHead()
                    ;
            ImageLoadUtils.getInstance().loadHeadImage(getContext(), profile_image, NetUtil.getThumbnailPicture(head));
            // The type is sent only with a request to the presenter. While logged out the type is
            // dropped, so clicks that use types 1, 2 or 4 navigate nowhere.
            if (UserCenter.getOurInstance().hasLogin()) {
                mainPresent.requestData(type);
            }else {
                changevie();
            }
        }
    }

    /**
     * Same as refLoginDatas(0): a refresh with no follow-up navigation.
     */
    public void refLoginDatas() {
        refLoginDatas(0);
    }

    /**
     * Assigned in initView and used only for its click handler, which opens the web page.
     */
    private TextView t_xk;
}
