/*
 * Wraps each backend call in one method. The method builds a JSON request body, either from a
 * JSONObject filled with its arguments or by serialising a request bean with GsonUtil, passes it
 * to a method of the service that RetrofitClient supplies, and subscribes the given observer or
 * consumer. Most calls go through initObser, which subscribes on a new thread, delivers on the
 * Android main thread and, when a fragment or activity is given, composes its bindToLifecycle()
 * transformer into the chain. A few methods run a Retrofit Call synchronously and return its
 * result, so they block the calling thread. Calls whose result is a plain String use
 * getRetrofitService2() with a Consumer and logError. Static helpers at the top turn stored file
 * paths into full image, thumbnail and download URLs on the host given by
 * RetrofitClient.HOST_URL().
 */
package com.brirelia.fangwa.net;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.BBUserBean;
import com.brirelia.fangwa.bean.CalReqBean;
import com.brirelia.fangwa.bean.ContactRecordReqBean;
import com.brirelia.fangwa.bean.ContactRecordResultBean;
import com.brirelia.fangwa.bean.IdReqBean;
import com.brirelia.fangwa.bean.OtherUserBean;
import com.brirelia.fangwa.bean.RegistBean;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.bean.UserComBean;
import com.brirelia.fangwa.bean.UserreqBean;
import com.brirelia.fangwa.net.RequstBean.AdReqBean;
import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.AddHousebusReqBean;
import com.brirelia.fangwa.net.RequstBean.AddHouserentReqBean;
import com.brirelia.fangwa.net.RequstBean.AddMsgResultBean;
import com.brirelia.fangwa.net.RequstBean.AddProcessBean;
import com.brirelia.fangwa.net.RequstBean.AddXqBeam;
import com.brirelia.fangwa.net.RequstBean.AddYhkBean;
import com.brirelia.fangwa.net.RequstBean.AddagreemResultBean;
import com.brirelia.fangwa.net.RequstBean.AddfpBean;
import com.brirelia.fangwa.net.RequstBean.AuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.AuditHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.AuditHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.AuditModifyHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.AuditNoResultBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverContactSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.BusHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.BusReqBean;
import com.brirelia.fangwa.net.RequstBean.BusniHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.CalResultBean;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordReqBean;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.CardResultBean;
import com.brirelia.fangwa.net.RequstBean.CertificateModifyBean;
import com.brirelia.fangwa.net.RequstBean.ChatListResultBean;
import com.brirelia.fangwa.net.RequstBean.ChatMsgListResultBean;
import com.brirelia.fangwa.net.RequstBean.CityResultBean;
import com.brirelia.fangwa.net.RequstBean.ComCreateCheckResultBean;
import com.brirelia.fangwa.net.RequstBean.ComCreateReqBean;
import com.brirelia.fangwa.net.RequstBean.ComHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.ConfigViewesultBean;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.net.RequstBean.ContactQueryReqBean;
import com.brirelia.fangwa.net.RequstBean.ContactResultBean;
import com.brirelia.fangwa.net.RequstBean.ContractsModifyBean;
import com.brirelia.fangwa.net.RequstBean.ExtenResultBean;
import com.brirelia.fangwa.net.RequstBean.FbReqBean;
import com.brirelia.fangwa.net.RequstBean.FolHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.FpManageResultBean;
import com.brirelia.fangwa.net.RequstBean.FxDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.FxNewHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.FxPayResultBean;
import com.brirelia.fangwa.net.RequstBean.FxReqBean;
import com.brirelia.fangwa.net.RequstBean.FxResultBean;
import com.brirelia.fangwa.net.RequstBean.HisHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.HsManageResultBean;
import com.brirelia.fangwa.net.RequstBean.HstateBean;
import com.brirelia.fangwa.net.RequstBean.HxDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.HxReqBean;
import com.brirelia.fangwa.net.RequstBean.HxResultBean;
import com.brirelia.fangwa.net.RequstBean.IMConfigResultBean;
import com.brirelia.fangwa.net.RequstBean.IndexReqBean;
import com.brirelia.fangwa.net.RequstBean.JJrResultBean;
import com.brirelia.fangwa.net.RequstBean.KFxqResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyEditReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyManageDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyManageResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyUserReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyUserResultBean;
import com.brirelia.fangwa.net.RequstBean.KhDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.KhRcResultBean;
import com.brirelia.fangwa.net.RequstBean.KhReqBean;
import com.brirelia.fangwa.net.RequstBean.KhResultBean;
import com.brirelia.fangwa.net.RequstBean.KhYjResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LeaseMoreResultBean;
import com.brirelia.fangwa.net.RequstBean.LeasePairResultBean;
import com.brirelia.fangwa.net.RequstBean.LeasePriceResultBean;
import com.brirelia.fangwa.net.RequstBean.LeaseTypeResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalFollowUpResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalFollowupReqBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.LookHourseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LookHsResultBean;
import com.brirelia.fangwa.net.RequstBean.ModifuAuditResultBean;
import com.brirelia.fangwa.net.RequstBean.MsgReqBean;
import com.brirelia.fangwa.net.RequstBean.MsgResultBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditModifyHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyFpAuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyKeyAuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.PariResultBean;
import com.brirelia.fangwa.net.RequstBean.PhotoResultBean;
import com.brirelia.fangwa.net.RequstBean.PhotpAddBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordReqBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.RefResultBean;
import com.brirelia.fangwa.net.RequstBean.RegionResultBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.net.RequstBean.RemoveCodeBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.SharReulstBean;
import com.brirelia.fangwa.net.RequstBean.SignReqBean;
import com.brirelia.fangwa.net.RequstBean.StageReqBean;
import com.brirelia.fangwa.net.RequstBean.TagResultBean;
import com.brirelia.fangwa.net.RequstBean.TjFxHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.ViplistResultBean;
import com.brirelia.fangwa.net.RequstBean.XqdetailBean;
import com.brirelia.fangwa.net.RequstBean.YHKDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.YHKResultBean;
import com.brirelia.fangwa.net.RequstBean.YeListResultBean;
import com.brirelia.fangwa.net.RequstBean.ZdResultBean;
import com.brirelia.fangwa.net.RequstBean.ZdResultBeanBus;
import com.brirelia.fangwa.net.RequstBean.ZdResultBeanLease;
import com.brirelia.fangwa.net.RequstBean.ZdResultBeanNew;
import com.brirelia.fangwa.net.RequstBean.businismenuresult.BusHsMoreMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.businismenuresult.BusHsPriceMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.businismenuresult.BusHsTypeMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.khlist.KhTypeMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsCityMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsMoreMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsPriceMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsTypeMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.oldhsmenuresult.OldHsMoreMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.oldhsmenuresult.OldHsPriceMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.oldhsmenuresult.OldHsTypeMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddHouseHxReqBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddHouseNewReqBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.RentHsMoreMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.RentHsPriceMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.RentHsTypeMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.zhongjieZiliaoReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.GsonUtil;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * 网络请求工具 调用用到的方法集合
 */

public class NetUtil {
    /**
     * Public int codes that are compile-time constants. Java copies their literal values into any
     * class that reads them, so changing a value here only takes effect in a caller once that
     * caller is recompiled.
     */
    public static final int BUSSH = 14;
    public static final int HX = 11;
    public static final int LEASEH = 13;
    public static final int NEWH = 11;
    public static final int OLDH = 12;
    public static final int RENTH = 16;
    public static final int SELLH = 15;

    /**
     * These strings are built once, when the class loads, from the value HOST_URL() returns at
     * that moment plus a fixed path. For a host string H, CAU is H followed by v1/calc. They do
     * not follow a later change of host, whereas the helper methods below call HOST_URL() again on
     * every use.
     */
    public static final String CAU = RetrofitClient.HOST_URL() + "v1/calc";
    public static final String agreement = RetrofitClient.HOST_URL() + "v1/agreement";
    public static final String ABOUT = RetrofitClient.HOST_URL() + "v1/about";
    /**
     * Built from the same path as agreement, so the two constants always hold equal strings.
     */
    public static final String XUKE = RetrofitClient.HOST_URL() + "v1/agreement";
    //分销员协议
    public static final String distributionagreement = RetrofitClient.HOST_URL() + "v1/distribution/agreement/view";
    //分销易协议
    public static final String distributionagreementbuy = RetrofitClient.HOST_URL() + "v1/distribution/agreement/buy/view";

    /**
     * Created eagerly while the class initialises. The JVM runs that step once and thread-safely,
     * so the field is already set before any static method of this class can run.
     */
    private static NetUtil ourInstance = new NetUtil();

    /**
     * Returns the one shared instance. The null branch only runs if something has cleared the
     * field, because the field is assigned at class load.
     */
    public static NetUtil getInstance() {
        if (ourInstance == null) {
            ourInstance = new NetUtil();
        }
        return ourInstance;
    }

    /**
     * Turns a stored picture reference into a URL or path that an image loader can open.
     * orangePicture first strips either server image prefix, so a full server URL and a bare
     * server path reduce to the same value. Local device paths are then returned unchanged, empty
     * input gives null, and anything else is prefixed again with the full-size image endpoint.
     */
    public static String getPicture(String photo) {
        if (!StringUtil.isStringEmpty(photo)) {
            photo = orangePicture(photo);
        }
        // A value counts as a local file when it starts with /storage or contains Android
        // anywhere, for example /storage/emulated/0/DCIM/a.jpg. Such a path is returned as it is
        // and never turned into a server URL.
        if (!StringUtil.isStringEmpty(photo) && (photo.startsWith("/storage") || photo.contains("Android"))) {
            return photo;
        }
        if (StringUtil.isStringEmpty(photo)) {
            return null;
        }
        // Example with host H: /img/a.jpg and H + v1/file/image/thumbnail?url=/img/a.jpg both come
        // out as H + v1/file/image?url=/img/a.jpg. A thumbnail URL passed in is therefore upgraded
        // to the full image.
        return RetrofitClient.HOST_URL() + "v1/file/image?url=" + photo;
    }

    /**
     * 去掉前缀
     */
    public static String orangePicture(String photo) {
        // Returns null for empty input. Otherwise it removes every occurrence of the full-image
        // prefix, then every occurrence of the thumbnail prefix, both built from the current host.
        // A bare path, or a URL on another host, passes through unchanged.
        if (StringUtil.isStringEmpty(photo)) {
            return null;
        }
        // The full-image prefix is removed first. A value carrying either prefix therefore comes
        // out as the bare path that follows url=.
        return photo.replace(RetrofitClient.HOST_URL() + "v1/file/image?url=", "").
                replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", "");
    }

    /**
     * Maps a stored audio path to a download URL. Only a value starting with /storage is treated
     * as local and returned as it is. Every other value, including one that contains Android
     * elsewhere, has the download prefix put in front of it without an empty check.
     */
    public static String getMp3(String photo) {
        if (!StringUtil.isStringEmpty(photo) && photo.startsWith("/storage")) {
            return photo;
        }
        return RetrofitClient.HOST_URL() + "v1/file/download?url=" + photo;
    }

    /**
     * Fixed thumbnail URL for the server's placeholder image, rebuilt from the current host on
     * every call.
     */
    public static String getEmptyUrl() {
        return RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=/images/no_image.jpg";
    }

    /**
     * Wraps a bare server path in the thumbnail endpoint, and returns null for empty input. Unlike
     * getPicture it strips no existing prefix, so it expects the stored path rather than a URL
     * that one of these helpers has already built.
     */
    public static String getThumbnailPicture(String photo) {
        if (StringUtil.isStringEmpty(photo)) {
            return null;
        }
        return RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=" + photo;
    }

    /**
     * 判断是否缩略图规则，本地文件直接返回
     */
    public static String autoGetThumbnailPicture(String photo) {
        // photo must not be null, because contains is called on it directly. A value containing
        // storage, emulated or Android is treated as a local file and returned unchanged.
        // Everything else, for example /img/a.jpg, becomes host +
        // v1/file/image/thumbnail?url=/img/a.jpg. These tests are broader than the
        // /storage-prefix-or-Android test in getPicture.
        if (!photo.contains("storage") && !photo.contains("emulated") && !photo.contains("Android")) {
            return RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=" + photo;
        } else {
            return photo;
        }
    }

    /**
     * 拼接VR页面地址
     *
     * @param hstype 房源种类
     * @param hsid   房源id
     */
    public static String getVrUrl(int hstype, String hsid) {
        // Built from the separate VR host that HOST_URL_VR(true) returns. Example: hstype 12 and
        // hsid abc give that host followed by vr/12/abc/html. The finished URL is written to the
        // log through LogUtil.error before it is returned.
        String u = RetrofitClient.HOST_URL_VR(true) + "vr/" + hstype + "/" + hsid + "/html";
        LogUtil.error("getVrUrl" + u);
        return u;
    }


    /**
     * Private, so the only instance is the one held in the static field.
     */
    private NetUtil() {

    }

