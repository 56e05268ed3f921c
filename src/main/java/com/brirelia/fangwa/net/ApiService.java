/*
 * Declares the app's server API as a Retrofit interface: each method binds one POST path to the
 * bean type its response body is converted into, and Retrofit generates the implementation from
 * these annotations at runtime. A caller builds a RequestBody, passes it in, and then subscribes
 * to the returned RxJava Observable or runs the returned Call; nothing goes over the network
 * before that. Paths that begin with a slash resolve from the host root, and the others resolve
 * relative to the base URL's path. Several paths are bound more than once, so the same reply can
 * be read into different beans or through a Call instead of an Observable.
 */
package com.brirelia.fangwa.net;

import com.brirelia.fangwa.bean.BBUserBean;
import com.brirelia.fangwa.bean.ContactRecordResultBean;
import com.brirelia.fangwa.bean.OtherUserBean;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.bean.UserComBean;
import com.brirelia.fangwa.net.RequstBean.AddMsgResultBean;
import com.brirelia.fangwa.net.RequstBean.AddagreemResultBean;
import com.brirelia.fangwa.net.RequstBean.AuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.AuditHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.AuditModifyHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.AuditNoResultBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BusHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.CalResultBean;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.CardResultBean;
import com.brirelia.fangwa.net.RequstBean.ChatListResultBean;
import com.brirelia.fangwa.net.RequstBean.ChatMsgListResultBean;
import com.brirelia.fangwa.net.RequstBean.CityResultBean;
import com.brirelia.fangwa.net.RequstBean.ComCreateCheckResultBean;
import com.brirelia.fangwa.net.RequstBean.ComHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.ConfigViewesultBean;
import com.brirelia.fangwa.net.RequstBean.ContactResultBean;
import com.brirelia.fangwa.net.RequstBean.ExtenResultBean;
import com.brirelia.fangwa.net.RequstBean.FolHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.FpManageResultBean;
import com.brirelia.fangwa.net.RequstBean.FxDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.FxNewHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.FxPayResultBean;
import com.brirelia.fangwa.net.RequstBean.FxResultBean;
import com.brirelia.fangwa.net.RequstBean.HisHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.HsManageResultBean;
import com.brirelia.fangwa.net.RequstBean.HstateBean;
import com.brirelia.fangwa.net.RequstBean.HxDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.HxResultBean;
import com.brirelia.fangwa.net.RequstBean.IMConfigResultBean;
import com.brirelia.fangwa.net.RequstBean.JJrResultBean;
import com.brirelia.fangwa.net.RequstBean.KFxqResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyManageDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyManageResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyUserResultBean;
import com.brirelia.fangwa.net.RequstBean.KhDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.KhRcResultBean;
import com.brirelia.fangwa.net.RequstBean.KhResultBean;
import com.brirelia.fangwa.net.RequstBean.KhYjResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LeaseMoreResultBean;
import com.brirelia.fangwa.net.RequstBean.LeasePairResultBean;
import com.brirelia.fangwa.net.RequstBean.LeasePriceResultBean;
import com.brirelia.fangwa.net.RequstBean.LeaseTypeResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalFollowUpResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.LookHourseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LookHsResultBean;
import com.brirelia.fangwa.net.RequstBean.ModifuAuditResultBean;
import com.brirelia.fangwa.net.RequstBean.MsgResultBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditModifyHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyFpAuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyKeyAuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.PariResultBean;
import com.brirelia.fangwa.net.RequstBean.PhotoResultBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.RefResultBean;
import com.brirelia.fangwa.net.RequstBean.RegionResultBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.SharReulstBean;
import com.brirelia.fangwa.net.RequstBean.TagResultBean;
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
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.RentHsMoreMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.RentHsPriceMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.RentHsTypeMemuResultBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * @describe 网络请求接口类
 */
public interface ApiService {
    /**
     * With this Content-type header, Retrofit sends the body as UTF-8 JSON and overrides whatever
     * media type the caller's RequestBody carried. Methods without the header keep the
     * RequestBody's own type. The same v1/city path is bound again by citysQuery, which reads the
     * reply into CityResultBean instead of RegistCodeBean, so pick the method by the bean the
     * screen needs.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/city")
    Observable<RegistCodeBean> getCitys(@Body RequestBody route);

    /**
     * This method returns a Call, not an Observable. It can therefore run synchronously with
     * execute() on the current thread, or with enqueue(), outside any Rx chain; imConfig binds the
     * same path for Rx callers. A Retrofit Call runs only once, so use clone() to send the same
     * request again.
     */
    @POST("v1/im/config/view")
    Call<IMConfigResultBean> imConfigCall(@Body RequestBody route);

