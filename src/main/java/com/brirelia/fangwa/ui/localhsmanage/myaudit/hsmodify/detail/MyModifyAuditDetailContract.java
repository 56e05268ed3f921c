/*
 * Interfaces for the modification-audit detail screen. The presenter hands the selected item to
 * the model with setData, and requestData asks the model to load the detail. The model answers
 * through IPageResultCallBack and passes null when loading fails.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.hsmodify.detail;

import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditModifyHouseDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class MyModifyAuditDetailContract {


    interface IPageMode {
        void requestResult(boolean edit,IPageResultCallBack cllback);

        void setData(ModifyHsBean auditHsBean);
    }

    interface IPagePresenter {
        void requestData(boolean edit);
        void setData(ModifyHsBean auditHsBean);
    }

    interface IPageResultCallBack {
        void onResult(MyAuditModifyHouseDetailResultBean detailResultBean);
    }


    interface IPageView extends IBaseView {
        void showDetail(MyAuditModifyHouseDetailResultBean detail);

        void onBack();
    }
}
