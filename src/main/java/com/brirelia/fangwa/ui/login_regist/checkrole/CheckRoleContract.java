/*
 * Defines the view, presenter and model interfaces for the role-choice screen, plus two callbacks
 * that the model uses to return results. The presenter calls the model. The model answers with a
 * chosen index through IPageSelectResultCallBack, or with a UserBean through IPageResultCallBack,
 * and the presenter forwards either one to the view.
 */
package com.brirelia.fangwa.ui.login_regist.checkrole;

import com.brirelia.fangwa.bean.RegistBean;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class CheckRoleContract {
    interface IPageView extends IBaseView {
        @Override
        void onBack();
        void onRegistSuccess(UserBean userBean);
        void select(int roleIndex);
    }
    interface IPagePresenter {
        void regist(RegistBean userBean);
        void selectRole(int roleIndex);
        void initSelect();
    }
    interface IPageMode {
        void requestResult( RegistBean userBean,IPageResultCallBack iPageResultCallBack);
        void select(int roleIndex, IPageSelectResultCallBack iPageSelectResultCallBack);
    }
    interface  IPageResultCallBack {
        void onResult(UserBean registBean);
    }
    interface  IPageSelectResultCallBack {
        void onResult(int selectIndex);
    }
}
