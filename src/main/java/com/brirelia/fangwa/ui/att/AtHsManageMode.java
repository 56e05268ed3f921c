/*
 * Model for the follow screen's host page; requestResult sends no request and calls the callback
 * at once with an empty string.
 */
package com.brirelia.fangwa.ui.att;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class AtHsManageMode extends BaseMode implements AtHsManageContract.IRmdPageMode {

    public AtHsManageMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(final AtHsManageContract.IRmdResultCallBack cllback) {
        cllback.onResult("");
    }
}
