/*
 * Declares the view, model, callback and presenter roles for the paged contact list. LxrPresent
 * talks to the fragment and to LxrMode only through these interfaces. Results flow model to
 * callback to presenter to view.
 */
package com.brirelia.fangwa.ui.contrac.tabjjr;

import com.brirelia.fangwa.bean.OtherBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class LxrContract {

    public interface ILeaseHSView extends IBaseView {

        /**
         * page is the page the result belongs to, where 1 means a fresh load; complete is true
         * when no further pages remain.
         */
        void getDatas(boolean suc, ArrayList<OtherBean> list, int page, boolean complete);

        LeaseDropDatasBean getReqData();

        int getAdapterSize();

        @Override
        void onBack();

    }


    public interface ILeaseHSMode {
        /**
         * size is how many items the view already shows; the model adds the new page's count to it
         * to decide whether that page was the last.
         */
        void requestMoreData(int size, LeaseDropDatasBean key, ILeaseHSCallBack cllback);

        void requestResult(LeaseDropDatasBean key, ILeaseHSCallBack cllback);

    }

    public interface ILeaseHSCallBack {
        //返回数据
        void onResult(boolean sucess, ArrayList<OtherBean> list, int page, boolean lastPage);
    }

    public interface IInitMenuCallBack {
        //返回值
        void onResult(ArrayList<String> list);

    }

    public interface ILeaseHSPresenter {
        void requestMoreData();

        void requestData();


    }
}
