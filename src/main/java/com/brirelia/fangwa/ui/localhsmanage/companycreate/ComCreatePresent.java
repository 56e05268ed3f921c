/*
 * Validates the company creation form read from the view and passes it to ComCreateMode. It also
 * starts verification code requests. Mode callbacks are turned into toasts, progress indicators
 * and button updates on the view. The model is built in the constructor from v.getThisFragment(),
 * so the view must already supply its fragment at that point.
 */
package com.brirelia.fangwa.ui.localhsmanage.companycreate;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.ComCreateReqBean;
import com.brirelia.fangwa.utils.StringUtil;

public class ComCreatePresent implements ComCreateContract.IPagePresenter {

    ComCreateContract.IPageView iPageView;
    ComCreateContract.IPageMode pageModel;
    Context mContext;

    public ComCreatePresent(ComCreateContract.IPageView v) {
        iPageView = v;
        pageModel = new ComCreateMode(v.getThisFragment());
    }

    @Override
    public void requestData() {
        String mobile = iPageView.getMobile();
        String captcha = iPageView.getCaptcha();
        String address = iPageView.getAddress();
        String name = iPageView.getName();
        String department = iPageView.getDepartment();
        String credit = iPageView.getCredit();
        String type = iPageView.getType();
        String scale = iPageView.getScale();
        String pri = iPageView.getprin();
        String city = iPageView.getcity();
        String dis = iPageView.getDis();
        // The checks run in this fixed order and only the first empty field is reported. For
        // example, if both name and mobile are empty, the user sees only the company-name message.
        if (StringUtil.isStringEmpty(name)) {
            iPageView.showToast("公司名不能为空");
        } else if (StringUtil.isStringEmpty(department)) {
            iPageView.showToast("门店名称不能为空");
        } else if (StringUtil.isStringEmpty(mobile)) {
            iPageView.showToast("联系电话不能为空");
        } else if (StringUtil.isStringEmpty(captcha)) {
            iPageView.showToast("验证码不能为空");
        }else if (StringUtil.isStringEmpty(pri)||StringUtil.isStringEmpty(city)||StringUtil.isStringEmpty(dis)) {
            iPageView.showToast("区域不能为空");
        } else if (StringUtil.isStringEmpty(address)) {
            iPageView.showToast("地址不能为空");
        } else if (StringUtil.isStringEmpty(scale)) {
            iPageView.showToast("规模不能为空");
        } else if (StringUtil.isStringEmpty(type)) {
            iPageView.showToast("企业类型不能为空");
        } else if (StringUtil.isStringEmpty(credit)) {
            iPageView.showToast("社会统一码不能为空");
        } else if (iPageView.getListFile().size() <= 0) {
            iPageView.showToast("图片不能为空");
        } else {
            ComCreateReqBean comCreateReqBean = new ComCreateReqBean();
            // These paths are local. ComCreateMode overwrites them with the uploaded server paths
            // before the request is sent.
            comCreateReqBean.setBusinessLicenses(iPageView.getListFile());
            comCreateReqBean.setAddress(address);
            comCreateReqBean.setCaptcha(captcha);
            comCreateReqBean.setDepartment(department);
            comCreateReqBean.setCredit(credit);
            comCreateReqBean.setMobile(mobile);
            comCreateReqBean.setName(name);
            comCreateReqBean.setType(type);
            comCreateReqBean.setScale(scale);
            comCreateReqBean.setProvinceId(pri);
            comCreateReqBean.setCityId(city);
            comCreateReqBean.setDistrictId(dis);
            // The dialog is hidden in both callbacks below, so it closes whether the upload and
            // submission succeed or fail.
            iPageView.showDialogProgress("");
            // The same file list is passed again, this time as the mode's upload queue.
            pageModel.requestResult(iPageView.getListFile(), comCreateReqBean, new ComCreateContract.IPageResultCallBack() {
                @Override
                public void onResult(BaseBean result) {
                    iPageView.showToast("提交成功");
                    iPageView.hideDialogProgress();
                    iPageView.onSu();
                }

                @Override
                public void onFailed(int code, String msg) {
                    iPageView.hideDialogProgress();
                    iPageView.onFailed(code, msg);

                }
            });


        }
    }

    @Override
    public void getCode() {
        // The mobile number is what gets sent to toGetRegistCode.
        String name = iPageView.getMobile();
        if (StringUtil.isStringEmpty(name)) {
            iPageView.showToast("手机号不能为空");
        } else {
            // Hidden in onResult, which a failed request calls with null.
            iPageView.showListProgress("");
            pageModel.toGetRegistCode(name, new ComCreateContract.IPageGetCodeResultCallBack() {
                @Override
                public void onResult(BaseBean result) {
                    // A null result means the request failed. The success toast is skipped, but
                    // the progress indicator is still hidden.
                    if (result != null) {
                        iPageView.showToast("获取验证码成功！");
                    }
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
}
