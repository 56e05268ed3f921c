/*
 * Declares the view, presenter, model and callback roles for the appeal screens. The presenter
 * reads the photo list and request bean from an IPageView and passes them to an IPageMode. The
 * model reports the outcome through IPageResultCallBack.
 */
package com.brirelia.fangwa.ui.fenxiao.ss;

import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class SSEditContract {
    interface IPageView extends IBaseView {

        ArrayList<String> getListFile();

        AddHouseReqBean getRqBean();

        @Override
        void onBack();

        void onFailed(int code, String msg);

        void onSu();

    }

    interface IPagePresenter {

        void requestData(String orderNo);
    }

    interface IPageMode {


        /**
         * Both methods take local or remote photo paths plus the request bean; SSEditMode differs
         * between them only in which submit endpoint it calls.
         */
        void requestResult(ArrayList<String> ff, AddHouseReqBean getRqBean, IPageResultCallBack cllback);
        void requestResultWt(ArrayList<String> ff, AddHouseReqBean getRqBean, IPageResultCallBack cllback);
    }

    /**
     * 回调
     */
     interface IPageResultCallBack {

        public void onResult(BaseBeanSub result);

        void onFailed(int code, String msg);

    }


}
