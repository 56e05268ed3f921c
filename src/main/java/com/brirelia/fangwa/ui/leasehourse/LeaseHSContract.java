/*
 * Splits the rental listing screen into cooperating roles. The view supplies search text, filter
 * state and the loaded-item count, and the presenter turns these into requests. The model performs
 * paged network queries, and ILeaseHSCallBack carries each page back as a success flag, an item
 * list, a page number and a last-page flag.
 */
package com.brirelia.fangwa.ui.leasehourse;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.leasehourse.dropmenu.LeaseHsTabCityView;
import com.brirelia.fangwa.ui.leasehourse.dropmenu.LeaseHsTabMoreView;
import com.brirelia.fangwa.ui.leasehourse.dropmenu.LeaseHsTabPriceView;
import com.brirelia.fangwa.ui.leasehourse.dropmenu.LeaseHsTabTypeView;

import java.util.ArrayList;

public class LeaseHSContract {


    public interface ILeaseHSView extends IBaseView {



        /**
         * page 1 means a fresh query whose list replaces what is shown, and higher pages are
         * appended. On failure the list is null.
         */
        public void getDatas(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage);


        String getSearchText();

        /**
         * Count of items already shown; the model adds the new page's size to it to decide whether
         * the last page has been reached.
         */
        int getAdapterSize();

        LeaseDropDatasBean getReqData();

        @Override
        void onBack();
    }

    public interface ILeaseHSPresenter {

        void requestMoreData();

        void requestData();


        LeaseDropDatasBean getDataFromView(String searchText, LeaseHsTabCityView tabCityView, LeaseHsTabPriceView tabPriceView,
                                           LeaseHsTabTypeView tabTypeView, LeaseHsTabMoreView tabMoreView);
    }


    public interface ILeaseHSMode {

        /**
         * size is the number of items already loaded; together with the new page's item count it
         * is compared against the server total.
         */
        void requestMoreData(int size, LeaseDropDatasBean reqData, ILeaseHSCallBack iNewHSCallBack);

        void requestResult(LeaseDropDatasBean reqData, ILeaseHSCallBack iNewHSCallBack);
    }

    public interface ILeaseHSCallBack {
        public void onResult(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }
}
