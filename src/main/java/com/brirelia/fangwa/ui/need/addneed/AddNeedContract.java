/*
 * Groups the model, view, presenter and result-callback interfaces of the add-need page; the model
 * reports back through IPageResultCallBack with a single string.
 */
package com.brirelia.fangwa.ui.need.addneed;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class AddNeedContract {

    interface IPageMode {
        void requestResult(IPageResultCallBack callBack);
    }

    interface IPageView extends IBaseView {
        void onBack();
    }

    interface IPagePresenter {
        void requestData();
    }

    interface IPageResultCallBack {
        void onResult(String list);
    }
}
