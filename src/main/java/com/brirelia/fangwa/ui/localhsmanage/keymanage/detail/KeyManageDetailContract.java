/*
 * Declares the page contract: the view asks the presenter for the first page or the next page, the
 * presenter has the mode fetch them, and the mode replies through IPageResultCallBack, whose
 * values the presenter passes on to the view's getDatas.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage.detail;

import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.net.RequstBean.KeyManageDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class KeyManageDetailContract {

    interface IPagePresenter{
        void requestData();
        void requestMoreData();

        void setData(KeyManageHsBean keyManageHsBean);
    }

    /**
     * pagemode
     */
    interface IPageMode {
        void requestResult( IPageResultCallBack callBack);

        void requestMoreData(int page,IPageResultCallBack callBack);

        void setData(KeyManageHsBean keyManageHsBean);
    }



    interface  IPageView extends IBaseView {
        /**
         * Takes the same values as IPageResultCallBack.onResult: the key detail, the house detail,
         * the page number and whether no further page exists.
         */
        void getDatas(boolean sucess, KeyManageDetailResultBean detailResultBean,LODetailResultBean hsDetailResultBean, int page, boolean lastPage);
        @Override
        void onBack();
    }

    interface IPageResultCallBack{
        /**
         * sucess marks whether the fetch worked; the beans may be null.
         */
        void onResult(boolean sucess,KeyManageDetailResultBean detailResultBean,LODetailResultBean hsDetailResultBean,int page,boolean lastPage);
    }
}
