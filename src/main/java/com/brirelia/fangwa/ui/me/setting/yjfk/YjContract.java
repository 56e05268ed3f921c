/*
 * Defines the same four roles as the password check, used here for a feedback form. getPasswordPre
 * returns the feedback text, and the model submits it.
 */
package com.brirelia.fangwa.ui.me.setting.yjfk;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class YjContract {
    interface IPageView extends IBaseView {

        void onSuc();

        String getPasswordPre(); //反馈内容

        @Override
        void onBack();
    }
    interface IPagePresenter {
        void requestData();
    }

    interface IPageMode {
        void requestResult(String passwordPre, IPageResultCallBack cllback);
    }

    interface IPageResultCallBack {
        void onResult(BaseBean result);
    }
}
