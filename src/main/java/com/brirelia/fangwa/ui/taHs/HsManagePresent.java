/*
 * Presenter that keeps the view and builds its model from the view's fragment; requestData asks
 * the model for a result and discards it in an empty callback.
 */
package com.brirelia.fangwa.ui.taHs;

import android.content.Context;

public class HsManagePresent implements HsManageContract.IRmdPresenter {

    HsManageContract.IRmdView iPageView;
    HsManageContract.IRmdPageMode pageModel;
    Context mContext;

    public HsManagePresent(HsManageContract.IRmdView v) {
        iPageView = v;
        pageModel = new HsManageMode(v.getThisFragment());
    }


    public void requestData() {
        pageModel.requestResult(new HsManageContract.IRmdResultCallBack() {
            @Override
            public void onResult(String result) {
            }
        });
    }
}
