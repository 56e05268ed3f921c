/*
 * Picks which model saves the profile from the current user's role name, and turns the outcome
 * into view actions. The constructor builds all three models from the view's fragment. requestData
 * compares UserCenter's role name with three literal strings, shows a progress dialog, and hands
 * the view's head file and gere() bean to the matching model. Success shows a toast, hides the
 * dialog and leaves the page; failure only hides the dialog.
 */
package com.brirelia.fangwa.ui.me.mydetail;

import android.content.Context;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

public class MyDetailPresent implements MyDetailContract.IPagePresenter {
    /**
     * One model per role, all created up front so requestData only chooses among them.
     */
    MyDetailContract.IPageMode pageModel;
    MyDetailContract.IPageMode pageModelgent;
    MyDetailContract.IPageMode pageModelDe;

    Context mContext;
    MyDetailContract.IPageView iPageView;

    public MyDetailPresent(MyDetailContract.IPageView v) {
        this.iPageView = v;
        this.pageModel = new MyDetailMode(v.getThisFragment());
        pageModelgent = new MyDetailModeGent(iPageView.getThisFragment());
        pageModelDe = new MyDetailModeDev(iPageView.getThisFragment());

    }

    @Override
    public void requestData() {
        // The role strings must match exactly; a role name equal to none of "个人", "中介" or "开发商"
        // falls through every branch, so no dialog is shown and nothing is sent.
        if (UserCenter.getOurInstance().getRoleName().equals("个人")) {
            iPageView.showDialogProgress("");
            pageModel.requestResult(iPageView.getHead(), iPageView.gere(), new MyDetailContract.IPageResultCallBack() {
                @Override
                public void onResult(BaseBean result) {
                    iPageView.showToast("保存成功");
                    iPageView.hideDialogProgress();
                    iPageView.onBack();
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Only the dialog is closed; unlike on success, no toast is shown and the page
                    // stays open.
                    iPageView.hideDialogProgress();
                }
            });
        } else if (UserCenter.getOurInstance().getRoleName().equals("中介")) {
            iPageView.showDialogProgress("");
            pageModelgent.requestResult(iPageView.getHead(), iPageView.gere(), new MyDetailContract.IPageResultCallBack() {
                @Override
                public void onResult(BaseBean result) {
                    iPageView.showToast("保存成功");
                    iPageView.hideDialogProgress();
                    iPageView.onBack();
                }

                @Override
                public void onFailed(int code, String msg) {
                    iPageView.hideDialogProgress();
                }
            });
        } else if (UserCenter.getOurInstance().getRoleName().equals("开发商")) {
            iPageView.showDialogProgress("");
            pageModelDe.requestResult(iPageView.getHead(), iPageView.gere(), new MyDetailContract.IPageResultCallBack() {
                @Override
                public void onResult(BaseBean result) {
                    iPageView.showToast("保存成功");
                    iPageView.hideDialogProgress();
                    iPageView.onBack();
                }

                @Override
                public void onFailed(int code, String msg) {
                    iPageView.hideDialogProgress();
                }
            });
        }
    }
}
