/*
 * Groups the recommend page's model, result callback, presenter and view interfaces; the model
 * hands a result string to a callback that the presenter supplies.
 */
package com.brirelia.fangwa.ui.recommend;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class RmdContract {
    interface IRmdPageMode {
        void requestResult(IRmdResultCallBack cllback);
    }

    interface IRmdResultCallBack {
        void onResult(String result);
    }

    interface IRmdPresenter {
        void requestData();
    }

    interface IRmdView extends IBaseView {
        void onBack();
    }
}
