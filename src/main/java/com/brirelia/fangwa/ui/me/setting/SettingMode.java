/*
 * Answers every request at once by passing an empty string to the callback; no network or storage
 * call is made.
 */
package com.brirelia.fangwa.ui.me.setting;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class SettingMode extends BaseMode implements SettingContract.IPageMode {
    public SettingMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(SettingContract.IPageResultCallBack cllback) {
        cllback.onResult("");
    }
}
