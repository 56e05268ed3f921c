/*
 * Declares the view, model, presenter and callback interfaces for a paged list of red point
 * entries. The presenter asks the model for the first page or the next one, the model answers
 * through INewHSCallBack, and the presenter forwards that answer to the view's getDatas.
 */
package com.brirelia.fangwa.ui.redpoint.redpointtab.tabnew;

import com.brirelia.fangwa.bean.RedPointBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class TabRedpointContract {
    public interface INewHSView extends IBaseView {

        /**
         * sucee tells whether the request succeeded, page is the page just loaded (1 for a
         * refresh), and isfinish is true once the loaded count reaches the server's total.
         */
        void getDatas(boolean sucee, ArrayList<RedPointBean> list, int page, boolean isfinish);

        DropDatasBean getReqData();

        /**
         * Count of items already loaded, used by the model to tell when all items are in.
         */
        int getAdapterSize();


        void onBack();
    }

    //请求数据的回调;
    public interface INewHSCallBack {
        public void onResult(boolean sucee, ArrayList<RedPointBean> list, int page, boolean isfinish);
    }


    public interface INewHSMode {
        public void requestMoreData(int type, int size,DropDatasBean map, INewHSCallBack cllback);
        public void requestResult(int type,DropDatasBean map, INewHSCallBack cllback);
    }

    public interface IInitMenuCallBack {
        public void onResult(ArrayList<String> list);
    }


    public interface INewHSPresenter {
        public void requestData(int type);
        public void requestMoreData(int type);
    }
}
