/*
 * Declares the roles of the old-house tab's list screen. A presenter starts loads of the first
 * page and of the next page. A model fetches those pages and reports through a callback. A view
 * supplies its adapter size and receives each page.
 */
package com.brirelia.fangwa.ui.hsmanage.tabold;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

import java.util.ArrayList;

public class TabOldContract {
    public interface IOldHSPresenter {
        void requestMoreData();

        void requestData();
    }

    public interface IOldHSMode {
        void requestMoreData(int size, OldHSContract.IOldHSCallBack cllback);

        void requestResult(OldHSContract.IOldHSCallBack cllback);

    }

    public interface IOldHSView extends IBaseView {
        String getSearchText();

        int getAdapterSize();

        /**
         * Receives one page of results: page 1 marks a fresh load, and complete marks that no
         * further pages exist.
         */
        void getDatas(boolean suc, ArrayList<OldHouseBean> list, int page, boolean complete);

        DropDatasBean getReqData();

        @Override
        void onBack();


    }

    public interface IOldHSCallBack {
        void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }


}
