/*
 * Presenter that builds an HsManageMode bound to the view's fragment; requestData runs the model's
 * request.
 */
package com.brirelia.fangwa.ui.hsmanage;

import android.content.Context;

public class HsManagePresent implements HsManageContract.IRmdPresenter {
    Context mContext;
    HsManageContract.IRmdView iPageView;
    HsManageContract.IRmdPageMode pageModel;

    public HsManagePresent(HsManageContract.IRmdView v) {
        iPageView=v;
        pageModel=new HsManageMode(v.getThisFragment());
    }

    @Override
    public void requestData() {
        // The result reaches this callback but is not passed on to the view.
        pageModel.requestResult(new HsManageContract.IRmdResultCallBack() {

            @Override
            public void onResult(String result) {

            }
        });
    }

}
