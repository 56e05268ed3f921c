/*
 * Declares the view, presenter, model and callback roles for a paged list screen. The presenter
 * takes an id, and the model loads either the first page or the next one and reports through
 * ICallBack. The view receives the same success flag, list, page number and last-page flag through
 * getDatas.
 */
package com.brirelia.fangwa.ui.fenxiao.fx;

import com.brirelia.fangwa.bean.FxHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class FXContract {
    public interface IView extends IBaseView {
        String getSearchText();


        int getAdapterSize();

        DropDatasBean getReqData();

        void getDatas(boolean sucess, ArrayList<FxHouseBean> list, int page, boolean lastPage);

        @Override
        void onBack();


    }

    public interface ICallBack {
        void onResult(boolean sucess, ArrayList<FxHouseBean> list, int page, boolean lastPage);

    }

    public interface IPresenter {
        void requestData(String id);


        void requestMoreData(String id);
    }

    public interface IMode {


        void requestResult(String bianhao, ICallBack cllback);

        void requestMoreData(String bianhaoi, int page, ICallBack cllback);

    }


    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> cityList);
    }
}
