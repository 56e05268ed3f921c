/*
 * Connects the edit page view to EditFbMode: it shows a progress dialog, hands the view's picture
 * paths and request bean to the mode, and maps each outcome back to a view method.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.editfb;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;

public class EditFbPresent implements EditFbContract.IPagePresenter {
    EditFbContract.IPageView iPageView;
    EditFbContract.IPageMode pageModel;

    public EditFbPresent(EditFbContract.IPageView v) {
        iPageView = v;
        // The mode is bound to the view's fragment, which its network calls receive.
        pageModel = new EditFbMode(v.getThisFragment());
    }
    @Override
    public void requestData(String oerdrno) {
        //打开dialog，上传图片数据，再上传文字
        iPageView.showDialogProgress("");
            // Every branch hides the dialog first, so the progress indicator closes on success, on
            // a sub-typed response and on failure alike.
            pageModel.requestResult(iPageView.getListFile(),iPageView.getRqBean(),new EditFbContract.IPageResultCallBack() {
                @Override
                public void onResult(BaseBeanSub result) {
                    iPageView.hideDialogProgress();
                    iPageView.onSu();
                }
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
