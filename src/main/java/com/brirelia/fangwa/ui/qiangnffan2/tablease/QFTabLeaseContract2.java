/*
 * Defines the view, presenter and model interfaces for a paged list of lease listings. The view
 * exposes its current row count and a request key. The presenter starts first-page and next-page
 * loads. The model performs them and reports back through a callback carrying success, the items,
 * a page number and whether the list is exhausted.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tablease;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

import java.util.ArrayList;

public class QFTabLeaseContract2 {

    /**
     * UI层
     */
    public interface ILeaseHSView extends IBaseView {
        void onBack();
        /**
         * Number of rows already shown; the model adds the next page's size to it to decide
         * whether the end was reached.
         */
        int getAdapterSize();
        /**
         * Receives every model result; a page of 1 means a first-page load, anything higher means
         * an appended page.
         */
        void getDatas(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage);
        LeaseDropDatasBean getReqData();
    }

    /**
     * Presenter层
     */
    public interface ILeaseHSPresenter {
        void requestData();
        void requestMoreData();
    }

    /**
     * Model层
     */
    public interface ILeaseHSMode {
        /**
         * size is the row count already displayed; the callback type comes from LeaseHSContract,
         * not from the nested ILeaseHSCallBack below.
         */
        void requestMoreData(int size,LeaseDropDatasBean key, LeaseHSContract.ILeaseHSCallBack cllback);
        void requestResult(LeaseDropDatasBean key, LeaseHSContract.ILeaseHSCallBack cllback);
    }

    public interface ILeaseHSCallBack {
        void onResult(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list1);
    }
}
