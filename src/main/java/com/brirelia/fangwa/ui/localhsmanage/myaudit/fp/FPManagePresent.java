/*
 * Passes list requests from FPManageFragment to FPManageMode and forwards every result unchanged
 * to the view's getDatas. The constructor builds the model from the view's fragment.
 * requestMoreData also passes the view's current row count, which the model adds to the new page's
 * row count to decide whether all rows are loaded.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.fp;

import android.content.Context;

import com.brirelia.fangwa.bean.FpManageHsBean;

import java.util.ArrayList;

public class FPManagePresent  implements FPManageContract.IAuditPresenter {
    FPManageContract.IAuditView iPageView;
    FPManageContract.IAuditMode pageModel;
    Context mContext;
    public FPManagePresent(FPManageContract.IAuditView v) {
        iPageView = v;
        pageModel = new FPManageMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The row count is read at call time, before the new page arrives, so it counts only rows
        // already shown.
        pageModel.requestMoreData(iPageView.getAdapterSize(),"",new FPManageContract.IAuditCallBack() {

            @Override
            public void onResult(boolean sucess, ArrayList<FpManageHsBean> list, int type,boolean complete) {
                iPageView.getDatas(sucess,list,type,complete);
            }
        });
    }
    @Override
    public void requestData() {
        pageModel.requestResult("",new FPManageContract.IAuditCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<FpManageHsBean> list, int type,boolean complete) {
                iPageView.getDatas(sucess,list,type,complete);
            }
        });
    }
}
