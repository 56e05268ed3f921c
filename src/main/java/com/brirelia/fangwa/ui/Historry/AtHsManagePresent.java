/*
 * Presenter for the history screen: it keeps the view and builds its model from the view's
 * fragment, and requestData asks that model for a result through a callback that does nothing with
 * it.
 */
package com.brirelia.fangwa.ui.Historry;

import android.content.Context;

public class AtHsManagePresent implements AtHsManageContract.IRmdPresenter {
    Context mContext;


    AtHsManageContract.IRmdView iPageView;
    AtHsManageContract.IRmdPageMode pageModel;


    public AtHsManagePresent(AtHsManageContract.IRmdView v){
        iPageView = v;
        pageModel = new AtHsManageMode(v.getThisFragment());

    }

    @Override
    public void requestData() {
        pageModel.requestResult(new AtHsManageContract.IRmdResultCallBack() {
            @Override
            public void onResult(String data) {

            }
        });
    }



}
