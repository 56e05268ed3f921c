/*
 * Interfaces for the paged list of favourited lease listings. The presenter loads the first page
 * or the next one through the mode, and results come back through ILeaseHSCallBack. The view then
 * receives them in getDatas, together with the page number and whether that page is the last one.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.collect;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.dropmenu.LocalLeaseDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabPriceView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabTypeView;

import java.util.ArrayList;

public class LocalLeaseCollectContract {
    public interface ILeaseHSPresenter {
        /**
         * 请求初始数据
         */
        void requestData();

        /**
         * 请求更多
         */
        void requestMoreData();

        /**
         * Gathers the chosen areas, the keywords and the state of the four filter tab views into
         * one LocalLeaseDropDatasBean.
         */
        LocalLeaseDropDatasBean getDataFromView(ArrayList<String> selectAreas, String keywords, LocalLeaseHsTabCityView localHsTabCityView, LocalLeaseHsTabPriceView localHsTabPriceView, LocalLeaseHsTabTypeView localHsTabTypeView, LocalLeaseHsTabMoreView localHsTabMoreView);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> data);
    }


    public interface ILeaseHSView extends IBaseView {

        @Override
        void onBack();

        int getAdapterSize();

        /**
         * In the fragment, page 1 replaces the list whatever suc is. Later pages are appended when
         * suc is true and mark load-more as failed otherwise.
         */
        void getDatas(boolean suc, ArrayList<LocalOldHourseBean> datas, int page, boolean lastPage);
    }

    public interface ILeaseHSMode {
        void requestResult(ILeaseHSCallBack callBack);

        /**
         * The mode reports each outcome through callBack, with a success flag, the rows, a size
         * value and whether the last page was reached.
         */
        void requestMoreData(int size, ILeaseHSCallBack callBack);
    }

    public interface ILeaseHSCallBack {
        void onResult(boolean sucess, ArrayList<LocalOldHourseBean> datas, int size, boolean lastPage);
    }



}
