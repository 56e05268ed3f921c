/*
 * Declares the presenter, model, callback and view interfaces shared by the web fragments in this
 * package. The interfaces are package-private, so only classes here can implement them.
 */
package com.brirelia.fangwa.ui.web;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class WebContract {


    interface IPagePresenter {
        void requestData();
    }

    interface IPageMode {
        void requestResult(IPageResultCallBack cllback);
    }

    interface IPageResultCallBack {
        void onResult(String result);
    }

    interface IPageView extends IBaseView {
        @Override
        void onBack();
    }
}
