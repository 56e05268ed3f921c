/*
 * Connects the contact record view to its model. Each request reads the house id, and for
 * load-more also the current row count, from the view. Every model result is passed unchanged to
 * the view's getDatas.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.contactrecords;

import android.content.Context;

import com.brirelia.fangwa.bean.ContactRecordBean;

import java.util.ArrayList;

public class ContactRecordPresent implements ContactRecordContract.ContactRecordPresenter {
    Context mContext;
    ContactRecordContract.ContactRecordView iPageView;
    ContactRecordContract.ContactRecordMode pageModel;

    public ContactRecordPresent(ContactRecordContract.ContactRecordView v) {
        this.iPageView = v;
        // The model receives the view's own fragment for its network calls.
        pageModel = new ContactRecordMode(v.getThisFragment());
    }


    @Override
    public void requestMoreData(String houseType) {
        // The row count is read when the request starts, before any new page arrives.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getHouseId(),houseType, new ContactRecordContract.ContactRecordCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<ContactRecordBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }
    @Override
    public void requestData(String houseType) {
        pageModel.requestResult(iPageView.getHouseId(),houseType, new ContactRecordContract.ContactRecordCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<ContactRecordBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }



}
