/*
 * Defines how the new-house list view, its presenter and its model work together. The view
 * supplies search text and filter data, and the presenter asks the model for a first or a further
 * page. The model answers through INewHSCallBack with a success flag, the listings, a page or
 * count value and a last-page flag.
 */
package com.brirelia.fangwa.ui.newhourse;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.newhourse.dropmenu.NewHsTabCityView;
import com.brirelia.fangwa.ui.newhourse.dropmenu.NewHsTabMoreView;
import com.brirelia.fangwa.ui.newhourse.dropmenu.NewHsTabPriceView;
import com.brirelia.fangwa.ui.newhourse.dropmenu.NewHsTabTypeView;

import java.util.ArrayList;

public class NewHSContract {

    public interface INewHSView extends IBaseView {
        void onBack();

        String getSearchText();

        int getAdapterSize();

        /**
         * NewHSFragment treats page 1 as a replacement of the list and any other page as an
         * append.
         */
        void getDatas(boolean suc, ArrayList<NewHouseBean> list, int page, boolean isLastPage);

        DropDatasBean getReqData();
    }


    public interface INewHSMode {

        void requestResult(DropDatasBean reqData, INewHSCallBack callBack);

        void requestMoreData(int moreNum, DropDatasBean reqData, INewHSCallBack callBack);
    }


    public interface INewHSPresenter {

        void requestData();

        void requestMoreData();

        /**
         * Combines the search keyword with the selections in the four filter tab views into one
         * request object.
         */
        DropDatasBean getDataFromView(String key, NewHsTabCityView cview, NewHsTabPriceView pview, NewHsTabTypeView tview, NewHsTabMoreView mview);
    }

    public interface INewHSCallBack {
        void onResult(boolean suc, ArrayList<NewHouseBean> list, int moreNum, boolean isLastPage);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }
}
