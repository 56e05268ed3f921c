/*
 * Defines how the rental-listing tab's view, presenter and model talk to each other. The presenter
 * asks the model for the first page or the next page. The model answers through a callback with a
 * success flag, the items, the page number and whether the server has no more pages. The view then
 * renders that result.
 */
package com.brirelia.fangwa.ui.taHs.tablease;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

import java.util.ArrayList;

public class TabLeaseContract {
    public interface ILeaseHSView extends IBaseView {
        void getDatas(boolean sucess, ArrayList<LeaseHouseBean> data, int page, boolean lastPage);
        int getAdapterSize();//数据总数大小

        LeaseDropDatasBean getReqData();//请求的参数

        @Override
        void onBack();

    }

    public interface ILeaseHSPresenter {
        void requestMoreData();// 请求更多的数据
        void requestData();// 请求数据


    }

    public interface ILeaseHSMode {

        /**
         * Uses the callback type from LeaseHSContract, not the ILeaseHSCallBack declared below.
         * listSize is the number of items already shown, which the model uses to decide whether
         * this is the last page.
         */
        void requestMoreData(int listSize,LeaseDropDatasBean reqData, LeaseHSContract.ILeaseHSCallBack cllback);// 请求更多的数据
        void requestResult(LeaseDropDatasBean reqData, LeaseHSContract.ILeaseHSCallBack cllback);// 请求数据


    }


    public interface IInitMenuCallBack {
        public void onResult(ArrayList<String> data);
    }

    public interface ILeaseHSCallBack {
        public void onResult(boolean sucess, ArrayList<LeaseHouseBean> data, int page, boolean lastPage);
    }
}
