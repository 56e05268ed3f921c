/*
 * Presenter for an audit detail screen: it builds its model from the view's fragment, passes the
 * selected item to the model through setData, and on requestData shows a progress dialog, asks the
 * model for the detail and hands any result back to the view. The edit flag is passed on
 * unchanged.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.fp.detail;

import android.content.Context;

import com.brirelia.fangwa.bean.FpManageHsBean;
import com.brirelia.fangwa.net.RequstBean.MyFpAuditHouseDetailResultBean;

public class MyFpAuditDetailPresent implements  MyFpAuditDetailContract.IPagePresenter {
    Context mContext;
    MyFpAuditDetailContract.IPageView iPageView;
    MyFpAuditDetailContract.IPageMode pageModel;

    public MyFpAuditDetailPresent(MyFpAuditDetailContract.IPageView iPageView) {
        this.iPageView = iPageView;
        pageModel=new MyFpAuditDetailMode(iPageView.getThisFragment());
    }

    @Override
    public void requestData(boolean edit) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(edit,new MyFpAuditDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(MyFpAuditHouseDetailResultBean detailResultBean) {
                // A null result leaves the current detail as it is, while the progress dialog is
                // hidden either way.
                if (detailResultBean!=null)
                    iPageView.showDetail(detailResultBean);
                iPageView.hideDialogProgress();
            }

        });
    }

    @Override
    public void setData(FpManageHsBean auditHsBean) {
        pageModel.setData(auditHsBean);
    }

}