    /**
     * Error handler passed alongside each String Consumer that is subscribed directly. A failed
     * request therefore ends as a log line and the consumer is not called. Without an onError
     * handler, RxJava 2 would hand the error to its global handler as an unhandled error.
     */
    private static Consumer<Throwable> logError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.error(throwable.toString());
            }
        };
    }

    /**
     * 构造requset
     */
    public RequestBody initRequestBody(String jsonObject) {

        // Every JSON request in this class passes through here. The content type carries
        // charset=utf-8, which OkHttp uses to encode the string, so Chinese text in comments or
        // names goes out as UTF-8 bytes.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
    }

    /**
     * @param fragment 不为null时将使用fragment的lifecycle绑定，使请求随生命周期销毁 避免内存泄露
     * @param observer 请求实体
     * @param sub      订阅者
     */
    public <T> void initObser(BaseFragment fragment, Observable<T> observer, Observer<T> sub) {
        //考虑是否需要避免内存泄露

        if (fragment != null)
            observer.subscribeOn(Schedulers.newThread())
                    .compose(fragment.bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sub);
        else
            observer.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sub);
    }

    /**
     * Activity counterpart of the fragment overload: the same threading, with the activity's
     * bindToLifecycle() transformer composed in when it is non-null. The work starts on a fresh
     * thread from Schedulers.newThread(), and results arrive on the main thread, so the observer's
     * callbacks may touch views.
     */
    public <T> void initObser(BaseActivity fragment, Observable<T> observer, Observer<T> sub) {
        //考虑是否需要避免内存泄露

        if (fragment != null)
            observer
                    .subscribeOn(Schedulers.newThread())
                    .compose(fragment.bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sub);
        else
            observer.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sub);
    }

    /**
     * Overload with no lifecycle binding. The subscription lasts until the request completes or
     * fails, whatever happens to the screen that started it. The push-registration methods use it
     * even though they receive a fragment or activity.
     */
    public <T> void initObser(Observable<T> observer, Observer<T> sub) {
        observer
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sub);
    }


    /**
     * Sends an empty JSON object, {}, because nothing is put into it. The reply is parsed as a
     * UserBean and delivered on the main thread.
     */
    public void logimtoken(BaseFragment fragment, BaseObserver<UserBean> observer) {
        JSONObject jsonObject = new JSONObject();

        Observable<UserBean> ob = RetrofitClient.getInstance().getRetrofitService().imtoken(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Looks up one user by id with the body {"id": id}. If id is null, JSONObject.put removes the
     * key and {} is sent. The request is built inside the same try block as the put, so it is only
     * sent if the put succeeds.
     */
    public void userView(BaseFragment fragment, String id, BaseObserver<UserBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            Observable<UserBean> ob = RetrofitClient.getInstance().getRetrofitService().userview(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Searches users by mobile number with a fixed page 1 and limit 100. A number that matches
     * more than 100 users yields only the first 100, because no further page is ever asked for.
     */
    public void userViewmobile(BaseActivity activity, String mobile, BaseObserver<SerchUserResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("limit", 100);
            jsonObject.put("page", 1);
            Observable<SerchUserResultBean> ob = RetrofitClient.getInstance().getRetrofitService().userviewMobile(initRequestBody(jsonObject.toString()));
            initObser(activity, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Fetches the IM configuration asynchronously. imconfigCall below reads the same configuration
     * synchronously and returns only its frequency.
     */
    public void imconfig(BaseFragment fragment, BaseObserver<IMConfigResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("", "");
            Observable<IMConfigResultBean> ob = RetrofitClient.getInstance().getRetrofitService().imConfig(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Blocking method. execute() performs the HTTP request on the calling thread, and Android
     * refuses network access on the main thread, so callers must run it in the background. It
     * returns the configured frequency when the status is 200 and the body reports success, and 0
     * in every other case.
     */
    public int imconfigCall(BaseFragment fragment) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("", "");

        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
        // This Call comes from getRetrofitServiceCall(), not from the Observable service. It is
        // created after the try block, so the request is sent even if building the JSON failed.
        Call<IMConfigResultBean> ob = RetrofitClient.getInstance().getRetrofitServiceCall().imConfigCall(initRequestBody(jsonObject.toString()));

        try {
            Response<IMConfigResultBean> res = ob.execute();
            // A status other than 200 or an unsuccessful body falls through to cancel() and return
            // 0. An IOException is caught silently with the same result.
            if (res != null && res.code() == 200) {
                IMConfigResultBean b = res.body();
                if (b.getIsSuccess())
                    return b.getData().getFrequency();
            }
        } catch (IOException e) {

        }

        // Only reached when no frequency was returned. The caller sees 0 whether the server
        // answered with a failure or could not be reached.
        ob.cancel();
        return 0;
    }

    /**
     * Asks the update endpoint about this client. The body always carries platform "android" plus
     * the version string passed in.
     */
    public void checkVersin(BaseActivity fragment, String vseridon, BaseObserver<UpdataBeam> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "android");
            jsonObject.put("version", vseridon);
            Observable<UpdataBeam> ob = RetrofitClient.getInstance().getRetrofitService().update(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Sends the list itself as the body. Gson turns [3, 5] into the JSON array [3,5] rather than
     * an object, so the endpoint receives the ids with no wrapper key, and an empty list sends [].
     */
    public void userquery(BaseFragment fragment, ArrayList<Integer> list, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(list);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().userquery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * Empty-body request, {}, whose result is parsed as a BBUserBean.
     */
    public void bbUserDetail(BaseFragment fragment, BaseObserver<BBUserBean> observer) {
        JSONObject jsonObject = new JSONObject();
        Observable<BBUserBean> ob = RetrofitClient.getInstance().getRetrofitService().bbviewDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Fills in the bean's openid from MyApp before serialising. A non-empty stored openid is
     * copied in; otherwise the field is set to null, which clears any value already on the bean.
     * The caller's bean is changed in place and keeps the new openid afterwards.
     */
    public void regist(BaseFragment fragment, RegistBean registBean, BaseObserver<UserBean> observer) {
        if (!StringUtil.isStringEmpty(MyApp.getIns().getOpid())) {
            registBean.setOpenid(MyApp.getIns().getOpid());
        } else {
            registBean.setOpenid(null);
        }
        // Gson serialises the bean using the declared RegistBean type, so only that class's fields
        // are written even if a subclass instance is passed.
        String jsons = GsonUtil.getGson().toJson(registBean, RegistBean.class);
        Observable<UserBean> ob = RetrofitClient.getInstance().getRetrofitService().regist(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * Body {"houseId": houseId}. The state comes back as a HstateBean.
     */
    public void gethousestatus(BaseFragment fragment, String houseId, BaseObserver<HstateBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", houseId);

            Observable<HstateBean> ob = RetrofitClient.getInstance().getRetrofitService().gethousestatus(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Adds one user by id through addOneUserToList. The Activity overload below sends the same
     * {"userId": userId} body.
     */
    public void addOneUserToList(BaseFragment fragment, String userId, BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);

            Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().addOneUserToList(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Registers the push registration id. It first clears the removal flag in MyApp and calls
     * setShowToaset(false) on the observer; both happen even when the request is then skipped. The
     * request is sent only while isHasInitJpush() returns false. The plain initObser is used, so
     * the activity argument does not bind the request.
     */
    public void createJpush(BaseActivity fragment, String registrationId, BaseObserver<BaseBean> observer) {
        MyApp.getIns().setHasRemoVEJpush(false);
        observer.setShowToaset(false);
        if (!MyApp.getIns().isHasInitJpush()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("registrationId", registrationId);
                Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().createJpush(initRequestBody(jsonObject.toString()));
                initObser(ob, observer);
            } catch (JSONException e) {
                LogUtil.error(e.toString());
            }
        }
    }

    /**
     * Fragment overload with the same steps. setShowToaset(false) is called before the removal
     * flag is cleared, and both run before the init flag is checked, so the order between them has
     * no effect on the request.
     */
    public void createJpush(BaseFragment fragment, String registrationId, BaseObserver<BaseBean> observer) {
        observer.setShowToaset(false);
        MyApp.getIns().setHasRemoVEJpush(false);
        if (!MyApp.getIns().isHasInitJpush()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("registrationId", registrationId);
                Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().createJpush(initRequestBody(jsonObject.toString()));
                initObser(ob, observer);
            } catch (JSONException e) {
                LogUtil.error(e.toString());
            }
        }
    }

    /**
     * Reverse of createJpush. It first clears the init flag, so a later createJpush will send
     * again. The removal is then sent only if the removal flag is still false and registrationId
     * is non-empty; either check failing leaves the observer uncalled.
     */
    public void removeJpush(BaseActivity fragment, String registrationId, BaseObserver<BaseBean> observer) {
        MyApp.getIns().setHasInitJpush(false);
        if (!MyApp.getIns().isHasRemoVEJpush()) {
            observer.setShowToaset(false);
            // An empty registrationId stops the request here, but setShowToaset(false) has already
            // been applied to the observer.
            if (!StringUtil.isStringEmpty(registrationId)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("registrationId", registrationId);
                    Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().removeJpush(initRequestBody(jsonObject.toString()));
                    initObser(ob, observer);
                } catch (JSONException e) {
                    LogUtil.error(e.toString());
                }
            }
        }
    }


    /**
     * Fragment overload of removeJpush. It has no empty check on registrationId, leaves the
     * observer's toast setting as it is, and binds the request to the fragment through initObser.
     */
    public void removeJpush(BaseFragment fragment, String registrationId, BaseObserver<BaseBean> observer) {
        MyApp.getIns().setHasInitJpush(false);
        if (!MyApp.getIns().isHasRemoVEJpush()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("registrationId", registrationId);
                Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().removeJpush(initRequestBody(jsonObject.toString()));
                initObser(fragment, ob, observer);
            } catch (JSONException e) {
                LogUtil.error(e.toString());
            }
        }
    }

    /**
     * Activity overload of addOneUserToList, bound to the activity's lifecycle when the activity
     * is non-null.
     */
    public void addOneUserToList(BaseActivity fragment, String userId, BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);

            Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().addOneUserToList(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Asynchronous removal with the body {"userId": userId}. removeOneUserToListCall below sends
     * the same body through a blocking Call.
     */
    public void removeOneUserToList(BaseFragment fragment, String userId, BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);

            Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().removeOneUserToList(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }


    /**
     * 删除专属经纪人
     */
    public boolean removeOneUserToListCall(BaseFragment fragment, String userId) {
        // Blocking method for a background thread. It returns true as soon as the HTTP status is
        // 200, without reading the body's own success flag. Any other status, or an IOException,
        // gives false.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);

        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
        Call<BaseBean> ob = RetrofitClient.getInstance().getRetrofitServiceCall().removeOneUserToListCall(initRequestBody(jsonObject.toString()));

        try {
            Response<BaseBean> res = ob.execute();
            // Only the status code is checked; the BaseBean body is never inspected on this path.
            if (res != null && res.code() == 200) {
                return true;
            }
        } catch (IOException e) {

        }

        ob.cancel();
        return false;
    }

    /**
     * Sends a chat message to userId. type, content, length, width and height all go as strings; a
     * null one is left out because JSONObject.put removes null values. setShowToaset(false) is
     * called on the observer before anything else.
     */
    public void createMsg(BaseActivity fragment, String userId, String type, String content, String length, String width, String height, BaseObserver<AddMsgResultBean> observer) {
        observer.setShowToaset(false);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("type", type);
            jsonObject.put("content", content);
            jsonObject.put("length", length);
            jsonObject.put("width", width);
            jsonObject.put("height", height);

            Observable<AddMsgResultBean> ob = RetrofitClient.getInstance().getRetrofitService().createMsg(initRequestBody(jsonObject.toString()));

            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Posts a comment against a house, identified by houseId together with houseType.
     */
    public void catalog(BaseFragment fragment, String houseId, String houseType, String comment, BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", houseId);
            jsonObject.put("houseType", houseType);
            jsonObject.put("comment", comment);
            Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().catalog(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Password-reset request built like regist. The openid is copied from MyApp or cleared, and
     * the bean is changed in place before Gson serialises it.
     */
    public void foget(BaseFragment fragment, RegistBean registBean, BaseObserver<BaseBean> observer) {
        if (!StringUtil.isStringEmpty(MyApp.getIns().getOpid())) {
            registBean.setOpenid(MyApp.getIns().getOpid());
        } else {
            registBean.setOpenid(null);
        }
        String jsons = GsonUtil.getGson().toJson(registBean, RegistBean.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().foget(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * Password login with the body {"username": name, "password": password}, returning a UserBean.
     */
    public void login(BaseFragment fragment, String name, String password, BaseObserver<UserBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", name);
            jsonObject.put("password", password);

            Observable<UserBean> ob = RetrofitClient.getInstance().getRetrofitService().loginByPassWord(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Sends only the password. The body carries no user identifier.
     */
    public void verification(BaseFragment fragment, String password, BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("password", password);

            Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().verification(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Looks up card information by the card string passed in.
     */
    public void cardView(BaseFragment fragment, String card, BaseObserver<CardResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("card", card);

            Observable<CardResultBean> ob = RetrofitClient.getInstance().getRetrofitService().cardView(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Card detail by id. othercarddetail below sends the same {"id": id} body to a different
     * endpoint.
     */
    public void carddetail(BaseFragment fragment, String id, BaseObserver<YHKDetailResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);

            Observable<YHKDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().carddetail(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Same body as carddetail, sent to othercarddetail; the result has the same
     * YHKDetailResultBean type.
     */
    public void othercarddetail(BaseFragment fragment, String id, BaseObserver<YHKDetailResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);

            Observable<YHKDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().othercarddetail(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Posts an empty JSON object, {}, and parses the reply as an FxPayResultBean.
     */
    public void fxpay(BaseFragment fragment, String card, BaseObserver<FxPayResultBean> observer) {
        JSONObject jsonObject = new JSONObject();


        Observable<FxPayResultBean> ob = RetrofitClient.getInstance().getRetrofitService().fxpay(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Code login reuses the password field name, so the verification code goes out under the key
     * password, not code, next to username.
     */
    public void loginByCode(BaseFragment fragment, String name, String code, BaseObserver<UserBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", name);
            jsonObject.put("password", code);

            Observable<UserBean> ob = RetrofitClient.getInstance().getRetrofitService().loginByCode(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Logs in with the openid as the only key in the body.
     */
    public void loginWx(BaseFragment fragment, String openid, BaseObserver<UserBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("openid", openid);

            Observable<UserBean> ob = RetrofitClient.getInstance().getRetrofitService().loginwx(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Sends openid, username and the code. Here the code goes under captcha, not under password as
     * in loginByCode.
     */
    public void loginWxBind(BaseFragment fragment, String openid, String name, String code, BaseObserver<UserBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("openid", openid);
            jsonObject.put("username", name);
            jsonObject.put("captcha", code);

            Observable<UserBean> ob = RetrofitClient.getInstance().getRetrofitService().loginwxbinb(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Requests a registration code with the body {"username": name}.
     */
    public void getRegistCode(BaseFragment fragment, String name, BaseObserver<RegistCodeBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", name);

            Observable<RegistCodeBean> ob = RetrofitClient.getInstance().getRetrofitService().getRegistCode(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }


    /**
     * Same body as getRegistCode, sent to the getFogetCode endpoint.
     */
    public void getFogetCode(BaseFragment instance, String name,
                             BaseObserver<RegistCodeBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", name);
            Observable<RegistCodeBean> ob = RetrofitClient.getInstance().getRetrofitService().getFogetCode(initRequestBody(jsonObject.toString()));
            initObser(instance, ob, observer);

        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Unlike the username-based code requests, this one sends the number under the key mobile.
     */
    public void getWxCode(BaseFragment instance, String name,
                          BaseObserver<RegistCodeBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", name);
            Observable<RegistCodeBean> ob = RetrofitClient.getInstance().getRetrofitService().getWxCode(initRequestBody(jsonObject.toString()));
            initObser(instance, ob, observer);

        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Username-keyed code request sent to getQuickRegistCode.
     */
    public void getQuickLoginCode(BaseFragment instance, String name,
                                  BaseObserver<RegistCodeBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", name);
            Observable<RegistCodeBean> ob = RetrofitClient.getInstance().getRetrofitService().getQuickRegistCode(initRequestBody(jsonObject.toString()));
            initObser(instance, ob, observer);

        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Mobile-keyed code request sent to getcCode.
     */
    public void getcCode(BaseFragment instance, String name,
                         BaseObserver<RegistCodeBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", name);
            Observable<RegistCodeBean> ob = RetrofitClient.getInstance().getRetrofitService().getcCode(initRequestBody(jsonObject.toString()));
            initObser(instance, ob, observer);

        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }


    /**
     * Searches with a whole request bean. Gson serialises NewHouseReqBean as the body, so every
     * field Gson writes from the bean becomes a filter key.
     */
    public void newHouseQuery(BaseFragment instance, NewHouseReqBean newHouseReqBean,
                              BaseObserver<NewHouseResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, NewHouseReqBean.class);
        Observable<NewHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newHouseQuery(initRequestBody(jsons));
        initObser(instance, ob, observer);
    }


    /**
     * Paged query with only limit and page. From here on many methods wrap only the puts in the
     * try: a JSONException is printed and the request still goes out with whatever was added
     * before it.
     */
    public void kfxqQuery(BaseFragment instance, int limit, int page,
                          BaseObserver<KFxqResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("limit", limit);
            jsonObject.put("page", page);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Observable<KFxqResultBean> ob = RetrofitClient.getInstance().getRetrofitService().kfxqQuery(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }


    /**
     * Message list query. The MsgReqBean is serialised whole with Gson.
     */
    public void msgQuery(BaseFragment instance, MsgReqBean info, BaseObserver<MsgResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(info, MsgReqBean.class);
        Observable<MsgResultBean> ob = RetrofitClient.getInstance().getRetrofitService().msgquery(initRequestBody(jsons));
        initObser(instance, ob, observer);


    }

    /**
     * Same paging as kfxqQuery plus cityId from UserCenter. The city is read on every call, so
     * each page request uses whichever city is current at that moment.
     */
    public void qfkfxqQuery(BaseFragment instance, int limit, int page,
                            BaseObserver<KFxqResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Observable<KFxqResultBean> ob = RetrofitClient.getInstance().getRetrofitService().qfkfxqQuery(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    /**
     * Same three-key body as qfkfxqQuery, sent to qfkfxqQueryconsume.
     */
    public void qfkfxqQueryconsume(BaseFragment instance, int limit, int page,
                                   BaseObserver<KFxqResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Observable<KFxqResultBean> ob = RetrofitClient.getInstance().getRetrofitService().qfkfxqQueryconsume(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    /**
     * Fetches a demand detail and picks the endpoint by type: 1 and 2 both go to demandview2, and
     * any other value, such as 0 or 3, goes to demandview. Every branch sends the same {"id": id}
     * body.
     */
    public void kfxqView(BaseFragment instance, int type, String id,
                         BaseObserver<XqdetailBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (type == 1) {
            Observable<XqdetailBean> ob = RetrofitClient.getInstance().getRetrofitService().demandview2(initRequestBody(jsonObject.toString()));
            initObser(instance, ob, observer);

        } else if (type == 2) {
            Observable<XqdetailBean> ob = RetrofitClient.getInstance().getRetrofitService().demandview2(initRequestBody(jsonObject.toString()));
            initObser(instance, ob, observer);

        } else {
            Observable<XqdetailBean> ob = RetrofitClient.getInstance().getRetrofitService().demandview(initRequestBody(jsonObject.toString()));
            initObser(instance, ob, observer);

        }
    }


    /**
     * Same serialisation as newHouseQuery, sent to newviewHouseQuery. setShowToaset(false) is
     * called on the observer first.
     */
    public void newViewHouseQuery(BaseFragment instance, NewHouseReqBean newHouseReqBean,
                                  BaseObserver<NewHouseResultBean> observer) {
        observer.setShowToaset(false);
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, NewHouseReqBean.class);
        Observable<NewHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newviewHouseQuery(initRequestBody(jsons));
        initObser(instance, ob, observer);
    }


    /**
     * Page request scoped by UserCenter's current district and city, both read at call time, with
     * limit and page from the caller. A null district or city id drops that key.
     */
    public void newHouseQuerynew(BaseFragment instance, int limit, int page,
                                 BaseObserver<NewHouseResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("districtId", UserCenter.getOurInstance().getDisId());
            jsonObject.put("limit", limit);
            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Observable<NewHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newHouseQueryNew(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    /**
     * Empty body, {}, answered by adCommentQuery with an AuditNoResultBean.
     */
    public void adCommentQuery(BaseFragment instance,
                               BaseObserver<AuditNoResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        Observable<AuditNoResultBean> ob = RetrofitClient.getInstance().getRetrofitService().adCommentQuery(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }
    /**
     * Same empty request as adCommentQuery, sent to modifyCommentQuery.
     */
    public void modifyCommentQuery(BaseFragment instance,
                               BaseObserver<AuditNoResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        Observable<AuditNoResultBean> ob = RetrofitClient.getInstance().getRetrofitService().modifyCommentQuery(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }
    /**
     * Paged list scoped to the current city: limit, cityId and page.
     */
    public void lookhsQuerynew(BaseFragment instance, int limit, int page,
                               BaseObserver<LookHsResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("page", page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<LookHsResultBean> ob = RetrofitClient.getInstance().getRetrofitService().lookhs(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    /**
     * Code request keyed by mobile. The reply is a plain BaseBean.
     */
    public void getCode(BaseFragment instance, String mobile,
                        BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().getCode(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    /**
     * The argument named mobile is sent under the key id, so statano(f, "42", o) posts
     * {"id":"42"}.
     */
    public void statano(BaseFragment instance, String mobile,
                        BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", mobile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().statano(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    /**
     * Same single-key {"id": ...} body as statano, sent to statastart.
     */
    public void stataStart(BaseFragment instance, String mobile,
                           BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", mobile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().statastart(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    /**
     * Audit decision. The boolean ok picks the stage string, "11" when true and "12" when false.
     * It is sent with houseType, houseId, comment and the record id.
     */
    public void adAuthCreate(BaseFragment instance, String houseType, String id, String houseId, String comment, boolean ok,
                             BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseType", houseType);
            jsonObject.put("houseId", houseId);
            jsonObject.put("comment", comment);
            jsonObject.put("id", id);
            jsonObject.put("stage", ok ? "11" : "12");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().adAuthCreate(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }
    /**
     * Same body and stage rule as adAuthCreate, sent to modifyAuthCreate.
     */
    public void modifyAuthCreate(BaseFragment instance, String houseType, String id, String houseId, String comment, boolean ok,
                             BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseType", houseType);
            jsonObject.put("houseId", houseId);
            jsonObject.put("comment", comment);
            jsonObject.put("id", id);
            jsonObject.put("stage", ok ? "11" : "12");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().modifyAuthCreate(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    /**
     * Same as adAuthCreate except for one key: the text argument goes out as rejectComment instead
     * of comment.
     */
    public void fpAuthCreate(BaseFragment instance, String houseType, String id, String houseId, String comment, boolean ok,
                             BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseType", houseType);
            jsonObject.put("houseId", houseId);
            jsonObject.put("rejectComment", comment);
            jsonObject.put("id", id);
            jsonObject.put("stage", ok ? "11" : "12");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().fpAuthCreate(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    /**
     * Sends the given value under id to szgOld. szgLease below posts the same shape to its own
     * endpoint.
     */
    public void szgold(BaseFragment instance, String mobile,
                       BaseObserver<BaseBean> observer) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", mobile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().szgOld(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    /**
     * Lease counterpart of szgold, with the same single-key body.
     */
    public void szgLease(BaseFragment instance, String mobile,
                         BaseObserver<BaseBean> observer) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", mobile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().szgLease(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    /**
     * Unlike the boolean audit methods, the caller passes the stage number directly. It is turned
     * into a string, so success 3 is sent as "3".
     */
    public void keyAuthCreate(BaseFragment instance, String houseType, String houseId, String id, int success,
                              BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("id", id);
            jsonObject.put("houseType", houseType);
            jsonObject.put("houseId", houseId);
            jsonObject.put("stage", "" + success);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().keyAuthCreate(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    /**
     * Books an appointment with each argument under its own key and the verification code under
     * captcha. date and time go out exactly as the caller formatted them; nothing here parses or
     * checks them.
     */
    public void appointmentCreate(BaseFragment instance, String houseType, String houseId, String mobile, String comment, String captcha, String date, String time,
                                  BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("houseType", houseType);
            jsonObject.put("houseId", houseId);
            jsonObject.put("mobile", mobile);
            jsonObject.put("comment", comment);
            jsonObject.put("captcha", captcha);
            jsonObject.put("date", date);
            jsonObject.put("time", time);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().appointmentCreate(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    /**
     * Paged query with limit and page only, returning an OldHouseResultBean.
     */
    public void jjrHouseQuerynew(BaseFragment instance, int limit, int page,
                                 BaseObserver<OldHouseResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().jjrHouseQueryNew(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }


    /**
     * Same body shape as newHouseQuerynew, with limit, cityId, districtId and page, sent to
     * newHouseQueryjianjia.
     */
    public void newHouseQueryJaingjia(BaseFragment instance, int limit, int page,
                                      BaseObserver<NewHouseResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("districtId", UserCenter.getOurInstance().getDisId());
            jsonObject.put("page", page);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        Observable<NewHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newHouseQueryjianjia(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }


    /**
     * Audit detail with all six keys: limit, id, houseId, houseType, type and page. A null String
     * argument drops its key.
     */
    public void auditDetal(BaseFragment instance,
                           int limit, int page, String id, String houseId, String houseType, String type,
                           BaseObserver<AuditHouseDetailResultBean> observer) {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("id", id);
            jsonObject.put("houseId", houseId);
            jsonObject.put("houseType", houseType);
            jsonObject.put("type", type);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<AuditHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().auditDetal(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }
    /**
     * The body holds limit, houseId, houseType, type and page.
     */
    public void auditModifyDetal(BaseFragment instance,
                           int limit, int page, String id, String houseId, String houseType, String type,
                           BaseObserver<AuditModifyHouseDetailResultBean> observer) {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("houseId", houseId);
            jsonObject.put("houseType", houseType);
            jsonObject.put("type", type);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<AuditModifyHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().auditModifyDetal(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }
    /**
     * Key-audit detail with the six-key body, returning a KeyManageDetailResultBean.
     */
    public void keyAuditDetal(BaseFragment instance,
                           int limit, int page, String id, String houseId, String houseType, String type,
                           BaseObserver<KeyManageDetailResultBean> observer) {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("id", id);
            jsonObject.put("houseId", houseId);
            jsonObject.put("houseType", houseType);
            jsonObject.put("type", type);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<KeyManageDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().keyAuditDetal(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }
    /**
     * Applicant-side audit detail; the keys match auditDetal.
     */
    public void myAuditDetal(BaseFragment instance,
                               int limit, int page, String id,String houseId, String houseType, String type,
                               BaseObserver<MyAuditHouseDetailResultBean> observer) {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("houseId", houseId);
            jsonObject.put("id", id);
            jsonObject.put("houseType", houseType);
            jsonObject.put("type", type);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<MyAuditHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myAuditDetal(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }
    /**
     * The body holds id, houseId, houseType and type, with no paging keys.
     */
    public void auditModifyDetal2(BaseFragment instance,
                                  int limit, int page, String id, String houseId, String houseType, String type,
                                  BaseObserver<MyAuditModifyHouseDetailResultBean> observer) {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("houseId", houseId);
            jsonObject.put("houseType", houseType);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<MyAuditModifyHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().auditModifyDetal2(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }
    /**
     * Modify-audit detail for the applicant, with the six-key body.
     */
    public void myModifyAuditDetal(BaseFragment instance,
                             int limit, int page, String id, String houseId, String houseType, String type,
                             BaseObserver<MyAuditModifyHouseDetailResultBean> observer) {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("houseId", houseId);
            jsonObject.put("id", id);
            jsonObject.put("houseType", houseType);
            jsonObject.put("type", type);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<MyAuditModifyHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myModifyAuditDetal(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }
    /**
     * Key-audit detail for the applicant, with the same six keys.
     */
    public void myKeyAuditDetal(BaseFragment instance,
                                   int limit, int page, String id, String houseId, String houseType, String type,
                                   BaseObserver<MyKeyAuditHouseDetailResultBean> observer) {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("houseId", houseId);
            jsonObject.put("id", id);
            jsonObject.put("houseType", houseType);
            jsonObject.put("type", type);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<MyKeyAuditHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myKeyAuditDetal(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }


    /**
     * 关注经纪人
     */
    public void guanzhujjr(BaseActivity fragment, String id, String type, BaseObserver<BaseBean> observer) {
        // Follows the user with the given id, sent under followUserId. The request is bound to the
        // activity.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("followUserId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().guanzhujjr(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Serialises a RemoveCodeBean and sends it to badgesStageModify. The Activity overload below
     * differs only in the lifecycle owner.
     */
    public void badgesStageModify(BaseFragment fragment, RemoveCodeBean removeCodeBean, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(removeCodeBean, RemoveCodeBean.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().badgesStageModify(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * Activity overload of the badge stage update.
     */
    public void badgesStageModify(BaseActivity fragment, RemoveCodeBean removeCodeBean, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(removeCodeBean, RemoveCodeBean.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().badgesStageModify(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * Deletes a card record by id through removeYHK.
     */
    public void removewYHK(BaseFragment fragment, String id, BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().removeYHK(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Removes a badge by id.
     */
    public void badgesRemove(BaseFragment fragment, String id, BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().badgesRemove(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * collect and unCollect share the body {"type": type, "houseId": houseId} and differ only in
     * endpoint.
     */
    public void collect(BaseFragment fragment, String houseId, String type, BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("houseId", houseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().collect(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Reverse of collect, with the same two keys.
     */
    public void unCollect(BaseFragment fragment, String houseId, String type, BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("houseId", houseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().uncollect(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }
    /**
     * 获取出售列表
     */
    public void sellfollowquery(BaseFragment fragment, int limit,int page, BaseObserver<LocalOldHouseResultBean> observer) {
        // Paged list taking limit before page. Those are the only keys sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<LocalOldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().sellfollowquery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Same body as sellfollowquery, sent to rentfollowquery.
     */
    public void rentfollowquery(BaseFragment fragment, int limit,int page, BaseObserver<LocalOldHouseResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<LocalOldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().rentfollowquery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }
    /**
     * 关注经纪人
     */
    public void guanzhujjr(BaseFragment fragment, String id, String type, BaseObserver<BaseBean> observer) {
        // Fragment overload of guanzhujjr with the same followUserId body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("followUserId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().guanzhujjr(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Profile of another user by id. A fragment overload follows with the same body.
     */
    public void getOther(BaseActivity fragment, String id,  BaseObserver<OtherUserBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OtherUserBean> ob = RetrofitClient.getInstance().getRetrofitService().getOther(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Fragment overload of getOther.
     */
    public void getOther(BaseFragment fragment, String id,  BaseObserver<OtherUserBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OtherUserBean> ob = RetrofitClient.getInstance().getRetrofitService().getOther(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }
    /**
     * 开发商详情
     */
    public void developeragentview(BaseFragment fragment, String id,  BaseObserver<OtherUserBean> observer) {
        // Detail by id from developeragentview, parsed into the same OtherUserBean type that
        // getOther uses.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OtherUserBean> ob = RetrofitClient.getInstance().getRetrofitService().developeragentview(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Current user's profile, requested with an empty body.
     */
    public void getMe(BaseFragment fragment,    BaseObserver<UserBean> observer) {
        JSONObject jsonObject = new JSONObject();
        Observable<UserBean> ob = RetrofitClient.getInstance().getRetrofitService().getMe(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Sends newPassword and oldPassword together in one body.
     */
    public void changep(BaseFragment fragment,String oldPassword,String newPassword,    BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newPassword", newPassword);
            jsonObject.put("oldPassword", oldPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().changep(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Posts the feedback text under comment.
     */
    public void yjfk(BaseFragment fragment,String comment,    BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().yjfk(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Sends the new mobile with its code under captcha to the changphoto service method.
     */
    public void changephone(BaseFragment fragment,String mobile,String captcha,    BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile",mobile);
            jsonObject.put("captcha",captcha);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().changphoto(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Same mobile and captcha body as changephone, sent to userremove.
     */
    public void userremove(BaseFragment fragment,String mobile,String captcha,    BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile",mobile);
            jsonObject.put("captcha",captcha);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().userremove(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Unfollow counterpart of guanzhujjr. It sends the same followUserId body to cancleguanzhujjr.
     */
    public void Cancleguanzhujjr(BaseActivity fragment, String id, String type,  BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("followUserId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().cancleguanzhujjr(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Fragment overload of Cancleguanzhujjr.
     */
    public void Cancleguanzhujjr(BaseFragment fragment, String id, String type,  BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("followUserId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().cancleguanzhujjr(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * vip创建
     */
    public void vipCreate(BaseFragment fragment, String orderNo,  BaseObserver<BaseBean> observer) {
        // The order methods each send only {"orderNo": orderNo}. Which action runs is decided by
        // the endpoint, not by the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().vipCreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 支付宝
     */
    public void payal(BaseFragment fragment, String orderNo,  BaseObserver<BaseBean> observer) {
        // The order number is sent to payal.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().payal(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Same orderNo body, sent to payCheck.
     */
    public void payCheck(BaseFragment fragment, String orderNo,  BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().payCheck(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 微信
     */
    public void payWx(BaseFragment fragment, String orderNo,  BaseObserver<BaseBean> observer) {
        // The order number is sent to payWx.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().payWx(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * The order number is sent to balanceCreate.
     */
    public void balanceCreate(BaseFragment fragment, String orderNo,  BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().balanceCreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }
    /**
     * 关注
     */
    public void guanzhuhs(BaseFragment fragment, String id, String type, BaseObserver<BaseBean> observer) {
        // Follows a house given by houseId and type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", id);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().guanzhu(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 取消关注
     */
    public void Cancleguanzhuhs(BaseFragment fragment, String id, String type, BaseObserver<BaseBean> observer) {
        // Reverse of guanzhuhs, with the same houseId and type body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", id);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().cancleguanzhu(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 新房关注
     */
    public void newHouseQuerygz(BaseFragment fragment,int limit,int page, BaseObserver<NewHouseResultBean> observer) {
        // Followed new houses, paged by limit and page.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<NewHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newHouseQuergz(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }
    /**
     * 新房关注
     */
    public void newHouseQuerygzView(BaseFragment fragment,int limit,int page, BaseObserver<NewHouseResultBean> observer) {
        // Sends exactly what newHouseQuerygz sends, to the same newHouseQuergz endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<NewHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newHouseQuergz(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }
    /**
     * 二手房关注
     */
    public void oldHouseQuerygz(BaseFragment fragment,int limit,int page, BaseObserver<OldHouseResultBean> observer) {
        // Followed second-hand listings, paged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().oldHouseQuergz(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }
    /**
     * 租房关注
     */
    public void rentHouseQuerygz(BaseFragment fragment, int limit, int page, BaseObserver<RentHouseResultBean> observer) {
        // Followed rentals, paged, returning a RentHouseResultBean.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RentHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().rentHouseQuergz(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Followed commercial listings, paged, returning a ComHouseResultBean.
     */
    public void busHouseQuerygz(BaseFragment fragment, int limit, int page, BaseObserver<ComHouseResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<ComHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().busHouseQuergz(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Paged list from followHouseQuergz, returning a FolHouseResultBean.
     */
    public void jjrHouseQuerygz(BaseFragment fragment, int limit, int page, BaseObserver<FolHouseResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<FolHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().followHouseQuergz(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }
    /**
     * 二手房搜索
     */
    public void OldHouseQuery(BaseFragment fragment, OldHouseReqBean newHouseReqBean, BaseObserver<OldHouseResultBean> observer) {
        // Serialises the whole OldHouseReqBean as the search body.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, OldHouseReqBean.class);
        Observable<OldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().OldHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }


    /**
     * 二手房搜索
     */
    public void LocalOldHouseQuery(BaseFragment fragment, LocalOldHouseReqBean newHouseReqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        // Same Gson pattern with a LocalOldHouseReqBean, sent to LocalOldHouseQuery.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, LocalOldHouseReqBean.class);
        Observable<LocalOldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().LocalOldHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房搜索
     */
    public void myLocalOldHouseQuery(BaseFragment fragment, LocalOldHouseReqBean newHouseReqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        // Same bean type as LocalOldHouseQuery, sent to myLocalOldHouseQuery.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, LocalOldHouseReqBean.class);
        Observable<LocalOldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myLocalOldHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }
    /**
     * 获取跟客
     */
    public void processlistquery(BaseFragment fragment, LocalFollowupReqBean newHouseReqBean, BaseObserver<LocalFollowUpResultBean> observer) {
        // Serialises a LocalFollowupReqBean and sends it to processlistquery.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, LocalFollowupReqBean.class);
        Observable<LocalFollowUpResultBean> ob = RetrofitClient.getInstance().getRetrofitService().processlistquery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 获取跟客
     */
    public void processlistquery2(BaseFragment fragment, LocalFollowupReqBean newHouseReqBean, BaseObserver<LocalFollowUpResultBean> observer) {
        // Same bean and result type as processlistquery, sent to processlistquery2.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, LocalFollowupReqBean.class);
        Observable<LocalFollowUpResultBean> ob = RetrofitClient.getInstance().getRetrofitService().processlistquery2(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * Serialises a ContactRecordReqBean and returns a ContactRecordResultBean.
     */
    public void LocalContactQuery(BaseFragment fragment, ContactRecordReqBean newHouseReqBean, BaseObserver<ContactRecordResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, ContactRecordReqBean.class);
        Observable<ContactRecordResultBean> ob = RetrofitClient.getInstance().getRetrofitService().LocalContactQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 看房推荐
     */
    public void OldHouseQueryRec(BaseFragment fragment, OldHouseReqBean newHouseReqBean, BaseObserver<OldHouseResultBean> observer) {
        // Same bean as OldHouseQuery, sent to OldHouseQueryrec.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, OldHouseReqBean.class);
        Observable<OldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().OldHouseQueryrec(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房搜索
     */
    public void RentHouseQuery(BaseFragment fragment, RentHouseReqBean newHouseReqBean, BaseObserver<RentHouseResultBean> observer) {
        // Rental search from a serialised RentHouseReqBean.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, RentHouseReqBean.class);
        Observable<RentHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().rentHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房搜索
     */
    public void LocalRentHouseQuery(BaseFragment fragment, LocalOldHouseReqBean newHouseReqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        // Takes the LocalOldHouseReqBean type, not the rent bean, and sends it to
        // localRentHouseQuery.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, LocalOldHouseReqBean.class);
        Observable<LocalOldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().localRentHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }


    /**
     * 商业刷新
     * @param id
     * @param observer
     */
    public void commercerefreshcreate(BaseFragment context, String id, String orderNo,
                                         BaseObserver<RefResultBean> observer) {
        // id is always sent, and orderNo is added only when it is non-empty. An empty or null
        // orderNo gives {"id": id}; a real one gives both keys.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("id", id);
            if (!StringUtil.isStringEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RefResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                commercerefreshcreate(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }

    /**
     * 租房刷新
     * @param id
     * @param observer
     */
    public void rentrefreshcreate(BaseFragment context,String id,String orderNo,
                                     BaseObserver<RefResultBean> observer) {
        // Same optional-orderNo rule as commercerefreshcreate, sent to rentrefreshcreate.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("id", id);
            if (!StringUtil.isStringEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RefResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                rentrefreshcreate(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }


    /**
     * 我的商业房源(按城市分页)
     * @param newHouseReqBean
     * @param observer
     */
    public void myBusnissHouseQueryKQconsume(BaseFragment context, BusniHouseReqBean newHouseReqBean,
                                             BaseObserver<ComHouseResultBean> observer) {
        // Only limit and page are read from the bean, plus cityId from UserCenter. Any other
        // filters on the bean are not sent.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit", newHouseReqBean.getLimit());
            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("page", newHouseReqBean.getPage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<ComHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                myBusiniHouseQueryKQconsume(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }
    /**
     * 我的新房
     * @param newHouseReqBean
     * @param observer
     */
    public void myNewHouseQueryRec(BaseFragment context, NewHouseReqBean newHouseReqBean,
                                   BaseObserver<NewHouseResultBean> observer) {
        // Serialises the whole NewHouseReqBean and sends it to myNewHouseQueryrec.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, NewHouseReqBean.class);
        Observable<NewHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                myNewHouseQueryrec(initRequestBody(jsons));
        initObser(context,ob,observer);
    }

    /**
     * 我的户型
     * @param hxReqBean
     * @param observer
     */
    public void myHxHouseQueryRec(BaseFragment context, HxReqBean hxReqBean,
                                  BaseObserver<HxResultBean> observer) {
        // Serialises an HxReqBean and returns an HxResultBean.
        String jsons = GsonUtil.getGson().toJson(hxReqBean, HxReqBean.class);
        Observable<HxResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                myHxQueryrec(initRequestBody(jsons));
        initObser(context,ob,observer);
    }
    /**
     * 我的分销
     * @param hxReqBean
     * @param observer
     */
    public void myFxHouseQueryRec(BaseFragment context, FxReqBean hxReqBean,
                                  BaseObserver<FxResultBean> observer) {
        // Serialises an FxReqBean and returns an FxResultBean.
        String jsons = GsonUtil.getGson().toJson(hxReqBean, FxReqBean.class);
        Observable<FxResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                myFxQueryrec(initRequestBody(jsons));
        initObser(context,ob,observer);
    }


    /**
     * 我的二手房
     * @param newHouseReqBean
     * @param observer
     */
    public void myOldHouseQueryRec(BaseFragment context,
                                   OldHouseReqBean newHouseReqBean,
                                   BaseObserver<OldHouseResultBean> observer) {
        // Whole OldHouseReqBean, sent to myOldHouseQueryrec.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, OldHouseReqBean.class);
        Observable<OldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                myOldHouseQueryrec(initRequestBody(jsons));
        initObser(context,ob,observer);
    }

    /**
     * 用户的二手房
     * @param newHouseReqBean
     * @param observer
     */
    public void userOldHouseQueryRec(BaseFragment context,
                                   OldHouseReqBean newHouseReqBean,
                                   BaseObserver<OldHouseResultBean> observer) {
        // Same bean as myOldHouseQueryRec, sent to userOldHouseQueryrec.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, OldHouseReqBean.class);
        Observable<OldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                userOldHouseQueryrec(initRequestBody(jsons));
        initObser(context,ob,observer);
    }

    /**
     * 用户的新房
     * @param newHouseReqBean
     * @param observer
     */
    public void usernewHouseQueryRec(BaseFragment context, NewHouseReqBean newHouseReqBean,
                                   BaseObserver<NewHouseResultBean> observer) {
        // Whole NewHouseReqBean, sent to usernewHouseQueryRec.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, NewHouseReqBean.class);
        Observable<NewHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                usernewHouseQueryRec(initRequestBody(jsons));
        initObser(context,ob,observer);
    }


    /**
     * 我的二手房(KQ, 按城市分页)
     * @param newHouseReqBean
     * @param observer
     */
    public void myOldHouseQueryRecKQ(BaseFragment context, OldHouseReqBean newHouseReqBean,
                                     BaseObserver<OldHouseResultBean> observer) {
        // Like the other KQ methods, it keeps only limit and page from the bean and adds the
        // current cityId.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit", newHouseReqBean.getLimit());
            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("page", newHouseReqBean.getPage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                myOldHouseQueryrecKQ(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }


    /**
     * 我的二手房(KQconsume, 按城市分页)
     * @param newHouseReqBean
     * @param observer
     */
    public void myOldHouseQueryRecKQconsume(BaseFragment context,
                                            OldHouseReqBean newHouseReqBean,
                                            BaseObserver<OldHouseResultBean> observer) {
        // Same three-key body as myOldHouseQueryRecKQ, sent to the consume endpoint.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit", newHouseReqBean.getLimit());
            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("page", newHouseReqBean.getPage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                myOldHouseQueryrecKQconsume(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }




    /**
     * 提交 AddYhkBean
     * @param yhkResultBean
     * @param observer
     */
    public void addYhk(BaseFragment context,
                       AddYhkBean yhkResultBean,
                         BaseObserver<BaseBean> observer) {
        // Serialises the AddYhkBean as the body and returns a BaseBean.
        String jsons = GsonUtil.getGson().toJson(yhkResultBean, AddYhkBean.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().
                addyhk(initRequestBody(jsons));
        initObser(context,ob,observer);
    }


    /**
     * 状态改变
     * @param id
     * @param observer
     */
    public void changesate(BaseFragment context,String comment,String id,String stage,BaseObserver<BaseBean> observer) {

        // Sends id, comment and stage strings to changestate. A null comment drops that key.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("comment",comment);
            jsonObject.put("stage",stage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().
                changestate(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }

    /**
     * 客户状态改变 (kfs)
     * @param id
     * @param observer
     */
    public void changekhsatekfs(BaseFragment context, String id, String stage, String comment, BaseObserver<BaseBean> observer) {

        // Same three keys as changesate, sent to changefxstatekfs.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("comment",comment);
            jsonObject.put("stage",stage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().
                changefxstatekfs(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }


    /**
     * 客户带看 --- 以二维码提交, 结果以字符串返回
     * @param id
     * @param consumer
     */
    public void changekhsatekzjDaikan(BaseFragment context, String id, Consumer<String> consumer) {

        // Sends the scanned value under qrCode. The reply is taken as a raw String from
        // getRetrofitService2(), not parsed into a bean.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("qrCode",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<String> ob = RetrofitClient.getInstance().getRetrofitService2().
                changefxstatezjDankan(initRequestBody(jsonObject.toString()));
        // The work starts on a new thread and the consumer runs on the Android main thread. A
        // failure is only logged, so the consumer is called only when a String arrives; a failed
        // request never reaches it.
        ob.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, logError());

    }
    /**
     * 客户状态改变 (zj)
     * @param id
     * @param observer
     */
    public void changekhsatekzj(BaseFragment context, String id, String stage, String comment, BaseObserver<BaseBean> observer) {

        // Same id, comment and stage body, sent to changefxstatezj.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("comment",comment);
            jsonObject.put("stage",stage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().
                changefxstatezj(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }

    /**
     * 客户认筹添加
     * @param customerId
     * @param observer
     */
    public void rcadd(BaseFragment context,String customerId,String houseId,ArrayList<KhRcResultBean.Data> datas,BaseObserver<BaseBean> observer) {

        // Builds {"customerId": c, "intents": [...]}, with one object per entry holding area,
        // building, type, totalPrice, unitPrice, number and money, each repeating customerId and
        // houseId. An empty list sends intents as []. If a put throws, the rest of the loop is
        // skipped but the partly built object is still sent.
        JSONObject jsonObjecttoal = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // datas must not be null, because the for-each loop calls its iterator directly.
            for(KhRcResultBean.Data data:datas){
                JSONObject jsonObject =  new JSONObject();
                jsonObject.put("area",data.getArea());
                jsonObject.put("building",data.getBuilding());
                jsonObject.put("type",data.getType());
                jsonObject.put("totalPrice",data.getTotalPrice());
                jsonObject.put("unitPrice",data.getUnitPrice());
                jsonObject.put("customerId",customerId);
                jsonObject.put("houseId",houseId);
                jsonObject.put("number",data.getNumber());
                jsonObject.put("money",data.getMoney());
                jsonArray.put(jsonObject);
            }
            // customerId appears both at the top level and inside each intent object.
            jsonObjecttoal.put("customerId",customerId);
            jsonObjecttoal.put("intents",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().
                rcadd(initRequestBody(jsonObjecttoal.toString()));
        initObser(context,ob,observer);
    }


    /**
     * 客户认筹修改
     * @param customerId
     * @param observer
     */
    public void rcmodify(BaseFragment context,String customerId,KhRcResultBean.Data data,BaseObserver<BaseBean> observer) {

        // Updates one entry identified by data.getId() together with customerId. houseId is not
        // part of this body.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("customerId",customerId);
            jsonObject.put("id",data.getId());
            jsonObject.put("area",data.getArea());
            jsonObject.put("building",data.getBuilding());
            jsonObject.put("type",data.getType());
            jsonObject.put("totalPrice",data.getTotalPrice());
            jsonObject.put("unitPrice",data.getUnitPrice());
            jsonObject.put("number",data.getNumber());
            jsonObject.put("money",data.getMoney());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().
                rcmodify(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }


    /**
     * 佣金修改
     * @param id
     * @param commission
     * @param observer
     */
    public void commissionmodify(BaseFragment context,String id,String commission,BaseObserver<BaseBean> observer) {
        // Sends id and commission, both as strings.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("commission",commission);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().
                commissionmodify(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }



    /**
     * yy 历史记录
     * 二手房
     * @param limit
     * @param observer
     */
    public void yyhisSecond(BaseFragment context,int page,int limit,BaseObserver<HisHouseResultBean> observer) {

        // This signature takes page before limit, the reverse of methods such as kfxqQuery, so
        // arguments passed in the wrong order would swap the two values.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HisHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                yyhisSecond(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }

    /**
     * yy 历史记录
     * 租赁房
     * @param limit
     * @param observer
     */
    public void yyhisLese(BaseFragment context,int page,int limit,BaseObserver<HisHouseResultBean> observer) {

        // Same page-then-limit signature and body, sent to yyhisLese.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HisHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                yyhisLese(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }


    /**
     * 我的 yhk 列表
     * @param limit
     * @param observer
     */
    public void yhkQure(BaseFragment context,int page,int limit,BaseObserver<YHKResultBean> observer) {

        // Paged card list, taking page before limit.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<YHKResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                yhkqure(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }

    /**
     * 他人的 yhk 列表
     * @param limit
     * @param observer
     */
    public void otheryhkQure(BaseFragment context,String id,
                             int page,
                             int limit,
                             BaseObserver<YHKResultBean> observer) {

        // Adds userId to the paging keys so that another user's cards are listed.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("userId",id);
            jsonObject.put("page",page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<YHKResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                otheryhkqure(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }


    /**
     * yy 历史记录
     * 商业房
     * @param limit
     * @param observer
     */
    public void yyhisBuss(BaseFragment context,int page,int limit,BaseObserver<HisHouseResultBean> observer) {

        // Same body as the other history lists, sent to yyhisBuss.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HisHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                yyhisBuss(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }


    /**
     * 经理历史记录
     * 二手房
     * @param limit
     * @param observer
     */
    public void jlhisSecond(BaseFragment context,int page,int limit,BaseObserver<HisHouseResultBean> observer) {

        // Page-then-limit history list, sent to jlhisSecond.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HisHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                jlhisSecond(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }


    /**
     * 经理历史记录
     * 租赁房
     * @param limit
     * @param observer
     */
    public void jlhisLese(BaseFragment context,int page,int limit,BaseObserver<HisHouseResultBean> observer) {

        // Same body, sent to jlhisLese.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HisHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                jlhisLese(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }

    /**
     * 经理历史记录
     * 商业房
     * @param limit
     * @param observer
     */
    public void jlhisBuss(BaseFragment context,int page,int limit,BaseObserver<HisHouseResultBean> observer) {

        // Same body, sent to jlhisBuss.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HisHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                jlhisBuss(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }

    /**
     * 用户 yy 历史记录
     * 二手房
     * @param observer
     */
    public void useryyhisSecond(BaseFragment context,int page,int limit,BaseObserver<HisHouseResultBean> observer) {

        // Same body, sent to useryyhisSecond.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HisHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                useryyhisSecond(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }

    /**
     * 用户 yy 历史记录
     * 租赁房
     * @param observer
     */
    public void useryyhisLese(BaseFragment context,int page,int limit,BaseObserver<HisHouseResultBean> observer) {

        // Same body, sent to useryyhisLese.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HisHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                useryyhisLese(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }

    /**
     * 用户 yy 历史记录
     * 商业房
     * @param observer
     */
    public void useryyhisBuss(BaseFragment context,int page,int limit,BaseObserver<HisHouseResultBean> observer) {

        // Same body, sent to useryyhisBuss.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HisHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                useryyhisBuss(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }

    /**
     * 用户经理历史记录
     * 二手房
     * @param observer
     */
    public void userjlhisSecond(BaseFragment context,int page,int limit,BaseObserver<HisHouseResultBean> observer) {

        // Same body, sent to userjlhisSecond.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HisHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                userjlhisSecond(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }
    /**
     * 用户经理历史记录
     * 租赁房
     * @param observer
     */
    public void userjlhisLese(BaseFragment context,int page,int limit,BaseObserver<HisHouseResultBean> observer) {

        // Same body, sent to userjlhisLese.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HisHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                userjlhisLese(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }

    /**
     * 用户经理历史记录
     * 商业房
     * @param observer
     */
    public void userjlhisBuss(BaseFragment context,int page,int limit,BaseObserver<HisHouseResultBean> observer) {

        // Same body, sent to userjlhisBuss.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HisHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                userjlhisBuss(initRequestBody(jsonObject.toString()));
        initObser(context,ob,observer);
    }


    //    我的租房
    public void myRentHouseQuery(BaseFragment context,
                                 RentHouseReqBean newHouseReqBean,
                                 BaseObserver<RentHouseResultBean> observer) {
        // Serialises the whole RentHouseReqBean and sends it to myrentHouseQuery.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, RentHouseReqBean.class);
        Observable<RentHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                myrentHouseQuery(initRequestBody(jsons));
        initObser(context,ob,observer);
    }
    //    用户租房
    public void userRentHouseQuery(BaseFragment context,
                                   RentHouseReqBean newHouseReqBean,
                                   BaseObserver<RentHouseResultBean> observer) {
        // Same bean, sent to userrentHouseQuery.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, RentHouseReqBean.class);
        Observable<RentHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                userrentHouseQuery(initRequestBody(jsons));
        initObser(context,ob,observer);
    }


    /**
     * Keeps only limit and page from the bean and adds the current cityId.
     */
    public void myRentHouseQueryKQ(BaseFragment fragment, RentHouseReqBean newHouseReqBean, BaseObserver<RentHouseResultBean> observer){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit",newHouseReqBean.getLimit());
                jsonObject.put("cityId",UserCenter.getOurInstance().getCityId());
            jsonObject.put("page",newHouseReqBean.getPage());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RentHouseResultBean> ob= RetrofitClient.getInstance().getRetrofitService().myrentHouseQueryKQ(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    /**
     * Same three keys, sent to myrentHouseQueryKQconsume.
     */
    public void myRentHouseQueryKQconsume(BaseFragment fragment, RentHouseReqBean newHouseReqBean, BaseObserver<RentHouseResultBean> observer){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit",newHouseReqBean.getLimit());
            jsonObject.put("cityId",UserCenter.getOurInstance().getCityId());
            jsonObject.put("page",newHouseReqBean.getPage());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RentHouseResultBean> ob= RetrofitClient.getInstance().getRetrofitService().myrentHouseQueryKQconsume(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * Blocking method for a background thread. It returns the bean only for status 200 with a body
     * reporting success. On a 200 whose body reports failure it calls MyApp.showDialogout with the
     * body's code and true, then returns null; other statuses and IOExceptions also give null.
     */
    public ChatListResultBean getChatUserList(BaseFragment fragment, int page, int limit){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<ChatListResultBean> ob= RetrofitClient.getInstance().getRetrofitServiceCall().getChatUserList(initRequestBody(jsonObject.toString()));
        try {
            Response<ChatListResultBean> res = ob.execute();
            if (res!=null&&res.code()==200){
                ChatListResultBean b = res.body();
                // The body is logged before its success flag is checked, so failed replies are
                // logged too.
                LogUtil.error("getChatUserList:"+b.toString());
                if (b.getIsSuccess()){
                    return b;
                }else {
                    // Passes the server's code on to MyApp, so the app-wide handling there decides
                    // what the user sees.
                    MyApp.getIns().showDialogout(b.getCode(),true);
                }
            }
        } catch (IOException e) {
        }

        // Reached on every path that did not return a bean.
        ob.cancel();
        return null;
    }

    /**
     * Same flow as getChatUserList, with userId, minId, maxId, limit and page in the body. A null
     * minId or maxId drops that key, which lets a caller leave one bound open.
     */
    public ChatMsgListResultBean getChatMsgList(BaseFragment fragment, int page, int limit, String userId, String minId, String maxId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("minId",minId);
            jsonObject.put("maxId",maxId);
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<ChatMsgListResultBean> ob= RetrofitClient.getInstance().getRetrofitServiceCall().getChatMsgList(initRequestBody(jsonObject.toString()));
        try {
            Response<ChatMsgListResultBean> res = ob.execute();
            if (res!=null&&res.code()==200){
                ChatMsgListResultBean b = res.body();
                LogUtil.error("getChatMsgList:"+b.toString());
                if (b.getIsSuccess()){
                    return b;
                }else {
                    MyApp.getIns().showDialogout(b.getCode(),true);
                }
            }
        } catch (IOException e) {
        }

        ob.cancel();
        return null;
    }

    /**
     * Same blocking flow as getChatUserList without the log line. messageTime is sent as the
     * caller's string.
     */
    public RedPointResultBean getRedPointList(BaseFragment fragment, String messageTime){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("messageTime",messageTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<RedPointResultBean> ob= RetrofitClient.getInstance().getRetrofitServiceCall().getRedPointList(initRequestBody(jsonObject.toString()));
        try {
            Response<RedPointResultBean> res = ob.execute();
            if (res!=null&&res.code()==200){
                RedPointResultBean b = res.body();
                if (b.getIsSuccess()){
                    return b;
                }else {
                    MyApp.getIns().showDialogout(b.getCode(),true);
                }
            }
        } catch (IOException e) {
        }

        ob.cancel();
        return null;
    }

    /**
     * Asynchronous version of getChatMsgList. enqueue returns at once, and the callback runs when
     * the reply or the failure arrives. Nothing is bound to the activity's lifecycle.
     */
    public void getChatMsgListSy(BaseActivity fragment, int page, int limit, String userId, String minId,String maxId, Callback<ChatMsgListResultBean>chatMsgListResultBeanCallback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("minId",minId);
            jsonObject.put("maxId",maxId);
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This Call comes from getRetrofitService(), whereas getChatMsgList takes its Call from
        // getRetrofitServiceCall().
        Call<ChatMsgListResultBean> ob= RetrofitClient.getInstance().getRetrofitService().getChatMsgList(initRequestBody(jsonObject.toString()));
        ob.enqueue(chatMsgListResultBeanCallback);
    }

    /**
     * Paged list with limit and page, returning a JJrResultBean.
     */
    public void getJjrList(BaseFragment fragment, int page, int limit,BaseObserver<JJrResultBean> observer){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit",limit);
            jsonObject.put("page",page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<JJrResultBean> ob= RetrofitClient.getInstance().getRetrofitService().getJjrList(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * 商务
     * @param fragment BaseFragment
     * @param newHouseReqBean BusniHouseReqBean
     * @param observer Observer
     */
    public void BusnissHouseQuery(BaseFragment fragment, BusniHouseReqBean newHouseReqBean, BaseObserver<ComHouseResultBean> observer){
        // Serialises the whole BusniHouseReqBean and sends it to BusiniHouseQuery.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, BusniHouseReqBean.class);
        Observable<ComHouseResultBean> ob= RetrofitClient.getInstance().getRetrofitService().BusiniHouseQuery(initRequestBody(jsons));
        initObser(fragment,ob,observer);
    }


    /**
     * 首页查询
     * @param fragment BaseFragment
     * @param newHouseReqBean IndexReqBean
     * @param observer Observer
     */
    public void indexQuery(BaseFragment fragment, IndexReqBean newHouseReqBean, BaseObserver<NewHouseResultBean> observer){
        // Writes the current district from UserCenter into the caller's bean before serialising.
        // Any district the caller set is overwritten, and the bean keeps the new value afterwards.
        newHouseReqBean.setDistrictId(UserCenter.getOurInstance().getDisId());
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, IndexReqBean.class);
        Observable<NewHouseResultBean> ob= RetrofitClient.getInstance().getRetrofitService().indexQuery(initRequestBody(jsons));
        initObser(fragment,ob,observer);
    }

    /**
     * 所有楼盘
     * @param fragment BaseFragment
     * @param newHouseReqBean IndexReqBean
     * @param observer Observer
     */
    public void allbbQuery(BaseFragment fragment, IndexReqBean newHouseReqBean, BaseObserver<FxNewHouseResultBean> observer){
        // Serialises the IndexReqBean as it is, without the district overwrite that indexQuery
        // applies.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, IndexReqBean.class);
        Observable<FxNewHouseResultBean> ob= RetrofitClient.getInstance().getRetrofitService().allbbQuery(initRequestBody(jsons));
        initObser(fragment,ob,observer);
    }

    /**
     * City list requested with an empty body and bound to an activity.
     */
    public void cityQuery(BaseActivity fragment, BaseObserver<CityResultBean> observer){
        JSONObject jsonObject = new JSONObject();
        Observable<CityResultBean> ob= RetrofitClient.getInstance().getRetrofitService().citysQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * 区域
     * @param fragment
     * @param observer
     */
    public void regionQuery(BaseFragment fragment, BaseObserver<RegionResultBean> observer){
        // Region list requested with an empty body.
        JSONObject jsonObject = new JSONObject();
        Observable<RegionResultBean> ob= RetrofitClient.getInstance().getRetrofitService().region(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }




    /**
     * 区域
     * @param fragment
     * @param observer
     */
    public void districtQuery(BaseFragment fragment,String cityId,BaseObserver<NewHsCityMemuResultBean> observer){
        // Districts of the given city, sent as {"cityId": cityId}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityId",cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<NewHsCityMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().districtQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    /**
     * Activity overload with the same body, sent to districtQuery2.
     */
    public void districtQuery2(BaseActivity fragment, String cityId, BaseObserver<NewHsCityMemuResultBean> observer){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityId",cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<NewHsCityMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().districtQuery2(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    /**
     * 均价_新房
     * @param fragment
     * @param observer
     */
    public void newhsPriceQuery(BaseFragment fragment, BaseObserver<NewHsPriceMemuResultBean> observer){
        // From here the menu queries each post {} and differ only in endpoint and result type.
        // This one calls nhspriceQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<NewHsPriceMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().nhspriceQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * 类型_新房
     * @param fragment
     * @param observer
     */
    public void newHsTypeQuery(BaseFragment fragment, BaseObserver<NewHsTypeMemuResultBean> observer){
        // Empty body sent to nhstypeQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<NewHsTypeMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().nhstypeQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    /**
     * 更多_新房
     * @param fragment
     * @param observer
     */
    public void newHsMoreQuery(BaseFragment fragment, BaseObserver<NewHsMoreMemuResultBean> observer){
        // Empty body sent to nhsMoreQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<NewHsMoreMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().nhsMoreQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * 均价_二手
     * @param fragment
     * @param observer
     */
    public void oldhsPriceQuery(BaseFragment fragment, BaseObserver<OldHsPriceMemuResultBean> observer){
        // Empty body sent to oldpriceQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<OldHsPriceMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().oldpriceQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    /**
     * 租金组合_租房
     * @param fragment
     * @param observer
     */
    public void leasehsPairQuery(BaseFragment fragment, BaseObserver<LeasePairResultBean> observer){
        // Empty body sent to leasepairQuery, returning a LeasePairResultBean.
        JSONObject jsonObject = new JSONObject();
        Observable<LeasePairResultBean> ob= RetrofitClient.getInstance().getRetrofitService().leasepairQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    /**
     * 租金均价 均价_租房
     * @param fragment
     * @param observer
     */
    public void leasePriceQuery(BaseFragment fragment, BaseObserver<LeasePriceResultBean> observer){
        // Empty body sent to leasepriceQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<LeasePriceResultBean> ob= RetrofitClient.getInstance().getRetrofitService().leasepriceQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    /**
     * 租赁类型 租赁类型_租房
     * @param fragment
     * @param observer
     */
    public void leaseTypeQuery(BaseFragment fragment, BaseObserver<LeaseTypeResultBean> observer){
        // Empty body sent to leasetypeQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<LeaseTypeResultBean> ob= RetrofitClient.getInstance().getRetrofitService().leasetypeQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    /**
     * 更多_租房
     * @param fragment
     * @param observer
     */
    public void leaseMoreQuery(BaseFragment fragment, BaseObserver<LeaseMoreResultBean> observer){
        // Empty body sent to leasemoreQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<LeaseMoreResultBean> ob= RetrofitClient.getInstance().getRetrofitService().leasemoreQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    /**
     * 类型_二手
     * @param fragment
     * @param observer
     */
    public void oldHsTypeQuery(BaseFragment fragment, BaseObserver<OldHsTypeMemuResultBean> observer){
        // Empty body sent to oldtypeQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<OldHsTypeMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().oldtypeQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    /**
     * 稽核类型
     * @param fragment
     * @param observer
     */
    public void auditHsTypeQuery(BaseFragment fragment, BaseObserver<OldHsTypeMemuResultBean> observer){
        // Empty body sent to audittypeQuery. The result reuses the OldHsTypeMemuResultBean type.
        JSONObject jsonObject = new JSONObject();
        Observable<OldHsTypeMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().audittypeQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * 钥匙审核类型
     * @param fragment
     * @param observer
     */
    public void keyAuditHsTypeQuery(BaseFragment fragment, BaseObserver<OldHsTypeMemuResultBean> observer){
        // Empty body sent to keyAudittypeQuery, with the same result type.
        JSONObject jsonObject = new JSONObject();
        Observable<OldHsTypeMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().keyAudittypeQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    /**
     * 稽核门店
     * @param fragment
     * @param observer
     */
    public void auditHsmendianQuery(BaseFragment fragment, BaseObserver<OldHsTypeMemuResultBean> observer){
        // Empty body sent to auditmendianQuery, again parsed as OldHsTypeMemuResultBean.
        JSONObject jsonObject = new JSONObject();
        Observable<OldHsTypeMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().auditmendianQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * 更多_二手
     * @param fragment
     * @param observer
     */
    public void oldHsMoreQuery(BaseFragment fragment, BaseObserver<OldHsMoreMemuResultBean> observer){
        // Empty body sent to oldMoreQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<OldHsMoreMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().oldMoreQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * 本地更多_二手
     * @param fragment
     * @param observer
     */
    public void localOldMoreQuery(BaseFragment fragment, BaseObserver<OldHsMoreMemuResultBean> observer){
        // Empty body sent to localOldMoreQuery, sharing the result type with oldHsMoreQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<OldHsMoreMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().localOldMoreQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    /**
     * 均价_租房
     * @param fragment
     * @param observer
     */
    public void renthsPriceQuery(BaseFragment fragment, BaseObserver<RentHsPriceMemuResultBean> observer){
        // Empty body sent to rentpriceQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<RentHsPriceMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().rentpriceQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }



    /**
     * 类型_租房
     * @param fragment
     * @param observer
     */
    public void rentHsTypeQuery(BaseFragment fragment, BaseObserver<RentHsTypeMemuResultBean> observer){
        // Empty body sent to renttypeQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<RentHsTypeMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().renttypeQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * 客户分类
     * @param fragment
     * @param observer
     */
    public void khTypeQuery(BaseFragment fragment, BaseObserver<KhTypeMemuResultBean> observer){
        // Empty body sent to khtypeQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<KhTypeMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().khtypeQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * 客户分类
     * @param fragment
     * @param observer
     */
    public void zjkhTypeQuery(BaseFragment fragment, BaseObserver<KhTypeMemuResultBean> observer){
        // Empty body sent to zjkhtypeQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<KhTypeMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().zjkhtypeQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }



    /**
     * 客户状态
     * @param fragment
     * @param observer
     */
    public void khStateQuery(BaseFragment fragment, BaseObserver<KhTypeMemuResultBean> observer){
        // Empty body sent to khtstateQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<KhTypeMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().khtstateQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * 客户状态，只提交非空的筛选条件
     * @param fragment
     * @param observer
     */
    public void zjkhtstateQuery(BaseFragment fragment,String houseId,String stage,String keyword,String startTime,String endTime,BaseObserver<KhTypeMemuResultBean> observer){
        // Each filter is put only when non-empty. A call with every filter empty sends {}, and one
        // with only keyword "li" sends {"keyword":"li"}.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!StringUtil.isStringEmpty(houseId)) {
                jsonObject.put("houseId", houseId);
            }
            if (!StringUtil.isStringEmpty(keyword)) {
                jsonObject.put("keyword", keyword);
            }
            if (!StringUtil.isStringEmpty(startTime)) {
                jsonObject.put("startTime", startTime);
            }
            if (!StringUtil.isStringEmpty(endTime)) {
                jsonObject.put("endTime", endTime);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<KhTypeMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().zjkhtstateQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * 客户状态，只提交非空的筛选条件
     * @param fragment
     * @param observer
     */
    public void kfxkhtstateQuery(BaseFragment fragment,String houseId,String stage,String keyword,String startTime,String endTime,BaseObserver<KhTypeMemuResultBean> observer){
        // Same optional filters as zjkhtstateQuery, sent to kfxkhtstateQuery.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!StringUtil.isStringEmpty(houseId)) {
                jsonObject.put("houseId", houseId);
            }
            if (!StringUtil.isStringEmpty(keyword)) {
                jsonObject.put("keyword", keyword);
            }
            if (!StringUtil.isStringEmpty(startTime)) {
                jsonObject.put("startTime", startTime);
            }
            if (!StringUtil.isStringEmpty(endTime)) {
                jsonObject.put("endTime", endTime);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<KhTypeMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().kfxkhtstateQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * 客户状态，可按用户筛选，只提交非空的筛选条件
     * @param fragment
     * @param observer
     */
    public void kfzjkhtstateQuery(BaseFragment fragment, String userId, String houseId,String stage, String keyword, String startTime, String endTime, BaseObserver<KhTypeMemuResultBean> observer){
        // Adds userId to the same optional filters, also only when it is non-empty.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!StringUtil.isStringEmpty(houseId)) {
                jsonObject.put("houseId", houseId);
            }
            if (!StringUtil.isStringEmpty(keyword)) {
                jsonObject.put("keyword", keyword);
            }
            if (!StringUtil.isStringEmpty(startTime)) {
                jsonObject.put("startTime", startTime);
            }
            if (!StringUtil.isStringEmpty(endTime)) {
                jsonObject.put("endTime", endTime);
            }
            if (!StringUtil.isStringEmpty(userId)){
                jsonObject.put("userId",userId);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<KhTypeMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().kfzjkhtstateQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


/**
 * Request methods that serialise a bean or a small JSON object, send it through
 * the Retrofit service, and hand the result to a shared observer helper.
 */
    public void upZhongjie(BaseFragment fragment, zhongjieZiliaoReqBean zhongjieZiliaoReqBean, BaseObserver<BaseBean> observer) {
        // Serialises the zhongjieZiliaoReqBean and sends it to upagent.
        String jsons = GsonUtil.getGson().toJson(zhongjieZiliaoReqBean, zhongjieZiliaoReqBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().upagent(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Serialises a BusReqBean and sends it to updeveloper. A second upbus overload below takes an
     * AddHousebusReqBean instead.
     */
    public void upbus(BaseFragment fragment, BusReqBean zhongjieZiliaoReqBean, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(zhongjieZiliaoReqBean, BusReqBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().updeveloper(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Writes the id argument into the bean's head field before serialising, so the caller's bean
     * is changed. The body then carries every field Gson writes from UserreqBean.
     */
    public void updateDetail(BaseFragment fragment, String id, UserreqBean userreqBean, BaseObserver<BaseBean> observer) {
        userreqBean.setHead(id);
        String jsons = GsonUtil.getGson().toJson(userreqBean, UserreqBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().updateDetail(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same bean handling as updateDetail, sent to upagent as upZhongjie is.
     */
    public void updateDetailGent(BaseFragment fragment, String id, UserreqBean userreqBean, BaseObserver<BaseBean> observer) {
        userreqBean.setHead(id);
        String jsons = GsonUtil.getGson().toJson(userreqBean, UserreqBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().upagent(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same bean handling, sent to updeveloper as the first upbus is.
     */
    public void updateDetailDev(BaseFragment fragment, String id, UserreqBean userreqBean, BaseObserver<BaseBean> observer) {
        userreqBean.setHead(id);
        String jsons = GsonUtil.getGson().toJson(userreqBean, UserreqBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().updeveloper(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Sends id and sellFloor. The result goes to a BaseObserverSub as a BaseBeanSub.
     */
    public void sellSend(BaseFragment fragment, String id,String sellFloor, BaseObserverSub<BaseBeanSub> observer) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("sellFloor", sellFloor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().sellsend(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob,observer);
    }


    /**
     * Same two keys as sellSend, sent to rentSend.
     */
    public void rentSend(BaseFragment fragment, String id,String sellFloor, BaseObserverSub<BaseBeanSub> observer) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("sellFloor", sellFloor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().rentSend(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob,observer);
    }

    /**
     * Configuration for the given companyId.
     */
    public void configView(BaseFragment fragment, String companyId,BaseObserver<ConfigViewesultBean> observer ) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyId", companyId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<ConfigViewesultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().configView(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob,observer);
    }

    /**
     * Sends id and userId to changehs.
     */
    public void changeHs(BaseFragment fragment, String id,String userId,BaseObserver<BaseBean> observer) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("userId", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().changehs(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob,observer);

    }

    /**
     * Same id and userId body, sent to changeleasehs.
     */
    public void changeleasehs(BaseFragment fragment, String id,String userId,BaseObserver<BaseBean> observer){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("userId", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().changeleasehs(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob,observer);

    }


    /**
     * Serialises an AddHouseNewReqBean and sends it to upNewh.
     */
    public void upNew(BaseFragment fragment, AddHouseNewReqBean addHouseReqBean,BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().upNewh(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Serialises an AddLocalHouseNewReqBean and sends it to upLocalNewh.
     */
    public void upLocalNew(BaseFragment fragment, AddLocalHouseNewReqBean addHouseReqBean,BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddLocalHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().upLocalNewh(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same bean type as upLocalNew, sent to upLeaseNewh.
     */
    public void upLeaseNew(BaseFragment fragment, AddLocalHouseNewReqBean addHouseReqBean,BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddLocalHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().upLeaseNewh(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same bean type, sent to modifyLocalNewh.
     */
    public void modifyLocalNewh(BaseFragment fragment, AddLocalHouseNewReqBean addHouseReqBean,BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddLocalHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().modifyLocalNewh(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same bean type, sent to modifyLeaseNewh.
     */
    public void modifyLeaseNewh(BaseFragment fragment, AddLocalHouseNewReqBean addHouseReqBean,BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddLocalHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().modifyLeaseNewh(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }




    /**
     * Serialises a ContractsModifyBean and sends it to localContractsModify.
     */
    public void localContractsModify(BaseFragment baseFragment, ContractsModifyBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ContractsModifyBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localContractsModify(initRequestBody(jsons));
        initObser(baseFragment, ob,observer);
    }

    /**
     * Calls setShowToaset(true) on the observer just before subscribing, which replaces whatever
     * setting the caller gave it.
     */
    public void localShowPhone(BaseFragment fragment, IdReqBean reqBean, BaseObserverContactSub<ContactResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, IdReqBean.class);
        Observable<ContactResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localShowPhone(initRequestBody(jsons));
        observer.setShowToaset(true);
        initObser(fragment, ob,observer);
    }

    /**
     * Same steps as localShowPhone, sent to localCallShowPhone.
     */
    public void localShowCallPhone(BaseFragment fragment, IdReqBean reqBean, BaseObserverContactSub<ContactResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, IdReqBean.class);
        Observable<ContactResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localCallShowPhone(initRequestBody(jsons));
        observer.setShowToaset(true);
        initObser(fragment, ob,observer);
    }


    /**
     * Serialises a ContactBean and sends it to localAddPhone.
     */
    public void localAddPhone(BaseFragment fragment, ContactBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ContactBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localAddPhone(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same ContactBean body, sent to localModifyPhone.
     */
    public void localModifyPhone(BaseFragment fragment, ContactBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ContactBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localModifyPhone(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Serialises a KeyReqBean and sends it to localKey.
     */
    public void localKey(BaseFragment fragment, KeyReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, KeyReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localKey(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Serialises an AdReqBean and sends it to adHouse.
     */
    public void adHouse(BaseFragment fragment, AdReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, AdReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().adHouse(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Option list requested with an empty body from keystatuspair.
     */
    public void keyStatusPair(BaseFragment fragment, BaseObserver<PairResultBean> observer ) {
        JSONObject jsonObject = new JSONObject();

        Observable<PairResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().keystatuspair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob,observer);
    }

    /**
     * Option list requested with an empty body from adpair.
     */
    public void adPair(BaseFragment fragment, BaseObserver<PairResultBean> observer ) {
        JSONObject jsonObject = new JSONObject();

        Observable<PairResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().adpair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob,observer);
    }

    /**
     * Serialises an IdReqBean and sends it to localDelPhone.
     */
    public void localDelPhone(BaseFragment fragment, IdReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, IdReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localDelPhone(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Serialises an AddProcessBean and sends it to localAddProcess.
     */
    public void localAddProcess(BaseFragment fragment, AddProcessBean reqBean, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, AddProcessBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localAddProcess(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same bean, sent to localAddProcessqz.
     */
    public void localAddProcessqz(BaseFragment fragment, AddProcessBean reqBean, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, AddProcessBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localAddProcessqz(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Sends id and bindId to axbextend and returns an ExtenResultBean.
     */
    public void axbextend(BaseFragment fragment, String id,String bindId,BaseObserver<ExtenResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("bindId", bindId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<ExtenResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().axbextend(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob,observer);

    }

    /**
     * Same id and bindId body, sent to axbunbinding.
     */
    public void axbunbinding(BaseFragment fragment, String id,String bindId,BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("bindId", bindId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().axbunbinding(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob,observer);

    }

    /**
     * Serialises an AddfpBean and sends it to addFP.
     */
    public void addFP(BaseFragment fragment, AddfpBean reqBean, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, AddfpBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().addFP(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }
    /**
     * Serialises a CertificateModifyBean and sends it to localCertificateModify.
     */
    public void localCertificateModify(BaseFragment fragment, CertificateModifyBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, CertificateModifyBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localCertificateModify(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Serialises a SignReqBean and sends it to localExclusiveModify.
     */
    public void localExclusiveModify(BaseFragment fragment, SignReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, SignReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localExclusiveModify(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Serialises a KeyEditReqBean and sends it to sellkeymodify.
     */
    public void sellkeymodify(BaseFragment fragment, KeyEditReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, KeyEditReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().sellkeymodify(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same KeyEditReqBean body, sent to rentkeymodify.
     */
    public void rentkeymodify(BaseFragment fragment, KeyEditReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, KeyEditReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().rentkeymodify(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same SignReqBean body, sent to leaseExclusiveModify.
     */
    public void leaseExclusiveModify(BaseFragment fragment, SignReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, SignReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().leaseExclusiveModify(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Serialises a ProcessRecordReqBean and sends it to localSystemQuery. The result is parsed as
     * LocalOldHouseResultBean.
     */
    public void localSystemQuery(BaseFragment fragment, ProcessRecordReqBean reqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ProcessRecordReqBean.class);
        Observable<LocalOldHouseResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localSystemQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Serialises a ContactQueryReqBean and sends it to sellContactQuery.
     */
    public void sellContactQuery(BaseFragment fragment, ContactQueryReqBean reqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ContactQueryReqBean.class);
        Observable<LocalOldHouseResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().sellContactQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same bean, sent to rentContactQuery.
     */
    public void rentContactQuery(BaseFragment fragment, ContactQueryReqBean reqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ContactQueryReqBean.class);
        Observable<LocalOldHouseResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().rentContactQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same ProcessRecordReqBean, sent to leaseSystemQuery.
     */
    public void leaseSystemQuery(BaseFragment fragment, ProcessRecordReqBean reqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ProcessRecordReqBean.class);
        Observable<LocalOldHouseResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().leaseSystemQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Serialises a KeyUserReqBean and returns a KeyUserResultBean.
     */
    public void KeyUserQuery(BaseFragment fragment, KeyUserReqBean reqBean, BaseObserver<KeyUserResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, KeyUserReqBean.class);
        Observable<KeyUserResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().keyUserQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * ProcessRecordReqBean sent to localKeyQuery, returning a KeyRecordResultBean.
     */
    public void localKeyQuery(BaseFragment fragment, ProcessRecordReqBean reqBean, BaseObserver<KeyRecordResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ProcessRecordReqBean.class);
        Observable<KeyRecordResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localKeyQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * ProcessRecordReqBean sent to localProcessQuery, returning a ProcessRecordResultBean.
     */
    public void localProcessQuery(BaseFragment fragment, ProcessRecordReqBean reqBean, BaseObserver<ProcessRecordResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ProcessRecordReqBean.class);
        Observable<ProcessRecordResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localProcessQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Serialises a CallProcessRecordReqBean and returns a CallProcessRecordResultBean.
     */
    public void localCallProcessQuery(BaseFragment fragment, CallProcessRecordReqBean reqBean, BaseObserver<CallProcessRecordResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, CallProcessRecordReqBean.class);
        Observable<CallProcessRecordResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localCallProcessQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }


    /**
     * 发布户型
     *
     * @param fragment
     * @param observer
     */
    public void upHx(BaseFragment fragment, AddHouseHxReqBean addHouseReqBean, BaseObserver<BaseBean> observer) {
        // Serialises an AddHouseHxReqBean and sends it to upNewhx.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseHxReqBean.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().upNewhx(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 发布分销服务
     *
     * @param fragment
     * @param consumer
     */
    public void upFx(BaseFragment fragment, AddHouseFxReqBean addHouseReqBean, Consumer<String> consumer) {
        // String-result path. The raw reply reaches the consumer on the main thread, while a
        // failure is logged by logError and the consumer does not run. No lifecycle binding is
        // applied, whatever fragment is passed.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseFxReqBean.class);
        Observable<String> ob = RetrofitClient.getInstance().getRetrofitService2().upNewfx(initRequestBody(jsons));
        ob.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, logError());
    }

    /**
     * 发布二手房
     *
     * @param fragment
     * @param observer
     */
    public void upSecondhand(BaseFragment fragment, AddHouseReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // Serialises an AddHouseReqBean and sends it to upSecondhand.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upSecondhand(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void upFbpic(BaseFragment fragment, FbReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // Serialises an FbReqBean and sends it to upFbpic.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, FbReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upFbpic(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void upFwpic(BaseFragment fragment, PhotpAddBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // Serialises a PhotpAddBean and sends it to upFwpic.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, PhotpAddBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upFwpic(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void upFwpicRent(BaseFragment fragment, PhotpAddBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // Same PhotpAddBean body, sent to upFwpicrent.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, PhotpAddBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upFwpicrent(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void getPhotos(BaseFragment fragment, String id, BaseObserver<PhotoResultBean> observer) {
        // Photos of a house, sent as {"houseId": id}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<PhotoResultBean> ob = RetrofitClient.getInstance().getRetrofitService().getPhoto(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }


    public void getPhotoRent(BaseFragment fragment, String id, BaseObserver<PhotoResultBean> observer) {
        // Same houseId body as getPhotos, sent to getPhotoRent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<PhotoResultBean> ob = RetrofitClient.getInstance().getRetrofitService().getPhotoRent(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 提交新建公司
     *
     * @param fragment
     * @param addHouseReqBean
     * @param observer
     */
    public void creatCom(BaseFragment fragment, ComCreateReqBean addHouseReqBean, BaseObserver<BaseBean> observer) {
        // Serialises a ComCreateReqBean and sends it to creatCom.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, ComCreateReqBean.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().creatCom(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 发布二手房
     *
     * @param fragment
     * @param observer
     */
    public void upSecondhandV(BaseFragment fragment, AddHouseReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // Same AddHouseReqBean as upSecondhand, sent to upSecondhandv.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upSecondhandv(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 推荐分销服务
     *
     * @param fragment
     * @param addHouseReqBean
     * @param consumer
     */
    public void tjfx(BaseFragment fragment, TjFxHouseReqBean addHouseReqBean, Consumer<String> consumer) {
        // Same String-result wiring as upFx, with a TjFxHouseReqBean body sent to tjfx.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, TjFxHouseReqBean.class);
        Observable<String> ob = RetrofitClient.getInstance().getRetrofitService2().tjfx(initRequestBody(jsons));
        ob.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, logError());
    }

    /**
     * 更新新房图片
     *
     * @param fragment
     * @param addHouseReqBean
     * @param consumer
     */
    public void photosmodify(BaseFragment fragment, TjFxHouseReqBean addHouseReqBean, Consumer<String> consumer) {
        // Takes the TjFxHouseReqBean type as well and sends it to photosmodify. The raw String
        // reply goes to the consumer.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, TjFxHouseReqBean.class);
        Observable<String> ob = RetrofitClient.getInstance().getRetrofitService2().photosmodify(initRequestBody(jsons));
        ob.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, logError());
    }

    /**
     * （一房申请有效性视图）
     *
     * @param fragment
     * @param addHouseReqBean
     * @param consumer
     */
    public void verificationView(BaseFragment fragment, TjFxHouseReqBean addHouseReqBean, Consumer<String> consumer) {
        // TjFxHouseReqBean body sent to verificationView, with the same String consumer and
        // logError handling.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, TjFxHouseReqBean.class);
        Observable<String> ob = RetrofitClient.getInstance().getRetrofitService2().verificationView(initRequestBody(jsons));
        ob.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, logError());
    }

    /**
     * 推荐分销/分销服务的有效客户和客户评论
     *
     * @param id
     * @param observer
     */
    public void changeKh(BaseFragment fragment, String id, String name, String gender, String comment, int display, BaseObserverSub<BaseBeanSub> observer) {
        // display is put as an int and the other values as strings. A null name, gender or comment
        // drops that key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("display", display);
            jsonObject.put("name", name);
            jsonObject.put("gender", gender);
            jsonObject.put("comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().tjfxmodify(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }


    /**
     * 新增小区
     *
     * @param addHouseReqBean
     * @param fragment
     * @param observer
     */
    public void addXq(BaseFragment fragment, AddXqBeam addHouseReqBean, BaseObserver<BaseBean> observer) {
        // Serialises an AddXqBeam and sends it to addXq.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddXqBeam.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().addXq(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void uprent(BaseFragment fragment, AddHouserentReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // Serialises an AddHouserentReqBean and sends it to uprent.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouserentReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().uprent(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void uprentv(BaseFragment fragment, AddHouserentReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // Same bean, sent to uprentv.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouserentReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().uprentv(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void upbus(BaseFragment fragment, AddHousebusReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // Serialises an AddHousebusReqBean and sends it to upbuss. This overload differs from the
        // earlier upbus by its argument type.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHousebusReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upbuss(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void upbusv(BaseFragment fragment, AddHousebusReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // Same bean, sent to upbussv.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHousebusReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upbussv(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void modifySecondhand(BaseFragment fragment, AddHouseReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // AddHouseReqBean sent to modifySecondhand.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().modifySecondhand(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void modifyNew(BaseFragment fragment, AddHouseNewReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // AddHouseNewReqBean sent to modifyNewh.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().modifyNewh(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void modifyHx(BaseFragment fragment, AddHouseHxReqBean addHouseReqBean, BaseObserver<BaseBean> observer) {
        // AddHouseHxReqBean sent to modifyHx.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseHxReqBean.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().modifyHx(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 似有化分销服务 更新房源信息
     * @param fragment
     * @param addHouseReqBean
     * @param observer
     */
    public void modifyFx(BaseFragment fragment, AddHouseFxReqBean addHouseReqBean, BaseObserver<BaseBean> observer) {
        // Calls setShowToaset(false) on the observer, then sends the serialised AddHouseFxReqBean
        // to modifyFx.
        observer.setShowToaset(false);
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseFxReqBean.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().modifyFx(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void modifyHxsaleState(BaseFragment fragment, AddHouseHxReqBean addHouseReqBean, BaseObserver<BaseBean> observer) {
        // AddHouseHxReqBean sent to modifyHxsaveState.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseHxReqBean.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().modifyHxsaveState(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void modifyrent(BaseFragment fragment, AddHouserentReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // AddHouserentReqBean sent to modifyrent.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouserentReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().modifyrent(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void modifybus(BaseFragment fragment, AddHousebusReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // AddHousebusReqBean sent to modifybuss.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHousebusReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().modifybuss(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }


    public void upNewWt(BaseFragment fragment, AddHouseNewReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // AddHouseNewReqBean sent to upNewdWt.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upNewdWt(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void upSecondhandWt(BaseFragment fragment, AddHouseReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // AddHouseReqBean sent to upSecondhandWt.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upSecondhandWt(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void uprentWt(BaseFragment fragment, AddHouserentReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // AddHouserentReqBean sent to uprentWt.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouserentReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().uprentWt(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void upbusWt(BaseFragment fragment, AddHousebusReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // AddHousebusReqBean sent to upbussWt.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHousebusReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upbussWt(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 删除二手房收藏
     *
     * @param fragment
     * @param id
     * @param observer
     */
    public void deleteSc(BaseFragment fragment, String id, BaseObserver<BaseBean> observer) {
        // Deletes by id through deletSc.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().deletSc(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 删除金融加预收藏
     *
     * @param fragment
     * @param id
     * @param observer
     */
    public void deleteScnew(BaseFragment fragment, String id, BaseObserverSub<BaseBeanSub> observer) {
        // Same id body, sent to deletScnew, with the result going to a BaseObserverSub.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().deletScnew(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }


    /**
     * 删除户型收藏
     *
     * @param fragment
     * @param id
     * @param observer
     */
    public void deleteSchx(BaseFragment fragment, String id, BaseObserver<BaseBean> observer) {
        // Same id body, sent to deletSchx.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().deletSchx(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }


    /**
     * 二手房置为看房
     *
     * @param fragment
     * @param id
     * @param observer
     */
    public void secondkq(BaseFragment fragment, String id, BaseObserverSub<BaseBeanSub> observer) {
        // Sends the id to secondKQ.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().secondKQ(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 求购好投资置为看房
     *
     * @param fragment
     * @param id
     * @param observer
     */
    public void demandKQ(BaseFragment fragment, String id, BaseObserverSub<BaseBeanSub> observer) {
        // Sends the id to demandKQ.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().demandKQ(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 商用好投资置为看房
     *
     * @param fragment
     * @param id
     * @param observer
     */
    public void busKq(BaseFragment fragment, String id, BaseObserverSub<BaseBeanSub> observer) {
        // Sends the id to busKQ.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().busKQ(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    public void rentkq(BaseFragment fragment, String id, BaseObserverSub<BaseBeanSub> observer) {
        // Sends the id to rentKQ, with the same BaseObserverSub result type as the other KQ calls.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().rentKQ(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 删除出租收藏
     *
     * @param fragment
     * @param id
     * @param observer
     */
    public void deleteScRent(BaseFragment fragment, String id, BaseObserver<BaseBean> observer) {
        // Same id body, sent to deletScrent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().deletScrent(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 删除商铺收藏
     *
     * @param fragment
     * @param id
     * @param observer
     */
    public void deleteScBUs(BaseFragment fragment, String id, BaseObserver<BaseBean> observer) {
        // Same id body, sent to deletScbus.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().deletScbus(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 获取新房配对信息
     *
     * @param fragment
     * @param observer
     */
    public void newpair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list requested with an empty body from newpair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newpair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 获取二手房配对
     *
     * @param fragment
     * @param observer
     */
    public void sellpair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Empty body sent to sellpair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().sellpair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    public void leasepair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Empty body sent to leasepair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().leasepair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    public void keypair(BaseFragment fragment, BaseObserver<KeyResultBean> observer) {
        // Empty body sent to keypair, returning a KeyResultBean.
        JSONObject jsonObject = new JSONObject();
        Observable<KeyResultBean> ob = RetrofitClient.getInstance().getRetrofitService().keypair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }


    /**
     * 获取分布流程可以分布的客户
     *
     * @param fragment
     * @param observer
     */
    public void stagepair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Empty body sent to stagepair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().stagepair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 获取出租分布id
     *
     * @param fragment
     * @param observer
     */
    public void rentstagepair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Empty body sent to rentstagepair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().rentstagepair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 分布
     *
     * @param fragment
     * @param reqBean
     * @param observer
     */
    public void stagemodify(BaseFragment fragment, StageReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        // Serialises a StageReqBean and sends it to stagemodify.
        String jsons = GsonUtil.getGson().toJson(reqBean, StageReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().stagemodify(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }


    // 以下方法与上面的写法相同：JSONObject（或请求实体）作请求体，经 initRequestBody、
    // RetrofitClient 的服务和 initObser 发出。

    /**
     * 类型_商业
     */
    public void buHsTypeQuery(BaseFragment fragment, BaseObserver<BusHsTypeMemuResultBean> observer) {
        // Empty body sent to bustypeQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<BusHsTypeMemuResultBean> ob = RetrofitClient.getInstance().getRetrofitService().bustypeQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 价格_商业
     */
    public void bushsPriceQuery(BaseFragment fragment, BaseObserver<BusHsPriceMemuResultBean> observer) {
        // Empty body sent to buspriceQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<BusHsPriceMemuResultBean> ob = RetrofitClient.getInstance().getRetrofitService().buspriceQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 更多_商业
     */
    public void buHsMoreQuery(BaseFragment fragment, BaseObserver<BusHsMoreMemuResultBean> observer) {
        // Empty body sent to busMoreQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<BusHsMoreMemuResultBean> ob = RetrofitClient.getInstance().getRetrofitService().busMoreQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 更多_租房
     */
    public void rentHsMoreQuery(BaseFragment fragment, BaseObserver<RentHsMoreMemuResultBean> observer) {
        // Empty body sent to rentMoreQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<RentHsMoreMemuResultBean> ob = RetrofitClient.getInstance().getRetrofitService().rentMoreQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 新房搜索标签
     */
    public void newhstagsQuery(BaseFragment fragment, BaseObserver<TagResultBean> observer) {
        // Tag list requested with {} from newhstagsQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<TagResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newhstagsQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房搜索标签
     */
    public void oldhstagsQuery(BaseFragment fragment, BaseObserver<TagResultBean> observer) {
        // Tag list from oldhstagsQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<TagResultBean> ob = RetrofitClient.getInstance().getRetrofitService().oldhstagsQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房搜索标签
     */
    public void renthstagsQuery(BaseFragment fragment, BaseObserver<TagResultBean> observer) {
        // Tag list from renthstagsQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<TagResultBean> ob = RetrofitClient.getInstance().getRetrofitService().renthstagsQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 商业搜索标签
     */
    public void comstagsQuery(BaseFragment fragment, BaseObserver<TagResultBean> observer) {
        // Tag list from commercestagsQuery.
        JSONObject jsonObject = new JSONObject();
        Observable<TagResultBean> ob = RetrofitClient.getInstance().getRetrofitService().commercestagsQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房发布选项
     */
    public void pair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list from pair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().pair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房发布选项
     */
    public void pairrent(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list from pairrent.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().pairrent(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 商业发布选项
     */
    public void pairbus(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list from pairbus.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().pairbus(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 户型发布选项
     */
    public void hxpair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list from hxpair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().hxpair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 看房需求选项
     */
    public void xqpair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list from xqpair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().xqpair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 房贷计算器选项
     */
    public void calcpair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list from calcpair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().calcpair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 认筹选项
     */
    public void rcpair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list from rcpair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().rcpair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 佣金选项
     */
    public void yongjin(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list from yongjin.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().yongjin(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 分销管理菜单
     */
    public void fxgllist(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // The service method called here is gxgllist, while this method is named fxgllist.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().gxgllist(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 创建公司选项
     */
    public void creatComPair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list from creatComPair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().creatComPair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 房源审核筛选
     */
    public void auditPair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list from auditpair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().auditpair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 房源修改审核筛选
     */
    public void auditModifyPair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list from auditModifypair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().auditModifypair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 封盘审核筛选
     */
    public void auditFpPair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list from auditFpPair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().auditFpPair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 钥匙审核筛选
     */
    public void keyAuditPair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        // Option list from keyauditpair.
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().keyauditpair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 举报类型
     */
    public void feedbacktags(BaseFragment fragment, BaseObserver<JbBean> observer) {
        // Empty body sent to feedbacktags, returning a JbBean.
        JSONObject jsonObject = new JSONObject();
        Observable<JbBean> ob = RetrofitClient.getInstance().getRetrofitService().feedbacktags(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 会员套餐
     */
    public void vipquery(BaseFragment fragment, BaseObserver<ViplistResultBean> observer) {
        // Empty body sent to vipquery.
        JSONObject jsonObject = new JSONObject();
        Observable<ViplistResultBean> ob = RetrofitClient.getInstance().getRetrofitService().vipquery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的资料
     */
    public void myDetail(BaseFragment fragment, BaseObserver<UserBean> observer) {
        // Empty body sent to getUserDetail, returning a UserBean.
        JSONObject jsonObject = new JSONObject();
        Observable<UserBean> ob = RetrofitClient.getInstance().getRetrofitService().getUserDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 我在公司的资料
     */
    public void mycomDetail(BaseFragment fragment, BaseObserver<UserComBean> observer) {
        // Empty body sent to getcompanyUserview, returning a UserComBean.
        JSONObject jsonObject = new JSONObject();
        Observable<UserComBean> ob = RetrofitClient.getInstance().getRetrofitService().getcompanyUserview(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 房源管理菜单
     */
    public void hsmanagellist(BaseActivity fragment, BaseObserver<HsManageResultBean> observer) {
        // Empty body, bound to an activity, returning an HsManageResultBean.
        JSONObject jsonObject = new JSONObject();
        Observable<HsManageResultBean> ob = RetrofitClient.getInstance().getRetrofitService().hsmanageList(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 创建公司的审核状态
     */
    public void comCreateCheck(BaseActivity fragment, BaseObserver<ComCreateCheckResultBean> observer) {
        // Empty body, bound to an activity, returning a ComCreateCheckResultBean.
        JSONObject jsonObject = new JSONObject();
        Observable<ComCreateCheckResultBean> ob = RetrofitClient.getInstance().getRetrofitService().comCreateCheck(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 新房详情
     */
    public void newHsDetail(BaseFragment fragment, String id, BaseObserver<NewHouseDetailResultBean> observer) {
        // From here each detail method posts {"id": id} and differs only in endpoint and result
        // type. This one calls newHouseDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<NewHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newHouseDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的新房详情
     */
    public void mynewDetail(BaseFragment fragment, String id, BaseObserver<NewHouseDetailResultBean> observer) {
        // Same id body, sent to mynewHouseDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<NewHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().mynewHouseDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房详情
     */
    public void oldDetail(BaseFragment fragment, String id, BaseObserver<OldHouseDetailResultBean> observer) {
        // Same id body, sent to oldHouseDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OldHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().oldHouseDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房详情(抢房)
     */
    public void oldDetailQf(BaseFragment fragment, String id, BaseObserver<OldHouseDetailResultBean> observer) {
        // Same id body, sent to oldHouseDetailQf.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OldHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().oldHouseDetailQf(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房详情(抢房)
     */
    public void oldDetailQf2(BaseFragment fragment, String id, BaseObserver<OldHouseDetailResultBean> observer) {
        // Same id body, sent to oldHouseDetailQf2.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OldHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().oldHouseDetailQf2(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的二手房详情
     */
    public void myoldDetail(BaseFragment fragment, String id, BaseObserver<OldHouseDetailResultBean> observer) {
        // Same id body, sent to myoldHouseDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OldHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myoldHouseDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房详情
     */
    public void rentDetail(BaseFragment fragment, String id, BaseObserver<RentHouseDetailResultBean> observer) {
        // Same id body, sent to leaseHouseDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RentHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().leaseHouseDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房详情(抢房)
     */
    public void rentDetailQf(BaseFragment fragment, String id, BaseObserver<RentHouseDetailResultBean> observer) {
        // Same id body, sent to leaseHouseDetailQf.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RentHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().leaseHouseDetailQf(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房详情(抢房)
     */
    public void rentDetailQf2(BaseFragment fragment, String id, BaseObserver<RentHouseDetailResultBean> observer) {
        // Same id body, sent to leaseHouseDetailQf2.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RentHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().leaseHouseDetailQf2(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的租房详情
     */
    public void myrentDetail(BaseFragment fragment, String id, BaseObserver<RentHouseDetailResultBean> observer) {
        // Same id body, sent to myleaseHouseDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RentHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myleaseHouseDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 商业详情
     */
    public void busDetail(BaseFragment fragment, String id, BaseObserver<BusHouseDetailResultBean> observer) {
        // Same id body, sent to busHouseDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BusHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().busHouseDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 商业详情(抢房)
     */
    public void busDetailQf(BaseFragment fragment, String id, BaseObserver<BusHouseDetailResultBean> observer) {
        // Same id body, sent to busHouseDetailQf.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BusHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().busHouseDetailQf(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 商业详情(抢房)
     */
    public void busDetailQf2(BaseFragment fragment, String id, BaseObserver<BusHouseDetailResultBean> observer) {
        // Same id body, sent to busHouseDetailQf2.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BusHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().busHouseDetailQf2(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的商业详情
     */
    public void mybusDetail(BaseFragment fragment, String id, BaseObserver<BusHouseDetailResultBean> observer) {
        // Same id body, sent to mybusHouseDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BusHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().mybusHouseDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 户型详情
     */
    public void hxDetail(BaseFragment fragment, String id, BaseObserver<HxDetailResultBean> observer) {
        // Same id body, sent to hxDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HxDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().hxDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的户型详情
     */
    public void myHxDetail(BaseFragment fragment, String id, BaseObserver<HxDetailResultBean> observer) {
        // Same id body, sent to myHxDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<HxDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myHxDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 分销详情
     */
    public void FxDetail(BaseFragment fragment, String id, BaseObserver<FxDetailResultBean> observer) {
        // Same id body, sent to FxDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<FxDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().FxDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的分销详情
     */
    public void myFxDetail(BaseFragment fragment, String id, BaseObserver<FxDetailResultBean> observer) {
        // Same id body, sent to myFxDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<FxDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myFxDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 分销操作记录
     */
    public void FxczDetail(BaseFragment fragment, String id, BaseObserver<FxDetailResultBean> observer) {
        // Same id body, sent to FxczDetail, parsed as FxDetailResultBean.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<FxDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().FxczDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 分销规则快照
     */
    public void FxgzDetail(BaseFragment fragment, String id, BaseObserver<FxDetailResultBean> observer) {
        // Same id body, sent to FxgzDetail, with the same result type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<FxDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().FxgzDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 客户详情(开发商)
     */
    public void khDetail(BaseFragment fragment, String id, BaseObserver<KhDetailResultBean> observer) {
        // Same id body, sent to khDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<KhDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().khDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 客户详情(中介)
     */
    public void mykhDetail(BaseFragment fragment, String id, BaseObserver<KhDetailResultBean> observer) {
        // Same id body, sent to mykhDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<KhDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().mykhDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 预约详情
     */
    public void lookdetail(BaseFragment fragment, String id, BaseObserver<LookHourseDetailResultBean> observer) {
        // Same id body, sent to lookdetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<LookHourseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().lookdetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 公司出售房源详情
     */
    public void loDetail(BaseFragment fragment, String id, BaseObserver<LODetailResultBean> observer) {
        // Same id body, sent to loDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<LODetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().loDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 公司出售房源系统记录
     */
    public void loSystemDetail(BaseFragment fragment, String id, BaseObserver<LODetailResultBean> observer) {
        // Same id body, sent to loSystemDetail, parsed as LODetailResultBean.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<LODetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().loSystemDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 公司出租房源详情
     */
    public void loadLeaseDetail(BaseFragment fragment, String id, BaseObserver<LODetailResultBean> observer) {
        // Same id body, sent to loadLeaseDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<LODetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().loadLeaseDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 公司出租房源系统记录
     */
    public void leaseSystemDetail(BaseFragment fragment, String id, BaseObserver<LODetailResultBean> observer) {
        // Same id body, sent to leaseSystemDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<LODetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().leaseSystemDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 删除认筹
     */
    public void deleteRc(BaseFragment fragment, String id, BaseObserver<BaseBean> observer) {
        // Deletes an entry by id through deleterc.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().deleterc(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 客户认筹列表
     */
    public void khDetailRc(BaseFragment fragment, String id, BaseObserver<KhRcResultBean> observer) {
        // The id argument is sent under customerId, not under id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<KhRcResultBean> ob = RetrofitClient.getInstance().getRetrofitService().khDetailRc(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 新房置顶
     */
    public void newadquery(BaseFragment fragment, String disid, BaseObserver<ZdResultBeanNew> observer) {
        // Puts cityId from UserCenter together with the district passed in. A null district drops
        // that key and leaves only cityId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("districtId", disid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<ZdResultBeanNew> ob = RetrofitClient.getInstance().getRetrofitService().newadquery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房置顶
     */
    public void secondhandadquery(BaseFragment fragment, String disid, BaseObserver<ZdResultBean> observer) {
        // Same cityId and districtId body, sent to secondhandadquery.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("districtId", disid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<ZdResultBean> ob = RetrofitClient.getInstance().getRetrofitService().secondhandadquery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房置顶
     */
    public void rentadquery(BaseFragment fragment, String disid, BaseObserver<ZdResultBeanLease> observer) {
        // Same body, sent to rentadquery.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("districtId", disid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<ZdResultBeanLease> ob = RetrofitClient.getInstance().getRetrofitService().rentadquery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 商业置顶
     */
    public void commerceadquery(BaseFragment fragment, String disid, BaseObserver<ZdResultBeanBus> observer) {
        // Same body, sent to commerceadquery.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("districtId", disid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<ZdResultBeanBus> ob = RetrofitClient.getInstance().getRetrofitService().commerceadquery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房置顶
     */
    public void secondhandtopcreate(BaseFragment fragment, String id, String orderNo, BaseObserver<BaseBean> observer) {
        // id is always sent and orderNo only when non-empty, the same rule as the refresh methods.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            if (!StringUtil.isStringEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().secondhandtopcreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房置顶
     */
    public void renttopcreate(BaseFragment fragment, String id, String orderNo, BaseObserver<BaseBean> observer) {
        // Same optional-orderNo body, sent to renttopcreate.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            if (!StringUtil.isStringEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().renttopcreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 商业置顶
     */
    public void commercetopcreate(BaseFragment fragment, String id, String orderNo, BaseObserver<BaseBean> observer) {
        // Same optional-orderNo body, sent to commercetopcreate.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            if (!StringUtil.isStringEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().commercetopcreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 新房置顶
     */
    public void newhandtopcreate(BaseFragment fragment, String id, String orderNo, BaseObserver<BaseBean> observer) {
        // Same optional-orderNo body, sent to newhandtopcreate.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            if (!StringUtil.isStringEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().newhandtopcreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房精选
     */
    public void secondhandchoicecreate(BaseFragment fragment, String id, String orderNo, BaseObserver<BaseBean> observer) {
        // Same optional-orderNo body, sent to secondhandchoicecreate.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            if (!StringUtil.isStringEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().secondhandchoicecreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房精选
     */
    public void rentchoicecreate(BaseFragment fragment, String id, String orderNo, BaseObserver<BaseBean> observer) {
        // Same optional-orderNo body, sent to rentchoicecreate.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            if (!StringUtil.isStringEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().rentchoicecreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 商业精选
     */
    public void commercechoicecreate(BaseFragment fragment, String id, String orderNo, BaseObserver<BaseBean> observer) {
        // Same optional-orderNo body, sent to commercechoicecreate.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            if (!StringUtil.isStringEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().commercechoicecreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 新房精选
     */
    public void newchoicecreate(BaseFragment fragment, String id, String orderNo, BaseObserver<BaseBean> observer) {
        // Same optional-orderNo body, sent to newchoicecreate.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            if (!StringUtil.isStringEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().newchoicecreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房刷新
     */
    public void secondhandrefreshcreate(BaseFragment fragment, String id, String orderNo, BaseObserver<RefResultBean> observer) {
        // Same optional-orderNo body, returning a RefResultBean.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            if (!StringUtil.isStringEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RefResultBean> ob = RetrofitClient.getInstance().getRetrofitService().secondhandrefreshcreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 新房刷新
     */
    public void newhandrefreshcreate(BaseFragment fragment, String id, String orderNo, BaseObserver<RefResultBean> observer) {
        // Same optional-orderNo body, sent to newhandrefreshcreate.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            if (!StringUtil.isStringEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RefResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newhandrefreshcreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房置顶价格
     */
    public void secondhandtoppair(BaseFragment fragment, BaseObserver<PariResultBean> observer) {
        // Price options requested with {} and returned as a PariResultBean.
        JSONObject jsonObject = new JSONObject();
        Observable<PariResultBean> ob = RetrofitClient.getInstance().getRetrofitService().secondhandtoppair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房置顶价格
     */
    public void renttoppair(BaseFragment fragment, BaseObserver<PariResultBean> observer) {
        // Empty body sent to renttoppair.
        JSONObject jsonObject = new JSONObject();
        Observable<PariResultBean> ob = RetrofitClient.getInstance().getRetrofitService().renttoppair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 商业置顶价格
     */
    public void commercetoppair(BaseFragment fragment, BaseObserver<PariResultBean> observer) {
        // Empty body sent to commercetoppair.
        JSONObject jsonObject = new JSONObject();
        Observable<PariResultBean> ob = RetrofitClient.getInstance().getRetrofitService().commercetoppair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 新房置顶价格
     */
    public void newhandtoppair(BaseFragment fragment, BaseObserver<PariResultBean> observer) {
        // Empty body sent to newhandtoppair.
        JSONObject jsonObject = new JSONObject();
        Observable<PariResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newhandtoppair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房精选价格
     */
    public void secondhandchoicepair(BaseFragment fragment, BaseObserver<PariResultBean> observer) {
        // Empty body sent to secondhandchoicepair.
        JSONObject jsonObject = new JSONObject();
        Observable<PariResultBean> ob = RetrofitClient.getInstance().getRetrofitService().secondhandchoicepair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房精选价格
     */
    public void rentchoicepair(BaseFragment fragment, BaseObserver<PariResultBean> observer) {
        // Empty body sent to rentchoicepair.
        JSONObject jsonObject = new JSONObject();
        Observable<PariResultBean> ob = RetrofitClient.getInstance().getRetrofitService().rentchoicepair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 商业精选价格
     */
    public void commercechoicepair(BaseFragment fragment, BaseObserver<PariResultBean> observer) {
        // Empty body sent to commercechoicepair.
        JSONObject jsonObject = new JSONObject();
        Observable<PariResultBean> ob = RetrofitClient.getInstance().getRetrofitService().commercechoicepair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 新房精选价格
     */
    public void newhandChoicepair(BaseFragment fragment, BaseObserver<PariResultBean> observer) {
        // Empty body sent to newhandchoicepair.
        JSONObject jsonObject = new JSONObject();
        Observable<PariResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newhandchoicepair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 新房浏览记录
     */
    public void myNewHouseQueryView(BaseFragment fragment, int limit, int page, BaseObserver<NewHouseResultBean> observer) {
        // Paged list with limit then page, sent to newHouseQueryView.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<NewHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newHouseQueryView(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房浏览记录
     */
    public void myOldHouseQueryRecView(BaseFragment fragment, int limit, int page, BaseObserver<OldHouseResultBean> observer) {
        // Same paging body, sent to myOldHouseQueryrecView.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myOldHouseQueryrecView(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房浏览记录
     */
    public void myRentHouseQueryView(BaseFragment fragment, int limit, int page, BaseObserver<RentHouseResultBean> observer) {
        // Same paging body, sent to myrentHouseQueryView.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RentHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myrentHouseQueryView(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 商业浏览记录
     */
    public void myBusnissHouseQueryView(BaseFragment fragment, int limit, int page, BaseObserver<ComHouseResultBean> observer) {
        // Same paging body, sent to myBusiniHouseQueryView.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<ComHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myBusiniHouseQueryView(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 余额明细
     */
    public void payquery(BaseFragment fragment, int page, int limit, BaseObserver<YeListResultBean> observer) {
        // The signature takes page before limit, unlike the view-history methods just above.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<YeListResultBean> ob = RetrofitClient.getInstance().getRetrofitService().payquery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 已结佣金
     */
    public void zjkhYjQuery(BaseFragment fragment, int limit, int page, String keyword, BaseObserver<KhYjResultBean> observer) {
        // keyword is put even when empty, and only a null keyword is dropped from the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);
            jsonObject.put("keyword", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<KhYjResultBean> ob = RetrofitClient.getInstance().getRetrofitService().zjkhYjQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 待结佣金
     */
    public void zjkhdjQuery(BaseFragment fragment, int limit, int page, String keyword, BaseObserver<KhYjResultBean> observer) {
        // Same three keys as zjkhYjQuery, sent to zjkhdjQuery.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);
            jsonObject.put("keyword", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<KhYjResultBean> ob = RetrofitClient.getInstance().getRetrofitService().zjkhdjQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 房源审核列表
     */
    public void auditHouseQuery(BaseFragment fragment, AuditHouseReqBean reqBean, BaseObserver<AuditHouseResultBean> observer) {
        // Each audit list below serialises the same AuditHouseReqBean type and differs only in
        // endpoint and result type.
        String jsons = GsonUtil.getGson().toJson(reqBean, AuditHouseReqBean.class);
        Observable<AuditHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().auditHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的房源审核申请
     */
    public void myAuditHouseQuery(BaseFragment fragment, AuditHouseReqBean reqBean, BaseObserver<AuditHouseResultBean> observer) {
        // AuditHouseReqBean sent to myAuditHouseQuery.
        String jsons = GsonUtil.getGson().toJson(reqBean, AuditHouseReqBean.class);
        Observable<AuditHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myAuditHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 房源修改审核列表
     */
    public void modifyQuery(BaseFragment fragment, AuditHouseReqBean reqBean, BaseObserver<ModifuAuditResultBean> observer) {
        // AuditHouseReqBean sent to auditModifyHouseQuery, returning a ModifuAuditResultBean.
        String jsons = GsonUtil.getGson().toJson(reqBean, AuditHouseReqBean.class);
        Observable<ModifuAuditResultBean> ob = RetrofitClient.getInstance().getRetrofitService().auditModifyHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的房源修改申请
     */
    public void myModifyAuditHouseQuery(BaseFragment fragment, AuditHouseReqBean reqBean, BaseObserver<ModifuAuditResultBean> observer) {
        // AuditHouseReqBean sent to myModifyAuditHouseQuery.
        String jsons = GsonUtil.getGson().toJson(reqBean, AuditHouseReqBean.class);
        Observable<ModifuAuditResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myModifyAuditHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 钥匙审核列表
     */
    public void keyManageQuery(BaseFragment fragment, AuditHouseReqBean reqBean, BaseObserver<KeyManageResultBean> observer) {
        // AuditHouseReqBean sent to keyManageQuery.
        String jsons = GsonUtil.getGson().toJson(reqBean, AuditHouseReqBean.class);
        Observable<KeyManageResultBean> ob = RetrofitClient.getInstance().getRetrofitService().keyManageQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的钥匙申请
     */
    public void myKeyAuditHouseQuery(BaseFragment fragment, AuditHouseReqBean reqBean, BaseObserver<KeyManageResultBean> observer) {
        // AuditHouseReqBean sent to myKeyAuditHouseQuery.
        String jsons = GsonUtil.getGson().toJson(reqBean, AuditHouseReqBean.class);
        Observable<KeyManageResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myKeyAuditHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 封盘审核列表
     */
    public void FpQuery(BaseFragment fragment, AuditHouseReqBean reqBean, BaseObserver<FpManageResultBean> observer) {
        // AuditHouseReqBean sent to fpAuditHouseQuery.
        String jsons = GsonUtil.getGson().toJson(reqBean, AuditHouseReqBean.class);
        Observable<FpManageResultBean> ob = RetrofitClient.getInstance().getRetrofitService().fpAuditHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的封盘申请
     */
    public void myFpAuditHouseQuery(BaseFragment fragment, AuditHouseReqBean reqBean, BaseObserver<FpManageResultBean> observer) {
        // AuditHouseReqBean sent to myFpAuditHouseQuery.
        String jsons = GsonUtil.getGson().toJson(reqBean, AuditHouseReqBean.class);
        Observable<FpManageResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myFpAuditHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 客户列表(开发商)
     */
    public void KhQuery(BaseFragment fragment, KhReqBean reqBean, BaseObserver<KhResultBean> observer) {
        // Serialises a KhReqBean and sends it to khQuery.
        String jsons = GsonUtil.getGson().toJson(reqBean, KhReqBean.class);
        Observable<KhResultBean> ob = RetrofitClient.getInstance().getRetrofitService().khQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 报备中介列表(开发商)
     */
    public void kfzjkhQuery(BaseFragment fragment, KhReqBean reqBean, BaseObserver<KhResultBean> observer) {
        // KhReqBean sent to kfzjkhQuery.
        String jsons = GsonUtil.getGson().toJson(reqBean, KhReqBean.class);
        Observable<KhResultBean> ob = RetrofitClient.getInstance().getRetrofitService().kfzjkhQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 中介的客户列表(开发商)
     */
    public void myzjkhYjQuery(BaseFragment fragment, KhReqBean reqBean, BaseObserver<KhResultBean> observer) {
        // KhReqBean sent to myzjkhYjQuery.
        String jsons = GsonUtil.getGson().toJson(reqBean, KhReqBean.class);
        Observable<KhResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myzjkhYjQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的客户(中介)
     */
    public void zjkhQuery(BaseFragment fragment, KhReqBean reqBean, BaseObserver<KhResultBean> observer) {
        // KhReqBean sent to zjkhQuery. An Activity overload follows with the same body.
        String jsons = GsonUtil.getGson().toJson(reqBean, KhReqBean.class);
        Observable<KhResultBean> ob = RetrofitClient.getInstance().getRetrofitService().zjkhQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的客户(中介)
     */
    public void zjkhQuery(BaseActivity fragment, KhReqBean reqBean, BaseObserver<KhResultBean> observer) {
        // Activity overload of zjkhQuery.
        String jsons = GsonUtil.getGson().toJson(reqBean, KhReqBean.class);
        Observable<KhResultBean> ob = RetrofitClient.getInstance().getRetrofitService().zjkhQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的商业房源
     */
    public void myBusnissHouseQuery(BaseFragment fragment, BusniHouseReqBean reqBean, BaseObserver<ComHouseResultBean> observer) {
        // Whole BusniHouseReqBean sent to myBusiniHouseQuery.
        String jsons = GsonUtil.getGson().toJson(reqBean, BusniHouseReqBean.class);
        Observable<ComHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myBusiniHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 用户的商业房源
     */
    public void userBusnissHouseQuery(BaseFragment fragment, BusniHouseReqBean reqBean, BaseObserver<ComHouseResultBean> observer) {
        // Same bean, sent to userBusiniHouseQuery.
        String jsons = GsonUtil.getGson().toJson(reqBean, BusniHouseReqBean.class);
        Observable<ComHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().userBusiniHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的商业房源(抢房, 按城市分页)
     */
    public void myBusnissHouseQueryKQ(BaseFragment fragment, BusniHouseReqBean reqBean, BaseObserver<ComHouseResultBean> observer) {
        // Keeps only limit and page from the bean and adds the current cityId, sent to
        // myBusiniHouseQueryKQ.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", reqBean.getLimit());
            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("page", reqBean.getPage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<ComHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myBusiniHouseQueryKQ(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的公司出租房源
     */
    public void mylocalRentHouseQuery(BaseFragment fragment, LocalOldHouseReqBean reqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        // LocalOldHouseReqBean sent to mylocalRentHouseQuery.
        String jsons = GsonUtil.getGson().toJson(reqBean, LocalOldHouseReqBean.class);
        Observable<LocalOldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().mylocalRentHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 房贷计算
     */
    public void calresult(BaseFragment fragment, CalReqBean reqBean, BaseObserver<CalResultBean> observer) {
        // Serialises a CalReqBean and returns a CalResultBean. The calculation itself happens on
        // the server.
        String jsons = GsonUtil.getGson().toJson(reqBean, CalReqBean.class);
        Observable<CalResultBean> ob = RetrofitClient.getInstance().getRetrofitService().calresult(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 出租分布
     */
    public void rentstagemodify(BaseFragment fragment, StageReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        // StageReqBean sent to rentstagemodify.
        String jsons = GsonUtil.getGson().toJson(reqBean, StageReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().rentstagemodify(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 封盘审核详情
     */
    public void fpAuditDetal(BaseFragment fragment, int limit, int page, String id, String houseId, String houseType, String type, BaseObserver<MyFpAuditHouseDetailResultBean> observer) {
        // Six-key body of limit, id, houseId, houseType, type and page, sent to fpAuditDetal.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("id", id);
            jsonObject.put("houseId", houseId);
            jsonObject.put("houseType", houseType);
            jsonObject.put("type", type);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<MyFpAuditHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().fpAuditDetal(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 我的封盘申请详情
     */
    public void myFpAuditDetal(BaseFragment fragment, int limit, int page, String id, String houseId, String houseType, String type, BaseObserver<MyFpAuditHouseDetailResultBean> observer) {
        // Same six keys, sent to myFpAuditDetal.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit", limit);
            jsonObject.put("id", id);
            jsonObject.put("houseId", houseId);
            jsonObject.put("houseType", houseType);
            jsonObject.put("type", type);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<MyFpAuditHouseDetailResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myFpAuditDetal(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 举报房源
     */
    public void feedbackcreate(BaseFragment fragment, String houseType, String houseId, String comment, BaseObserver<BaseBean> observer) {
        // Sends houseType, houseId and comment to feedbackcreate.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseType", houseType);
            jsonObject.put("houseId", houseId);
            jsonObject.put("comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().feedbackcreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 分享
     */
    public void share(BaseFragment fragment, String id, String type, BaseObserver<SharReulstBean> observer) {
        // The id argument goes out under houseId, together with type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", id);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<SharReulstBean> ob = RetrofitClient.getInstance().getRetrofitService().share(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 余额支付
     */
    public void pay(BaseFragment fragment, String itemId, String price, BaseObserver<PayResultBean> observer) {
        // itemId and price go as the caller's strings; price is not converted, so its format is
        // left to the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("itemId", itemId);
            jsonObject.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<PayResultBean> ob = RetrofitClient.getInstance().getRetrofitService().pay(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 微信支付下单
     */
    public void wxpay(BaseFragment fragment, String itemId, String price, BaseObserver<PayResultBean> observer) {
        // Same itemId and price body, sent to wxpay.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("itemId", itemId);
            jsonObject.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<PayResultBean> ob = RetrofitClient.getInstance().getRetrofitService().wxpay(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 支付宝支付下单
     */
    public void alipay(BaseFragment fragment, String itemId, String price, BaseObserver<PayResultBean> observer) {
        // Same itemId and price body, sent to alipay.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("itemId", itemId);
            jsonObject.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<PayResultBean> ob = RetrofitClient.getInstance().getRetrofitService().alipay(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 签署看房协议
     */
    public void agreementCreate(BaseFragment fragment, String id, String building, String floor, String door, String unit, String individualSign, String agentSign, BaseObserver<AddagreemResultBean> observer) {
        // Sends id, building, floor, door, unit and both sign strings, each under its own key, and
        // returns an AddagreemResultBean.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("building", building);
            jsonObject.put("floor", floor);
            jsonObject.put("door", door);
            jsonObject.put("unit", unit);
            jsonObject.put("individualSign", individualSign);
            jsonObject.put("agentSign", agentSign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<AddagreemResultBean> ob = RetrofitClient.getInstance().getRetrofitService().agreementCreate(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * 看房协议预览，结果以字符串返回
     */
    public void xyyl(BaseFragment fragment, String id, String building, String floor, String door, String unit, Consumer<String> consumer) {
        // Same location keys as agreementCreate without the sign strings. The raw String reply
        // goes to the consumer, and failures only reach logError.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("building", building);
            jsonObject.put("floor", floor);
            jsonObject.put("door", door);
            jsonObject.put("unit", unit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<String> ob = RetrofitClient.getInstance().getRetrofitService2().xyyll(initRequestBody(jsonObject.toString()));
        ob.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, logError());
    }

    /**
     * 客户二维码，结果以字符串返回
     */
    public void shwowqrcode(BaseFragment fragment, String id, Consumer<String> consumer) {
        // Sends the id and passes the raw String reply from showqrcode to the consumer, with
        // logError taking any failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<String> ob = RetrofitClient.getInstance().getRetrofitService2().showqrcode(initRequestBody(jsonObject.toString()));
        ob.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, logError());
    }

    /**
     * 上传文件(图片、语音、文件)，返回服务器上的地址
     */
    public void uploadImg(BaseFragment fragment, File file, BaseObserver<PictureResultBean> observer) {
        // Builds one multipart part named file, carrying the file's own name and its whole content
        // typed multipart/form-data. The second argument to uploadImgs is null. OkHttp reads the
        // file only when it writes the body, so the file must still exist at that point.
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), fileBody));
        Observable<PictureResultBean> ob = RetrofitClient.getInstance().getRetrofitServicePicture().uploadImgs(parts, null);
        initObser(fragment, ob, observer);
    }

    /**
     * 上传文件(图片、语音、文件)，返回服务器上的地址
     *
     * @param showToast 失败时是否弹出提示（聊天发送失败时只标记消息，不弹提示）
     */
    public void uploadImg(BaseActivity fragment, File file, BaseObserver<PictureResultBean> observer, boolean showToast) {
        // Applies showToast through setShowToaset before subscribing. Otherwise the upload is the
        // same as the fragment overload, bound to the activity instead.
        observer.setShowToaset(showToast);
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), fileBody));
        Observable<PictureResultBean> ob = RetrofitClient.getInstance().getRetrofitServicePicture().uploadImgs(parts, null);
        initObser(fragment, ob, observer);
    }
}
