/*
 * Groups the view, model, presenter and callback interfaces for the contact record list. The
 * presenter reads the house id, and for load-more the current item count, from the view and passes
 * them to the model. The model answers through ContactRecordCallBack, and the presenter hands
 * those arguments unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.contactrecords;

import com.brirelia.fangwa.bean.ContactRecordBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class ContactRecordContract {

    public interface ContactRecordView extends IBaseView {
        void onBack();
        /**
         * Number of records already shown; the model adds it to the size of the new page to decide
         * whether the last page has been reached.
         */
        int getAdapterSize();
        String getHouseId();
        void getDatas(boolean sucess, ArrayList<ContactRecordBean> list, int page, boolean lastPage);

    }

    public interface ContactRecordMode {
        /**
         * 加载更多数据
         */
        void requestMoreData(int size, String houseId, String houseType, ContactRecordCallBack cllback);
        void requestResult(String data, String houseType, ContactRecordCallBack callBack);

    }

    public interface ContactRecordCallBack {
        void onResult(boolean sucess, ArrayList<ContactRecordBean> list, int page, boolean lastPage);
    }
    public interface ContactRecordPresenter {
        /**
         * 加载更多数据
         */
        void requestMoreData(String houseType);
        void requestData(String houseType);

    }
    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> strings);
    }



}
