/*
 * Groups the interfaces of a view, presenter and model split for a paged list of call records. The
 * presenter asks the model for pages, and the model answers through ProcessRecordCallBack. The
 * view uses the page number and lastPage flag in that answer to choose between replacing and
 * appending rows.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.callprogress;

import com.brirelia.fangwa.bean.CallProcessRecordBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class CallProcessRecordContract {
    public interface ProcessRecordCallBack{
        void onResult(boolean sucess, ArrayList<CallProcessRecordBean> datas, int page, boolean lastPage);
    }

    public interface IInitMenuCallBack{
        void onResult(ArrayList<String> data);
    }

    public interface ProcessRecordView extends IBaseView {
        void getDatas(boolean suc, ArrayList<CallProcessRecordBean> datas, int page, boolean lastPage);

        int getAdapterSize();

        String getHouseId();

        void onBack();
    }

    public interface ProcessRecordMode {
        void requestResult(String houseId,String houseType, ProcessRecordCallBack callBack);

        /**
         * adapterSize is the count of rows already shown, which the model adds to the fetched rows
         * and compares with the reply's total to decide whether this page is the last.
         */
        void requestMoreData(int adapterSize, String houseId,String houseType, ProcessRecordCallBack callBack);

    }

    public interface ProcessRecordPresenter {
        void requestData(String houseType);

        void requestMoreData(String houseType);
    }

}
