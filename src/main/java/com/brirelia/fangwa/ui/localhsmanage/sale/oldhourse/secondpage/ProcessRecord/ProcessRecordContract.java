/*
 * Declares the view, callback, model and presenter interfaces for the follow-up record list. Data
 * flows from the model's requestResult and requestMoreData, through ProcessRecordCallBack, to the
 * view's getDatas.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.ProcessRecord;

import com.brirelia.fangwa.bean.ProcessRecordBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

/**
 * 契约类
 */
public class ProcessRecordContract {
    /**
     * 模块通用
     */
    public interface ProcessRecordView extends IBaseView {
        //取adapter中的数量
        int getAdapterSize();
        //取HOUSEID
        String getHouseId();
        /**
         * A page of 1 means the list is replaced, while a larger page means items are appended;
         * list is null when success is false.
         */
        void getDatas(boolean success, ArrayList<ProcessRecordBean> list, int page, boolean isEnd);
        @Override
        void onBack();

    }

    /**
     * P层 回调结果
     */
    public interface ProcessRecordCallBack {
        /**
         * isEnd is true once the loaded item count reaches the server total.
         */
        void onResult(boolean success, ArrayList<ProcessRecordBean> list, int page, boolean isEnd);
    }
    /**
     * P层下拉菜单回调结果
     */
    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> result);
    }
    /**
     * M层 请求结果
     */
    public interface ProcessRecordMode {
        //初始化--刷新
        void requestResult(String houseId,String houseType,ProcessRecordCallBack cllback);
        //上拉加载
        void requestMoreData(int size,String houseId,String houseType,ProcessRecordCallBack cllback);
    }

    public interface ProcessRecordPresenter {
        void requestData(String houseType);
        void requestMoreData(String houseType );

    }
}
