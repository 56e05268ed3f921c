/*
 * Declares the view, presenter, model and callback interfaces that tie the audit list together.
 * AuditHSFragment implements the view and AuditHSMode implements the model. Results come back
 * through ILeaseHSCallBack as a success flag, the items, the page number and a flag for whether
 * the last page was reached.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit;

import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.localhsmanage.audit.dropmenu.AuditHsTabTypeView;

import java.util.ArrayList;

public class AuditHSContract {


    public interface ILeaseHSView extends IBaseView {

        int getAdapterSize();

        void getDatas(boolean suc, ArrayList<AuditHsBean> content, int page, boolean msg);

        String getSearchText();

        AuditDropDatasBean getReqData();

        void onBack();
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);

    }

    public interface ILeaseHSPresenter {
         void requestData();
        void requestMoreData();
        AuditDropDatasBean getDataFromView(String searchText, AuditHsTabTypeView tabConpaneView, AuditHsTabTypeView tabTypeView);
    }

    public interface ILeaseHSMode {

        void requestResult(AuditDropDatasBean key, ILeaseHSCallBack cllback);

        void requestMoreData(int size, AuditDropDatasBean key, ILeaseHSCallBack cllback);
    }

    public interface ILeaseHSCallBack {
        /**
         * In AuditHSMode, b1 is true once the rows loaded so far reach the total the server
         * reports.
         */
        void onResult(boolean b, ArrayList<AuditHsBean> oldHouseResultBean, int page, boolean b1);
    }
}
