/*
 * Groups the interfaces of the repeat lease house screen. The presenter asks for a first or a
 * further page for a list of phone numbers. Results come back through IOldHSCallBack, and then
 * through IOldHSView.getDatas, as a success flag, the rows, a page number and a last-page flag.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.repeatLeaseHouse;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class RepeatLeaseHouseContract {

    public interface IOldHSPresenter  {
        void requestData(ArrayList<String> phones);

        void requestMoreData(ArrayList<String> phones);
    }

    public interface IInitMenuCallBack {
        void onResult( ArrayList<String> phones);

    }

    public interface IOldHSView extends IBaseView {
        @Override
        void onBack();

        int getAdapterSize();
        /**
         * page 1 means a fresh list; lastPage tells the view to stop offering load more.
         */
        void getDatas(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage);
    }

    public interface IOldHSMode {
        void requestResult(ArrayList<String> phones, IOldHSCallBack iOldHSCallBack);

        void requestMoreData(int page, ArrayList<String> phones, IOldHSCallBack iOldHSCallBack);
    }
    public interface IOldHSCallBack {
        void onResult( boolean sucess,ArrayList<LocalOldHourseBean> data,  int page, boolean lastPage);

    }
}
