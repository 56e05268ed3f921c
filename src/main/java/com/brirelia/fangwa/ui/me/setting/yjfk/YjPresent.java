/*
 * Checks that feedback text was entered, shows a progress dialog and has the model submit it. On a
 * non-null reply it shows a toast and calls the view's onSuc, which closes the form.
 */
package com.brirelia.fangwa.ui.me.setting.yjfk;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.utils.StringUtil;

public class YjPresent implements YjContract.IPagePresenter {

    Context mContext;
    YjContract.IPageView iPageView;
    YjContract.IPageMode pageModel;

    public YjPresent(YjContract.IPageView v) {
        this.iPageView = v;
        this.pageModel = new YjMode(v.getThisFragment());
    }

    @Override
    public void requestData() {


        // Empty input stops here with a toast, before any dialog is shown or any request is sent.
        if (StringUtil.isStringEmpty(iPageView.getPasswordPre())) {
            iPageView.showToast("请输入内容");
            return;
        }

        iPageView.showDialogProgress("");

        pageModel.requestResult(iPageView.getPasswordPre(), new YjContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBean result) {
                // The dialog is hidden on both outcomes, and only success continues to the toast
                // and onSuc.
                iPageView.hideDialogProgress();
                if (result != null) {
                    iPageView.showToast(" 提交成功");
                    iPageView.onSuc();
                }
            }

        });

    }
}
