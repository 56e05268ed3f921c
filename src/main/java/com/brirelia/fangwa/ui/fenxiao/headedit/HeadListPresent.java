/*
 * Runs a submit: shows a progress dialog and gives HeadListMode the view's photo list and request
 * bean. On the result it hides the dialog and calls onSu. On failure it shows the message as a
 * toast, hides the dialog and passes id, code and message to the view's onFailed.
 */
package com.brirelia.fangwa.ui.fenxiao.headedit;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;

public class HeadListPresent implements HeadListContract.IPagePresenter {

    HeadListContract.IPageView iPageView;
    HeadListContract.IPageMode pageModel;
    Context mContext;

    public HeadListPresent(HeadListContract.IPageView v) {
        this.iPageView = v;
        pageModel = new HeadListMode(v.getThisFragment());
    }


    @Override
    public void requestData(String oerdrno) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(iPageView.getListFile(),iPageView.getRqBean(), new HeadListContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBean result) {
                iPageView.hideDialogProgress();
                iPageView.onSu();
            }

            @Override
            public void onFailed(String houseids, int code, String message) {
                iPageView.showToast(message);
                iPageView.hideDialogProgress();
                iPageView.onFailed(houseids, code, message);
            }

        });
    }

}
