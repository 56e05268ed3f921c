/*
 * Declares the contracts for the phone-binding screen. The view supplies the phone and code. The
 * presenter validates them and calls the model. The model returns a UserBean on success, or drives
 * the code button countdown through the callbacks. Unlike registration, toRegist takes only the
 * phone and code.
 */
package com.brirelia.fangwa.ui.login_regist.wx;

import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class WxContract {
   interface IPageView  extends IBaseView{
       String getUserName();
       String  getPassWord();
       String  getPassWordSure();
       String  getCode();
       void intentToNext(UserBean userBean);
       void showCodeBtnText(String min);
       void btnEnable(boolean enable);
    }

    interface IPagePresenter {
         void  regist();
         void  getRegistCode();
    }

    interface IPageMode {
        void toRegist(String name, String code, IPageResultCallBack registBean1);
        void toGetRegistCode(String name, IPageGetCodeResultCallBack pageGetCodeResultCallBack);
    }

    interface IPageGetCodeResultCallBack {
        void  onResult(RegistCodeBean registBean);
        void   showBtnText(String min);

        void btnEnable(boolean enable);
    }
    interface IPageResultCallBack {
        void  onResult(UserBean registBean);
    }
}
