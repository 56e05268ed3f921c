/*
 * Sends the entered password to the verification endpoint and turns the outcome into one callback:
 * the server bean on success, or null on error.
 */
package com.brirelia.fangwa.ui.me.setting.chengephone;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class ChangePhoneMode extends BaseMode implements ChangePhoneContract.IPageMode {

    public ChangePhoneMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(String passwordPre, ChangePhoneContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().verification(getBaseFragment(), passwordPre, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean userBean) {
                cllback.onResult(userBean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                // The base observer's own error handling runs first. The null that follows tells
                // the presenter the check failed, and the presenter then only hides its progress
                // dialog.
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }

}
