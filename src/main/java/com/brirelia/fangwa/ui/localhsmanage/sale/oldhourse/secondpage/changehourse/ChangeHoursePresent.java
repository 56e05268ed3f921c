/*
 * Connects the fragment to the mode. Each request reads the keyword from the view's search field,
 * and a load-more also reads the adapter's current item count. The mode's result is passed
 * unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.changehourse;

import com.brirelia.fangwa.bean.UserResponseBean;

import java.util.ArrayList;

/**
 * presenter 层执行所有的 与 view 相关，与mode 相关的操作
 */

public class ChangeHoursePresent implements ChangeHourseContract.IPagePresenter {

    ChangeHourseContract.IPageView iPageView;
    ChangeHourseContract.IPageMode pageModel;

    public ChangeHoursePresent(ChangeHourseContract.IPageView v) {
        iPageView = v;
        // The view's fragment is handed to the mode for its network calls.
        pageModel = new ChangeHourseMode(iPageView.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The adapter size is read when the request starts and gives the count of items already
        // shown.
        pageModel.requestMoreData(iPageView.getTitle(), iPageView.getAdapterSize(), new ChangeHourseContract.IPageResultCallBack() {
            @Override
            public void onResult(boolean suc, ArrayList<UserResponseBean> list, int page, boolean complete) {
                iPageView.getDatas(suc, list, page, complete);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getTitle(), new ChangeHourseContract.IPageResultCallBack() {
            @Override
            public void onResult(boolean suc, ArrayList<UserResponseBean> list, int page, boolean complete) {
                iPageView.getDatas(suc, list, page, complete);
            }
        });
    }
}
