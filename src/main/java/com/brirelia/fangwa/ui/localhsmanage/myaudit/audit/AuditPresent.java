/*
 * Connects the audit list view to AuditMode, creating the model with the view's fragment and
 * handing each callback result unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.audit;

import android.content.Context;

import com.brirelia.fangwa.bean.AuditHsBean;

import java.util.ArrayList;

public class AuditPresent implements AuditContract.IAuditPresenter {

    AuditContract.IAuditView iPageView;
    AuditContract.IAuditMode pageModel;
    Context mContext;

    public AuditPresent(AuditContract.IAuditView v) {
        this.iPageView = v;
        this.pageModel = new AuditMode(v.getThisFragment());
    }





    @Override
    public void requestMoreData() {

        // The view's row count is read when the request starts; the model adds the new page's size
        // to it to judge the last page.
        pageModel.requestMoreData(iPageView.getAdapterSize(),"",new AuditContract.IAuditCallBack() {
            @Override
            public void onResult(boolean sucess,ArrayList<AuditHsBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult("",new AuditContract.IAuditCallBack() {
            @Override
            public void onResult(boolean sucess,ArrayList<AuditHsBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page, lastPage);
            }
        });
    }
}
