/*
 * Model whose request completes at once on the calling thread, passing an empty string to the
 * callback without any network call.
 */
package com.brirelia.fangwa.ui.hsmanage;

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
