/*
 * Contract for the business-property tab: the view supplies adapter size and request data, the
 * model fetches pages and reports success, items, page number and last-page status, and the
 * presenter connects them.
 */
package com.brirelia.fangwa.ui.Historry.tabbus;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class AtTabBusContract {


    public interface IBusinessHSView extends IBaseView {
        @Override
        void onBack();
        /**
         * Receives one page result; page 1 means a reload, higher pages a load-more, and complete
         * means no further pages remain.
         */
        void getDatas(boolean suc, ArrayList<BusinessHouseBean> list, int page,boolean complete);

        int getAdapterSize();

        BusDropDatasBean getReqData();

    }

    public interface IBusinessHSCallBack {
        void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page,boolean lastPage);
    }


    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }

    public interface IBusinessHSMode {
        void requestMoreData(int adapterSize, BusDropDatasBean reqData, IBusinessHSCallBack callBack);


        void requestResult(BusDropDatasBean reqData,IBusinessHSCallBack callBack);
    }

    public interface IBusinessHSPresenter {
        void requestMoreData();

        void requestData();
    }
}
