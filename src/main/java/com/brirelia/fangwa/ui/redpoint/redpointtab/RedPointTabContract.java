/*
 * Groups the interfaces of the red-point tab screen: the view, a page model that reports through
 * IRmdResultCallBack with a string, and a presenter whose requestData drives that model.
 */
package com.brirelia.fangwa.ui.redpoint.redpointtab;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class RedPointTabContract {
    interface IRmdView extends IBaseView {

        @Override
        void onBack();

    }


    interface IRmdPageMode{
        void requestResult(IRmdResultCallBack cllback);
    }
    interface IRmdResultCallBack{
        void onResult(String result);
    }

   interface IRmdPresenter {
       void requestData();
   }
}
