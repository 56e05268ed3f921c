/*
 * Presenter that passes list requests from the view to KeyRecordMode and passes the results back.
 * Each call reads the house id from the view when the request is made, and for load-more also the
 * current row count. The mode's answer goes to getDatas unchanged.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyRecords;

import android.content.Context;

import com.brirelia.fangwa.bean.KeyRecordBean;

import java.util.ArrayList;

public class KeyRecordPresent implements KeyRecordContract.KeyRecordPresenter {
    KeyRecordContract.KeyRecordView iPageView;

    Context mContext;
    KeyRecordContract.KeyRecordMode pageModel;

    public KeyRecordPresent(KeyRecordContract.KeyRecordView v) {
        this.iPageView = v;
        pageModel = new KeyRecordMode(v.getThisFragment());

    }


    @Override
    public void requestMoreData(String houseType) {
        // The row count is read before the request is sent, so it reflects the list as it stood
        // before this page arrived.
        pageModel.requestMoreData(iPageView.getAdapterSize(),iPageView.getHouseId(), houseType,new KeyRecordContract.KeyRecordCallBack() {
            @Override
            public void onResult( boolean sucess   , ArrayList<KeyRecordBean> list         , int pagePosition, boolean isLast) {
                iPageView.getDatas(sucess, list   , pagePosition, isLast);
            }
        });
    }

    @Override
    public void requestData(String houseType) {
        pageModel.requestResult(iPageView.getHouseId(), houseType,new KeyRecordContract.KeyRecordCallBack() {
            @Override
            public void onResult(    boolean sucess  , ArrayList<KeyRecordBean> list        , int pagePosition, boolean isLast) {

                iPageView.getDatas(sucess,list, pagePosition, isLast);
            }
        });
    }
}
