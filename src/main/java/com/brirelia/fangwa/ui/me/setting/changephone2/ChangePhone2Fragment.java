/*
 * Change-phone screen: it shows the current login mobile in a title, takes a new number and a
 * verification code, and routes the get-code and confirm buttons to its presenter. The presenter
 * reads the fields back through the getters and drives the get-code button's text and enabled
 * state during the countdown. On success the page sets a result on the host activity and goes
 * back.
 */
package com.brirelia.fangwa.ui.me.setting.changephone2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.KeyBoardUtil;

import io.reactivex.functions.Consumer;

public class ChangePhone2Fragment extends BaseFragment implements ChangePhone2Contract.IPageView {
    /**
     * 初始化fragment对象
     *
     * @param args 参数
     * @return fragment
     */
    public static ChangePhone2Fragment newInstance(Bundle args) {
        ChangePhone2Fragment fragment = new ChangePhone2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ChangePhone2Fragment newInstance() {
        return newInstance(null);
    }

    //p层实例
    private ChangePhonePresent mainPresent;

    @Override
    public void initData() {
        mainPresent = new ChangePhonePresent(this);
        initTopBar("更换手机号");
        // Uses t_titles, which initView assigns, so this line depends on initView having run
        // before initData.
        t_titles.setText("现手机号" + UserCenter.getOurInstance().getLogMobile());
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePhone2Fragment.this.onBack();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xg2;
    }

    EditText edt_p, edt_p2;
    TextView t_getcode;
    TextView t_titles;


    TextView t_ok;

    @Override
    public void initView(View v) {
        edt_p = v.findViewById(R.id.edt_p);
        edt_p2 = v.findViewById(R.id.edt_p2);
        t_getcode = v.findViewById(R.id.t_getcode);
        t_titles = v.findViewById(R.id.t_titles);
        t_ok = v.findViewById(R.id.t_ok);
        // Clicks reach mainPresent only when the button is tapped, so it just needs to be set by
        // initData before the first tap.
        RxView.clicks(t_ok).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.requestData();
            }
        });


        // While the countdown has this view disabled through btnEnable(false), Android delivers no
        // clicks to it, so no second code request starts.
        RxView.clicks(t_getcode).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.getCode();
            }
        });
    }

    @Override
    public void onSuc() {
        KeyBoardUtil.hideSoftKeyboard(edt_p);
        // Result code 231 is set on the host activity only on this success path, before going
        // back.
        getActivity().setResult(231);
        onBack();
    }

    /**
     * Returns the phone-number text from edt_p; the presenter checks it and sends it as the
     * number.
     */
    @Override
    public String getPasswordPre() {
        return edt_p.getText().toString();
    }

    @Override
    public String getCode() {
        return edt_p2.getText().toString();
    }

    @Override
    public void showCodeBtnText(String min) {
        t_getcode.setText(min);
    }

    @Override
    public void btnEnable(boolean b) {
        t_getcode.setEnabled(b);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

}
