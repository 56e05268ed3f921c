/*
 * Checks the forgot-password form and drives FogetMode, passing results and countdown updates back
 * to the view. foget checks the phone, code, password and confirmation in that order, then checks
 * that the two passwords match. It stops at the first failure with a toast; otherwise it sends the
 * phone, code and password as a RegistBean. getFogetCode needs only a non-empty phone number.
 */
package com.brirelia.fangwa.ui.foget;

import android.content.Context;

import com.brirelia.fangwa.bean.RegistBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.utils.StringUtil;

/**
 * 忘记密码的P
 */
public class FogetPresent implements FogetContract.IPagePresenter {
    FogetContract.IPageMode pageModel;
    FogetContract.IPageView iPageView;
    Context mContext;

    public FogetPresent(FogetContract.IPageView v) {
        iPageView = v;
        pageModel = new FogetMode(v.getThisFragment());
    }


    @Override
    public void foget() {
        String name = iPageView.getUserName();
        String code = iPageView.getCode();
        String pss = iPageView.getPassWordSure();
        String ps = iPageView.getPassWord();
        if (StringUtil.isStringEmpty(name)){
            iPageView.showToast("手机号不能为空");
            return;
        }
        if (StringUtil.isStringEmpty(code)){
            iPageView.showToast("验证码不能为空");
            return;
        }
        if (StringUtil.isStringEmpty(ps)){
            iPageView.showToast("密码不能为空");
            return;
        }
        if (StringUtil.isStringEmpty(pss)){
            iPageView.showToast("确认密码不能为空");
            return;
        }
        if (!pss.equals(ps)){
            iPageView.showToast("两次输入密码不一致");
            return;
        }
        RegistBean registBean = new RegistBean();
        registBean.setUsername(name);
        registBean.setCaptcha(code);
        // The confirmation value is sent as the password; the equality check above makes it the
        // same as ps.
        registBean.setPassword(pss);
        pageModel.toFoget(registBean, new FogetContract.IPageResultCallBack() {
            @Override
            public void onResult(RegistBean result) {
                // Called only when the reset succeeds; the view then shows a toast and closes the
                // activity.
                iPageView.intentToNext(result);
            }
        });
    }

    @Override
    public void getFogetCode() {
        String name = iPageView.getUserName();
        if (StringUtil.isStringEmpty(name)){
            iPageView.showToast("手机号不能为空");
            return;
        }
        // Hidden in onResult, which a failed request calls with null.
        iPageView.showListProgress("");
        pageModel.toGetFogetCode(name,new FogetContract.IPageGetCodeResultCallBack() {
            @Override
            public void onResult(RegistCodeBean result) {
                // On success the countdown then starts in the model.
                if (result != null) {
                    iPageView.showToast("获取验证码成功！");
                }
                iPageView.hideListProgress();
            }

            // Forwards the countdown text and enabled state from the model's timer straight to the
            // view's get-code button.
            @Override
            public void showBtnText(String min) {
                iPageView.showCodeBtnText(min);
            }

            @Override
            public void btnEnable(boolean enable) {
                iPageView.btnEnable(enable);
            }
        });
    }
}
