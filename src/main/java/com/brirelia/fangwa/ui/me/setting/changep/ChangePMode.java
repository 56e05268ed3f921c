/*
 * Sends the change-password request through NetUtil and turns the observer's two outcomes into one
 * callback. On success it passes the response bean; on error it passes null after the base
 * observer's own error handling runs.
 */
package com.brirelia.fangwa.ui.me.setting.changep;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class ChangePMode extends BaseMode implements ChangePContract.IPageMode {

    public ChangePMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(String password1, String pasword, final ChangePContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().changep(getBaseFragment(), password1, pasword, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean exampleBean) {
                cllback.onResult(exampleBean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }
}
