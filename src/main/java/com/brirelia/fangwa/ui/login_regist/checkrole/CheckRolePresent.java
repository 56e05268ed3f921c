/*
 * Connects the role-choice view to CheckRoleMode. Selection requests go to the model, and the
 * model's callback is forwarded to the view's select(). Registration requests are forwarded the
 * same way to onRegistSuccess.
 */
package com.brirelia.fangwa.ui.login_regist.checkrole;

import android.content.Context;

import com.brirelia.fangwa.bean.RegistBean;
import com.brirelia.fangwa.bean.UserBean;

public class CheckRolePresent implements CheckRoleContract.IPagePresenter {
    CheckRoleContract.IPageView iPageView;
    CheckRoleContract.IPageMode pageModel;
    Context mContext;

    public CheckRolePresent(CheckRoleContract.IPageView iPageView) {
        this.iPageView = iPageView;
        // The model is built from the view's own fragment, so the view must already be attached as
        // a fragment when the presenter is created.
        pageModel = new CheckRoleMode(iPageView.getThisFragment());
    }

    @Override
    public void regist(RegistBean userBean) {
        pageModel.requestResult(userBean, new CheckRoleContract.IPageResultCallBack() {
            @Override
            public void onResult(UserBean registBean) {
                iPageView.onRegistSuccess(registBean);

            }
        });
    }

    @Override
    public void selectRole(int roleIndex) {
        pageModel.select(roleIndex, new CheckRoleContract.IPageSelectResultCallBack() {
            @Override
            public void onResult(int roleIndex) {
                iPageView.select(roleIndex);
            }
        });
    }

    @Override
    public void initSelect() {
        // This is identical to selectRole(0). It lets the view mark the first role at startup
        // without repeating the callback wiring.
        pageModel.select(0, new CheckRoleContract.IPageSelectResultCallBack() {
            @Override
            public void onResult(int roleIndex) {
                iPageView.select(roleIndex);
            }
        });
    }
}
