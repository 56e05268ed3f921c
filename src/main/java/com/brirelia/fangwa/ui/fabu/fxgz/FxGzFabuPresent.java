/*
 * Connects the page view to FxGzFabuMode: requestData shows a progress dialog, hands the view's
 * file list and request bean to the model, and on the answer shows a toast or the failure and
 * closes the dialog.
 */
package com.brirelia.fangwa.ui.fabu.fxgz;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.utils.StringUtil;

public class FxGzFabuPresent implements FxGzFabuContract.IPagePresenter {
    FxGzFabuContract.IPageView iPageView;
    FxGzFabuContract.IPageMode pageModel;
    Context mContext;

    public FxGzFabuPresent(FxGzFabuContract.IPageView v) {
        this.iPageView = v;
        // The model gets the view's fragment, which it uses for its network calls.
        pageModel = new FxGzFabuMode(v.getThisFragment());
    }

    @Override
    public void requestData(final String oerdrno) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(iPageView.getListFile(), iPageView.getRqBean(), new FxGzFabuContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBean result) {
                // The bean id is read again at reply time to word the toast: empty means a new
                // submission, otherwise a modification.
                if (StringUtil.isStringEmpty(iPageView.getRqBean().getId())) {
                    iPageView.showToast("提交成功");
                } else {
                    iPageView.showToast("修改成功");
                }
                iPageView.hideDialogProgress();
                iPageView.onSu();
            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure dialog gets the code as text.
                iPageView.showDiliaofaile(code+"",msg);
                iPageView.hideDialogProgress();
            }
        });
    }
}
