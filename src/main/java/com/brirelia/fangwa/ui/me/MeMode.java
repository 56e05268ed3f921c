/*
 * Loads the logged-in user's details via NetUtil.myDetail, letting one request run at a time, and
 * answers with null when nobody is logged in or the request fails.
 */
package com.brirelia.fangwa.ui.me;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class MeMode extends BaseMode implements MeContract.IMeMode {
    public MeMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    /**
     * True while a request is in flight; calls made meanwhile return at once and never reach their
     * callback.
     */
    boolean isrunl;
    public void requestResult( final MeContract.IMeResultCallBack cllback){
        if(isrunl){
            return;
        }
        isrunl=true;
        if (UserCenter.getOurInstance().hasLogin()) {
            NetUtil.getInstance().myDetail(getBaseFragment(), new BaseObserver<UserBean>() {
                @Override
                public void onHandleSuccess(UserBean userBean) {
                    cllback.onResult(userBean);
                    isrunl=false;
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // onResult(null) is sent before onLogout, so the view sees empty details first
                    // and then, for codes 1001 or 1002, the logout.
                    cllback.onResult(null);
                    if(code==1001){
                        cllback.onLogout();
                    }else if(code==1002){
                        cllback.onLogout();
                    }
                    isrunl=false;
                }
            });
        }else {
            isrunl=false;
            cllback.onResult(null);
        }
    }
}
