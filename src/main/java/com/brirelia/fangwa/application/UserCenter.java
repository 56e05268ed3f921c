/*
 * Holds the signed-in user and the chosen city for the whole app in one eagerly created singleton.
 * The user record is an in-memory UserBean. getUserBean refills it from the JSON cache entry
 * "userNew" whenever it is missing or has no token, so every profile getter reads through that
 * method and falls back to a fixed default. saveUserBean and resaveToken write that cache and the
 * logout overloads empty it; a login also drives push registration and RedPointUtil. City and
 * district choices are plain SPTool entries under fixed keys, while the current Location, city
 * bean and city map stay in memory only.
 */
package com.brirelia.fangwa.application;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.brirelia.fangwa.bean.CityBean;
import com.brirelia.fangwa.bean.Location;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.GsonUtil;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.SPTool;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class UserCenter {
private static final UserCenter ourInstance = new UserCenter();
    /**
     * In-memory copy of the stored user. It is null after logout and stays null until getUserBean
     * reloads it from the cache.
     */
    UserBean userBeanLocal;
    String debugt="";
    int count=0;
    /**
     * City lookup keyed by name. setCityList replaces the whole map rather than editing it.
     */
    HashMap<String, CityBean> cityList=new HashMap<>();
    /**
     * Kept only in memory and lost with the process, unlike the city and district names, which go
     * through SPTool.
     */
    Location local;
    public Location getLocal() {
        return local;
    }

    public void setLocal(Location local) {
        this.local = local;
    }

    /**
     * Reads the "cityLocaiton" entry written by setCityName. This is separate from the
     * "citySelect" entry used by the select-city pair.
     */
    public String getCityName() {
        return SPTool.getContent(MyApp.getIns(),"cityLocaiton");
    }

    public void setCityName(String cityName) {
         SPTool.putContent(MyApp.getIns(),"cityLocaiton",cityName);
    }
    public void setCityCode(String code){
        SPTool.putContent(MyApp.getIns(),"citycode",code);

    }
    public String getCityCode(){
        return SPTool.getContent(MyApp.getIns(),"citycode");

    }
    public void setDisName(String dis){
        SPTool.putContent(MyApp.getIns(),"dis",dis);

    }
    public String getDisName(){
        return SPTool.getContent(MyApp.getIns(),"dis");

    }
    public String getDisId(){
        return SPTool.getContent(MyApp.getIns(),"disid");

    }

    public void setDisId(String id){
        SPTool.putContent(MyApp.getIns(),"disid",id);

    }
    public String getSelectCityName(){
        return SPTool.getContent(MyApp.getIns(),"citySelect");
    }

    public void setSelectCityName(String cityName) {
        SPTool.putContent(MyApp.getIns(),"citySelect",cityName);
    }

    /**
     * Logged in means a stored user exists and its token is non-empty. It goes through
     * getUserBean, so on a cold start it reads the cache.
     */
    public boolean hasLogin(){
        UserBean s=getUserBean(MyApp.getIns());
        if (s==null){
            return false;
        }
        if (StringUtil.isStringEmpty(s.getData().getToken())){
            return false;
        }
        return true;
    }


    /**
     * Reloads from the "userNew" cache only when the cached bean is missing, has no data or has an
     * empty token; otherwise the in-memory bean is returned as is. After logout the cache holds an
     * empty string, so nothing is parsed and null comes back.
     */
    public UserBean getUserBean(Context context){
        if (userBeanLocal == null
                || userBeanLocal.getData()==null
                || StringUtil.isStringEmpty(userBeanLocal.getData().getToken())) {
            String u = SPTool.readJSONCache(context, "userNew");
            if (!StringUtil.isStringEmpty(u)) {
                userBeanLocal = GsonUtil.getGson().fromJson(u, UserBean.class);

            }
        }
        return userBeanLocal;
    }
    /**
     * Updates only the token of the in-memory bean and keeps its other fields, yet writes the
     * whole given bean to the cache. As a result the in-memory fields and the cached JSON can
     * differ.
     */
    public  void resaveToken(BaseFragment context, UserBean userBean){
        if (userBeanLocal != null&& userBeanLocal.getData() != null) {
            userBeanLocal.getData().setToken(userBean.getData().getToken());
        }
        String json = GsonUtil.getGson().toJson(userBean, UserBean.class);
        SPTool.putJSONCache(context.getActivity(), "userNew", json);
    }
    public  void saveUserBean(BaseFragment context, UserBean userBean){




        // Login state must be read before userBeanLocal is replaced, so that the logged-out to
        // logged-in change can be detected below.
        boolean islogin1=hasLogin();
        // A non-empty cached token overrides the token carried by userBean, so a profile re-save
        // keeps the current session token; resaveToken is the path that changes it.
        if (userBeanLocal != null&& userBeanLocal.getData() != null&& userBean != null&& userBean.getData() != null) {
            if (!StringUtil.isStringEmpty(userBeanLocal.getData().getToken())) {
                userBean.getData().setToken(userBeanLocal.getData().getToken());
            }
        }
        userBeanLocal=userBean;

        String json = GsonUtil.getGson().toJson(userBean, UserBean.class);
        SPTool.putJSONCache(context.getActivity(), "userNew", json);
        // Registers the push registration id with the server. hasInitJpush is set only when that
        // call succeeds.
        NetUtil.getInstance().createJpush(context,MyApp.getIns().getRegistrationID(), new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                MyApp.getIns().setHasInitJpush(true);
            }
        });
        /**
         以下是极光推送代码
         */
        JPushInterface.resumePush(context.getActivity());
        boolean islogin2=hasLogin();

        // Red-point login runs only when the state went from logged out to logged in, not when an
        // already logged-in user is re-saved.
        if (!islogin1&&islogin2){
            RedPointUtil.getInstance().login();
        }

    }

    public static UserCenter getOurInstance() {
        return ourInstance;
    }

    private UserCenter() {
    }

    /**
     * Returns "" rather than null when there is no user or no token.
     */
    public String getToken() {
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean != null) {
            if (StringUtil.isStringEmpty(userBean.getData().getToken())) {
                return "";
            } else {
                return userBean.getData().getToken();
            }
        }
        return "";

    }
    /**
     * Clearing the field and writing an empty string together make getUserBean return null
     * afterwards. Alias removal passes sequence number 2.
     */
    public  void logout(BaseActivity context){
        String json="";
        userBeanLocal=null;
        SPTool.putJSONCache(context, "userNew", json);
        JPushInterface.deleteAlias(context, 2);
        Log.e("解除绑定:", "解除绑定："+UserCenter.getOurInstance().getUserid());
        RedPointUtil.getInstance().logout();

    }

    /**
     * Same steps as the activity overload, using the fragment's activity as context.
     */
    public  void logout(BaseFragment context){
        String json="";
        userBeanLocal=null;
        SPTool.putJSONCache(context.getActivity(), "userNew", json);
        JPushInterface.deleteAlias(context.getActivity(), 2);
        RedPointUtil.getInstance().logout();

    }
    public  String getDebugText(){
        return debugt;
    }
    private boolean toSend(){
        Log.e("JIGUANG", "JIGUANG:count:"+count);
        if (count>=20){
            return true;
        }else {
            return false;
        }
    }
    public void addlogText(String txt){
    }
    public void sendEmai(){

    }


    CityBean citybean;

    public CityBean getCitybean() {
        return citybean;
    }

    /**
     * citybean must be non-null. Only its id and province id are persisted, and getCityId and
     * getProvinceId read them back; the bean itself lives in memory only.
     */
    public void setCitybean(CityBean citybean) {
        LogUtil.debug("set:"+citybean.toString());
        SPTool.putContent(MyApp.getIns(),"cityId",citybean.getId());
        SPTool.putContent(MyApp.getIns(),"pId",citybean.getProvinceId());
        this.citybean = citybean;
    }

    /**
     * Shows the user's name when logged in, otherwise a fixed prompt string.
     */
    public String getLoginName(){
        if (hasLogin()){
            return getName();
        }else {
            return "未登录，点击注册登录";
        }
    }

    public String getNames() {
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean != null) {

            if (StringUtil.isStringEmpty(userBean.getData().getName())) {
                return "";
            } else {
                return userBean.getData().getName();
            }
        }
        return "";
    }
    public String getLogMobile() {
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean != null) {

            if (StringUtil.isStringEmpty(userBean.getData().getMobile())) {
                return "";
            } else {
                return userBean.getData().getMobile();
            }
        }
        return "";
    }
    /**
     * Unlike getNames, an empty name falls back to a fixed prefix followed by the user id, and a
     * missing user yields the prefix alone.
     */
    public String getName() {
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean != null) {

            if (StringUtil.isStringEmpty(userBean.getData().getName())) {
                return "房娃找房"+userBean.getData().getId();
            } else {
                return userBean.getData().getName();
            }
        }
        return "房娃找房";
    }

    /**
     * Builds a fresh map keyed by city name, so with duplicate names the later entry wins. Maps
     * already returned by getCityList are left unchanged.
     */
    public void setCityList(ArrayList<CityBean> cityList) {
        HashMap<String, CityBean> cityListha=new HashMap<>();
        for (CityBean c:cityList){
            cityListha.put(c.getName(),c);
        }

        this.cityList = cityListha;
    }

    public HashMap<String, CityBean> getCityList() {
        return cityList;
    }

    public String getProvinceId() {

        return  SPTool.getContent(MyApp.getIns(),"pId");
    }
    public String getCityId() {

        return  SPTool.getContent(MyApp.getIns(),"cityId");
    }
    /**
     * Returns a blank placeholder rather than null, so callers can call equals on the result.
     */
    public String getRoles() {
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean != null) {

            if (StringUtil.isStringEmpty(userBean.getData().getRole())) {
                return "      ";
            } else {
                return userBean.getData().getRoles();
            }
        }
        return "    ";
    }
    /**
     * A guest gets blanks, so role checks such as equals("个人") are false when no one is logged in.
     */
    public String getRoleName(){
        if (hasLogin()){
            return getRoles();
        }else {
            return "    ";
        }
    }

    public String getye() {
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean != null) {

            if (StringUtil.isStringEmpty(userBean.getData().getBalance())) {
                return "0";
            } else {
                return userBean.getData().getBalance();
            }
        }
        return "0";
    }
    public String getgz() {
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean != null) {

            if (StringUtil.isStringEmpty(userBean.getData().getFollows())) {
                return "0";
            } else {
                return userBean.getData().getFollows();
            }
        }
        return "0";
    }

    /**
     * True for the role "个人" whatever the auth value; otherwise true only when auth is exactly
     * "2". This always gives the same result as canFabu.
     */
    public boolean isAuto(){
        if (getRoleName().equals("个人")){
            return true;
        }
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean == null) {
            return false;
        }
        if (StringUtil.isStringEmpty(userBean.getData().getAuth())) {
            return false;
        }
      return   (userBean.getData().getAuth().equals("2"));
    }
    /**
     * True only for a role other than "个人" whose auth is empty or "0"; false when there is no
     * user.
     */
    public boolean isNoUp(){
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean != null) {
            if (StringUtil.isStringEmpty(userBean.getData().getAuth())) {
                return !getRoleName().equals("个人");
            } else {
                if (userBean.getData().getAuth().equals("0")) {
                    return !getRoleName().equals("个人");
                }
            }
        }
        return false;
    }
    public String getHead() {
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean != null) {

            if (StringUtil.isStringEmpty(userBean.getData().getHead())) {
                return "";
            } else {
                return userBean.getData().getHead();
            }
        }
        return "";
    }
    public String getVIp() {
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean != null) {

            if (StringUtil.isStringEmpty(userBean.getData().getVip())) {
                return "";
            } else {
                return userBean.getData().getVip();
            }
        }
        return "";
    }
    /**
     * True only when the vip field is exactly "0"; an empty field or any other value gives false.
     */
    public boolean isVIp(){
        if (StringUtil.isStringEmpty(getVIp())){
            return false;
        }else {
            if (getVIp().equals("0")){
                return true;
            }else {
                return false;
            }
        }
    }
    public String getVIpDate() {
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean != null) {

            if (StringUtil.isStringEmpty(userBean.getData().getVipExpireDate())) {
                return "";
            } else {
                return userBean.getData().getVipExpireDate();
            }
        }
        return "";
    }

    /**
     * Auth "2" is the only value that counts; an empty auth or no user gives false.
     */
    public boolean isHasAuth(){
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean != null) {

            if (StringUtil.isStringEmpty(userBean.getData().getAuth())) {
                return false;
            } else {
                if (userBean.getData().getAuth().equals("2")){
                    return true;
                }else {
                    return false;
                }
            }
        }
        return false;
    }

    public String getUserid() {
        UserBean userBean = getUserBean(MyApp.getIns());
        if (userBean != null) {

            if (StringUtil.isStringEmpty(userBean.getData().getId())) {
                return "";
            } else {
                return userBean.getData().getId();
            }
        }
        return "";
    }


    /**
     * Writes the "districtId" key, which is distinct from the "disid" key used by getDisId and
     * setDisId.
     */
    public void setDistrictId(String districtId) {
        SPTool.putContent(MyApp.getIns(),"districtId",districtId);

    }
    public boolean canFabu(){

        return getRoleName().equals("个人")? true : isHasAuth();
    }

}
