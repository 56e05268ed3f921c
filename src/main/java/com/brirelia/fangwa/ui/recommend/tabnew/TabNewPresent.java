/*
 * Connects the new-house tab view to TabNewMode: each request method hands the mode a callback
 * that passes the four result values to the view's getDatas unchanged. The constructor builds the
 * mode from the view's getThisFragment, so the view must be able to return its fragment when the
 * presenter is created.
 */
package com.brirelia.fangwa.ui.recommend.tabnew;

import android.content.Context;

import com.brirelia.fangwa.bean.NewHouseBean;

import java.util.ArrayList;

public class TabNewPresent implements TabNewContract.ITabNewPresenter {

    TabNewContract.ITabNewResultView iPageView;
    //具體實現網絡請求
    TabNewContract.ITabOldMode pageModel;

    @Override
    public void requestMoreData() {
        pageModel.requestMoreData(new TabNewContract.ITabNewCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new TabNewContract.ITabNewCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    Context mContext;


    public TabNewPresent(TabNewContract.ITabNewResultView iPageView) {
        this.iPageView = iPageView;
        pageModel = new TabNewMode(iPageView.getThisFragment());
    }
}
