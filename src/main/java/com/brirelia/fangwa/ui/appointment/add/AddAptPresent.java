/*
 * Connects the form view to AddAptMode. It reads every field from the view, rechecks the required
 * ones, and issues the create or code request. Model callbacks are translated into view actions: a
 * success toast and closing the screen after creation, a toast and progress hiding after a code
 * request, and countdown text and button state in between.
 */
package com.brirelia.fangwa.ui.appointment.add;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.utils.StringUtil;

public class AddAptPresent implements AddAptContract.IPagePresenter {
    Context mContext;
    AddAptContract.IPageView iPageView;
    AddAptContract.IPageMode pageModel;

    public AddAptPresent(AddAptContract.IPageView v) {
        iPageView = v;
        // The model is built from the view's fragment so that its network calls and countdown are
        // tied to that fragment.
        pageModel = new AddAptMode(v.getThisFragment());
    }

    @Override
    public void requestData() {
        String mobile = iPageView.getMobile();
        String cap = iPageView.getCaptcha();
        String comemt = iPageView.getComment();
        String date = iPageView.getDate();
        String time = iPageView.getTime();
        String hid = iPageView.getHourseid();
        String htype = iPageView.getHourseType();
        // These checks repeat the fragment's own validation in a different order (phone, code,
        // date, time), so requestData still refuses empty values whatever calls it. Remarks, house
        // id and house type are passed without checks.
        if (StringUtil.isStringEmpty(mobile)) {
            iPageView.showToast("手机号不能为空");
            return;
        }
        if (StringUtil.isStringEmpty(cap)) {
            iPageView.showToast("验证码不能为空");
            return;
        }
        if (StringUtil.isStringEmpty(date)) {
            iPageView.showToast("日期不能为空");
            return;
        }
        if (StringUtil.isStringEmpty(time)) {
            iPageView.showToast("时间不能为空");
            return;
        }
        // The result string is ignored; reaching onResult means success, which triggers a toast
        // and then onBack to finish the activity.
        pageModel.requestResult(htype,hid,mobile,comemt,cap,date,time,new AddAptContract.IPageResultCallBack() {

            @Override
            public void onResult(String result) {
                iPageView.showToast("添加预约成功");
                iPageView.onBack();
            }
        });
    }

    @Override
    public void getCode() {
        String name = iPageView.getMobile();
        if (StringUtil.isStringEmpty(name)){
            iPageView.showToast("手机号不能为空");
            return;
        }
        // Progress is shown before the request and hidden only in onResult, the success path of
        // the code request.
        iPageView.showListProgress("");
        pageModel.toGetRegistCode(name, new AddAptContract.IPageGetCodeResultCallBack() {

            @Override
            public void onResult(BaseBean result) {
                iPageView.showToast("获取验证码成功！");
                iPageView.hideListProgress();
            }

            @Override
            public void showBtnText(String min) {
                iPageView.showCodeBtnText(min);
            }

            @Override
            public void btnEnable(boolean enable) {
                iPageView.btnEnable(enable);
            }

        });
    }


}
