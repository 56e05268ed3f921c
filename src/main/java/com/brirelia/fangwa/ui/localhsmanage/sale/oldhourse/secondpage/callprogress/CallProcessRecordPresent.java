/*
 * Relays requests from the view to CallProcessRecordMode and hands each model reply back to the
 * view's getDatas unchanged. It reads the house id, and for next pages the current row count, from
 * the view at request time. Those values therefore reflect the list as it stands when the request
 * is sent.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.callprogress;

import android.content.Context;

import com.brirelia.fangwa.bean.CallProcessRecordBean;

import java.util.ArrayList;

public class CallProcessRecordPresent implements CallProcessRecordContract.ProcessRecordPresenter {

    CallProcessRecordContract.ProcessRecordView iPageView;
    CallProcessRecordContract.ProcessRecordMode pageModel;
    Context mContext;

    public CallProcessRecordPresent(CallProcessRecordContract.ProcessRecordView v) {
        this.iPageView = v;
        // The model receives the view's fragment, which it passes to each network call.
        this.pageModel = new CallProcessRecordMode(v.getThisFragment());
    }


    @Override
    public void requestMoreData(String huoseType) {

        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getHouseId(),huoseType, new CallProcessRecordContract.ProcessRecordCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<CallProcessRecordBean> datas, int page, boolean lastPage) {
                iPageView.getDatas(sucess, datas, page, lastPage);
            }
        });
    }

    @Override
    public void requestData(String huoseType) {

        pageModel.requestResult(iPageView.getHouseId(), huoseType,new CallProcessRecordContract.ProcessRecordCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<CallProcessRecordBean> datas, int page, boolean lastPage) {
                iPageView.getDatas(sucess, datas, page, lastPage);
            }
        });
    }

}
