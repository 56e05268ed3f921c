/*
 * Checks a submission form held by the view, then hands its seven image lists and request bean to
 * NewFabuMode while a progress dialog shows. The model answers through an IPageResultCallBack
 * whose two handlers hide the dialog and pass success or failure on to the view. requestData and
 * requestDataWt run the same checks and differ only in which model method they call and in the
 * success message.
 */
package com.brirelia.fangwa.ui.fabu.newh;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.utils.StringUtil;

public class NewFabuPresent implements NewFabuContract.IPagePresenter {
    NewFabuContract.IPageMode pageModel;
    NewFabuContract.IPageView iPageView;
    Context mContext;
    public NewFabuPresent(NewFabuContract.IPageView v){
        iPageView = v;
        // The model is built from the view's fragment, so the view must already return its
        // fragment when this presenter is constructed.
        pageModel = new NewFabuMode(v.getThisFragment());
    }

    @Override
    public void requestData(String oerdrno) {
        // A missing city id stops the request before any dialog opens, with a "please select a
        // city" toast.
        if(StringUtil.isStringEmpty(iPageView.getRqBean().getCityId())){
            iPageView.showToast("请选择城市");
            return;
        }
        // The request goes ahead when at least one of the seven lists has an entry; only when all
        // are empty does it stop with an "images cannot be empty" toast. For example, one file in
        // getListFilehx and six empty lists passes.
        if(iPageView.getListFile().size() <= 0 && iPageView.getListFilewz().size() <= 0
                && iPageView.getListFilehb().size() <= 0 && iPageView.getListFilesj().size() <= 0
                && iPageView.getListFilept().size() <= 0 && iPageView.getListFileyb().size() <= 0
                && iPageView.getListFilehx().size() <= 0){
            iPageView.showToast("图片不能为空！");
            return;
        }
        iPageView.showDialogProgress("");
        pageModel.requestResult(iPageView.getListFile(),iPageView.getListFilewz()
                ,iPageView.getListFilehb(),iPageView.getListFilesj(),iPageView.getListFilept()
                ,iPageView.getListFileyb(),iPageView.getListFilehx(),
                iPageView.getRqBean(), new NewFabuContract.IPageResultCallBack() {
                    @Override
                    public void onResult(BaseBeanSub result) {
                        // An empty bean id means a new entry, so the toast says submitted; a
                        // non-empty id means an existing entry, so it says modified.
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
     * Same checks as requestData, but uses the model's Wt path and always reports success as
     * submitted, whatever the bean's id.
     */
    public void requestDataWt() {
        if(StringUtil.isStringEmpty(iPageView.getRqBean().getCityId())){
            iPageView.showToast("请选择城市");
            return;
        }
        if(iPageView.getListFile().size() <= 0 && iPageView.getListFilewz().size() <= 0
                && iPageView.getListFilehb().size() <= 0 && iPageView.getListFilesj().size() <= 0
                && iPageView.getListFilept().size() <= 0 && iPageView.getListFileyb().size() <= 0
                && iPageView.getListFilehx().size() <= 0){
            iPageView.showToast("图片不能为空！");
            return;
        }
        iPageView.showDialogProgress("");
        pageModel.requestResultWt(iPageView.getListFile(),iPageView.getListFilewz()
                ,iPageView.getListFilehb(),iPageView.getListFilesj(),iPageView.getListFilept()
                ,iPageView.getListFileyb(),iPageView.getListFilehx(),
                iPageView.getRqBean(), new NewFabuContract.IPageResultCallBack() {
                    @Override
                    public void onResult(BaseBeanSub result) {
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
