/*
 * Declares the view, presenter, model and result-callback interfaces that the splash screen's
 * fragment, presenter and model implement and use to call one another; the model reports back
 * through the callback.
 */
package com.brirelia.fangwa.ui.splash;

import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class SplashContract {

    interface IPageView extends IBaseView {
        void onBack();

        void gotoView(boolean isLogin);
    }

    interface IPagePresenter {
        void autoLogin(boolean anim);
        void cancle();
    }

    interface IPageMode {
        void autoLogin(boolean anim, IPageResultCallBack cllback);
        void cancle();
    }

    interface IPageResultCallBack {
        void onResult(UserBean userBean);
    }
}
