/*
 * Forwards the fragment's refresh and load-more requests to LookHsMode. It adds the view's title
 * and, for load-more, the current adapter size, and passes every result straight to the view's
 * getDatas.
 */
package com.brirelia.fangwa.ui.lookhs;

import android.content.Context;

import com.brirelia.fangwa.bean.LookHsBean;

import java.util.ArrayList;

public class LookHsPresent implements LookHsContract.INewHsSPresenter {
    LookHsContract.INewHsSResultView iPageView;
    LookHsContract.ISearchMode pageModel;
    Context mContext;

    public LookHsPresent(LookHsContract.INewHsSResultView iPageView) {
        this.iPageView = iPageView;
        // The model is built from the fragment the view returns, and the view is kept for the
        // callbacks.
        pageModel = new LookHsMode(iPageView.getThisFragment());

    }
    @Override
    public void requestMoreData() {
        // The adapter size is read when load-more starts, and the model uses it for the end flag.
        pageModel.requestMoreData(iPageView.getTitle(), iPageView.getAdapterSize(), new LookHsContract.INewHsSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LookHsBean> list, int page, boolean haslastpage) {

                iPageView.getDatas(sucess, list, page, haslastpage);
            }
        });
    }


    @Override
    public void requestData() {
        // The model answers a refresh synchronously, so getDatas runs inside this call.
        pageModel.requestResult(iPageView.getTitle(), new LookHsContract.INewHsSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LookHsBean> list, int page, boolean haslastpage) {

                iPageView.getDatas(sucess, list, page, haslastpage);
            }
        });

    }

}
