/*
 * Defines the view, presenter and model interfaces for a paged list of OldHouseBean listings. The
 * view reports its row count and receives results. The presenter starts first-page and next-page
 * loads. Unlike the lease contract, the model methods take no request key, and results come back
 * through OldHSContract's callback with success, items, page number and an end-of-list flag.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tabold;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

import java.util.ArrayList;

public class QFTabOldContract2 {

    /**
     * UI层
     */
    public interface IOldHSView extends IBaseView {
        void onBack();
        public String getSearchText();
        /**
         * Row count already displayed, which the model uses to detect the last page.
         */
        int getAdapterSize();
        /**
         * Called for every result; page 1 marks a first-page load and higher pages mark appends.
         */
        void getDatas(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage);
        DropDatasBean getReqData();
    }

    /**
     * Presenter层
     */
    public interface IOldHSPresenter {
        void requestData();
        void requestMoreData();
    }

    /**
     * Model层
     */
    public interface IOldHSMode {
        /**
         * size is the number of rows already shown; it is added to the new page's count to test
         * against the server total.
         */
        void requestMoreData(int size, OldHSContract.IOldHSCallBack cllback);
        void requestResult(OldHSContract.IOldHSCallBack cllback);
    }

    public interface IOldHSCallBack {
        void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list1);
    }
}
