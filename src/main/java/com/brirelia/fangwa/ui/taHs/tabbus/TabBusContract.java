/*
 * Declares the MVP contract for the business-house tab. The presenter offers a first-page load and
 * a load-more, the view supplies filter data and its list size, and the mode runs the paged
 * queries, reporting through BusinessHSContract's callback.
 */
package com.brirelia.fangwa.ui.taHs.tabbus;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.ui.business.BusinessHSContract;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class TabBusContract {



    public interface IBusinessHSPresenter {


         void requestMoreData();

         void requestData();

    }

    public interface IInitMenuCallBack {
        public  void onResult(ArrayList<String> datas) ;
    }

    public interface IBusinessHSMode {

         void requestMoreData(int pageNo, BusDropDatasBean datas, BusinessHSContract.IBusinessHSCallBack cllback) ;
         void requestResult(BusDropDatasBean datas,BusinessHSContract.IBusinessHSCallBack cllback) ;


    }

    public interface IBusinessHSCallBack {
         public  void onResult(boolean sucess, ArrayList<BusinessHouseBean> datas, int page, boolean complete) ;
    }

    public interface IBusinessHSView extends IBaseView {

        BusDropDatasBean getReqData();


        int getAdapterSize();

        /**
         * page is the page just loaded, where 1 means a fresh first page; complete is true when no
         * further pages remain.
         */
        void getDatas(boolean sucess, ArrayList<BusinessHouseBean> datas, int page, boolean complete);

        void onBack() ;
    }

}
