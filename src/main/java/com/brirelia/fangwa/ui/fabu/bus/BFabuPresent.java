/*
 * Presenter for the bus publishing screen: it reads the photo paths and request bean from the
 * view, shows a progress dialog and lets BFabuMode upload and submit. On success it shows a toast,
 * closes the dialog and calls onSu. On failure it closes the dialog and passes the code and
 * message to the view.
 */
package com.brirelia.fangwa.ui.fabu.bus;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.utils.StringUtil;

public class BFabuPresent implements BFabuContract.IPagePresenter {

    BFabuContract.IPageView iPageView;
    BFabuContract.IPageMode pageModel;
    Context mContext;

    public BFabuPresent(BFabuContract.IPageView v) {
        iPageView = v;
        // The model is built on the view's fragment, which its network calls receive through
        // getBaseFragment.
        pageModel = new BFabuMode(v.getThisFragment());
    }

    @Override
    public void requestData() {
        iPageView.showDialogProgress("");

        pageModel.requestResult(iPageView.getListFile(), iPageView.getRqBean(), new BFabuContract.IPageResultCallBack() {

            @Override
            public void onResult(BaseBeanSub result) {
                // The id is read again from the view when the reply arrives; an empty id means a
                // new listing and shows the submit toast, otherwise the modify toast is shown.
                if (StringUtil.isStringEmpty(iPageView.getRqBean().getId())) {
                    iPageView.showToast("提交成功");
                } else {
                    iPageView.showToast("修改成功");

                }
                // The dialog is closed before onSu, so the view's success handling runs without
                // the progress dialog.
                iPageView.hideDialogProgress();
                iPageView.onSu();
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.hideDialogProgress();
                iPageView.onFailed(code,msg);
            }
        });
    }
    /**
     * Wt variant: it always shows the submit toast. On failure the dialog is closed and the view's
     * onFailed is told.
     */
    public void requestDataWt() {
        iPageView.showDialogProgress("");

        pageModel.requestResultWt(iPageView.getListFile(), iPageView.getRqBean(), new BFabuContract.IPageResultCallBack() {

            @Override
            public void onResult(BaseBeanSub result) {
                    iPageView.showToast("提交成功");

                iPageView.hideDialogProgress();
                iPageView.onSu();
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.hideDialogProgress();
                iPageView.onFailed(code,msg);
            }
        });
    }

}
