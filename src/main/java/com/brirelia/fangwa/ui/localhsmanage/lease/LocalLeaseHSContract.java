/*
 * Declares the interfaces that connect the lease house list screen. The view asks the presenter to
 * load or extend the list for a type. The presenter builds a request from the view's filters and
 * search text, and passes it with a page number to the model. The model answers through
 * ILeaseHSCallBack, and the result reaches the view's getDatas.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.dropmenu.LocalLeaseDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabPriceView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabTypeView;

import java.util.ArrayList;

public class LocalLeaseHSContract {
    public interface ILeaseHSPresenter {
        void requestData(int type);

        LocalLeaseDropDatasBean getDataFromView(ArrayList<String> stages, String searchText, LocalLeaseHsTabCityView tabCityView, LocalLeaseHsTabPriceView tabPriceView, LocalLeaseHsTabTypeView tabTypeView, LocalLeaseHsTabMoreView tabMoreView);

        void requestMoreData(int type);
    }

    public interface ILeaseHSCallBack {
        /**
         * page tells whether the list replaces or extends what is shown, and lastPage ends further
         * paging.
         */
        void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage);
    }

    public interface ILeaseHSMode {
        void requestResult(LocalLeaseDropDatasBean reqData, ILeaseHSCallBack callBack, int page);

        void requestMoreData(int type, LocalLeaseDropDatasBean reqData, ILeaseHSCallBack callBack, int page);
    }

    public interface ILeaseHSView extends IBaseView {
        LocalLeaseDropDatasBean getReqData();

        String getSearchText();

        void onBack();

        int getAdapterSize();

        /**
         * The fragment returns true only for type 6.
         */
        boolean catalog();

        void getDatas(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage);
    }


    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> titleList);
    }
}
