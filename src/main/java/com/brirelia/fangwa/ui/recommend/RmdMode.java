/*
 * Model for the recommend page that answers every requestResult call synchronously, passing an
 * empty string to the callback before returning.
 */
package com.brirelia.fangwa.ui.recommend;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class RmdMode extends BaseMode implements RmdContract.IRmdPageMode {
    public RmdMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    @Override
    public void requestResult(RmdContract.IRmdResultCallBack cllback) {
        cllback.onResult("");
    }
}
