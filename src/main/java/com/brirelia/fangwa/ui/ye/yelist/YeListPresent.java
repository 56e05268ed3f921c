/*
 * Connects the list view to YeListMode: each request goes to the model, and the model's callback
 * result is forwarded unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.ye.yelist;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.YeListResultBean;

import java.util.ArrayList;

public class YeListPresent implements YeListContract.ITabNewPresenter {
    YeListContract.ITabNewResultView iPageView;
    YeListContract.ITabOldMode pageModel;
    Context mContext;
    public YeListPresent(YeListContract.ITabNewResultView v) {
        this.iPageView = v;
        // The model is built from the view's own fragment, which it passes to each network call.
        pageModel = new YeListMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The view's row count is read when the request starts. It goes to the model as the base
        // for deciding whether the next page is the last.
        pageModel.requestMoreData(iPageView.getAdapterSize(), new YeListContract.ITabNewCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<YeListResultBean.YueItem> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new YeListContract.ITabNewCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<YeListResultBean.YueItem>  list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

}
