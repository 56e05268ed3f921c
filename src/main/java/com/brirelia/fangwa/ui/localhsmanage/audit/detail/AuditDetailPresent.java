/*
 * Keeps a running count of loaded items between the view and AuditDetailMode, so the model can
 * decide when the last page is reached. requestData replaces the count with the first page's item
 * total; requestMoreData adds each new page's items to it.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit.detail;

import android.content.Context;

import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.net.RequstBean.AuditHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;

public class AuditDetailPresent implements AuditDetailContract.IPagePresenter {

    /**
     * Items already shown; passed to requestMoreData to compare against the server total.
     */
    int size = 0;
    AuditDetailContract.IPageView iPageView;
    AuditDetailContract.IPageMode pageModel;
    Context mContext;

    public AuditDetailPresent(AuditDetailContract.IPageView v) {
        this.iPageView = v;
        this.pageModel = new AuditDetailMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        pageModel.requestMoreData(size, new AuditDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(boolean sucess, AuditHouseDetailResultBean keyManageDetailResultBean, LODetailResultBean newHouseDetailResultBean, int page, boolean lastPage) {
                iPageView.getDatas(sucess, keyManageDetailResultBean, newHouseDetailResultBean, page, lastPage);
                // Also non-null when only the house detail failed after a good first page, since
                // getDetail still passes the page bean; failed page requests pass null and leave
                // size unchanged.
                if (keyManageDetailResultBean != null)
                    size += keyManageDetailResultBean.getData().getItems().size();
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new AuditDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(boolean sucess, AuditHouseDetailResultBean keyManageDetailResultBean, LODetailResultBean newHouseDetailResultBean, int page, boolean lastPage) {
                iPageView.getDatas(sucess, keyManageDetailResultBean, newHouseDetailResultBean, page, lastPage);
                if (keyManageDetailResultBean != null)
                    size = keyManageDetailResultBean.getData().getItems().size();

            }
        });

    }

    @Override
    public void setData(AuditHsBean auditHsBean) {
        pageModel.setData(auditHsBean);
    }
}
