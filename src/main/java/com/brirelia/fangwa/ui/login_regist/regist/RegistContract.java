/*
 * Declares the view, presenter, model and callback contracts for the phone registration screen.
 * The view supplies field values and routing arguments. The presenter validates them and calls the
 * model. The model reports back through two callback interfaces, and the code callback also drives
 * the code button's label and enabled state during a countdown.
 */
package com.brirelia.fangwa.ui.login_regist.regist;

import com.brirelia.fangwa.bean.RegistBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class RegistContract {
   interface IPageView  extends IBaseView{
       String getUserName();
       String  getPassWord();
       String  getPassWordSure();
       String  getCode();
       String  getRole();
       String  getpr();
       String  getCity();
       String  getDis();
       void intentToNext(RegistBean userBean);
       void showCodeBtnText(String min);
       void btnEnable(boolean enable);
    }

    interface IPagePresenter {
         void  regist();
         void  getRegistCode();
    }

    interface IPageMode {
        void toRegist(RegistBean registBean, IPageResultCallBack registBean1);

        void toGetRegistCode(String name, IPageGetCodeResultCallBack pageGetCodeResultCallBack);

    }

    /**
     * Used for the code request: besides the result, the model pushes countdown text and button
     * state through this callback while the timer runs.
     */
    interface IPageGetCodeResultCallBack {
        void  onResult(RegistCodeBean registBean);
        void   showBtnText(String min);

        void btnEnable(boolean enable);
    }
    interface IPageResultCallBack {
        void  onResult(RegistBean registBean);
    }
}
