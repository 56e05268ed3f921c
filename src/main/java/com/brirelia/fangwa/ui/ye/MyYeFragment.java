/*
 * Shows the account balance from UserCenter with a "¥" prefix and offers two ways on. The
 * right-hand button opens YeActivity, and the top-up button shows a dialog through MyApp.auSend
 * whose onSucce callback opens AddYeFragment. The back button finishes the hosting activity.
 */
package com.brirelia.fangwa.ui.ye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import io.reactivex.functions.Consumer;

public class MyYeFragment extends BaseFragment {
    TextView t_login_weixin;
    TextView t_ba;
    int state;

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    public static MyYeFragment newInstance(Bundle bundle) {
        MyYeFragment fragment = new MyYeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MyYeFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myye;
    }

    @Override
    public void initView(View view) {
        initRight("清单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityCheckFastClick(
                        new Intent(getActivity(), YeActivity.class)
                );
            }
        });

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        initTopBar("余额");

        t_ba = (TextView) view.findViewById(R.id.t_ba);
        // The balance is read once, while initView builds the view.
        t_ba.setText("¥"+ UserCenter.getOurInstance().getye());
        t_login_weixin = (TextView) view.findViewById(R.id.t_login_weixin);
        RxView.clicks(t_login_weixin).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Four strings go to auSend for the dialog. Only the onSucce callback is supplied
                // here, and it is the path into the top-up screen.
                MyApp.getIns().auSend(getThisFragment(), "您的账户未通过审核", "建议您先上传真实有效的身份资料后再充值", "去上传", "继续充值", new MyApp.SendCallBack() {
                    @Override
                    public void onSucce() {

                        Bundle bb=new Bundle();
                        // "add" is false, so AddYeFragment's back button only steps back to this
                        // screen instead of finishing the activity.
                        bb.putBoolean("add",false);
                        luanchFragment(AddYeFragment.newInstance(bb));
                    }
                });


            }
        });
    }

    @Override
    public void initData() {

    }

}
