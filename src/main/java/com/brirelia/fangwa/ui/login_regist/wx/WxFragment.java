/*
 * Hosts the phone-binding screen. It creates a WxPresent, binds the bind and get-code buttons, and
 * answers the presenter with the phone and code fields. On success, intentToNext goes back and
 * hands the returned UserBean to the LoginCallBack set by the caller. The password getters return
 * empty strings because this form has no password fields.
 */
package com.brirelia.fangwa.ui.login_regist.wx;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public class WxFragment extends BaseFragment implements WxContract.IPageView {
      private WxPresent mainPresent;
    public static WxFragment newInstance(Bundle args) {
        WxFragment fragment = new WxFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static WxFragment newInstance() {
        // Passes null arguments, which works because no getter on this screen reads arguments.
        return newInstance(null);
    }

    /**
     * Set through setLoginCallBack by whoever opens this screen. intentToNext calls it without a
     * null check, so it must be set before a bind can succeed.
     */
    LoginCallBack loginCallBack;

    public LoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public void setLoginCallBack(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    @Override
    public void initData() {
        mainPresent=new WxPresent(this);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("绑定手机");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bd;
    }

    EditText  edt_regist_code;
    EditText  edt_regist_phone;
    private TextView t_regist;
    private  TextView  t_getcode;
    @Override
    public void initView(View v) {
        edt_regist_code=v.findViewById(R.id.edt_regist_code);
        edt_regist_phone=v.findViewById(R.id.edt_regist_phone);
        t_getcode = v.findViewById(R.id.t_getcode);
        t_regist = v.findViewById(R.id.t_regist);
        RxView.clicks(t_regist).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.regist();
            }
        });

        RxView.clicks(t_getcode).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.getRegistCode();
            }
        });
    }

    /**
     * Left empty, so the presenter's progress calls have no visible effect here.
     */
    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public String getUserName() {
        return edt_regist_phone.getText().toString();
    }

    @Override
    public String getPassWord() {
        // WxPresent never reads either password getter; they exist only to satisfy the view
        // contract.
        return "";
    }

    @Override
    public String getPassWordSure() {
        return "";
    }

    @Override
    public String getCode() {
        return edt_regist_code.getText().toString();
    }




    @Override
    public void intentToNext(UserBean registBean) {
        // onBack runs first, then the callback receives the bound user.
        onBack();
        loginCallBack.onSuccess(registBean);
    }

    @Override
    public void showCodeBtnText(String min) {
        t_getcode.setText(min);
    }

    @Override
    public void btnEnable(boolean enable) {
        t_getcode.setEnabled(enable);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }
    /**
     * Implemented by the opener of this screen to receive the UserBean returned after binding.
     */
    public interface  LoginCallBack{
         void onSuccess(UserBean userBean);
    }
}
