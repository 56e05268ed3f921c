/*
 * Declares the package-private view, model, result-callback and presenter interfaces for this
 * screen. The model reports a single String result through its callback.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit;

public class MyAuditContract {


    interface IRmdView {
        //关闭当前页面
        void onBack();

    }

    //Model ->返回的结果
    interface IRmdResultCallBack {
        void onResult(String result);
    }

    interface IRmdPageMode {
        void requestResult(IRmdResultCallBack cllback);
    }

    interface IRmdPresenter {
        void requestData();
    }
}
