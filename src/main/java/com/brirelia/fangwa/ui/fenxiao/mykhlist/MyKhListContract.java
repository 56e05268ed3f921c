/*
 * Groups the interfaces that tie the customer list screen to its presenter and model. The view
 * supplies the search text and filter request. The model loads pages and reports each one through
 * IKhHSCallBack, and the view receives the same values through getDatas.
 */
package com.brirelia.fangwa.ui.fenxiao.mykhlist;

import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabDateView;
import com.brirelia.fangwa.ui.fenxiao.myhkdropmennu.MyKhTabTypeView;

import java.util.ArrayList;

public class MyKhListContract {

    public interface IKHHSPresenter {
        void requestData();

        void requestMoreData();

        /**
         * Builds one request from the search text and the selections in the type, state and date
         * tabs. In the fragment these tabs are null until the menus have loaded.
         */
        KhDropDatasBean getDataFromView(String serarch, MyKhTabTypeView tabType, MyKhTabTypeView tabStage, TabDateView tabDate);
    }

    public interface IKhHSMode {
        void requestResult(KhDropDatasBean req, IKhHSCallBack callback);

        void requestMoreData(int page, KhDropDatasBean req, IKhHSCallBack callback);
    }


    public interface IKhHSCallBack {
        /**
         * reqPage tells the receiver whether to replace the list (page 1) or append. lastPage
         * tells it to stop asking for more pages.
         */
        void onResult(boolean suc, ArrayList<KhHouseBean> list, int reqPage, boolean lastPage);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }
    public interface IKhHSView extends IBaseView {
        String getSearchText();

        int getAdapterSize();

        void getDatas(boolean suc, ArrayList<KhHouseBean> list, int reqPage, boolean lastPage);

        KhDropDatasBean getReqData();

        void onBack();
    }
}
