/*
 * Drives one submit: shows a progress dialog, gathers the modify flag, the four file lists and the
 * request bean from the view, and passes them to the model. On success it shows a toast, hides the
 * dialog and calls onSu. On failure it hides the dialog and passes on the code and message.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.addhourse;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.utils.StringUtil;

public class LocalAddHsPresent implements LocalAddHsContract.IPagePresenter {
    LocalAddHsContract.IPageMode pageModel;
    LocalAddHsContract.IPageView iPageView;
    Context mContext;
    public LocalAddHsPresent(LocalAddHsContract.IPageView v) {
        this.iPageView = v;
        // The model is bound to the view's fragment, which it passes to its network calls.
        pageModel = new LocalAddHsMode(iPageView.getThisFragment());
    }

    @Override
    public void requestData(String oerdrno) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(iPageView.isModify(), iPageView.getPhotosListFile(), iPageView.getContractsFile(), iPageView.getCertificatePhotosListFile(), iPageView.getExclusivePhotosListFile(), iPageView.getRqBean(), new LocalAddHsContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBeanSub result) {
                // The toast is chosen by whether the bean has an id, not by isModify: an empty id
                // reads as a new submission.
                if (StringUtil.isStringEmpty(iPageView.getRqBean().getId())){
                    iPageView.showToast("提交成功");
                }else {
                    iPageView.showToast("修改成功");
                }
                iPageView.hideDialogProgress();

                iPageView.onSu();

            }

            @Override
            public void onFailed(int code,String msg) {
                iPageView.hideDialogProgress();
                iPageView.onFailed(code, msg);
            }
        });
    }
}
