/*
 * Declares the presenter, model, callback and view interfaces for a paged list of LeaseHouseBean
 * items. The view calls the presenter, the presenter calls the model, and the model's callback
 * results go back to the view.
 */
package com.brirelia.fangwa.ui.att.tablease;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

import java.util.ArrayList;

public class AtTabLeaseContract {
    public interface ILeaseHSPresenter{
        void requestMoreData();

        void requestData();
    }

    public interface ILeaseHSMode{
        /**
         * The model methods take LeaseHSContract's callback type rather than the ILeaseHSCallBack
         * declared below, so the presenter must build that type.
         */
        void requestMoreData(int size, LeaseDropDatasBean key, LeaseHSContract.ILeaseHSCallBack cllback);

        void requestResult(LeaseDropDatasBean key,LeaseHSContract.ILeaseHSCallBack cllback);
    }

    public interface IInitMenuCallBack{
        void onResult(ArrayList<String> menus);
    }

    public interface ILeaseHSCallBack{
        void onResult(boolean sucess, ArrayList<LeaseHouseBean> list,int page,boolean lastPage);
    }

    public interface ILeaseHSView extends IBaseView {
        int getAdapterSize();

        void getDatas(boolean suc, ArrayList<LeaseHouseBean> list, int page,boolean lastPage);

        LeaseDropDatasBean getReqData();

        @Override
        void onBack();
    }
}
