/*
 * Presenter that builds a CalcMode from the view's fragment, obtained through getThisFragment
 * inherited from IBaseView. requestData asks the model for a result and discards the string it
 * receives.
 */
package com.brirelia.fangwa.ui.calc;

import android.content.Context;

public class CalcPresent implements CalcContract.IPagePresenter  {
    CalcContract.IPageView iPageView;
    CalcContract.IPageMode pageModel;
    Context mContext;

    public CalcPresent(CalcContract.IPageView pageView) {
        this.iPageView = pageView;
        this.pageModel = new CalcMode(pageView.getThisFragment());
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new CalcContract.IPageResultCallBack() {
            @Override
            public void onResult(String result) {
            }
        });
    }


}
