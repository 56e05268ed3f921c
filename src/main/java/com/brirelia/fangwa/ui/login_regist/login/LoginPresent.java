/*
 * Checks the login form and forwards requests to LoginMode, turning the results into view calls.
 * Each request shows the progress dialog before calling the model and hides it in the result
 * callback. Empty input gets a toast and sends no request.
 */
package com.brirelia.fangwa.ui.login_regist.login;

import android.content.Context;

import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.utils.StringUtil;

public class LoginPresent implements LoginContract.IPagePresenter {
    Context mContext;
    LoginContract.IPageView iPageView;
    LoginContract.IPageMode pageModel;

    public LoginPresent(LoginContract.IPageView v) {
        this.iPageView = v;
        // The model gets the view's fragment, which it passes to network calls and to the
        // countdown's lifecycle binding.
        pageModel = new LoginMode(v.getThisFragment());
    }

    @Override
    public void autoLogin() {
        final String name = iPageView.getName();
        final String password = iPageView.getPassword();
        if (!StringUtil.isStringEmpty(name) && !StringUtil.isStringEmpty(password))
            loginByPassWord(name, password);
    }

    @Override
    public void getCode() {
        String mobile = iPageView.getPhone();
        if (StringUtil.isStringEmpty(mobile))
            iPageView.showToast("手机号不能为空");
        else {
            iPageView.showDialogProgress("");
            pageModel.getCode(mobile, new LoginContract.IPageGetCodeResultCallBack() {
                @Override
                public void onResult(RegistCodeBean userBean) {
                    // Success hides the dialog here, and the countdown keeps calling showBtnText
                    // and btnEnable after this returns.
                    iPageView.showToast("获取验证码成功！");
                    iPageView.hideDialogProgress();
                }

                @Override
                public void showBtnText(String s) {
                    iPageView.showCodeBtnText(s);
                }

                @Override
                public void getcodeFiale() {
                    // Failure only hides the dialog; the button stays enabled because no countdown
                    // was started.
                    iPageView.hideDialogProgress();
                }

                @Override
                public void btnEnable(boolean btnEnable) {
                    iPageView.btnEnable(btnEnable);
                }
            });
        }
    }
    @Override
    public void loginByPassWord(final String name, String password) {
        // The name check reuses the phone-number message. Password is checked only when a name is
        // present, so at most one toast appears.
        if (StringUtil.isStringEmpty(name))
            iPageView.showToast("手机号不能为空");
        else if (StringUtil.isStringEmpty(password))
            iPageView.showToast("密码不能为空");
        else {
            iPageView.showDialogProgress("");
            pageModel.loginByPassWord(name, password, new LoginContract.IPageResultCallBack() {
                @Override
                public void onResult(UserBean userBean) {
                    // onLoginSuccess runs before the dialog is hidden, and it also receives null
                    // on failure.
                    iPageView.onLoginSuccess(userBean);
                    iPageView.hideDialogProgress();
                }
            });
        }
    }

    @Override
    public void loginByCode(final String name, String code) {
        // Same order as above: phone first, then code, with at most one toast.
        if (StringUtil.isStringEmpty(name))
            iPageView.showToast("手机号不能为空");
        else if (StringUtil.isStringEmpty(code))
            iPageView.showToast("验证码不能为空");
        else {
            iPageView.showDialogProgress("");
            pageModel.loginByCode(name, code, new LoginContract.IPageResultCallBack() {
                @Override
                public void onResult(UserBean userBean) {
                    iPageView.onLoginSuccess(userBean);
                    iPageView.hideDialogProgress();
                }
            });
        }
    }

    @Override
    public void loginYunxin(UserBean userBean, String accton, String token) {
        // Completes synchronously: the dialog is shown, loginYunxinSu saves the user and finishes
        // the activity, and then the dialog is hidden.
        iPageView.showDialogProgress("");
        iPageView.loginYunxinSu(userBean);
        iPageView.hideDialogProgress();

    }
}
