/*
 * Links the rental tab's view to TabLeaseMode. Each request first reads what the model needs from
 * the view, and each callback passes the model's result unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.taHs.tablease;

import android.content.Context;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

import java.util.ArrayList;

public class TabLeasePresent implements TabLeaseContract.ILeaseHSPresenter {

    TabLeaseContract.ILeaseHSView iPageView;
    Context mContext;
    TabLeaseContract.ILeaseHSMode pageModel;


    public TabLeasePresent(TabLeaseContract.ILeaseHSView view) {
        this.iPageView = view;
        // The model gets the view's fragment, which it hands to its network calls.
        pageModel = new TabLeaseMode(view.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The current adapter size lets the model tell when the loaded items have reached the
        // server's total.
        pageModel.requestMoreData(iPageView.getAdapterSize(),iPageView.getReqData(), new LeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> data, int page, boolean lastPage) {
                iPageView.getDatas(sucess, data,page,lastPage);
            }
        });
    }
    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new LeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> data, int page, boolean lastPage) {
                iPageView.getDatas(sucess, data,page,lastPage);
            }
        });
    }
}
