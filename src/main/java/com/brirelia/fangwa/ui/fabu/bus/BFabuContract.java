/*
 * Contract for the bus publishing screen. The view supplies photo paths and a request bean, the
 * presenter starts one request, and the model uploads the photos and submits the bean. The result
 * callback then hands back either a response bean or a failure code and message.
 */
package com.brirelia.fangwa.ui.fabu.bus;

import com.brirelia.fangwa.net.RequstBean.AddHousebusReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class BFabuContract {

    interface IPageMode {
        void requestResult(ArrayList<String> files, AddHousebusReqBean newHouseReqBean, BFabuContract.IPageResultCallBack cllback);
        /**
         * Takes the same inputs as requestResult, but BFabuMode sends the bean through a separate
         * submit call.
         */
        void requestResultWt(ArrayList<String> files, AddHousebusReqBean newHouseReqBean, BFabuContract.IPageResultCallBack cllback);
    }

    interface IPageResultCallBack {
        void onResult(BaseBeanSub result);

        void onFailed(int code, String msg);
    }

    interface IPageView extends IBaseView {

        public void onBack();

        public ArrayList<String> getListFile();

        public void onSu();

        public AddHousebusReqBean getRqBean();

        public void onFailed(int code, String msg);




    }

    interface IPagePresenter {
       public void requestData();

    }

}
