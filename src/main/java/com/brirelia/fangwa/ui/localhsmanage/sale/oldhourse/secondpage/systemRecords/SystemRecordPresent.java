/*
 * Relays list requests from the system-record view to a SystemRecordMode built with the view's
 * fragment. Each result goes straight back through getDatas. Both requests read the house id from
 * the view when they start. Load-more also sends the adapter's current row count, which the model
 * uses to decide whether the last page has been reached.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.systemRecords;

import android.content.Context;

import com.brirelia.fangwa.bean.LocalOldHourseBean;

import java.util.ArrayList;

public class SystemRecordPresent implements SystemRecordContract.SystemRecordPresenter {
    SystemRecordContract.SystemRecordMode pageModel;
    SystemRecordContract.SystemRecordView iPageView;
    Context mContext;

    public SystemRecordPresent(SystemRecordContract.SystemRecordView view) {
        this.iPageView = view;
        this.pageModel = new SystemRecordMode(view.getThisFragment());
    }


    @Override
    public void requestMoreData(String houseType) {
        // The row count is read before this page's items are added to the view.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getHouseId(), houseType, new SystemRecordContract.SystemRecordCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData(String houseType) {
        pageModel.requestResult(iPageView.getHouseId(), houseType, new SystemRecordContract.SystemRecordCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }
}
