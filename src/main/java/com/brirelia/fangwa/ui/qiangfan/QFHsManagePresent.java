/*
 * Presenter linking the view to its mode: the constructor builds the mode from the view's
 * fragment, so getThisFragment must already return one; requestData passes its callback to that
 * mode.
 */
package com.brirelia.fangwa.ui.qiangfan;

import android.content.Context;

public class QFHsManagePresent implements QFHsManageContract.IRmdPresenter {
    QFHsManageContract.IRmdView iPageView;
    QFHsManageContract.IRmdPageMode pageModel;
    Context mContext;

    public QFHsManagePresent(QFHsManageContract.IRmdView v) {
        this.iPageView = v;
        pageModel = new QFHsManageMode(v.getThisFragment());
    }


    @Override
    public void requestData() {
        pageModel.requestResult(new QFHsManageContract.IRmdResultCallBack() {
            @Override
            public void onResult(String result) {

            }
        });
    }
}
