/*
 * Declares the contract between the detail view, presenter and model for one record. The presenter
 * asks the model for a record by code, and the model answers through IDetailCallBack. The view
 * then gets the record plus its two lists.
 */
package com.brirelia.fangwa.ui.fenxiao.KHManage.Kxdetail;

import com.brirelia.fangwa.bean.KhBbBean;
import com.brirelia.fangwa.bean.KhHouseBeanDetail;
import com.brirelia.fangwa.bean.KhMxBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class KhDetailContract {
    public interface IDetailCallBack {
        void onResult(KhHouseBeanDetail newHouseBean);
    }

    interface IDetailView extends IBaseView {
        void showDetail(final KhHouseBeanDetail newHouseBean);
        void showList1(final ArrayList<KhMxBean> khMxBeans);
        void showList2(final ArrayList<KhBbBean>khBbBeans);
    }


    interface IDetailPresenter {
        void requestData(String code);
    }

    interface IDetailMode {
        /**
         * In KhDetailMode a failed request calls onResult with null, so every caller must
         * null-check the record.
         */
        void requestDetail(boolean b, String code, IDetailCallBack iMoreProjectCallBack);
    }
}
