/*
 * Contract for the fx publishing screen: the model submits the view's request bean. The result
 * callback reports success, or a failure that carries an id along with the code and message.
 */
package com.brirelia.fangwa.ui.fabu.fx;

import com.brirelia.fangwa.net.AddHouseFxReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class FxFabuContract {

    interface IPageMode {
        void requestResult(ArrayList<String> files, AddHouseFxReqBean newHouseReqBean, FxFabuContract.IPageResultCallBack cllback);
    }

    interface IPageResultCallBack {
        void onResult(BaseBean result);

        /**
         * The id is filled only when the server's data reports sub-code 1001; other failures pass
         * an empty string.
         */
        void onFailed(String id, int code, String msg);
    }

    interface IPageView extends IBaseView {

        public void onBack();

        public ArrayList<String> getListFile();

        public void onSu();

        public AddHouseFxReqBean getRqBean();

        /**
         * Receives the failure id and message from the presenter.
         */
        void showDiliaofaile(String id, String content);


    }

    interface IPagePresenter {
        public void requestData(String oerdrno);

    }

}
