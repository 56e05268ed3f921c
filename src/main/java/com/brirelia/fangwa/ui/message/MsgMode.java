/*
 * Supplies the message page's result: requestResult calls back with an empty string only when a
 * user is logged in, and otherwise never invokes the callback.
 */
package com.brirelia.fangwa.ui.message;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class MsgMode extends BaseMode implements MsgContract.IMsgMode {
    public MsgMode( BaseFragment baseFragment){super(baseFragment);}

    @Override
    public void requestResult(MsgContract.IMsgResultCallBack cllback) {
        if(UserCenter.getOurInstance().hasLogin()){
            cllback.onResult("");
        }
    }
}
