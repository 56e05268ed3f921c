/*
 * Declares the view, presenter and model interfaces for a paged list of BusinessHouseBean rows,
 * with the same first-page and next-page flow as the other tab. The model methods take
 * BusinessHSContract.IBusinessHSCallBack rather than the IBusinessHSCallBack declared here, so the
 * presenter has to build callbacks of that outer type.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tabbus;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.ui.business.BusinessHSContract;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class QFTabBusContract2 {
    public interface IBusinessHSView extends IBaseView {
        void onBack();
        int getAdapterSize();
        void getDatas(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean lastPage);
        BusDropDatasBean getReqData();
    }
    public interface IBusinessHSPresenter {
        void requestMoreData();
        void requestData();
    }
    public interface IBusinessHSMode {
        void requestMoreData(int adaterSize, BusDropDatasBean dropdata, BusinessHSContract.IBusinessHSCallBack cllback);
        void requestResult(BusDropDatasBean dropdata,BusinessHSContract.IBusinessHSCallBack cllback);
    }
    public interface IBusinessHSCallBack {
        void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean lastPage);
    }
    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }
}
