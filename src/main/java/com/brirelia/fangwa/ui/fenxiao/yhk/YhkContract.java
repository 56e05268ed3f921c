/*
 * Declares the view, presenter, model and callback interfaces for the bank card list: the model
 * reports each result through ITabNewCallBack, and the presenter hands it on to the view.
 */
package com.brirelia.fangwa.ui.fenxiao.yhk;

import com.brirelia.fangwa.bean.YhkBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class YhkContract {

    interface ITabNewCallBack {
        //sucess：true=成功，false=结果是个错误提示，列表为null
        //lastPage：true=上次请求就是最后一页
        void onResult(boolean sucess, ArrayList<YhkBean> list, int page, boolean lastPage);
    }


    interface ITabNewResultView extends IBaseView {
        void getDatas(boolean sucess, ArrayList<YhkBean> list, int page, boolean lastPage);


        /**
         * Current number of list items; the presenter passes it to the model as the size for a
         * further page request.
         */
        int getAdapterSize();

        @Override
        void onBack();
    }

    interface ITabNewPresenter {
        void requestData(String id);

        void requestMoreData();
    }


    interface ITabOldMode {
        void requestResult(String id,ITabNewCallBack cllback);

        void requestMoreData(int size,ITabNewCallBack cllback);


    }
}
