/*
 * Submits the feedback text through the feedback endpoint. It reports the server bean on success,
 * or null on error after the base observer's own error handling.
 */
package com.brirelia.fangwa.ui.me.setting.yjfk;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class YjMode extends BaseMode implements YjContract.IPageMode {

    public YjMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(String passwordPre, YjContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().yjfk(getBaseFragment(), passwordPre, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                cllback.onResult(baseBean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                // The null tells the presenter the submit failed, so the presenter only hides its
                // dialog.
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }

}
