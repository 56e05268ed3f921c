/*
 * Groups the calculator screen's view, presenter, model and callback interfaces. The model hands
 * its answer to an IPageResultCallBack as a string.
 */
package com.brirelia.fangwa.ui.calc;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class CalcContract {
    interface IPageView extends IBaseView {
        void onBack();

    }

    interface IPagePresenter {
        void requestData();
    }

    interface IPageMode {
        void requestResult(IPageResultCallBack callBack);
    }

    interface IPageResultCallBack {
        void onResult(String result);
    }

}
