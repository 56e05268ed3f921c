/*
 * Second cancellation page. It holds a phone field prefilled with the logged-in mobile, a code
 * field, get-code and confirm buttons, and a link that dials a support number. initView wires
 * three click streams, and the get-code and confirm taps go to the presenter that initData
 * creates. The presenter calls showCodeBtnText and btnEnable during the resend countdown, and
 * calls onSuc after the server accepts the cancellation. onSuc hands control to the owner's
 * callback, which is typed as UnRegistStep1.CallBack.
 */
package com.brirelia.fangwa.ui.me.unregist;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.KeyBoardUtil;

import io.reactivex.functions.Consumer;

public class UnRegistStep2Fragment extends BaseFragment implements UnRegistStep2Contract.IPageView {

    /**
     * Set in initData. Both the get-code tap and the confirm tap call it without a null check.
     */
    private UnRegistStep2Present mainPresent;
    EditText edt_p;
    EditText edt_p2;
    TextView t_getcode;
    TextView t_ok;
    TextView t_call_phone;


    /**
     * Must be set through setCallBack before a submit succeeds, because onSuc calls Next on it
     * without a null check.
     */
    UnRegistStep1.CallBack callBack;

    public UnRegistStep1.CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(UnRegistStep1.CallBack callBack) {
        this.callBack = callBack;
    }

    public static UnRegistStep2Fragment newInstance(Bundle args) {
        UnRegistStep2Fragment fragment = new UnRegistStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static UnRegistStep2Fragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {

        mainPresent = new UnRegistStep2Present(this);

        initTopBar("注销账户");

        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unres2;
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * 成功
     */
    @Override
    public void onSuc() {
        // Only the phone field's keyboard is dismissed here. Next then lets the owner decide what
        // follows the cancellation.
        KeyBoardUtil.hideSoftKeyboard(edt_p);
        callBack.Next();
    }

    @Override
    public String getPasswordPre() {
        // The field is read at tap time, so an edited prefill changes both the number the code is
        // sent to and the number submitted with it.
        return edt_p.getText().toString();
    }

    @Override
    public String getCode() {
        return edt_p2.getText().toString();
    }

    @Override
    public void showCodeBtnText(String min) {
        // Receives the countdown labels from the model, for example "60秒后重试" down to "0秒后重试", and
        // then "获取验证码" at the end.
        t_getcode.setText(min);
    }

    @Override
    public void btnEnable(boolean enables) {
        // Affects only the get-code button, so the confirm button stays usable during the
        // countdown.
        t_getcode.setEnabled(enables);
    }

    @Override
    public void initView(View v) {
        edt_p = v.findViewById(R.id.edt_p);
        // The logged-in mobile is only a starting value. getPasswordPre returns whatever the field
        // holds when it is read.
        edt_p.setText(UserCenter.getOurInstance().getLogMobile());
        edt_p2 = v.findViewById(R.id.edt_p2);
        t_getcode = v.findViewById(R.id.t_getcode);
        t_ok = v.findViewById(R.id.t_ok);
        t_call_phone = v.findViewById(R.id.t_call_phone);


        RxView.clicks(t_ok).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.requestData();
            }
        });


        RxView.clicks(t_call_phone).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The same fixed number is both shown in the dialog and dialled below.
                DialogUtil.getInstance().showDialog(getActivity(), "拨打电话", "000-00000000", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String from) {

                        // Only the "ok" result from the dialog leads to a call, and any other
                        // result does nothing.
                        if (from.equals("ok")) {
                            // From API level 23, CALL_PHONE is a runtime permission. If it is not
                            // granted, this handler only requests it with request code 1 and
                            // returns without starting a call.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                    return;
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "000-00000000"));
                                    startActivityCheckFastClick(intent);
                                }
                            } else {
                                // Below API level 23 the permission is granted at install time, so
                                // the call intent is started directly.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "000-00000000"));
                                startActivityCheckFastClick(intent);
                            }
                        }
                    }
                });
            }
        });
        // Each tap asks the presenter for a code. The button is only turned off once a code
        // request succeeds and the countdown starts.
        RxView.clicks(t_getcode).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.getCode();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This nested interface is a separate type from UnRegistStep1.CallBack, which is the type the
     * callback field above uses.
     */
    public interface CallBack {
        void Next();
    }
}
