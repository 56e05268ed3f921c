/*
 * Connects the detail view to HxDetailMode. requestData shows a progress dialog and asks the model
 * for the detail. It then hands the result, which may be null, to the view's showDetail before
 * hiding the dialog.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin.huxdetail;

import android.content.Context;

import com.brirelia.fangwa.bean.HxHouseBeanDetail;

public class HxDetailPresent implements HxDetailContract.IHxDetailPresenter {

    HxDetailContract.IHxDetailMode pageModel;
    Context mContext;
    HxDetailContract.IHxDetailView iPageView;

    public HxDetailPresent(HxDetailContract.IHxDetailView v) {
        this.iPageView = v;
        // The model is bound to the view's fragment, which NetUtil receives for each request.
        this.pageModel = new HxDetailMode(v.getThisFragment());
    }

    @Override
    public void requestData(final boolean isMy, String id) {
        iPageView.showDialogProgress("");
        pageModel.requestDetail(isMy,id, new HxDetailContract.IHxDetailCallBack() {
            @Override
            public void onResult(HxHouseBeanDetail newHouseBean) {
                // Hiding runs after showDetail whether or not the result is null, so a failed
                // request still clears the dialog.
                iPageView.showDetail(newHouseBean);
                iPageView.hideDialogProgress();
            }
        });
    }
}
