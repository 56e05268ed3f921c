/*
 * Declares the contract between the history screen's view, presenter and model, the model
 * answering through a result callback carrying a string.
 */
package com.brirelia.fangwa.ui.Historry;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class AtHsManageContract {

    interface IRmdView extends IBaseView {
        @Override
        void onBack();


    }

    interface IRmdResultCallBack {
        void onResult(String data);
    }

    interface IRmdPageMode {
        void requestResult(IRmdResultCallBack cllback);
    }

    interface IRmdPresenter {
        void requestData();
    }
}
