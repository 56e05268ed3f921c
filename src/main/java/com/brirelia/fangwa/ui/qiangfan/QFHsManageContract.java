/*
 * Groups the package-private interfaces for a view, presenter, model and result callback; the
 * model delivers its result to the callback as one String.
 */
package com.brirelia.fangwa.ui.qiangfan;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class QFHsManageContract {

    interface IRmdView extends IBaseView {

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
