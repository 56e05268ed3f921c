/*
 * Checks the view's request before handing it to SSEditMode, and turns the model's callback into
 * toasts, progress handling and the view's success or failure methods. Both request methods check
 * the city, then the photos, then show the blocking progress dialog. Both of their callbacks hide
 * that dialog again.
 */
package com.brirelia.fangwa.ui.fenxiao.ss;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.utils.StringUtil;

public class SSEditPresent implements SSEditContract.IPagePresenter {
    SSEditContract.IPageView iPageView;
    SSEditContract.IPageMode pageModel;
    Context mContext;

    public SSEditPresent(SSEditContract.IPageView v) {
        iPageView = v;
        // The model is bound to the view's fragment, which it uses for its network calls.
        pageModel = new SSEditMode(v.getThisFragment());

    }


    @Override
    public void requestData(String oerdrno) {
        // City is checked before photos, so with both missing only the city toast appears.
        if(StringUtil.isStringEmpty(iPageView.getRqBean().getCityId())){
            iPageView.showToast("请选择城市");
            return;
        }
        if (iPageView.getListFile().size() <= 0) {
            iPageView.showToast("图片不能为空！");
            return;
        }

        iPageView.showDialogProgress("");
        pageModel.requestResult(iPageView.getListFile(),iPageView.getRqBean(), new SSEditContract.IPageResultCallBack() {


            @Override
            public void onResult(BaseBeanSub result) {
                // An empty id gives the "submitted" toast and a non-empty one the "modified"
                // toast, matching the model's choice of create or modify call.
                if (StringUtil.isStringEmpty(iPageView.getRqBean().getId())){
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
                iPageView.onFailed(code, msg);
            }
        });
    }
    /**
     * Unlike requestData, a failure here only hides the progress dialog; the view's onFailed is
     * not called.
     */
    public void requestDataWt(){
        if(StringUtil.isStringEmpty(iPageView.getRqBean().getCityId())){
            iPageView.showToast("请选择城市");
            return;
        }
        if (iPageView.getListFile().size() <= 0) {
            iPageView.showToast("图片不能为空！");
            return;
        }

        iPageView.showDialogProgress("");
        pageModel.requestResultWt(iPageView.getListFile(),iPageView.getRqBean(), new SSEditContract.IPageResultCallBack() {


            @Override
            public void onResult(BaseBeanSub result) {
                iPageView.showToast("提交成功");
                iPageView.hideDialogProgress();
                iPageView.onSu();

            }

            @Override
            public void onFailed(int code, String msg) {
                iPageView.hideDialogProgress();
            }
        });
    }


}
