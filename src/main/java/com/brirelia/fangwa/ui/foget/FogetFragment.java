/*
 * The forgot-password view. It reads the phone, verification code and both password fields from
 * EditTexts. Clicks on the submit and get-code buttons go to FogetPresent. The presenter calls
 * back to show toasts, change the get-code button's text and enabled state, and close the hosting
 * activity after a successful reset.
 */
package com.brirelia.fangwa.ui.foget;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.RegistBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

/**
 * 忘记密码Fragment
 */
public class FogetFragment extends BaseFragment implements FogetContract.IPageView {
    EditText edt_regist_password_sure;
    EditText edt_regist_password;
    EditText edt_regist_code;
    EditText edt_regist_phone;
    private TextView t_regist;
    private FogetPresent mainPresent;
    private TextView t_getcode;

    public FogetFragment() {
    }

    /**
     * The arguments bundle given here is what getRole, getpr, getCity and getDis read from.
     */
    public static FogetFragment newInstance(Bundle data) {
        FogetFragment fragment = new FogetFragment();
        fragment.setArguments(data);
        return fragment;
    }

    public static FogetFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter builds its FogetMode from this fragment, so network calls and the
        // countdown run against this fragment.
        mainPresent = new FogetPresent(FogetFragment.this);

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        initTopBar("忘记密码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foget;
    }

    @Override
    public void initView(View v) {
        edt_regist_password_sure = (EditText) v.findViewById(R.id.edt_regist_password_sure);
        edt_regist_password = (EditText) v.findViewById(R.id.edt_regist_password);
        edt_regist_code = (EditText) v.findViewById(R.id.edt_regist_code);
        edt_regist_phone = (EditText) v.findViewById(R.id.edt_regist_phone);
        t_getcode = v.findViewById(R.id.t_getcode);
        t_regist = v.findViewById(R.id.t_regist);
        // A submit click starts the presenter's form checks and, if they pass, the reset request.
        RxView.clicks(t_regist).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.foget();
            }
        });
        // A get-code click requests a code; the presenter first checks that the phone field is not
        // empty.
        RxView.clicks(t_getcode).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.getFogetCode();
            }
        });
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void showListProgress(String s) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public String getUserName() {
        // Phone number typed by the user; the presenter sends it as the username.
        return edt_regist_phone.getText().toString();
    }

    @Override
    public String getPassWord() {
        return edt_regist_password.getText().toString();
    }

    @Override
    public String getPassWordSure() {
        return edt_regist_password_sure.getText().toString();
    }

    @Override
    public String getCode() {
        return edt_regist_code.getText().toString();
    }

    @Override
    public String getRole() {
        // Role is the int stored under "data" plus one, as text; a missing key defaults to 0 and
        // gives "1", and a stored 2 gives "3".
        return (getArguments().getInt("data", 0) + 1) + "";
    }

    @Override
    public String getpr() {
        return getArguments().getString("prid");
    }

    @Override
    public String getCity() {
        return getArguments().getString("city");
    }

    @Override
    public String getDis() {
        return getArguments().getString("disid");
    }

    /**
     * The bean is not used; a success toast is shown and the activity closes, which returns to the
     * previous screen.
     */
    @Override
    public void intentToNext(RegistBean registBean) {
        ToastUtil.showToast(getActivity(),"找回密码成功，请重新登陆");
        getActivity().finish();
    }

    /**
     * The text comes from the model's countdown, for example "59秒后重试", and after the countdown it
     * returns to the get-code label.
     */
    @Override
    public void showCodeBtnText(String min) {
        t_getcode.setText(min);
    }

    @Override
    public void btnEnable(boolean enable) {
        // The button is disabled while the countdown runs, so a new code can't be requested until
        // it ends.
        t_getcode.setEnabled(enable);

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getContext(),msg);
    }
}
