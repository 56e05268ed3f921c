/*
 * Groups the interfaces of the sale collect list. The view shows pages, and the presenter turns
 * view calls into model requests. The model fetches pages and reports each one through
 * IOldHSCallBack, which the presenter relays to the view's getDatas.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.collect;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.dropmenu.LocalOldDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabTypeView;

import java.util.ArrayList;

public class LocalOldCollectContract {

    public interface IOldHSView extends IBaseView {

        /**
         * page is 1 for a fresh load and higher for an appended page; with the shown model, list
         * is null whenever sucess is false.
         */
        void getDatas(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage);

        int getAdapterSize();

        @Override
        void onBack();
    }

    public interface IOldHSPresenter {
        void requestData();

        void requestMoreData();

        LocalOldDropDatasBean getDataFromView(ArrayList<String> stages, String name, LocalOldHsTabCityView l1, LocalOldHsTabTypeView l2,
                                              LocalOldHsTabTypeView l3, LocalOldHsTabMoreView l4);
    }

    public interface IOldHSCallBack {
        void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }


    public interface IOldHSMode {
        void requestResult(IOldHSCallBack callBack);

        /**
         * num is the count of rows already shown, used to decide whether the fetched page is the
         * last one.
         */
        void requestMoreData(int num, IOldHSCallBack callBack);
    }
}
