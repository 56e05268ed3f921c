/*
 * Connects the audit detail view to MyAuditDetailMode. The constructor builds the model from the
 * view's fragment, and setData forwards the bean the model needs. requestData shows a progress
 * dialog, asks the model, and shows the detail only when the callback result is non-null.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.audit.detail;

import android.content.Context;

import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditHouseDetailResultBean;

public class MyAuditDetailPresent implements MyAuditDetailContract.IPagePresenter {
    MyAuditDetailContract.IPageView iPageView;
    MyAuditDetailContract.IPageMode pageModel;
    Context mContext;
    public MyAuditDetailPresent(MyAuditDetailContract.IPageView v) {
        iPageView = v;
        pageModel = new MyAuditDetailMode(v.getThisFragment());
    }


    @Override
    public void requestData(boolean my) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(my,new MyAuditDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(MyAuditHouseDetailResultBean result) {
                if (result != null) {
                    iPageView.showDetail(result);
                }
                // Runs for success and failure alike, since the model reports failure as null;
                // without it the dialog would stay up after an error.
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void setData(AuditHsBean auditHsBean) {
        pageModel.setData(auditHsBean);
    }
}
