package com.brirelia.fangwa.net;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.net.RequstBean.AuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.AuditModifyHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.AuditNoResultBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.KFxqResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyManageDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LookHsResultBean;
import com.brirelia.fangwa.net.RequstBean.MsgReqBean;
import com.brirelia.fangwa.net.RequstBean.MsgResultBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditModifyHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyKeyAuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.net.RequstBean.XqdetailBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.GsonUtil;
import com.brirelia.fangwa.utils.LogUtil;

import io.reactivex.Observable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds a JSON body, wraps its text with initRequestBody, takes the matching
 * Observable from the shared RetrofitClient service, and passes it with the fragment and observer
 * to initObser. Nothing is returned. The outcome reaches the caller only through the observer.
 */
public class NetUtil {



    /**
     * The request is built and sent inside the try block. If a put throws JSONException, the error
     * is only logged, no request is made, and the observer receives no callback. getWxCode,
     * getQuickLoginCode and getcCode follow the same rule.
     */
    public void getFogetCode(BaseFragment instance, String name,
                             BaseObserver<RegistCodeBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The name is sent under username here and in getQuickLoginCode. getWxCode and
            // getcCode send it under mobile.
            jsonObject.put("username", name);
            Observable<RegistCodeBean> ob = RetrofitClient.getInstance().getRetrofitService().getFogetCode(initRequestBody(jsonObject.toString()));
            initObser(instance, ob, observer);

        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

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

    public void getQuickLoginCode(BaseFragment instance, String name,
                                  BaseObserver<RegistCodeBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", name);
            // getQuickLoginCode calls the service's getQuickRegistCode endpoint.
            Observable<RegistCodeBean> ob = RetrofitClient.getInstance().getRetrofitService().getQuickRegistCode(initRequestBody(jsonObject.toString()));
            initObser(instance, ob, observer);

        } catch (JSONException e) {
            LogUtil.error(e.toString());
        }
    }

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


    public void newHouseQuery(BaseFragment instance, NewHouseReqBean newHouseReqBean,
                              BaseObserver<NewHouseResultBean> observer) {
        // Gson serializes using the declared NewHouseReqBean type. Fields that exist only in a
        // subclass of the passed object are not written. newViewHouseQuery serializes the same
        // way.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, NewHouseReqBean.class);
        Observable<NewHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newHouseQuery(initRequestBody(jsons));
        initObser(instance, ob, observer);
    }


