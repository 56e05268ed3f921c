/*
 * Declares the view, model, presenter and callback interfaces for the business listings tab. The
 * presenter asks the model for page 1 or the next page. The model answers through a callback with
 * a success flag, the items, the page number and a completion flag, and the view renders that
 * result.
 */
package com.brirelia.fangwa.ui.hsmanage.tabbus;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.ui.business.BusinessHSContract;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class TabBusContract {
    public interface IBusinessHSView extends IBaseView {

        /**
         * reqType carries the page number from the model, and page 1 means the whole list is
         * replaced.
         */
        void getDatas(boolean result, ArrayList<BusinessHouseBean> list, int reqType, boolean isComplete);

        /**
         * The count of rows already shown, which the model uses to decide whether the last page
         * has arrived.
         */
        int getAdapterSize();

        BusDropDatasBean getReqData();

        @Override
        void onBack();

    }
    public interface IBusinessHSMode {
        //请求数据
        void requestMoreData(int count, BusDropDatasBean busDropDatasBean, BusinessHSContract.IBusinessHSCallBack callBack);
        void requestResult(BusDropDatasBean busDropDatasBean,BusinessHSContract.IBusinessHSCallBack callBack);

    }
    public interface IBusinessHSCallBack{
        void onResult(boolean sucess,ArrayList<BusinessHouseBean> list,int req,boolean complete);
    }
    public interface IBusinessHSPresenter {

        void requestMoreData();
        void requestData();
    }


    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> members);
    }
}
