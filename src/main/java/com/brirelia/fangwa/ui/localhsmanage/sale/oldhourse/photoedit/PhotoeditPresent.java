/*
 * Presenter for the photo edit page: it shows a progress dialog, passes the view's file list and
 * request bean to PhotoeditMode, and maps each of the three outcomes to a view call. Every
 * callback hides the dialog before notifying the view.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.photoedit;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;

public class PhotoeditPresent implements PhotoeditContract.IPagePresenter{
    PhotoeditContract.IPageView iPageView;
    PhotoeditContract.IPageMode pageModel;
    public PhotoeditPresent(PhotoeditContract.IPageView v){
        iPageView = v;
        pageModel = new PhotoeditMode(v.getThisFragment());
    }

    @Override
    public void requestData(String oerdrno ) {
        iPageView.showDialogProgress("");

        pageModel.requestResult(iPageView.getListFile(),iPageView.getRqBean(), new PhotoeditContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBeanSub result) {
                iPageView.hideDialogProgress();
                iPageView.onSu();
            }

            // Reached when the submit returns an error body with a Sub part; the view shows it
            // through onSuSub rather than onFailed.
            @Override
            public void onResult(BaseBeanSub.Sub result) {
                iPageView.hideDialogProgress();
                iPageView.onSuSub(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.hideDialogProgress();
                iPageView.onFailed(code, msg);
            }
        });
    }


}
