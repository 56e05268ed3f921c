/*
 * Presenter between the repeat-lease view and RepeatLeaseHouseMode. Each request passes the phone
 * list to the model, and each model callback is forwarded unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.repeatLeaseHouse;

import android.content.Context;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.repeatHouse.RepeatHouseContract;

import java.util.ArrayList;

public class RepeatLeaseHousePresent implements RepeatHouseContract.IOldHSPresenter {

    Context mContext;
    RepeatLeaseHouseContract.IOldHSView iPageView;
    RepeatLeaseHouseContract.IOldHSMode pageModel;

    public RepeatLeaseHousePresent(RepeatLeaseHouseContract.IOldHSView view) {
        iPageView = view;
        // The model is built from the view's fragment, so the view must be able to supply that
        // fragment when this presenter is constructed.
        pageModel = new RepeatLeaseHouseMode(view.getThisFragment());
    }

    @Override
    public void requestMoreData(ArrayList<String> phones) {
        // The adapter's row count is read when the request starts. The model adds it to the new
        // page's rows to decide whether the list is complete.
        pageModel.requestMoreData(iPageView.getAdapterSize(), phones, new RepeatLeaseHouseContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData(ArrayList<String> phones) {
        // A fresh query from page 1. The model resets its page counter only when this succeeds.
        pageModel.requestResult(phones, new RepeatLeaseHouseContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }
}
