/*
 * Holds the view and builds a YjMode from the view's fragment; requestData sends one request to
 * that model through an anonymous callback.
 */
package com.brirelia.fangwa.ui.fenxiao.yongjin;

import android.content.Context;

public class YjPresent implements YjContract.IRmdPresenter {


    YjContract.IRmdView iPageView;
    YjContract.IRmdPageMode  pageModel;
    Context mContext;

    public YjPresent(YjContract.IRmdView rmdView) {

        this.iPageView = rmdView;
        this.pageModel=new YjMode(rmdView.getThisFragment());
    }

    @Override
    public void requestData() {

        pageModel.requestResult(new YjContract.IRmdResultCallBack() {
            @Override
            public void onResult(String result) {

            }
        });

    }


}
