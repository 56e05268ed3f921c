/*
 * Presenter that keeps the view and builds a HistotyManageMode from the view's getThisFragment
 * result, so that fragment must be ready when the presenter is built. requestData asks the model
 * for a result and ignores what comes back.
 */
package com.brirelia.fangwa.ui.lookhistory;

import android.content.Context;

public class HistotyManagePresent implements HistotyManageContract.IRmdPresenter {
    Context mContext;
    HistotyManageContract.IRmdPageMode pageModel;

    HistotyManageContract.IRmdView iPageView;


    public HistotyManagePresent(HistotyManageContract.IRmdView v) {
        iPageView=v;
        pageModel=new HistotyManageMode(v.getThisFragment());
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new HistotyManageContract.IRmdResultCallBack() {
            @Override
            public void onResult(String result) {

            }
        });
    }
}
