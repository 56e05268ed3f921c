/*
 * Connects the fragment to the model. Each request reads the keyword from the view's search field
 * at call time; a load-more request also reads the current row count. Every result goes straight
 * back to the view's getDatas unchanged, so all list updates pass through the fragment's addlist.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.searchKeyPerson;

import com.brirelia.fangwa.bean.UserResponseBean;

import java.util.ArrayList;

public class SearchKeyPersonPresent implements SearchKeyPersonContract.IPagePresenter {
    SearchKeyPersonContract.IPageView iPageView;
    SearchKeyPersonContract.IPageMode pageModel;

    public SearchKeyPersonPresent(SearchKeyPersonContract.IPageView v) {
        this.iPageView = v;
        // The model is built with the view's fragment, which it passes to each network call.
        pageModel = new SearchKeyPersonMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        pageModel.requestMoreData(iPageView.getTitle(), iPageView.getAdapterSize(),new SearchKeyPersonContract.IPageResultCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<UserResponseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getTitle(),new SearchKeyPersonContract.IPageResultCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<UserResponseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }
}
