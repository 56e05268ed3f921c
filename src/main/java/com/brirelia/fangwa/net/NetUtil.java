package com.brirelia.fangwa.net;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.BBUserBean;
import com.brirelia.fangwa.bean.RegistBean;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.net.RequstBean.AddMsgResultBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.CardResultBean;
import com.brirelia.fangwa.net.RequstBean.FxPayResultBean;
import com.brirelia.fangwa.net.RequstBean.HstateBean;
import com.brirelia.fangwa.net.RequstBean.IMConfigResultBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.net.RequstBean.YHKDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.GsonUtil;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 网络请求工具 调用用到的方法集合
 */

public class NetUtil {
    public static final int BUSSH = 14;
    public static final int HX = 11;
    public static final int LEASEH = 13;
    /**
     * NEWH and HX share the value 11, so a switch cannot list both as case labels, and code that
     * compares against 11 cannot tell them apart.
     */
    public static final int NEWH = 11;
    public static final int OLDH = 12;
    public static final int RENTH = 16;
    public static final int SELLH = 15;

    public static final String CAU = RetrofitClient.HOST_URL() + "v1/calc";
    public static final String agreement = RetrofitClient.HOST_URL() + "v1/agreement";
    public static final String ABOUT = RetrofitClient.HOST_URL() + "v1/about";
    /**
     * XUKE and agreement build the same URL.
     */
    public static final String XUKE = RetrofitClient.HOST_URL() + "v1/agreement";
    //分销员协议
    public static final String distributionagreement = RetrofitClient.HOST_URL() + "v1/distribution/agreement/view";
    //分销易协议
    public static final String distributionagreementbuy = RetrofitClient.HOST_URL() + "v1/distribution/agreement/buy/view";

    /**
     * Created eagerly when the class loads, and getInstance hands out this same object.
     */
    private static NetUtil ourInstance = new NetUtil();

    public static NetUtil getInstance() {
        if (ourInstance == null) {
            ourInstance = new NetUtil();
        }
        return ourInstance;
    }

    /**
     * Strips any known image prefix first, so an already-built URL is not prefixed twice. For
     * example, HOST + "v1/file/image/thumbnail?url=/a.jpg" becomes HOST +
     * "v1/file/image?url=/a.jpg", the full-size image. Local paths come back unchanged, and empty
     * input gives null.
     */
    public static String getPicture(String photo) {
        if (!StringUtil.isStringEmpty(photo)) {
            photo = orangePicture(photo);
        }
        // Any path containing "Android", or starting with "/storage", is treated as a local file
        // and is not sent through the server.
        if (!StringUtil.isStringEmpty(photo) && (photo.startsWith("/storage") || photo.contains("Android"))) {
            return photo;
        }
        if (StringUtil.isStringEmpty(photo)) {
            return null;
        }
        // Full-size image URL. For a thumbnail, use getThumbnailPicture.
        String u = RetrofitClient.HOST_URL() + "v1/file/image?url=" + photo;

        return u;
    }

    /**
     * 去掉前缀
     */
    public static String orangePicture(String photo) {
        if (StringUtil.isStringEmpty(photo)) {
            return null;
        }
        return photo.replace(RetrofitClient.HOST_URL() + "v1/file/image?url=", "").
                replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", "");
    }

    /**
     * Only paths starting with "/storage" count as local. Everything else, including empty input,
     * is sent with the download prefix.
     */
    public static String getMp3(String photo) {
        if (!StringUtil.isStringEmpty(photo) && photo.startsWith("/storage")) {
            return photo;
        }
        String u = RetrofitClient.HOST_URL() + "v1/file/download?url=" + photo;

        return u;
    }

    public static String getEmptyUrl() {
        // Fixed placeholder served as a thumbnail when no image exists.
        String u = RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=/images/no_image.jpg";
        return u;
    }

    public static String getThumbnailPicture(String photo) {
        if (StringUtil.isStringEmpty(photo)) {
            return null;
        }
        String u = RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=" + photo;
        return u;
    }

