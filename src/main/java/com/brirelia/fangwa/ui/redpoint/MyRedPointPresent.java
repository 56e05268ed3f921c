/*
 * Links the message-center view to its model: the constructor builds the model from the view's
 * fragment, and requestData asks that model for a result, which the callback ignores.
 */
package com.brirelia.fangwa.ui.redpoint;

import android.content.Context;

public class MyRedPointPresent implements MyRedPointContract.IPagePresenter{
    Context mContext;
    MyRedPointContract.IPageView iPageView;
    MyRedPointContract.IPageMode pageModel;
    public MyRedPointPresent(MyRedPointContract.IPageView v){
        this.iPageView=v;
        // The view must already be able to supply its fragment here; the fragment builds this
        // presenter in initData.
        pageModel=new MyRedPointMode(v.getThisFragment());
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new MyRedPointContract.IPageResultCallBack() {
            @Override
            public void onResult(String result) {

            }
        });
    }
}
