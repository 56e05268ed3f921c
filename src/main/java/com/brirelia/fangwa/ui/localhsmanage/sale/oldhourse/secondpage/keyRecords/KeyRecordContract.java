/*
 * Declares the MVP pieces of a paged key-record list. The view asks the presenter for page one or
 * for the next page. The presenter reads the house id and row count from the view and calls the
 * mode. The mode answers through KeyRecordCallBack with the success flag, the rows, the page
 * number and whether the server total has been reached.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyRecords;

import com.brirelia.fangwa.bean.KeyRecordBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class KeyRecordContract {
    public interface KeyRecordCallBack {
        void onResult( boolean sucess ,
                                  ArrayList<KeyRecordBean> data     , int pagePosition, boolean isLast );
    }
    public interface IInitMenuCallBack {
        void onResult( ArrayList<String> data);
    }

    public interface KeyRecordPresenter {


        void requestMoreData(String houseType);

        void requestData(String houseType);

    }


    public interface KeyRecordView extends IBaseView {
        @Override
         void onBack();

        int getAdapterSize();

        String getHouseId();

        void getDatas(boolean sucess, ArrayList<KeyRecordBean> data , int pagePosition, boolean isLast);

    }

    public interface KeyRecordMode {
        /**
         * page receives the number of rows already shown, and the mode adds the new page's size to
         * it to decide isLast.
         */
        void requestMoreData( int page,String houseId,String houseType,KeyRecordCallBack callBack);
        void requestResult(String houseId,String houseType,KeyRecordCallBack callBack);

    }

}
