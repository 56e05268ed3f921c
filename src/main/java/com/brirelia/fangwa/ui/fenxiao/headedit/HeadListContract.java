/*
 * Groups the interfaces for the photo-edit screen. The view supplies the request bean and the
 * photo list and reacts to success or failure, the presenter starts a submit, and the model
 * uploads the photos and reports back through the result callback's onResult or onFailed.
 */
package com.brirelia.fangwa.ui.fenxiao.headedit;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.TjFxHouseReqBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class HeadListContract {


    interface IPageView extends IBaseView {

        TjFxHouseReqBean getRqBean();

        void onBack();

        void onSu();

        ArrayList<String> getListFile();

        void onFailed(String id, int code, String message);

    }

    interface IPagePresenter {
        void requestData(String oerdrno);
    }

    interface IPageResultCallBack {
        void onResult(BaseBean result);

        void onFailed(String houseids, int code, String message);
    }

    interface IPageMode {
        void requestResult(ArrayList<String> ff, TjFxHouseReqBean newHouseReqBean, IPageResultCallBack str);
    }


}
