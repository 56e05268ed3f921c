/*
 * Connects the view to QFTabOldMode. Each request method forwards to the mode and passes the
 * result unchanged to the view's getDatas, where addlist chooses by page number whether to replace
 * or append.
 */
package com.brirelia.fangwa.ui.qiangfan.tabold;

import android.content.Context;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

import java.util.ArrayList;

public class QFTabOldPresent implements QFTabOldContract.IOldHSPresenter{

    QFTabOldContract.IOldHSView iPageView;
    QFTabOldContract.IOldHSMode pageModel;
    Context mContext;

    public QFTabOldPresent(QFTabOldContract.IOldHSView v) {

        iPageView = v;
        // The mode is built from the view's fragment, which it passes to each NetUtil call.
        pageModel = new QFTabOldMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The row count is read at request time so the mode can compare shown plus new rows with
        // the server total.
        pageModel.requestMoreData(iPageView.getAdapterSize(), new OldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean suss, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(suss, list, page, lastPage);
            }
        });
    }


    @Override
    public void requestData() {
        pageModel.requestResult(new OldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean suss, ArrayList<OldHouseBean> list,final int page,boolean lastPage) {
                iPageView.getDatas(suss, list, page, lastPage);

            }
        });
    }

}
