/*
 * Defines the view, presenter and model roles of the appointment form and the callbacks between
 * them. The presenter pulls field values from the view and hands them to the model. The model
 * reports network results through callbacks, which the presenter relays back to the view.
 */
package com.brirelia.fangwa.ui.appointment.add;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class AddAptContract {
    interface IPageView extends IBaseView {
        String getDate();
        String getTime();
        String getHourseType();
        String getComment();
        String getMobile();
        String getHourseid();
        String getCaptcha();
        void showCodeBtnText(String min);
        void btnEnable(boolean enable);
        void success(String msg);
        void onBack();
    }

    interface IPagePresenter {
        void getCode();

        void requestData();
    }


    interface IPageMode {
        void requestResult(String houseType, String houseId, String mobile, String comment, String captcha, String date, String time, IPageResultCallBack pageResultCallBack);
        void toGetRegistCode(String mobile, IPageGetCodeResultCallBack pageGetCodeResultCallBack);
    }



    /**
     * The submit callback's string carries no data: the model always passes an empty string, and
     * the presenter only reacts to the call itself.
     */
    interface IPageResultCallBack {
        void onResult(String result);
    }


    /**
     * Besides the code result, the model drives the resend countdown through showBtnText and
     * btnEnable, and the presenter forwards both to the view.
     */
    interface IPageGetCodeResultCallBack {
        void onResult(BaseBean result);

        void showBtnText(String min);

        void btnEnable(boolean enable);
    }



}
