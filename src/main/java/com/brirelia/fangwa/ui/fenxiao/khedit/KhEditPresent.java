/*
 * Checks the view's request bean and file list, shows a progress dialog, then hands both to
 * KhEditMode and turns its callback into toasts and view calls. Both entry points need a non-empty
 * city id and at least one file, and otherwise stop with a toast. requestData reports failures to
 * the view's onFailed, while requestDataWt only closes the dialog.
 */
package com.brirelia.fangwa.ui.fenxiao.khedit;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.utils.StringUtil;

public class KhEditPresent implements KhEditContract.IPagePresenter{
    KhEditContract.IPageView iPageView;
    KhEditContract.IPageMode pageModel;
    Context mContext;

    /**
     * The model is tied to the fragment the view returns at construction time.
     */
    public KhEditPresent(KhEditContract.IPageView v) {
        iPageView=v;
        pageModel=new KhEditMode(v.getThisFragment());
    }

    @Override
    public void requestData(String oerdrno) {
        // getRqBean() is called again for this check, for the request and in onResult, so each
        // call gets whatever bean the view builds at that moment.
        if (StringUtil.isStringEmpty((iPageView.getRqBean().getCityId()))) {
            iPageView.showToast("请选择城市");
            return;
        }
        if(iPageView.getListFile().size()<=0) {
            iPageView.showToast("图片不能为空！");
            return;
        }
        iPageView.showDialogProgress("");
        pageModel.requestResult(iPageView.getListFile(), iPageView.getRqBean(), new KhEditContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBeanSub obj) {
                // An empty id counts as a new submission and shows the submitted toast; otherwise
                // the modified toast is shown.
                if(StringUtil.isStringEmpty(iPageView.getRqBean().getId()))
            iPageView.showToast("提交成功");
                else
                iPageView.showToast("修改成功");
                iPageView.hideDialogProgress();
                iPageView.onSu();

            }
            @Override
            public void onFailed(int code, String msg) {
                iPageView.hideDialogProgress();
                iPageView.onFailed(code,msg);
            }
        });


    }

    public void requestDataWt() {
        if (StringUtil.isStringEmpty((iPageView.getRqBean().getCityId()))) {
            iPageView.showToast("请选择城市");
            return;
        }
        if(iPageView.getListFile().size()<=0) {
            iPageView.showToast("图片不能为空！");
            return;
        }
        iPageView.showDialogProgress("");
        pageModel.requestResultWt(iPageView.getListFile(), iPageView.getRqBean(), new KhEditContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBeanSub obj) {
                iPageView.showToast("提交成功");
                iPageView.hideDialogProgress();
                iPageView.onSu();

            }
            @Override
            public void onFailed(int code, String msg) {
                // The view's onFailed is not called here, so no message reaches the user.
                iPageView.hideDialogProgress();
            }
        });


    }
}
