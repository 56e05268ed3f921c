/*
 * Runs the lease publishing submit: it shows a progress dialog, hands the view's photo paths and
 * request bean to LFabuMode, and when a result arrives it closes the dialog and calls the view's
 * onSu or onFailed.
 */
package com.brirelia.fangwa.ui.fabu.lease;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.utils.StringUtil;

public class LFabuPresent implements LFabuContract.IPagePresenter {
    LFabuContract.IPageView iPageView;
    Context mContext;
    LFabuContract.IPageMode pageModel;

    public LFabuPresent(LFabuContract.IPageView v) {
        iPageView = v;
        pageModel = new LFabuMode(v.getThisFragment());
    }

    @Override
    public void requestData() {
        iPageView.showDialogProgress("");
        pageModel.requestResult(iPageView.getListFile(), iPageView.getRqBean(), new LFabuContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBeanSub result) {
                // The id is read again when the result arrives. An empty id shows the
                // submitted-success toast, and any other id shows the modified-success toast,
                // matching the new-or-modify choice the model made.
                if (StringUtil.isStringEmpty(iPageView.getRqBean().getId())) {
                    iPageView.showToast("提交成功");
                } else {
                    iPageView.showToast("修改成功");
                }
                // hideDialogProgress runs on both callback paths, so the dialog opened at the
                // start is closed whichever way the request ends.
                iPageView.hideDialogProgress();
                iPageView.onSu();
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.hideDialogProgress();
                iPageView.onFailed(code, msg);

            }
        });
    }


    /**
     * Like requestData, but it calls requestResultWt and always shows the submitted-success toast.
     */
    public void requestDataWt() {
        iPageView.showDialogProgress("");
        pageModel.requestResultWt(iPageView.getListFile(), iPageView.getRqBean(), new LFabuContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBeanSub result) {
                iPageView.showToast("提交成功");
                iPageView.hideDialogProgress();
                iPageView.onSu();
            }

            // On failure this closes the progress dialog and passes the failure to the view's onFailed.
            @Override
            public void onFailed(int code, String msg) {
                iPageView.hideDialogProgress();
                iPageView.onFailed(code, msg);
            }
        });
    }
}
