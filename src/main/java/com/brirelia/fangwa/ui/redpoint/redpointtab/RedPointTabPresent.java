/*
 * Presenter that joins the fragment's view to a RedPointTabMode built from that view's fragment;
 * requestData asks the model and discards the string it reports.
 */
package com.brirelia.fangwa.ui.redpoint.redpointtab;

import android.content.Context;

public class RedPointTabPresent implements RedPointTabContract.IRmdPresenter {
    RedPointTabContract.IRmdView iPageView;
    RedPointTabContract.IRmdPageMode pageModel;
    Context mContext;
    public RedPointTabPresent(RedPointTabContract.IRmdView v) {
        this.iPageView = v;
        // The model is built in the constructor from getThisFragment, so the view must already be
        // able to supply its fragment.
        pageModel=new RedPointTabMode(v.getThisFragment());
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new RedPointTabContract.IRmdResultCallBack() {
            @Override
            public void onResult(String result) {

            }
        });
    }

}
