/*
 * Builds the settings page. Each row is bound with RxView clicks to open a web page, another
 * fragment, the unregister screen or a report dialog, and the version label shows the app's
 * version name. Logging out removes the push registration ID through NetUtil. Whether that call
 * succeeds or fails, it then sets the flag in MyApp, returns result 231 to the caller and finishes
 * the activity. Logout is reached three ways: the logout text, a 231 result through
 * onActivityResult, and onResume finding MyApp's unregist flag set.
 */
package com.brirelia.fangwa.ui.me.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.me.setting.changep.ChangePFragment;
import com.brirelia.fangwa.ui.me.setting.chengephone.ChangePhoneFragment;
import com.brirelia.fangwa.ui.me.setting.yjfk.YjFragment;
import com.brirelia.fangwa.ui.me.unregist.UnregistActivity;
import com.brirelia.fangwa.ui.web.WebActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.SystemUtil;

import io.reactivex.functions.Consumer;

public class SettingFragment extends BaseFragment implements SettingContract.IPageView {
    private SettingPresent mainPresent;

    /**
     * Row containers found in initView; each gets its own click subscription once the view is
     * inflated.
     */
    LinearLayout l_jb, l_zx, l_update, l_yj, l_change, l_pay, l_changep, l_gy;

    TextView t_version, t_logout, t_xk;

    /**
     * Arguments may be null, which is what the no-argument overload passes.
     */
    public static SettingFragment newInstance(Bundle args) {
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SettingFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before logout so a later resume does not run logout again.
        if (MyApp.getIns().isUnregist()) {
            MyApp.getIns().setUnregist(false);
            logout();
        }
    }

    @Override
    public void initData() {
        mainPresent = new SettingPresent(this);
        initTopBar("设置");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView(View v) {
        l_jb = v.findViewById(R.id.l_jb);
        l_zx = v.findViewById(R.id.l_zx);
        t_xk = v.findViewById(R.id.t_xk);
        l_update = v.findViewById(R.id.l_update);
        l_yj = v.findViewById(R.id.l_yj);
        l_change = v.findViewById(R.id.l_change);
        l_pay = v.findViewById(R.id.l_pay);
        l_changep = v.findViewById(R.id.l_changep);
        l_gy = v.findViewById(R.id.l_gy);
        t_version = v.findViewById(R.id.t_version);

        // The label is the literal 版本 with the version name from SystemUtil appended.
        String versionmy = SystemUtil.getVerName(getActivity());
        t_version.setText("版本" + versionmy);

        t_logout = v.findViewById(R.id.t_logout);
        // Clicks on the logout text call logout directly; onActivityResult also reaches logout
        // through this subscription by calling performClick.
        RxView.clicks(t_logout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                logout();
            }
        });


        RxView.clicks(l_jb).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String text1 = "违法和不良信息举报电话\n\n0000-00000000\n\n\n违法和不良信息举报邮箱\n\nreport@mail.example\n\n";
                SpannableString spannableString1 = new SpannableString(text1);
                // Each bold span starts where its heading begins and runs 11 characters, the
                // heading's length, so 违法和不良信息举报电话 at index 0 is bold over 0 to 11 and the number
                // line below stays plain.
                spannableString1.setSpan(new StyleSpan(Typeface.BOLD), text1.indexOf("违法和不良信息举报电话"), text1.indexOf("违法和不良信息举报电话") + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(new StyleSpan(Typeface.BOLD), text1.indexOf("违法和不良信息举报邮箱"), text1.indexOf("违法和不良信息举报邮箱") + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                DialogUtil.getInstance().showDialogJb(getActivity(), "", spannableString1, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        // Only the "ok" answer acts; any other string from the dialog does nothing
                        // here.
                        if (s.equals("ok")) {
                            // On Android 6.0 and above CALL_PHONE is a runtime permission, so it
                            // is checked before dialing; below that, the call goes out directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int checkPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                                    // This branch only asks for the permission, with request code
                                    // 1; it places no call itself.
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                } else {
                                    Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "0000-00000000"));
                                    startActivityCheckFastClick(intent1);
                                }
                            } else {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "0000-00000000"));
                                startActivityCheckFastClick(intent);
                            }
                        }
                    }
                });
            }
        });

        RxView.clicks(l_zx).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent itt = new Intent(getActivity(), UnregistActivity.class);
                // Request code 1987 is not checked on return; onActivityResult reacts to result
                // code 231 from any request.
                startActivityForResultCheckFastClick(itt, 1987);
            }
        });

        // The click is bound to t_xk's parent view, the row around the label, which opens the
        // agreement page at NetUtil.XUKE.
        RxView.clicks((View) t_xk.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("data", NetUtil.XUKE);
                intent.putExtra("title", "服务协议");
                startActivityCheckFastClick(intent);
            }
        });

        RxView.clicks(l_gy).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("data", NetUtil.ABOUT);
                intent.putExtra("title", "关于我们");
                startActivityCheckFastClick(intent);
            }
        });

        // This row and the next two open in-app fragments through luanchFragment instead of new
        // activities.
        RxView.clicks(l_changep).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                luanchFragment(ChangePFragment.newInstance());
            }
        });

        RxView.clicks(l_yj).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                luanchFragment(YjFragment.newInstance());
            }
        });
        RxView.clicks(l_change).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                luanchFragment(ChangePhoneFragment.newInstance());
            }
        });
        RxView.clicks(l_pay).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
        RxView.clicks(l_update).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });

    }

    /**
     * Shows a progress dialog, then asks the server to drop this device's push registration ID.
     * Both outcomes do the same thing: hide the dialog, mark the push registration as removed in
     * MyApp, set result 231 and finish. A failed removal therefore never blocks logging out.
     */
    private void logout() {
        showDialogProgress("");
        NetUtil.getInstance().removeJpush(getThisFragment(), MyApp.getIns().getRegistrationID(), new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                hideDialogProgress();
                MyApp.getIns().setHasRemoVEJpush(true);
                // The same code 231 that this fragment treats as a logout signal is handed back to
                // whatever started this activity.
                getActivity().setResult(231);
                onBack();
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                hideDialogProgress();
                MyApp.getIns().setHasRemoVEJpush(true);
                getActivity().setResult(231);
                onBack();
            }
        });
    }


    @Override
    public void onBack() {
        getActivity().finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen that returns 231 triggers logout by replaying the logout click, which runs
        // the same subscription as a real tap.
        if (resultCode == 231) {
            t_logout.performClick();
        }
    }


    /**
     * List progress is not used on this page, so both hooks are no-ops.
     */
    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }
}
