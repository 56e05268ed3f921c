package com.brirelia.fangwa.net;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.net.RequstBean.BusniHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.ChatListResultBean;
import com.brirelia.fangwa.net.RequstBean.ChatMsgListResultBean;
import com.brirelia.fangwa.net.RequstBean.CityResultBean;
import com.brirelia.fangwa.net.RequstBean.ComHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.FxNewHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.IndexReqBean;
import com.brirelia.fangwa.net.RequstBean.JJrResultBean;
import com.brirelia.fangwa.net.RequstBean.LeaseMoreResultBean;
import com.brirelia.fangwa.net.RequstBean.LeasePairResultBean;
import com.brirelia.fangwa.net.RequstBean.LeasePriceResultBean;
import com.brirelia.fangwa.net.RequstBean.LeaseTypeResultBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.RegionResultBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.khlist.KhTypeMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsCityMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsMoreMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsPriceMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsTypeMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.oldhsmenuresult.OldHsMoreMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.oldhsmenuresult.OldHsPriceMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.oldhsmenuresult.OldHsTypeMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.RentHsPriceMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.RentHsTypeMemuResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.GsonUtil;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.Observable;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds JSON request bodies for the server endpoints. Methods that take a BaseObserver return at
 * once and pass the Observable to initObser with the given fragment or activity. getChatUserList,
 * getChatMsgList and getRedPointList block and return the body or null. getChatMsgListSy reports
 * through a Retrofit callback.
 */
public class NetUtil {

    public void myRentHouseQueryKQ(BaseFragment fragment, RentHouseReqBean newHouseReqBean, BaseObserver<RentHouseResultBean> observer){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit",newHouseReqBean.getLimit());
                // cityId always comes from UserCenter, never from the request bean. Only limit and
                // page are taken from newHouseReqBean.
                jsonObject.put("cityId",UserCenter.getOurInstance().getCityId());
            jsonObject.put("page",newHouseReqBean.getPage());

        } catch (JSONException e) {
            // If a put fails, the object stays partly filled and the request below is still sent
            // with the keys added so far.
            e.printStackTrace();
        }
        Observable<RentHouseResultBean> ob= RetrofitClient.getInstance().getRetrofitService().myrentHouseQueryKQ(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    public void myRentHouseQueryKQconsume(BaseFragment fragment, RentHouseReqBean newHouseReqBean, BaseObserver<RentHouseResultBean> observer){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("limit",newHouseReqBean.getLimit());
            // Same body as myRentHouseQueryKQ, with the city from UserCenter and paging from the
            // bean. Only the endpoint differs.
            jsonObject.put("cityId",UserCenter.getOurInstance().getCityId());
            jsonObject.put("page",newHouseReqBean.getPage());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RentHouseResultBean> ob= RetrofitClient.getInstance().getRetrofitService().myrentHouseQueryKQconsume(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * Blocking fetch of one page of the chat user list. Returns the body only for status 200 with
     * isSuccess true, otherwise null.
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
            // execute() runs the request on the calling thread and waits for the reply, so this
            // method must not be called on the Android main thread.
            Response<ChatListResultBean> res = ob.execute();
            // Only status 200 is read. Any other status, an IOException, or a body whose isSuccess
            // is false all end in null, so the caller cannot tell these cases apart from the
            // return value alone.
            if (res!=null&&res.code()==200){
                ChatListResultBean b = res.body();
                LogUtil.error("getChatUserList:"+b.toString());
                if (b.getIsSuccess()){
                    return b;
                }else {
                    // A body that reports failure is handed to MyApp with its code before null is
                    // returned. A non-200 status or an IOException shows nothing.
                    MyApp.getIns().showDialogout(b.getCode(),true);
                }
            }
        } catch (IOException e) {
        }

        // Reached only when no successful body was returned.
        ob.cancel();
        return null;
    }

    /**
     * Blocking fetch of one page of messages for userId, bounded by minId and maxId. Same null
     * contract as getChatUserList.
     */
    public ChatMsgListResultBean getChatMsgList(BaseFragment fragment, int page, int limit, String userId, String minId, String maxId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            // org.json removes a key when put receives null, so a null minId or maxId is absent
            // from the body rather than sent as a JSON null.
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
     * Same contract as getChatUserList: blocking, and returns the body only for status 200 with
     * isSuccess true, otherwise null.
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
                // Unlike the chat list methods, the body is not logged here.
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
     * Asynchronous variant of getChatMsgList with the same body fields. The result arrives only
     * through the given callback.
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
        // This goes through getRetrofitService(), not the getRetrofitServiceCall() used by the
        // blocking getChatMsgList.
        Call<ChatMsgListResultBean> ob= RetrofitClient.getInstance().getRetrofitService().getChatMsgList(initRequestBody(jsonObject.toString()));
        // enqueue returns at once and delivers the result to the callback. Unlike getChatMsgList,
        // nothing here checks isSuccess or shows a dialog, so the callback has to handle a failed
        // body itself.
        ob.enqueue(chatMsgListResultBeanCallback);
    }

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
        // The whole bean is serialized by Gson, so every field Gson writes for BusniHouseReqBean
        // reaches the server. Unlike indexQuery, nothing is added or overridden here.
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
        // This writes the district from UserCenter into the caller's own bean before serializing.
        // Any district the caller set is overwritten, and the bean keeps the new value after the
        // call returns.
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
        // Unlike indexQuery, the district is not overwritten, so the bean is sent exactly as the
        // caller filled it.
        String jsons = GsonUtil.getGson().toJson(newHouseReqBean, IndexReqBean.class);
        Observable<FxNewHouseResultBean> ob= RetrofitClient.getInstance().getRetrofitService().allbbQuery(initRequestBody(jsons));
        initObser(fragment,ob,observer);
    }

    /**
     * Takes a BaseActivity rather than a BaseFragment, and posts "{}".
     */
    public void cityQuery(BaseActivity fragment, BaseObserver<CityResultBean> observer){
        JSONObject jsonObject = new JSONObject();
        // An empty JSONObject serializes to "{}", so this and the other parameterless menu queries
        // always post an empty JSON object as the body.
        Observable<CityResultBean> ob= RetrofitClient.getInstance().getRetrofitService().citysQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }


    /**
     * 区域
     * @param fragment
     * @param observer
     */
    public void regionQuery(BaseFragment fragment, BaseObserver<RegionResultBean> observer){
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
        JSONObject jsonObject = new JSONObject();
        try {
            // The cityId is passed in by the caller here, not read from UserCenter as in the rent
            // queries.
            jsonObject.put("cityId",cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<NewHsCityMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().districtQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

    /**
     * Same body as districtQuery, but for a BaseActivity caller and sent to districtQuery2.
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
        JSONObject jsonObject = new JSONObject();
        try {
            // Each filter is added only when it is not empty. Empty filters are left out of the
            // body rather than sent as blank strings, and with every filter empty the body is
            // "{}".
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
        JSONObject jsonObject = new JSONObject();
        try {
            // Same filter rule as zjkhtstateQuery: only non-empty values become keys.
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
        JSONObject jsonObject = new JSONObject();
        try {
            // Same filter rule as zjkhtstateQuery, plus an optional userId added below.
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
            // userId follows the same rule as the other filters. When it is empty the server
            // receives no userId key at all.
            if (!StringUtil.isStringEmpty(userId)){
                jsonObject.put("userId",userId);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<KhTypeMemuResultBean> ob= RetrofitClient.getInstance().getRetrofitService().kfzjkhtstateQuery(initRequestBody(jsonObject.toString()));
        initObser(fragment,ob,observer);
    }

}
