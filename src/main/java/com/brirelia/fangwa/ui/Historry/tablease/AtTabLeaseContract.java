/*
 * Declares the view, presenter and model interfaces for the tab that lists LeaseHouseBean items.
 * The view receives each page through getDatas, with its page number and a last-page flag.
 */
package com.brirelia.fangwa.ui.Historry.tablease;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

import java.util.ArrayList;

public class AtTabLeaseContract {

    public interface ILeaseHSView extends IBaseView{

        int getAdapterSize();
        void onBack();
        void getDatas(boolean sucess ,ArrayList<LeaseHouseBean> list,int page,boolean lastPage);
        LeaseDropDatasBean getReqData();
    }

    public interface ILeaseHSPresenter {

        void requestMoreData();
        void requestData();

    }

    public interface ILeaseHSMode {
        /**
         * The model methods take LeaseHSContract.ILeaseHSCallBack from the lease-house package,
         * not the ILeaseHSCallBack declared below, so callers must build that type.
         */
        void requestMoreData(int size, LeaseDropDatasBean data, LeaseHSContract.ILeaseHSCallBack cllback);
        void requestResult(LeaseDropDatasBean data, LeaseHSContract.ILeaseHSCallBack cllback);

    }

    public interface ILeaseHSCallBack{
        //返回数据
        void onResult(boolean isSuccess ,ArrayList<LeaseHouseBean> data,int page,boolean isLastpage);
    }

    public interface IInitMenuCallBack{
        void onResult(ArrayList<String> data);
    }
}
