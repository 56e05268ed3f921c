/*
 * Connects the tab's view to TabBusMode. Each request reads the current row count and the filter
 * from the view, calls the model, and passes the model's result unchanged to the view's getDatas.
 * The presenter keeps no paging state of its own, because the model holds it.
 */
package com.brirelia.fangwa.ui.hsmanage.tabbus;

import android.content.Context;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.ui.business.BusinessHSContract;

import java.util.ArrayList;

public class TabBusPresent implements TabBusContract.IBusinessHSPresenter {
    TabBusContract.IBusinessHSView iPageView;
    TabBusContract.IBusinessHSMode pageModel;
    Context mContext;

    public TabBusPresent(TabBusContract.IBusinessHSView v) {
        iPageView = v;
        // The model is built on the view's fragment, which it passes on to every NetUtil query.
        pageModel = new TabBusMode(v.getThisFragment());
    }


    @Override
    public void requestMoreData() {
        // The row count is read when load-more starts, before the next page is added.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new BusinessHSContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int req, boolean complete) {
                iPageView.getDatas(sucess, list, req, complete);
            }
        });
    }

    @Override
    public void requestData() {

        pageModel.requestResult(iPageView.getReqData(), new BusinessHSContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int req, boolean complete) {
                iPageView.getDatas(sucess, list, req, complete);
            }
        });
    }
}
