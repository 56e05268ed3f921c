/*
 * Passes requests from the old-house view to its model and forwards every model result to the
 * view's getDatas without change.
 */
package com.brirelia.fangwa.ui.Historry.tabold;

import android.content.Context;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

import java.util.ArrayList;

public class AtTabOldPresent implements AtTabOldContract.IOldHSPresenter {

    AtTabOldContract.IOldHSView iPageView;
    AtTabOldContract.IOldHSMode pageModel;

    Context mContext;
    public AtTabOldPresent(AtTabOldContract.IOldHSView ve) {
        iPageView = ve;
        // The model is given the view's fragment, which it uses for each NetUtil request.
        pageModel = new AtTabOldMode(ve.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The current row count is taken when load-more starts and handed to the model for its
        // completion check. The first-page request takes only the callback.
        pageModel.requestMoreData(iPageView.getAdapterSize(), new OldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OldHouseBean> slidePicBeans, int page, boolean complete) {
                iPageView.getDatas(sucess, slidePicBeans, page, complete);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new OldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OldHouseBean> slidePicBeans, int page, boolean complete) {
                iPageView.getDatas(sucess, slidePicBeans, page, complete);
            }
        });
    }
}
