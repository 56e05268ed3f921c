/*
 * Defines the contract between the business listing fragment, its presenter and its data model.
 * The view supplies the search text, the current filter selection and the item count. The
 * presenter turns the tab views into a BusDropDatasBean and asks the model for pages, and the
 * model answers through IBusinessHSCallBack.
 */
package com.brirelia.fangwa.ui.business;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.ui.business.dropmenu.BusHsTabCityView;
import com.brirelia.fangwa.ui.business.dropmenu.BusHsTabMoreView;
import com.brirelia.fangwa.ui.business.dropmenu.BusHsTabPriceView;
import com.brirelia.fangwa.ui.business.dropmenu.BusHsTabTypeView;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class BusinessHSContract {

    public interface IBusinessHSView extends IBaseView {

        String getSearchText();

        /**
         * A page of 1 means the list is replaced; complete is true once the loaded count reaches
         * the server's total.
         */
        void getDatas(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean complete);

        int getAdapterSize();

        BusDropDatasBean getReqData();

        @Override
        void onBack();

    }


    public interface IBusinessHSPresenter {
        BusDropDatasBean getDataFromView(String title, BusHsTabCityView cityView, BusHsTabPriceView priceView, BusHsTabTypeView typeView, BusHsTabMoreView moreView);

        void requestMoreData();

        void requestData();


    }

    public interface IBusinessHSCallBack {

        public void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean complete);
    }

    public interface IInitMenuCallBack {
        public void onResult(ArrayList<String> mTitles);
    }


    public interface IBusinessHSMode {

        /**
         * size is the number of items already shown, and it is used to decide whether the next
         * page completes the list.
         */
        void requestMoreData(int size, BusDropDatasBean reqData, IBusinessHSCallBack cllback);

        void requestResult(BusDropDatasBean reqData, IBusinessHSCallBack cllback);

    }
}
