/*
 * Declares the callback, mode, presenter and view interfaces for the request page; the view only
 * restates onBack from IBaseView.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.fp;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class FpApplyContract {

    interface IPageResultCallBack {
        void onResult(String sucess );
    }
    interface IPageMode{
        void requestResult(IPageResultCallBack callBack);
    }


    interface IPagePresenter {
        void requestData();
    }
    interface IPageView extends IBaseView{
         @Override
          void onBack();
    }
}
