/*
 * Presenter for the fx publishing screen: it shows a progress dialog and passes the view's photo
 * list and request bean to FxFabuMode. On the reply it either shows a toast and calls onSu, or
 * shows the failure dialog with the returned id and message.
 */
package com.brirelia.fangwa.ui.fabu.fx;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.utils.StringUtil;

public class FxFabuPresent implements FxFabuContract.IPagePresenter {

    FxFabuContract.IPageView iPageView;
    FxFabuContract.IPageMode pageModel;
    Context mContext;

    public FxFabuPresent(FxFabuContract.IPageView v) {
        iPageView = v;
        pageModel = new FxFabuMode(v.getThisFragment());
    }

    @Override
    public void requestData(String oerdrno) {
        iPageView.showDialogProgress("");

        pageModel.requestResult(iPageView.getListFile(), iPageView.getRqBean(), new FxFabuContract.IPageResultCallBack() {

            @Override
            public void onResult(BaseBean result) {
                // An empty id at reply time means a create and shows the submit toast; otherwise
                // the modify toast is shown.
                if (StringUtil.isStringEmpty(iPageView.getRqBean().getId())) {
                    iPageView.showToast("提交成功");
                } else {
                    iPageView.showToast("修改成功");

                }
                iPageView.hideDialogProgress();
                iPageView.onSu();
            }

            @Override
            public void onFailed(String oerdr, int code, String msg) {
                // The id from a sub-code 1001 reply, or an empty string, reaches the dialog, which
                // is shown before the progress dialog closes.
                iPageView.showDiliaofaile(oerdr, msg);
                iPageView.hideDialogProgress();
            }
        });
    }

}
