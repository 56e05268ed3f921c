/*
 * Declares the presenter, model, callback and view interfaces for a paged list of old-house items.
 * The fragment implements the view and the presenter drives the model. Each result comes back as a
 * success flag, the item list, the page number and whether the last page was reached.
 */
package com.brirelia.fangwa.ui.taHs.tabold;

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

    /**
     * Both model methods take the callback type from OldHSContract, not the IOldHSCallBack
     * declared below, so implementations must use that one.
     */
    public interface IOldHSMode {
        void requestMoreData(int size, OldHSContract.IOldHSCallBack cllback);

        void requestResult(OldHSContract.IOldHSCallBack cllback);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }

    public interface IOldHSCallBack {
        void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage);
    }

    public interface IOldHSView extends IBaseView {
        String getSearchText();

        int getAdapterSize();

        void getDatas(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage);

        DropDatasBean getReqData();

        @Override
        void onBack();
    }
}
