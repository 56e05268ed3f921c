/*
 * Declares the four package-private roles of the borrow-key screen. The model reports a single
 * String through IPageResultCallBack. The presenter is triggered by requestData, and the view adds
 * onBack to IBaseView.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.addcontacts;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

/**
 * 契约类
 */

public class BorrowKeyContract {
    /**
     * P:get  M:set
     * 返回给P层的数据处理
     */
    interface IPageResultCallBack {
        void onResult(String str);
    }

    /**
     * 契约接口类
     *
     */
    interface IPageView extends IBaseView {
        void onBack();
    }

    /**
     * P层
     */
    interface IPagePresenter {
        void requestData();
    }

    /**
     * M层
     */
    interface IPageMode {
        /**
         * M层获取数据后返回到P层
         */
        void requestResult(IPageResultCallBack callBack);
    }
}
