/*
 * Declares the view, presenter, model and callback interfaces that the follow screen's host page,
 * its presenter and its model use to talk to each other.
 */
package com.brirelia.fangwa.ui.att;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class AtHsManageContract {

    interface IRmdView extends IBaseView {
        @Override
        void onBack();
    }

    interface IRmdPresenter {
        public void requestData();
    }

    interface IRmdResultCallBack {
        public void onResult(String result);
    }

    interface IRmdPageMode {
        public void requestResult(IRmdResultCallBack cllback);
    }


}
