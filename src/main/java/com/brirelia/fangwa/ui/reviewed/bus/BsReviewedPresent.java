/*
 * Validates the review form, then runs the two model steps in order: the image upload, then the
 * submit. The progress dialog appears only after validation passes, and it is hidden when either
 * step fails or after a successful submit. The path getters and setters pass straight through to
 * the model, which owns the stored URLs.
 */
package com.brirelia.fangwa.ui.reviewed.bus;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;

public class BsReviewedPresent implements BsReviewedContract.IPagePresenter {

    Context mContext;
    BsReviewedContract.IPageView iPageView;
    BsReviewedContract.IPageMode pageModel;

    public BsReviewedPresent(BsReviewedContract.IPageView view) {
        iPageView = view;
        // The model receives the view's fragment and passes it to its network calls.
        pageModel = new BsReviewedMode(view.getThisFragment());
    }


    public String getPath1() {
        return pageModel.getPath1();
    }

    public String getPath2() {
        return pageModel.getPath2();
    }

    public void setPath1(String path1) {
        pageModel.setPath1(path1);
    }

    public void setPath2(String path2) {
        pageModel.setPath2(path2);
    }

    @Override
    public void requestData(File file1, File file1_) {
            // Checks run in order: company, image 1, image 2. The first missing item shows a toast
            // and stops. An image counts as present if its file exists or the model already has a
            // URL for it. Example: no new file for slot 2 still passes when chengeView has set
            // path2.
            if (StringUtil.isStringEmpty(iPageView.getCompay())) {
            iPageView.showToast("请输入企业名称");
            return;
        }
        if (file1 == null || !file1.exists()) {
            if (StringUtil.isStringEmpty(pageModel.getPath1())) {
                iPageView.showToast("请选择营业执照");
                return;
            }
        }
        if (file1_ == null || !file1_.exists()) {
            if (StringUtil.isStringEmpty(pageModel.getPath2())) {
                iPageView.showToast("请选择预售许可证/开户许可证");
                return;
            }
        }
        iPageView.showDialogProgress("");
        pageModel.requestResult(file1, file1_, new BsReviewedContract.IPageResultCallBack() {
            @Override
            public void onResult(String url, String url1) {
                // The name is passed as empty, and the company is read from the view again at this
                // point.
                upData(url, url1, "", iPageView.getCompay());
            }

            @Override
            public void onFaild(int code, String msg) {
                // A failure only hides the dialog; no message is shown to the user here.
                iPageView.hideDialogProgress();
            }
        });


    }

    public void upData(String path1, String path2, String name, String company) {
        pageModel.requestResult(path1, path2, name, company, new BsReviewedContract.IUpPageResultCallBack() {
            @Override
            public void onupResult(BaseBean baseBean) {
                // The view's onSuccess runs before the dialog is hidden.
                iPageView.onSuccess();
                iPageView.hideDialogProgress();
            }
            @Override
            public void onFaild(int code, String msg) {
                iPageView.hideDialogProgress();
            }
        });
    }


}
