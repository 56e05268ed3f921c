/*
 * Declares the company-creation page as view, presenter and model interfaces, plus two callback
 * interfaces that carry model results back. The view exposes every form value through getters and
 * reacts to success, to failure and to changes in the verification-code button. The model takes
 * the chosen file list together with a ComCreateReqBean, or takes a mobile number for the code
 * request.
 */
package com.brirelia.fangwa.ui.localhsmanage.companycreate;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.ComCreateReqBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class ComCreateContract {
    interface IPageView extends IBaseView {
        void onBack();
        void onSu();
        void onFailed(int code,String msg);
        String getName();
        String getDepartment();
        String getprin();
        String getcity();
        String getDis();
        String getMobile();
        String getAddress();
        String getCaptcha();
        String getScale();
        String getType();
        String getCredit();
        void showCodeBtnText(String min);
        void btnEnable(boolean enable);
        ArrayList<String> getListFile();
    }

    /**
     * Neither presenter action takes arguments, so whatever a presenter needs from the form has to
     * be read through the IPageView getters.
     */
    interface IPagePresenter {
        void requestData();
        void getCode();
    }
    interface IPageMode {
        void requestResult(ArrayList<String> file, ComCreateReqBean bean, final IPageResultCallBack callback);
        void toGetRegistCode(String mobile,IPageGetCodeResultCallBack callBack);
    }
    interface IPageResultCallBack{
        void onResult(BaseBean tatolBaseethBean);
        void onFailed(int code,String msg);
    }
    interface IPageGetCodeResultCallBack{
        void onResult(BaseBean tatolBaseBean);
        void showBtnText(String text);
        void btnEnable(boolean enable);
    }
}
