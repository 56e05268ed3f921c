/*
 * Declares the view, presenter and model roles for the audit detail screen, plus the callback
 * between them. The model gets the AuditHsBean through setData before any request. Each result
 * carries both the audit detail bean and the house detail bean, together with the page number and
 * whether it was the last page.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit.detail;

import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.net.RequstBean.AuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class AuditDetailContract {
    interface IPageView extends IBaseView {
        void getDatas(boolean sucess, AuditHouseDetailResultBean keyManageDetailResultBean,
                      LODetailResultBean loDetailResultBean, int page, boolean lastPage);

        @Override
        void onBack();
    }

    interface IPagePresenter {
        void setData(AuditHsBean data);

        void requestMoreData();

        void requestData();

    }

    interface IPageMode {
        void setData(AuditHsBean data);

        /**
         * Unlike requestResult, this takes the page to load.
         */
        void requestMoreData(int page, IPageResultCallBack iLeaseHSCallBack);

        void requestResult(IPageResultCallBack iLeaseHSCallBack);

    }

    interface IPageResultCallBack {
        void onResult(boolean sucess, AuditHouseDetailResultBean keyManageDetailResultBean,
                      LODetailResultBean loDetailResultBean, int page, boolean lastPage);
    }


}
