/*
 * MVP interfaces for the key-audit detail screen: presenter and mode both take the list row
 * through setData and a request with a force flag, the mode answers through IPageResultCallBack
 * with the detail result, and the view shows it in showDetail and exposes onBack.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.keymanage.detail;

import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.net.RequstBean.MyKeyAuditHouseDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class MykeyAuditDetailContract {
    interface IPageView extends IBaseView {
        void showDetail(MyKeyAuditHouseDetailResultBean resultEntity);




        void onBack();
    }


    interface IPagePresenter {
        void requestData(boolean force);
        void setData(KeyManageHsBean data);
    }


    interface IPageMode {
        void requestResult(boolean force, IPageResultCallBack iPageResultCallBack);
        void setData(KeyManageHsBean data);

    }


    interface IPageResultCallBack {
        void onResult(MyKeyAuditHouseDetailResultBean resultEntity);
    }

}
