/*
 * Connects the new-house tab view to its model. Each request reads the view's current row count
 * and filter data, calls the model, and hands the callback's result straight back to the view's
 * getDatas.
 */
package com.brirelia.fangwa.ui.att.tabnew;

import android.content.Context;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.ui.newhourse.NewHSContract;

import java.util.ArrayList;

public class AtTabNewPresent implements AtTabNewContract.INewHSPresenter {
    AtTabNewContract.INewHSView iPageView;
    AtTabNewContract.INewHSMode pageModel;

    Context mContext = null;

    public AtTabNewPresent(AtTabNewContract.INewHSView v) {
        iPageView = v;
        // The model gets the fragment the view returns and passes it on to its network calls.
        pageModel = new AtTabNewMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The row count is read when the request starts, before any new rows arrive, so it matches
        // what the model adds to.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new NewHSContract.INewHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(),new NewHSContract.INewHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }
}
