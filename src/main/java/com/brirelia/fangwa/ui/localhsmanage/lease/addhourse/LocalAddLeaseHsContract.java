/*
 * Interfaces for submitting a lease listing. The presenter reads the modify flag, the request bean
 * and two photo lists from the view. The model uploads the photos and sends the bean, and the
 * outcome comes back through IPageResultCallBack.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.addhourse;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class LocalAddLeaseHsContract{


    interface IPageResultCallBack{
        void onResult(BaseBeanSub result);
        void onFailed(int subCode, String subMessage);
    }

    interface IPageView extends IBaseView {

        void onSu();


        void onFailed(int subCode, String subMessage);

        AddLocalHouseNewReqBean getRqBean();

        boolean isModify();

        ArrayList<String> getPhotosListFile();

        ArrayList<String> getExclusivePhotosListFile();

        @Override
        void onBack();
    }
    interface IPageMode {
        /**
         * filesList1 carries the ordinary photo paths and filesList4 the exclusive ones, in the
         * order the presenter passes getPhotosListFile and getExclusivePhotosListFile.
         */
        void requestResult(boolean isModify, ArrayList<String> filesList1, ArrayList<String> filesList4, AddLocalHouseNewReqBean rqBean, LocalAddLeaseHsContract.IPageResultCallBack callBack);
    }
    interface IPagePresenter {
        void requestData(String oerdrno);
    }



}
