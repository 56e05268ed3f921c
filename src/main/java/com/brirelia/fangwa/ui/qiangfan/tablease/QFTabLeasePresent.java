/*
 * Connects the view to QFTabLeaseMode. Each request reads the view's row count and filter data,
 * and both callbacks pass results unchanged to getDatas. The model is created from the view's
 * fragment in the constructor, so the presenter is built only once the fragment exists.
 */
package com.brirelia.fangwa.ui.qiangfan.tablease;

import android.content.Context;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

import java.util.ArrayList;

public class QFTabLeasePresent implements QFTabLeaseContract.ILeaseHSPresenter {
    Context mContext;
    QFTabLeaseContract.ILeaseHSView iPageView;
    QFTabLeaseContract.ILeaseHSMode pageModel;

    public QFTabLeasePresent(QFTabLeaseContract.ILeaseHSView iPageView) {
        this.iPageView = iPageView;
        this.pageModel = new QFTabLeaseMode(iPageView.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The row count is read when the request starts, so it matches the rows the new page will
        // be appended to.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new LeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> result, int page, boolean complete) {
                iPageView.getDatas(sucess, result, page, complete);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new LeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> result, int page, boolean complete) {
                iPageView.getDatas(sucess, result, page, complete);
            }
        });
    }
}