    /**
     * 判断是否缩略图规则，本地文件直接返回
     */
    public static String autoGetThumbnailPicture(String photo) {
        // photo must be non-null, because contains() is called on it directly. Unlike getPicture,
        // it does not strip an existing server prefix, so a URL that is already complete gets
        // prefixed again. Any path containing "storage", "emulated" or "Android" anywhere counts
        // as local.
        if (!photo.contains("storage") && !photo.contains("emulated") && !photo.contains("Android")) {
            String u = RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=" + photo;
            return u;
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
        // Uses the VR host instead of HOST_URL. For example, type 12 and id "88" give VR host +
        // "vr/12/88/html". The URL is logged at error level on every call.
        String u = RetrofitClient.HOST_URL_VR(true) + "vr/" + hstype + "/" + hsid + "/html";
        LogUtil.error("getVrUrl" + u);
        return u;
    }


    /**
     * Private, so instances come only from getInstance.
     */
    private NetUtil() {

    }

    /**
     * 构造requset
     */
    public RequestBody initRequestBody(String jsonObject) {

        // Every JSON request goes through here and is labelled UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        return body;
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
     * Activity twin of the fragment overload. The same ordering of subscribeOn, bindToLifecycle
     * and observeOn applies.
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
     * No lifecycle binding: the request outlives any screen and still delivers to the observer on
     * the main thread.
     */
    public <T> void initObser(Observable<T> observer, Observer<T> sub) {
        observer
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sub);
    }


    /**
     * Sends an empty JSON object "{}" as the body.
     */
    public void logimtoken(BaseFragment fragment, BaseObserver<UserBean> observer) {
        JSONObject jsonObject = new JSONObject();

        Observable<UserBean> ob = RetrofitClient.getInstance().getRetrofitService().imtoken(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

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

    public void userViewmobile(BaseActivity activity, String mobile, BaseObserver<SerchUserResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            // Asks only for the first page of at most 100 matches. Any further matches are not
            // fetched.
            jsonObject.put("limit", 100);
            jsonObject.put("page", 1);
            Observable<SerchUserResultBean> ob = RetrofitClient.getInstance().getRetrofitService().userviewMobile(initRequestBody(jsonObject.toString()));
            initObser(activity, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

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
     * Blocks the calling thread on execute(), so call it off the main thread. Returns the
     * configured frequency only on HTTP 200 with isSuccess true; 0 means the request failed or was
     * rejected, and callers cannot tell these apart from a real frequency of 0.
     */
    public int imconfigCall(BaseFragment fragment) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("", "");

        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
        Call<IMConfigResultBean> ob = RetrofitClient.getInstance().getRetrofitServiceCall().imConfigCall(initRequestBody(jsonObject.toString()));

        try {
            Response<IMConfigResultBean> res = ob.execute();
            if (res != null && res.code() == 200) {
                IMConfigResultBean b = res.body();
                if (b.getIsSuccess())
                    return b.getData().getFrequency();
            }
        } catch (IOException e) {

        }

        // Reached only on failure. The success path returns before this line.
        ob.cancel();
        return 0;
    }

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
     * The list is sent as a bare JSON array body, for example [3,7] for ids 3 and 7.
     */
    public void userquery(BaseFragment fragment, ArrayList<Integer> list, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(list);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().userquery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void bbUserDetail(BaseFragment fragment, BaseObserver<BBUserBean> observer) {
        JSONObject jsonObject = new JSONObject();
        // The body is an empty JSON object, like the one logimtoken sends.
        Observable<BBUserBean> ob = RetrofitClient.getInstance().getRetrofitService().bbviewDetail(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Writes the stored openid into the caller's bean, mutating it. An empty stored openid is sent
     * as null, not as an empty string.
     */
    public void regist(BaseFragment fragment, RegistBean registBean, BaseObserver<UserBean> observer) {
        if (!StringUtil.isStringEmpty(MyApp.getIns().getOpid())) {
            registBean.setOpenid(MyApp.getIns().getOpid());
        } else {
            registBean.setOpenid(null);
        }
        String jsons = GsonUtil.getGson().toJson(registBean, RegistBean.class);
        Observable<UserBean> ob = RetrofitClient.getInstance().getRetrofitService().regist(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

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
     * Clears the removed flag before checking, so the flag is reset even when the request is
     * skipped. This method never sets the init flag itself. The request is not bound to the
     * activity lifecycle, so it finishes even if the screen closes. Toasts are turned off because
     * the user did not start this call.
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
     * Same as the activity overload: not lifecycle-bound, and it runs only while the init flag is
     * false.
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
     * Clears the init flag so that a later createJpush will register again. The request is skipped
     * when the removal is already flagged or the id is empty. Not lifecycle-bound.
     */
    public void removeJpush(BaseActivity fragment, String registrationId, BaseObserver<BaseBean> observer) {
        MyApp.getIns().setHasInitJpush(false);
        if (!MyApp.getIns().isHasRemoVEJpush()) {
            observer.setShowToaset(false);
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
     * Unlike the activity overload, this one does not skip an empty registrationId, does not turn
     * off toasts, and is bound to the fragment lifecycle, so it is dropped if the fragment is
     * destroyed first.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);

        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
        Call<BaseBean> ob = RetrofitClient.getInstance().getRetrofitServiceCall().removeOneUserToListCall(initRequestBody(jsonObject.toString()));

        try {
            Response<BaseBean> res = ob.execute();
            if (res != null && res.code() == 200) {
                return true;
            }
        } catch (IOException e) {

        }

        ob.cancel();
        return false;
    }

    public void createMsg(BaseActivity fragment, String userId, String type, String content, String length, String width, String height, BaseObserver<AddMsgResultBean> observer) {
        // Toasts are off, so a failed send does not pop a message. Dimensions travel as JSON
        // strings, not numbers.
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
     * Fills the openid the same way regist does, so both requests carry the same openid rule.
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

    public void fxpay(BaseFragment fragment, String card, BaseObserver<FxPayResultBean> observer) {
        JSONObject jsonObject = new JSONObject();


        // The body is always an empty JSON object.
        Observable<FxPayResultBean> ob = RetrofitClient.getInstance().getRetrofitService().fxpay(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    public void loginByCode(BaseFragment fragment, String name, String code, BaseObserver<UserBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", name);
            // The verification code goes in the "password" field, the same key that login uses.
            // The endpoint, not the key, tells the two apart.
            jsonObject.put("password", code);

            Observable<UserBean> ob = RetrofitClient.getInstance().getRetrofitService().loginByCode(initRequestBody(jsonObject.toString()));
            initObser(fragment, ob, observer);
        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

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
}
