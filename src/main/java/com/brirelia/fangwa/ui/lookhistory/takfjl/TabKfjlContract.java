/*
 * Declares the presenter, mode, callback and view interfaces for a history tab, plus a callback
 * that receives a list of menu strings.
 */
package com.brirelia.fangwa.ui.lookhistory.takfjl;

import com.brirelia.fangwa.bean.HistoryHouseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class TabKfjlContract {
    public interface ILeaseHSPresenter {

        void requestMoreData(int type);

        void requestData(int type);
    }

    public interface ILeaseHSMode {

        void requestMoreData(int type, int size,ILeaseHSCallBack cllback);
        void requestResult(int type,ILeaseHSCallBack cllback);
    }

    public interface ILeaseHSCallBack {
        void onResult(boolean sucess, ArrayList<HistoryHouseBean> list,int page ,boolean lastPage);
    }

    public interface ILeaseHSView extends IBaseView {
        /**
         * Takes the same arguments as ILeaseHSCallBack.onResult, so a presenter can pass a
         * callback's values straight to the view.
         */
        void getDatas(boolean b,ArrayList<HistoryHouseBean>  list,int page ,boolean lastPage);
        int getAdapterSize();
        void onBack();
    }
    /**
     * No other interface declared here uses this callback.
     */
    public interface IInitMenuCallBack{
        void onResult(ArrayList<String > menums);
    }
}
