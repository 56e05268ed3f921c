/*
 * Presenter for the search screen. requestData asks an NSearchMode, built from the view's
 * fragment, for the hot words of a type and hands the returned array to the view's initHotDatas.
 */
package com.brirelia.fangwa.ui.fenxiao.search;

import android.content.Context;

public class NSearchPresent implements NSearchContract.ISearchPresenter {
    Context mContext;
    NSearchContract.ISearchView iPageView;
    NSearchContract.ISearchMode pageModel;

    public NSearchPresent(NSearchContract.ISearchView v) {
        iPageView = v;
        pageModel = new NSearchMode(v.getThisFragment());
    }

    @Override
    public void requestData(int type) {
        pageModel.requestResult(iPageView.getThisFragment(),type,new NSearchContract.ISearchCallBack() {
            @Override
            public void onResult(String[] list) {
                iPageView.initHotDatas(list);
            }
        });
    }

    /**
     * Has an empty body and holds nothing to release.
     */
    public void clear() {

    }
}
