/*
 * Groups the view, presenter, model and callback interfaces that wire the detail screen as a
 * chain. The view triggers presenter calls and the presenter calls the model. The model answers
 * through one of three callback types, which carry a detail bean, a page of houses, or a follow
 * result.
 */
package com.brirelia.fangwa.ui.oldhourse.detail;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.OldHouseDetailBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class OldHourseDetailContract {
    interface IoldHourseDetailView extends IBaseView {
        void showDetail(OldHouseDetailBean detailBean);

        void oncanguanzhusucess();

        void onguazhusucess();

        /**
         * Receives one page of houses. On failure the model passes sucess as false and a null
         * list, so implementations must check sucess before they use the list.
         */
        void getDatas(boolean sucess, ArrayList<OldHouseBean> arrayList, int page, boolean lastPage);

        /**
         * Supplies the number of items already shown, which the model adds to a new page's item
         * count to decide whether the last page was reached.
         */
        int getAdapterSize();

    }

    interface IoldHourseDetailPresenter {
        void requestData(boolean my,String id);
        void requestDataQf(String id);
        void requestDataQf2(String id);
        void requestgz(String id);
        void canrequestgz(String id);
        void requestMoreData();
        void requestData();
    }

    interface IoldHourseDetailMode {
        void requestDetail(boolean my,String id, IoldHourseDetailCallBack cllback);
        void requestDetailQf(String id, IoldHourseDetailCallBack cllback);
        void requestDetailQf2(String id, IoldHourseDetailCallBack cllback);
        void requestgz(String id,INewHourseGzCallBack callBack);
        void canrequestgz(String id,INewHourseGzCallBack callBack);
        void requestMoreData(int size,IOldHSCallBack cllback);
        void requestResult(IOldHSCallBack cllback);
    }

    interface IoldHourseDetailCallBack {
        void onResult(OldHouseDetailBean newHouseBean);
    }
    public interface IOldHSCallBack{
        void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage);
    }

    interface INewHourseGzCallBack {
        void onResult(BaseBean baseBean);
        void onFaild(int code,String msg);
    }
}
