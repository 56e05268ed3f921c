/*
 * Declares the view, presenter, model and callback interfaces for a paged list of KFxqBean rows.
 * The presenter asks the model for the first or next page, and the model answers through
 * INewHSCallBack with the rows, the page number and whether the list is complete, which the view
 * then renders.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tabban;

import com.brirelia.fangwa.bean.KFxqBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class QFFbxqContract {
    public interface INewHSView extends IBaseView {
        void onBack();
        int getAdapterSize();
        void getDatas(boolean sucess, ArrayList<KFxqBean> list, int page, boolean lastPage);
        DropDatasBean getReqData();
    }
    public interface INewHSPresenter {
        void requestMoreData();
        void requestData();
    }
    public interface INewHSMode {
        void requestMoreData(int adaterSize, DropDatasBean dropdata, INewHSCallBack cllback);
        void requestResult(DropDatasBean dropdata,INewHSCallBack cllback);
    }
    public interface INewHSCallBack {
        void onResult(boolean sucess, ArrayList<KFxqBean> list, int page, boolean lastPage);
    }
    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }
}
