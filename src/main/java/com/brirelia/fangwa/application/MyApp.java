/*
 * Acts as the application object: onCreate starts the bundled SDKs and stores the instance so the
 * rest of the app can reach it through getIns. The instance then serves as a shared hub. It
 * records open BaseActivity screens by class name and the current foreground one, so
 * session-expiry codes can raise a logout dialog and finishAllActivity can close every screen and
 * send MainActivity back to login. It keeps login, wx-profile, pay and push values in plain fields
 * behind getters and setters, with no synchronization. The remaining methods are shared helpers:
 * location checks, chat launching, scan results, publishing, region index lookups, state-code
 * tables and lazily opened greenDAO access.
 */
package com.brirelia.fangwa.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.AppOpsManagerCompat;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.service.LocationUtil;
import com.baidu.mapapi.SDKInitializer;
import com.jaldavik.chaui.activity.ChatActivity;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.CityBean;
import com.brirelia.fangwa.bean.CityRegionItem;
import com.brirelia.fangwa.bean.DisRegionItem;
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.KhMxBean;
import com.brirelia.fangwa.bean.PrivoRegionItem;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.bean.UserreqBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.greendao.gen.DaoMaster;
import com.brirelia.fangwa.greendao.gen.DaoSession;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.PayResultBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.fenxiao.KHManage.Kxdetail.KhDetailActivity;
import com.brirelia.fangwa.ui.hsmanage.HSManageActivity;
import com.brirelia.fangwa.ui.me.MeContract;
import com.brirelia.fangwa.ui.me.MeMode;
import com.brirelia.fangwa.ui.me.mydetail.MyDetailContract;
import com.brirelia.fangwa.ui.me.mydetail.MyDetailMode;
import com.brirelia.fangwa.ui.reviewed.ReviewedActivity;
import com.brirelia.fangwa.ui.scan.ScanActivity;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.SPTool;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * Only one instance exists per process and it is created by the platform, so the instance fields
 * below act as process-wide state for as long as the process lives.
 */
public class MyApp extends MultiDexApplication {
    public static final int ANIMA = 1;
    /**
     * The three static flags are plain mutable statics, so anything that reads them sees whatever
     * value was last assigned.
     */
    public static boolean DEV_HOST = false;
    public static boolean HUAWEI = false;
    /**
     * Passed to the push SDK's debug mode once in onCreate, and read by the logger adapter on
     * every log call. Setting it later therefore still switches logging, but not the push setting.
     */
    public static boolean DEBUG = false;
    /**
     * Set at the start of onCreate; getIns returns null before that point.
     */
    static MyApp ins;
    boolean addWxdetail;
    String DB_NAME = "mySq";
    boolean hasInitJpush, hasRemoVEJpush;
    boolean isOnDesk;
    ActivityManager am;
    /**
     * Registered screens keyed by class name, so there is at most one entry per class. Adding a
     * second instance of the same class replaces the earlier entry.
     */
    HashMap<String, BaseActivity> activities = new HashMap<>();
    /**
     * Holds a copy made by setNowStageTypeMap; the map object itself is never replaced.
     */
    HashMap<String, TypeMenuChildItem> map = new HashMap<>();
    HashMap<String, String> hashMapRE = new HashMap<>();
    HashMap<String, String> hashMaprun = new HashMap<>();
    HashMap<String, ContactBean> mapConres2 = new HashMap<>();
    HashMap<String, String> mapConres = new HashMap<>();
    DaoMaster daoMaster;
    DaoSession daoSession;
    /**
     * Plain counter exposed through getRef and setRef; nothing in this class changes it.
     */
    int ref = 0;
    boolean cLoghange;
    MyDetailMode myDetailMode;
    String userId;
    String opid;
    String sex;
    String wxnickname;
    String wxheadimgurl;
    LoginCallBack logincallbcak;
    String orderId;
    String registrationID;
    String mitemId;
    String appid;
    PayCallBack payCallBack;
    MainActivity mainActivity;
    /**
     * Exposed by reference through getMapOrds, and setMapOrds replaces the whole map.
     */
    HashMap<String, PayResultBean> mapOrds = new HashMap<>();
    /**
     * Last screen passed to addActivity or onResumeActivity, used as the host for logout dialogs.
     * It stays null until the first screen registers.
     */
    BaseActivity nowActivity;

    /**
     * Registers the screen and makes it the current dialog host. A later screen of the same class
     * overwrites this entry.
     */
    public void addActivity(BaseActivity activity) {
        nowActivity = activity;
        activities.put(activity.getClass().getName(), activity);
    }

    /**
     * Only moves the dialog host; the registry is left untouched.
     */
    public void onResumeActivity(BaseActivity activity) {
        nowActivity = activity;
    }

    /**
     * Drops the references without finishing any of the screens.
     */
    public void clearActivity() {
        activities.clear();
    }

    /**
     * Returns false for the session codes 1001 (login expired) and 1002 (account signed in
     * elsewhere), true for any other code, so callers continue normal handling only on true. The
     * dialog is skipped when no screen has registered, but false is still returned. The thread
     * flag is passed through to the screen unchanged.
     */
    public boolean showDialogout(int code, boolean thread) {
        if (code == 1001) {
            if (nowActivity != null)
                nowActivity.showDialogOut("登录状态过期，请重新登录", thread);
            return false;
        }
        if (code == 1002) {
            if (nowActivity != null)
                nowActivity.showDialogOut("您的账号在其他地方登录，请重新登录", thread);
            return false;
        }
        return true;
    }

    /**
     * Same as the two-argument form with thread set to false.
     */
    public boolean showDialogout(int code) {
        return showDialogout(code, false);
    }

