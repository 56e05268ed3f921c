/*
 * Connects the list view to KeyManageMode. It builds the query from the view's state and passes
 * each model result to the view's getDatas unchanged. The model is created with the view's
 * fragment, so network calls are bound to that fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage;

import android.content.Context;

import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.ui.localhsmanage.keymanage.dropmenu.KeyManageTabTypeView;

import java.util.ArrayList;

public class KeyManagePresent implements KeyManageContract.ILeaseHSPresenter {

    Context mContext;
    KeyManageContract.ILeaseHSView iPageView;
    KeyManageContract.ILeaseHSMode pageModel;


    public KeyManagePresent(KeyManageContract.ILeaseHSView iPageView) {
        this.iPageView = iPageView;
        this.pageModel = new KeyManageMode(iPageView.getThisFragment());
    }

    @Override
    public AuditDropDatasBean getDataFromView(String key, KeyManageTabTypeView tabConpaneView, KeyManageTabTypeView conpanyName) {
        AuditDropDatasBean auditDatas = new AuditDropDatasBean();
        auditDatas.setKeyword(key);
        if(tabConpaneView!=null)
        auditDatas.setCompanyId(tabConpaneView.getSelect());
        if(conpanyName!=null)
        auditDatas.setStage(conpanyName.getSelect());
        return auditDatas;
    }

    @Override
    public void requestMoreData() {

        // The current adapter size lets the model work out whether this page completes the total.
        pageModel.requestMoreData(iPageView.getAdapterSize(),iPageView.getReqData(), new KeyManageContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<KeyManageHsBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });

    }

    @Override
    public void requestData() {

        pageModel.requestResult(iPageView.getReqData(), new KeyManageContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<KeyManageHsBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }
}
