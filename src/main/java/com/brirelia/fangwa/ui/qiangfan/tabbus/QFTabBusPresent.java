/*
 * Connects the fragment to QFTabBusMode: it builds the model from the view's fragment, forwards
 * refresh and load-more requests, and passes every callback result unchanged to the view's
 * getDatas. The adapter size and the request data are read from the view at the moment each
 * request starts.
 */
package com.brirelia.fangwa.ui.qiangfan.tabbus;

import android.content.Context;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.ui.business.BusinessHSContract;

import java.util.ArrayList;

public class QFTabBusPresent implements QFTabBusContract.IBusinessHSPresenter {
    QFTabBusContract.IBusinessHSView iPageView;
    QFTabBusContract.IBusinessHSMode pageModel;
    Context mContext;

    public QFTabBusPresent(QFTabBusContract.IBusinessHSView pageView) {
        this.iPageView = pageView;
        this.pageModel = new QFTabBusMode(pageView.getThisFragment());
    }


    @Override
    public void requestMoreData() {
        // getAdapterSize is read before the request is sent, so it counts only the rows shown
        // before this page arrives.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new BusinessHSContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean isLastPage) {
                iPageView.getDatas(sucess, list, page, isLastPage);
            }
        });
    }

    @Override
    public void requestData() {
        // Refreshes pass no row count, because the model always treats the page it returns as the
        // whole list.
        pageModel.requestResult(iPageView.getReqData(), new BusinessHSContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean isLastPage) {
                iPageView.getDatas(sucess, list, page, isLastPage);
            }
        });
    }
}
