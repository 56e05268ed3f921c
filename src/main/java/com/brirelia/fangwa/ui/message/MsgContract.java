/*
 * Groups the message page's interfaces: the model reports a string result through
 * IMsgResultCallBack, the presenter asks for data, and the view receives it in onSucess.
 */
package com.brirelia.fangwa.ui.message;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class MsgContract {

    interface IMsgMode {
        void requestResult(IMsgResultCallBack cllback);
    }

    // 获取数据接口
    interface IMsgResultCallBack {
        void onResult(String montent);
    }

    interface IMsgPresenter {
        void requestData();
    }

    public interface IMainView extends IBaseView {
        @Override
        void onBack();

        void onSucess(String montent);
    }
}
