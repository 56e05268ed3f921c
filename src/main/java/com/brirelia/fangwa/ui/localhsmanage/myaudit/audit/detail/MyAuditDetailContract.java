/*
 * Package-private interfaces for the audit detail screen: a presenter and a model that each take
 * the selected AuditHsBean and a detail request, the model's IPageResultCallBack for the result,
 * and the view's showDetail for displaying it.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.audit.detail;

import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditHouseDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class MyAuditDetailContract {

    interface IPageResultCallBack {
        void onResult(MyAuditHouseDetailResultBean listResultBean);
    }

    interface IPagePresenter {
        void setData(AuditHsBean auditHsBean);

        void requestData(boolean editMode);
    }

    interface IPageView extends IBaseView {
        @Override
        void onBack();

        void showDetail(MyAuditHouseDetailResultBean detailResult);
    }

    interface IPageMode {
        void setData(AuditHsBean auditHsBean);

        void requestResult(boolean editMode, IPageResultCallBack callBack);
    }
}
