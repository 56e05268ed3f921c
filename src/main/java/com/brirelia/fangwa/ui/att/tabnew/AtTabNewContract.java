/*
 * Groups the view, presenter, model and callback interfaces for the new-house tab. The view
 * reports its row count and filter data, and the presenter asks the model for page 1 or the next
 * page. Results come back as success, items, page number and a last-page flag.
 */
package com.brirelia.fangwa.ui.att.tabnew;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.newhourse.NewHSContract;

import java.util.ArrayList;

public class AtTabNewContract {
    public interface INewHSView extends IBaseView {
        void onBack();
        int getAdapterSize();
        void getDatas(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage);
        DropDatasBean getReqData();
    }

    public interface INewHSPresenter {
        void requestData();
        void requestMoreData();
    }

    public interface INewHSMode {
        /**
         * Both model methods take the callback type from NewHSContract, not the INewHSCallBack
         * declared below, so implementations must use that one.
         */
        void requestMoreData(int page, DropDatasBean data, NewHSContract.INewHSCallBack cllback);
        void requestResult(DropDatasBean data, NewHSContract.INewHSCallBack cllback);
    }

    public interface INewHSCallBack {
        void onResult(boolean sucess, ArrayList<NewHouseBean> list , int page, boolean lastPage);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }
}
