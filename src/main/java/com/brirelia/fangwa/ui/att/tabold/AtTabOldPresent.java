/*
 * Connects the old-house tab view to its model. A reload or load-more call goes to the model, and
 * the callback's result passes unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.att.tabold;

import android.content.Context;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

import java.util.ArrayList;

public class AtTabOldPresent implements AtTabOldContract.IOldHSPresenter {
    AtTabOldContract.IOldHSView iPageView;
    AtTabOldContract.IOldHSMode pageModel;

    Context mContext = null;

    public AtTabOldPresent(AtTabOldContract.IOldHSView v) {
        iPageView = v;
        // The model gets the fragment the view returns and uses it for its network calls.
        pageModel = new AtTabOldMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The row count is taken when the request starts, before the next page arrives.
        pageModel.requestMoreData(iPageView.getAdapterSize(), new OldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult( new OldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }
}
