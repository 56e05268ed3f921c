/*
 * Wires the settings view to a SettingMode built from the view's fragment. requestData forwards to
 * the model with a callback that ignores the result, so the call changes nothing on screen.
 */
package com.brirelia.fangwa.ui.me.setting;

import android.content.Context;

public class SettingPresent implements SettingContract.IPagePresenter {
    SettingContract.IPageMode pageModel;
    Context mContext;
    SettingContract.IPageView iPageView;

    public SettingPresent(SettingContract.IPageView v) {
        this.iPageView = v;
        this.pageModel = new SettingMode(v.getThisFragment());
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new SettingContract.IPageResultCallBack() {
            @Override
            public void onResult(String result) {
            }
        });
    }
}
