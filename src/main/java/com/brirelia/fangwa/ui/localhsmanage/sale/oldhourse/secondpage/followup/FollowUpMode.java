/*
 * Model for the follow-up page that makes no request: requestResult at once reports an empty
 * string to the callback on the calling thread.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.followup;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class FollowUpMode extends BaseMode implements FollowUpContract.IPageMode {
    public FollowUpMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(FollowUpContract.IPageResultCallBack cllback) {
        cllback.onResult("");
    }

}
