/*
 * Checks the referral form and hands it to TjMode. The house id, name, mobile and gender are
 * checked in that order, and the first missing or wrong field shows a toast and stops the request.
 * Once every check passes, a progress dialog is shown and the file list and request bean go to the
 * model. Both outcomes, including a photo upload failure, hide the dialog and notify the view.
 */
package com.brirelia.fangwa.ui.fabu.tj;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.utils.StringUtil;

public class TjPresent implements TjContract.IPagePresenter {

    TjContract.IPageView iPageView;
    TjContract.IPageMode pageModel;
    Context mContext;

    public TjPresent(TjContract.IPageView v) {
        iPageView = v;
        // The model is bound to the view's fragment, which it passes to the network calls.
        pageModel = new TjMode(v.getThisFragment());
    }

    @Override
    public void requestData(String oerdrno) {
        if (StringUtil.isStringEmpty(iPageView.getRqBean().getHouseId())) {
            iPageView.showToast("请选择报备楼盘");
            return;
        }
        if (StringUtil.isStringEmpty(iPageView.getRqBean().getName())) {
            iPageView.showToast("请填写姓名");
            return;
        }
        if (StringUtil.isStringEmpty(iPageView.getRqBean().getMobile())) {
            iPageView.showToast("请填写手机号");
            return;
        }else if (iPageView.getRqBean().getMobile().length()!=11) {
            iPageView.showToast("请填写正确的11位手机号");
            return;
        }
        if (StringUtil.isStringEmpty(iPageView.getRqBean().getGender())) {
            iPageView.showToast("请选择性别");
            return;
        }
        // Shown only after validation passes; each callback below hides it again, so every
        // reported outcome closes the dialog.
        iPageView.showDialogProgress("");
        pageModel.requestResult(iPageView.getListFile(), iPageView.getRqBean(), new TjContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBean result) {
                iPageView.hideDialogProgress();
                iPageView.onSu();
            }

            @Override
            public void onFailed(String id, int code, String msg) {
                iPageView.hideDialogProgress();
                iPageView.onFailed(id, code, msg);
            }
        });
    }
}
