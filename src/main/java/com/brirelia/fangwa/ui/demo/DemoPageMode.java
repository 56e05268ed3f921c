/*
 * Model of the demo page; it holds the fragment through BaseMode and answers every request at
 * once.
 */
package com.brirelia.fangwa.ui.demo;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class DemoPageMode extends BaseMode implements DemoPageContract.IPageMode {

    public DemoPageMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(DemoPageContract.IPageResultCallBack cllback) {
        // The callback runs on the caller's thread, before requestResult returns.
        cllback.onResult("");

    }



}
