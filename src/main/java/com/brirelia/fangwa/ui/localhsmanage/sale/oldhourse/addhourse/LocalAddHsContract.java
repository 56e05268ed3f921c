/*
 * Declares the presenter, view, model and callback interfaces for submitting a local sale listing.
 * The presenter reads form state and file lists from the view and hands them to the model. The
 * model reports back through the result callback.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.addhourse;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class LocalAddHsContract {
    interface IPagePresenter {
        void requestData(String oerdrno);
    }

    interface IPageView extends IBaseView{

        AddLocalHouseNewReqBean getRqBean();
        boolean isModify();
        void onSu();
        ArrayList<String> getPhotosListFile();
        ArrayList<String> getContractsFile();
        ArrayList<String> getCertificatePhotosListFile();
        ArrayList<String> getExclusivePhotosListFile();
        void onFailed(int code, String msg);
        void onBack();
    }

    interface IPageMode {
        /**
         * Each list holds the paths or URLs of one image group; the callback gets onResult on
         * success and onFailed otherwise.
         */
        void requestResult(boolean isModify, ArrayList<String> photosList, ArrayList<String> contractsList, ArrayList<String> certificatePhotosList, ArrayList<String> exclusivePhotosList, AddLocalHouseNewReqBean addLocalHouseNewReqBean, IPageResultCallBack cllback);

    }

    interface IPageResultCallBack {
        void onResult(BaseBeanSub result);

        void onFailed(int code, String msg);
    }

}
