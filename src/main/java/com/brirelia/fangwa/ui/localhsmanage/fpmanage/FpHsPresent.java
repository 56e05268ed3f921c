/*
 * Links the fragment to FpHsMode. Each request reads the current filter, and for paging the row
 * count, from the view, then passes the mode's result unchanged to getDatas. The constructor
 * builds the mode from the view's getThisFragment, so the view must supply it at that point.
 */
package com.brirelia.fangwa.ui.localhsmanage.fpmanage;

import android.content.Context;

import com.brirelia.fangwa.bean.FpManageHsBean;
import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.ui.localhsmanage.fpmanage.dropmenu.FpHsTabTypeView;

import java.util.ArrayList;

public class FpHsPresent implements FpHsContract.ILeaseHSPresenter {
    FpHsContract.ILeaseHSView iPageView;
    FpHsContract.ILeaseHSMode pageModel;
    Context mContext;

    public FpHsPresent(FpHsContract.ILeaseHSView view) {
        iPageView = view;
        pageModel = new FpHsMode(view.getThisFragment());
    }

    @Override
    public AuditDropDatasBean getDataFromView(String keyWord, FpHsTabTypeView pricExtLeaseHsTabTypeView, FpHsTabTypeView sortTab) {
        AuditDropDatasBean dropDatasBean = new AuditDropDatasBean();
        dropDatasBean.setKeyword(keyWord);
        if (pricExtLeaseHsTabTypeView != null) {
            dropDatasBean.setCompanyId(pricExtLeaseHsTabTypeView.getSelect());
        }
        if (sortTab != null) {
            dropDatasBean.setStage(sortTab.getSelect());
        }
        return dropDatasBean;
    }

    @Override
    public void requestMoreData() {
        // The adapter size is read when the request is made, before the reply, and the mode uses
        // it for the last-page check.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new FpHsContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucee, ArrayList<FpManageHsBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucee, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        // Refresh path: no row count is passed, so the first page is checked against the total by
        // itself.
        pageModel.requestResult(iPageView.getReqData(), new FpHsContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucee, ArrayList<FpManageHsBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucee, list, page, lastPage);
            }
        });
    }
}
