/*
 * Relays list requests from the fragment to FbxqMode and passes each answer back unchanged into
 * the view's getDatas. For the next page it supplies the adapter's current size so the model can
 * work out completeness; a refresh asks for page 1 only. The view's filter data is passed along in
 * both cases.
 */
package com.brirelia.fangwa.ui.fbkf;

import android.content.Context;

import com.brirelia.fangwa.bean.KFxqBean;

import java.util.ArrayList;

public class FbxqPresent implements FbxqContract.INewHSPresenter {

    FbxqContract.INewHSView iPageView;
    FbxqContract.INewHSMode pageModel;
    Context mContext;

    public FbxqPresent(FbxqContract.INewHSView v) {
        iPageView = v;
        // The model gets the view's fragment for its network calls.
        pageModel = new FbxqMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {

        // The adapter size is read when the request starts, before the new page has arrived.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(),
                new FbxqContract.INewHSCallBack() {
                    @Override
                    public void onResult(boolean suc, ArrayList<KFxqBean> list, int page, boolean complete) {
                        iPageView.getDatas(suc, list, page, complete);
                    }
                });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new FbxqContract.INewHSCallBack() {
            @Override
            public void onResult(boolean suc, ArrayList<KFxqBean> list, int page, boolean complete) {
                iPageView.getDatas(suc, list, page, complete);
            }
        });
    }
}
