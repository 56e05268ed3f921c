/*
 * Declares the view, presenter and model roles for the viewing-request list. The presenter asks
 * for the first or the next page, the model queries and answers through INewHSCallBack with a
 * success flag, the items, the page number and whether everything is loaded, and the view receives
 * that via getDatas.
 */
package com.brirelia.fangwa.ui.fbkf;

import com.brirelia.fangwa.bean.KFxqBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class FbxqContract {

    public interface INewHSView extends IBaseView {
        int getAdapterSize();

        /**
         * complete is true when the items shown plus those received reach the server's total, so
         * no further page should be requested.
         */
        void getDatas(boolean suc, ArrayList<KFxqBean> list, int page, boolean complete);

        DropDatasBean getReqData();

        @Override
        void onBack();
    }

    public interface INewHSPresenter {
        void requestMoreData();

        void requestData();
    }

    public interface INewHSMode {
        /**
         * size is the number of items already shown, used together with the new items to decide
         * completeness.
         */
        void requestMoreData(int size, DropDatasBean key, FbxqContract.INewHSCallBack cllback);

        void requestResult(DropDatasBean key, FbxqContract.INewHSCallBack cllback);
    }


    public interface INewHSCallBack {
        void onResult(boolean suc, ArrayList<KFxqBean> list, int page, boolean complete);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }
}
