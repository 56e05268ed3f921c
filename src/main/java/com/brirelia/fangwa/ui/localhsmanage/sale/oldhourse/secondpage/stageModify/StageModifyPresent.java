/*
 * Shows a progress dialog, asks the model to upload the given photo paths, and hides the dialog
 * either way. On success it passes the returned values to the view's addUpList and then calls
 * commit. On failure it shows the model's message as a toast.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.stageModify;

import android.content.Context;

import com.brirelia.fangwa.utils.ToastUtil;

import java.util.ArrayList;

public class StageModifyPresent implements StageModifyContract.IPagePresenter {
    StageModifyContract.StageModifyMode pageModel;
    StageModifyContract.StageModifyView iPageView;
    Context mContext;

    public StageModifyPresent(StageModifyContract.StageModifyView view) {
        this.iPageView = view;
        // The model gets the view's fragment, which it hands to its upload requests.
        this.pageModel = new StageModifyMode(view.getThisFragment());
    }

    @Override
    public void requestUpPhotosResult(ArrayList<String> list) {
        iPageView.showDialogProgress("");
        pageModel.requestUpPhotosResult(list, new StageModifyContract.IPageUpResultCallBack() {
            @Override
            public void onResult(ArrayList<String> result) {
                iPageView.hideDialogProgress();

                iPageView.addUpList(result);

                iPageView.commit();
            }

            @Override
            public void onFailed(String result) {
                iPageView.hideDialogProgress();
                ToastUtil.showToast(iPageView.getCon(), result);
            }
        });
    }
}
