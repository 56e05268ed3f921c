/*
 * Declares the view, model, presenter and callback interfaces that split the new-house project
 * list screen: the presenter asks the model for pages and hands each result to the view.
 */
package com.brirelia.fangwa.ui.hsmanage.tabnew;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.newhourse.NewHSContract;

import java.util.ArrayList;

public class TabNewContract {

    public interface INewHSView extends IBaseView {
        int getAdapterSize();
        /**
         * Receives one page of rows: page 1 means a refresh that replaces the list, higher pages
         * are appended, and isComplete means no further page should be requested.
         */
        void getDatas(boolean sucee, ArrayList<NewHouseBean> list,int page,boolean isComplete);
        DropDatasBean getReqData();
        void onBack();
        String getSearchText();
    }



    public interface INewHSCallBack{
        void onResult(boolean sucee, ArrayList<NewHouseBean> list,int page,boolean isComplete);
    }

    public interface INewHSMode{
        void requestMoreData(int size,NewHSContract.INewHSCallBack cllback);
        void requestResult(NewHSContract.INewHSCallBack cllback);
    }

    public interface INewHSPresenter{
        void requestMoreData();//加载更多
        void requestData();//刷新
    }
    public interface IInitMenuCallBack{//默认数据
        void onResult(ArrayList<String> list);
    }
}
