/*
 * Groups the view, presenter and model interfaces for a paged list of lease houses. The presenter
 * asks the model for a page, and the model answers through a callback. The view then receives a
 * success flag, the items, the page number and whether the list is complete.
 */
package com.brirelia.fangwa.ui.qiangfan.tablease;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

import java.util.ArrayList;

public class QFTabLeaseContract {
    public interface ILeaseHSView extends IBaseView {



        public void onBack();

        /**
         * Current row count, which the model adds to a fetched page's size to decide whether the
         * server total has been reached.
         */
        public int getAdapterSize();

        /**
         * Filter data handed to the model; the fragment returns null and the model shown never
         * reads it.
         */
        public LeaseDropDatasBean getReqData();

        //成功
        public void getDatas(boolean sucess, ArrayList<LeaseHouseBean> result, int page, boolean complete);

        //请求失败
        public void onFailed(int code, String msg);
    }

    //初始化菜单回调
    public interface IInitMenuCallBack {
        public void onResult(ArrayList<String> datas);
    }

    public interface ILeaseHSCallBack {
        //请求结果回调
        public void onResult(boolean sucess, ArrayList<LeaseHouseBean> result, int page, boolean complete);
    }

    //逻辑响应点
    public interface ILeaseHSPresenter {
        //获取更多
        public void requestMoreData();

        //请求
        public void requestData();
    }

    //model
    public interface ILeaseHSMode {
        /**
         * Both model methods take LeaseHSContract's callback type, not the ILeaseHSCallBack
         * declared in this class.
         */
        public void requestMoreData(int size, LeaseDropDatasBean reqData, LeaseHSContract.ILeaseHSCallBack cllback);

        public void requestResult(LeaseDropDatasBean reqData, LeaseHSContract.ILeaseHSCallBack cllback);


    }
}
