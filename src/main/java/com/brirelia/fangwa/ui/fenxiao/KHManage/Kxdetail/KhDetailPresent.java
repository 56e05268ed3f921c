/*
 * Drives the detail screen. It shows a progress dialog and asks KhDetailMode for the record by
 * code. On a non-null result it pushes the record, its timelines and its houses to the view, in
 * that order.
 */
package com.brirelia.fangwa.ui.fenxiao.KHManage.Kxdetail;

import android.content.Context;

import com.brirelia.fangwa.bean.KhHouseBeanDetail;

public class KhDetailPresent implements KhDetailContract.IDetailPresenter {

    KhDetailContract.IDetailView iPageView;
    KhDetailContract.IDetailMode pageModel;
    Context mContext;
    /**
     * The view must already have its fragment, because the model is built from getThisFragment()
     * here.
     */
    public KhDetailPresent( KhDetailContract.IDetailView iPageView) {
        this.iPageView = iPageView;
        pageModel = new KhDetailMode(iPageView.getThisFragment());
    }

    @Override
    public void requestData(String code) {
        iPageView.showDialogProgress("");
        pageModel.requestDetail(false, code, new KhDetailContract.IDetailCallBack() {
            @Override
            public void onResult(KhHouseBeanDetail newHouseBean) {
                if (newHouseBean != null) {
                    iPageView.showDetail(newHouseBean);
                    iPageView.showList1(newHouseBean.getTimelines());
                    iPageView.showList2(newHouseBean.getHouses());
                }
                // This runs for both outcomes, so a failed request still clears the progress
                // dialog while leaving the view untouched.
                iPageView.hideDialogProgress();
            }
        });
    }


}
