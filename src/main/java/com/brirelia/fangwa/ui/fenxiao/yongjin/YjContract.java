/*
 * Declares the view, presenter and model interfaces for the YjFragment screen, and a callback
 * through which the model returns a string result.
 */
package com.brirelia.fangwa.ui.fenxiao.yongjin;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class YjContract {

    interface IRmdResultCallBack {
        void onResult(String result);
    }


    interface IRmdView extends IBaseView {

        @Override
        void onBack();
    }

    interface IRmdPresenter {
        void requestData();

    }


    interface IRmdPageMode {
        void requestResult(IRmdResultCallBack cllback);
    }
}
