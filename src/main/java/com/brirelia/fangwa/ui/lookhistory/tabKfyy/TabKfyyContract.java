/*
 * Defines the view, presenter, model and callback interfaces for a paged list of HistoryHouseBean
 * records. The presenter loads a first page or further pages for a tab index. The model answers
 * through ILeaseHSCallBack with the page number and a last-page flag, and the view receives the
 * same four values in getDatas.
 */
package com.brirelia.fangwa.ui.lookhistory.tabKfyy;

import com.brirelia.fangwa.bean.HistoryHouseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class TabKfyyContract {
    public interface ILeaseHSView extends IBaseView {

        void getDatas(boolean sucess, ArrayList<HistoryHouseBean> leaseHouseBean, int page, boolean b);

        int getAdapterSize();
        @Override
        void onBack();

    }

    public interface ILeaseHSPresenter {

        /**
         * 类型 首个页面
         */
        void requestData(int type);

        /**
         * 加载更多
         */
        void requestMoreData(int type);

    }


    public interface ILeaseHSMode {
        void requestResult(int position, ILeaseHSCallBack ILeaseHSCallBack);

        void requestMoreData(int position, int page, ILeaseHSCallBack iHSLCallBack);
    }

    public interface ILeaseHSCallBack {
        /**
         * lastPage true means no page follows this one, so the view can stop asking for more.
         */
        void onResult(boolean sucess, ArrayList<HistoryHouseBean> leaseHouseBean, int page,boolean lastPage);
    }



    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> datas);
    }


}
