/*
 * Declares how the paged list screen, its presenter and its model talk to each other. The view
 * supplies the title and its current item count. The presenter asks the model for data. The model
 * answers through INewHsSCallBack with a success flag, the items, the page number and whether that
 * page was the last one.
 */
package com.brirelia.fangwa.ui.newhourse.newhssencond;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class NewHsSContract {

    interface ISearchMode{
        void requestResult(String title,INewHsSCallBack cllback);
        void requestMoreData(String title, int size,INewHsSCallBack cllback);
    }



    interface INewHsSCallBack{
        void onResult(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage);
    }

    interface INewHsSPresenter{
        void requestData();
        void requestMoreData();
    }

    interface INewHsSResultView extends IBaseView{
        void onBack();

        int getAdapterSize();

        String getTitle();

        void getDatas(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage);
    }



}
