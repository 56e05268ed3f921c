/*
 * Passes list requests for FxHouseBean data from the view to an FxMode built on the view's
 * fragment. Each result goes straight back to the view through getDatas, with the success flag,
 * items, page and last-page flag unchanged. requestData asks for a fresh result, and
 * requestMoreData also passes the number of items the adapter holds at call time.
 */
package com.brirelia.fangwa.ui.fenxiao.fx;

import android.content.Context;

import com.brirelia.fangwa.bean.FxHouseBean;

import java.util.ArrayList;

public class  FxPresent implements FXContract.IPresenter {

    FXContract.IView iPageView;
    FXContract.IMode pageModel;
    Context mContext;

    public FxPresent(FXContract.IView v) {
        this.iPageView = v;
        pageModel = new FxMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData(String key) {
        pageModel.requestMoreData(key, iPageView.getAdapterSize(), new FXContract.ICallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<FxHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData(String key) {
        pageModel.requestResult(key, new FXContract.ICallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<FxHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

}
