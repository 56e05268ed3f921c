/*
 * Presenter that builds an AddNeedMode from its view's fragment and forwards requestData to the
 * model's requestResult, with a callback that does nothing with the returned string.
 */
package com.brirelia.fangwa.ui.need.addneed;

import android.content.Context;

public class AddNeedPresent implements AddNeedContract.IPagePresenter {

    AddNeedContract.IPageView iPageView;
    AddNeedContract.IPageMode pageModel;
    Context mContext;

    public AddNeedPresent(AddNeedContract.IPageView v) {
        this.iPageView = v;
        pageModel = new AddNeedMode(iPageView.getThisFragment());
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new AddNeedContract.IPageResultCallBack() {

            @Override
            public void onResult(String list) {

            }
        });
    }

}
