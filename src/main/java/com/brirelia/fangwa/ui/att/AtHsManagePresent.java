/*
 * Presenter for the follow screen's host page: it keeps the view, builds the model from the view's
 * fragment, and forwards requestData to the model through an inline callback.
 */
package com.brirelia.fangwa.ui.att;

import android.content.Context;

public class AtHsManagePresent implements AtHsManageContract.IRmdPresenter {

    AtHsManageContract.IRmdView iPageView;
    AtHsManageContract.IRmdPageMode pageModel;
    Context mContext;

    public AtHsManagePresent(AtHsManageContract.IRmdView v) {
        iPageView = v;
        pageModel = new AtHsManageMode(v.getThisFragment());
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new AtHsManageContract.IRmdResultCallBack() {
            @Override
            public void onResult(String result) {

            }
        });
    }
}
