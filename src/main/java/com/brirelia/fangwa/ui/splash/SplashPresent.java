/*
 * Connects the splash view to its model. autoLogin passes the animation choice to the model, and
 * when the model reports back it tells the view to navigate, passing whether UserCenter reports a
 * logged-in user; cancle simply passes through to the model.
 */
package com.brirelia.fangwa.ui.splash;

import android.content.Context;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.UserBean;

public class SplashPresent implements SplashContract.IPagePresenter {


    Context mContext;
    SplashContract.IPageView iPageView;
    SplashContract.IPageMode pageModel;

    public SplashPresent(SplashContract.IPageView iPageView) {
        this.iPageView = iPageView;
        pageModel = new SplashMode(iPageView.getThisFragment());
    }

    @Override
    public void autoLogin(boolean anim) {
        pageModel.autoLogin(anim,new SplashContract.IPageResultCallBack() {
            @Override
            public void onResult(UserBean userBean) {
                // The UserBean from the model is ignored. Login state is read from UserCenter when
                // the callback runs.
                iPageView.gotoView(UserCenter.getOurInstance().hasLogin());
            }
        });
    }

    @Override
    public void cancle() {
        pageModel.cancle();
    }


}
