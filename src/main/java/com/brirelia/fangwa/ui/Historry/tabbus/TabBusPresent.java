/*
 * Presenter for the business tab that passes the view's requests to AtTabBusMode and relays every
 * page result back into the view's getDatas unchanged.
 */
package com.brirelia.fangwa.ui.Historry.tabbus;

import android.content.Context;

import com.brirelia.fangwa.bean.BusinessHouseBean;

import java.util.ArrayList;

public class TabBusPresent implements AtTabBusContract.IBusinessHSPresenter {

    Context mContext;


    AtTabBusContract.IBusinessHSView iPageView;
    AtTabBusContract.IBusinessHSMode pageModel;


    public TabBusPresent(AtTabBusContract.IBusinessHSView v) {
        iPageView = v;
        pageModel = new AtTabBusMode(v.getThisFragment());

    }

    @Override
    public void requestMoreData() {
        // Takes the adapter size at call time, so the model compares the server total against the
        // items shown before this page arrives.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new AtTabBusContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean lastPage) {
                TabBusPresent.this.iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        // Reload starts from page 1 and does not need the adapter size, since the result replaces
        // the list.
        pageModel.requestResult(iPageView.getReqData(), new AtTabBusContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean lastPage) {
                TabBusPresent.this.iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

}
