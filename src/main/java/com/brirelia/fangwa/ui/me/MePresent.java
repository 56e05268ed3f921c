/*
 * Passes profile requests to MeMode and forwards its answers to the view, attaching the caller's
 * type to each detail result and turning onLogout into the view's logout.
 */
package com.brirelia.fangwa.ui.me;

import com.brirelia.fangwa.bean.UserBean;

public class MePresent implements MeContract.IMePresenter {
    MeContract.IMeView iPageView;
    MeContract.IMeMode pageModel;
    public MePresent(MeContract.IMeView v) {
        iPageView = v;
        pageModel = new MeMode(v.getThisFragment());
    }
    @Override
    public void requestData(final int type) {
        pageModel.requestResult(new MeContract.IMeResultCallBack() {
            @Override
            public void onResult(UserBean result) {
                iPageView.showDetail(result,type);
            }

            @Override
            public void onLogout() {
                iPageView.logout();
            }

        });
    }
}
