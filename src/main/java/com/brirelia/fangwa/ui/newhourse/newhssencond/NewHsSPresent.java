/*
 * Connects the list fragment to NewHsSMode. Each request reads the title from the view, and
 * load-more also reads the current adapter size. The model's result is passed unchanged to the
 * view's getDatas.
 */
package com.brirelia.fangwa.ui.newhourse.newhssencond;

import android.content.Context;

import com.brirelia.fangwa.bean.NewHouseBean;

import java.util.ArrayList;

public class NewHsSPresent implements NewHsSContract.INewHsSPresenter {

    NewHsSContract.ISearchMode pageModel;
    NewHsSContract.INewHsSResultView iPageView;
    Context mContext;
    public NewHsSPresent(NewHsSContract.INewHsSResultView v) {
        this.iPageView=v;
        // The model is built with the view's fragment, which it passes to every network call.
        pageModel=new NewHsSMode(v.getThisFragment());
    }


    @Override
    public void requestMoreData() {
        pageModel.requestMoreData(iPageView.getTitle(), iPageView.getAdapterSize(), new NewHsSContract.INewHsSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getTitle(), new NewHsSContract.INewHsSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }

}
