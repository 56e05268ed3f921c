/*
 * Feedback form with one text field and a submit button. initView binds the widgets and sends
 * submit taps to the presenter, and initData creates that presenter and the top bar. The presenter
 * reads the text through getPasswordPre and calls onSuc, which closes the screen once the submit
 * is accepted.
 */
package com.brirelia.fangwa.ui.me.setting.yjfk;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.KeyBoardUtil;

import io.reactivex.functions.Consumer;

public class YjFragment extends BaseFragment implements YjContract.IPageView {

    /**
     * Set in initData. The submit tap calls it without a null check, so it must exist before the
     * first tap.
     */
    private YjPresent mainPresent;
    EditText edt_p;
    TextView t_ok;


    public static YjFragment newInstance(Bundle args) {
        YjFragment fragment = new YjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static YjFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {

        mainPresent = new YjPresent(this);

        initTopBar("意见反馈");

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yj;
    }

    /**
     * Left empty because the presenter shows progress through the dialog methods instead.
     */
    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     *
     * 成功
     */
    @Override
    public void onSuc() {
        // The keyboard is hidden before the screen closes. Unlike the phone-change screen, nothing
        // new is opened after it.
        KeyBoardUtil.hideSoftKeyboard(edt_p);
        onBack();
    }

    @Override
    public String getPasswordPre() {
        // Raw, untrimmed text, so whitespace-only feedback is passed on as typed.
        return edt_p.getText().toString();
    }

    @Override
    public void initView(View v) {
        edt_p = v.findViewById(R.id.edt_p);
        t_ok = v.findViewById(R.id.t_ok);
        // Each tap runs its own validation and, when the text is non-empty, its own submit.
        RxView.clicks(t_ok).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.requestData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
