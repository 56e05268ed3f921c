/*
 * Declares the interfaces that tie the search-result screen to its presenter and data source. The
 * presenter asks for the first or the next page by listing type. The view supplies the query text
 * and current item count, and receives each page through one method per bean type. The data source
 * answers through a callback.
 */
package com.brirelia.fangwa.ui.searchresult;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class SearchResultContract {
    interface ISearchResultPresenter {
        void requestData(int type);
        void requestMoreData(int type);
    }

    interface ISearchResultView extends IBaseView {
        void onBack();
        String getSearchText();
        int getAdapterSize();

        void getDatas(boolean suc, ArrayList<NewHouseBean> list, int page, boolean pagecomplete);
        void getDatasOld(boolean suc, ArrayList<OldHouseBean> list, int page, boolean pagecomplete);
        void getDatasLease(boolean suc, ArrayList<LeaseHouseBean> list, int page, boolean pagecomplete);
        void getDatasBus(boolean suc, ArrayList<BusinessHouseBean> list, int page, boolean pagecomplete);

    }

    interface ISearchMode {
        void requestResult(int type,String content, ISearchResultCallBack callBack);
        /**
         * Next-page requests pass a position along with the type and query.
         */
        void requestMoreData(int type,int position,String content, ISearchResultCallBack callBack);
    }
    interface ISearchResultCallBack {
        void onResult(boolean suc, ArrayList<NewHouseBean> list, int page, boolean pagecomplete);
    }
}
