/*
 * Declares the view, presenter, model and callback roles of the person search screen. The callback
 * carries the success flag, the rows, the page number and whether that page is the last one.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.searchKeyPerson;

import com.brirelia.fangwa.bean.UserResponseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class SearchKeyPersonContract {
    interface IPageView extends IBaseView {
        /**
         * The fragment treats page 1 as a replacement of all rows and higher pages as appended
         * rows; lastPage true ends load-more.
         */
        void getDatas(boolean sucess, ArrayList<UserResponseBean> list, int page, boolean lastPage);
        int getAdapterSize();
        String getTitle();
        void onBack();
    }

    interface IPagePresenter {
        void requestMoreData();
        void requestData();
    }

    interface IPageMode {
        void requestResult(String title, IPageResultCallBack cllback);
        void requestMoreData(String title, int size, IPageResultCallBack callback);
    }

    interface IPageResultCallBack {
        void onResult(boolean sucess, ArrayList<UserResponseBean> list, int page, boolean lastPage);
    }


}
