/*
 * Groups the view, presenter, model and callback interfaces for the paged system-record list. The
 * presenter asks the model for page 1 or for the next page. The model answers through
 * SystemRecordCallBack with a success flag, the items, the page number and whether that page is
 * the last one.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.systemRecords;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class SystemRecordContract {
    public interface SystemRecordView extends IBaseView {
        int getAdapterSize();

        @Override
        void onBack();

        String getHouseId();

        void getDatas(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage);
    }

    public interface SystemRecordPresenter {

        void requestMoreData(String houseType);

        void requestData(String houseType);
    }

    public interface SystemRecordMode {
        /**
         * size is the number of items the view already shows. The model adds the new items to it
         * and compares the sum with the server total to detect the last page.
         */
        void requestMoreData(int size, String houseId, String houseType, SystemRecordCallBack callback);

        void requestResult(String houseId, String houseType, SystemRecordCallBack callback);
    }


    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> localMenus);
    }

    public interface SystemRecordCallBack {
        void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage);
    }
}
