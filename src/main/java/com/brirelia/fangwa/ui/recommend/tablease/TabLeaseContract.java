/*
 * Interfaces binding the lease tab: the view asks the presenter for a first page or for more
 * pages, the presenter forwards to the model, and the model reports success, items, page number
 * and a last-page flag through one callback shape.
 */
package com.brirelia.fangwa.ui.recommend.tablease;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class TabLeaseContract {
    interface ITabOldMode {
        void requestResult(ITabLeaseCallBack cllback);

        void requestMoreData(ITabLeaseCallBack cllback);

    }

    interface ITabLeaseCallBack {
        /**
         * page is 1 for a refresh result and 2 or more for a load-more result; lastPage tells the
         * view that no further pages follow.
         */
        void onResult(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage);
    }

    interface ITabLeasePresenter {
        void requestData();

        void requestMoreData();
    }

    interface ITabLeaseResultView extends IBaseView {
        void getDatas(boolean suc, ArrayList<LeaseHouseBean> list, int page, boolean complete);

        void onBack();
    }
}
