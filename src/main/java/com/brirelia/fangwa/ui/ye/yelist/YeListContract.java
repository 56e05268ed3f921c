/*
 * Declares the view, presenter, model and callback interfaces for the paged list. The presenter
 * forwards view requests to the model. The model answers through ITabNewCallBack with the items,
 * the page they belong to, and whether no further page remains.
 */
package com.brirelia.fangwa.ui.ye.yelist;

import com.brirelia.fangwa.net.RequstBean.YeListResultBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class YeListContract {
    interface ITabNewResultView extends IBaseView {

        void getDatas(boolean sucess, ArrayList<YeListResultBean.YueItem> list, int page, boolean lastPage);

        void onBack();

        int getAdapterSize();
    }

    interface ITabNewPresenter {
        void requestMoreData();

        void requestData();
    }


    //Model
    interface ITabOldMode {
        void requestMoreData(int size, ITabNewCallBack cllback);

        void requestResult(ITabNewCallBack cllback);
    }

    interface ITabNewCallBack {
        void onResult(boolean sucess, ArrayList<YeListResultBean.YueItem>  list, int page, boolean lastPage);
    }
}
