/*
 * Declares the view, presenter and model roles of the new-house detail screen, plus the callbacks
 * the model uses to report results. The presenter's methods take only a house id. The model's list
 * methods also take the shown item count and return pages through IHSCallBack.
 */
package com.brirelia.fangwa.ui.newhourse.detail;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.NewHouseDetailBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class NewHourseDetailContract {

    interface INewHourseDetailView extends IBaseView {
        public void showDetail(NewHouseDetailBean detail);

        void getDatas(boolean sucess, ArrayList<NewHouseBean> dataBeans, int page, boolean isLast);

        void onguazhusucess();

        void oncanguanzhusucess();


        /**
         * Gives the item count that load-more passes to the model to decide whether the list is
         * complete.
         */
        int getAdapterSize();
    }

    interface INewHourseDetailPresenter {
        public void requestDetail(final String id);

        public void requestgz(final String id);

        public void canrequestgz(final String id);

        public void requestDatalist(final String id);

        public void requestMoreData(final String id);

    }

    interface INewHourseDetailMode {
        public void requestDetail(String id, INewHourseDetailCallBack callBack);

        public void requestgz(String id, INewHourseGzCallBack callBack);

        public void canrequestgz(String id, INewHourseGzCallBack callBack);

        public void requestResult(String id, IHSCallBack cllback);

        /**
         * size is the number of items already shown, used with the server total to set isLast.
         */
        void requestMoreData(String id, int size, IHSCallBack cllback);

    }

    interface INewHourseDetailCallBack {
        /**
         * The model passes null here when the detail request fails, so implementations must handle
         * a null detail.
         */
        public void onResult(NewHouseDetailBean houseDetail);
    }

    /**
     * Success delivers the server's BaseBean, and failure delivers the error code and message
     * instead.
     */
    interface INewHourseGzCallBack {
        public void onResult(BaseBean baseBean);

        public void onFaild(int code, String msg);
    }

    public interface IHSCallBack {
        /**
         * page is the page this result belongs to. On failure dataBeans is null and isLast is
         * false.
         */
        public void onResult(boolean sucess, ArrayList<NewHouseBean> dataBeans, int page, boolean isLast);

    }

}
