/*
 * Presenter that forwards both refresh and load-more requests to ProcessRecordMode. It adds the
 * house id, and for load-more the current adapter size, both taken from the view, then passes
 * every result unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.ProcessRecord;

import android.content.Context;

import com.brirelia.fangwa.bean.ProcessRecordBean;

import java.util.ArrayList;

public class ProcessRecordPresent implements ProcessRecordContract.ProcessRecordPresenter {
    ProcessRecordContract.ProcessRecordView iPageView;
    ProcessRecordContract.ProcessRecordMode pageModel;
    Context mContext;

    public ProcessRecordPresent(ProcessRecordContract.ProcessRecordView v) {
        iPageView = v;
         pageModel=new ProcessRecordMode(v.getThisFragment());
    }
    @Override
    public void requestMoreData(String houseType ) {
        // The adapter size is read when the request starts, so it counts rows shown before this
        // page arrives.
        pageModel.requestMoreData(iPageView.getAdapterSize(),iPageView.getHouseId(), houseType,new ProcessRecordContract.ProcessRecordCallBack() {
            @Override
            public void onResult(boolean success, ArrayList<ProcessRecordBean> list, int page, boolean isEnd) {
                iPageView.getDatas(success,list,page,isEnd);
            }
        });

    }

    @Override
    public void requestData(String houseType ) {
        pageModel.requestResult(iPageView.getHouseId(), houseType,new ProcessRecordContract.ProcessRecordCallBack() {
            @Override
            public void onResult(boolean success, ArrayList<ProcessRecordBean> list, int page, boolean isEnd) {
                iPageView.getDatas(success,list,page,isEnd);
            }
        });
    }
}
