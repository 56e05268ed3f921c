/*
 * Validates the phone-binding form and forwards it to WxMode, passing the results back to the
 * view. regist checks the phone, then the code, stopping with a toast at the first empty one; on
 * success it hands the UserBean to intentToNext. getRegistCode validates only the phone and relays
 * the countdown label and button state.
 */
package com.brirelia.fangwa.ui.login_regist.wx;

import android.content.Context;

import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.utils.StringUtil;

public class WxPresent implements WxContract.IPagePresenter{
    WxContract.IPageView iPageView;
    Context mContext;
    WxContract.IPageMode  pageModel;

    public WxPresent(WxContract.IPageView v) {
        iPageView = v;
        // WxMode works through the view's fragment for its network calls and the countdown's
        // lifecycle.
        pageModel = new WxMode(v.getThisFragment());
    }

    @Override
    public void regist() {
        String name = iPageView.getUserName();
        String code = iPageView.getCode();


        if (StringUtil.isStringEmpty(name)) {
            iPageView.showToast("手机号不能为空");
            return;
        }
        if (StringUtil.isStringEmpty(code)) {
            iPageView.showToast("验证码不能为空");
            return;
        }


        // Only the phone and code are sent; the model adds the remaining id itself.
        pageModel.toRegist(name, code, new WxContract.IPageResultCallBack() {
            @Override
            public void onResult(UserBean registBean) {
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
        // Paired with hideListProgress in onResult, which runs on success and, with null, on
        // error.
        iPageView.showListProgress("");
        pageModel.toGetRegistCode(name, new WxContract.IPageGetCodeResultCallBack() {
            @Override
            public void onResult(RegistCodeBean registBean) {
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
