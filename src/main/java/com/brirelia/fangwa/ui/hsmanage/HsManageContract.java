/*
 * Groups the view, presenter, model and callback interfaces of the house-management screen; the
 * model hands a String result to the callback.
 */
package com.brirelia.fangwa.ui.hsmanage;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class HsManageContract {
    interface IRmdView extends IBaseView {
        void onBack();
    }

    interface IRmdPresenter{
        void requestData();
    }

    interface IRmdPageMode {
        void requestResult(IRmdResultCallBack cllback);
    }

    interface IRmdResultCallBack{
         void onResult(String result);
    }
}
