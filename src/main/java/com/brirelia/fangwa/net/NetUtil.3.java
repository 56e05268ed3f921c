package com.brirelia.fangwa.net;
import com.brirelia.fangwa.bean.ContactRecordReqBean;
import com.brirelia.fangwa.bean.ContactRecordResultBean;
import com.brirelia.fangwa.bean.OtherUserBean;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.ComHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.FolHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalFollowUpResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalFollowupReqBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.RemoveCodeBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.GsonUtil;

import io.reactivex.Observable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request helpers for the server calls. Each method builds one JSON body, passes it through
 * initRequestBody to the matching method of the shared RetrofitClient service, and hands the
 * resulting Observable, the calling screen and the observer to initObser. Every method returns
 * void, so results reach callers only through the observer.
 */
public class NetUtil {

    /**
     * 关注经纪人
     */
    public void guanzhujjr(BaseActivity fragment, String id, String type, BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If id is null, JSONObject.put removes the key instead of storing a null. The request
            // then still goes out, with an empty object and no followUserId. With a constant key
            // the catch never runs, so the call is always made.
            jsonObject.put("followUserId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().guanzhujjr(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * The BaseFragment and BaseActivity overloads build the same body and differ only in the host
     * handed to initObser. Change both together.
     */
    public void badgesStageModify(BaseFragment fragment, RemoveCodeBean removeCodeBean, BaseObserver<BaseBean> observer) {
        // Gson serializes against the declared RemoveCodeBean type. Fields that exist only on a
        // subclass of the passed object are left out of the body.
        String jsons = GsonUtil.getGson().toJson(removeCodeBean, RemoveCodeBean.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().badgesStageModify(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void badgesStageModify(BaseActivity fragment, RemoveCodeBean removeCodeBean, BaseObserver<BaseBean> observer) {
        String jsons = GsonUtil.getGson().toJson(removeCodeBean, RemoveCodeBean.class);
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().badgesStageModify(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void removewYHK(BaseFragment fragment, String id, BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null id drops the "id" key, and the request is sent with an empty object.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().removeYHK(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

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

    public void collect(BaseFragment fragment, String houseId, String type, BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null for either type or houseId removes that key, and the request is sent with
            // whatever remains.
            jsonObject.put("type", type);
            jsonObject.put("houseId", houseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().collect(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    public void unCollect(BaseFragment fragment, String houseId, String type, BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("houseId", houseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same body shape as collect; only the service method differs. A change to the collect
        // body has to be mirrored here.
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().uncollect(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }
    /**
     * 获取出售列表
     */
    public void sellfollowquery(BaseFragment fragment, int limit,int page, BaseObserver<LocalOldHouseResultBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // put(String, int) cannot fail for any int, so limit and page are always sent as JSON
            // numbers and this catch never runs.
            jsonObject.put("limit",limit);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<LocalOldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().sellfollowquery(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Mirrors sellfollowquery: same limit/page body and result type, different service method.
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
        // Fragment overload of the BaseActivity guanzhujjr above. Keep the two bodies identical.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("followUserId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().guanzhujjr(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    public void getOther(BaseActivity fragment, String id,  BaseObserver<OtherUserBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both getOther overloads send the same "id" body. Only the host passed to initObser
            // differs.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OtherUserBean> ob = RetrofitClient.getInstance().getRetrofitService().getOther(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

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
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the same "id" body as getOther and expects the same OtherUserBean, but through
            // a different service method.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<OtherUserBean> ob = RetrofitClient.getInstance().getRetrofitService().developeragentview(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * An empty JSONObject serializes as {}, so getMe still sends a JSON object body rather than
     * nothing.
     */
    public void getMe(BaseFragment fragment,    BaseObserver<UserBean> observer) {
        JSONObject jsonObject = new JSONObject();
        Observable<UserBean> ob = RetrofitClient.getInstance().getRetrofitService().getMe(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    public void changep(BaseFragment fragment,String oldPassword,String newPassword,    BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both passwords go into one body. A null for either drops that key rather than
            // sending null.
            jsonObject.put("newPassword", newPassword);
            jsonObject.put("oldPassword", oldPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().changep(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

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

    public void changephone(BaseFragment fragment,String mobile,String captcha,    BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The service method here is changphoto. The body carries mobile and captcha, the same
            // two keys userremove sends.
            jsonObject.put("mobile",mobile);
            jsonObject.put("captcha",captcha);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().changphoto(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    public void userremove(BaseFragment fragment,String mobile,String captcha,    BaseObserver<BaseBean> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Shares the mobile/captcha body with changephone; only the service method differs.
            jsonObject.put("mobile",mobile);
            jsonObject.put("captcha",captcha);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().userremove(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

    /**
     * Activity overload of the BaseFragment Cancleguanzhujjr below. Keep both bodies identical, as
     * with guanzhujjr.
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
        // vipCreate, payal, payCheck, payWx and balanceCreate all send a body holding just
        // orderNo, and all expect a BaseBean. A null orderNo drops the key.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().payal(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<BaseBean> ob = RetrofitClient.getInstance().getRetrofitService().payWx(initRequestBody(jsonObject.toString()));
        initObser(fragment, ob, observer);
    }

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
        JSONObject jsonObject = new JSONObject();
        try {
            // Same keys as collect ("houseId" and "type"), but a different service method.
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
        JSONObject jsonObject = new JSONObject();
        try {
            // Same body as guanzhuhs, so the two calls differ only in the service method.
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
        // Calls the same service method (newHouseQuergz) as newHouseQuerygz with the same body.
        // The two requests are therefore identical for the same limit and page.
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
        // Serialized against OldHouseReqBean. The same request type feeds OldHouseQueryRec, so a
        // field added to it reaches both service methods.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, OldHouseReqBean.class);
        Observable<OldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().OldHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }


    /**
     * 二手房搜索
     */
    public void LocalOldHouseQuery(BaseFragment fragment, LocalOldHouseReqBean newHouseReqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        // LocalOldHouseQuery, myLocalOldHouseQuery and LocalRentHouseQuery share
        // LocalOldHouseReqBean and the LocalOldHouseResultBean result. They differ only in the
        // service method called.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, LocalOldHouseReqBean.class);
        Observable<LocalOldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().LocalOldHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 二手房搜索
     */
    public void myLocalOldHouseQuery(BaseFragment fragment, LocalOldHouseReqBean newHouseReqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, LocalOldHouseReqBean.class);
        Observable<LocalOldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().myLocalOldHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }
    /**
     * 获取跟客
     */
    public void processlistquery(BaseFragment fragment, LocalFollowupReqBean newHouseReqBean, BaseObserver<LocalFollowUpResultBean> observer) {
        // Gson writes only fields declared on LocalFollowupReqBean or its superclasses.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, LocalFollowupReqBean.class);
        Observable<LocalFollowUpResultBean> ob = RetrofitClient.getInstance().getRetrofitService().processlistquery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 获取跟客
     */
    public void processlistquery2(BaseFragment fragment, LocalFollowupReqBean newHouseReqBean, BaseObserver<LocalFollowUpResultBean> observer) {
        // Differs from processlistquery only in the service method; request and result types are
        // the same.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, LocalFollowupReqBean.class);
        Observable<LocalFollowUpResultBean> ob = RetrofitClient.getInstance().getRetrofitService().processlistquery2(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    public void LocalContactQuery(BaseFragment fragment, ContactRecordReqBean newHouseReqBean, BaseObserver<ContactRecordResultBean> observer) {
        // Serialized against ContactRecordReqBean and answered as ContactRecordResultBean.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, ContactRecordReqBean.class);
        Observable<ContactRecordResultBean> ob = RetrofitClient.getInstance().getRetrofitService().LocalContactQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 看房推荐
     */
    public void OldHouseQueryRec(BaseFragment fragment, OldHouseReqBean newHouseReqBean, BaseObserver<OldHouseResultBean> observer) {
        // Same request type and result type as OldHouseQuery, sent to OldHouseQueryrec instead.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, OldHouseReqBean.class);
        Observable<OldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().OldHouseQueryrec(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房搜索
     */
    public void RentHouseQuery(BaseFragment fragment, RentHouseReqBean newHouseReqBean, BaseObserver<RentHouseResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, RentHouseReqBean.class);
        Observable<RentHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().rentHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }

    /**
     * 租房搜索
     */
    public void LocalRentHouseQuery(BaseFragment fragment, LocalOldHouseReqBean newHouseReqBean, BaseObserver<LocalOldHouseResultBean> observer) {
        // The rent query here uses the old-house request and result beans rather than
        // RentHouseReqBean. The response must therefore parse as LocalOldHouseResultBean.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, LocalOldHouseReqBean.class);
        Observable<LocalOldHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().localRentHouseQuery(initRequestBody(jsons));
        initObser(fragment, ob, observer);
    }


}
