/*
 * Interfaces for the new-house list tab: the presenter asks the data source for a first or next
 * page, the source answers through the callback, and the view receives the same four values in
 * getDatas.
 */
package com.brirelia.fangwa.ui.recommend.tabnew;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class TabNewContract {
    interface ITabNewResultView extends IBaseView {

        //获取请求是否成功、加载数据、是否是第一页、是否是最后一页
        void getDatas(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage);

        @Override
        void onBack();
    }

    interface ITabNewCallBack {
        //获取请求是否成功、加载数据、是否是第一页、是否是最后一页
        void onResult(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage);
    }

    interface ITabOldMode {
        void requestResult(ITabNewCallBack cllback);

        void requestMoreData(ITabNewCallBack cllback);

    }

    interface ITabNewPresenter {
        void requestMoreData();

        void requestData();
    }
}
