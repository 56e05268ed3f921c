/*
 * Declares the contracts for the rented-house management tab. The view asks the presenter for the
 * first or next page, the presenter calls the model, and the model's callback result reaches the
 * view through getDatas.
 */
package com.brirelia.fangwa.ui.hsmanage.tablease;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

import java.util.ArrayList;

public class TabLeaseContract {
    public interface ILeaseHSView extends IBaseView {
        /**
         * page is 1 for a first load or refresh and higher for load-more. complete is true once
         * the items loaded reach the server's total.
         */
        void getDatas(boolean suc, ArrayList<LeaseHouseBean> list, int page, boolean complete);// 获取数据后回调
        int getAdapterSize();// 当前adapter数量
        @Override
        void onBack();
        LeaseDropDatasBean getReqData();// 请求参数
    }

    public interface ILeaseHSPresenter {
        void requestMoreData();// 请求更多数据
        void requestData();// 请求数据
    }

    public interface ILeaseHSCallBack {
        void onResult(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }

    public interface ILeaseHSMode {
        /**
         * Results come back through the ILeaseHSCallBack declared in LeaseHSContract, not the one
         * declared here.
         */
        void requestMoreData(int page, LeaseDropDatasBean leaseDropDatasBean,
                             LeaseHSContract.ILeaseHSCallBack oldHSCallBack);

        void requestResult(LeaseDropDatasBean leaseDropDatasBean,
                           LeaseHSContract.ILeaseHSCallBack oldHSCallBack);
    }
}
