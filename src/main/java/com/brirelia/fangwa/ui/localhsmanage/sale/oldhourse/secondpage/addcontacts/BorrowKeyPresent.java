/*
 * Presenter that ties the borrow-key view to a BorrowKeyMode built from the view's fragment.
 * requestData asks that model for its result and does nothing with the string that comes back.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.addcontacts;

import android.content.Context;

public class BorrowKeyPresent implements BorrowKeyContract.IPagePresenter {

    BorrowKeyContract.IPageMode pageModel;
    BorrowKeyContract.IPageView iPageView;
    Context mContext;

    public BorrowKeyPresent(BorrowKeyContract.IPageView v) {
        iPageView = v;
        // The model is built from iPageView.getThisFragment(), so the view must already be able to
        // return its fragment when this constructor runs.
        pageModel = new BorrowKeyMode(iPageView.getThisFragment());
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new BorrowKeyContract.IPageResultCallBack() {
            @Override
            public void onResult(String str) {

            }
        });
    }
}
