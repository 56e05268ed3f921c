/*
 * Declares the view, presenter, model and result-callback interfaces for the follow-up page; the
 * view only redeclares onBack on top of IBaseView.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.followup;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class FollowUpContract {
    interface IPageMode {
        void requestResult(FollowUpContract.IPageResultCallBack cllback);
    }

    interface IPagePresenter {
        void requestData();
    }

    interface IPageResultCallBack {
        void onResult(String result);
    }

    interface IPageView extends IBaseView {
        @Override
        void onBack();
    }

}
