/*
 * Groups the view, presenter, model and callback interfaces for the old-house tab. The view
 * exposes its row count, search text and filter data. The presenter triggers a reload or the next
 * page, and the model answers with success, items, page number and a last-page flag.
 */
package com.brirelia.fangwa.ui.att.tabold;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

import java.util.ArrayList;

public class AtTabOldContract {
    public interface IOldHSView extends IBaseView {
        void onBack();
        int getAdapterSize();
        void getDatas(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage);
        String getSearchText();
        DropDatasBean getReqData();
    }

    public interface IOldHSPresenter {
        void requestData();
        void requestMoreData();
    }

    public interface IOldHSMode {
        /**
         * Unlike the new-house model, neither method takes filter data. Both use the callback type
         * from OldHSContract.
         */
        void requestMoreData(int page,  OldHSContract.IOldHSCallBack cllback);
        void requestResult(OldHSContract.IOldHSCallBack cllback);
    }

    public interface IOldHSCallBack {
        void onResult(boolean sucess, ArrayList<OldHouseBean> list , int page, boolean lastPage);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }
}
