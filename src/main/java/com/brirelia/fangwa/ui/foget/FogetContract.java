/*
 * Declares the view, presenter, model and callback interfaces for the forgot-password flow. The
 * presenter reads input through IPageView, calls IPageMode, and gets results back through the two
 * callback interfaces.
 */
package com.brirelia.fangwa.ui.foget;

import com.brirelia.fangwa.bean.RegistBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

/**
 * 忘记密码的契约
 */
public class FogetContract {
    interface IPageView extends IBaseView {
        String getUserName();

        String getPassWord();

        String getPassWordSure();

        String getCode();

        String getRole();

        String getpr();

        String getCity();

        String getDis();

        void intentToNext(RegistBean registBean);

        void showCodeBtnText(String min);

        void btnEnable(boolean enable);
    }
    interface IPagePresenter {
        void foget();

        void getFogetCode();

    }
    interface IPageMode {
        /**
         * The model hands the submitted bean back through the callback when the reset succeeds.
         */
        void toFoget(RegistBean registBean, IPageResultCallBack cllback);

        void toGetFogetCode(String name, IPageGetCodeResultCallBack cllback);


    }
    interface IPageResultCallBack {
        void onResult(RegistBean result);

    }
    /**
     * Besides the result, lets the model drive the get-code button's text and enabled state while
     * the resend countdown runs.
     */
    interface IPageGetCodeResultCallBack {

        void onResult(RegistCodeBean result);

        void showBtnText(String min);

        void btnEnable(boolean enable);
    }

}
