/*
 * Declares the view, presenter and model contracts for the profile screen; the model reports user
 * details or a forced logout through IMeResultCallBack.
 */
package com.brirelia.fangwa.ui.me;

import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class MeContract {
    //view层接口
    public interface IMeView extends IBaseView {


        @Override
        void onBack();

        /**
         * type comes from the presenter's requestData and is passed through unchanged.
         */
        void showDetail(UserBean user,int type);
        void logout();


    }
    //present层接口
    interface IMePresenter {
        void requestData(int type);

    }
    //model层接口
    interface IMeMode {
        void requestResult(IMeResultCallBack cllback);

    }
    public interface IMeResultCallBack {
        void onResult(UserBean result);//回调结果
        void onLogout();//回调结果

    }
}
