/*
 * Declares the old-house list contract. The presenter asks the model for the first or next page,
 * and the result returns through a callback into the view's getDatas with a success flag, the
 * rows, the page number and whether all rows are loaded.
 */
package com.brirelia.fangwa.ui.Historry.tabold;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

import java.util.ArrayList;

public class AtTabOldContract {

    public interface IOldHSPresenter {
        void requestData();
        void requestMoreData();
    }

    public interface IOldHSView extends IBaseView{
        void getDatas(boolean sucess, ArrayList<OldHouseBean> slidePicBeans, int page, boolean complete);
        int getAdapterSize();
        DropDatasBean getReqData();
        String getSearchText();
        void onBack();
    }

    public interface IOldHSMode {
        /**
         * Unlike the new-house contract, these model methods take no filter. size is the number of
         * rows already shown.
         */
        void requestMoreData(int size, OldHSContract.IOldHSCallBack cllback);
        void requestResult(OldHSContract.IOldHSCallBack cllback);
    }

    public interface IInitMenuCallBack{
        void onResult(ArrayList<String> strings);
    }

    public interface IOldHSCallBack {
        void onResult(boolean sucess, ArrayList<OldHouseBean> slidePicBeans, int page, boolean complete);
    }
}
