/*
 * Declares the view, presenter, model and callback interfaces for the three-tab screen; the model
 * reports back through an IRmdResultCallBack the presenter supplies.
 */
package com.brirelia.fangwa.ui.taHs;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class HsManageContract {

    interface IRmdView extends IBaseView {

          void onBack() ;

    }

    interface IRmdPresenter {


          void requestData() ;

    }

    interface IRmdPageMode {
          void requestResult(IRmdResultCallBack cllback) ;
    }
    interface IRmdResultCallBack {

          void onResult(String result) ;
    }

}
