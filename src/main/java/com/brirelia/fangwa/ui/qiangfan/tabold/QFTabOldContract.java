/*
 * Declares the view, presenter and mode interfaces for a paged old-house list. The view drives the
 * presenter, and the presenter asks the mode for pages. Results return through
 * OldHSContract.IOldHSCallBack to the view's getDatas.
 */
package com.brirelia.fangwa.ui.qiangfan.tabold;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

import java.util.ArrayList;

public class QFTabOldContract {
    public interface IInitMenuCallBack  {
        void onResult(ArrayList<String> menuName);
    }
    public interface IOldHSPresenter {

        /**
         * Fetches the page after the last one loaded, while requestData starts again from page 1.
         */
        public void requestMoreData();
        public void requestData();

    }
    public interface IOldHSView extends IBaseView {
        void onFailed(int resultCode, String msg);

        @Override
        void onBack();

        public String getSearchText();
        /**
         * Count of rows already shown; the mode adds the new batch to it to decide whether the
         * last page was reached.
         */
        public int getAdapterSize();
        public void getDatas(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage);

        public DropDatasBean getReqData();//获取搜索条件

    }

    public interface IOldHSMode {

        public void requestMoreData( int size,OldHSContract.IOldHSCallBack callBack);

        public void requestResult(OldHSContract.IOldHSCallBack callBack);

    }
    public interface IOldHSCallBack {
        public void onResult(boolean suss, ArrayList<OldHouseBean> list,final int page,boolean lastPage);

    }
}
