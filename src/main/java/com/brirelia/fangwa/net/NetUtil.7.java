package com.brirelia.fangwa.net;
import com.brirelia.fangwa.net.RequstBean.AddHousebusReqBean;
import com.brirelia.fangwa.net.RequstBean.AddHouserentReqBean;
import com.brirelia.fangwa.net.RequstBean.AddXqBeam;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.ComCreateReqBean;
import com.brirelia.fangwa.net.RequstBean.FbReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.PhotoResultBean;
import com.brirelia.fangwa.net.RequstBean.PhotpAddBean;
import com.brirelia.fangwa.net.RequstBean.StageReqBean;
import com.brirelia.fangwa.net.RequstBean.TjFxHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddHouseHxReqBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddHouseNewReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method here builds a JSON request body, passes it through initRequestBody and starts the
 * call at once. Nothing is returned, so a result reaches the caller only through the observer or
 * consumer it supplies. The observer's generic type has to match what the chosen service method
 * returns.
 */
public class NetUtil {
    /**
     * 发布户型
     *
     * @param fragment
     * @param observer
     */
    public void upHx(BaseFragment fragment, AddHouseHxReqBean addHouseReqBean, BaseObserver<BaseBean> observer) {
        // Gson is given the declared class, so only the fields of that class and its superclasses
        // are written. Fields added in a subclass of the bean are left out of the body. The other
        // bean-based methods below serialize the same way.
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
        // Unlike most methods here, this call goes through getRetrofitService2 and gets the
        // response as a plain String. It does not pass through initObser, so nothing initObser
        // does applies, and the consumer has to interpret the string itself.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseFxReqBean.class);
        Observable<String> ob = RetrofitClient.getInstance().getRetrofitService2().upNewfx(initRequestBody(jsons));
        // Schedulers.newThread starts a fresh thread for every call. The consumer runs on the
        // Android main thread, so it may update views but must not block.
        ob.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    /**
     * 发布二手房
     *
     * @param fragment
     * @param observer
     */
    public void upSecondhand(BaseFragment fragment, AddHouseReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // upSecondhandV, upSecondhandWt and modifySecondhand send the same AddHouseReqBean in the
        // same way, and only the service method differs. A field change in the bean therefore
        // reaches all four endpoints.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upSecondhand(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void upFbpic(BaseFragment fragment, FbReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, FbReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upFbpic(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void upFwpic(BaseFragment fragment, PhotpAddBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        // upFwpicRent sends the same PhotpAddBean to a different endpoint, so the two change
        // together when the bean changes.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, PhotpAddBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upFwpic(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void upFwpicRent(BaseFragment fragment, PhotpAddBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, PhotpAddBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upFwpicrent(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void getPhotos(BaseFragment fragment, String id, BaseObserver<PhotoResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null, so a null id sends
            // "{}" rather than a null houseId. The catch is reached only for a null key or a
            // non-finite number, and neither can occur with a literal key and a String value.
            jsonObject.put("houseId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<PhotoResultBean> ob = RetrofitClient.getInstance().getRetrofitService().getPhoto(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }


    public void getPhotoRent(BaseFragment fragment, String id, BaseObserver<PhotoResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the same as in getPhotos, and only the endpoint differs.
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
        // Like upFx, this call uses the second service and a String result. photosmodify and
        // verificationView serialize the same TjFxHouseReqBean, so its fields go to all three
        // endpoints.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, TjFxHouseReqBean.class);
        Observable<String> ob = RetrofitClient.getInstance().getRetrofitService2().tjfx(initRequestBody(jsons));
        ob.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    /**
     * 更新新房图片
     *
     * @param fragment
     * @param addHouseReqBean
     * @param consumer
     */
    public void photosmodify(BaseFragment fragment, TjFxHouseReqBean addHouseReqBean, Consumer<String> consumer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, TjFxHouseReqBean.class);
        Observable<String> ob = RetrofitClient.getInstance().getRetrofitService2().photosmodify(initRequestBody(jsons));
        ob.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    /**
     * （一房申请有效性视图）
     *
     * @param fragment
     * @param addHouseReqBean
     * @param consumer
     */
    public void verificationView(BaseFragment fragment, TjFxHouseReqBean addHouseReqBean, Consumer<String> consumer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, TjFxHouseReqBean.class);
        Observable<String> ob = RetrofitClient.getInstance().getRetrofitService2().verificationView(initRequestBody(jsons));
        ob.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    /**
     * 推荐分销/分销服务的有效客户和客户评论
     *
     * @param id
     * @param observer
     */
    public void changeKh(BaseFragment fragment, String id, String name, String gender, String comment, int display, BaseObserverSub<BaseBeanSub> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null name, gender or comment drops that key from the body instead of sending null.
            // display is always present because an int cannot be null.
            jsonObject.put("id", id);
            jsonObject.put("display", display);
            jsonObject.put("name", name);
            jsonObject.put("gender", gender);
            jsonObject.put("comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This request goes through the first service with a BaseBeanSub result, while tjfx goes
        // through the second service with a String result.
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
        // Serialized by the declared AddXqBeam class, so fields of any subclass are not sent.
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddXqBeam.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().addXq(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * uprentv, uprentWt and modifyrent send the same AddHouserentReqBean, and only the endpoint
     * changes between them.
     */
    public void uprent(BaseFragment fragment, AddHouserentReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouserentReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().uprent(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void uprentv(BaseFragment fragment, AddHouserentReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouserentReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().uprentv(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * upbusv, upbusWt and modifybus share AddHousebusReqBean with this call, so a change to the
     * bean affects all four.
     */
    public void upbus(BaseFragment fragment, AddHousebusReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHousebusReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upbuss(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void upbusv(BaseFragment fragment, AddHousebusReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHousebusReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upbussv(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void modifySecondhand(BaseFragment fragment, AddHouseReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().modifySecondhand(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * upNewWt sends the same AddHouseNewReqBean to its own endpoint.
     */
    public void modifyNew(BaseFragment fragment, AddHouseNewReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().modifyNewh(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * upHx, modifyHxsaleState and this call all serialize AddHouseHxReqBean, and they all report
     * through BaseObserver rather than BaseObserverSub.
     */
    public void modifyHx(BaseFragment fragment, AddHouseHxReqBean addHouseReqBean, BaseObserver<BaseBean> observer) {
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
        // The flag is changed on the caller's observer before initObser receives it, so it applies
        // to this request. It also stays set if the same observer instance is reused for another
        // call.
        observer.setShowToaset(false);
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseFxReqBean.class);
        // This call goes through the first service with a BaseBean result, although upFx sends the
        // same bean type through the second service.
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().modifyFx(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void modifyHxsaleState(BaseFragment fragment, AddHouseHxReqBean addHouseReqBean, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseHxReqBean.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().modifyHxsaveState(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void modifyrent(BaseFragment fragment, AddHouserentReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouserentReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().modifyrent(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void modifybus(BaseFragment fragment, AddHousebusReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHousebusReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().modifybuss(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }


    public void upNewWt(BaseFragment fragment, AddHouseNewReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upNewdWt(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void upSecondhandWt(BaseFragment fragment, AddHouseReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().upSecondhandWt(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void uprentWt(BaseFragment fragment, AddHouserentReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouserentReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().uprentWt(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void upbusWt(BaseFragment fragment, AddHousebusReqBean addHouseReqBean, BaseObserverSub<BaseBeanSub> observer) {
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
        JSONObject jsonObject = new JSONObject();
        try {
            // A null id removes the key, so the body becomes "{}".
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
        JSONObject jsonObject = new JSONObject();
        try {
            // The result type is BaseBeanSub here, while the other collection deletions use
            // BaseBean, so callers need the matching observer class.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The kq calls for sale, demand, business and rent listings all send a single "id" key.
        // Only the endpoint tells them apart.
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
        // No parameters are needed, but an empty object "{}" is still sent as the body.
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
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().sellpair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    public void leasepair(BaseFragment fragment, BaseObserver<PairResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        Observable<PairResultBean> ob = RetrofitClient.getInstance().getRetrofitService().leasepair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    public void keypair(BaseFragment fragment, BaseObserver<KeyResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        // Unlike the other pair calls, this one returns KeyResultBean, so its observer type
        // differs.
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
        // StageReqBean is serialized by its declared class, in the same way as the other
        // bean-based requests.
        String jsons = GsonUtil.getGson().toJson(reqBean, StageReqBean.class);
        Observable<BaseBeanSub> ob = RetrofitClient.getInstance().getRetrofitService().stagemodify(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

}
