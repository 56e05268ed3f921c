/*
 * Passes the fragment's refresh and load-more requests to AtTabLeaseMode and forwards every
 * callback result unchanged to the view's getDatas. It keeps no list state of its own.
 */
package com.brirelia.fangwa.ui.Historry.tablease;

import android.content.Context;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

import java.util.ArrayList;

public class AtTabLeasePresent implements AtTabLeaseContract.ILeaseHSPresenter {

    AtTabLeaseContract.ILeaseHSView iPageView;
    AtTabLeaseContract.ILeaseHSMode pageModel;
    Context mContext;

    public AtTabLeasePresent(AtTabLeaseContract.ILeaseHSView v)  {
        iPageView =v;
        // The model is built on the view's fragment, which its network calls receive.
        pageModel =new AtTabLeaseMode(v.getThisFragment());
    }
    @Override
    public void requestMoreData() {
        // The item count is taken when the request starts and is later used to decide whether the
        // new page is the last.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new LeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> data,int page,boolean lastpage) {
                iPageView.getDatas(sucess,data,page,lastpage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new LeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> data, int page, boolean lastpage) {
                iPageView.getDatas(sucess,data,page,lastpage);
            }
        });
    }

}
