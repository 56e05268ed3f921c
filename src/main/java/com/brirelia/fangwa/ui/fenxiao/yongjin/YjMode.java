/*
 * Model that answers each request at once, on the calling thread, with an empty string and makes
 * no network call.
 */
package com.brirelia.fangwa.ui.fenxiao.yongjin;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class YjMode extends BaseMode implements YjContract.IRmdPageMode {
    public YjMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(YjContract.IRmdResultCallBack cllback) {

        cllback.onResult("");


    }
}
