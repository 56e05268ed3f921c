/*
 * Groups the view, presenter, model and result-callback interfaces for the message center; the
 * presenter asks the model for a result, which comes back through the callback.
 */
package com.brirelia.fangwa.ui.redpoint;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

/**
 * 消息中心的行为协议接口
 */
public class MyRedPointContract {
    interface IPageView extends IBaseView {
        @Override
        void onBack();
    }
    interface IPagePresenter {
        public void requestData();
    }

    interface IPageMode {
        public void requestResult(IPageResultCallBack cllback);
    }

    interface IPageResultCallBack {
        public void onResult(String result);
    }
}
