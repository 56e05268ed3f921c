/*
 * Checks the page fields and drives the two model calls. requestData needs both the phone number
 * and the code; it shows the progress dialog and calls onSuc on a non-null reply. getCode needs
 * only the number; it shows the dialog and passes the model's button updates on to the view.
 */
package com.brirelia.fangwa.ui.me.unregist;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.utils.StringUtil;

public class UnRegistStep2Present implements UnRegistStep2Contract.IPagePresenter {

    Context mContext;
    UnRegistStep2Contract.IPageView iPageView;
    UnRegistStep2Contract.IPageMode pageModel;

    public UnRegistStep2Present(UnRegistStep2Contract.IPageView v) {
        this.iPageView = v;
        this.pageModel = new UnRegistStep2Mode(v.getThisFragment());
    }

    @Override
    public void requestData() {


        // The number is checked before the code, so when both are empty only the number prompt is
        // shown.
        if (StringUtil.isStringEmpty(iPageView.getPasswordPre())) {
            iPageView.showToast("请输入手机号");
            return;
        }

        if (StringUtil.isStringEmpty(iPageView.getCode())) {
            iPageView.showToast("请输入验证码");
            return;
        }

        iPageView.showDialogProgress("");

        // Both fields are read again here, synchronously, so they match the values that passed the
        // checks.
        pageModel.requestResult(iPageView.getPasswordPre(),iPageView.getCode(), new UnRegistStep2Contract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBean result) {
                iPageView.hideDialogProgress();
                // No toast is shown on success here. The view's onSuc passes the outcome straight
                // on to the owner's callback.
                if (result != null) {
                    iPageView.onSuc();
                }
            }

        });

    }

    @Override
    public void getCode() {
        String pass = iPageView.getPasswordPre();


        // An empty number stops the request before the dialog appears or any network call is made.
        if (StringUtil.isStringEmpty(pass)) {
            iPageView.showToast("手机号不能为空");
            return;
        }

        iPageView.showDialogProgress("");


        pageModel.getCode(pass, new UnRegistStep2Contract.IPageGetCodeResultCallBack() {
            @Override
            public void onResult(BaseBean result) {
                // The dialog is hidden on both outcomes, after the success toast. The model calls
                // this before it starts the countdown.
                if (result != null) {
                    iPageView.showToast("获取验证码成功！");
                }
                iPageView.hideDialogProgress();
            }

            @Override
            public void btnEnable(boolean enables) {
                // These two methods only pass calls from the model's countdown on to the view's
                // get-code button.
                iPageView.btnEnable(enables);
            }

            @Override
            public void showBtnText(String text) {
                iPageView.showCodeBtnText(text);
            }
        });


    }
}
