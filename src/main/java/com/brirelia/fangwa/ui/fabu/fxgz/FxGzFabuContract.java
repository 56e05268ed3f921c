/*
 * Declares the roles for the distribution-rule publish page: the view supplies a file path list
 * and a filled AddHouseFxReqBean, the model sends them and answers through IPageResultCallBack
 * with either an error code and message or a BaseBean, and the presenter starts a request by order
 * number.
 */
package com.brirelia.fangwa.ui.fabu.fxgz;

import com.brirelia.fangwa.net.AddHouseFxReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class FxGzFabuContract {
    interface IPageView extends IBaseView {

        @Override
        void onBack();

        void onSu();

        ArrayList<String> getListFile();

        void showDiliaofaile(String path, String message);


        AddHouseFxReqBean getRqBean();
    }

    interface IPageMode {
        void requestResult(ArrayList<String> fileList, AddHouseFxReqBean reqBean, IPageResultCallBack iPageResultCallBack);

    }

    interface IPageResultCallBack {

        void onFailed(int errorCode, String errorMsg);

        void onResult(BaseBean data);
    }

    interface IPagePresenter {
        void requestData(String orderNo);
    }
}
