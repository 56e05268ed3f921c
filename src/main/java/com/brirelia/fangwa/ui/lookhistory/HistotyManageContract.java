/*
 * Declares the view, presenter, model and callback interfaces of the history screen; the model
 * returns its result string to the presenter through IRmdResultCallBack.
 */
package com.brirelia.fangwa.ui.lookhistory;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class HistotyManageContract {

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

    interface IRmdResultCallBack {
        void onResult(String result);
    }
}
