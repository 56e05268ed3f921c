package com.brirelia.fangwa.redpoint;

import android.content.Context;
import android.content.Intent;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.RedPointBean;
import com.brirelia.fangwa.greendao.gen.RedPointBeanDao;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RedPointResultBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.RemoveCodeBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.fenxiao.FenXiaoManageActivity;
import com.brirelia.fangwa.ui.fxzj.fxbb.FxBBActivity;
import com.brirelia.fangwa.ui.localhsmanage.audit.AuditHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.fpmanage.FpHsActivity;
import com.brirelia.fangwa.ui.localhsmanage.keymanage.KeyManageActivity;
import com.brirelia.fangwa.ui.localhsmanage.modifyhs.ModifyHsActivity;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.MyAuditActivity;
import com.brirelia.fangwa.ui.lookhistory.HistotyManageActivity;
import com.brirelia.fangwa.ui.qiangfan.QFHSManageActivity;
import com.brirelia.fangwa.ui.redpoint.MyRedPointActivity;
import com.brirelia.fangwa.utils.SPTool;
import com.brirelia.fangwa.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The red points (badges) of the logged-in user. The server hands out unread red points
 * (RedPointBean: badges = the badge name, entry = the record it flags); they are kept in the
 * RedPointBeanDao table and in memory, and every change posts a fresh RedPointStaticsBean on
 * EventBus. A red point goes away when its record is read (badgesStageModify), when its badge is
 * dragged away (badgesRemove) or when its message is deleted (removeRedPoint).
 * <p>
 * Badge names, by mode:
 * TOTAL_MODE_HSMANAGE: C1000-C1003 the user's own applications (promotion, modification, key,
 * sealing), C1004-C1007 the same four as reviewer;
 * TOTAL_MODE_QF: C1008 old, C1009 lease, C1010 business, C1011 viewing demands;
 * TOTAL_MODE_FX: C1012-C1014 and C1016-C1024 customers by stage (see getBadageFX), C1015 my
 * customers, C1025 distribution projects;
 * TOTAL_MODE_KF: C1026-C1028 viewing appointments (old, lease, business), C1029-C1031 viewing
 * records (old, lease, business).
 */
public class RedPointUtil {
    public static final int TOTAL_MODE_QF = 0;
    public static final int TOTAL_MODE_KF = 1;
    public static final int TOTAL_MODE_FX = 2;
    public static final int TOTAL_MODE_HSMANAGE = 3;

    private static final String[][] MODE_BADGES = {
            {"C1008", "C1009", "C1010", "C1011"},
            {"C1026", "C1027", "C1028", "C1029", "C1030", "C1031"},
            {"C1012", "C1013", "C1014", "C1015", "C1016", "C1017", "C1018", "C1019", "C1020", "C1021",
                    "C1022", "C1023", "C1024", "C1025"},
            {"C1000", "C1001", "C1002", "C1003", "C1004", "C1005", "C1006", "C1007"},
    };

    /** Customer stage codes "10" to "20" and their badge names. */
    private static final String[][] FX_STAGE_BADGES = {
            {"10", "C1017"}, {"11", "C1023"}, {"12", "C1024"}, {"13", "C1012"}, {"14", "C1018"},
            {"15", "C1019"}, {"16", "C1021"}, {"17", "C1022"}, {"18", "C1014"}, {"19", "C1013"},
            {"20", "C1020"},
    };
    /** The badge of newly reported customers, whatever their stage code. */
    private static final String FX_NEW_CUSTOMER = "C1016";

    /** SharedPreferences key: messageTime of the newest red point received. */
    private static final String SP_TIME = "redPointTime";

    private static RedPointUtil instance;

    /** Unread red points; replaced whole on every change, so readers need no lock. */
    private volatile List<RedPointBean> points = Collections.emptyList();
    private RedPointStaticsBean statics;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static synchronized RedPointUtil getInstance() {
        if (instance == null) {
            instance = new RedPointUtil();
        }
        return instance;
    }

    public abstract static class BadgesStageModifyCallBack {
        /** The red point of the record was cleared on the server and here. */
        public abstract void onSucess();

