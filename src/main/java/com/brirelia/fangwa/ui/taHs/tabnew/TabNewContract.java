/*
 * Defines how the new-house tab's view, presenter and model talk to each other. The presenter asks
 * the model for the first or next page. The model answers through IOldHSCallBack with a success
 * flag, the items, the page number and a last-page flag for the view to render.
 */
package com.brirelia.fangwa.ui.taHs.tabnew;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class TabNewContract {
    public interface IOldHSView extends IBaseView {
        void getDatas(boolean sucess, ArrayList<NewHouseBean> data, int page, boolean lastPage);
        int getAdapterSize();//数据总数大小

        DropDatasBean getReqData();//请求的参数

        String getSearchText();//搜索关键字

        @Override
        void onBack();

    }

    public interface IOldHSPresenter {
        void requestMoreData();// 请求更多的数据
        void requestData();// 请求数据


    }

    public interface IOldHSMode {

        /**
         * listSize is the number of items already shown, used for the last-page check. Unlike the
         * rental contract, these model methods take no request parameters.
         */
        void requestMoreData(int listSize, IOldHSCallBack cllback);// 请求更多的数据
        void requestResult(IOldHSCallBack cllback);// 请求数据


    }


    public interface IInitMenuCallBack {
        public void onResult(ArrayList<String> data);
    }

    public interface IOldHSCallBack {
        public void onResult(boolean sucess, ArrayList<NewHouseBean> data, int page, boolean lastPage);
    }
}
