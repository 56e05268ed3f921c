/*
 * Presenter that keeps the view and builds an FpApplyMode from the view's fragment; requestData
 * asks the mode for a result and ignores the string it gets back.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.fp;

import android.content.Context;

public class FpApplyPresent implements FpApplyContract.IPagePresenter {
    FpApplyContract.IPageView iPageView;
    Context mContext;
    FpApplyContract.IPageMode pageModel;



    public FpApplyPresent(   FpApplyContract.IPageView v) {
        this.iPageView = v;
        pageModel = new FpApplyMode(v.getThisFragment());
    }


    @Override
    public void requestData() {
        pageModel.requestResult(new FpApplyContract.IPageResultCallBack() {
            @Override
            public void onResult(String  sucess) {

            }
        });
    }
}
