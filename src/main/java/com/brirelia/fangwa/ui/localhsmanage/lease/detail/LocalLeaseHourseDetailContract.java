/*
 * Declares the view, presenter and mode interfaces for the lease house detail screen, plus the
 * callbacks that carry mode results. Each presenter request takes a house id. Process, call
 * process, key and system records each come as a first request and a paged "more" request. The
 * mode mirrors these calls and answers through callbacks with onResult and onFailed. For each
 * record kind, the view has a count text method, a ref list method, an add list method and a
 * setLoad flag.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.detail;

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

public class LocalLeaseHourseDetailContract {
    /**
     * The nested interfaces have no access modifier, so only this package can use them.
     */
    interface IPageView extends IBaseView {
        void showDetail(LocalOldHourseBean data);

        void refProcessRecordCount(String countStr);

        void refProcessRecordList(ArrayList<ProcessRecordBean> selectArrayListBeans);

        void addProcessRecordList(ArrayList<ProcessRecordBean> selectArrayListBeans);

        void refCallProcessRecordCount(String countStr);

        void refCallProcessRecordList(ArrayList<CallProcessRecordBean> selectArrayListBeans);

        void addCallProcessRecordList(ArrayList<CallProcessRecordBean> selectArrayListBeans);

        void refKeyCount(String count);

        void refKeyRecordList(ArrayList<KeyRecordBean> list);

        void addKeyRecordList(ArrayList<KeyRecordBean> list);

        void refSystemCount(String count);

        void refSystemRecordList(ArrayList<LocalOldHourseBean> list);

        void addSystemRecordList(ArrayList<LocalOldHourseBean> list);

        void onBack();

        /**
         * The setLoad methods take a boxed Boolean, so callers may pass null.
         */
        void setLoadKey(Boolean b);

        void setLoadProcess(Boolean b);

        void setLoadCallProcess(Boolean b);

        void setLoadSystem(Boolean b);

        void setKeyText();
    }

    interface IPagePresenter {
        /**
         * isPidKey is handed through to the mode's requestResult together with the house id.
         */
        void requestData(boolean isPidKey, String houseId);

        void requestSystemData(boolean isPidKey, String houseId);

        void requestProcessResult(String houseId);

        void requestMoreProcessResult(int page, String houseId);

        void requestCallProcessResult(String houseId);

        void requestMoreCallProcessResult(int page, String houseId);

        void requestKeyResult(String houseId);

        void requestMoreKeyResult(int page, String houseId);

        void requestSystemResult(String houseId);

        void requestMoreSystemResult(int page, String houseId);

        /**
         * The presenter receives the file list, which the mode takes as photos.
         */
        void requestUpExclusivePhotosResult(LocalOldHourseBean hb, ArrayList<String> files);

    }

    /**
     * requestSystemResult is overloaded. The version with a house id only answers with the whole
     * LocalOldHouseResultBean. The version with isPidKey answers with a single LocalOldHourseBean.
     */
    interface IPageMode {
        void requestResult(boolean isPidKey, String houseId, IPageResultCallBack callBack);

        void requestProcessResult(String houseId, IPageProcessResultCallBack callBack);

        void requestMoreProcessResult(int page, String houseId, IPageProcessResultCallBack callBack);

        void requestCallProcessResult(String houseId, IPageCallProcessResultCallBack callBack);

        void requestMoreCallProcessResult(int page, String houseId, IPageCallProcessResultCallBack callBack);

        void requestKeyResult(String houseId, IPageKeyResultCallBack callBack);

        void requestMoreKeyResult(int page, String houseId, IPageKeyResultCallBack callBack);

        void requestSystemResult(String houseId, IPageSystemResultCallBack callBack);

        void requestSystemResult(boolean isPidKey, String houseId, IPageResultCallBack callBack);

        void requestMoreSystemResult(int page, String houseId, IPageSystemResultCallBack callBack);

        /**
         * The photo upload reports through IPageResultCallBack, the same callback as the detail
         * load, so success yields a single house bean.
         */
        void requestUpExclusivePhotosResult(LocalOldHourseBean hb, ArrayList<String> photos, IPageResultCallBack callBack);

    }

    /**
     * The only callback that carries one LocalOldHourseBean rather than a result bean, and the
     * only one without isPidKey.
     */
    interface IPageResultCallBack {

        void onResult(LocalOldHourseBean data);

        void onFailed(int code, String msg);
    }

    interface IPageSystemResultCallBack {

        /**
         * The isPidKey flag comes back with the result, so the receiver can tell which request
         * kind it answers.
         */
        void onResult(LocalOldHouseResultBean data, boolean isPidKey);

        void onFailed(int code, String msg);
    }

    interface IPageProcessResultCallBack {

        /**
         * The process, call process and key callbacks share the same pattern: a typed result bean
         * plus isPidKey, or a code and message on failure.
         */
        void onResult(ProcessRecordResultBean data, boolean isPidKey);

        void onFailed(int code, String msg);
    }

    interface IPageCallProcessResultCallBack {

        void onResult(CallProcessRecordResultBean data, boolean isPidKey);

        void onFailed(int code, String msg);
    }

    interface IPageKeyResultCallBack {

        void onResult(KeyRecordResultBean data, boolean isPidKey);

        void onFailed(int code, String msg);
    }

}
