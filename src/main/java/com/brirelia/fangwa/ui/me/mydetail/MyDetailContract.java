/*
 * Declares the contracts for saving a profile. The view supplies the edited fields through gere
 * and a new head image through getHead. The model reports either a response or a failure code and
 * message.
 */
package com.brirelia.fangwa.ui.me.mydetail;

import com.brirelia.fangwa.bean.UserreqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.io.File;

public class MyDetailContract {
    //view层接口
    public interface IPageView extends IBaseView {


        @Override
        void onBack();

        UserreqBean gere();
        File getHead();



    }
    //present层接口
    interface IPagePresenter {
        void requestData();

    }
    //model层接口
    interface IPageMode {
        void requestResult(File file, UserreqBean userreq, IPageResultCallBack cllback);

    }
    public interface IPageResultCallBack {
        void onResult(BaseBean result);//回调结果
        void onFailed(int code,String msg);//回调结果
    }
}
