/*
 * Contracts for the list screen's view, presenter and model: the presenter calls the model's
 * request methods with an IHxCallBack, and the model answers with a success flag, the batch of
 * HxHouseBean items, its page number and whether more pages follow. The presenter passes that
 * answer to the view's getDatas.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin;

import com.brirelia.fangwa.bean.HxHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class HXContract {

    public interface IInitMenuCallBack{
        void onResult(ArrayList<String> menuData);
    }

    public interface IHXMode {

        void requestMoreData(String hoursid, int adapterSize, IHxCallBack cllback);

        void requestResult( String hoursid,IHxCallBack cllback);

    }

    public interface IHxCallBack {
        /**
         * page tells the view where the batch belongs: page 1 replaces the list, and any higher
         * page is appended.
         */
        void onResult(boolean sucess, ArrayList<HxHouseBean> data, int page, boolean hasMore);
    }

    /**
     * View内置的方法用户填充业务，业务转发
     */
    public interface IHXView extends IBaseView {
        void onBack();

        String  getSearchText();

        int getAdapterSize();

        void getDatas(boolean sucess, ArrayList<HxHouseBean> data, int page, boolean hasMore);

        DropDatasBean getReqData();
    }

    /**
     * Presenter的方法用于提供最细颗粒的业务逻辑，转发给子页面的业务方法
     */
    public interface IHxPresenter {
        void requestMoreData(String houseId);

        void requestData(String houseId);
    }
}
