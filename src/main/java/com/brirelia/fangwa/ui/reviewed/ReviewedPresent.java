/*
 * Validates the review form and runs the two-step submit through ReviewedMode. requestData checks
 * the name, the company and both pictures, shows a progress dialog and asks the model for the two
 * server paths. On success, upData sends them with the name and company. The dialog is hidden
 * after each failure and after a successful submit.
 */
package com.brirelia.fangwa.ui.reviewed;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;

public class ReviewedPresent implements  ReviewedContract.IPagePresenter{
    ReviewedContract.IPageView iPageView ;
    ReviewedContract.IPageMode pageModel  ;
    Context mContext ;

    public ReviewedPresent(ReviewedContract.IPageView view) {
        this.iPageView = view ;
        // The model is built around the view's fragment, which its network calls receive.
        this.pageModel = new ReviewedMode(view.getThisFragment());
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
    public void requestData(File file1, File file2) {
        if (StringUtil.isStringEmpty(iPageView.getName())){
            iPageView.showToast("请输入名字");
            return;
        }
        if (StringUtil.isStringEmpty(iPageView.getCompany())){
            iPageView.showToast("请输入企业名称");
            return;
        }
        // A picture counts as given if a picked file exists or the model still holds a stored path
        // for it. Checks stop at the first missing item, in the order name, company, front, back,
        // with a toast for that item.
        if (file1 ==null || !file1.exists()){
            if (StringUtil.isStringEmpty(pageModel.getPath1())){
                iPageView.showToast("请选择身份证正面照");
                return;
            }
        }if (file2 ==null || !file2.exists()){
            if (StringUtil.isStringEmpty(pageModel.getPath2())){
                iPageView.showToast("请选择身份证反面照");
                return;
            }
        }
         iPageView.showDialogProgress("");
        // On failure only the dialog is hidden; no toast is shown from here.
        pageModel.requestResult(file1, file2, new ReviewedContract.IPageResultCallBack() {
            @Override
            public void onResult(String file1, String file2) {
                // Name and company are read from the view again here, after the uploads have
                // finished.
                upData(file1, file2 , iPageView.getName() , iPageView.getCompany());
            }

            @Override
            public void onFaild(int code, String desc) {
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void upData(String file1, String file2, String name, String company) {
        pageModel.requestResult(file1, file2, name , company , new ReviewedContract.IUpPageResultCallBack() {
            @Override
            public void onupResult( BaseBean baseBean) {
                iPageView.onSuccess();
                iPageView.hideDialogProgress();
            }

            @Override
            public void onFaild(int code, String desc) {
                iPageView.hideDialogProgress();
            }
        });
    }
}
