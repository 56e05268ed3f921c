/*
 * Drives a lease submission. It shows a progress dialog and passes the view's modify flag, photo
 * lists and request bean to the model. It then hides the dialog and reports success or failure
 * back to the view.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.addhourse;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.utils.StringUtil;

public class LocalAddLeaseHsPresent implements  LocalAddLeaseHsContract.IPagePresenter {
    Context mContext;
    LocalAddLeaseHsContract.IPageView iPageView;
    LocalAddLeaseHsContract.IPageMode pageModel;


    public LocalAddLeaseHsPresent(LocalAddLeaseHsContract.IPageView v ) {
        iPageView = v;
        pageModel = new LocalAddLeaseHsMode(v.getThisFragment());
    }

    @Override

    public void requestData(String oerdrno) {
        iPageView.showDialogProgress("");
        pageModel.requestResult( iPageView.isModify(), iPageView.getPhotosListFile(), iPageView.getExclusivePhotosListFile(),  iPageView.getRqBean(), new LocalAddLeaseHsContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBeanSub result) {
                // The toast depends on whether the bean has an id, not on isModify: an empty id
                // shows the submit text, and any other id shows the modify text.
                if ( StringUtil.isStringEmpty(iPageView.getRqBean().getId() ) ){
                    iPageView.showToast("提交成功");
                }else{
                    iPageView.showToast("修改成功");
                }
                iPageView.hideDialogProgress();
                iPageView.onSu();
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.hideDialogProgress();
                iPageView.onFailed( code, msg);
            }
        });
    }
}
