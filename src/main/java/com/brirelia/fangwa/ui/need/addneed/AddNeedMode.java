/*
 * Model for the add-need page; requestResult calls the callback at once, on the calling thread,
 * with an empty string.
 */
package com.brirelia.fangwa.ui.need.addneed;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class AddNeedMode extends BaseMode implements AddNeedContract.IPageMode {

    public AddNeedMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(AddNeedContract.IPageResultCallBack cllback) {
        cllback.onResult("");
    }
}
