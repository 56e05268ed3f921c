/*
 * Declares the view, presenter, model and callback roles of the settings page; the model answers
 * through IPageResultCallBack with a String result.
 */
package com.brirelia.fangwa.ui.me.setting;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class SettingContract {
    interface IPageView extends IBaseView {

        void onBack();
    }

    interface IPagePresenter {
        void requestData();
    }

    interface IPageMode {
        void requestResult(IPageResultCallBack cllback);

    }

    interface IPageResultCallBack {
        void onResult(String result);
    }
}
