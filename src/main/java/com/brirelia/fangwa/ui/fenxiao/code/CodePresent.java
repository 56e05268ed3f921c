/*
 * Checks a form held by the view, then sends its image list and request bean through CodeMode and
 * reports the outcome back to the view. Both request methods run the same checks in the same
 * order. A city id must be set first, and at least one file must be present second. If either
 * check fails, a toast is shown and nothing is sent. A progress dialog is shown before the call
 * and hidden in both callback branches.
 */
package com.brirelia.fangwa.ui.fenxiao.code;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.utils.StringUtil;

public class CodePresent implements CodeContract.IPagePresenter {

    Context mContext;
    /**
     * Built from the fragment that the view returns when the presenter is constructed.
     */
    CodeContract.IPageMode pageModel;
    CodeContract.IPageView iPageView;

    public CodePresent(CodeContract.IPageView iPageView) {
        this.iPageView = iPageView;
        pageModel = new CodeMode(iPageView.getThisFragment());

    }

    @Override
    public void requestData(String oerdrno) {

        if (StringUtil.isStringEmpty(iPageView.getRqBean().getCityId())) {
            iPageView.showToast("请选择城市");
            return;
        }

        if (iPageView.getListFile().size() <= 0) {
            iPageView.showToast("图片不能为空！");
            return;
        }

        iPageView.showDialogProgress("");
        pageModel.requestResult(iPageView.getListFile(), iPageView.getRqBean(), new CodeContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBeanSub result) {

                // An empty id in the request bean marks a new record, so the toast reports a
                // submission. A non-empty id means an existing record was edited, so the toast
                // reports a change.
                if (StringUtil.isStringEmpty(iPageView.getRqBean().getId())) {
                    iPageView.showToast("提交成功");
                } else {
                    iPageView.showToast("修改成功");
                }
                iPageView.hideDialogProgress();
                iPageView.onSu();
            }

            @Override
            public void onFailed(int failedCode, String failedMsg) {
                iPageView.hideDialogProgress();
                iPageView.onFailed(failedCode, failedMsg);
            }
        });
    }

    public void requestDataWt() {

        if (StringUtil.isStringEmpty(iPageView.getRqBean().getCityId())) {
            iPageView.showToast("请选择城市");
            return;
        }

        if (iPageView.getListFile().size() <= 0) {
            iPageView.showToast("图片不能为空！");
            return;
        }
        iPageView.showDialogProgress("");
        // Runs the same checks as requestData. On success the toast always reports a new
        // submission. On failure only the dialog is hidden, and the view is not told.
        pageModel.requestResultWt(iPageView.getListFile(), iPageView.getRqBean(), new CodeContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBeanSub result) {
                iPageView.showToast("提交成功");
                iPageView.hideDialogProgress();
                iPageView.onSu();
            }

            @Override
            public void onFailed(int failedCode, String failedMsg) {
                iPageView.hideDialogProgress();
            }
        });
    }

}
