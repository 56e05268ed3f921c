/*
 * Contract for the cancellation confirmation page. The presenter either asks for a verification
 * code for the phone number or submits the number with the code, and the model answers through two
 * callbacks. The code callback also carries button enable and label updates, so the model can run
 * the resend countdown on the view.
 */
package com.brirelia.fangwa.ui.me.unregist;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class UnRegistStep2Contract {
    interface IPageView extends IBaseView {

        void onSuc();

        void showCodeBtnText(String min);  //获取验证码后，button显示倒计时

        void btnEnable(boolean enables); //按钮。获取验证码操作期间禁用按钮

        String getCode(); //获取验证码

        String getPasswordPre(); //手机号

        @Override
        void onBack();
    }
    interface IPagePresenter {
        void getCode();

        void requestData();
    }

    interface IPageMode {
        void getCode(String s, IPageGetCodeResultCallBack cllback);

        void requestResult(String passwordPre,String code, IPageResultCallBack cllback);
    }

    interface IPageResultCallBack {
        void onResult(BaseBean result);
    }
    /**
     * Beyond the result, this callback lets the model turn off and relabel the get-code button
     * during the countdown and restore it afterwards.
     */
    interface IPageGetCodeResultCallBack {
        void onResult(BaseBean result);
        void btnEnable(boolean enables); //启用或禁用按钮
        void showBtnText(String text);   //设置按钮文字
    }
}
