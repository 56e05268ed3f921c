/*
 * Model for the web screens. Its only request reports an empty string at once, without any network
 * call.
 */
package com.brirelia.fangwa.ui.web;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class WebMode extends BaseMode implements WebContract.IPageMode {

    public WebMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(WebContract.IPageResultCallBack callBack) {
        // The callback runs synchronously on the caller's thread.
        callBack.onResult("");
    }
}
