/*
 * Model for the history screen: requestResult does no work and at once calls the callback with an
 * empty string, on the caller's thread.
 */
package com.brirelia.fangwa.ui.lookhistory;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class HistotyManageMode  extends BaseMode   implements HistotyManageContract.IRmdPageMode{


    public HistotyManageMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(HistotyManageContract.IRmdResultCallBack cllback) {
        cllback.onResult("");
    }

}
