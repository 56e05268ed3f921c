/*
 * Declares the presenter, view and model interfaces plus the callback types for the rental-house
 * detail screen. The presenter asks the model for a detail record, a follow or unfollow change, or
 * a page of listings. The model answers through a callback, which the presenter forwards to the
 * view.
 */
package com.brirelia.fangwa.ui.leasehourse.detail;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseDetailBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class LeaseHourseDetailContract {

    interface ILeaseHourseDetailPresenter {
        void requestDataQf2(String code);

        void requestData(boolean my, String code);

        void requestDataQf(String code);

        void requestgz(String code);

        void canrequestgz(String code);

        void requestMoreData();

        void requestData();
    }

    interface ILeaseHourseDetailView extends IBaseView {
        void showDetail(LeaseHouseDetailBean newHouseBean);

        void onguazhusucess();

        void oncanguanzhusucess();

        int getAdapterSize();

        /**
         * page is the page number the items belong to and lastPage tells whether every item is now
         * loaded; on failure the model passes sucess false and null datas.
         */
        void getDatas(boolean sucess, ArrayList<LeaseHouseBean> datas, int page, boolean lastPage);

    }


    interface ILeaseHourseDetailMode {
        void requestDetailQf2(String code, ILeaseHourseDetailCallBack cllback);

        void requestDetail(boolean my, String code, ILeaseHourseDetailCallBack cllback);

        void requestDetailQf(String code, ILeaseHourseDetailCallBack cllback);

        void requestgz(String code, INewHourseGzCallBack callBack);

        void canrequestgz(String code, INewHourseGzCallBack callBack);

        /**
         * size is the number of items already shown, added to the new page's count to decide
         * whether that page is the last.
         */
        void requestMoreData(int size, IHSCallBack cllback);

        void requestResult(IHSCallBack cllback);

    }


    interface INewHourseGzCallBack {
        void onResult(BaseBean newHouseBean);

        void onFaild(int code, String msg);
    }

    interface ILeaseHourseDetailCallBack {
        void onResult(LeaseHouseDetailBean newHouseBean);
    }

    public interface IHSCallBack {
        void onResult(boolean sucess, ArrayList<LeaseHouseBean> datas, int page, boolean lastPage);
    }
}
