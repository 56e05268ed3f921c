/*
 * Validates the change-password form and, if every check passes, sends the old and new passwords
 * to the model. A progress dialog stays up until the callback arrives.
 */
package com.brirelia.fangwa.ui.me.setting.changep;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.utils.StringUtil;

public class ChangePPresent implements ChangePContract.IPagePresenter {
    ChangePContract.IPageView iPageView;
    ChangePContract.IPageMode pageModel;
    Context mContext;

    public ChangePPresent(ChangePContract.IPageView v) {
        iPageView = v;
        pageModel = new ChangePMode(v.getThisFragment());
    }

    @Override
    public void requestData() {
        // Checks stop at the first failure with one toast and no request; the old, new and confirm
        // fields must all be non-empty before the match check runs.
        if (StringUtil.isStringEmpty(iPageView.getPasswordPre())) {
            iPageView.showToast("请输入原密码");
            return;
        }
        if (StringUtil.isStringEmpty(iPageView.getPassword1())) {
            iPageView.showToast("请输入密码");
            return;
        }
        if (StringUtil.isStringEmpty(iPageView.getPassword2())) {
            iPageView.showToast("请输入密码");
            return;
        }
        // Example: new 123456 with confirm 123457 fails here, so the request never starts; once
        // this passes, only the new password from getPassword1 is sent.
        if (!iPageView.getPassword2().equals(iPageView.getPassword1())) {
            iPageView.showToast("两次输入密码不一致");
            return;
        }
        iPageView.showDialogProgress("");
        pageModel.requestResult(iPageView.getPasswordPre(), iPageView.getPassword1(), new ChangePContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBean result) {
                // The dialog is hidden for both outcomes; a null result means the model took its
                // error path, so the page stays open.
                iPageView.hideDialogProgress();
                if (result != null) {
                    iPageView.showToast("修改密码成功");
                    iPageView.onSuc();
                }
            }
        });
    }
}
