/*
 * Change-password screen: it binds three password fields and a confirm button, creates its
 * presenter in initData, and forwards each button click to the presenter. The presenter pulls the
 * field texts back through the getters. On success the presenter calls onSuc, which hides the
 * keyboard and leaves the page.
 */
package com.brirelia.fangwa.ui.me.setting.changep;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.KeyBoardUtil;

import io.reactivex.functions.Consumer;

public class ChangePFragment extends BaseFragment implements ChangePContract.IPageView {
    /**
     * 初始化fragment对象
     *
     * @param args 参数
     * @return fragment
     */
    public static ChangePFragment newInstance(Bundle args) {
        ChangePFragment fragment = new ChangePFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ChangePFragment newInstance() {
        return newInstance(null);
    }

    //p层实例
    private ChangePPresent mainPresent;

    @Override
    public void initData() {
        // The presenter keeps this fragment as its view and builds its model from getThisFragment.
        // The click handler in initView only reads it when the button is tapped, so it just has to
        // be set before the first tap.
        mainPresent = new ChangePPresent(this);
        initTopBar("修改密码");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePFragment.this.onBack();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change;
    }

    EditText edt_p, edt_p1, edt_p2;
    TextView t_ok;

    @Override
    public void initView(View v) {
        edt_p = v.findViewById(R.id.edt_p);
        edt_p1 = v.findViewById(R.id.edt_p1);
        edt_p2 = v.findViewById(R.id.edt_p2);
        t_ok = v.findViewById(R.id.t_ok);
        // Every click runs the presenter's checks again on the current field texts, because the
        // getters read the EditTexts each time they are called.
        RxView.clicks(t_ok).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.requestData();
            }
        });

    }

    @Override
    public void onSuc() {
        // Hides the soft keyboard, passing the old-password field, before onBack closes the page.
        KeyBoardUtil.hideSoftKeyboard(edt_p);
        onBack();
    }

    @Override
    public String getPasswordPre() {
        return edt_p.getText().toString();
    }

    @Override
    public String getPassword1() {
        return edt_p1.getText().toString();
    }

    @Override
    public String getPassword2() {
        return edt_p2.getText().toString();
    }


    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

}
