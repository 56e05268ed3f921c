/*
 * Connects the list view to LxrMode. Each request reads the view's current adapter size and filter
 * data, calls the model, and hands the model's result straight to the view's getDatas. The model
 * is bound to the view's fragment when the presenter is built, so the view must already be able to
 * return its fragment at that point.
 */
package com.brirelia.fangwa.ui.contrac.tabjjr;

import android.content.Context;

import com.brirelia.fangwa.bean.OtherBean;

import java.util.ArrayList;

public class LxrPresent implements LxrContract.ILeaseHSPresenter {
    LxrContract.ILeaseHSView iPageView;
    Context mContext;
    LxrContract.ILeaseHSMode pageModel;

    public LxrPresent(LxrContract.ILeaseHSView v) {
        this.iPageView = v;
        pageModel = new LxrMode(v.getThisFragment());
    }


    @Override
    public void requestMoreData() {
        // The adapter size is read when the request starts, before the new page arrives; it is the
        // count the model adds the new items to.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new LxrContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OtherBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new LxrContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OtherBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }


}
