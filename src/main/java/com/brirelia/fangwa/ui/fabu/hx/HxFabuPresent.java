/*
 * Connects the page view to HxFabuMode: requestData shows a progress dialog, passes the view's
 * file list and request bean to the model, and on success shows a toast, closes the dialog and
 * notifies the view.
 */
package com.brirelia.fangwa.ui.fabu.hx;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.utils.StringUtil;

public class HxFabuPresent implements HxFabuContract.IPagePresenter {
    HxFabuContract.IPageView iPageView;
    HxFabuContract.IPageMode pageModel;
    Context mContext;

    public HxFabuPresent(HxFabuContract.IPageView v) {
        this.iPageView = v;
        // The model gets the view's fragment for its network calls.
        pageModel = new HxFabuMode(v.getThisFragment());
    }

    @Override
    public void requestData(final String oerdrno) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(iPageView.getListFile(), iPageView.getRqBean(), new HxFabuContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBean result) {
                // The id is read at reply time to word the toast: empty means a new submission,
                // otherwise a modification.
                if (StringUtil.isStringEmpty(iPageView.getRqBean().getId())) {
                    iPageView.showToast("提交成功");
                } else {
                    iPageView.showToast("修改成功");
                }
                iPageView.hideDialogProgress();
                iPageView.onSu();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure only closes the progress dialog; the code and message are not shown
                // here.
                iPageView.hideDialogProgress();
            }
        });
    }
}
