/*
 * Declares the view, presenter, model and callback interfaces for the detail screen.
 * IPagePresenter takes the view's requests, and IPageMode has the same requests with a callback
 * added. The callbacks carry the results back as a house bean or a paged result bean with a
 * hasmore flag. The paths are the house detail, its system detail, four paged record lists
 * (process, call process, system, key) and three photo uploads.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail;

import com.brirelia.fangwa.bean.CallProcessRecordBean;
import com.brirelia.fangwa.bean.KeyRecordBean;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.ProcessRecordBean;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordResultBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class LocalOldHourseDetailContract {


    /**
     * Serves both the detail loads and the photo uploads. The model's uploads report success as
     * onResult(null), and a failed detail load also arrives as onResult(null) rather than
     * onFailed. A null bean therefore does not by itself tell success from failure.
     */
    interface IPageResultCallBack {
        void onResult(LocalOldHourseBean resultBean);

        void onFailed(int statusCode, String message);
    }

    /**
     * The model always passes true for hasmore on a first-page request. On a more-request, hasmore
     * is whether the rows already shown plus the rows just fetched are still fewer than the
     * server's total.
     */
    interface IPageProcessResultCallBack {
        void onResult(ProcessRecordResultBean resultBean, boolean hasmore);

        void onFailed(int statusCode, String message);
    }
    /**
     * The hasmore rule is the same as for IPageProcessResultCallBack.
     */
    interface IPageCallProcessResultCallBack {
        void onResult(CallProcessRecordResultBean resultBean, boolean hasmore);

        void onFailed(int statusCode, String message);
    }
    /**
     * The hasmore rule is the same, while the view receives this list's rows as LocalOldHourseBean
     * items.
     */
    interface IPageSystemResultCallBack {
        void onResult(LocalOldHouseResultBean resultBean, boolean hasmore);

        void onFailed(int statusCode, String message);
    }
    /**
     * The hasmore rule is the same as for the other paged lists.
     */
    interface IPageKeyResultCallBack {
        void onResult(KeyRecordResultBean resultBean, boolean hasmore);

        void onFailed(int statusCode, String message);
    }

    /**
     * Each of the four record lists has its own group of four methods: a ref list, an add list, a
     * count text and a load flag. The count arrives as ready-made text. The load flags take a
     * boxed Boolean, so null can be passed.
     */
    interface IPageView extends IBaseView {
        void showDetail(LocalOldHourseBean resultBean);
        void refProcessRecordList(ArrayList<ProcessRecordBean> items);
        void refProcessRecordCount(String text);
        void setKeyText();

        /**
         * The activity calls this on a back press when it removed no search fragment.
         */
        @Override
        void onBack();

        void addProcessRecordList(ArrayList<ProcessRecordBean> items);

        void refCallProcessRecordList(ArrayList<CallProcessRecordBean> items);
        void refCallProcessRecordCount(String text);
        void addCallProcessRecordList(ArrayList<CallProcessRecordBean> items);


        void refSystemRecordList(ArrayList<LocalOldHourseBean> items);
        void refSystemCount(String text);
        void addSystemRecordList(ArrayList<LocalOldHourseBean> items);


        void refKeyRecordList(ArrayList<KeyRecordBean> items);
        void refKeyCount(String text);
        void addKeyRecordList(ArrayList<KeyRecordBean> items);

        void setLoadProcess(Boolean aBoolean);
        void setLoadCallProcess(Boolean aBoolean);
        void setLoadSystem(Boolean aBoolean);
        void setLoadKey(Boolean aBoolean);
    }

    /**
     * Each request is keyed by a house id string.
     */
    interface IPagePresenter {
        void requestData(boolean my, String id);
        void requestSystemData(boolean my, String id);

        /**
         * size is the number of rows the list already holds. The model adds it to the rows fetched
         * to decide hasmore.
         */
        void requestMoreProcessResult(int size, String houseId);
        void requestMoreCallProcessResult(int size, String houseId);
        void requestMoreSystemResult(int size, String houseId);
        void requestMoreKeyResult(int size, String houseId);

        void requestProcessResult(String houseId);
        void requestCallProcessResult(String houseId);
        void requestSystemResult(String houseId);
        void requestKeyResult(String houseId);

        /**
         * The img entries may be http image links or local file paths. The model uploads the local
         * ones before saving.
         */
        void requestUpContractsPhotosResult(String id,ArrayList<String> img);
        void requestUpCertificatePhotosResult(String id,ArrayList<String> img);
        /**
         * This takes the whole house bean, because the exclusive-agreement request copies the
         * house's exclusive dates and exclusive user.
         */
        void requestUpExclusivePhotosResult(LocalOldHourseBean hb,ArrayList<String> img);


    }

    interface IPageMode {
        void requestResult(boolean my, String id, LocalOldHourseDetailContract.IPageResultCallBack iPageResultCallBack);
        void requestSystemResult(boolean my, String id, LocalOldHourseDetailContract.IPageResultCallBack iPageResultCallBack);

        /**
         * The call-process method is named requestCallMoreProcessResult here but
         * requestMoreCallProcessResult on the presenter.
         */
        void requestMoreProcessResult(int size, String houseId, LocalOldHourseDetailContract.IPageProcessResultCallBack iPageResultCallBack);
        void requestCallMoreProcessResult(int size, String houseId, LocalOldHourseDetailContract.IPageCallProcessResultCallBack iPageResultCallBack);
        void requestMoreSystemResult(int size, String houseId, LocalOldHourseDetailContract.IPageSystemResultCallBack iPageResultCallBack);
        void requestMoreKeyResult(int size, String houseId, LocalOldHourseDetailContract.IPageKeyResultCallBack iPageResultCallBack);

        void requestProcessResult(String houseId, LocalOldHourseDetailContract.IPageProcessResultCallBack iPageResultCallBack);
        void requestCallProcessResult(String houseId, LocalOldHourseDetailContract.IPageCallProcessResultCallBack iPageResultCallBack);
        void requestSystemResult(String houseId, LocalOldHourseDetailContract.IPageSystemResultCallBack iPageResultCallBack);
        void requestKeyResult(String houseId, LocalOldHourseDetailContract.IPageKeyResultCallBack iPageResultCallBack);

        /**
         * On success the callback receives a null bean. A failed upload gives code -1, and a
         * failed save gives the server's code or sub-code.
         */
        void requestUpContractsPhotosResult(String id,ArrayList<String> photos, LocalOldHourseDetailContract.IPageResultCallBack cllback);
        void requestUpCertificatePhotosResult(String id,ArrayList<String> photos, LocalOldHourseDetailContract.IPageResultCallBack cllback);
        void requestUpExclusivePhotosResult(LocalOldHourseBean hb,ArrayList<String> photos, LocalOldHourseDetailContract.IPageResultCallBack cllback);

    }
}
