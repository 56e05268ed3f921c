/*
 * Connects the fragment to the model. Each request reads what the view currently holds, hands it
 * to the model, and passes the model's result unchanged to the view's getDatas. The model is built
 * with the view's fragment, which it hands to its network calls.
 */
package com.brirelia.fangwa.ui.redpoint.redpointtab.tabnew;

import android.content.Context;

import com.brirelia.fangwa.bean.RedPointBean;

import java.util.ArrayList;

public class TabRedpointPresent implements TabRedpointContract.INewHSPresenter {
    TabRedpointContract.INewHSView iPageView;
    TabRedpointContract.INewHSMode pageModel;
    Context mContext;

    public TabRedpointPresent(TabRedpointContract.INewHSView iPageView) {
        this.iPageView = iPageView;
        pageModel = new TabRedpointMode(iPageView.getThisFragment());
    }


    @Override
    public void requestMoreData(int type) {
        // The adapter size is read when the request starts, and the model adds the new page to it
        // before comparing against the server total.
        pageModel.requestMoreData(type, iPageView.getAdapterSize(), iPageView.getReqData(), new TabRedpointContract.INewHSCallBack() {
            @Override
            public void onResult(boolean sucee, ArrayList<RedPointBean> list, int page, boolean isfinish) {

                iPageView.getDatas(sucee, list, page, isfinish);
            }
        });
    }


    @Override
    public void requestData(int type) {
        pageModel.requestResult(type, iPageView.getReqData(), new TabRedpointContract.INewHSCallBack() {
            @Override
            public void onResult(boolean sucee, ArrayList<RedPointBean> list, int page, boolean isfinish) {

                iPageView.getDatas(sucee, list, page, isfinish);
            }
        });
    }
}
