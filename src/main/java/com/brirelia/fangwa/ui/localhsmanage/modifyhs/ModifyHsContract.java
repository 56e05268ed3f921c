/*
 * Declares the view, presenter, model and callback interfaces for the modify-audit list screen.
 * The view supplies the search text, the adapter size and a request bean. The presenter builds
 * that bean from the search text and two tab filters, and starts full or next-page loads. The
 * model answers through ILeaseHSCallBack, and the view receives the result in getDatas.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs;

import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.localhsmanage.modifyhs.dropmenu.ModifyHsTabTypeView;

import java.util.ArrayList;

public class ModifyHsContract {
    public interface ILeaseHSView extends IBaseView {
        String getSearchText();

        int getAdapterSize();

        AuditDropDatasBean getReqData();

        /**
         * In the fragment, page 1 replaces the rows, a higher page appends to them, and lastPage
         * tells the list whether more can be loaded.
         */
        void getDatas(boolean sucess, ArrayList<ModifyHsBean> list, int page, boolean lastPage);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> menuString);
    }

    public interface ILeaseHSPresenter {
        /**
         * Combines the search text with the selections of the two filter tab views into one
         * request bean.
         */
        AuditDropDatasBean getDataFromView(String searchText, ModifyHsTabTypeView tabType1, ModifyHsTabTypeView tabType3);

        void requestData();

        void requestMoreData();
    }

    public interface ILeaseHSCallBack {
        void onResult(boolean sucess, ArrayList<ModifyHsBean> list, int page, boolean lastPage);
    }

    public interface ILeaseHSMode {
        /**
         * size is the number of rows the caller already shows.
         */
        void requestMoreData(int size, AuditDropDatasBean reqData, final ILeaseHSCallBack cllback);

        void requestResult(AuditDropDatasBean reqData, final ILeaseHSCallBack cllback);
    }
}
