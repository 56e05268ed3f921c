/*
 * Declares the view, presenter, model and callback interfaces that split the list screen's work.
 * The view reports search text, filter state and list size and receives pages of listings. The
 * presenter turns a list type into requests, and the model runs them and reports back through
 * IOldHSCallBack. Menu stage data returns through IInitMenuCallBack.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.dropmenu.LocalOldDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabTypeView;

import java.util.ArrayList;

public class LocalOldHSContract {
    public interface IOldHSView extends IBaseView {

        /**
         * As implemented by the fragment, page 1 always replaces the list; for later pages the
         * first flag chooses between appending and marking load-more as failed, and isLast ends
         * paging.
         */
        public void getDatas(boolean isaller, ArrayList<LocalOldHourseBean> datas, int page, boolean isLast);

        public String getSearchText();

        public boolean catalog();

        public int getAdapterSize();

        public LocalOldDropDatasBean getReqData();

        void onBack();
    }

    public interface IOldHSPresenter {
        public void requestData(int type);

        public void requestMoreData(int type);

        /**
         * Builds the request bean from the stage codes, the search text and the four filter tabs.
         */
        public LocalOldDropDatasBean getDataFromView(ArrayList<String> stages, String content, LocalOldHsTabCityView tabCityView, LocalOldHsTabTypeView tabPriceView, LocalOldHsTabTypeView tabTypeView, LocalOldHsTabMoreView tabMoreView);
    }

    public interface IOldHSMode {
        public void requestResult(LocalOldDropDatasBean bean, IOldHSCallBack callBack, int type);

        public void requestMoreData(int page, LocalOldDropDatasBean bean, IOldHSCallBack callBack, int type);
    }


    public interface IOldHSCallBack {
        public void onResult(boolean success, ArrayList<LocalOldHourseBean> datas, int page, boolean isLast);
    }

    public interface IInitMenuCallBack {
        public void onResult(ArrayList<String> stage);
    }


}
