/*
 * Declares the contracts for the customer list. The view supplies its search text, adapter size
 * and filter bean, and receives each loaded page. The presenter turns view requests into model
 * calls. The model runs the paged queries and answers through IKhHSCallBack.
 */
package com.brirelia.fangwa.ui.fenxiao.KHManage;

import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabDateView;
import com.brirelia.fangwa.ui.fenxiao.dropmenu.KhTabTypeView;

import java.util.ArrayList;

public class KhManageListContract  {
    public interface IKhHSMode {
        void requestMoreData(int skipCount, KhDropDatasBean dropDatasBean, IKhHSCallBack cllback) ;
        void requestResult(KhDropDatasBean dropDatasBean, KhManageListContract.IKhHSCallBack cllback) ;
    }
    public interface IKhHSView extends IBaseView {
        String getSearchText();
        int getAdapterSize();
        /**
         * Receives the same four values as IKhHSCallBack.onResult, forwarded unchanged by the
         * presenter.
         */
        void getDatas(boolean sucess, ArrayList<KhHouseBean> list, int page, boolean complete);
        KhDropDatasBean getReqData();
        void onBack();

    }
    public interface IKHHSPresenter {
        void requestMoreData();
        void requestData();
        KhDropDatasBean getDataFromView(String searchText, KhTabTypeView tabTypeView, KhTabTypeView tabMoreView, TabDateView tabDateView);

    }
    public interface IKhHSCallBack {
        /**
         * A page of 1 replaces the list and any larger page appends to it. When complete is true,
         * no further page is requested.
         */
        void onResult(boolean sucess, ArrayList<KhHouseBean> list, int page, boolean complete);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> data);
    }

}
