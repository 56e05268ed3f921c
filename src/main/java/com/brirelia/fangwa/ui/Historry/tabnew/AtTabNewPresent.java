/*
 * Connects the new-house view to its model. Each request reads the view's current state, calls the
 * model, and forwards every result to the view's getDatas unchanged.
 */
package com.brirelia.fangwa.ui.Historry.tabnew;

import android.content.Context;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.ui.newhourse.NewHSContract;

import java.util.ArrayList;

public class AtTabNewPresent implements AtTabNewContract.INewHSPresenter {

    AtTabNewContract.INewHSView iPageView;
    AtTabNewContract.INewHSMode pageModel;

    Context mContext;
    public AtTabNewPresent(AtTabNewContract.INewHSView ve) {
        iPageView = ve;
        // The model receives the view's fragment and passes it into each NetUtil request.
        pageModel = new AtTabNewMode(ve.getThisFragment());
    }


    @Override
    public void requestMoreData() {
        // The row count is read when load-more starts, so completion is judged against the rows
        // shown at that moment.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new NewHSContract.INewHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> slidePicBeans, int page, boolean complete) {
                iPageView.getDatas(sucess, slidePicBeans, page, complete);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new NewHSContract.INewHSCallBack() {

            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> slidePicBeans, int page, boolean complete) {
                iPageView.getDatas(sucess, slidePicBeans, page, complete);
            }
        });
    }
}
