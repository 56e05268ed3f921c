/*
 * Declares the view, presenter, model and callback interfaces for this tab: the fragment asks the
 * presenter, the presenter asks the model, and the model's callback result comes back to the view
 * as one page of OtherBean items.
 */
package com.brirelia.fangwa.ui.Historry.tabjjr;

import com.brirelia.fangwa.bean.OtherBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class AtTabjjrContract {

    public interface ILeaseHSView extends IBaseView{

        int getAdapterSize();
        void onBack();
        void getDatas(boolean sucess ,ArrayList<OtherBean> list, int page, boolean lastPage);
        LeaseDropDatasBean getReqData();
    }

    public interface ILeaseHSPresenter {

        void requestMoreData();
        void requestData();

    }

    public interface ILeaseHSMode {
        /**
         * size is the number of items already shown, which the model uses to judge whether the
         * last page has arrived.
         */
        void requestMoreData(int size,LeaseDropDatasBean data, ILeaseHSCallBack cllback);
        void requestResult(LeaseDropDatasBean data, ILeaseHSCallBack cllback);

    }

    public interface ILeaseHSCallBack{
        //返回数据
        void onResult(boolean isSuccess ,ArrayList<OtherBean> data,int page,boolean isLastpage);
    }

    public interface IInitMenuCallBack{
        void onResult(ArrayList<String> data);
    }
}
