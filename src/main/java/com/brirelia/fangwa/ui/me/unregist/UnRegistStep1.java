/*
 * First page of the account-cancellation flow. It shows a fixed layout and one button, and a tap
 * on that button goes to the CallBack the owner installed with setCallBack. The page does no
 * checks and no network work, so moving to the next step is left entirely to that callback.
 */
package com.brirelia.fangwa.ui.me.unregist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import io.reactivex.functions.Consumer;

public class UnRegistStep1 extends BaseFragment {


    TextView t_login;
    /**
     * Must be set through setCallBack before the button is tapped, because the click handler calls
     * Next without a null check.
     */
    CallBack callBack;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_unregisetstep1;
    }

    public static UnRegistStep1 newInstance(Bundle args) {
        UnRegistStep1 fragment = new UnRegistStep1();
        fragment.setArguments(args);
        return fragment;
    }

    public static UnRegistStep1 newInstance() {
        return newInstance(null);
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void initView(View v) {

        t_login = v.findViewById(R.id.t_login);
        // Every tap calls Next again, so the owner receives one Next call for each tap.
        RxView.clicks(t_login).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                callBack.Next();
            }
        });

    }

    @Override
    public void initData() {

        initTopBar("注销账户");

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Next is the only signal this page sends. UnRegistStep2Fragment keeps its own callback field
     * of this same type to report a completed cancellation.
     */
    public interface CallBack {
        void Next();
    }
}
