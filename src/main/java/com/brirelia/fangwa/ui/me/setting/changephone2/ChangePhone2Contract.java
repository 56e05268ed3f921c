/*
 * Declares the interfaces for the change-phone page, where the user asks for a verification code
 * for a number and then submits both. The code callback carries button updates as well as the
 * result, so the model can drive the resend countdown on the view through the presenter.
 */
package com.brirelia.fangwa.ui.me.setting.changephone2;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class ChangePhone2Contract {
    //页面要实现的接口
    interface IPageView extends IBaseView {
        String getCode();

        /**
         * 获得用户输入的手机号
         */
        String getPasswordPre();

        @Override
        void onBack();

        void onSuc();

        void showCodeBtnText(String min);

        void btnEnable(boolean b);
    }

    //model调用后回调
    interface IPageResultCallBack {
        void onResult(BaseBean result);
    }

    //获取验证码回调
    interface IPageGetCodeResultCallBack {
        /**
         * Gets the code response on success or null on failure.
         */
        void onResult(RegistCodeBean result);

        /**
         * Called again on every countdown tick with the text for the code button.
         */
        void showBtnText(String txt);

        void btnEnable(boolean b);
    }

    //Present调用model的方法
    interface IPageMode {
        /**
         * 请求网络
         *
         * @param password1 手机号
         * @param code      验证码
         */
        void requestResult(String password1, String code, IPageResultCallBack cllback);

        /**
         * 请求网络 获取验证码
         *
         * @param name 手机号
         */
        void getCode(String name, IPageGetCodeResultCallBack cllback);

    }

    //页面调用present的方法
    interface IPagePresenter {
        /**
         * 请求网络
         */
        void requestData();

        /**
         * 获取验证码
         */
        void getCode();
    }
}
