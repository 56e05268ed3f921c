/*
 * Screen that asks for the current password and, once the server accepts it, closes itself and
 * opens the second step of the phone-change flow. initView binds the field and sends confirm taps
 * to the presenter, and initData creates that presenter and the top bar. The presenter reads the
 * text back through getPasswordPre and calls onSuc when the reply is not null.
 */
package com.brirelia.fangwa.ui.me.setting.chengephone;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.me.setting.changephone2.ChangePhone2Fragment;
import com.brirelia.fangwa.utils.KeyBoardUtil;

import io.reactivex.functions.Consumer;

public class ChangePhoneFragment extends BaseFragment implements ChangePhoneContract.IPageView {

    /**
     * Created in initData, and the confirm tap in initView calls it with no null check, so it must
     * exist before the first tap.
     */
    private ChangePhonePresent mainPresent;
    EditText edt_p;
    TextView t_ok;


    public static ChangePhoneFragment newInstance(Bundle args) {
        ChangePhoneFragment fragment = new ChangePhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ChangePhoneFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {

        mainPresent = new ChangePhonePresent(this);

        initTopBar("更改手机号");

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xg1;
    }

    /**
     * Left empty because the presenter only drives the dialog progress and never the list
     * progress.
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
        // Order is hide keyboard, leave this screen, then open the second step, so the keyboard is
        // not left open over the next screen.
        KeyBoardUtil.hideSoftKeyboard(edt_p);
        onBack();
        luanchFragment(ChangePhone2Fragment.newInstance());
    }

    @Override
    public String getPasswordPre() {
        // Returns the raw text untrimmed, so whitespace-only input reaches the presenter's
        // emptiness check exactly as typed.
        return edt_p.getText().toString();
    }

    @Override
    public void initView(View v) {
        edt_p = v.findViewById(R.id.edt_p);
        t_ok = v.findViewById(R.id.t_ok);
        // RxView emits on every tap, so each tap starts its own validation and, if valid, its own
        // request.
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
