/*
 * Connects the view to QFTabBusMode2: each request reads the view's row count and filter, passes
 * them to the model, and relays the model's answer unchanged to getDatas.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tabbus;

import android.content.Context;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.ui.business.BusinessHSContract;

import java.util.ArrayList;

public class QFTabBusPresent2 implements QFTabBusContract2.IBusinessHSPresenter {
    QFTabBusContract2.IBusinessHSView iPageView;
    QFTabBusContract2.IBusinessHSMode pageModel;
    Context mContext;

    public QFTabBusPresent2(QFTabBusContract2.IBusinessHSView v) {
        this.iPageView = v;
        // getThisFragment gives the model the BaseFragment that its constructor takes.
        this.pageModel = new QFTabBusMode2(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // Callbacks are built as BusinessHSContract.IBusinessHSCallBack because that is the type
        // the model interface declares; the row count is read now, before the next page arrives.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new BusinessHSContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }



    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new BusinessHSContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }

        });
    }

}
