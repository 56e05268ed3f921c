package com.brirelia.fangwa.net;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.net.RequstBean.AddYhkBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.BusniHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.ComHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.FxReqBean;
import com.brirelia.fangwa.net.RequstBean.FxResultBean;
import com.brirelia.fangwa.net.RequstBean.HisHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.HxReqBean;
import com.brirelia.fangwa.net.RequstBean.HxResultBean;
import com.brirelia.fangwa.net.RequstBean.KhRcResultBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.RefResultBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.YHKResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.GsonUtil;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON request bodies for the house, customer and history endpoints. Each method fills
 * a body and wraps it with initRequestBody. It then takes an Observable from the shared
 * RetrofitClient service and passes it, with the fragment and the observer, to initObser. The one
 * exception is the viewing-by-QR-code call, which subscribes by itself.
 */
public class NetUtil {

    /**
     * 商业刷新
     * @param id
     * @param observer
     */
    public void commercerefreshcreate(BaseFragment context, String id, String orderNo,
                                         BaseObserver<RefResultBean> observer) {
        // This body is identical to the one rentrefreshcreate builds; the two methods differ only
        // in the service method they call.
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("id", id);
            // orderNo is left out of the body entirely when StringUtil.isStringEmpty reports it
            // empty, instead of being sent as an empty value.
            if (!StringUtil.isStringEmpty(orderNo)) {
                jsonObject.put("orderNo", orderNo);
            }
        } catch (JSONException e) {
            // If put throws, the exception is only printed and the request still goes out,
            // carrying whatever keys were added before the failure. Every method in this class
            // follows the same pattern.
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
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit", newHouseReqBean.getLimit());
            // cityId always comes from the current UserCenter, never from the request bean. Of the
            // bean, only limit and page are sent, so any other filter it carries is ignored by
            // this endpoint.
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
        // The whole bean is serialized by Gson using its declared class. The server therefore
        // receives the bean's serialized field names as keys, so renaming a field changes the
        // request.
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
        // This uses the same bean type and serialization as myOldHouseQueryRec. Only the endpoint
        // differs.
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
        // This uses the same bean and serialization as myNewHouseQueryRec. Only the endpoint
        // differs.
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
        // The body is identical to the one myOldHouseQueryRecKQconsume builds, with cityId taken
        // from UserCenter. Only the endpoint differs.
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
        // Every serialized field of AddYhkBean is sent. The reply is read only as a BaseBean.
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

        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("id",id);
            // The argument order here is (comment, id, stage), unlike the kfs and zj variants,
            // which take (id, stage, comment). All three are Strings, so swapping them still
            // compiles. org.json drops a key whose value is null, so a null comment or stage is
            // simply absent from the body.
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

        // This body is identical to the one changekhsatekzj builds; the two differ only in the
        // service method called.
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

        JSONObject jsonObject =  new JSONObject();
        try {
            // The id argument is sent under the key qrCode, not id.
            jsonObject.put("qrCode",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is the only call that uses the second Retrofit service. It expects the reply as a
        // raw String, so the caller has to interpret the text itself.
        Observable<String> ob = RetrofitClient.getInstance().getRetrofitService2().
                changefxstatezjDankan(initRequestBody(jsonObject.toString()));
        // The work starts on a new thread and the consumer runs on the Android main thread. Only
        // an onNext consumer is given, so the consumer is called only when a String arrives; a
        // failed request never reaches it.
        ob.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);

    }
    /**
     * 客户状态改变 (zj)
     * @param id
     * @param observer
     */
    public void changekhsatekzj(BaseFragment context, String id, String stage, String comment, BaseObserver<BaseBean> observer) {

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

        JSONObject jsonObjecttoal = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Every intent repeats customerId and houseId from the arguments, and customerId is
            // also written once at the top level next to the intents array. An empty list sends
            // "intents": []. A null list throws NullPointerException here, which the JSONException
            // catch does not handle, so no request is made.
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
            // The array is fully built before it is attached, so the body holds exactly one entry
            // per element of datas, in list order. For example, two items give two intents, both
            // with the same customerId and houseId.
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

        // This modifies a single intent. It sends the intent's own id and the customer id, but no
        // houseId, unlike each entry built by rcadd. A null data throws NullPointerException
        // before anything is sent.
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
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("id",id);
            // commission is sent as the given String, not as a JSON number.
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

        // page and limit are written as JSON numbers exactly as given. Nothing here checks for
        // zero or negative values. All the page/limit history and list methods below build this
        // same two-key body, so which list comes back depends only on the service method called.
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

        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("limit",limit);
            // The id argument is sent under the key userId and selects whose list is returned. A
            // null id leaves the key out, so the body then holds only limit and page.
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
        // The bean is serialized whole, as in the other bean-based queries. userRentHouseQuery
        // sends the same body to a different endpoint.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, RentHouseReqBean.class);
        Observable<RentHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                myrentHouseQuery(initRequestBody(jsons));
        initObser(context,ob,observer);
    }
    //    用户租房
    public void userRentHouseQuery(BaseFragment context,
                                   RentHouseReqBean newHouseReqBean,
                                   BaseObserver<RentHouseResultBean> observer) {
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, RentHouseReqBean.class);
        Observable<RentHouseResultBean> ob = RetrofitClient.getInstance().getRetrofitService().
                userrentHouseQuery(initRequestBody(jsons));
        initObser(context,ob,observer);
    }



}
