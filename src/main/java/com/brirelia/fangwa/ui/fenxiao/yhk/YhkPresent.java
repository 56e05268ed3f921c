/*
 * Links the bank card view to its model: it builds a YhkMode from the view's fragment and passes
 * each model result unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.fenxiao.yhk;

import android.content.Context;

import com.brirelia.fangwa.bean.YhkBean;

import java.util.ArrayList;

public class YhkPresent implements YhkContract.ITabNewPresenter {


    YhkContract.ITabNewResultView iPageView;
    YhkContract.ITabOldMode  pageModel;
    Context mContext;

    public YhkPresent(YhkContract.ITabNewResultView resultView) {
        this.iPageView = resultView;
        // The model gets the view's fragment, which it hands to the network calls.
        this.pageModel=new YhkMode(resultView.getThisFragment());
    }
    @Override
    public void requestMoreData() {
        // The view's current item count is sent as the size for the next page.
        pageModel.requestMoreData(iPageView.getAdapterSize(), new YhkContract.ITabNewCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<YhkBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }

    @Override
    public void requestData(String id) {
        pageModel.requestResult(id, new YhkContract.ITabNewCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<YhkBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }


}
