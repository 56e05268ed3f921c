/*
 * Interfaces for the second-hand house tab: the presenter asks the mode for a first or next page,
 * the mode answers through a callback, and the view receives the result in getDatas. The view also
 * reports its search text, item count and filter data.
 */
package com.brirelia.fangwa.ui.recommend.tabold;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

import java.util.ArrayList;

public class TabOldContract {

    public interface IOldHSView extends IBaseView {


        String getSearchText();

        int getAdapterSize();

        //获取请求是否成功、加载数据、是否是第一页、是否是最后一页
        void getDatas(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage);

        DropDatasBean getReqData();

        @Override
        void onBack();
    }

    public interface IOldHSPresenter {
        void requestMoreData();

        void requestData();
    }

    public interface IOldHSCallBack {
        //获取请求是否成功、加载数据、是否是第一页、是否是最后一页
        void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage);
    }

    public interface IInitMenuCallBack {
        //初始化菜单数据
        void onResult(ArrayList<String> list);
    }

    public interface IOldHSMode {
        void requestResult(OldHSContract.IOldHSCallBack cllback);

        /**
         * size is the number of items the list already holds; the mode adds the new page's size to
         * it to judge the last page.
         */
        void requestMoreData(int size, OldHSContract.IOldHSCallBack cllback);

    }
}
