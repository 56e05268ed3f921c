/*
 * Turns the list screen's filter inputs into a request bean and relays paged results from the
 * model back to the view. The constructor builds an AuditHSMode from the view's fragment. Both
 * request methods read the current request bean from the view at call time and pass the model's
 * callback values to iPageView.getDatas unchanged.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit;

import android.content.Context;

import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.ui.localhsmanage.audit.dropmenu.AuditHsTabTypeView;

import java.util.ArrayList;

public class AuditHSPresent implements AuditHSContract.ILeaseHSPresenter {
    AuditHSContract.ILeaseHSView iPageView;
    AuditHSContract.ILeaseHSMode pageModel;
    Context mContext;

    public AuditHSPresent(AuditHSContract.ILeaseHSView iPageView) {
        this.iPageView = iPageView;
        pageModel = new AuditHSMode(iPageView.getThisFragment());
    }

    @Override
    public AuditDropDatasBean getDataFromView(String title, AuditHsTabTypeView areaView, AuditHsTabTypeView typeview) {
        AuditDropDatasBean auditDropDatasBean = new AuditDropDatasBean();
        auditDropDatasBean.setKeyword(title);
        if (areaView != null)
            auditDropDatasBean.setCompanyId(areaView.getSelect());

        if (typeview != null)
            auditDropDatasBean.setStage(typeview.getSelect());
        return auditDropDatasBean;
    }

    @Override
    public void requestMoreData() {
        // The view's current adapter size is the first argument, so the model is told how many
        // items are already shown.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new AuditHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean suc, ArrayList<AuditHsBean> list, int page, boolean complete) {
                iPageView.getDatas(suc, list, page, complete);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new AuditHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean suc, ArrayList<AuditHsBean> list, int page, boolean complete) {
                iPageView.getDatas(suc, list, page, complete);
            }
        });

    }
}
