/*
 * Connects the fragment to KeyEditMode. Each request shows a progress dialog, and every callback
 * outcome hides it. Plain and sub results are then passed to the view's onSu overloads.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyedit;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.KeyEditReqBean;

public class KeyEditPresent implements KeyEditContract.IPagePresenter {
    KeyEditContract.IPageMode pageModel;
    KeyEditContract.IPageView iPageView;
    public KeyEditPresent(KeyEditContract.IPageView v) {
        iPageView=v;
        // The model is built from the view's fragment, which it passes on to NetUtil.
        pageModel=new KeyEditMode(v.getThisFragment());
    }

    @Override
    public void requestData(KeyEditReqBean signReqBean) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(signReqBean,new KeyEditContract.IPageResultCallBack(){
            @Override
            public void onResult(BaseBeanSub result) {
                iPageView.hideDialogProgress();
                iPageView.onSu(result);
            }

            @Override
            public void onResultSub(BaseBeanSub.Sub baseBean) {
                iPageView.hideDialogProgress();
                iPageView.onSu(baseBean);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure only hides the progress dialog; the view's onFailed is not called, so
                // the screen stays open.
                iPageView.hideDialogProgress();
            }


        });
    }
}
