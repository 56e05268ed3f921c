/*
 * Validates the registration form and the code request, then delegates to RegistMode and routes
 * results back to the view. regist reads every field first, checks them in a fixed order and stops
 * at the first failure with a toast. getRegistCode needs only the phone number. Model callbacks
 * become view calls, including the countdown label and button state.
 */
package com.brirelia.fangwa.ui.login_regist.regist;

import android.content.Context;

import com.brirelia.fangwa.bean.RegistBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.utils.StringUtil;

public class RegistPresent implements RegistContract.IPagePresenter{
    RegistContract.IPageView iPageView;
    Context mContext;
    RegistContract.IPageMode  pageModel;
    public RegistPresent(RegistContract.IPageView v ) {
        iPageView=v;
        // The model is built on the view's fragment, which it passes to NetUtil and uses for the
        // countdown's lifecycle binding.
        pageModel=new RegistMode(v.getThisFragment());
    }

    @Override
    public void regist() {
        String name=iPageView.getUserName();
        String code=iPageView.getCode();
        String pss=iPageView.getPassWordSure();
        String ps=iPageView.getPassWord();
        String role=iPageView.getRole();

        // Checks run phone, code, password, confirmation, then equality. For example, filled
        // fields with passwords "abc" and "abd" stop at the mismatch toast and send nothing.
        if(StringUtil.isStringEmpty(name)){
            iPageView.showToast("手机号不能为空");
            return;
        }
        if(StringUtil.isStringEmpty(code)){
            iPageView.showToast("验证码不能为空");
            return;
        }
        if(StringUtil.isStringEmpty(ps)){
            iPageView.showToast("密码不能为空");
            return;
        }

        if(StringUtil.isStringEmpty(pss)){
            iPageView.showToast("确认密码不能为空");
            return;
        }

        if(!pss.equals(ps)){
            iPageView.showToast("两次输入密码不一致");
            return;
        }

      RegistBean registBean  =new RegistBean();
        registBean.setUsername(name);
        registBean.setCaptcha(code);
        // The confirmation is stored, which is the same text as the password once the equality
        // check has passed.
        registBean.setPassword(pss);
        // The region ids come from fragment arguments and may be null; the role is the one-based
        // string from getRole.
        registBean.setCityId(iPageView.getCity());
        registBean.setDistrictId(iPageView.getDis());
        registBean.setProvinceId(iPageView.getpr());
        registBean.setRole(role);
        pageModel.toRegist(registBean, new RegistContract.IPageResultCallBack() {
            @Override
            public void onResult(RegistBean registBean) {
                iPageView.intentToNext(registBean);
            }
        });
    }

    @Override
    public void getRegistCode() {
        String name=iPageView.getUserName();

        if(StringUtil.isStringEmpty(name)){
            iPageView.showToast("手机号不能为空");
            return;
        }
        // Hidden again in onResult, which the model calls on both success and error.
        iPageView.showListProgress("");
        pageModel.toGetRegistCode(name, new RegistContract.IPageGetCodeResultCallBack() {
            @Override
            public void onResult(RegistCodeBean registBean) {
                // A null bean means the request failed, so only a real result earns the success
                // toast.
                if (registBean != null) {
                    iPageView.showToast("获取验证码成功！");
                }
                iPageView.hideListProgress();
            }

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