    /**
     * Finishes every registered screen, then asks MainActivity, if initApp has stored one, to show
     * its login view.
     */
    public void finishAllActivity() {
        Iterator<Map.Entry<String, BaseActivity>> entries = activities.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, BaseActivity> entry = entries.next();
            LogUtil.error("finishAllActivity :" + "Key: " + entry.getKey() + " Value: "
                    + entry.getValue());
            BaseActivity baseActivity = entry.getValue();
            baseActivity.finish();
        }
        // Clearing after the loop rather than removing inside it keeps the entry iterator valid
        // while the loop runs.
        activities.clear();
        if (null != mainActivity) {
            mainActivity.showLoginMe();
        }
    }

    /**
     * Removes by class name, so the entry is dropped even if it now points to a newer instance of
     * the same class.
     */
    public void removeActivity(BaseActivity activity) {
        if (activities.size() > 0)
            activities.remove(activity.getClass().getName());
    }

    /**
     * True only when the stored string is exactly "true"; a missing, empty or "false" value gives
     * false.
     */
    public boolean isUnregist() {
        String un = SPTool.getString(this, "unregist");
        if (!StringUtil.isStringEmpty(un) && un.equals("true")) {
            return true;
        }
        return false;
    }

    /**
     * Stores the boolean as the text "true" or "false", which is the form isUnregist compares
     * against.
     */
    public void setUnregist(boolean unregist) {
        SPTool.putString(this, "unregist", unregist + "");
    }

    public boolean isHasRemoVEJpush() {
        return hasRemoVEJpush;
    }

    public void setHasRemoVEJpush(boolean hasRemoVEJpush) {
        this.hasRemoVEJpush = hasRemoVEJpush;
    }

    public boolean isHasInitJpush() {
        return hasInitJpush;
    }

    public void setHasInitJpush(boolean hasInitJpush) {
        this.hasInitJpush = hasInitJpush;
    }

    public boolean isOnDesk() {
        return isOnDesk;
    }

    public void setOnDesk(boolean onDesk) {
        isOnDesk = onDesk;
    }

    /**
     * First checks that a GPS or network location provider is on. If not, shows a dialog whose
     * callback finishes the given activity. If a provider is on, checks the app-op state and
     * finishes the activity the same way when location is ignored for this app.
     */
    public void checkLocationPermission(Activity activity) {
        if (!isLocServiceEnable(MyApp.this)) {
            DialogUtil.getInstance().showDialogSUcess(activity,
                    "请开启系统定位服务，否则无法正常使用定位功能",
                    R.drawable.agent_house_look, new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            activity.finish();
                        }
                    });
        } else {
            // Queries op codes 2 and 1 with the same fallback op name. The name is used only if
            // the reflective call fails.
            int checkResult = checkOp(MyApp.this, 2, "android:fine_location");
            int checkResult2 = checkOp(MyApp.this, 1, "android:fine_location");
            // Only MODE_IGNORED triggers the dialog. Errors, the -1 fallback and any other mode
            // let the activity continue.
            if (AppOpsManager.MODE_IGNORED == checkResult || AppOpsManager.MODE_IGNORED == checkResult2) {
                DialogUtil.getInstance().showDialogSUcess(activity,
                        "请开启应用定位权限，否则无法正常使用定位功能",
                        R.drawable.agent_house_look, new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String s) {
                                activity.finish();
                            }
                        });
            }
        }
    }

    /**
     * 通过反射调用系统 checkOp 检查权限状态
     *
     * @param context
     * @param op      用该变量获取当前需要检查的权限
     * @return
     */
    public static int checkOp(Context context, int op, String opString) {
        // Returns an AppOpsManager mode for this app's uid and package. It returns -1 below
        // KitKat, and also when reflection fails on KitKat or Lollipop.
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT) {
            Object manager = context.getSystemService(Context.APP_OPS_SERVICE);

            Class localClass = manager.getClass();
            try {

                Class[] arrayOfClass = new Class[3];
                arrayOfClass[0] = Integer.TYPE;
                arrayOfClass[1] = Integer.TYPE;
                arrayOfClass[2] = String.class;
                // Looks up the hidden checkOp(int, int, String) overload by exact parameter types.
                // Any change in that signature throws and falls into the catch block.
                Method lMethod = localClass.getDeclaredMethod("checkOp", arrayOfClass);
                // Outside a binder call, getCallingUid returns this process's own uid, so the
                // query concerns the app itself.
                return (int) (lMethod.invoke(manager, op, Binder.getCallingUid(), context.getPackageName()));
            } catch (Exception e) {
                e.printStackTrace();
                // From Marshmallow on, the public op-name API gives a result when reflection
                // fails. Note that noteOp also records the access, unlike a plain check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return AppOpsManagerCompat.noteOp(context, opString, context.getApplicationInfo().uid, context.getPackageName());
                } else {
                    return -1;
                }
            }
        } else {
            return -1;
        }
    }

    /**
     * 检查是否开启了系统定位服务
     *
     * @param context
     * @return true 表示开启
     */
    public boolean isLocServiceEnable(Context context) {
        // Reports whether the system location service is usable. True when either the GPS or the
        // network provider is enabled.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * Resets any system font scale other than 1 back to 1.0 on the shared configuration, so text
     * is not scaled by the user's font size setting. For example, a scale of 1.3 becomes 1.0
     * before the resources are returned.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (null != resources) {
            // The configuration is updated only when the scale differs, so most calls skip
            // updateConfiguration.
            if (resources.getConfiguration().fontScale != 1) {
                Configuration newConfig = resources.getConfiguration();
                newConfig.fontScale = 1.0f;
                resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    /**
     * Opens a chat with another user from a fragment. It does nothing for an empty id and shows a
     * toast when the id is the logged-in user's own id. With add set, the user is first added
     * through the server and the chat opens only when that request succeeds.
     */
    public void startP2PSession(BaseFragment activity, final String user_name, final String id, boolean add, final String user_head) {
        if (StringUtil.isStringEmpty(id))
            return;
        if (id.equals(UserCenter.getOurInstance().getUserid())) {
            ToastUtil.showToast(activity.getActivity(), "不能和自己聊天");
            return;
        }
        if (add) {
            NetUtil.getInstance().addOneUserToList(activity, id, new BaseObserver<BaseBean>() {
                @Override
                public void onHandleSuccess(BaseBean baseBean) {
                    // Only this path passes user_name; the direct path below sends just the id and
                    // head.
                    Intent intent = new Intent(activity.getActivity(), ChatActivity.class);
                    intent.putExtra("user_id", id);
                    intent.putExtra("user_name", user_name);
                    intent.putExtra("user_head", user_head);
                    activity.startActivityCheckFastClick(intent);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    // On failure the chat is not opened; only the base observer's handling runs.
                    super.onHandleError(code, msg);
                }
            });
        } else {
            Intent intent = new Intent(activity.getActivity(), ChatActivity.class);
            intent.putExtra("user_id", id);
            intent.putExtra("user_head", user_head);
            activity.startActivityCheckFastClick(intent);
        }

    }

    /**
     * Same flow as the fragment overload, but hosted by an activity and without the empty-id check
     * before the self-chat comparison.
     */
    public void startP2PSession(BaseActivity activity, final String user_name, final String id, boolean add, final String user_head) {
        if (id.equals(UserCenter.getOurInstance().getUserid())) {
            ToastUtil.showToast(activity, "不能和自己聊天");
            return;
        }
        if (add) {
            NetUtil.getInstance().addOneUserToList(activity, id, new BaseObserver<BaseBean>() {
                @Override
                public void onHandleSuccess(BaseBean baseBean) {
                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("user_id", id);
                    intent.putExtra("user_name", user_name);
                    intent.putExtra("user_head", user_head);
                    activity.startActivityCheckFastClick(intent);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                }
            });
        } else {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("user_id", id);
            intent.putExtra("user_head", user_head);
            activity.startActivityCheckFastClick(intent);
        }

    }

    /**
     * Copies the entries into the shared map, so later changes to the caller's map do not show
     * here. An empty argument leaves the shared map empty.
     */
    public void setNowStageTypeMap(HashMap<String, TypeMenuChildItem> map) {
        this.map.clear();
        this.map.putAll(map);
    }

    /**
     * Returns the shared map itself, so callers that modify it change what every other caller
     * sees.
     */
    public HashMap<String, TypeMenuChildItem> getNowStageTypeMap() {
        return map;
    }


    /**
     * Handles a scanner result bundle. Type 1 sends the scanned text to the server to confirm a
     * visit, type 2 reports an unreadable code with a rescan option, and any other type does
     * nothing.
     */
    public void showScan(BaseFragment activity, Bundle data, int REQUEST_CODE, DialogUtil.ResultCallBack callBack) {
        if (data.getInt("result_type") == 1) {
            String result = data.getString("result_string");
            NetUtil.getInstance().changekhsatekzjDaikan(activity, result, new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    // An empty server response shows no dialog at all.
                    if (!StringUtil.isStringEmpty(s)) {
                        JSONObject jsonObject = new JSONObject(s);
                        // Code 0 means success, and the data field then carries the customer
                        // record id used by the detail screen.
                        if (jsonObject.optInt("code") == 0) {
                            final String readId = jsonObject.optString("data");
                            // With no callback given, choosing "ok" opens the customer detail
                            // screen for the returned id. Otherwise the caller's callback receives
                            // the dialog choice instead.
                            if (null == callBack) {
                                DialogUtil.getInstance().showDialogTop2(R.drawable.tips, activity.getActivity(), "确认来访成功", "", "查看详情", "取消", new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                        if (s.equals("ok")) {
                                            Intent intent = new Intent(activity.getActivity(), KhDetailActivity.class);
                                            KhHouseBean khHouseBean = new KhHouseBean();
                                            khHouseBean.setId(readId);
                                            intent.putExtra("data", khHouseBean);
                                            // The detail screen's result comes back to the
                                            // fragment under this fixed request code, separate
                                            // from the scanner's REQUEST_CODE.
                                            activity.startActivityForResult(intent, 12342);
                                        }
                                    }
                                });
                            } else {
                                DialogUtil.getInstance().showDialogTop2(R.drawable.tips, activity.getActivity(), "确认来访成功", "", "查看详情", "取消", callBack);
                            }
                        } else {
                            // A non-zero code shows the server message as both the title and the
                            // text, and offers to relaunch the scanner with the caller's request
                            // code.
                            String msg = jsonObject.optString("message");
                            DialogUtil.getInstance().showDialogTop2(R.drawable.agent_house_look, activity.getActivity(), msg, "" + msg, "重新扫码", "取消", new DialogUtil.ResultCallBack() {

                                @Override
                                public void onResult(String s) {
                                    if (s.equals("ok")) {
                                        Intent intent = new Intent(activity.getActivity(), ScanActivity.class);
                                        activity.startActivityForResult(intent, REQUEST_CODE);
                                    }
                                }
                            });
                        }
                    }
                }
            });
        } else if (data.getInt("result_type") == 2) {
            // Choosing "ok" restarts the scanner under the same request code, so the fragment's
            // result handler calls back into this method again.
            DialogUtil.getInstance().showDialogTop2(R.drawable.agent_house_look, activity.getActivity(), "二维码无效", "解析二维码出错", "重新扫码", "取消", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String s) {
                    if (s.equals("ok")) {
                        Intent intent = new Intent(activity.getActivity(), ScanActivity.class);
                        activity.startActivityForResult(intent, REQUEST_CODE);
                    }
                }
            });
        }
    }


    /**
     * Shows the send-action picker and passes the chosen value s to sellSend when type is 10, or
     * to rentSend for any other type. Success shows a confirmation whose callback does nothing
     * further.
     */
    public void sendToFw(int type, String id, BaseFragment mActivity) {
        DialogUtil.getInstance().showSendAction(mActivity.getActivity(), new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String s) {
                if (type == 10) {
                    NetUtil.getInstance().sellSend(mActivity, id, s, new BaseObserverSub<BaseBeanSub>() {
                        @Override
                        public void onHandleSuccess(BaseBeanSub listBase) {
                            DialogUtil.getInstance().showDialogSUcess(mActivity.getActivity(), "发布成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String s) {

                                }
                            });
                        }

                        @Override
                        public void onHandleErrorSub(BaseBeanSub.Sub data) {
                            super.onHandleErrorSub(data);
                            // Sub-code 1001 offers the VIP purchase screen. Sub-code 1002 shows
                            // the server message and offers HSManageActivity. Other sub-codes get
                            // only the base observer's handling.
                            if (data.getSubCode() == 1001) {
                                DialogUtil.getInstance().showDialogQUANxian(mActivity.getActivity(), "发布次数用光了", "升级为VIP，获免费发布权限", "放弃发布", new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                        if (s.equals("ok")) {
                                            Intent intent = new Intent(mActivity.getActivity(), VipBuyActivity.class);
                                            mActivity.startActivityCheckFastClick(intent);
                                        }
                                    }
                                });
                            } else if (data.getSubCode() == 1002) {
                                DialogUtil.getInstance().showDialogQUANxian(mActivity.getActivity(), data.getSubMessage(), "去删除", "放弃发布", new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                        if (s.equals("ok")) {
                                            Intent intent = new Intent(mActivity.getActivity(), HSManageActivity.class);
                                            // The sellSend path opens the management screen with
                                            // type 1; the rentSend path below uses type 2.
                                            intent.putExtra("type", 1);
                                            mActivity.startActivityCheckFastClick(intent);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // Same handling as the type-10 branch, differing only in the request sent and
                    // the type extra passed to the management screen.
                    NetUtil.getInstance().rentSend(mActivity, id, s, new BaseObserverSub<BaseBeanSub>() {
                        @Override
                        public void onHandleSuccess(BaseBeanSub listBase) {
                            DialogUtil.getInstance().showDialogSUcess(mActivity.getActivity(), "发布成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String s) {

                                }
                            });
                        }

                        @Override
                        public void onHandleErrorSub(BaseBeanSub.Sub data) {
                            super.onHandleErrorSub(data);
                            if (data.getSubCode() == 1001) {
                                DialogUtil.getInstance().showDialogQUANxian(mActivity.getActivity(), "发布次数用光了", "升级为VIP，获免费发布权限", "放弃发布", new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                        if (s.equals("ok")) {
                                            Intent intent = new Intent(mActivity.getActivity(), VipBuyActivity.class);
                                            mActivity.startActivityCheckFastClick(intent);
                                        }
                                    }
                                });
                            } else if (data.getSubCode() == 1002) {
                                DialogUtil.getInstance().showDialogQUANxian(mActivity.getActivity(), data.getSubMessage(), "去删除", "放弃发布", new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                        if (s.equals("ok")) {
                                            Intent intent = new Intent(mActivity.getActivity(), HSManageActivity.class);
                                            intent.putExtra("type", 2);
                                            mActivity.startActivityCheckFastClick(intent);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Walks the province, city and district lists by name and returns their ids. For a full match
     * it returns at once with all three ids. Otherwise it returns whatever ids were found, with
     * empty strings for the rest; for example a known province and city with an unknown district
     * gives {provinceId, cityId, ""}.
     */
    public String[] getSelectId(String z, String d, String q, ArrayList<PrivoRegionItem> citys) {
        int x = 0, y = 0, q2 = 0;
        String xid = "", yid = "", q2id = "";
        // If any of the three names is empty, no search runs and three empty strings come back.
        if (!StringUtil.isStringEmpty(z) && !StringUtil.isStringEmpty(d) && !StringUtil.isStringEmpty(q))
            for (PrivoRegionItem t : citys) {
                if (t.getName().equals(z)) {
                    xid = t.getId();
                    for (CityRegionItem cityRegionItem : t.getCitys()) {
                        if (cityRegionItem.getName().equals(d)) {
                            yid = cityRegionItem.getId();
                            List<DisRegionItem> districts = cityRegionItem.getDistricts();

                            for (DisRegionItem disRegionItem : districts) {
                                if (disRegionItem.getName().equals(q)) {
                                    q2id = disRegionItem.getId();
                                    return new String[]{xid, yid, q2id};
                                }
                                q2++;
                            }
                            // After the matching city is searched, the remaining cities of that
                            // province are skipped.
                            break;
                        }
                        y++;
                    }
                }
                x++;
            }
        return new String[]{xid, yid, q2id};
    }

    /**
     * Returns list positions rather than ids, for setting pickers. For example, with provinces [A,
     * B], B's cities [C1, C2] and C2's districts [D1, D2, D3], getSelect("B", "C2", "D3") counts
     * x=1, y=1, q2=2 and returns {1, 1, 2}.
     */
    public int[] getSelect(String z, String d, String q, ArrayList<PrivoRegionItem> citys) {
        int x = 0, y = 0, q2 = 0;
        if (!StringUtil.isStringEmpty(z) && !StringUtil.isStringEmpty(d) && !StringUtil.isStringEmpty(q))
            for (PrivoRegionItem t : citys) {
                if (t.getName().equals(z)) {
                    for (CityRegionItem cityRegionItem : t.getCitys()) {
                        if (cityRegionItem.getName().equals(d)) {
                            List<DisRegionItem> districts = cityRegionItem.getDistricts();
                            for (DisRegionItem disRegionItem : districts) {
                                if (disRegionItem.getName().equals(q)) {
                                    return new int[]{x, y, q2};
                                }
                                q2++;
                            }
                            break;
                        }
                        y++;
                    }
                }
                x++;
            }
        // Any miss or empty name gives {0, 0, 0}, which cannot be told apart from a match on the
        // first entry of every list.
        return new int[]{0, 0, 0};
    }

    /**
     * Gates an action on the user's profile state. The personal role ("个人") proceeds at once
     * through onSucce. Other roles first refresh the user from the server, then either proceed or
     * are offered the review screen.
     */
    public void auSend(final BaseFragment context, final String titie, final String content, final String ok, final String cale, final SendCallBack
            sendCallBack) {
        if (UserCenter.getOurInstance().getRoleName().equals("个人")) {
            sendCallBack.onSucce();
            return;
        }
        MeMode pageModel = new MeMode(context);
        pageModel.requestResult(new MeContract.IMeResultCallBack() {
            @Override
            public void onResult(UserBean result) {
                if (null != result) {
                    // The refreshed user is saved before any check, so the isAuto and role checks
                    // below read the new data.
                    UserCenter.getOurInstance().saveUserBean(context, result);
                    // Called before the decision, so callers can refresh their views whether or
                    // not the action goes ahead.
                    sendCallBack.onSucceGetDate();
                    // When isAuto is false, "ok" opens the review screen and any other choice
                    // still proceeds through onSucce.
                    if (!UserCenter.getOurInstance().isAuto()) {
                        DialogUtil.getInstance().showDialogTop(context.getActivity(), titie, content, ok, cale, new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String s) {
                                if (s.equals("ok")) {
                                    // The role is checked again because the saved user may have
                                    // changed role; if it is now personal, "ok" does nothing.
                                    if (!UserCenter.getOurInstance().getRoleName().equals("个人")) {
                                        Intent intent = new Intent(context.getActivity(), ReviewedActivity.class);
                                        intent.putExtra("data", false);
                                        intent.putExtra("me", !UserCenter.getOurInstance().isNoUp());
                                        context.startActivityCheckFastClick(intent);
                                    }
                                } else {
                                    sendCallBack.onSucce();
                                }
                            }
                        });
                    } else {
                        sendCallBack.onSucce();
                    }
                }
            }

            // A logout response and a null result both end without calling any SendCallBack
            // method.
            @Override
            public void onLogout() {

            }
        });
    }

    /**
     * Returns the installed versionName, or null when the package lookup fails or no name is set.
     */
    public String getAppVersionName(Context context) {
        String versionName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns the live map; setMapConres2 swaps in the caller's map object rather than copying it.
     */
    public HashMap<String, ContactBean> getMapConres2() {
        return mapConres2;
    }

    public void setMapConres2(HashMap<String, ContactBean> mapConres) {
        this.mapConres2 = mapConres;
    }

    public HashMap<String, String> getMapConres() {
        return mapConres;
    }

    /**
     * Stores the caller's map object itself, so later changes by the caller show here too.
     */
    public void setMapConres(HashMap<String, String> mapConres) {
        this.mapConres = mapConres;
    }

    /**
     * Caches the push registration id. While the cached value is empty it asks the push SDK again,
     * so an id that was not ready yet is picked up on a later call.
     */
    public String getRegistrationID() {

        if (StringUtil.isStringEmpty(registrationID)) {
            registrationID = JPushInterface.getRegistrationID(this);
        }
        return registrationID;
    }

    /**
     * Runs once per process before any screen is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getIns returns this instance for everything that runs afterwards.
        ins = this;
        WebViewCacheInterceptorInst.getInstance().init(new WebViewCacheInterceptor.Builder(this));
        ZXingLibrary.initDisplayOpinion(this);
        JPushInterface.setDebugMode(DEBUG);
        JPushInterface.init(this);
        SDKInitializer.initialize(this);
        // The override reads DEBUG on every call instead of capturing it at startup.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {

                return DEBUG;
            }
        });
        CrashHandler.getInstance().init(this);
        // The SDK is initialized with null keys and channel, so those values must come from
        // elsewhere, such as the manifest.
        UMConfigure.init(this, null, null,
                UMConfigure.DEVICE_TYPE_PHONE, null);
        LocationUtil.getIns().init();
    }

    /**
     * Null until onCreate has run.
     */
    public static MyApp getIns() {
        return ins;
    }

    private void initUIKit() {
    }

    public int getRef() {
        return ref;
    }

    public void setRef(int ref) {
        this.ref = ref;
    }

    /**
     * Returns the index of the first province with the given name, or 0 when there is none or the
     * list is null. For example, "B" in [A, B, C] gives 1, while "Z" gives 0.
     */
    public int getSelect1(String af, ArrayList<PrivoRegionItem> citys) {
        int x = 0;
        if (citys != null)
            for (PrivoRegionItem t : citys) {
                if (t.getName().equals(af)) {
                    return x;
                }
                x++;
            }
        return 0;
    }

    /**
     * Same first-match index lookup as getSelect1, applied to a city list.
     */
    public int getSelect2(String af, ArrayList<CityRegionItem> citys) {
        int x = 0;
        if (citys != null)
            for (CityRegionItem t : citys) {
                if (t.getName().equals(af)) {
                    return x;
                }
                x++;
            }
        return 0;
    }

    /**
     * Same first-match index lookup, applied to a district list.
     */
    public int getSelect3(String af, ArrayList<DisRegionItem> citys) {
        int x = 0;
        if (citys != null)
            for (DisRegionItem t : citys) {
                if (t.getName().equals(af)) {
                    return x;
                }
                x++;
            }
        return 0;
    }

    /**
     * Index of the first city whose name matches, or 0. An empty name skips the search; the list
     * itself is not null-checked.
     */
    public int getCity(String cityName, ArrayList<CityBean> citys) {
        int inde = 0;
        if (!StringUtil.isStringEmpty(cityName))
            for (CityBean t : citys) {
                if (t.getName().equals(cityName)) {
                    return inde;
                }
                inde++;
            }
        return 0;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the id stored by setUserId, which is kept separately from UserCenter's user id.
     */
    public String getUserId_2() {
        return userId;
    }

    /**
     * Maps the stored code to a label: "2" gives "女", and anything else, including null, gives
     * "男". For that reason gere always sends one of these two labels.
     */
    public String getSex() {
        if (!StringUtil.isStringEmpty(sex) && sex.equals("2"))
            return "女";
        return "男";
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWxnickname() {
        return wxnickname;
    }

    public boolean isAddWxdetail() {
        return addWxdetail;
    }

    public void setAddWxdetail(boolean addWxdetail) {
        this.addWxdetail = addWxdetail;
    }

    public void setWxnickname(String wxnickname) {
        this.wxnickname = wxnickname;
    }

    public String getWxheadimgurl() {
        return wxheadimgurl;
    }

    public void setWxheadimgurl(String wxheadimgurl) {
        this.wxheadimgurl = wxheadimgurl;
    }

    /**
     * The value stored here is returned by getOpid.
     */
    public void setOpenId(String opendi) {
        this.opid = opendi;
    }

    /**
     * Holds one listener at a time; setting a new one replaces the old one.
     */
    public LoginCallBack getLogincallbcak() {
        return logincallbcak;
    }

    public void setLogincallbcak(LoginCallBack logincallbcak) {
        this.logincallbcak = logincallbcak;
    }

    /**
     * Plain flag; this class only stores the value and returns it.
     */
    public void setcLoghange(boolean cLoghange) {
        this.cLoghange = cLoghange;
    }

    public boolean iscLoghange() {
        return cLoghange;
    }

    public String getOpid() {
        return opid;
    }

    public String getOrderId() {
        return orderId;
    }

    public HashMap<String, PayResultBean> getMapOrds() {
        return mapOrds;
    }

    public void setMapOrds(HashMap<String, PayResultBean> mapOrds) {
        this.mapOrds = mapOrds;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMitemId() {
        return mitemId;
    }

    public void setMitemId(String mitemId) {
        this.mitemId = mitemId;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public PayCallBack getPayCallBack() {
        return payCallBack;
    }

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    /**
     * Index of the first parent menu item whose name matches, or 0 when the name is empty or
     * absent.
     */
    public int getDis(String cityName, ArrayList<CityMenuParentItem> citys) {
        int inde = 0;
        if (!StringUtil.isStringEmpty(cityName))
            for (CityMenuParentItem t : citys) {
                if (t.getName().equals(cityName)) {
                    return inde;
                }
                inde++;
            }
        return 0;
    }

    /**
     * Same lookup applied to child menu items, returning 0 when nothing matches.
     */
    public int getstr(String cityName, ArrayList<CityMenuChildItem> streets) {

        int inde = 0;
        if (!StringUtil.isStringEmpty(cityName))
            for (CityMenuChildItem t : streets) {
                if (t.getName().equals(cityName)) {
                    return inde;
                }
                inde++;
            }
        return 0;
    }

    /**
     * Maps a state code to a drawable resource id. "10" and "12" give fx_kuan2, "14" gives
     * fx_kuan3, and "15" to "18" and "20" give fx_kuan. Empty, "11", "13", "19" and unknown codes
     * give fx_kuan4.
     */
    public int getstageBgdetal(String state) {
        if (StringUtil.isStringEmpty(state)) {
            return R.drawable.fx_kuan4;
        } else if (state.equals("10")) {
            return R.drawable.fx_kuan2;
        } else if (state.equals("11")) {
            return R.drawable.fx_kuan4;
        } else if (state.equals("12")) {
            return R.drawable.fx_kuan2;
        } else if (state.equals("13")) {
            return R.drawable.fx_kuan4;
        } else if (state.equals("19")) {
            return R.drawable.fx_kuan4;
        } else if (state.equals("14")) {
            return R.drawable.fx_kuan3;
        } else if (state.equals("15")) {
            return R.drawable.fx_kuan;
        } else if (state.equals("16")) {
            return R.drawable.fx_kuan;
        } else if (state.equals("17")) {
            return R.drawable.fx_kuan;
        } else if (state.equals("18")) {
            return R.drawable.fx_kuan;
        } else if (state.equals("20")) {
            return R.drawable.fx_kuan;
        } else {
            return R.drawable.fx_kuan4;
        }
    }

    /**
     * Returns a colour resource id, not a colour value, so callers must resolve it through the
     * resources. Unlike getstageBgdetal, "18" maps to gray here, and an unknown code gives
     * stagegray while an empty one gives fxstagegray.
     */
    public int getStateColor(String state) {
        if (StringUtil.isStringEmpty(state)) {
            return R.color.fxstagegray;
        } else if (state.equals("10")) {
            return R.color.fxred;
        } else if (state.equals("11")) {
            return R.color.fxstagegray;
        } else if (state.equals("12")) {
            return R.color.fxred;
        } else if (state.equals("13")) {
            return R.color.fxstagegray;
        } else if (state.equals("19")) {
            return R.color.fxstagegray;
        } else if (state.equals("14")) {
            return R.color.fxorange;
        } else if (state.equals("15")) {
            return R.color.colorPrimary;
        } else if (state.equals("16")) {
            return R.color.colorPrimary;
        } else if (state.equals("17")) {
            return R.color.colorPrimary;
        } else if (state.equals("18")) {
            return R.color.fxstagegray;
        } else if (state.equals("20")) {
            return R.color.colorPrimary;
        } else {
            return R.color.stagegray;
        }
    }

    /**
     * Frame drawable for each state, grouped the same way as getStateColor: red for "10" and "12",
     * orange for "14", primary for "15", "16", "17" and "20", and gray otherwise, including "18".
     */
    public int getstageBg(String state) {
        if (StringUtil.isStringEmpty(state)) {
            return R.drawable.stagegray_kuang;
        } else if (state.equals("10")) {
            return R.drawable.readkuang;
        } else if (state.equals("11")) {
            return R.drawable.stagegray_kuang;
        } else if (state.equals("12")) {
            return R.drawable.readkuang;
        } else if (state.equals("13")) {
            return R.drawable.stagegray_kuang;
        } else if (state.equals("19")) {
            return R.drawable.stagegray_kuang;
        } else if (state.equals("14")) {
            return R.drawable.orangekuang;
        } else if (state.equals("15")) {
            return R.drawable.prikuang;
        } else if (state.equals("16")) {
            return R.drawable.prikuang;
        } else if (state.equals("17")) {
            return R.drawable.prikuang;
        } else if (state.equals("18")) {
            return R.drawable.stagegray_kuang;
        } else if (state.equals("20")) {
            return R.drawable.prikuang;
        } else {
            return R.drawable.stagegray_kuang;
        }
    }

    /**
     * When qh is true and the text is exactly 11 characters, the middle four digits are masked.
     * For example, "13812345678" becomes "138****5678".
     */
    public String changePhone(boolean qh, String phone) {
        if (qh && !StringUtil.isStringEmpty(phone) && phone.length() == 11) {
            // The pattern needs 3+4+4 digits, so an 11-character value containing a non-digit is
            // returned unchanged.
            String maskNumber = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            return maskNumber;
        }
        return phone;
    }

    /**
     * List label for each state code. An empty or unknown code gives "".
     */
    public String getFxStateList(String state) {
        if (StringUtil.isStringEmpty(state)) {
            return "";
        } else if (state.equals("10")) {
            return "待审核";
        } else if (state.equals("11")) {
            return "无效";
        } else if (state.equals("12")) {
            return "申诉中";
        } else if (state.equals("13")) {
            return "报备过期";
        } else if (state.equals("14")) {
            return "待来访";
        } else if (state.equals("15")) {
            return "已到访";
        } else if (state.equals("16")) {
            return "已认购";
        } else if (state.equals("17")) {
            return "已签约";
        } else if (state.equals("18")) {
            return "已完成";
        } else if (state.equals("19")) {
            return "来访过期";
        } else if (state.equals("20")) {
            return "已认筹";
        } else {
            return "";
        }
    }


    /**
     * Editing is allowed only in state "10".
     */
    public boolean canedit(String state) {
        if (state.equals("10")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Progress step for a state: "17" gives 1, "18" gives 2, and every other code, including
     * empty, gives 0.
     */
    public int getFxStateStep(String state) {
        if (StringUtil.isStringEmpty(state)) {
            return 0;
        } else if (state.equals("10")) {
            return 0;
        } else if (state.equals("11")) {
            return 0;
        } else if (state.equals("12")) {
            return 0;
        } else if (state.equals("13") || state.equals("19")) {
            return 0;
        } else if (state.equals("14")) {
            return 0;
        } else if (state.equals("15")) {
            return 0;
        } else if (state.equals("16")) {
            return 0;
        } else if (state.equals("17")) {
            return 1;
        } else if (state.equals("18")) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Detail-page label. "12" shares the label of "10", and "15" reads differently from
     * getFxStateList.
     */
    public String getStateDetail(String state) {
        if (StringUtil.isStringEmpty(state)) {
            return "";
        } else if (state.equals("10")) {
            return "待审核";
        } else if (state.equals("11")) {
            return "无效";
        } else if (state.equals("12")) {
            return "待审核";
        } else if (state.equals("13")) {
            return "报备过期";
        } else if (state.equals("19")) {
            return "来访过期";
        } else if (state.equals("14")) {
            return "待来访";
        } else if (state.equals("15")) {
            return "已来访";
        } else if (state.equals("16")) {
            return "已认购";
        } else if (state.equals("17")) {
            return "已签约";
        } else if (state.equals("18")) {
            return "已完成";
        } else if (state.equals("20")) {
            return "已认筹";
        } else {
            return "";
        }
    }

    /**
     * Action-history title for each state, with "" for empty or unknown codes.
     */
    public String getFxState1(String state) {
        if (StringUtil.isStringEmpty(state)) {
            return "";
        } else if (state.equals("10")) {
            return "提交信息";
        } else if (state.equals("11")) {
            return "拒收";
        } else if (state.equals("12")) {
            return "申诉";
        } else if (state.equals("13")) {
            return "报备过期";
        } else if (state.equals("14")) {
            return "有效客户，请及时跟踪";
        } else if (state.equals("15")) {
            return "带看";
        } else if (state.equals("16")) {
            return "已签认购协议";
        } else if (state.equals("17")) {
            return "待结佣";
        } else if (state.equals("18")) {
            return "完成";
        } else if (state.equals("19")) {
            return "来访过期";
        } else if (state.equals("20")) {
            return "认筹";
        } else {
            return "";
        }
    }

    /**
     * Same mapping as getStateDetail except that "18" is labelled "已结佣".
     */
    public String getFxState2(String state) {
        if (StringUtil.isStringEmpty(state)) {
            return "";
        } else if (state.equals("10")) {
            return "待审核";
        } else if (state.equals("11")) {
            return "无效";
        } else if (state.equals("12")) {
            return "待审核";
        } else if (state.equals("13")) {
            return "报备过期";
        } else if (state.equals("19")) {
            return "来访过期";
        } else if (state.equals("14")) {
            return "待来访";
        } else if (state.equals("15")) {
            return "已来访";
        } else if (state.equals("16")) {
            return "已认购";
        } else if (state.equals("17")) {
            return "已签约";
        } else if (state.equals("18")) {
            return "已结佣";
        } else if (state.equals("20")) {
            return "已认筹";
        } else {
            return "";
        }
    }

    /**
     * Builds the explanatory text for a state from the record's fields: the deadline for "10",
     * "14", "15", "16" and "20", the record comment for "11" and "12", and the user name for "14"
     * and "20". The other states give fixed text.
     */
    public String getFxStateContent(String comment, String state, KhMxBean item) {
        if (StringUtil.isStringEmpty(state)) {
            return "";
        } else if (state.equals("10")) {//待审核
            return "保护期：截止到：" + item.getDatetime() + "\n已提交客户资料，开发商审核中，请耐心等待";
        } else if (state.equals("11")) {//无效
            return "原因：" + item.getComment();
        } else if (state.equals("12")) {//申诉
            return "申诉内容：" + item.getComment() + "\n已发起申诉，开发商审核中，请持续关注";
        } else if (state.equals("13")) {//报备过期
            return "报备客户已过期，您可以重新报备哦！";
        } else if (state.equals("19")) {//来访过期
            return "来访客户已过期，您可以重新报备哦！";
        } else if (state.equals("14")) {//待来访
            return "保护期：截止到：" + item.getDatetime() + "\n审核人：" + item.getUserName();
        } else if (state.equals("15")) {//已到访
            return "保护期：截止到：" + item.getDatetime() + "\n请尽快促成客户成交";
        } else if (state.equals("16")) {//已认购
            return "保护期：截止到：" + item.getDatetime() + "\n请尽快促成客户成交";
        } else if (state.equals("17")) {//已签约
            return "客户已成交，请耐心等待结佣";
        } else if (state.equals("18")) {//已完成
            return "已根据规则结算完全部佣金，请查收";
        } else if (state.equals("20")) {//已认筹
            return "保护期：截止到：" + item.getDatetime()+ "\n操作员：" + item.getUserName();
        } else {
            return "";
        }
    }

    public String getFxStateBB(String state) {
        if (StringUtil.isStringEmpty(state)) {
            return "";
        } else if (state.equals("10")) {//待审核
            return "(报备)待审核";
        } else if (state.equals("11")) {//无效
            return "(拒收)无效客户";
        } else if (state.equals("12")) {//申诉
            return "(申诉)待审核";
        } else if (state.equals("13")) {//报备过期
            return "报备过期";
        } else if (state.equals("19")) {
            return "来访过期";
        } else if (state.equals("14")) {//待来访
            return "待来访";
        } else if (state.equals("15")) {//已到访
            return "已来访";
        } else if (state.equals("16")) {//已认购
            return "已认购";
        } else if (state.equals("17")) {//已签约
            return "已签约";
        } else if (state.equals("18")) {//已完成
            return "已结佣";
        } else if (state.equals("20")) {//已认筹
            return "已认筹";
        } else {
            return "";
        }
    }

    /**
     * True only for states "15" to "18"; empty or other codes give false.
     */
    public boolean isNoDaikAn(String code) {
        if (StringUtil.isStringEmpty(code))
            return false;
        if (code.equals("15") || code.equals("16") || code.equals("17") || code.equals("18")) {//已有类型
            return true;
        }
        return false;
    }

    /**
     * Uses the same set of codes as isNoDaikAn, "15" to "18".
     */
    public boolean isShowCode(String code) {
        if (StringUtil.isStringEmpty(code))
            return false;
        if (code.equals("15") || code.equals("16") || code.equals("17") || code.equals("18")) {//已有类型
            return true;
        }
        return false;
    }


    /**
     * Runs callBacl at once when nobody is logged in, or when no wx profile update is pending.
     * Otherwise it uploads the pending nickname, gender, company and head image first, and calls
     * callBacl only after that succeeds.
     */
    public void changeEdtal(BaseFragment fragment, CallBacl callBacl) {
        if (!UserCenter.getOurInstance().hasLogin()) {

            callBacl.onsucc();

            return;
        }
        if (!StringUtil.isStringEmpty(getIns().getWxnickname()) && MyApp.getIns().isAddWxdetail()) {
            // Created once and then reused, so later calls keep the fragment from the first call.
            if (myDetailMode == null)
                myDetailMode = new MyDetailMode(fragment);
            myDetailMode.requestResult(getHead(), gere(fragment.getContext()), new MyDetailContract.IPageResultCallBack() {
                @Override
                public void onResult(BaseBean result) {
                    // Clearing the pending flag and fields means a later call skips the upload and
                    // continues directly.
                    MyApp.getIns().setAddWxdetail(false);
                    MyApp.getIns().setWxnickname(null);
                    MyApp.getIns().setWxheadimgurl(null);
                    callBacl.onsucc();
                }

                // On failure callBacl is not called, and the pending data stays for the next
                // attempt.
                @Override
                public void onFailed(int code, String msg) {

                }
            });
        } else {
            callBacl.onsucc();
        }
    }

    /**
     * Builds the upload body. Gender is the label from getSex, and the company is copied from the
     * stored user bean.
     */
    public UserreqBean gere(Context context) {
        UserreqBean userreqBean = new UserreqBean();
        userreqBean.setName(MyApp.getIns().getWxnickname());
        userreqBean.setGender(MyApp.getIns().getSex());
        userreqBean.setCompany(UserCenter.getOurInstance().getUserBean(context).getData().getCompany());
        return userreqBean;
    }

    /**
     * Treats the stored head value as a local file path, and returns null when no file exists
     * there.
     */
    public File getHead() {
        File fhead = new File(MyApp.getIns().getWxheadimgurl());
        if (fhead.exists())
            return fhead;
        return null;
    }

    /**
     * Packs the colour as opaque ARGB, which is 0xFF2FDFBD.
     */
    public int getRefColor() {
        return Color.rgb(47, 223, 189);
    }

    /**
     * Opens one session lazily and reuses it, so every caller shares the same DAO cache.
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        }
        return daoSession;
    }

    /**
     * The first call opens or creates the database named by DB_NAME and gets a writable handle on
     * the calling thread. Later calls reuse it.
     */
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME, null);
            daoMaster = new DaoMaster(helper.getWritableDb());
        }
        return daoMaster;
    }

    /**
     * Must be called before isTop and isF can return true, and before finishAllActivity can return
     * MainActivity to login. The ActivityManager is looked up only once.
     */
    public void initApp(MainActivity activity) {
        if (am == null)
            this.am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        this.mainActivity = activity;
    }

    /**
     * 查看聊天界面
     *
     * @return
     */
    public boolean isChatF() {
        // True when ChatActivity is the top screen of the most recent task.
        return isTop(ChatActivity.class);
    }

    /**
     * 查看应用主界面
     *
     * @return
     */
    public boolean isAppF() {
        return isTop(MainActivity.class);
    }

    /**
     * @param pkn       看应用包名
     * @param className 看应用内类名
     * @return
     */
    public boolean isF(String pkn, String className) {
        // className is relative to the package. For example, isF("a.b", "ui.Home") compares the
        // top screen with "a.b.ui.Home". It returns false until initApp has run.
        if (am == null) return false;
        // Reads only the single most recent task and its top screen.
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        if (!pkn.equals(cn.getPackageName()) || !(pkn + "." + className).equals(cn.getClassName())) {
            return false;
        }
        return true;
    }

    /**
     * Matches on both this app's package and the full class name of cls.
     */
    private boolean isTop(Class<?> cls) {
        if (am == null) return false;
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        return getPackageName().equals(cn.getPackageName()) && cls.getName().equals(cn.getClassName());
    }


    /**
     * Stored through setPayCallBack; this class only holds the listener and returns it.
     */
    public interface PayCallBack {
        void onSuceess(String content, String orderId);

        void onfailed(String content);

    }

    /**
     * Single-method listener held by getLogincallbcak and setLogincallbcak.
     */
    public interface LoginCallBack {
        void onsuecc();
    }

    public interface CallZdBack {
        void onResult();

        void onerror();
    }

    /**
     * Completion hook that changeEdtal calls once the profile step is done or skipped.
     */
    public interface CallBacl {
        void onsucc();
    }

    /**
     * Callback for auSend. Only onSucce must be implemented.
     */
    public static abstract class SendCallBack {
        /**
         * Optional hook, empty by default, that auSend calls after each successful profile
         * refresh.
         */
        public void onSucceGetDate() {

        }

        public abstract void onSucce();
    }
}
