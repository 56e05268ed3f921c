/*
 * Drives the detail screen: requestData shows a progress dialog, asks MyKhDetailMode for the
 * record, and on success fills the view's header and its first list from the record's timelines.
 */
package com.brirelia.fangwa.ui.fenxiao.mykhlist.Kxdetail;

import android.content.Context;

import com.brirelia.fangwa.bean.KhHouseBeanDetail;

public class MyKhDetailPresent implements MyKhDetailContract.IDetailPresenter {
    Context mContext;
    MyKhDetailContract.IDetailView iPageView;
    MyKhDetailContract.IDetailMode pageModel;

    public MyKhDetailPresent(MyKhDetailContract.IDetailView view){
        this.iPageView=view;
       pageModel = new MyKhDetailMode(view.getThisFragment());
    }

    @Override
    public void requestData(String id) {
        iPageView.showDialogProgress("");
        pageModel.requestDetail(true,id, new MyKhDetailContract.IDetailCallBack() {
            @Override
            public void onResult(KhHouseBeanDetail newHouseBean) {
                if (newHouseBean != null) {
                    iPageView.showDetail(newHouseBean);
                    iPageView.showList1(newHouseBean.getTimelines());
                }
                // Outside the null check, so the dialog also closes on failure, when the model
                // passes null.
                iPageView.hideDialogProgress();
            }
        });

    }



}
