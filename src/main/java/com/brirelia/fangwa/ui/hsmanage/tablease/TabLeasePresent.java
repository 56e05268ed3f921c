/*
 * Forwards view requests to TabLeaseMode and passes each result back unchanged to the view's
 * getDatas. The constructor builds the model from the view's getThisFragment, so the view must be
 * able to supply its fragment at that point. Refresh and load-more differ only in which model
 * method runs and in whether the current adapter size is sent.
 */
package com.brirelia.fangwa.ui.hsmanage.tablease;

import android.content.Context;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

import java.util.ArrayList;

public class TabLeasePresent implements TabLeaseContract.ILeaseHSPresenter {

    TabLeaseContract.ILeaseHSView iPageView;
    TabLeaseContract.ILeaseHSMode pageModel;
    Context mContext;

    public TabLeasePresent(TabLeaseContract.ILeaseHSView v) {
        this.iPageView = v;
        pageModel = new TabLeaseMode(iPageView.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The adapter size is read when load-more starts, before the response arrives.
        pageModel.requestMoreData(iPageView.getAdapterSize(),iPageView.getReqData(),new LeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        } );
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new LeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }


}
