/*
 * Model for the calculator contract. requestResult answers at once, on the caller's thread, with
 * an empty string and loads nothing.
 */
package com.brirelia.fangwa.ui.calc;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class CalcMode extends BaseMode implements CalcContract.IPageMode {
    public CalcMode(BaseFragment mFragment) {
        super(mFragment);
    }

    @Override
    public void requestResult(CalcContract.IPageResultCallBack callBack) {
        callBack.onResult("");
    }
}
