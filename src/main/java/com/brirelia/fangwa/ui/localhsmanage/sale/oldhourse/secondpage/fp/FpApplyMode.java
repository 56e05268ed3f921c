/*
 * Model for the request page; requestResult answers at once by calling the callback with an empty
 * string, without any network call.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.fp;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class FpApplyMode extends BaseMode implements FpApplyContract.IPageMode {

    public FpApplyMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(FpApplyContract.IPageResultCallBack cllback) {

        cllback.onResult("");
    }

}
