/*
 * Holds the contracts of the house-type list screen. The view takes pages of HxHouseBean rows. The
 * presenter takes a house id for the first or the next page. The model fetches rows and reports
 * each outcome through IHxCallBack.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin.hxmanage2;

import com.brirelia.fangwa.bean.HxHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class HXContract2 {

    public interface IHXView extends IBaseView {

        int getAdapterSize();

        void getDatas(boolean suc, ArrayList<HxHouseBean> list, int page, boolean complete);

        DropDatasBean getReqData();

        String getSearchText();

        void onBack();
    }

    public interface IHXMode {

        void requestMoreData(String hoursid, int size, IHxCallBack cllback);

        void requestResult(String hoursid, final IHxCallBack cllback);
    }

    public interface IHxCallBack {
        /**
         * page is the page number the reply belongs to, and the fragment clears its rows when it
         * is 1. lastPage says that no further page should be asked for.
         */
        void onResult(boolean sucess, ArrayList<HxHouseBean> list, int page, boolean lastPage);
    }

    public interface IHxPresenter {

        void requestData(String houseId);

        void requestMoreData(String houseId);
    }


    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> nmnuList);
    }

}
