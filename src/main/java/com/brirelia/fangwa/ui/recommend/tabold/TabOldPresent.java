/*
 * Connects the second-hand tab view to TabOldMode, passing each callback's four values to the
 * view's getDatas unchanged. requestMoreData first reads the view's current item count and gives
 * it to the mode, which adds the new page's size to decide whether the last page was reached. The
 * constructor builds the mode from the view's fragment.
 */
package com.brirelia.fangwa.ui.recommend.tabold;

import android.content.Context;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

import java.util.ArrayList;

public class TabOldPresent implements TabOldContract.IOldHSPresenter {


    TabOldContract.IOldHSView iPageView;
    //具體實現網絡請求
    TabOldContract.IOldHSMode pageModel;

    @Override
    public void requestMoreData() {
        pageModel.requestMoreData(iPageView.getAdapterSize(), new OldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new OldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }


    Context mContext;


    public TabOldPresent(TabOldContract.IOldHSView iPageView) {
        this.iPageView = iPageView;
        pageModel = new TabOldMode(iPageView.getThisFragment());
    }
}
