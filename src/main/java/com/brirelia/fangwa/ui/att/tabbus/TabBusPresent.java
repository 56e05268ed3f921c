/*
 * Presenter for the commercial list tab: it builds the model from the view's fragment and passes
 * every model result straight to the view's getDatas.
 */
package com.brirelia.fangwa.ui.att.tabbus;

import android.content.Context;

import com.brirelia.fangwa.bean.BusinessHouseBean;

import java.util.ArrayList;

public class TabBusPresent implements AtTabBusContract.IBusinessHSPresenter {

    AtTabBusContract.IBusinessHSView iPageView;
    AtTabBusContract.IBusinessHSMode pageModel;
    Context mContext;

    public TabBusPresent(AtTabBusContract.IBusinessHSView v) {
        iPageView = v;
        pageModel = new AtTabBusMode(v.getThisFragment());
    }


    @Override
    public void requestMoreData() {
        // Passes the current row count, which the model needs to judge the last page, together
        // with the view's request data.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new AtTabBusContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        // Used for the first load and for refresh; the model answers with page 1, which tells the
        // view to replace its rows.
        pageModel.requestResult(iPageView.getReqData(), new AtTabBusContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }
}
