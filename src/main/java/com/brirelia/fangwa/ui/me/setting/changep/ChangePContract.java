/*
 * Declares the interfaces that link the change-password page: the view hands over the three typed
 * passwords, the presenter checks them and asks the model, and the model answers through one
 * callback.
 */
package com.brirelia.fangwa.ui.me.setting.changep;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class ChangePContract {
    //页面要实现的接口
    interface IPageView extends IBaseView {
        /**
         * 获得用户输入的原密码
         */
        String getPasswordPre();

        /**
         * 获得用户输入的密码
         */
        String getPassword1();

        /**
         * 获得用户确认输入的密码
         */
        String getPassword2();

        @Override
        void onBack();

        void onSuc();
    }

    //model调用后回调
    interface IPageResultCallBack {
        /**
         * Gets the response bean on success or null on failure, since the model in this package
         * passes null from its error path, so a null check tells the two apart.
         */
        void onResult(BaseBean result);
    }

    //Present调用model的方法
    interface IPageMode {
        /**
         * 请求网络
         *
         * @param pre      原密码
         * @param password 新密码
         */
        void requestResult(String pre, String password, IPageResultCallBack cllback);
    }

    //页面调用present的方法
    interface IPagePresenter {
        /**
         * 请求网络
         */
        void requestData();
    }
}
