/*
 * Groups the interfaces of the login screen's model-view-presenter split. The view supplies field
 * text and shows results, the presenter checks input and forwards it to the model, and the model
 * reports back through the callback interfaces.
 */
package com.brirelia.fangwa.ui.login_regist.login;

import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class LoginContract {




     /**
      * Carries both outcomes: the model passes null when the login request fails, so
      * implementations must handle a null user.
      */
     interface IPageResultCallBack{
          void onResult(UserBean userBean);
     }

     interface IYunxinResultCallBack{
          void onResult();
     }
     /**
      * Drives the get-code button. btnEnable and showBtnText are called repeatedly over the
      * countdown, while getcodeFiale is called once when the request fails.
      */
     interface IPageGetCodeResultCallBack {
          void onResult(RegistCodeBean userBean);
          void btnEnable(boolean btnEnable);
          void showBtnText(String s);
          void getcodeFiale();
     }

     interface IPageMode {
          //请求数据
          void loginByPassWord(String name, String password, IPageResultCallBack cllback);
          void loginByCode(String name, String code, IPageResultCallBack cllback);
          void getCode(String mobile, IPageGetCodeResultCallBack cllback);

     }

     interface IPageView extends IBaseView {
          String getName();
          String getPassword();
          String getPhone();
          String getCode();
          void onLoginSuccess(UserBean user);
          void showCodeBtnText(String min);
          void btnEnable(boolean btnEnable);
          void loginYunxinSu(UserBean user);
          @Override
          void onBack();
     }

     interface IPagePresenter {
          //根据Mode具体执行动作
          void loginByPassWord(String name, String password);
          void loginByCode(String name, String code);
          void getCode();
          void autoLogin();
          void loginYunxin(UserBean accid, String accton, String token);
     }
}
