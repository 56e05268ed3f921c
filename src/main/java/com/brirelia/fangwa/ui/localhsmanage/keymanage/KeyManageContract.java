/*
 * Declares the view, presenter, model and callback interfaces for the key-management list screen.
 * The presenter builds an AuditDropDatasBean from the search keyword and two KeyManageTabTypeView
 * filters. The model requests either a first load or page p with that bean. ILeaseHSCallBack
 * returns the items, the total and whether more pages follow, which the view receives through
 * getDatas with the same refresh flag.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage;

import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.localhsmanage.keymanage.dropmenu.KeyManageTabTypeView;

import java.util.ArrayList;

public class KeyManageContract {
    public interface ILeaseHSView extends IBaseView {
        @Override
        void onBack();

        String getSearchText();

        AuditDropDatasBean getReqData();

        int getAdapterSize();

        void getDatas(boolean isRefresh, ArrayList<KeyManageHsBean> dt, int total, boolean hasNex);
    }

    public interface ILeaseHSPresenter {
        void requestData();

        void requestMoreData();

        AuditDropDatasBean getDataFromView(String keyword, KeyManageTabTypeView housetypeView, KeyManageTabTypeView pairview);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> titles);
    }


    public interface ILeaseHSMode {
        void requestResult(AuditDropDatasBean data, ILeaseHSCallBack callBack);

        void requestMoreData(int p, AuditDropDatasBean data, ILeaseHSCallBack callBack2);
    }

    public interface ILeaseHSCallBack {
        void onResult(boolean isRefresh, ArrayList<KeyManageHsBean> dt, int total, boolean hasNext);
    }
}
