/*
 * Defines the contract for the followed commercial-property list tab. The view supplies its
 * current row count and request data, and the presenter asks the model for a first page or the
 * next page. The model answers through IBusinessHSCallBack with a success flag, the rows, the page
 * number and whether the last page has been reached.
 */
package com.brirelia.fangwa.ui.att.tabbus;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class AtTabBusContract {

    public interface IBusinessHSView extends IBaseView {
        void onBack();

        void getDatas(boolean suc, ArrayList<BusinessHouseBean> list, int page, boolean complete);


        int getAdapterSize();

        BusDropDatasBean getReqData();
    }

    public interface IInitMenuCallBack {
        public void onResult(ArrayList<String> list);

    }

    public interface IBusinessHSPresenter {

        public void requestData();

        public void requestMoreData();

    }

    public interface IBusinessHSCallBack {
        public void onResult(boolean suc, ArrayList<BusinessHouseBean> list, int page, boolean complete);

    }

    public interface IBusinessHSMode {

        public void requestMoreData(int size, BusDropDatasBean key, IBusinessHSCallBack cllback);

        public void requestResult(BusDropDatasBean key, IBusinessHSCallBack cllback);

    }


}
