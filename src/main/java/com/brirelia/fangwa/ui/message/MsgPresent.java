/*
 * Links the message view to MsgMode. The model is built from the view's own fragment, and
 * requestData passes any result the model reports straight to the view's onSucess.
 */
package com.brirelia.fangwa.ui.message;

import android.content.Context;

public class MsgPresent implements MsgContract.IMsgPresenter {
    MsgContract.IMainView iPageView;
    MsgContract.IMsgMode pageModel;
    Context mContext;

    public MsgPresent(MsgContract.IMainView pageView) {
        this.iPageView = pageView;
        pageModel = new MsgMode(pageView.getThisFragment());
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new MsgContract.IMsgResultCallBack() {
            @Override
            public void onResult(String montent) {
                iPageView.onSucess(montent);
            }
        });
    }

}
