package com.brirelia.fangwa.net;

import com.brirelia.fangwa.bean.IdReqBean;
import com.brirelia.fangwa.bean.UserreqBean;
import com.brirelia.fangwa.net.RequstBean.AdReqBean;
import com.brirelia.fangwa.net.RequstBean.AddProcessBean;
import com.brirelia.fangwa.net.RequstBean.AddfpBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverContactSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.BusReqBean;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordReqBean;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.CertificateModifyBean;
import com.brirelia.fangwa.net.RequstBean.ConfigViewesultBean;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.net.RequstBean.ContactQueryReqBean;
import com.brirelia.fangwa.net.RequstBean.ContactResultBean;
import com.brirelia.fangwa.net.RequstBean.ContractsModifyBean;
import com.brirelia.fangwa.net.RequstBean.ExtenResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyEditReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyUserReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyUserResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordReqBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.SignReqBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddHouseNewReqBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.net.RequstBean.zhongjieZiliaoReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.GsonUtil;

import io.reactivex.Observable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request methods that serialise a bean or a small JSON object, send it through
 * the Retrofit service, and hand the result to a shared observer helper.
 */
public class NetUtil {

    /**
     * Sends to upagent, the same endpoint updateDetailGent uses with a UserreqBean instead of this
     * bean.
     */
    public void upZhongjie(BaseFragment fragment, zhongjieZiliaoReqBean zhongjieZiliaoReqBean, BaseObserver<BaseBean> observer) {
        // Gson serialises by the class given here, not by the object's runtime class. A subclass
        // instance therefore sends only the fields known to the named class. The other bean
        // methods rely on the same rule.
        String jsons = GsonUtil.getGson().toJson(zhongjieZiliaoReqBean, zhongjieZiliaoReqBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().upagent(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Sends to updeveloper, the same endpoint updateDetailDev uses with a UserreqBean.
     */
    public void upbus(BaseFragment fragment, BusReqBean zhongjieZiliaoReqBean, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(zhongjieZiliaoReqBean, BusReqBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().updeveloper(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Writes id into the caller's bean through setHead, so the bean still holds that value after
     * the call returns. The bean is then sent to updateDetail.
     */
    public void updateDetail(BaseFragment fragment, String id, UserreqBean userreqBean, BaseObserver<BaseBean> observer) {
        // This must run before toJson. Serialising first would send the head value the bean had
        // before.
        userreqBean.setHead(id);
        String jsons = GsonUtil.getGson().toJson(userreqBean, UserreqBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().updateDetail(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same as updateDetail, including the change to the caller's bean, but sends to upagent.
     */
    public void updateDetailGent(BaseFragment fragment, String id, UserreqBean userreqBean, BaseObserver<BaseBean> observer) {
        userreqBean.setHead(id);
        String jsons = GsonUtil.getGson().toJson(userreqBean, UserreqBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().upagent(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same as updateDetail, including the change to the caller's bean, but sends to updeveloper.
     */
    public void updateDetailDev(BaseFragment fragment, String id, UserreqBean userreqBean, BaseObserver<BaseBean> observer) {
        userreqBean.setHead(id);
        String jsons = GsonUtil.getGson().toJson(userreqBean, UserreqBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().updeveloper(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Builds the body by hand instead of from a bean. With id "12" and sellFloor "3" the body has
     * "id":"12" and "sellFloor":"3". With org.json, putting a null value removes the key, so a
     * null argument is left out of the body rather than sent as JSON null.
     */
    public void sellSend(BaseFragment fragment, String id,String sellFloor, BaseObserverSub<BaseBeanSub> observer) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("sellFloor", sellFloor);
        } catch (JSONException e) {
            // A JSONException is only printed. The request below still goes out with whatever keys
            // were added before the failure.
            e.printStackTrace();
        }
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().sellsend(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob,observer);
    }


    /**
     * Same body shape and key names as sellSend, including "sellFloor". Only the endpoint differs.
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
     * The body holds only companyId. A null companyId leaves the key out, so the body is "{}".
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
     * The body holds id and userId. changeleasehs sends the same body to changeleasehs instead of
     * changehs.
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
     * Same body as changeHs, sent to a different endpoint.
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
     * The only house upload that uses AddHouseNewReqBean. The local and lease variants below all
     * share AddLocalHouseNewReqBean.
     */
    public void upNew(BaseFragment fragment, AddHouseNewReqBean addHouseReqBean,BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().upNewh(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    public void upLocalNew(BaseFragment fragment, AddLocalHouseNewReqBean addHouseReqBean,BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddLocalHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().upLocalNewh(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Takes the same bean type as upLocalNew. Only the endpoint separates a lease upload from a
     * local one.
     */
    public void upLeaseNew(BaseFragment fragment, AddLocalHouseNewReqBean addHouseReqBean,BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddLocalHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().upLeaseNewh(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * modifyLocalNewh and modifyLeaseNewh take the same bean as the upload methods and differ from
     * them only by endpoint.
     */
    public void modifyLocalNewh(BaseFragment fragment, AddLocalHouseNewReqBean addHouseReqBean,BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddLocalHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().modifyLocalNewh(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    public void modifyLeaseNewh(BaseFragment fragment, AddLocalHouseNewReqBean addHouseReqBean,BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(addHouseReqBean, AddLocalHouseNewReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().modifyLeaseNewh(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }




    /**
     * Parameter is named baseFragment here, but it is passed on to initObser like the fragment
     * argument of the other methods.
     */
    public void localContractsModify(BaseFragment baseFragment, ContractsModifyBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ContractsModifyBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localContractsModify(initRequestBody(jsons));
        initObser(baseFragment, ob,observer);
    }

    /**
     * Turns on the toast flag of the caller's observer. The flag stays set on that observer after
     * the call. localShowCallPhone does the same for localCallShowPhone.
     */
    public void localShowPhone(BaseFragment fragment, IdReqBean reqBean, BaseObserverContactSub<ContactResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, IdReqBean.class);
        Observable<ContactResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localShowPhone(initRequestBody(jsons));
        // Set before the observer is handed to initObser, so the flag is already in place for the
        // result of this request.
        observer.setShowToaset(true);
        initObser(fragment, ob,observer);
    }

    public void localShowCallPhone(BaseFragment fragment, IdReqBean reqBean, BaseObserverContactSub<ContactResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, IdReqBean.class);
        Observable<ContactResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localCallShowPhone(initRequestBody(jsons));
        // Same ordering as in localShowPhone: the flag is set before the observer is passed on.
        observer.setShowToaset(true);
        initObser(fragment, ob,observer);
    }


    /**
     * localAddPhone and localModifyPhone send the same ContactBean shape. The endpoint alone
     * decides add or modify.
     */
    public void localAddPhone(BaseFragment fragment, ContactBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ContactBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localAddPhone(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    public void localModifyPhone(BaseFragment fragment, ContactBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ContactBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localModifyPhone(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Serialised as KeyReqBean. The key edit methods below use KeyEditReqBean instead.
     */
    public void localKey(BaseFragment fragment, KeyReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, KeyReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localKey(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    public void adHouse(BaseFragment fragment, AdReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, AdReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().adHouse(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Takes no request data. The body is always the literal "{}", not an empty body.
     */
    public void keyStatusPair(BaseFragment fragment, BaseObserver<PairResultBean> observer ) {
        JSONObject jsonObject = new JSONObject();

        Observable<PairResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().keystatuspair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob,observer);
    }

    /**
     * Like keyStatusPair, the body is always "{}". Only the endpoint differs.
     */
    public void adPair(BaseFragment fragment, BaseObserver<PairResultBean> observer ) {
        JSONObject jsonObject = new JSONObject();

        Observable<PairResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().adpair(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob,observer);
    }

    /**
     * Uses the same IdReqBean shape as the two show-phone methods, but with a BaseObserverSub and
     * no toast flag.
     */
    public void localDelPhone(BaseFragment fragment, IdReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, IdReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localDelPhone(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * localAddProcess and localAddProcessqz send the same AddProcessBean shape to different
     * endpoints.
     */
    public void localAddProcess(BaseFragment fragment, AddProcessBean reqBean, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, AddProcessBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localAddProcess(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    public void localAddProcessqz(BaseFragment fragment, AddProcessBean reqBean, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, AddProcessBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localAddProcessqz(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * The body holds id and bindId. axbunbinding sends the same body, but its result is read as a
     * BaseBean rather than an ExtenResultBean.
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
     * Same body as axbextend. A null id or bindId is left out of the body, as in the other
     * hand-built bodies.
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

    public void addFP(BaseFragment fragment, AddfpBean reqBean, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, AddfpBean.class);
        Observable<BaseBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().addFP(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }
    /**
     * Sends a CertificateModifyBean. The result arrives through a BaseObserverSub, like the other
     * modify calls in this group.
     */
    public void localCertificateModify(BaseFragment fragment, CertificateModifyBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, CertificateModifyBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localCertificateModify(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * localExclusiveModify and leaseExclusiveModify share SignReqBean. Only the endpoint differs.
     */
    public void localExclusiveModify(BaseFragment fragment, SignReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, SignReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localExclusiveModify(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * sellkeymodify and rentkeymodify share KeyEditReqBean. Only the endpoint differs.
     */
    public void sellkeymodify(BaseFragment fragment, KeyEditReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, KeyEditReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().sellkeymodify(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    public void rentkeymodify(BaseFragment fragment, KeyEditReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, KeyEditReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().rentkeymodify(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    public void leaseExclusiveModify(BaseFragment fragment, SignReqBean reqBean, BaseObserverSub<BaseBeanSub> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, SignReqBean.class);
        Observable<BaseBeanSub> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().leaseExclusiveModify(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * ProcessRecordReqBean is the request for localSystemQuery, leaseSystemQuery, localKeyQuery
     * and localProcessQuery. Each one reads a different result type, so the observer's type must
     * match the method called.
     */
    public void localSystemQuery(BaseFragment fragment, ProcessRecordReqBean reqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ProcessRecordReqBean.class);
        Observable<LocalOldHouseResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localSystemQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * sellContactQuery and rentContactQuery share ContactQueryReqBean and both return
     * LocalOldHouseResultBean, the same result type as the system queries.
     */
    public void sellContactQuery(BaseFragment fragment, ContactQueryReqBean reqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ContactQueryReqBean.class);
        Observable<LocalOldHouseResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().sellContactQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    public void rentContactQuery(BaseFragment fragment, ContactQueryReqBean reqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ContactQueryReqBean.class);
        Observable<LocalOldHouseResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().rentContactQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Same request and result types as localSystemQuery. Only the endpoint differs.
     */
    public void leaseSystemQuery(BaseFragment fragment, ProcessRecordReqBean reqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ProcessRecordReqBean.class);
        Observable<LocalOldHouseResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().leaseSystemQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Sends to keyUserQuery. The result is read as KeyUserResultBean.
     */
    public void KeyUserQuery(BaseFragment fragment, KeyUserReqBean reqBean, BaseObserver<KeyUserResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, KeyUserReqBean.class);
        Observable<KeyUserResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().keyUserQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * Reuses ProcessRecordReqBean, but the result is read as KeyRecordResultBean.
     */
    public void localKeyQuery(BaseFragment fragment, ProcessRecordReqBean reqBean, BaseObserver<KeyRecordResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ProcessRecordReqBean.class);
        Observable<KeyRecordResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localKeyQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    public void localProcessQuery(BaseFragment fragment, ProcessRecordReqBean reqBean, BaseObserver<ProcessRecordResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, ProcessRecordReqBean.class);
        Observable<ProcessRecordResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localProcessQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }

    /**
     * The only query here that uses CallProcessRecordReqBean. Its result type is also its own.
     */
    public void localCallProcessQuery(BaseFragment fragment, CallProcessRecordReqBean reqBean, BaseObserver<CallProcessRecordResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(reqBean, CallProcessRecordReqBean.class);
        Observable<CallProcessRecordResultBean> ob = null;
        ob = RetrofitClient.getInstance().getRetrofitService().localCallProcessQuery(initRequestBody(jsons));
        initObser(fragment, ob,observer);
    }




}
