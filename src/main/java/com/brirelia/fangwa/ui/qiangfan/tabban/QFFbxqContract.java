/*
 * Declares the contract that ties the paged list screen together. The presenter asks the mode for
 * a first page or a next page. The mode answers through INewHSCallBack with a success flag, the
 * items, the page number and whether that page is the last one. INewHSView supplies the current
 * list size and a filter bean, and it receives each result.
 */
package com.brirelia.fangwa.ui.qiangfan.tabban;

import com.brirelia.fangwa.bean.KFxqBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class QFFbxqContract {
    public interface INewHSMode {
        void requestResult(DropDatasBean DropChildBean, QFFbxqContract.INewHSCallBack cllback);

        /**
         * 取得更多数据
         *
         * @param adaptersize
         * @param dropData
         */
        void requestMoreData(int adaptersize, DropDatasBean dropData, QFFbxqContract.INewHSCallBack cllback);
    }

    public interface INewHSCallBack {
        /**
         * lastPage is true once the items received so far reach the total the server reports. page
         * is the page number this result belongs to.
         */
        void onResult(boolean sucess, ArrayList<KFxqBean> list, int page, boolean lastPage);
    }

    public interface INewHSPresenter {
        /**
         * 取得数据
         */
        void requestData();

        /**
         * 取得更多数据
         */
        void requestMoreData();
    }

    public interface INewHSView extends IBaseView {

        int getAdapterSize();

        DropDatasBean getReqData();

        /**
         * totalPage carries the same last-page flag as lastPage in INewHSCallBack, not a count of
         * pages.
         */
        void getDatas(boolean suc, ArrayList<KFxqBean> list, int page, boolean totalPage);

        @Override
        void onBack();

        void onFailed(int code, String msg);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> menuStrings);
    }
}
