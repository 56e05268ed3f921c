/*
 * Declares the detail screen's view, presenter, model and callback roles: the presenter asks the
 * model for one record by id, and the callback hands the result back so the presenter can fill the
 * view.
 */
package com.brirelia.fangwa.ui.fenxiao.mykhlist.Kxdetail;

import com.brirelia.fangwa.bean.KhBbBean;
import com.brirelia.fangwa.bean.KhHouseBeanDetail;
import com.brirelia.fangwa.bean.KhMxBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class MyKhDetailContract {
    interface IDetailView extends IBaseView {
        void showDetail(KhHouseBeanDetail newHouseDetailBean);
        void showList1(ArrayList<KhMxBean> list);
        void showList2(ArrayList<KhBbBean> list);
    }


    interface IDetailPresenter {
        void requestData(String id);
    }

    interface IDetailMode {
        void requestDetail(boolean sure, String id, IDetailCallBack cllback);
    }


    interface IDetailCallBack {
        /**
         * Receives null when the request fails, as MyKhDetailMode does on error.
         */
        void onResult(KhHouseBeanDetail newHouseDetailBean);
    }
}