        /** Runs last in every case: the caller goes on with what it was doing. */
        public void onNext() {
        }
    }

    public interface BadgesRemoVeCallBack {
        void onSucess();

        void onFailde();
    }

    // ---------------------------------------------------------------- loading and posting

    /** After log-in: the red points of this user, fetched whole. */
    public void login() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                dao().deleteAll();
                SPTool.putContent(MyApp.getIns(), SP_TIME, "");
            }
        });
        showData(true, true);
    }

    /** After log-out: nothing is left, and the badges show zero. */
    public void logout() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                dao().deleteAll();
                SPTool.putContent(MyApp.getIns(), SP_TIME, "");
                points = Collections.emptyList();
                post(true);
            }
        });
    }

    /** A push told of something new: fetch the new red points. */
    public void hasNewpushMsg(String catalog, String entry, Context context, String title, String alert, String audio) {
        showData(true, true);
    }

    /**
     * Posts the statistics. With actionFromHttp the red points newer than the last one received
     * are fetched first; with init the stored red points are read again, else the last
     * statistics are posted as they were (after a failed change nothing has moved).
     */
    public void showData(final boolean actionFromHttp, final boolean init) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (actionFromHttp && UserCenter.getOurInstance().hasLogin()) {
                    fetch();
                }
                if (init || statics == null) {
                    points = UserCenter.getOurInstance().hasLogin()
                            ? new ArrayList<>(dao().loadAll()) : Collections.<RedPointBean>emptyList();
                }
                post(init);
            }
        });
    }

    /** Runs on the worker: the blocking request and the merge into the table. */
    private void fetch() {
        String time = SPTool.getContent(MyApp.getIns(), SP_TIME);
        RedPointResultBean result = NetUtil.getInstance().getRedPointList(null, time);
        if (result == null) {
            return;
        }
        String newest = time;
        for (RedPointBean bean : result.getList()) {
            if (bean.getMessageTime() != null && (newest == null || bean.getMessageTime().compareTo(newest) > 0)) {
                newest = bean.getMessageTime();
            }
            if ("1".equals(bean.getStage())) {
                if (bean.getId() != null) {
                    dao().deleteByKey(bean.getId());
                }
            } else {
                dao().insertOrReplace(bean);
            }
        }
        SPTool.putContent(MyApp.getIns(), SP_TIME, newest == null ? "" : newest);
    }

    private void post(boolean recount) {
        if (recount || statics == null) {
            RedPointStaticsBean bean = new RedPointStaticsBean();
            for (String badge : getBadgeNameListAll()) {
                int count = 0;
                HashSet<String> entries = new HashSet<>();
                for (RedPointBean p : points) {
                    if (badge.equals(p.getBadges())) {
                        count++;
                        entries.add(p.getEntry());
                    }
                }
                bean.put(badge, count, entries.size());
            }
            statics = bean;
        }
        EventBus.getDefault().post(statics);
    }

    private RedPointBeanDao dao() {
        return MyApp.getIns().getDaoSession().getRedPointBeanDao();
    }

    /** Drops the red points matching the badges (and the entry, when one is given). */
    private void removeLocal(final List<String> badges, final String entry) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<RedPointBean> left = new ArrayList<>();
                for (RedPointBean p : points) {
                    if (badges.contains(p.getBadges()) && (entry == null || entry.equals(p.getEntry()))) {
                        if (p.getId() != null) {
                            dao().deleteByKey(p.getId());
                        }
                    } else {
                        left.add(p);
                    }
                }
                points = left;
            }
        });
    }

    // ---------------------------------------------------------------- queries

    /** Whether the record entry has an unread red point under this badge name. */
    public boolean hasRedPoint(String badges, String entry) {
        if (StringUtil.isStringEmpty(badges) || entry == null) {
            return false;
        }
        for (RedPointBean p : points) {
            if (badges.equals(p.getBadges()) && entry.equals(p.getEntry())) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<String> getBadgeNameList(int mode) {
        return new ArrayList<>(Arrays.asList(MODE_BADGES[mode]));
    }

    public ArrayList<String> getBadgeNameListAll() {
        ArrayList<String> all = new ArrayList<>();
        for (String[] badges : MODE_BADGES) {
            all.addAll(Arrays.asList(badges));
        }
        return all;
    }

    /** Unread red points (messages) of a mode. */
    public int getTotal(RedPointStaticsBean bean, int mode) {
        int total = 0;
        for (String badge : MODE_BADGES[mode]) {
            total += bean.getCount(badge);
        }
        return total;
    }

    /** Records flagged in a mode. */
    public int getTotal2(RedPointStaticsBean bean, int mode) {
        int total = 0;
        for (String badge : MODE_BADGES[mode]) {
            total += bean.getItemCount(badge);
        }
        return total;
    }

    /** All unread red points: the badge on the message icon. */
    public int getTotalMSG(RedPointStaticsBean bean) {
        int total = 0;
        for (int mode = 0; mode < MODE_BADGES.length; mode++) {
            total += getTotal(bean, mode);
        }
        return total;
    }

    /** Records flagged under one badge name. */
    public int getTotalYYItem2(String badge, RedPointStaticsBean bean) {
        return bean.getItemCount(badge);
    }

    public RedPointStaticsBean getFXGL(RedPointStaticsBean bean) {
        return bean;
    }

    public int getTotalQfOld(RedPointStaticsBean bean) {
        return bean.getItemCount(getBadgesQfOld());
    }

    public int getTotalQfLease(RedPointStaticsBean bean) {
        return bean.getItemCount(getBadgesQfLease());
    }

    public int getTotalQfBus(RedPointStaticsBean bean) {
        return bean.getItemCount(getBadgesQfBus());
    }

    public int getTotalQfTA(RedPointStaticsBean bean) {
        return bean.getItemCount(getBadgesQfTA());
    }

    public int getTotalMyKh(RedPointStaticsBean bean) {
        return bean.getItemCount(getBadgesMyKh());
    }

    public int getTotalMyPromotionAudit(RedPointStaticsBean bean) {
        return bean.getItemCount("C1000");
    }

    public int getTotalMyModifyAudit(RedPointStaticsBean bean) {
        return bean.getItemCount("C1001");
    }

    public int getTotalMyKeyAudit(RedPointStaticsBean bean) {
        return bean.getItemCount("C1002");
    }

    public int getTotalMySealingAudit(RedPointStaticsBean bean) {
        return bean.getItemCount("C1003");
    }

    public String getBadgesQfOld() {
        return "C1008";
    }

    public String getBadgesQfLease() {
        return "C1009";
    }

    public String getBadgesQfBus() {
        return "C1010";
    }

    public String getBadgesQfTA() {
        return "C1011";
    }

    public String getBadgesMyKh() {
        return "C1015";
    }

    public String getBadgesKFYYOLD() {
        return "C1026";
    }

    public String getBadgesKFYYLEASE() {
        return "C1027";
    }

    public String getBadgesKFYYBUS() {
        return "C1028";
    }

    public String getBadgesKFJLOLD() {
        return "C1029";
    }

    public String getBadgesKFJLLEASE() {
        return "C1030";
    }

    public String getBadgesKFJLBUS() {
        return "C1031";
    }

    /** The badge name of a customer stage code; any other code is a newly reported customer. */
    public String getBadageFX(String stage) {
        for (String[] pair : FX_STAGE_BADGES) {
            if (pair[0].equals(stage)) {
                return pair[1];
            }
        }
        return FX_NEW_CUSTOMER;
    }

    // ---------------------------------------------------------------- changes

    /** The record id was opened or acted on: its red point under mode is read. */
    public void badgesStageModify(BaseFragment fragment, String mode, String id, BadgesStageModifyCallBack callBack) {
        badgesStageModify(fragment, new String[]{mode}, id, callBack);
    }

    /**
     * As above for several badge names at once. Without a red point here nothing is sent and only
     * onNext runs.
     */
    public void badgesStageModify(BaseFragment fragment, String[] modes, final String id, final BadgesStageModifyCallBack callBack) {
        final ArrayList<String> badges = new ArrayList<>();
        for (String mode : modes) {
            if (hasRedPoint(mode, id)) {
                badges.add(mode);
            }
        }
        if (badges.isEmpty()) {
            callBack.onNext();
            return;
        }
        RemoveCodeBean removeCodeBean = new RemoveCodeBean();
        removeCodeBean.setBadgesList(badges);
        removeCodeBean.setEntry(id);
        BaseObserver<BaseBean> observer = new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                removeLocal(badges, id);
                callBack.onSucess();
                callBack.onNext();
            }

            @Override
            public void onHandleError(int code, String msgInfo) {
                callBack.onNext();
            }
        };
        observer.setShowToaset(false);
        NetUtil.getInstance().badgesStageModify(fragment, removeCodeBean, observer);
    }

    /** The badge was dragged away: every red point under this badge name is read. */
    public void badgesRemove(BaseFragment fragment, String badge, BadgesRemoVeCallBack callBack) {
        ArrayList<String> badges = new ArrayList<>();
        badges.add(badge);
        badgesRemove(fragment, badges, callBack);
    }

    public void badgesRemove(BaseFragment fragment, ArrayList<String> badges, BadgesRemoVeCallBack callBack) {
        NetUtil.getInstance().badgesStageModify(fragment, removeCode(badges), removeObserver(badges, callBack));
    }

    public void badgesRemove(BaseActivity activity, ArrayList<String> badges, BadgesRemoVeCallBack callBack) {
        NetUtil.getInstance().badgesStageModify(activity, removeCode(badges), removeObserver(badges, callBack));
    }

    private RemoveCodeBean removeCode(ArrayList<String> badges) {
        RemoveCodeBean removeCodeBean = new RemoveCodeBean();
        removeCodeBean.setBadgesList(badges);
        return removeCodeBean;
    }

    private BaseObserver<BaseBean> removeObserver(final ArrayList<String> badges, final BadgesRemoVeCallBack callBack) {
        return new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                removeLocal(badges, null);
                callBack.onSucess();
            }

            @Override
            public void onHandleError(int code, String msgInfo) {
                callBack.onFailde();
            }
        };
    }

    /** These messages were deleted: their red points go too. */
    public void removeRedPoint(final List<RedPointBean> list) {
        final HashSet<Long> ids = new HashSet<>();
        for (RedPointBean bean : list) {
            ids.add(bean.getId());
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<RedPointBean> left = new ArrayList<>();
                for (RedPointBean p : points) {
                    if (ids.contains(p.getId())) {
                        dao().deleteByKey(p.getId());
                    } else {
                        left.add(p);
                    }
                }
                points = left;
            }
        });
    }

    // ---------------------------------------------------------------- screens

    /** The message centre. */
    public void intentToMain(BaseFragment fragment) {
        fragment.startActivityCheckFastClick(new Intent(fragment.getActivity(), MyRedPointActivity.class));
    }

    /** The screen that lists the record a red-point message is about. */
    public void intentToDetail(BaseFragment fragment, String code, String badges, String entry) {
        Class<?> target;
        if ("C1000".equals(badges) || "C1001".equals(badges) || "C1002".equals(badges) || "C1003".equals(badges)) {
            target = MyAuditActivity.class;
        } else if ("C1004".equals(badges)) {
            target = AuditHSActivity.class;
        } else if ("C1005".equals(badges)) {
            target = ModifyHsActivity.class;
        } else if ("C1006".equals(badges)) {
            target = KeyManageActivity.class;
        } else if ("C1007".equals(badges)) {
            target = FpHsActivity.class;
        } else if (getBadgeNameList(TOTAL_MODE_QF).contains(badges)) {
            target = QFHSManageActivity.class;
        } else if (getBadgeNameList(TOTAL_MODE_KF).contains(badges)) {
            target = HistotyManageActivity.class;
        } else if (getBadgesMyKh().equals(badges) || "C1025".equals(badges)) {
            target = FxBBActivity.class;
        } else if (getBadgeNameList(TOTAL_MODE_FX).contains(badges)) {
            target = FenXiaoManageActivity.class;
        } else {
            return;
        }
        fragment.startActivityCheckFastClick(new Intent(fragment.getActivity(), target));
    }
}
