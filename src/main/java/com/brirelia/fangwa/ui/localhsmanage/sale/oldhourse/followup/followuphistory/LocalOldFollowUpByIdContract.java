/*
 * Declares the pieces of the follow-up history screen that is filtered by one id. The view
 * supplies the adapter size and the request bean and receives result pages. The presenter builds
 * the bean and starts first-page or next-page loads, the model performs the fetches, and the
 * callback returns each page.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.followuphistory;

import com.brirelia.fangwa.bean.dropmenu.LocalOldFolloupDropDatasBean;
import com.brirelia.fangwa.net.RequstBean.LocalFollowUpResultBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabTypeView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu.LocalOldFollowUpTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu.LocalOldFollowUpTabTypeView;

import java.util.ArrayList;

public class LocalOldFollowUpByIdContract {
    public interface IOldHSView extends IBaseView {
        int getAdapterSize();

        /**
         * page and complete decide how the fragment applies rows. Page 1 replaces the list and
         * later pages append, and complete true ends load-more.
         */
        void getDatas(boolean sucess, ArrayList<LocalFollowUpResultBean.FollowUpBean> rows, int page, boolean complete);

        LocalOldFolloupDropDatasBean getReqData();

        @Override
        void onBack();
    }

    public interface IOldHSPresenter {
        /**
         * The fragment implementing this view passes null for all four views, so only type and
         * keyWord affect the bean.
         */
        LocalOldFolloupDropDatasBean getDataFromView(String type,String keyWord, LocalOldHsTabCityView tabCityView, LocalOldFollowUpTabTypeView tabTypeView, LocalOldHsTabTypeView localOldHsTabTypeView, LocalOldFollowUpTabMoreView tabMoreView);

        void requestMoreData();

        void requestData();
    }

    public interface IOldHSMode {
        /**
         * The implementing fragment's presenter is the one that reads getAdapterSize.
         */
        void requestMoreData(boolean isaudio, int pageNo, LocalOldFolloupDropDatasBean reqData, IOldHSCallBack callBack);

        void requestResult(boolean isaudio, LocalOldFolloupDropDatasBean reqData, IOldHSCallBack callBack);

    }

    public interface IOldHSCallBack {
        /**
         * sucess false on a later page makes the fragment show a load-more failure without
         * changing its rows.
         */
        void onResult(boolean sucess, ArrayList<LocalFollowUpResultBean.FollowUpBean> rows, int page,boolean complete);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> headerlist);
    }
}
