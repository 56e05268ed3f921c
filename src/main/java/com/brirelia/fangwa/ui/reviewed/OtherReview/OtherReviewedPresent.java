/*
 * Checks the form in order — name, company, front image, back image — and shows a toast for the
 * first item that is missing. Once all four pass, it opens a progress dialog, asks the model to
 * upload, and chains into the submit. The dialog closes on any failure, or after a successful
 * submit once the view's onSuccess has run. The path getters and setters only delegate to the
 * model.
 */
package com.brirelia.fangwa.ui.reviewed.OtherReview;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;

public class OtherReviewedPresent implements OtherReviewedContract.IPagePresenter {
    OtherReviewedContract.IPageView iPageView;
    Context mContext;
    OtherReviewedContract.IPageMode pageModel;

    public OtherReviewedPresent(OtherReviewedContract.IPageView v) {
        this.iPageView = v;
        // The model is bound to the view's fragment, which is passed to its NetUtil calls.
        pageModel = new OtherReviewedMode(v.getThisFragment());

    }

    @Override
    public String getPath1() {
        return pageModel.getPath1();
    }

    @Override
    public String getPath2() {
        return pageModel.getPath2();
    }

    @Override
    public void setPath1(String path) {
        pageModel.setPath1(path);
    }

    @Override
    public void setPath2(String path) {
        pageModel.setPath2(path);
    }

    @Override
    public void requestData(File img1, File img2) {
        if (StringUtil.isStringEmpty(iPageView.getName())) {
            iPageView.showToast("请输入名字");
        } else if(StringUtil.isStringEmpty(iPageView.getCompany())){
            iPageView.showToast("请输入企业名称");
        }else {
            // An image counts as present if its file exists or a path is already stored. For
            // example, img1 null with path1 set passes this check.
            if ((img1 != null && img1.exists()) || !StringUtil.isStringEmpty(pageModel.getPath1())) {
                if ((img2 != null && img2.exists()) || !StringUtil.isStringEmpty(pageModel.getPath2())) {
                    iPageView.showDialogProgress("");
                    pageModel.requestResult(img1, img2, new OtherReviewedContract.IPageResultCallBack() {
                        @Override
                        public void onResult(String path1, String path2) {
                            // Name and company are read again here, so any edits made during the
                            // upload are what get submitted.
                            upData(path1, path2,iPageView.getName(),iPageView.getCompany());
                        }

                        @Override
                        public void onFaild(int code, String msg) {
                            // On failure the dialog closes and no message is shown from here.
                            iPageView.hideDialogProgress();
                        }
                    });
                }else {
                    iPageView.showToast("请选择身份证反面照");
                }
            }else {
                iPageView.showToast("请选择身份证正面照");
            }
        }
    }

    @Override
    public void upData(String img1, String img2,String name,String company) {
        pageModel.requestResult(img1, img2,name,company, new OtherReviewedContract.IUpPageResultCallBack() {
            @Override
            public void onupResult(BaseBean baseBean) {
                // onSuccess runs before the dialog is hidden.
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
