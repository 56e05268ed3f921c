/*
 * Presenter for the sign page. It sends a sign request through the model and, on either reply,
 * hides the progress dialog and shows a success dialog whose callback closes the page. It also
 * uploads photos, and a successful upload hands the returned list to the view before committing.
 * The model is built from the view's fragment, so the view must supply that fragment when the
 * presenter is constructed.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.sign;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.SignReqBean;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import java.util.ArrayList;

public class SignPresent implements SignContract.IPagePresenter {
    SignContract.IPageView iPageView ;
    SignContract.IPageMode pageModel;

    public SignPresent(SignContract.IPageView extraView) {
        this.iPageView = extraView ;
        // getThisFragment is called here in the constructor, so the view's fragment must already
        // exist.
        this.pageModel = new SignMode(iPageView.getThisFragment());
    }

    @Override
    public void requestData(SignReqBean reqBean) {
        iPageView.showDialogProgress("");
        // The two reply branches do the same steps and differ only in the dialog text: fixed text
        // for onResult, the server's sub-message for onResultSub.
        pageModel.requestResult(reqBean, new SignContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBeanSub data) {
                iPageView.hideDialogProgress();
                DialogUtil.getInstance().showDialogSUcess(iPageView.getCon(), "修改成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String data) {
                        // The page closes only once the dialog's callback fires, not when the
                        // reply arrives.
                        iPageView.onBack();
                    }
                });
            }

            @Override
            public void onResultSub(BaseBeanSub.Sub data) {
                iPageView.hideDialogProgress();
                DialogUtil.getInstance().showDialogSUcess(iPageView.getCon(), data.getSubMessage(), R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String data) {
                        iPageView.onBack();
                    }
                });
            }
        });
    }


    @Override
    public void requestUpPhotosResult(ArrayList<String> stringArrayList) {
        iPageView.showDialogProgress("");
        pageModel.requestUpPhotosResult(stringArrayList, new SignContract.IPageUpResultCallBack() {
            @Override
            public void onResult(ArrayList<String> data) {
                // The list is added before commit so that commit can use the uploaded results.
                iPageView.addUpList(data);
                iPageView.hideDialogProgress();
                iPageView.commit();
            }

            @Override
            public void onFailed(String msg) {
                // A failed upload shows the message as a toast and skips commit.
                iPageView.hideDialogProgress();
                ToastUtil.showToast(iPageView.getCon(),msg);
            }

        });
    }


}
