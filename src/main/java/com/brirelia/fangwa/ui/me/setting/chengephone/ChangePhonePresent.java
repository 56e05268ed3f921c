/*
 * Checks that a password was typed, shows a progress dialog and asks the model to verify it. A
 * non-null reply brings a toast and the view's onSuc, while a failure only closes the dialog.
 */
package com.brirelia.fangwa.ui.me.setting.chengephone;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.utils.StringUtil;

public class ChangePhonePresent implements ChangePhoneContract.IPagePresenter {

    Context mContext;
    ChangePhoneContract.IPageView iPageView;
    ChangePhoneContract.IPageMode pageModel;

    public ChangePhonePresent(ChangePhoneContract.IPageView v) {
        this.iPageView = v;
        // getThisFragment is called here in the constructor, so the view must already be a usable
        // fragment when the presenter is built.
        this.pageModel = new ChangePhoneMode(v.getThisFragment());
    }

    @Override
    public void requestData() {


        // The field is read once for this check and again for the request. Both reads happen
        // before any asynchronous work, so they see the same text.
        if (StringUtil.isStringEmpty(iPageView.getPasswordPre())) {
            iPageView.showToast("请输入密码");
            return;
        }

        iPageView.showDialogProgress("");

        pageModel.requestResult(iPageView.getPasswordPre(), new ChangePhoneContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBean result) {
                // The dialog is hidden on both outcomes. Only a non-null result shows the toast
                // and moves on.
                iPageView.hideDialogProgress();
                if (result != null) {
                    iPageView.showToast(" 验证成功");
                    iPageView.onSuc();
                }
            }

        });

    }
}