    /**
     * This posts to v1/captcha/sms relative to the base URL and reads the plain BaseBean.
     * getWxCode posts to the root-anchored /v1/captcha/sms and reads RegistCodeBean. The two reach
     * the same URL only when the base URL has no path segments of its own.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/captcha/sms")
    Observable<BaseBean> getCode(@Body RequestBody route);

    /**
     * The index reply is parsed into NewHouseResultBean, the same bean the new-house list queries
     * use. Changing that bean's fields therefore changes how the home page reply is read as well.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/index")
    Observable<NewHouseResultBean> indexQuery(@Body RequestBody route);

    /**
     * This is the Observable twin of imConfigCall. It has no Content-type header, so the request
     * goes out with whatever media type the caller gave the RequestBody, unlike most JSON calls
     * here.
     */
    @POST("v1/im/config/view")
    Observable<IMConfigResultBean> imConfig(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/new/query")
    Observable<NewHouseResultBean> newHouseQuery(@Body RequestBody route);

    /**
     * lookhs binds this same path and decodes the identical response into LookHsResultBean. The
     * request is the same, so choose between the two by the bean the caller wants to read.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/new/open/new/query")
    Observable<NewHouseResultBean> newHouseQueryNew(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/new/open/new/query")
    Observable<LookHsResultBean> lookhs(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/new/price/decline/query")
    Observable<NewHouseResultBean> newHouseQueryjianjia(@Body RequestBody route);

    /**
     * This method and newviewHouseQuery differ only in the leading slash. With a base URL whose
     * path is /api/, this one resolves under /api/v1/view/... and the next one to /v1/view/...
     * from the host root. They coincide only when the base URL has no path.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/view/house/new/query")
    Observable<NewHouseResultBean> newHouseQueryView(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/view/house/new/query")
    Observable<NewHouseResultBean> newviewHouseQuery(@Body RequestBody route);

    /**
     * Many second-hand list endpoints in this interface share OldHouseResultBean: the public,
     * recommended, user, agent, followed and my lists. A change to that bean affects the parsing
     * of all of them.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/secondhand/query")
    Observable<OldHouseResultBean> OldHouseQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/secondhand/recommend/query")
    Observable<OldHouseResultBean> OldHouseQueryrec(@Body RequestBody route);

    /**
     * Commerce lists read ComHouseResultBean and rent lists read RentHouseResultBean. The user,
     * my, agent and followed variants further down reuse these two beans.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/commerce/query")
    Observable<ComHouseResultBean> BusiniHouseQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/rent/query")
    Observable<RentHouseResultBean> rentHouseQuery(@Body RequestBody route);

    /**
     * Password login, WeChat login, WeChat bind, code login, registration and getUserDetail all
     * decode into UserBean. The signed-in user is therefore parsed the same way whichever of these
     * paths produced it.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/login")
    Observable<UserBean> loginByPassWord(@Body RequestBody route);

    /**
     * The leading slash anchors this path at the host root, while the WeChat bind call right after
     * it is relative to the base URL's path.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/user/wechat/login")
    Observable<UserBean> loginwx(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/wechat/bind")
    Observable<UserBean> loginwxbinb(@Body RequestBody route);

    /**
     * The captcha requests for quick login, phone change, registration and password recovery all
     * return RegistCodeBean. Each is paired with the call that consumes the code: loginByCode,
     * changphoto, regist and foget respectively.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/quick/login/captcha")
    Observable<RegistCodeBean> getQuickRegistCode(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/captcha/sms")
    Observable<RegistCodeBean> getWxCode(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/mobile/modify/captcha")
    Observable<RegistCodeBean> getcCode(@Body RequestBody route);

    /**
     * This is the second step of the phone change. The code it carries comes from the reply flow
     * started by getcCode, which targets the captcha sub-path of the same mobile/modify route.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/mobile/modify")
    Observable<BaseBean> changphoto(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/password/modify")
    Observable<BaseBean> changep(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/register/captcha")
    Observable<RegistCodeBean> getRegistCode(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/new/apartment/query")
    Observable<HxResultBean> myHxQueryrec(@Body RequestBody route);

    /**
     * updateDetail, upagent and updeveloper have no Content-type header, so the server sees the
     * media type the caller set on the RequestBody. Build that body with the type the server
     * expects, because no override happens here.
     */
    @POST("v1/user/profile")
    Observable<BaseBean> updateDetail(@Body RequestBody route);

    @POST("v1/user/agent/profile")
    Observable<BaseBean> upagent(@Body RequestBody route);

    @POST("v1/user/developer/profile")
    Observable<BaseBean> updeveloper(@Body RequestBody route);

    /**
     * Unlike the v1 user calls around it, this path starts with v2. Because the path is relative,
     * v2 is appended under the base URL's path, the same way v1 is.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v2/user/view")
    Observable<UserBean> getUserDetail(@Body RequestBody route);

    /**
     * SerchUserResultBean is not imported, so Java resolves it in com.brirelia.fangwa.net itself.
     * Moving it to another package requires an import here.
     */
    @POST("v1/user/agent/query")
    Observable<SerchUserResultBean> userviewMobile(@Body RequestBody route);

    /**
     * Another user's profile is read into OtherUserBean. developeragentview reuses this bean for a
     * distribution endpoint, so the two replies share one shape.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/others/view")
    Observable<OtherUserBean> getOther(@Body RequestBody route);

    /**
     * Bank-card create, query and remove use the user/bankcard route. The remove call below
     * carries no JSON header, so its body keeps the caller's media type.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/bankcard/create")
    Observable<BaseBean> addyhk(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/bankcard/query")
    Observable<YHKResultBean> yhkqure(@Body RequestBody route);

    @POST("v1/user/bankcard/remove")
    Observable<BaseBean> removeYHK(@Body RequestBody route);

    /**
     * This path is root-anchored, unlike the relative user/bankcard calls above. It reads
     * CardResultBean, a separate type from the YHK beans used for the user's own saved cards.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/bank/card/view")
    Observable<CardResultBean> cardView(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/remove")
    Observable<BaseBean> userremove(@Body RequestBody route);

    /**
     * The IM user list here returns only BaseBean. getChatUserList, under v2 and returned as a
     * Call, reads a user list into ChatListResultBean.
     */
    @POST("v1/im/user/query")
    Observable<BaseBean> userquery(@Body RequestBody route);

    /**
     * The IM user view reuses UserBean, the bean the login calls produce. imtoken reads its reply
     * into UserBean too.
     */
    @POST("v1/im/user/view")
    Observable<UserBean> userview(@Body RequestBody route);

    /**
     * These user/house queries mirror the public list queries but under user/. Each returns the
     * same bean as its public counterpart, so one adapter type per house kind can display either
     * list.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/house/secondhand/query")
    Observable<OldHouseResultBean> userOldHouseQueryrec(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/house/commerce/query")
    Observable<ComHouseResultBean> userBusiniHouseQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/house/rent/query")
    Observable<RentHouseResultBean> userrentHouseQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/house/new/query")
    Observable<NewHouseResultBean> usernewHouseQueryRec(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(" v1/user/house/secondhand/query")
    Observable<OldHouseResultBean> jjrHouseQueryNew(@Body RequestBody route);

    /**
     * Registration returns UserBean like the login calls. Its code comes from getRegistCode, and
     * the body carries no header override.
     */
    @POST("v1/user/register")
    Observable<UserBean> regist(@Body RequestBody route);

    /**
     * This finishes password recovery after getFogetCode. It is root-anchored and has no
     * Content-type header, while getFogetCode is relative and forces JSON.
     */
    @POST("/v1/user/password/find")
    Observable<BaseBean> foget(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/password/find/captcha")
    Observable<RegistCodeBean> getFogetCode(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/quick/login")
    Observable<UserBean> loginByCode(@Body RequestBody route);

    /**
     * Password verification returns only BaseBean. The result is read from whatever status the
     * envelope carries, not from a payload bean.
     */
    @POST("v1/user/password/verification")
    Observable<BaseBean> verification(@Body RequestBody route);

    /**
     * This binds the same v1/city path as getCitys, but reads CityResultBean, so the two calls
     * parse one reply into different shapes.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/city")
    Observable<CityResultBean> citysQuery(@Body RequestBody route);

    /**
     * districtQuery2 (v1/city/district) and districtQuery (v1/city/district/street) both fill
     * NewHsCityMemuResultBean. The district-only and district-with-street menus are therefore read
     * through one bean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/city/district")
    Observable<NewHsCityMemuResultBean> districtQuery2(@Body RequestBody route);

    /**
     * The more-condition menus are split per house kind, each with its own bean: second-hand, new,
     * commerce and rent. The price and room menus below follow the same four-way split.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/secondhand/search/condition/more")
    Observable<OldHsMoreMemuResultBean> oldMoreQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/new/search/condition/more")
    Observable<NewHsMoreMemuResultBean> nhsMoreQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/commerce/search/condition/more")
    Observable<BusHsMoreMemuResultBean> busMoreQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/rent/search/condition/more")
    Observable<RentHsMoreMemuResultBean> rentMoreQuery(@Body RequestBody route);

    /**
     * The region lookup has its own RegionResultBean, separate from the city and district menu
     * beans above.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/region")
    Observable<RegionResultBean> region(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/city/district/street")
    Observable<NewHsCityMemuResultBean> districtQuery(@Body RequestBody route);

    /**
     * The price-condition menus mirror the more-condition menus above, with one endpoint and one
     * bean per house kind.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/secondhand/search/condition/price")
    Observable<OldHsPriceMemuResultBean> oldpriceQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/new/search/condition/price")
    Observable<NewHsPriceMemuResultBean> nhspriceQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/commerce/search/condition/price")
    Observable<BusHsPriceMemuResultBean> buspriceQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/rent/search/condition/price")
    Observable<RentHsPriceMemuResultBean> rentpriceQuery(@Body RequestBody route);

    /**
     * New and rent houses are filtered by room, and commerce by type on a root-anchored path. The
     * second-hand room menu, oldtypeQuery, appears further down.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/new/search/condition/room")
    Observable<NewHsTypeMemuResultBean> nhstypeQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/commerce/search/condition/type")
    Observable<BusHsTypeMemuResultBean> bustypeQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/rent/search/condition/room")
    Observable<RentHsTypeMemuResultBean> renttypeQuery(@Body RequestBody route);

    /**
     * These are detail views per house kind. The /v1/agent/.../consume/view variants below reuse
     * the same detail beans, so the public and agent detail screens parse alike.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/secondhand/view")
    Observable<OldHouseDetailResultBean> oldHouseDetail(@Body RequestBody route);

    /**
     * oldHouseDetailQf2 and oldHouseDetailQf match exactly in path, header and result type. The
     * commerce and rent Qf/Qf2 pairs below do too. Retrofit builds each method separately, so
     * either one can be called with the same body.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/agent/house/secondhand/consume/view")
    Observable<OldHouseDetailResultBean> oldHouseDetailQf2(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/agent/house/secondhand/consume/view")
    Observable<OldHouseDetailResultBean> oldHouseDetailQf(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/commerce/view")
    Observable<BusHouseDetailResultBean> busHouseDetail(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/new/view")
    Observable<NewHouseDetailResultBean> newHouseDetail(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/agent/house/commerce/consume/view")
    Observable<BusHouseDetailResultBean> busHouseDetailQf(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/agent/house/commerce/consume/view")
    Observable<BusHouseDetailResultBean> busHouseDetailQf2(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/rent/view")
    Observable<RentHouseDetailResultBean> leaseHouseDetail(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/agent/house/rent/consume/view")
    Observable<RentHouseDetailResultBean> leaseHouseDetailQf(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/agent/house/rent/consume/view")
    Observable<RentHouseDetailResultBean> leaseHouseDetailQf2(@Body RequestBody route);

    /**
     * The consume/create calls for second-hand, commerce, rent and demand return BaseBeanSub, not
     * BaseBean. Most house create and modify calls further down use BaseBeanSub as well.
     */
    @POST("v1/agent/house/secondhand/consume/create")
    Observable<BaseBeanSub> secondKQ(@Body RequestBody route);

    @POST("v1/agent/house/commerce/consume/create")
    Observable<BaseBeanSub> busKQ(@Body RequestBody route);

    @POST("v1/agent/house/rent/consume/create")
    Observable<BaseBeanSub> rentKQ(@Body RequestBody route);

    @POST("v1/agent/house/demand/consume/create")
    Observable<BaseBeanSub> demandKQ(@Body RequestBody route);

    /**
     * Creating a VIP is root-anchored and returns BaseBean. The VIP list comes from vipquery as
     * ViplistResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/user/vip/create")
    Observable<BaseBean> vipCreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/vip/query")
    Observable<ViplistResultBean> vipquery(@Body RequestBody route);

    /**
     * Feedback is sent with a JSON header and returns only the BaseBean envelope. House-level
     * feedback goes through the root-anchored feedbackcreate and its tags call below.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/feedback/create")
    Observable<BaseBean> yjfk(@Body RequestBody route);

    /**
     * UpdataBeam has no import, so Java resolves it in this package. The same holds for JbBean,
     * PayResultBean and RedPointResultBean used further down.
     */
    @POST("v1/app/version")
    Observable<UpdataBeam> update(@Body RequestBody route);

    @POST("/v1/house/feedback/create")
    Observable<BaseBean> feedbackcreate(@Body RequestBody route);

    @POST("/v1/house/feedback/tags")
    Observable<JbBean> feedbacktags(@Body RequestBody route);

    /**
     * Demand creation carries no header override. The demand lists read KFxqResultBean, and the
     * demand detail views read XqdetailBean.
     */
    @POST("v1/house/demand/produce/create")
    Observable<BaseBean> addXq(@Body RequestBody route);

    /**
     * The three demand queries vary by role and side: the user's own produced demands, the agent's
     * produced demands, and the agent's consumed ones. All three return KFxqResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/user/house/demand/produce/query")
    Observable<KFxqResultBean> kfxqQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/agent/house/demand/produce/query")
    Observable<KFxqResultBean> qfkfxqQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/agent/house/demand/consume/query")
    Observable<KFxqResultBean> qfkfxqQueryconsume(@Body RequestBody route);

    /**
     * demandview, demandview1 and demandview2 follow the same user-produce, agent-produce and
     * agent-consume split as the three queries above. All three read XqdetailBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/user/house/demand/produce/view")
    Observable<XqdetailBean> demandview(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/agent/house/demand/produce/view")
    Observable<XqdetailBean> demandview1(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/agent/house/demand/consume/view")
    Observable<XqdetailBean> demandview2(@Body RequestBody route);

    /**
     * xyyll posts to this same agreement/create path but returns Observable<String>, which hands
     * over the raw body instead of a parsed AddagreemResultBean. That needs a converter for String
     * on the Retrofit instance, or Retrofit throws when the method is first invoked.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agreement/create")
    Observable<AddagreemResultBean> agreementCreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agreement/create")
    Observable<String> xyyll(@Body RequestBody route);

    /**
     * Following and unfollowing a user use root-anchored paths. The house follow calls below use
     * relative v1/follow/house paths.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/follow/user")
    Observable<BaseBean> guanzhujjr(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/follow/user/cancel")
    Observable<BaseBean> cancleguanzhujjr(@Body RequestBody route);

    /**
     * Appointment create, modify and view share the v1/appointment route. changestate sends to the
     * modify path and returns only BaseBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/appointment/create")
    Observable<BaseBean> appointmentCreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/appointment/modify")
    Observable<BaseBean> changestate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/appointment/view")
    Observable<LookHourseDetailResultBean> lookdetail(@Body RequestBody route);

    /**
     * The appointment history calls form a grid: agent or user, second-hand or commerce or rent,
     * and appointment query or record query. Every cell reads HisHouseResultBean, so choose the
     * method by role, house kind and list type.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agent/secondhand/appointment/query")
    Observable<HisHouseResultBean> yyhisSecond(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agent/secondhand/appointment/record/query")
    Observable<HisHouseResultBean> jlhisSecond(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/secondhand/appointment/query")
    Observable<HisHouseResultBean> useryyhisSecond(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/secondhand/appointment/record/query")
    Observable<HisHouseResultBean> userjlhisSecond(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agent/commerce/appointment/record/query")
    Observable<HisHouseResultBean> jlhisBuss(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agent/commerce/appointment/query")
    Observable<HisHouseResultBean> yyhisBuss(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/commerce/appointment/query")
    Observable<HisHouseResultBean> useryyhisBuss(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/commerce/appointment/record/query")
    Observable<HisHouseResultBean> userjlhisBuss(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agent/rent/appointment/record/query")
    Observable<HisHouseResultBean> jlhisLese(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agent/rent/appointment/query")
    Observable<HisHouseResultBean> yyhisLese(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/rent/appointment/query")
    Observable<HisHouseResultBean> useryyhisLese(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/rent/appointment/record/query")
    Observable<HisHouseResultBean> userjlhisLese(@Body RequestBody route);

    /**
     * Following a house and cancelling it pair with the followed-house lists below. Each list
     * returns the bean of its house kind, and followHouseQuergz returns FolHouseResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/follow/house")
    Observable<BaseBean> guanzhu(@Body RequestBody route);

    /**
     * The distribution agent view is root-anchored, has no JSON header, and reads BBUserBean.
     */
    @POST("/v1/distribution/agent/view")
    Observable<BBUserBean> bbviewDetail(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/follow/house/cancel")
    Observable<BaseBean> cancleguanzhu(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/follow/house/my/secondhand")
    Observable<OldHouseResultBean> oldHouseQuergz(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/follow/house/my/new")
    Observable<NewHouseResultBean> newHouseQuergz(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/follow/house/my/commerce")
    Observable<ComHouseResultBean> busHouseQuergz(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/follow/house/my/rent")
    Observable<RentHouseResultBean> rentHouseQuergz(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/follow/house/my/follow")
    Observable<FolHouseResultBean> followHouseQuergz(@Body RequestBody route);

    /**
     * Badge messages are queried here. The relative badgesRemove and badgesStageModify calls carry
     * no header, and getRedPointList returns a Call.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/badges/message/query")
    Observable<MsgResultBean> msgquery(@Body RequestBody route);

    @POST("v1/badges/remove")
    Observable<BaseBean> badgesRemove(@Body RequestBody route);

    @POST("v1/badges/stage/modify")
    Observable<BaseBean> badgesStageModify(@Body RequestBody route);

    /**
     * The generic, Alipay and WeChat order-create calls all return PayResultBean. Callers read the
     * payment parameters for either channel from one bean type.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/pay/order/create")
    Observable<PayResultBean> pay(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/alipay/order/create")
    Observable<PayResultBean> alipay(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/wxpay/order/create")
    Observable<PayResultBean> wxpay(@Body RequestBody route);

    /**
     * payWx and payal both post to v1/pay/notify. Only payWx forces JSON, while payal sends the
     * body with the caller's media type.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/pay/notify")
    Observable<BaseBean> payWx(@Body RequestBody route);

    @POST("v1/pay/notify")
    Observable<BaseBean> payal(@Body RequestBody route);

    /**
     * The agent view decodes into UserBean like login. The current user's details can therefore be
     * refreshed into the same model.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/agent/view")
    Observable<UserBean> getMe(@Body RequestBody route);

    /**
     * upNewh creates directly, and upNewdWt posts to the root-anchored produce/create path. The
     * second-hand, commerce and rent create calls below follow the same pair pattern.
     */
    @POST("v1/house/new/create")
    Observable<BaseBeanSub> upNewh(@Body RequestBody route);

    @POST("/v1/house/new/produce/create")
    Observable<BaseBeanSub> upNewdWt(@Body RequestBody route);

    /**
     * Creating a layout under new houses returns plain BaseBean, while creating the house itself
     * returns BaseBeanSub.
     */
    @POST("v1/house/new/apartment/create")
    Observable<BaseBean> upNewhx(@Body RequestBody route);

    /**
     * The my/house modify calls edit existing listings. The new-house, second-hand, commerce and
     * rent modify calls return BaseBeanSub, and the apartment and sale-status modifies return
     * BaseBean.
     */
    @POST("v1/my/house/new/modify")
    Observable<BaseBeanSub> modifyNewh(@Body RequestBody route);

    @POST("v1/my/house/new/apartment/modify")
    Observable<BaseBean> modifyHx(@Body RequestBody route);

    @POST("v1/my/house/new/apartment/sale/status/modify")
    Observable<BaseBean> modifyHxsaveState(@Body RequestBody route);

    @POST("v1/my/house/secondhand/modify")
    Observable<BaseBeanSub> modifySecondhand(@Body RequestBody route);

    @POST("v1/my/house/commerce/modify")
    Observable<BaseBeanSub> modifybuss(@Body RequestBody route);

    @POST("v1/my/house/rent/modify")
    Observable<BaseBeanSub> modifyrent(@Body RequestBody route);

    @POST("v1/house/secondhand/create")
    Observable<BaseBeanSub> upSecondhand(@Body RequestBody route);

    @POST("/v1/house/secondhand/produce/create")
    Observable<BaseBeanSub> upSecondhandWt(@Body RequestBody route);

    @POST("v1/house/commerce/create")
    Observable<BaseBeanSub> upbuss(@Body RequestBody route);

    @POST("/v1/house/commerce/produce/create")
    Observable<BaseBeanSub> upbussWt(@Body RequestBody route);

    @POST("v1/house/rent/create")
    Observable<BaseBeanSub> uprent(@Body RequestBody route);

    @POST("/v1/house/rent/produce/create")
    Observable<BaseBeanSub> uprentWt(@Body RequestBody route);

    /**
     * The create/verification/view calls for rent, commerce and second-hand use the create routes
     * with a verification suffix. They return BaseBeanSub like the create calls themselves.
     */
    @POST("v1/house/rent/create/verification/view")
    Observable<BaseBeanSub> uprentv(@Body RequestBody route);

    @POST("v1/house/commerce/create/verification/view")
    Observable<BaseBeanSub> upbussv(@Body RequestBody route);

    @POST("v1/house/secondhand/create/verification/view")
    Observable<BaseBeanSub> upSecondhandv(@Body RequestBody route);

    @Multipart
    @POST("v1/file/upload")
    Observable<PictureResultBean> uploadImgs(@Part List<MultipartBody.Part> partList,@Query("data") String type);

    /**
     * The list sources are split by path prefix. my/house is the caller's own listings,
     * agent/house produce and consume are agent lists, and view/house is another list route. Each
     * returns the bean of its house kind.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/my/house/new/query")
    Observable<NewHouseResultBean> myNewHouseQueryrec(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/my/house/secondhand/query")
    Observable<OldHouseResultBean> myOldHouseQueryrec(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agent/house/secondhand/produce/query")
    Observable<OldHouseResultBean> myOldHouseQueryrecKQ(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agent/house/secondhand/consume/query")
    Observable<OldHouseResultBean> myOldHouseQueryrecKQconsume(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/view/house/secondhand/query")
    Observable<OldHouseResultBean> myOldHouseQueryrecView(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/my/house/commerce/query")
    Observable<ComHouseResultBean> myBusiniHouseQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agent/house/commerce/produce/query")
    Observable<ComHouseResultBean> myBusiniHouseQueryKQ(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agent/house/commerce/consume/query")
    Observable<ComHouseResultBean> myBusiniHouseQueryKQconsume(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/view/house/commerce/query")
    Observable<ComHouseResultBean> myBusiniHouseQueryView(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/my/house/rent/query")
    Observable<RentHouseResultBean> myrentHouseQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agent/house/rent/produce/query")
    Observable<RentHouseResultBean> myrentHouseQueryKQ(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/agent/house/rent/consume/query")
    Observable<RentHouseResultBean> myrentHouseQueryKQconsume(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/view/house/rent/query")
    Observable<RentHouseResultBean> myrentHouseQueryView(@Body RequestBody route);

    /**
     * These are the detail views of the caller's own listings. myHxDetail shares
     * HxDetailResultBean with hxDetail further down.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/my/house/new/apartment/view")
    Observable<HxDetailResultBean> myHxDetail(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/my/house/secondhand/view")
    Observable<OldHouseDetailResultBean> myoldHouseDetail(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/my/house/commerce/view")
    Observable<BusHouseDetailResultBean> mybusHouseDetail(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/my/house/new/view")
    Observable<NewHouseDetailResultBean> mynewHouseDetail(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/my/house/rent/view")
    Observable<RentHouseDetailResultBean> myleaseHouseDetail(@Body RequestBody route);

    /**
     * Deleting a layout returns BaseBean and deleting a new house returns BaseBeanSub. The
     * second-hand, commerce and rent removes go to house/... rather than my/house/... and return
     * BaseBean.
     */
    @POST("v1/my/house/new/apartment/remove")
    Observable<BaseBean> deletSchx(@Body RequestBody route);

    @POST("v1/my/house/new/remove")
    Observable<BaseBeanSub> deletScnew(@Body RequestBody route);

    @POST("v1/house/secondhand/remove")
    Observable<BaseBean> deletSc(@Body RequestBody route);

    @POST("v1/house/commerce/remove")
    Observable<BaseBean> deletScbus(@Body RequestBody route);

    @POST("v1/house/rent/remove")
    Observable<BaseBean> deletScrent(@Body RequestBody route);

    /**
     * The share-content query is root-anchored and reads SharReulstBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/share/app/query")
    Observable<SharReulstBean> share(@Body RequestBody route);

    /**
     * Push registration create and remove (removeJpush below) both return BaseBean and carry no
     * header override.
     */
    @POST("v1/push/registration/create")
    Observable<BaseBean> createJpush(@Body RequestBody route);

    /**
     * Creating an IM message returns AddMsgResultBean. The message list itself comes from
     * getChatMsgList as a Call.
     */
    @POST("v1/im/message/create")
    Observable<AddMsgResultBean> createMsg(@Body RequestBody route);

    /**
     * The IM token reply is decoded into UserBean, the model that login returns.
     */
    @POST("v1/im/token/query")
    Observable<UserBean> imtoken(@Body RequestBody route);

    /**
     * Adding and removing an IM user return BaseBean. Removal has a Call twin,
     * removeOneUserToListCall, for callers that need execute() outside Rx.
     */
    @POST("v1/im/user/create")
    Observable<BaseBean> addOneUserToList(@Body RequestBody route);

    @POST("v1/im/user/remove")
    Observable<BaseBean> removeOneUserToList(@Body RequestBody route);

    @POST("v1/im/user/remove")
    Call<BaseBean> removeOneUserToListCall(@Body RequestBody route);

    @POST("v1/push/registration/remove")
    Observable<BaseBean> removeJpush(@Body RequestBody route);

    /**
     * The caller's own card detail and another user's card detail both read YHKDetailResultBean,
     * and the list counterparts read YHKResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/user/bankcard/view")
    Observable<YHKDetailResultBean> carddetail(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/user/bankcard/others/view")
    Observable<YHKDetailResultBean> othercarddetail(@Body RequestBody route);

    /**
     * Message read state comes back as a raw String through a Call. It needs a String converter,
     * and the caller parses the body itself. The modify call after it reads BaseBean.
     */
    @POST("v1/im/user/message/read/view")
    Call<String> messagereadview(@Body RequestBody route);

    @POST("v1/im/user/message/read/modify")
    Call<BaseBean> readmodify(@Body RequestBody route);

    /**
     * These pair calls return PairResultBean and carry no JSON header. The choice, refresh and top
     * pair calls further down use the separate PariResultBean.
     */
    @POST("/v1/house/demand/pair")
    Observable<PairResultBean> xqpair(@Body RequestBody route);

    @POST("/v1/house/secondhand/pair")
    Observable<PairResultBean> pair(@Body RequestBody route);

    @POST("/v1/house/commerce/pair")
    Observable<PairResultBean> pairbus(@Body RequestBody route);

    @POST("/v1/house/rent/pair")
    Observable<PairResultBean> pairrent(@Body RequestBody route);

    @POST("/v1/house/new/pair")
    Observable<PairResultBean> newpair(@Body RequestBody route);

    @POST("/v1/house/new/apartment/pair")
    Observable<PairResultBean> hxpair(@Body RequestBody route);

    /**
     * Sell and rent stage pairs and the sell and rent pair queries are all root-anchored company
     * routes that share PairResultBean.
     */
    @POST("/v1/company/house/sell/pair/query")
    Observable<PairResultBean> sellpair(@Body RequestBody route);

    @POST("/v1/company/house/sell/search/stage/query")
    Observable<PairResultBean> stagepair(@Body RequestBody route);

    @POST("/v1/company/house/rent/search/stage/query")
    Observable<PairResultBean> rentstagepair(@Body RequestBody route);

    @POST("/v1/company/house/rent/pair/query")
    Observable<PairResultBean> leasepair(@Body RequestBody route);

    /**
     * leasepairQuery, leasetypeQuery, leasepriceQuery and leasemoreQuery all post to this same
     * path, each reading a different bean. Any difference between them comes only from the body
     * the caller sends.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/rent/search/condition/query")
    Observable<LeasePairResultBean> leasepairQuery(@Body RequestBody route);

    /**
     * adpair and auditpair bind the same path and bean. auditmendianQuery and audittypeQuery use
     * the relative form of this path with OldHsTypeMemuResultBean.
     */
    @POST("/v1/company/house/ad/pair/query")
    Observable<PairResultBean> adpair(@Body RequestBody route);

    /**
     * The payment status check is root-anchored and reads only BaseBean.
     */
    @POST("/v1/pay/query")
    Observable<BaseBean> payCheck(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/calc/pair")
    Observable<PairResultBean> calcpair(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/bankcard/others/query")
    Observable<YHKResultBean> otheryhkqure(@Body RequestBody route);

    /**
     * The calculator result reads CalResultBean, and the calcpair lookup above it uses
     * PairResultBean with a JSON header.
     */
    @POST("/v1/calc/query")
    Observable<CalResultBean> calresult(@Body RequestBody route);

    @POST("/v1/agent/commission")
    Observable<PairResultBean> yongjin(@Body RequestBody route);

    /**
     * Creating a balance entry returns BaseBean, and the payment list comes from payquery as
     * YeListResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/user/balance/create")
    Observable<BaseBean> balanceCreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/user/pay/query")
    Observable<YeListResultBean> payquery(@Body RequestBody route);

    /**
     * The company icon list reads HsManageResultBean.
     */
    @POST("/v1/company/icon/query")
    Observable<HsManageResultBean> hsmanageList(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/rent/search/condition/query")
    Observable<LeaseTypeResultBean> leasetypeQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/rent/search/condition/query")
    Observable<LeasePriceResultBean> leasepriceQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/rent/search/condition/query")
    Observable<LeaseMoreResultBean> leasemoreQuery(@Body RequestBody route);

    /**
     * Company sell and rent lists, logs, follow and contact queries all return
     * LocalOldHouseResultBean. Their detail counterparts return LODetailResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/company/house/sell/query")
    Observable<LocalOldHouseResultBean> LocalOldHouseQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/company/house/sell/view")
    Observable<LODetailResultBean> loDetail(@Body RequestBody route);

    /**
     * The sell log list is root-anchored without a JSON header, and loSystemDetail below reads one
     * log entry as LODetailResultBean.
     */
    @POST("/v1/company/house/sell/log/query")
    Observable<LocalOldHouseResultBean> localSystemQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/sell/log/view")
    Observable<LODetailResultBean> loSystemDetail(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/company/house/sell/my/query")
    Observable<LocalOldHouseResultBean> myLocalOldHouseQuery(@Body RequestBody route);

    /**
     * Key and stage updates for sell and rent return BaseBeanSub and take the caller's media type
     * unchanged.
     */
    @POST("/v1/company/house/sell/key/modify")
    Observable<BaseBeanSub> sellkeymodify(@Body RequestBody route);

    @POST("/v1/company/house/sell/stage/modify")
    Observable<BaseBeanSub> stagemodify(@Body RequestBody route);

    @POST("/v1/company/house/rent/key/modify")
    Observable<BaseBeanSub> rentkeymodify(@Body RequestBody route);

    @POST("/v1/company/house/rent/stage/modify")
    Observable<BaseBeanSub> rentstagemodify(@Body RequestBody route);

    /**
     * The company sell filter menu reuses OldHsMoreMemuResultBean, the bean of the public
     * second-hand more-condition menu.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/company/house/sell/search/condition/query")
    Observable<OldHsMoreMemuResultBean> localOldMoreQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/secondhand/search/condition/room")
    Observable<OldHsTypeMemuResultBean> oldtypeQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/rent/query")
    Observable<LocalOldHouseResultBean> localRentHouseQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/rent/my/query")
    Observable<LocalOldHouseResultBean> mylocalRentHouseQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/rent/view")
    Observable<LODetailResultBean> loadLeaseDetail(@Body RequestBody route);

    @POST("/v1/company/house/rent/log/query")
    Observable<LocalOldHouseResultBean> leaseSystemQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/rent/log/view")
    Observable<LODetailResultBean> leaseSystemDetail(@Body RequestBody route);

    @POST("/v1/company/house/sell/follow/query")
    Observable<LocalOldHouseResultBean> sellfollowquery(@Body RequestBody route);

    @POST("/v1/company/house/rent/follow/query")
    Observable<LocalOldHouseResultBean> rentfollowquery(@Body RequestBody route);

    @POST("/v1/company/house/sell/contact/query")
    Observable<LocalOldHouseResultBean> sellContactQuery(@Body RequestBody route);

    @POST("/v1/company/house/rent/contact/query")
    Observable<LocalOldHouseResultBean> rentContactQuery(@Body RequestBody route);

    /**
     * Company contact create, modify and remove return BaseBeanSub, and the contact view has two
     * bindings below.
     */
    @POST("/v1/company/house/contact/create")
    Observable<BaseBeanSub> localAddPhone(@Body RequestBody route);

    @POST("/v1/company/house/contact/modify")
    Observable<BaseBeanSub> localModifyPhone(@Body RequestBody route);

    /**
     * localShowPhone2 and localShowPhone share this path. The first reads only BaseBeanSub, and
     * the second reads the contact payload as ContactResultBean.
     */
    @POST("/v1/company/house/contact/view")
    Observable<BaseBeanSub> localShowPhone2(@Body RequestBody route);

    @POST("/v1/company/house/contact/view")
    Observable<ContactResultBean> localShowPhone(@Body RequestBody route);

    /**
     * localCallShowPhone and localCallShowPhone2 repeat the same two-bean split on the axb view
     * path. The axb unbinding and extend calls after them return BaseBean and ExtenResultBean.
     */
    @POST("/v1/company/house/contact/axb/view")
    Observable<ContactResultBean> localCallShowPhone(@Body RequestBody route);

    @POST("/v1/company/house/contact/axb/view")
    Observable<BaseBeanSub> localCallShowPhone2(@Body RequestBody route);

    @POST("/v1/company/house/contact/axb/unbinding")
    Observable<BaseBean> axbunbinding(@Body RequestBody route);

    @POST("/v1/company/house/contact/axb/extend")
    Observable<ExtenResultBean> axbextend(@Body RequestBody route);

    @POST("/v1/company/house/contact/remove")
    Observable<BaseBeanSub> localDelPhone(@Body RequestBody route);

    /**
     * Creating a key record returns BaseBeanSub, and the key history comes from localKeyQuery as
     * KeyRecordResultBean.
     */
    @POST("/v1/company/house/key/create")
    Observable<BaseBeanSub> localKey(@Body RequestBody route);

    /**
     * The exclusive, certificate-photo and contract modifies return BaseBeanSub. upFbpic further
     * down reaches the certificate path in its relative form.
     */
    @POST("/v1/company/house/sell/exclusive/modify")
    Observable<BaseBeanSub> localExclusiveModify(@Body RequestBody route);

    @POST("/v1/company/house/rent/exclusive/modify")
    Observable<BaseBeanSub> leaseExclusiveModify(@Body RequestBody route);

    @POST("/v1/company/house/sell/certificate/photo/modify")
    Observable<BaseBeanSub> localCertificateModify(@Body RequestBody route);

    @POST("/v1/company/house/sell/contract/modify")
    Observable<BaseBeanSub> localContractsModify(@Body RequestBody route);

    @POST("/v1/company/house/key/query")
    Observable<KeyRecordResultBean> localKeyQuery(@Body RequestBody route);

    /**
     * The call recording query and the process query read their own beans. LocalContactQuery reads
     * ContactRecordResultBean, which is imported from the bean package rather than RequstBean.
     */
    @POST("/v1/company/house/contact/axb/recUrl/query")
    Observable<CallProcessRecordResultBean> localCallProcessQuery(@Body RequestBody route);

    @POST("/v1/company/house/process/query")
    Observable<ProcessRecordResultBean> localProcessQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/company/house/contact/log/query")
    Observable<ContactRecordResultBean> LocalContactQuery(@Body RequestBody route);

    /**
     * Adding a process returns BaseBean. localAddProcessqz and catalog post to the catalog modify
     * path with and without the leading slash.
     */
    @POST("/v1/company/house/process/create")
    Observable<BaseBean> localAddProcess(@Body RequestBody route);

    @POST("/v1/company/house/catalog/modify")
    Observable<BaseBean> localAddProcessqz(@Body RequestBody route);

    @POST("v1/company/house/catalog/modify")
    Observable<BaseBean> catalog(@Body RequestBody route);

    /**
     * The rent and sell catalog modifies are relative paths that return BaseBean.
     */
    @POST("v1/company/house/rent/catalog/modify")
    Observable<BaseBean> szgLease(@Body RequestBody route);

    @POST("v1/company/house/sell/catalog/modify")
    Observable<BaseBean> szgOld(@Body RequestBody route);

    /**
     * processlistquery and processlistquery2 read different list routes into the same
     * LocalFollowUpResultBean. Follow-up and call-recording lists can therefore share one display
     * model.
     */
    @POST("/v1/company/house/process/list/query")
    Observable<LocalFollowUpResultBean> processlistquery(@Body RequestBody route);

    @POST("/v1/company/house/contact/axb/recUrl/list/query")
    Observable<LocalFollowUpResultBean> processlistquery2(@Body RequestBody route);

    /**
     * The customer intent calls cover pair, query, remove, modify and create. Only pair is
     * root-anchored without a header.
     */
    @POST("/v1/distribution/customer/intent/pair")
    Observable<PairResultBean> rcpair(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/customer/intent/query")
    Observable<KhRcResultBean> khDetailRc(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/customer/intent/remove")
    Observable<BaseBean> deleterc(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/distribution/customer/intent/modify")
    Observable<BaseBean> rcmodify(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/distribution/customer/intent/create")
    Observable<BaseBean> rcadd(@Body RequestBody route);

    /**
     * The developer-side and agent-side stage modifies return BaseBean. The daikan variant returns
     * a raw String and needs a String converter.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/distribution/developer/customer/stage/modify")
    Observable<BaseBean> changefxstatekfs(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/distribution/agent/customer/stage/modify")
    Observable<BaseBean> changefxstatezj(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/distribution/developer/customer/stage/daikan/modify")
    Observable<String> changefxstatezjDankan(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/distribution/developer/customer/commission/modify")
    Observable<BaseBean> commissionmodify(@Body RequestBody route);

    /**
     * The stage icon list is read as PairResultBean.
     */
    @POST("/v1/distribution/customer/stage/icon/query")
    Observable<PairResultBean> gxgllist(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/developer/agent/view")
    Observable<OtherUserBean> developeragentview(@Body RequestBody route);

    /**
     * FxDetail, FxczDetail and FxgzDetail read the house, its log and the customer snapshot into
     * the same FxDetailResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/house/view")
    Observable<FxDetailResultBean> FxDetail(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/house/log/view")
    Observable<FxDetailResultBean> FxczDetail(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/customer/snapshot/view")
    Observable<FxDetailResultBean> FxgzDetail(@Body RequestBody route);

    /**
     * Company house follow and cancel are root-anchored with a JSON header and return BaseBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/follow")
    Observable<BaseBean> collect(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/follow/cancel")
    Observable<BaseBean> uncollect(@Body RequestBody route);

    /**
     * The house-type and stage-stat menus for developer and agent sides all decode into
     * KhTypeMemuResultBean. allbbQuery reads FxNewHouseResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/my/distribution/house/all/query")
    Observable<KhTypeMemuResultBean> khtypeQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/distribution/agent/house/all/query")
    Observable<KhTypeMemuResultBean> zjkhtypeQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/house/all/query")
    Observable<FxNewHouseResultBean> allbbQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/customer/stage/query")
    Observable<KhTypeMemuResultBean> khtstateQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/agent/customer/stage/stats/query")
    Observable<KhTypeMemuResultBean> zjkhtstateQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/developer/agent/customer/stage/stats/query")
    Observable<KhTypeMemuResultBean> kfzjkhtstateQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/developer/customer/stage/stats/query")
    Observable<KhTypeMemuResultBean> kfxkhtstateQuery(@Body RequestBody route);

    /**
     * The developer-side customer view and the agent-side mykhDetail both read KhDetailResultBean.
     * The customer lists read KhResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/developer/customer/view")
    Observable<KhDetailResultBean> khDetail(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/distribution/developer/customer/query")
    Observable<KhResultBean> khQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/distribution/developer/agent/query")
    Observable<KhResultBean> kfzjkhQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/agent/customer/view")
    Observable<KhDetailResultBean> mykhDetail(@Body RequestBody route);

    /**
     * Agent commission, already paid and prepared, reads KhYjResultBean. myzjkhYjQuery, despite
     * its name, reads a customer list as KhResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/agent/commission/already/query")
    Observable<KhYjResultBean> zjkhYjQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/developer/agent/customer/query")
    Observable<KhResultBean> myzjkhYjQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/agent/commission/prepare/query")
    Observable<KhYjResultBean> zjkhdjQuery(@Body RequestBody route);

    /**
     * The distribution house list reads FxResultBean. The price view for payment reads
     * FxPayResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/house/query")
    Observable<FxResultBean> myFxQueryrec(@Body RequestBody route);

    /**
     * The QR code reply is taken as a raw String, so the caller decodes or displays the body
     * itself.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/distribution/agent/customer/qrcode/view")
    Observable<String> showqrcode(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/distribution/house/price/view")
    Observable<FxPayResultBean> fxpay(@Body RequestBody route);

    @POST("/v1/distribution/house/pair")
    Observable<PairResultBean> fxszpair(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/agent/customer/query")
    Observable<KhResultBean> zjkhQuery(@Body RequestBody route);

    /**
     * The house status read returns HstateBean. statastart and statano are root-anchored modifies
     * that return BaseBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/distribution/house/status/query")
    Observable<HstateBean> gethousestatus(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/house/start/modify")
    Observable<BaseBean> statastart(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/distribution/house/status/no/modify")
    Observable<BaseBean> statano(@Body RequestBody route);

    /**
     * The public layout view shares HxDetailResultBean with myHxDetail.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/new/apartment/view")
    Observable<HxDetailResultBean> hxDetail(@Body RequestBody route);

    /**
     * The tag conditions for commerce, second-hand, rent and new houses all read TagResultBean,
     * while the menu conditions above use a bean per kind.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/commerce/search/condition")
    Observable<TagResultBean> commercestagsQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/secondhand/search/condition")
    Observable<TagResultBean> oldhstagsQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/rent/search/condition")
    Observable<TagResultBean> renthstagsQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/house/new/search/condition")
    Observable<TagResultBean> newhstagsQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/my/distribution/house/view")
    Observable<FxDetailResultBean> myFxDetail(@Body RequestBody route);

    /**
     * The ad lists use one bean per house kind: ZdResultBeanLease, ZdResultBeanBus,
     * ZdResultBeanNew and ZdResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/rent/ad/query")
    Observable<ZdResultBeanLease> rentadquery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/commerce/ad/query")
    Observable<ZdResultBeanBus> commerceadquery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/new/ad/query")
    Observable<ZdResultBeanNew> newadquery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/secondhand/ad/query")
    Observable<ZdResultBean> secondhandadquery(@Body RequestBody route);

    /**
     * The choice, refresh and top calls come in per-kind create and pair pairs. The choice and top
     * creates return BaseBean, while the refresh creates return RefResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/rent/choice/create")
    Observable<BaseBean> rentchoicecreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/commerce/choice/create")
    Observable<BaseBean> commercechoicecreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/new/choice/create")
    Observable<BaseBean> newchoicecreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/secondhand/choice/create")
    Observable<BaseBean> secondhandchoicecreate(@Body RequestBody route);

    /**
     * PariResultBean is a separate imported class from PairResultBean. The choice, refresh and top
     * pair calls use it, and swapping the two would change how the reply is parsed.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/rent/choice/pair")
    Observable<PariResultBean> rentchoicepair(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/commerce/choice/pair")
    Observable<PariResultBean> commercechoicepair(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/new/choice/pair")
    Observable<PariResultBean> newhandchoicepair(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/secondhand/choice/pair")
    Observable<PariResultBean> secondhandchoicepair(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/rent/refresh/create")
    Observable<RefResultBean> rentrefreshcreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/commerce/refresh/create")
    Observable<RefResultBean> commercerefreshcreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/new/refresh/create")
    Observable<RefResultBean> newhandrefreshcreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/secondhand/refresh/create")
    Observable<RefResultBean> secondhandrefreshcreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/rent/refresh/pair")
    Observable<PariResultBean> rentrefreshpair(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/commerce/refresh/pair")
    Observable<PariResultBean> commercerefreshpair(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/secondhand/refresh/pair")
    Observable<PariResultBean> secondhandrefreshpair(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/rent/top/create")
    Observable<BaseBean> renttopcreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/commerce/top/create")
    Observable<BaseBean> commercetopcreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/new/top/create")
    Observable<BaseBean> newhandtopcreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/secondhand/top/create")
    Observable<BaseBean> secondhandtopcreate(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/rent/top/pair")
    Observable<PariResultBean> renttoppair(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/commerce/top/pair")
    Observable<PariResultBean> commercetoppair(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/new/top/pair")
    Observable<PariResultBean> newhandtoppair(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/house/secondhand/top/pair")
    Observable<PariResultBean> secondhandtoppair(@Body RequestBody route);

    /**
     * Customer photo update and agent customer creation return raw Strings. The customer modify
     * returns BaseBeanSub.
     */
    @POST("/v1/distribution/customer/photos/modify")
    Observable<String> photosmodify(@Body RequestBody route);

    @POST("/v1/distribution/agent/customer/create")
    Observable<String> tjfx(@Body RequestBody route);

    @POST("/v1/distribution/agent/customer/modify")
    Observable<BaseBeanSub> tjfxmodify(@Body RequestBody route);

    /**
     * The followed-agent list reads JJrResultBean with a JSON header.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/follow/user/my/follow")
    Observable<JJrResultBean> getJjrList(@Body RequestBody route);

    /**
     * The red point, chat message and chat user lists return Calls, so they can be executed
     * synchronously, for example from a background job, without an Rx scheduler.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/badges/redPoint/query")
    Call<RedPointResultBean> getRedPointList(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/im/message/query")
    Call<ChatMsgListResultBean> getChatMsgList(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v2/im/user/query")
    Call<ChatListResultBean> getChatUserList(@Body RequestBody route);

    /**
     * The company config view, company user view and company apply create carry no header
     * override.
     */
    @POST("v1/company/user/config/view")
    Observable<ConfigViewesultBean> configView(@Body RequestBody route);

    @POST("v1/company/user/view")
    Observable<UserComBean> getcompanyUserview(@Body RequestBody route);

    @POST("v1/company/apply/create")
    Observable<BaseBean> creatCom(@Body RequestBody route);

    /**
     * The apply status check reads ComCreateCheckResultBean from a root-anchored path.
     */
    @POST("/v1/company/apply/user/view")
    Observable<ComCreateCheckResultBean> comCreateCheck(@Body RequestBody route);


    /**
     * auditModifypair and auditFpPair bind the same prepare pair path with the same bean.
     * creatComPair and auditpair read other pair routes.
     */
    @POST("/v1/company/house/prepare/pair/query")
    Observable<PairResultBean> auditModifypair(@Body RequestBody route);

    @POST("/v1/company/apply/pair/query")
    Observable<PairResultBean> creatComPair(@Body RequestBody route);

    @POST("/v1/company/house/ad/pair/query")
    Observable<PairResultBean> auditpair(@Body RequestBody route);

    @POST("/v1/company/house/prepare/pair/query")
    Observable<PairResultBean> auditFpPair(@Body RequestBody route);

    /**
     * auditmendianQuery and audittypeQuery match exactly in path, header and bean. Any difference
     * in their results comes from the body.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/company/house/ad/pair/query")
    Observable<OldHsTypeMemuResultBean> auditmendianQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/company/house/ad/pair/query")
    Observable<OldHsTypeMemuResultBean> audittypeQuery(@Body RequestBody route);

    /**
     * The ad audit list and the user's own ad list share AuditHouseResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/ad/query")
    Observable<AuditHouseResultBean> auditHouseQuery(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/ad/my/query")
    Observable<AuditHouseResultBean> myAuditHouseQuery(@Body RequestBody route);

    /**
     * The user's own key and block lists read KeyManageResultBean and FpManageResultBean. The auth
     * lists further down reuse those beans.
     */
    @POST("/v1/company/house/key/my/query")
    Observable<KeyManageResultBean> myKeyAuditHouseQuery(@Body RequestBody route);

    @POST("/v1/company/house/block/my/query")
    Observable<FpManageResultBean> myFpAuditHouseQuery(@Body RequestBody route);


    /**
     * The user's own prepare list and the auth prepare list both read ModifuAuditResultBean.
     */
    @POST("/v1/company/house/prepare/my/query")
    Observable<ModifuAuditResultBean> myModifyAuditHouseQuery(@Body RequestBody route);

    @POST("/v1/company/house/prepare/my/auth/query")
    Observable<ModifuAuditResultBean> auditModifyHouseQuery(@Body RequestBody route);

    @POST("/v1/company/house/block/my/auth/query")
    Observable<FpManageResultBean> fpAuditHouseQuery(@Body RequestBody route);

    /**
     * The ad audit detail reads AuditHouseDetailResultBean, and the user's own ad detail below
     * reads MyAuditHouseDetailResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/company/house/ad/view")
    Observable<AuditHouseDetailResultBean> auditDetal(@Body RequestBody route);

    /**
     * auditModifyDetal2 and auditModifyDetal share this path and header. The first reads the reply
     * as MyAuditModifyHouseDetailResultBean, and the second as AuditModifyHouseDetailResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/prepare/my/auth/view")
    Observable<MyAuditModifyHouseDetailResultBean> auditModifyDetal2(@Body RequestBody route);
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/v1/company/house/prepare/my/auth/view")
    Observable<AuditModifyHouseDetailResultBean> auditModifyDetal(@Body RequestBody route);

    @POST("v1/company/house/prepare/my/view")
    Observable<MyAuditModifyHouseDetailResultBean> myModifyAuditDetal(@Body RequestBody route);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/company/house/ad/my/view")
    Observable<MyAuditHouseDetailResultBean> myAuditDetal(@Body RequestBody route);

    /**
     * The user's own key detail and the auth key detail read different beans from sibling key
     * routes.
     */
    @POST("v1/company/house/key/my/view")
    Observable<MyKeyAuditHouseDetailResultBean> myKeyAuditDetal(@Body RequestBody route);

    @POST("v1/company/house/key/my/auth/view")
    Observable<KeyManageDetailResultBean> keyAuditDetal(@Body RequestBody route);

    /**
     * keyAudittypeQuery uses the relative key pair path with OldHsTypeMemuResultBean. keyauditpair
     * and keystatuspair use its root-anchored form with PairResultBean.
     */
    @POST("v1/company/house/key/pair/query")
    Observable<OldHsTypeMemuResultBean> keyAudittypeQuery(@Body RequestBody route);
    /**
     * Key auth create returns BaseBean, the same as the ad, block and prepare auth creates.
     */
    @POST("v1/company/house/key/auth/create")
    Observable<BaseBean> keyAuthCreate(@Body RequestBody route);

    /**
     * The company user list reads KeyUserResultBean, and the company list reads KeyResultBean.
     */
    @POST("/v1/company/user/query")
    Observable<KeyUserResultBean> keyUserQuery(@Body RequestBody route);

    @POST("/v1/company/query")
    Observable<KeyResultBean> keypair(@Body RequestBody route);

    @POST("/v1/company/house/key/pair/query")
    Observable<PairResultBean> keyauditpair(@Body RequestBody route);

    @POST("/v1/company/house/key/pair/query")
    Observable<PairResultBean> keystatuspair(@Body RequestBody route);

    /**
     * The key auth list reuses KeyManageResultBean from myKeyAuditHouseQuery.
     */
    @POST("/v1/company/house/key/my/auth/query")
    Observable<KeyManageResultBean> keyManageQuery(@Body RequestBody route);

    /**
     * The user's own block view and the general block view both read
     * MyFpAuditHouseDetailResultBean.
     */
    @POST("v1/company/house/block/my/view")
    Observable<MyFpAuditHouseDetailResultBean> myFpAuditDetal(@Body RequestBody route);

    @POST("v1/company/house/block/view")
    Observable<MyFpAuditHouseDetailResultBean> fpAuditDetal(@Body RequestBody route);

    /**
     * The ad comment and prepare comment queries both read AuditNoResultBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/company/house/ad/comment/query")
    Observable<AuditNoResultBean> adCommentQuery(@Body RequestBody route);

    /**
     * Ad create returns BaseBeanSub, and block create returns BaseBean.
     */
    @POST("/v1/company/house/ad/create")
    Observable<BaseBeanSub> adHouse(@Body RequestBody route);

    @POST("/v1/company/house/block/create")
    Observable<BaseBean> addFP(@Body RequestBody route);

    /**
     * Ad auth create is the only auth create here with a JSON header.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/company/house/ad/auth/create")
    Observable<BaseBean> adAuthCreate(@Body RequestBody route);

    @POST("v1/company/house/block/auth/create")
    Observable<BaseBean> fpAuthCreate(@Body RequestBody route);

    @POST("v1/company/house/prepare/auth/create")
    Observable<BaseBean> modifyAuthCreate(@Body RequestBody route);

    @POST("v1/company/house/prepare/comment/query")
    Observable<AuditNoResultBean> modifyCommentQuery(@Body RequestBody route);


    /**
     * Company sell and rent create and modify return BaseBeanSub and carry no header override.
     */
    @POST("/v1/company/house/sell/create")
    Observable<BaseBeanSub> upLocalNewh(@Body RequestBody route);

    @POST("/v1/company/house/sell/modify")
    Observable<BaseBeanSub> modifyLocalNewh(@Body RequestBody route);

    @POST("/v1/company/house/rent/create")
    Observable<BaseBeanSub> upLeaseNewh(@Body RequestBody route);

    @POST("/v1/company/house/rent/modify")
    Observable<BaseBeanSub> modifyLeaseNewh(@Body RequestBody route);

    /**
     * Sell and rent release creates return BaseBeanSub.
     */
    @POST("v1/company/house/sell/release/create")
    Observable<BaseBeanSub> sellsend(@Body RequestBody route);


    @POST("v1/company/house/rent/release/create")
    Observable<BaseBeanSub> rentSend(@Body RequestBody route);

    /**
     * The user reassignments for rent and sell return BaseBean.
     */
    @POST("v1/company/house/rent/user/modify")
    Observable<BaseBean> changeleasehs(@Body RequestBody route);

    @POST("v1/company/house/sell/user/modify")
    Observable<BaseBean> changehs(@Body RequestBody route);

    /**
     * Sell and rent photo modifies return BaseBeanSub, and the photo queries read PhotoResultBean.
     */
    @POST("v1/company/house/sell/photo/modify")
    Observable<BaseBeanSub> upFwpic(@Body RequestBody route);
    @POST("v1/company/house/sell/photo/query")
    Observable<PhotoResultBean> getPhoto(@Body RequestBody route);

    @POST("v1/company/house/rent/photo/query")
    Observable<PhotoResultBean> getPhotoRent(@Body RequestBody route);


    @POST("v1/company/house/rent/photo/modify")
    Observable<BaseBeanSub> upFwpicrent(@Body RequestBody route);

    /**
     * This uses the relative form of the certificate photo path that localCertificateModify
     * reaches with a leading slash. The two coincide only when the base URL has no path.
     */
    @POST("v1/company/house/sell/certificate/photo/modify")
    Observable<BaseBeanSub> upFbpic(@Body RequestBody route);

    /**
     * Distribution house create and its verification view return raw Strings. The distribution
     * modify reads BaseBean.
     */
    @POST("v1/distribution/house/create")
    Observable<String> upNewfx(@Body RequestBody route);

    @POST("/v1/distribution/house/create/verification/view")
    Observable<String> verificationView(@Body RequestBody route);

    @POST("v1/distribution/house/modify")
    Observable<BaseBean> modifyFx(@Body RequestBody route);

}
