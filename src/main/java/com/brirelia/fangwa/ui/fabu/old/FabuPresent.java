/*
 * Checks the view's request bean, shows a progress dialog and passes the single image list and
 * bean to FabuMode, whose callback hides the dialog and tells the view of success or failure.
 * requestData and requestDataWt choose the model's normal or Wt submission.
 */
package com.brirelia.fangwa.ui.fabu.old;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.utils.StringUtil;

public class FabuPresent implements FabuContract.IPagePresenter {
    FabuContract.IPageMode pageModel;
    FabuContract.IPageView iPageView;
    Context mContext;
    public FabuPresent(FabuContract.IPageView v){
        iPageView = v;
        pageModel = new FabuMode(v.getThisFragment());
    }

    @Override
    public void requestData(String orderno) {
        // Only the city is checked; there is no image check, so an empty list is submitted with no
        // photos.
        if(StringUtil.isStringEmpty(iPageView.getRqBean().getCityId())){
            iPageView.showToast("请选择城市");
            return;
        }
        iPageView.showDialogProgress("");
        pageModel.requestResult(iPageView.getListFile(),iPageView.getRqBean(), new FabuContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBeanSub str) {
                // The toast says submitted for a bean without id and modified for one with an id,
                // matching the model's create-or-modify choice.
                if(StringUtil.isStringEmpty(iPageView.getRqBean().getId())) {
                    iPageView.showToast("提交成功");
                }else {
                    iPageView.showToast("修改成功");
                }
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

    /**
     * No city check here. On success it always shows "提交成功"; on failure the dialog is hidden and
     * the view's onFailed is told.
     */
    public void requestDataWt() {
        // The dialog opens at once because the model may upload several images one by one before
        // it calls back.
        iPageView.showDialogProgress("");
        pageModel.requestResultWt(iPageView.getListFile(),iPageView.getRqBean(), new FabuContract.IPageResultCallBack() {
            @Override
            public void onResult(BaseBeanSub str) {
                iPageView.showToast("提交成功");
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
}
