/*
 * Presenter for the modification-audit detail screen. It builds MyModifyAuditDetailMode from the
 * view's fragment and passes the selected entry to it through setData. requestData shows a
 * progress dialog, runs the model's two-step load and hands a non-null result to showDetail.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.hsmodify.detail;

import android.content.Context;

import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditModifyHouseDetailResultBean;

public class MyModifyAuditDetailPresent implements  MyModifyAuditDetailContract.IPagePresenter {
    Context mContext;
    MyModifyAuditDetailContract.IPageView iPageView;
    MyModifyAuditDetailContract.IPageMode pageModel;

    public MyModifyAuditDetailPresent(MyModifyAuditDetailContract.IPageView iPageView) {
        this.iPageView = iPageView;
        pageModel=new MyModifyAuditDetailMode(iPageView.getThisFragment());
    }

    @Override
    public void requestData(boolean edit) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(edit,new MyModifyAuditDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(MyAuditModifyHouseDetailResultBean detailResultBean) {
                // The model passes null when either request fails, so nothing is shown, but the
                // dialog is still hidden.
                if (detailResultBean!=null)
                    iPageView.showDetail(detailResultBean);
                iPageView.hideDialogProgress();
            }

        });
    }

    @Override
    public void setData(ModifyHsBean auditHsBean) {
        pageModel.setData(auditHsBean);
    }

}
