/*
 * Model for the three-tab screen; requestResult makes no request and calls the callback at once,
 * on the caller's thread, with an empty string.
 */
package com.brirelia.fangwa.ui.taHs;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class HsManageMode extends BaseMode implements HsManageContract.IRmdPageMode {


    public HsManageMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestResult(HsManageContract.IRmdResultCallBack cllback) {
        cllback.onResult("");
    }


}
