/*
 * Shows the final screen of account cancellation. When its data is initialised, it titles the
 * page, marks the app-wide state as unregistered through MyApp, and wires the top-bar back button
 * to onBack.
 */
package com.brirelia.fangwa.ui.me.unregist;

import android.os.Bundle;
import android.view.View;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

public class UnRegistStepSucess extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_unregisetstepsuce;
    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void initData() {
        initTopBar("注销账户");
        // The flag is set when this screen initialises, so reaching this last step is enough to
        // record the cancellation in MyApp.
        MyApp.getIns().setUnregist(true);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    onBack();
            }
        });
    }

    @Override
    public void showListProgress(String s) {

    }

    @Override
    public void hideListProgress() {

    }


    public static UnRegistStepSucess newInstance(Bundle bundle) {
        UnRegistStepSucess fragment = new UnRegistStepSucess();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static UnRegistStepSucess newInstance() {
        return newInstance(null);
    }


}
