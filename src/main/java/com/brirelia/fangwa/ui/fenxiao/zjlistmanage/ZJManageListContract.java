/*
 * Declares the contracts for the list screen. The view supplies the search text and filter bean
 * and receives pages. The presenter requests the first page or the next one. The model reports
 * each page through IKhHSCallBack.
 */
package com.brirelia.fangwa.ui.fenxiao.zjlistmanage;

import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabDateView;
import com.brirelia.fangwa.ui.fenxiao.dropmenu.KhTabTypeView;

import java.util.ArrayList;

public class ZJManageListContract {

    public interface IKhHSView extends IBaseView {
        String getSearchText();
        /**
         * The fragment's implementation replaces the list when page is 1, appends later pages only
         * when suc is true, stops load-more when lastPage is true, and applies total only when it
         * is above zero.
         */
        void getDatas(boolean suc, ArrayList<KhHouseBean> listDatas, int page, boolean lastPage, int total);
        int getAdapterSize();
        void onBack();
        KhDropDatasBean getReqData();
    }

    public interface IKHHSPresenter {

        void requestData();
        void requestMoreData();
        KhDropDatasBean getDataFromView(String search,
                                        KhTabTypeView tabTypeView,
                                        KhTabTypeView tabMoreView,
                                        TabDateView tabDateView);
    }

    public interface IKhHSMode {
        void requestResult(KhDropDatasBean khDropDatasBean, IKhHSCallBack callback);
        void requestMoreData(int size, KhDropDatasBean khDropDatasBean, IKhHSCallBack callBack);
    }

    public interface IKhHSCallBack {
        void onResult(boolean suc, ArrayList<KhHouseBean> listDatas, int page, boolean lastPage, int total);
    }


   public interface IInitMenuCallBack{
        void onResult(ArrayList<String> list);
   }
}
