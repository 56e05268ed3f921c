/*
 * Shows a fixed completion screen from the addsu layout with a back arrow and two clickable text
 * views. The back arrow and the first text view only call onBack. The second calls onBack and then
 * starts YeActivity. The base class supplies the layout through getLayoutId, and initView looks up
 * the views and attaches the handlers. The list-progress hooks are left empty because this screen
 * loads nothing.
 */
package com.brirelia.fangwa.ui.ye.yelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.ye.YeActivity;

import io.reactivex.functions.Consumer;

public class AddSuccessFragment extends BaseFragment {
    TextView t_login_weixin;
    TextView t_login_weixin2;

    @Override
    public void showListProgress(String msg) {

    }
    @Override
    public void hideListProgress() {

    }
    /**
     * Passes the bundle straight to setArguments. The no-argument overload hands over null, and
     * this class never reads its arguments.
     */
    public static AddSuccessFragment newInstance(Bundle args) {
        AddSuccessFragment fragment = new AddSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AddSuccessFragment newInstance() {
        return newInstance(null);
    }
     int state;
    @Override
    public int getLayoutId() {
        return R.layout.addsu;
    }

    @Override
    public void initData() {
    }



    @Override
    public void initView(View view) {
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        // Sets the title shown in the shared top bar; the back arrow set up just above uses the
        // same onBack as the first text view.
        initTopBar("充值成功");

        t_login_weixin2 = (TextView) view.findViewById(R.id.t_login_weixin2);
        t_login_weixin = (TextView) view.findViewById(R.id.t_login_weixin);



        RxView.clicks(t_login_weixin).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                onBack();
            }
        });
        // onBack is called before the intent is built, so this button takes the same back step as
        // the other one and then launches YeActivity from getActivity().
        RxView.clicks(t_login_weixin2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                onBack();
                Intent intent=new Intent(getActivity(), YeActivity.class);
                startActivityCheckFastClick(intent);
            }
        });

    }
}
