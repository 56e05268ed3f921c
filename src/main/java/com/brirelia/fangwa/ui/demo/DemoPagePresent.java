/*
 * Presenter of the demo page: it keeps the view it is given, builds its own DemoPageMode from the
 * view's fragment, and forwards requestData to that model.
 */
package com.brirelia.fangwa.ui.demo;

import android.content.Context;

public class DemoPagePresent implements DemoPageContract.IPagePresenter {

    Context mContext;
    DemoPageContract.IPageView iPageView;
    DemoPageContract.IPageMode pageModel;

    public DemoPagePresent(DemoPageContract.IPageView iPageView) {
        this.iPageView = iPageView;

        pageModel = new DemoPageMode(iPageView.getThisFragment());

    }

    /***
     * 请求数据
     */
    @Override
    public void requestData() {
        // With DemoPageMode the callback below fires before this call returns.
        pageModel.requestResult(new DemoPageContract.IPageResultCallBack() {

            @Override
            public void onResult(String result) {

            }
        });

    }
}
