/*
 * Presenter for the business-house tab that passes the view's filter data and list size to the
 * mode and hands each result straight back through getDatas. It builds the mode from the view's
 * fragment in its constructor, so getThisFragment must already be usable then.
 */
package com.brirelia.fangwa.ui.taHs.tabbus;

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
        pageModel = new TabBusMode(v.getThisFragment());
    }


    public void requestMoreData() {
        // The adapter size is read at request time, before the new page arrives, so the mode can
        // add the new items to it.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new BusinessHSContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> datas, int page, boolean complete) {
                iPageView.getDatas(sucess, datas, page, complete);

            }
        });
    }

    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new BusinessHSContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> datas, int page, boolean complete) {
                iPageView.getDatas(sucess, datas, page, complete);
            }
        });
    }


}
