/*
 * Declares the view, presenter, model and callback interfaces that link the agent listing
 * fragment, its presenter and its network model. Results flow from the model to a callback, then
 * through the presenter to the view.
 */
package com.brirelia.fangwa.ui.jjr;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class JjrHsSContract {


    interface INewHsSResultView extends IBaseView {
        @Override
        public void onBack();

        /**
         * page is 1 for a fresh load and higher for appended pages, and complete is true once the
         * loaded count reaches the server total.
         */
        public void getDatas(boolean sucess, ArrayList<OldHouseBean> datas, int page, boolean complete);

        public int getAdapterSize();

        /**
         * The presenter forwards this value to the model as the search title.
         */
        public String getTitle();

        public void onguazhusucess();
        public void  oncanguanzhusucess();
    }

    interface INewHsSPresenter {


        public void requestMoreData();

        public void requestData();

        public void requestgz(String id);

        public void canrequestgz(String id);
    }

    interface INewHourseGzCallBack {
        public void onResult(BaseBean bookBean);

        /**
         * Used by both the follow and unfollow requests; onFaild receives the error code and
         * message.
         */
        public void onFaild(int code, String msg);
    }

    interface INewHsSCallBack {
        public void onResult(boolean sucess, ArrayList<OldHouseBean> datas, int page, boolean complete);
    }

    interface ISearchMode {
        public void requestMoreData(String searchTitle, int size, INewHsSCallBack cllback);

        public void requestgz(String id, INewHourseGzCallBack callBack);

        public void canrequestgz(String id, INewHourseGzCallBack callBack);

        public void requestResult(String searchTitle, INewHsSCallBack cllback);
    }

}
