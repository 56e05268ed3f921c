/*
 * Defines the interfaces of one paged list of OtherBean items: the view asks the presenter for
 * data, the presenter asks the model, and the model answers through ILeaseHSCallBack, which the
 * presenter relays to the view.
 */
package com.brirelia.fangwa.ui.att.tabjjr;

import com.brirelia.fangwa.bean.OtherBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class AtTabjjrContract {

    public interface ILeaseHSPresenter{
        void requestMoreData();

        void requestData();
    }

    public interface ILeaseHSMode{
        void requestMoreData(int size, LeaseDropDatasBean key, ILeaseHSCallBack cllback);

        void requestResult(LeaseDropDatasBean key,ILeaseHSCallBack cllback);
    }

    public interface IInitMenuCallBack{
        void onResult(ArrayList<String> menus);
    }

    public interface ILeaseHSCallBack{
        /**
         * page 1 marks a fresh load that replaces the list; any other page is appended, and
         * lastPage stops further load-more requests.
         */
        void onResult(boolean sucess, ArrayList<OtherBean> list,int page,boolean lastPage);
    }

    public interface ILeaseHSView extends IBaseView {
        int getAdapterSize();

        void getDatas(boolean suc, ArrayList<OtherBean> list, int page,boolean lastPage);

        LeaseDropDatasBean getReqData();

        @Override
        void onBack();
    }
}
