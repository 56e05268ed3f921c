/*
 * Presenter for the modification-audit list. It passes both requests to HsModifyMode and forwards
 * each result unchanged to the view's getDatas. The next-page request takes the view's current row
 * count so the model can tell when all rows are loaded, and the search text is always empty.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.hsmodify;

import android.content.Context;

import com.brirelia.fangwa.bean.ModifyHsBean;

import java.util.ArrayList;

public class HsModifyPresent implements HsModifyContract.IAuditPresenter {
    Context mContext;
    HsModifyContract.IAuditView iPageView;
    HsModifyContract.IAuditMode pageModel;

    public HsModifyPresent(HsModifyContract.IAuditView iPageView) {
        this.iPageView = iPageView;
        pageModel=new HsModifyMode(iPageView.getThisFragment());
    }


    @Override
    public void requestMoreData() {
        // The row count is read when the call is made, before the new page is added.
        pageModel.requestMoreData(iPageView.getAdapterSize(),"",new  HsModifyContract.IAuditCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<ModifyHsBean> datas, int page, boolean loadend) {
                iPageView.getDatas(sucess,datas,page,loadend);
            }
        });
    }


    @Override
    public void requestData() {
        pageModel.requestResult("",new  HsModifyContract.IAuditCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<ModifyHsBean> datas, int page, boolean loadend) {
                iPageView.getDatas(sucess,datas,page,loadend);
            }
        });
    }
}
