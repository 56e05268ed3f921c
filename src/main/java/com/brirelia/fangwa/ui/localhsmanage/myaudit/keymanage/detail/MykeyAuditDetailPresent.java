/*
 * Connects view and model. requestData shows a progress dialog and asks the model for the detail;
 * on the callback it passes a non-null result to showDetail and hides the dialog whether or not a
 * result arrived. setData must be called first, since the model reads the stored bean when the
 * request starts.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.keymanage.detail;

import android.content.Context;

import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.net.RequstBean.MyKeyAuditHouseDetailResultBean;

public class MykeyAuditDetailPresent implements MykeyAuditDetailContract.IPagePresenter {
    Context mContext;
    MykeyAuditDetailContract.IPageView iPageView;
    MykeyAuditDetailContract.IPageMode pageModel;

    public MykeyAuditDetailPresent(final MykeyAuditDetailContract.IPageView v) {
        iPageView = v;
        // The model is built from the view's fragment, which it passes to each network call.
        pageModel = new MykeyAuditDetailMode(v.getThisFragment());
    }

    @Override
    public void requestData(final boolean my) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(my, new MykeyAuditDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(final MyKeyAuditHouseDetailResultBean result) {
                if (result != null) {
                    iPageView.showDetail(result);
                }
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void setData(KeyManageHsBean key) {
        pageModel.setData(key);
    }


}
