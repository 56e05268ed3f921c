/*
 * Mode for this screen that sends no request: requestResult answers its callback at once, on the
 * calling thread, before returning.
 */
package com.brirelia.fangwa.ui.qiangfan;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class QFHsManageMode extends BaseMode implements QFHsManageContract.IRmdPageMode {

    public QFHsManageMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(QFHsManageContract.IRmdResultCallBack cllback) {
        cllback.onResult("");
    }
}
