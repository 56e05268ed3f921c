/*
 * Defines the contract for the paged user search. The model fetches the first page, or the next
 * page, for a keyword and reports back through IPageResultCallBack. The presenter takes the
 * keyword and the current item count from the view and passes each result on to getDatas.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.changehourse;

import com.brirelia.fangwa.bean.UserResponseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class ChangeHourseContract {

    /**
     * 契约类
     */

    interface IPageMode {

        public void requestResult(String title, ChangeHourseContract.IPageResultCallBack cllback);

        /**
         * The int passed here is the number of items already listed, not a page number; the mode
         * uses it to decide whether everything has been loaded.
         */
        public void requestMoreData(String title, int page, ChangeHourseContract.IPageResultCallBack cllback);
    }

    interface IPagePresenter {
        void requestData();

        void requestMoreData();
    }

    interface IPageView extends IBaseView {
        public void onBack();

        public int getAdapterSize();

        public String getTitle();

        public void getDatas(boolean suc, ArrayList<UserResponseBean> list, int page, boolean complete);

    }

    interface IPageResultCallBack {
        /**
         * complete is true once the listed items reach the server total, which ends load-more.
         */
        public void onResult(boolean suc, ArrayList<UserResponseBean> list, int page, boolean complete);
    }


}
