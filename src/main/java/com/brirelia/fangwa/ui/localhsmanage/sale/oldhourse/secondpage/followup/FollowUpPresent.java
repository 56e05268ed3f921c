/*
 * Presenter for the follow-up page that creates a FollowUpMode bound to the view's fragment;
 * requestData asks the mode for a result and ignores the value it delivers.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.followup;

import android.content.Context;

public class FollowUpPresent implements FollowUpContract.IPagePresenter {
    FollowUpContract.IPageView iPageView;
    FollowUpContract.IPageMode pageModel;

    public FollowUpPresent(FollowUpContract.IPageView v) {
        iPageView = v;
        pageModel = new FollowUpMode(v.getThisFragment());
    }

    Context mContext;

    @Override
    public void requestData() {
        pageModel.requestResult(new FollowUpContract.IPageResultCallBack() {
            @Override
            public void onResult(String result) {
            }
        });
    }
}
