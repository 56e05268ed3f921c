/*
 * Runs a balance top-up screen. The user types an amount, picks one of two payment rows and taps
 * the button, which hands the amount to aliPay or wxPay from the base class. After an aliPay
 * success while the fragment is resumed, balanceCreate is called at once with the returned order
 * number. Otherwise completion waits for onResume, which runs payal and then balanceCreate on the
 * order id held in MyApp, calling payCheck first when the issucess flag is not yet set. On the
 * final success the screen steps back and opens AddSuccessFragment.
 */
package com.brirelia.fangwa.ui.ye;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.BasePayFragment;
import com.brirelia.fangwa.ui.ye.yelist.AddSuccessFragment;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public class AddYeFragment extends BasePayFragment {
    TextView t_login_weixin;
    EditText edt_ye;
    CheckBox alipayCheck;
    CheckBox wxPayCheck;
    LinearLayout alipayRow;
    LinearLayout wxPayRow;
    /**
     * Set by a payment callback or by a payCheck success. onResume reads it to skip payCheck and
     * go straight to payal.
     */
    boolean issucess;

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    public static AddYeFragment newInstance(Bundle bundle) {
        AddYeFragment fragment = new AddYeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AddYeFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.addye;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The chain payal, then balanceCreate, then clearing the order id only starts once the
        // flag is set. The stored id is cleared only at the very end, so a failure at either step
        // leaves it in place for the next resume.
        if (issucess) {
            NetUtil.getInstance().payal(getThisFragment(), MyApp.getIns().getOrderId(), new BaseObserver<BaseBean>() {
                @Override
                public void onHandleSuccess(BaseBean baseBean) {

                    NetUtil.getInstance().balanceCreate(getThisFragment(), MyApp.getIns().getOrderId(),
                            new BaseObserver<BaseBean>() {
                                @Override
                                public void onHandleSuccess(BaseBean baseBean) {
                                    // Cleared before leaving, so a later resume with issucess
                                    // unset finds no pending order and makes no request.
                                    MyApp.getIns().setOrderId("");
                                    onBack();
                                    luanchFragment(AddSuccessFragment.newInstance());
                                }
                            });

                }

                @Override
                public void onHandleError(int code, String msg) {
                    // Only the base handling runs; issucess stays true, so the next onResume tries
                    // payal again with the same stored id.
                    super.onHandleError(code, msg);


                }
            });
        } else if (!StringUtil.isStringEmpty(MyApp.getIns().getOrderId())) {

            // With no success flag but a stored order id, payCheck asks about that order first.
            // Only its success sets issucess and starts the same payal and balanceCreate chain as
            // the branch above.
            NetUtil.getInstance().payCheck(getThisFragment(), MyApp.getIns().getOrderId(), new BaseObserver<BaseBean>() {
                @Override
                public void onHandleSuccess(BaseBean baseBean) {
                    issucess = true;
                    NetUtil.getInstance().payal(getThisFragment(), MyApp.getIns().getOrderId(), new BaseObserver<BaseBean>() {
                        @Override
                        public void onHandleSuccess(BaseBean baseBean) {

                            NetUtil.getInstance().balanceCreate(getThisFragment(), MyApp.getIns().getOrderId(),
                                    new BaseObserver<BaseBean>() {
                                        @Override
                                        public void onHandleSuccess(BaseBean baseBean) {
                                            MyApp.getIns().setOrderId("");
                                            onBack();
                                            luanchFragment(AddSuccessFragment.newInstance());
                                        }
                                    });

                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);


                        }
                    });

                }

                @Override
                public void onHandleError(int code, String msg) {
                    // On a payCheck error issucess stays false and the id stays stored, so the
                    // check repeats on the next resume.
                    super.onHandleError(code, msg);


                }
            });
        }
    }

    @Override
    public void initView(View view) {
        // Resets the flag for each new view, so a success from an earlier view does not trigger
        // payal on the first resume.
        issucess = false;
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "add" is true only when MyYeActivity was started with that extra; then the
                // activity finishes and onBack still runs after it. MyYeFragment passes false, so
                // from there only onBack runs.
                if (getArguments() != null && getArguments().getBoolean("add"))
                    getActivity().finish();
                onBack();
            }
        });
        initTopBar("充值");
        t_login_weixin = (TextView) view.findViewById(R.id.t_login_weixin);


        edt_ye = (EditText) view.findViewById(R.id.edt_ye);

        alipayCheck = (CheckBox) view.findViewById(R.id.c1);

        wxPayCheck = (CheckBox) view.findViewById(R.id.c2);


        wxPayRow = (LinearLayout) view.findViewById(R.id.l2);
        alipayRow = (LinearLayout) view.findViewById(R.id.l1);
        // Starts with the alipayCheck row selected; each row's click goes through check, so
        // exactly one box is checked.
        check(0);
        alipayRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(0);
            }
        });
        wxPayRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(1);
            }
        });
        RxView.clicks(t_login_weixin).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {


                String ss = edt_ye.getText().toString();
                // An empty amount stops here with a toast and no payment call; the text is passed
                // on as typed, with no numeric parsing.
                if (StringUtil.isStringEmpty(ss)) {
                    ToastUtil.showToast(getActivity(), "请输入充值金额");
                    return;
                }
                // Any state where alipayCheck is unchecked takes the wxPay branch.
                if (alipayCheck.isChecked())
                    aliPay("1003", ss, new MyApp.PayCallBack() {
                        @Override
                        public void onSuceess(String item, String orderNo) {

                            issucess = true;

                            // When not resumed, no request is made here. The flag set above makes
                            // onResume finish the order later, using MyApp's order id instead of
                            // this orderNo.
                            if (isResumed())
                                NetUtil.getInstance().balanceCreate(getThisFragment(), orderNo, new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {

                                        onBack();
                                        luanchFragment(AddSuccessFragment.newInstance());
                                    }
                                });
                        }

                        @Override
                        public void onfailed(String item) {

                        }
                    });
                else {
                    wxPay("1003", ss, new MyApp.PayCallBack() {
                        @Override
                        public void onSuceess(String item, String orderNo) {

                            // No request follows here; this branch is completed by onResume, which
                            // sees the flag.
                            issucess = true;
                        }

                        @Override
                        public void onfailed(String item) {

                        }
                    });
                }
            }
        });
    }

    /**
     * 0 selects alipayCheck and any other value selects wxPayCheck; for example, check(1) unchecks
     * alipayCheck and checks wxPayCheck.
     */
    private void check(int i) {
        if (i == 0) {
            alipayCheck.setChecked(true);

            wxPayCheck.setChecked(false);
        } else {
            alipayCheck.setChecked(false);
            wxPayCheck.setChecked(true);
        }
    }

    @Override
    public void initData() {
    }

}
