/*
 * Connects the list fragment to keyManageMode, built from the view's fragment. Each callback
 * passes success, rows, page and lastPage unchanged to the view's getDatas. requestMoreData also
 * passes the current adapter size, which the mode uses to detect the last page.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.keymanage;

import android.content.Context;

import com.brirelia.fangwa.bean.KeyManageHsBean;

import java.util.ArrayList;

public class keyManagePresent implements keyManageContract.IAuditPresenter {
    keyManageContract.IAuditView iPageView;
    Context mContext;
    keyManageContract.IAuditMode pageModel;

    public keyManagePresent(keyManageContract.IAuditView v) {
        iPageView = v;
        pageModel = new keyManageMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The key is passed empty; the mode shown does not put it into the request.
        pageModel.requestMoreData(iPageView.getAdapterSize(), "", new keyManageContract.IAuditCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<KeyManageHsBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult("", new keyManageContract.IAuditCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<KeyManageHsBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

}
