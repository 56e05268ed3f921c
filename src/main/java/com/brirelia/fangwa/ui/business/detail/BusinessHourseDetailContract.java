/*
 * Declares the MVP contract for the business-house detail screen. The presenter receives view
 * events and calls model methods, and the model answers through one of three callback interfaces,
 * which the presenter forwards to the view. Detail, follow and unfollow, and a paged list of
 * business houses each have their own request and callback pair.
 */
package com.brirelia.fangwa.ui.business.detail;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.BusinessHouseDetailBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class BusinessHourseDetailContract {
    interface IBusinessHourseDetailView extends IBaseView {
        /**
         * Receives one list page: the success flag, its items (null on failure), the page number,
         * and whether the whole list is now loaded.
         */
        void getDatas(boolean sucess, ArrayList<BusinessHouseBean> datas, int pageNo, boolean isLast);

        void showDetail(BusinessHouseDetailBean bean);

        void onguazhusucess();

        void oncanguanzhusucess();

        /**
         * Used by the presenter before loading more, so the model can tell whether the list is
         * complete.
         */
        int getAdapterSize();
    }

    interface IBusinessHourseDetailPresenter {
        void requestData();

        void requestDataQf(String houseId);

        void requestDataQf2(String houseId);

        void requestData(boolean my,String houseId);

        void requestMoreData();

        void requestgz(String houseId);

        void canrequestgz(String houseId);
    }

    /**
     * Every method reports asynchronously through the callback it is given rather than returning a
     * value.
     */
    interface IBusinessHourseDetailMode {
        void requestResult(IHSCallBack cllback);

        void requestDetailQf(String houseId, IBusinessHourseDetailCallBack cllback);
        void requestDetailQf2(String houseId, IBusinessHourseDetailCallBack cllback);

        void requestDetail(boolean my,String houseId, IBusinessHourseDetailCallBack cllback);

        void requestgz(String houseId, INewHourseGzCallBack callBack);

        void canrequestgz(String houseId, INewHourseGzCallBack callBack);

        void requestMoreData(int size, IHSCallBack cllback);
    }

    /**
     * The detail bean is null when the request failed.
     */
    interface IBusinessHourseDetailCallBack {
        void onResult(BusinessHouseDetailBean bean);
    }

    /**
     * onResult fires on success and onFaild on error, never both for one request.
     */
    interface INewHourseGzCallBack {
        void onResult(BaseBean bean);

        void onFaild(int code, String msg);
    }

    public interface IHSCallBack {
        void onResult(boolean sucess, ArrayList<BusinessHouseBean> datas, int pageNo, boolean isLast);
    }
}
