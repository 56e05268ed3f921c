/*
 * Presenter for the lease tab that creates a TabLeaseMode from the view's fragment and relays each
 * model callback, unchanged, to the view's getDatas. requestData asks for the first page and
 * requestMoreData for the next one. Both use the same model, so its page counter carries across
 * calls.
 */
package com.brirelia.fangwa.ui.recommend.tablease;

import android.content.Context;

import com.brirelia.fangwa.bean.LeaseHouseBean;

import java.util.ArrayList;

public class TabLeasePresent implements TabLeaseContract.ITabLeasePresenter {
    TabLeaseContract.ITabOldMode pageModel;

    TabLeaseContract.ITabLeaseResultView iPageView;

    Context mContext;

    public TabLeasePresent(TabLeaseContract.ITabLeaseResultView v) {
        this.iPageView = v;
        pageModel=new TabLeaseMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        pageModel.requestMoreData(new TabLeaseContract.ITabLeaseCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
                // Runs on the main thread, because the model observes its results there.
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new TabLeaseContract.ITabLeaseCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }
}
