/*
 * Page model whose requestResult makes no request and calls the callback at once, on the caller's
 * thread, with an empty string.
 */
package com.brirelia.fangwa.ui.redpoint.redpointtab;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class RedPointTabMode extends BaseMode implements RedPointTabContract.IRmdPageMode {
    public RedPointTabMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(RedPointTabContract.IRmdResultCallBack cllback) {
        // A null callback throws NullPointerException here.
        cllback.onResult("");
    }
}
