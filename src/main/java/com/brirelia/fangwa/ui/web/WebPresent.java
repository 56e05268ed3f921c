/*
 * Presenter for the web fragments. It builds a WebMode from the view's fragment when constructed,
 * and requestData asks that model for a result.
 */
package com.brirelia.fangwa.ui.web;

import android.content.Context;

public class WebPresent implements WebContract.IPagePresenter {

    WebContract.IPageView iPageView;
    WebContract.IPageMode pageModel;


    Context mContext;

    public WebPresent(WebContract.IPageView v) {
        iPageView = v;
        pageModel = new WebMode(v.getThisFragment());
    }


    @Override
    public void requestData() {
        // The result is received but not used, and nothing is passed back to the view.
        pageModel.requestResult(new WebContract.IPageResultCallBack() {
            @Override
            public void onResult(String result) {

            }
        });
    }
}
