/*
 * Login screen offering name-and-password, phone-and-code and WeChat login; it finishes its
 * activity once a user is fully signed in. It serves as LoginContract.IPageView for LoginPresent
 * and also implements the Me and Msg views, so it receives the callbacks of the follow-up requests
 * it starts. After a login succeeds, onLoginSuccess keeps the token and starts a MePresent
 * request. showDetail then keeps the user and starts a MsgPresent request, and onSucess hands over
 * to loginYunxin, whose loginYunxinSu writes the token into that user, saves it and finishes. The
 * token and userBean fields carry state between these steps, so they must be filled in that order.
 */
package com.brirelia.fangwa.ui.login_regist.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.foget.FogetActivity;
import com.brirelia.fangwa.ui.login_regist.checkrole.CheckRoleFragment;
import com.brirelia.fangwa.ui.login_regist.wx.WxFragment;
import com.brirelia.fangwa.ui.me.MeContract;
import com.brirelia.fangwa.ui.me.MePresent;
import com.brirelia.fangwa.ui.message.MsgContract;
import com.brirelia.fangwa.ui.message.MsgPresent;
import com.brirelia.fangwa.utils.KeyBoardUtil;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.SPTool;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

public class LoginFragment extends BaseFragment implements LoginContract.IPageView, MeContract.IMeView, MsgContract.IMainView {
    EditText edt_name, edt_password, edt_phone, edt_code;
    TextView t_login, t_getcode, t_foget, t_tab_name, t_tab_phone;
    private LoginPresent mainPresent;
    LinearLayout tab_name, tab_phone, t_login_weixin;
    View tab_name_line, tab_phone_line;
    /**
     * Token from the login response, held until loginYunxinSu copies it into userBean.
     */
    String token;
    /**
     * User received in showDetail; onSucess and loginYunxinSu dereference it, so it must be set
     * before either runs.
     */
    UserBean userBean;
    /**
     * Arguments may be null, as the no-argument overload passes.
     */
    public static LoginFragment newInstance(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LoginFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The click handlers wired in initView call mainPresent, which exists only after this line
        // has run.
        mainPresent = new LoginPresent(this);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        initTopBar("登录");
        // Registration opens role selection with data=false, the same bundle the WeChat path
        // builds when no account is linked.
        initRight("注册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("data", false);
                luanchFragment(CheckRoleFragment.newInstance(bundle));
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView(View v) {
        t_getcode = (TextView) v.findViewById(R.id.t_getcode);
        edt_name = (EditText) v.findViewById(R.id.edt_name);
        // Prefills the name and password boxes with the values onLoginSuccess last stored.
        String password = SPTool.getContent(MyApp.getIns(), "password");
        String name = SPTool.getContent(MyApp.getIns(), "name");

        edt_password = (EditText) v.findViewById(R.id.edt_password);
        edt_name.setText(name);
        edt_password.setText(password);

        edt_phone = (EditText) v.findViewById(R.id.edt_phone);
        edt_code = (EditText) v.findViewById(R.id.edt_code);
        t_login_weixin = (LinearLayout) v.findViewById(R.id.t_login_weixin);
        t_login = (TextView) v.findViewById(R.id.t_login);
        tab_name = (LinearLayout) v.findViewById(R.id.tab_name);
        tab_phone = (LinearLayout) v.findViewById(R.id.tab_phone);
        t_tab_name = (TextView) v.findViewById(R.id.t_tab_name);
        t_tab_phone = (TextView) v.findViewById(R.id.t_tab_phone);
        tab_name_line = v.findViewById(R.id.tab_name_line);
        tab_phone_line = v.findViewById(R.id.tab_phone_line);
        t_foget = (TextView) v.findViewById(R.id.t_foget);
        // Starts on the name/password tab; the login click later picks the login mode from
        // whichever panel this leaves visible.
        tabView(0);
        RxView.clicks(t_tab_name).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                tabView(0);
            }
        });
        RxView.clicks(t_tab_phone).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                tabView(1);
            }
        });
        RxView.clicks(t_login).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // Clears the WeChat profile fields and the add-detail flag held in MyApp before an
                // ordinary login.
                MyApp.getIns().setWxnickname(null);
                MyApp.getIns().setWxheadimgurl(null);
                MyApp.getIns().setSex(null);
                MyApp.getIns().setAddWxdetail(false);
                // The phone panel is visible only after tabView(1), so this branch means code
                // login; otherwise password login is used.
                if (tab_phone.getVisibility() == View.VISIBLE) {
                    mainPresent.loginByCode(getPhone(), getCode());
                } else
                    mainPresent.loginByPassWord(getName(), getPassword());
            }
        });
        RxView.clicks(t_getcode).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.getCode();
            }
        });
        RxView.clicks(t_foget).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityCheckFastClick(new Intent(getActivity(),
                        FogetActivity.class));
            }
        });
        RxView.clicks(t_login_weixin).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // WeChat login. The callback is registered in MyApp before sendReq, so it exists
                // before any response can arrive; onsuecc then logs in with the open id held in
                // MyApp.
                SendAuth.Req req = new SendAuth.Req();
                MyApp.getIns().setLogincallbcak(new MyApp.LoginCallBack() {
                    @Override
                    public void onsuecc() {
                        LogUtil.error("openidisf：" + MyApp.getIns().getOpid());
                        NetUtil.getInstance().loginWx(getThisFragment(), MyApp.getIns().getOpid(), new BaseObserver<UserBean>() {
                            @Override
                            public void onHandleSuccess(UserBean userBean) {

                                // No user id in the response means no linked account, so
                                // WxFragment is opened and its result decides between registration
                                // and login.
                                if (userBean == null || userBean.getData() == null || userBean.getData().getId() == null) {
                                    WxFragment wxFragment = WxFragment.newInstance();
                                    wxFragment.setLoginCallBack(new WxFragment.LoginCallBack() {
                                        @Override
                                        public void onSuccess(UserBean userBean) {
                                            LogUtil.error("onSuccessonSuccessonSuccess");
                                            KeyBoardUtil.hideSoftKeyboard(t_login_weixin);
                                            // Still no user: go to role selection with data=false
                                            // and set AddWxdetail true. On this branch the WeChat
                                            // profile fields are not cleared.
                                            if (userBean == null || userBean.getData() == null || userBean.getData().getId() == null) {
                                                Bundle bundle = new Bundle();
                                                bundle.putBoolean("data", false);
                                                luanchFragment(CheckRoleFragment.newInstance(bundle));
                                                LogUtil.error("onSuccessonSuccessonSuccess null");
                                                MyApp.getIns().setAddWxdetail(true);
                                            } else {
                                                // Same success path as an ordinary login: reset the
                                                // WeChat fields, save the user, then continue
                                                // through onLoginSuccess.
                                                MyApp.getIns().setWxnickname(null);
                                                MyApp.getIns().setWxheadimgurl(null);
                                                MyApp.getIns().setSex(null);
                                                MyApp.getIns().setAddWxdetail(false);
                                                UserCenter.getOurInstance().saveUserBean(getThisFragment(), userBean);
                                                onLoginSuccess(userBean);
                                            }

                                        }
                                    });
                                    luanchFragment(wxFragment);
                                } else {
                                    // Account already linked: reset the WeChat fields, save the
                                    // user and continue through onLoginSuccess without opening
                                    // WxFragment.
                                    MyApp.getIns().setWxnickname(null);
                                    MyApp.getIns().setWxheadimgurl(null);
                                    MyApp.getIns().setSex(null);
                                    MyApp.getIns().setAddWxdetail(false);
                                    UserCenter.getOurInstance().saveUserBean(getThisFragment(), userBean);
                                    onLoginSuccess(userBean);
                                }
                            }
                        });
                    }
                });
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
                api.unregisterApp();
                // The snsapi_userinfo scope asks WeChat for user-info authorization.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req); // 执行第三方请求应用

            }
        });

    }

    /**
     * Shows exactly one of the two login panels. Everything is first reset to gray and INVISIBLE
     * (which keeps layout space); then index 0 highlights the name tab, and any other value
     * highlights the phone tab.
     */
    private void tabView(int index) {
        t_tab_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.content_gray));
        t_tab_phone.setTextColor(ContextCompat.getColor(getActivity(), R.color.content_gray));
        tab_name_line.setVisibility(View.INVISIBLE);
        tab_phone_line.setVisibility(View.INVISIBLE);
        tab_phone.setVisibility(View.INVISIBLE);
        tab_name.setVisibility(View.INVISIBLE);
        if (index == 0) {
            tab_name_line.setVisibility(View.VISIBLE);
            t_tab_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tab_name.setVisibility(View.VISIBLE);
        } else {
            tab_phone_line.setVisibility(View.VISIBLE);
            t_tab_phone.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tab_phone.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBack() {
        // Leaving the login screen closes the whole activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onSucess(String token) {
        UserCenter.getOurInstance().logout(getThisFragment());
        mainPresent.loginYunxin(userBean, userBean.getData().getId(), token);
    }

    @Override
    public void showDetail(UserBean userBean, int type) {
        if (userBean != null) {
            this.userBean = userBean;
            MsgPresent msgPresent = new MsgPresent(this);
            msgPresent.requestData();
        } else
            UserCenter.getOurInstance().logout(getThisFragment());
    }

    @Override
    public void showListProgress(String dissmeeDialog) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void logout() {

    }

    /**
     * The four getters return the raw field text, which may be empty; LoginPresent does the empty
     * checks.
     */
    @Override
    public String getName() {
        return edt_name.getText().toString();
    }

    @Override
    public String getPassword() {
        return edt_password.getText().toString();
    }

    @Override
    public String getPhone() {
        return edt_phone.getText().toString();
    }

    @Override
    public String getCode() {
        return edt_code.getText().toString();
    }

    @Override
    public void onLoginSuccess(UserBean user) {
        if (user != null) {
            token = user.getData().getToken();
            MePresent mePresent = new MePresent(this);
            mePresent.requestData(0);
            SPTool.putContent(MyApp.getIns(), "name", edt_name.getText().toString());
            SPTool.putContent(MyApp.getIns(), "password", edt_password.getText().toString());
        } else
            UserCenter.getOurInstance().logout(getThisFragment());
    }

    @Override
    public void showCodeBtnText(String s) {
        t_getcode.setText(s);
    }

    @Override
    public void btnEnable(boolean btnEnable) {
        t_getcode.setEnabled(btnEnable);
    }

    @Override
    public void loginYunxinSu(UserBean user) {
        userBean.getData().setToken(token);
        LogUtil.error(userBean.toString());
        UserCenter.getOurInstance().saveUserBean(getThisFragment(), userBean);
        getActivity().setResult(666);
        getActivity().finish();
    }

}
