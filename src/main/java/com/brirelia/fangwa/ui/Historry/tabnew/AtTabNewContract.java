/*
 * Declares how the new-house list's view, presenter and model talk to each other. The view asks
 * the presenter for the first page or the next one, and the presenter calls the model. The model's
 * result then comes back through a callback into the view's getDatas, carrying a success flag, the
 * rows, the page number and whether every row is loaded.
 */
package com.brirelia.fangwa.ui.Historry.tabnew;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.newhourse.NewHSContract;

import java.util.ArrayList;

public class AtTabNewContract {

    public interface INewHSPresenter {
        void requestData();
        void requestMoreData();
    }

    public interface INewHSView extends IBaseView {
        void getDatas(boolean sucess, ArrayList<NewHouseBean> slidePicBeans, int page, boolean complete);
        DropDatasBean getReqData();
        int getAdapterSize();
        void onBack();
    }

    public interface INewHSMode {
        /**
         * The model's callbacks are typed as NewHSContract.INewHSCallBack. size is the number of
         * rows already shown.
         */
        void requestMoreData(int size, DropDatasBean area,NewHSContract.INewHSCallBack cllback);
        void requestResult(DropDatasBean area,NewHSContract.INewHSCallBack cllback);
    }

    public interface INewHSCallBack{
        void onResult(boolean sucess,ArrayList<NewHouseBean> slidePicBeans,int page,boolean complete);
    }

    public interface IInitMenuCallBack{
        void onResult(ArrayList<String> strings);
    }
}
