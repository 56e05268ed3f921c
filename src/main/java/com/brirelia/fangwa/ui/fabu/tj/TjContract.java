/*
 * Groups the interfaces of a presenter, view and model split for a submission form. The view
 * supplies the photo paths and the TjFxHouseReqBean that IPageMode.requestResult takes, and the
 * model answers through IPageResultCallBack.
 */
package com.brirelia.fangwa.ui.fabu.tj;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.TjFxHouseReqBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class TjContract {
    interface IPagePresenter {
        void requestData(String id);
    }

    interface IPageView extends IBaseView {
        ArrayList<String> getListFile();

        TjFxHouseReqBean getRqBean();

        @Override
        void onBack();

        void onFailed(String id, int code, String msg);

        void onSu();
    }


    interface IPageMode {
        void requestResult(ArrayList<String> listFile, TjFxHouseReqBean rqBean, IPageResultCallBack iPageResultCallBack);
    }

    interface IPageResultCallBack {
        void onResult(BaseBean data);

        /**
         * Has the same parameters as the view's onFailed, so the id, code and message can be
         * handed on unchanged.
         */
        void onFailed(String id, int code, String msg);
    }
}
