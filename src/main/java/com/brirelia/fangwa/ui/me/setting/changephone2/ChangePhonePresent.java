/*
 * Validates the change-phone form and runs its two requests through the model: getCode needs only
 * the number, and requestData needs the number and the code. Both show a progress dialog that the
 * result callback hides. The code callback also relays the countdown text and button state to the
 * view.
 */
package com.brirelia.fangwa.ui.me.setting.changephone2;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.utils.StringUtil;

public class ChangePhonePresent implements ChangePhone2Contract.IPagePresenter {
    ChangePhone2Contract.IPageView iPageView;
    ChangePhone2Contract.IPageMode pageModel;
    Context mContext;

    public ChangePhonePresent(ChangePhone2Contract.IPageView v) {
        iPageView = v;
        pageModel = new ChangePhone2Mode(v.getThisFragment());
    }

    @Override
    public void requestData() {
        // The number is checked before the code, and each failure ends with one toast and no
        // request.
        if (StringUtil.isStringEmpty(iPageView.getPasswordPre())) {
            iPageView.showToast("请输入手机号");
            return;
        }
        if (StringUtil.isStringEmpty(iPageView.getCode())) {
            iPageView.showToast("请输入验证码");
            return;
        }
        iPageView.showDialogProgress("");
        pageModel.requestResult(iPageView.getPasswordPre(), iPageView.getCode(), new ChangePhone2Contract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBean result) {
                iPageView.hideDialogProgress();
                // Null means the request failed; the dialog is already hidden and the page stays
                // open for another try.
                if (result != null) {
                    iPageView.showToast("更换手机号成功，请重新登录");
                    iPageView.onSuc();
                }
            }
        });
    }

    @Override
    public void getCode() {
        String name = iPageView.getPasswordPre();
        if (StringUtil.isStringEmpty(name)) {
            iPageView.showToast("手机号不能为空");
            return;
        }
        iPageView.showDialogProgress("");
        pageModel.getCode(name, new ChangePhone2Contract.IPageGetCodeResultCallBack() {
            @Override
            public void onResult(RegistCodeBean result) {
                // The dialog is hidden for both outcomes, but the success toast only shows for a
                // non-null result.
                if (result != null) {
                    iPageView.showToast("获取验证码成功！");
                }
                iPageView.hideDialogProgress();
            }

            @Override
            public void showBtnText(String txt) {
                iPageView.showCodeBtnText(txt);
            }


            @Override
            public void btnEnable(boolean b) {
                iPageView.btnEnable(b);
            }
        });
    }
}
