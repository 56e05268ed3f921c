/*
 * Presenter for the recommend page that builds an RmdMode from the view's fragment and, on
 * requestData, asks that model for a result through a callback.
 */
package com.brirelia.fangwa.ui.recommend;

import android.content.Context;

public class RmdPresent implements RmdContract.IRmdPresenter {
    RmdContract.IRmdPageMode pageModel;

    RmdContract.IRmdView iPageView;

    Context mContext;

    public RmdPresent(RmdContract.IRmdView v) {
        this.iPageView = v;
        // The model is created here from the view's fragment, so the view must already supply it
        // when the presenter is constructed.
        pageModel=new RmdMode(v.getThisFragment());
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new RmdContract.IRmdResultCallBack() {
            @Override
            public void onResult(String result) {

            }
        });
    }
}
