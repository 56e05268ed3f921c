/*
 * Presenter that builds a SearchMode from the view's fragment and, on requestData, passes the tags
 * the mode returns straight to the view's initHotDatas.
 */
package com.brirelia.fangwa.ui.search;

import android.content.Context;

public class SearchPresent implements SearchContract.ISearchPresenter {
    Context mContext;
    SearchContract.ISearchView iPageView;
    SearchContract.ISearchMode pageModel;

    public SearchPresent(SearchContract.ISearchView v) {
        this.iPageView = v;
        pageModel = new SearchMode(v.getThisFragment());
    }

    public void clear() {
    }


    @Override
    public void requestData(int type) {
        // Each call starts its own request, and each response is handed to the view as it arrives.
        pageModel.requestResult(iPageView.getThisFragment(), type,new SearchContract.ISearchCallBack() {
            @Override
            public void onResult(String[] datas) {
                iPageView.initHotDatas(datas);
            }
        });
    }
}
