/*
 * Connects the lease list view to QFTabLeaseMode2. Each request reads what the model needs from
 * the view at call time, and the callback hands the model's result unchanged to the view's
 * getDatas. The model is created against the view's fragment, so that fragment must be available
 * when the presenter is built.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tablease;

import android.content.Context;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

import java.util.ArrayList;

public class QFTabLeasePresent2 implements QFTabLeaseContract2.ILeaseHSPresenter {

    QFTabLeaseContract2.ILeaseHSView iPageView;
    QFTabLeaseContract2.ILeaseHSMode pageModel;
    Context mContext;

    public QFTabLeasePresent2(QFTabLeaseContract2.ILeaseHSView b) {
        iPageView = b;
        pageModel = new QFTabLeaseMode2(b.getThisFragment());
    }


    @Override
    public void requestMoreData() {
        // The adapter size is read at the moment of the request, so it counts every row appended
        // so far.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new LeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        // First-page load; the model sets its page counter back to 1 when this succeeds.
        pageModel.requestResult(iPageView.getReqData(), new LeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }
}
