/*
 * Declares the interfaces that connect the detail screen. The presenter takes the house bean and
 * requests data for a mode, the model returns the loaded result through IPageResultCallBack, and
 * the view renders it with showDetail.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.fp.detail;

import com.brirelia.fangwa.bean.FpManageHsBean;
import com.brirelia.fangwa.net.RequstBean.MyFpAuditHouseDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class MyFpAuditDetailContract {


    interface IPageMode {

        void setData(FpManageHsBean auditHsBean);

        void requestResult(boolean mymode, IPageResultCallBack cllback);

    }


    interface IPageView extends IBaseView {
        void showDetail(MyFpAuditHouseDetailResultBean auditResultBean);
        @Override
        void onBack();

    }


    interface IPagePresenter {

        void setData(FpManageHsBean auditHsBean);

        void requestData(boolean mymode);

    }

    interface IPageResultCallBack {
        void onResult(MyFpAuditHouseDetailResultBean auditHouseDetailResultBean);
    }
}
