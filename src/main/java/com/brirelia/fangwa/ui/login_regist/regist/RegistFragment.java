/*
 * Hosts the registration screen. It creates a RegistPresent, binds clicks on the agreement link,
 * the register button and the get-code button, and answers the presenter's getters from its
 * EditTexts and Bundle arguments. After a successful registration the presenter calls
 * intentToNext, which may open a review screen and then finishes the host activity. During the
 * code countdown, the presenter pushes the button label and enabled state in through
 * showCodeBtnText and btnEnable.
 */
package com.brirelia.fangwa.ui.login_regist.regist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.RegistBean;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.reviewed.BeforeReviewedActivity;
import com.brirelia.fangwa.ui.web.WebActivity;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public class RegistFragment extends BaseFragment implements RegistContract.IPageView {
      private RegistPresent mainPresent;
    /**
     * The Bundle becomes the fragment arguments, which getRole, getpr, getCity and getDis read
     * later, so it should carry the int "data" and the strings "prid", "city" and "disid".
     */
    public static RegistFragment newInstance(Bundle args) {
        RegistFragment fragment = new RegistFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * An empty Bundle keeps getArguments() non-null, so getRole yields "1" and the three region
     * getters return null.
     */
    public static RegistFragment newInstance() {
        return newInstance(new Bundle());
    }

    @Override
    public void initData() {
        // The click handlers bound in initView call this presenter.
        mainPresent=new RegistPresent(this);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("注册");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_regist;
    }
     private TextView t_xk;
    EditText  edt_regist_password_sure;
    EditText  edt_regist_password;
    EditText  edt_regist_code;
    EditText  edt_regist_phone;
    private TextView t_regist;
    private  TextView  t_getcode;
    @Override
    public void initView(View v) {
        t_xk = v.findViewById(R.id.t_xk);
        // Opens WebActivity with NetUtil.XUKE as "data" and the agreement title, launched through
        // startActivityCheckFastClick rather than a plain startActivity.
        RxView.clicks(t_xk).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            Intent intent=new Intent(getActivity(), WebActivity.class);
            intent.putExtra("data", NetUtil.XUKE);
            intent.putExtra("title","服务协议");
            startActivityCheckFastClick(intent);
            }
        });
        edt_regist_password_sure=v.findViewById(R.id.edt_regist_password_sure);
        edt_regist_password=v.findViewById(R.id.edt_regist_password);
        edt_regist_code=v.findViewById(R.id.edt_regist_code);
        edt_regist_phone=v.findViewById(R.id.edt_regist_phone);
        t_getcode = v.findViewById(R.id.t_getcode);
        t_regist = v.findViewById(R.id.t_regist);
        // The click only delegates: all field checks happen in RegistPresent.regist.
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
     * Left empty, so the presenter's showListProgress and hideListProgress calls have no visible
     * effect on this screen.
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
        // The int is added to 1 before string concatenation, so the role is one-based: "data" 0
        // (or absent) gives "1", and 1 gives "2".
        return getArguments().getInt("data",0)+1+"";
    }

    @Override
    public String getpr() {
        // Returns null when the key is absent, and the presenter copies that value straight into
        // RegistBean.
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


    @Override
    public void intentToNext(RegistBean registBean) {
       // When UserCenter reports isNoUp, BeforeReviewedActivity is started for result with request
       // code 111; in both cases the host activity is finished right after.
       if( UserCenter.getOurInstance().isNoUp()){
           Intent intent= new Intent(getActivity(), BeforeReviewedActivity.class);
          startActivityForResult(intent,111);
       }
        getActivity().finish();
    }

    @Override
    public void showCodeBtnText(String min) {
        // Receives the countdown label that RegistMode sends through the presenter's callback.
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
}