    /**
     * Unlike the code requests above, a failing put here is only printed. The request still goes
     * out with whatever keys were added before the failure. Every method below that uses try and
     * printStackTrace behaves the same way.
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


    public void msgQuery(BaseFragment instance, MsgReqBean info, BaseObserver<MsgResultBean> observer) {
        // Serialized against MsgReqBean in the same way, so the declared type decides which fields
        // are sent.
        String jsons = GsonUtil.getGson().toJson(info, MsgReqBean.class);
        Observable<MsgResultBean> ob = RetrofitClient.getInstance().getRetrofitService().msgquery(initRequestBody(jsons));
        initObser(instance, ob, observer);


    }

    public void qfkfxqQuery(BaseFragment instance, int limit, int page,
                            BaseObserver<KFxqResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {

            // cityId is read from UserCenter on every call, not captured once. Successive pages
            // follow a city change made between calls. qfkfxqQueryconsume, lookhsQuerynew and the
            // new-house queries read their ids the same way.
            jsonObject.put("cityId", UserCenter.getOurInstance().getCityId());
            jsonObject.put("limit", limit);
            jsonObject.put("page", page);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Observable<KFxqResultBean> ob = RetrofitClient.getInstance().getRetrofitService().qfkfxqQuery(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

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

    public void kfxqView(BaseFragment instance, int type, String id,
                         BaseObserver<XqdetailBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Types 1 and 2 both go to demandview2. Every other value, including 0 and negatives, goes
        // to demandview.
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


    public void newViewHouseQuery(BaseFragment instance, NewHouseReqBean newHouseReqBean,
                                  BaseObserver<NewHouseResultBean> observer) {
        // The observer's toast flag is switched off before initObser runs. It is therefore already
        // set when the request is wired to the observer.
        observer.setShowToaset(false);
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, NewHouseReqBean.class);
        Observable<NewHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().newviewHouseQuery(initRequestBody(jsons));
        initObser(instance, ob, observer);
    }


    public void newHouseQuerynew(BaseFragment instance, int limit, int page,
                                 BaseObserver<NewHouseResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {

            // Both districtId and cityId come from UserCenter rather than from the parameters.
            // Only limit and page are chosen by the caller.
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

    public void adCommentQuery(BaseFragment instance,
                               BaseObserver<AuditNoResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        // The body is always an empty object, "{}". modifyCommentQuery sends the same empty body.
        Observable<AuditNoResultBean> ob = RetrofitClient.getInstance().getRetrofitService().adCommentQuery(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }
    public void modifyCommentQuery(BaseFragment instance,
                               BaseObserver<AuditNoResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        Observable<AuditNoResultBean> ob = RetrofitClient.getInstance().getRetrofitService().modifyCommentQuery(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }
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

    public void getCode(BaseFragment instance, String mobile,
                        BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // getCode expects a plain BaseBean. It goes through the same initObser path as the
            // RegistCodeBean code requests above.
            jsonObject.put("mobile", mobile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().getCode(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    public void statano(BaseFragment instance, String mobile,
                        BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The value passed as mobile is sent under the key id. stataStart, szgold and szgLease
            // do the same.
            jsonObject.put("id", mobile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().statano(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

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

    public void adAuthCreate(BaseFragment instance, String houseType, String id, String houseId, String comment, boolean ok,
                             BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseType", houseType);
            jsonObject.put("houseId", houseId);
            // With org.json, putting a null value removes the key. A null comment is therefore
            // left out of the body rather than sent as null. The same applies to every String
            // argument in this class.
            jsonObject.put("comment", comment);
            jsonObject.put("id", id);
            // The boolean becomes a string stage, not a number: true sends "11" and false sends
            // "12". modifyAuthCreate and fpAuthCreate use the same mapping.
            jsonObject.put("stage", ok ? "11" : "12");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().adAuthCreate(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }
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

    public void fpAuthCreate(BaseFragment instance, String houseType, String id, String houseId, String comment, boolean ok,
                             BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseType", houseType);
            jsonObject.put("houseId", houseId);
            // This call sends the comment under rejectComment. adAuthCreate and modifyAuthCreate
            // send it under comment.
            jsonObject.put("rejectComment", comment);
            jsonObject.put("id", id);
            jsonObject.put("stage", ok ? "11" : "12");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().fpAuthCreate(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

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

    public void keyAuthCreate(BaseFragment instance, String houseType, String houseId, String id, int success,
                              BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("id", id);
            jsonObject.put("houseType", houseType);
            jsonObject.put("houseId", houseId);
            // The int is concatenated into a string, so 11 is sent as "11". This matches the
            // string stage used by the approval calls. Any int is accepted and passed through
            // unchecked.
            jsonObject.put("stage", "" + success);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().keyAuthCreate(initRequestBody(jsonObject.toString()));
        initObser(instance, ob, observer);
    }

    public void appointmentCreate(BaseFragment instance, String houseType, String houseId, String mobile, String comment, String captcha, String date, String time,
                                  BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {

            // All seven values are sent as the given strings. Date, time, mobile and captcha are
            // not checked or reformatted here.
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


    public void auditDetal(BaseFragment instance,
                           int limit, int page, String id, String houseId, String houseType, String type,
                           BaseObserver<AuditHouseDetailResultBean> observer) {


        JSONObject jsonObject = new JSONObject();
        try {
            // Paging (limit, page) travels in the same body as the house identifiers, so one call
            // fetches one page of detail.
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
    public void auditModifyDetal2(BaseFragment instance,
                                  int limit, int page, String id, String houseId, String houseType, String type,
                                  BaseObserver<MyAuditModifyHouseDetailResultBean> observer) {


        JSONObject jsonObject = new JSONObject();
        try {
            // Only id, houseId, houseType and type go into this body.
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


}
