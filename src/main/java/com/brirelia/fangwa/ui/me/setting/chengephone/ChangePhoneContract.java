/*
 * Declares the view, presenter, model and callback roles for the password check. The presenter
 * reads the password from the view and passes it to the model, and the server reply comes back
 * through the result callback.
 */
package com.brirelia.fangwa.ui.me.setting.chengephone;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class ChangePhoneContract {
    interface IPageView extends IBaseView {

        void onSuc();

        String getPasswordPre(); //密码

        @Override
        void onBack();
    }
    interface IPagePresenter {
        void requestData();
    }

    interface IPageMode {
        void requestResult(String passwordPre, IPageResultCallBack cllback);
    }

    /**
     * A null result stands for a failed request, and a non-null one for an accepted password.
     */
    interface IPageResultCallBack {
        void onResult(BaseBean result);
    }
}
