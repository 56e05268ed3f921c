/*
 * Shows a payment screen for a listing: the user picks one of three payment options, and the
 * finished order id is reported through the Cllback listener before the screen leaves. initView
 * reads "type", "price" and "item" from the arguments. Type 1 shows the payment layouts, and any
 * other type shows only the entrust layout and skips payment. The issucess flag is shared between
 * the payment callbacks and onResume, so a success reported while the fragment was not resumed is
 * finished on the next resume by calling payal with the order id held in MyApp.
 */
package com.brirelia.fangwa.ui.ye.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.BasePayFragment;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

public class PaySecondFragment extends BasePayFragment {
    int state;

    public Cllback getCallbakc() {
        return callbakc;
    }

    /**
     * Must be set before a payment can complete, since every success path in this class calls
     * callbakc.onsuccess.
     */
    public void setCallbakc(Cllback callbakc) {
        this.callbakc = callbakc;
    }

    Cllback callbakc;

    /**
     * The bundle becomes the fragment arguments, and initView later reads "type", "price" and
     * "item" from it, so a bundle for a shown screen needs to carry them.
     */
    public static PaySecondFragment newInstance(Bundle bundle) {
        PaySecondFragment fragment = new PaySecondFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PaySecondFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paysecond;
    }

    /**
     * Fills a listing summary from an OldHouseBean: the address goes into the t_price view and the
     * shown room text into t_adress, img_de is hidden, and the listing image is loaded into head
     * through ImageLoadUtils with the host activity.
     */
    void initDtail(View v, OldHouseBean item) {
        TextView title = v.findViewById(R.id.title);

        TextView t_tags = v.findViewById(R.id.t_tags);
        TextView t_price = v.findViewById(R.id.t_price);
        TextView t_room = v.findViewById(R.id.t_room);
        TextView t_adress = v.findViewById(R.id.t_adress);
        title.setText(item.getTitle());
        t_tags.setText(item.getTagsS());
        t_price.setText(item.getAddress());
        t_room.setText(item.getPrice() + item.getPriceStr());
        t_adress.setText(item.getShowRoom());
        ImageView img_de = v.findViewById(R.id.img_de);
        img_de.setVisibility(View.GONE);
        ImageView head = v.findViewById(R.id.head);
        ImageLoadUtils.getInstance().loadHouseImg(getActivity(), head, item.getUrl());

    }

    /**
     * Set once a payment reports success; onResume reads it to choose between finishing the order
     * directly with payal or first confirming it with payCheck.
     */
    boolean issucess;

    @Override
    public void onResume() {
        super.onResume();
        // Success was already recorded, for example by wxPay, whose callback only sets the flag:
        // payal closes the order id stored in MyApp, then the listener gets that id and the screen
        // backs out.
        if (issucess) {
            NetUtil.getInstance().payal(getThisFragment(), MyApp.getIns().getOrderId(), new BaseObserver<BaseBean>() {
                @Override
                public void onHandleSuccess(BaseBean baseBean) {
                    callbakc.onsuccess(MyApp.getIns().getOrderId());
                    onBack();
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                }
            });
        } else {
            // No success seen yet: a non-empty stored order id runs payCheck, and only its success
            // sets issucess and chains payal; with an empty id nothing happens.
            if (!StringUtil.isStringEmpty(MyApp.getIns().getOrderId())) {
                NetUtil.getInstance().payCheck(getThisFragment(), MyApp.getIns().getOrderId(), new BaseObserver<BaseBean>() {
                    @Override
                    public void onHandleSuccess(BaseBean baseBean) {
                        issucess = true;
                        NetUtil.getInstance().payal(getThisFragment(), MyApp.getIns().getOrderId(), new BaseObserver<BaseBean>() {
                            @Override
                            public void onHandleSuccess(BaseBean baseBean) {
                                callbakc.onsuccess(MyApp.getIns().getOrderId());
                                onBack();
                            }

                            @Override
                            public void onHandleError(int code, String msg) {
                                super.onHandleError(code, msg);
                            }
                        });
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                    }
                });
            }
        }
    }

    LayoutInflater layoutInflater;
    TextView pripri;

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    CheckBox c0;
    CheckBox c1;
    CheckBox c2;


    TextView t_login_weixin;
    LinearLayout layout_pay2, layout_pay1, layout_weituo;
    LinearLayout l0, l1, l2;

    /**
     * The arguments bundle must be present here, because "type" and "price" are read during setup
     * and "type" and "item" are read again on each confirm click.
     */
    @Override
    public void initView(View v) {
        layoutInflater = LayoutInflater.from(getActivity());
        // Clears any flag left from an earlier view, so the next resume takes the payCheck path
        // unless a new payment succeeds first.
        issucess = false;
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("支付");
        pripri = v.findViewById(R.id.pripri);
        t_login_weixin = v.findViewById(R.id.t_login_weixin);
        layout_pay2 = v.findViewById(R.id.layout_pay2);
        layout_pay1 = v.findViewById(R.id.layout_pay1);
        layout_weituo = v.findViewById(R.id.layout_weituo);
        // With type 1, both payment option layouts are shown and the button is labelled for
        // publishing; with any other type, only the entrust layout is shown and the confirm click
        // skips payment.
        if (getArguments().getInt("type") == 1) {
            layout_weituo.setVisibility(View.GONE);
            layout_pay1.setVisibility(View.VISIBLE);
            layout_pay2.setVisibility(View.VISIBLE);
            t_login_weixin.setText("确认发布");

        } else {
            layout_weituo.setVisibility(View.VISIBLE);
            layout_pay1.setVisibility(View.GONE);
            layout_pay2.setVisibility(View.GONE);
            t_login_weixin.setText("确认委托");
        }
        l0 = v.findViewById(R.id.l0);
        l1 = v.findViewById(R.id.l1);
        l2 = v.findViewById(R.id.l2);
        c0 = v.findViewById(R.id.c0);
        c1 = v.findViewById(R.id.c1);
        c2 = v.findViewById(R.id.c2);
        // Example: a price argument of "120" shows as ¥120.
        pripri.setText("¥" + getArguments().getString("price"));
        check(0);
        l0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check(0);
            }
        });
        l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check(1);
            }
        });
        l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check(2);
            }
        });
        // The selection is read at click time, so whichever box is checked when the button is
        // pressed picks pay, aliPay or wxPay.
        RxView.clicks(t_login_weixin)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (getArguments().getInt("type") == 1) {

                            // The pay path forwards the returned order id straight to the listener
                            // and backs out without touching issucess; the empty onfailed leaves
                            // the screen as it is.
                            if (c0.isChecked()) {
                                pay(getArguments().getString("item"), getArguments().getString("price"), new MyApp.PayCallBack() {
                                    @Override
                                    public void onSuceess(String itemId, String orderid) {
                                        callbakc.onsuccess(orderid);
                                        onBack();
                                    }

                                    @Override
                                    public void onfailed(String itemId) {

                                    }
                                });

                            } else if (c1.isChecked()) {
                                aliPay(getArguments().getString("item"), getArguments().getString("price"), new MyApp.PayCallBack() {
                                    @Override
                                    public void onSuceess(String itemId, String orderid) {
                                        // Set before the isResumed check, so if this arrives while
                                        // the fragment is paused, onResume finishes the order
                                        // through payal instead.
                                        issucess = true;
                                        if (isResumed()) {
                                            callbakc.onsuccess(orderid);
                                            onBack();
                                        }
                                    }

                                    @Override
                                    public void onfailed(String itemId) {

                                    }
                                });
                            } else if (c2.isChecked()) {
                                wxPay(getArguments().getString("item"), getArguments().getString("price"), new MyApp.PayCallBack() {
                                    @Override
                                    public void onSuceess(String itemId, String orderid) {
                                        // Only records success; the listener call and back
                                        // navigation are left to onResume via payal.
                                        issucess = true;
                                    }

                                    @Override
                                    public void onfailed(String itemId) {

                                    }
                                });
                            }
                        } else {
                            // Non-payment path: leaves first, then reports an empty order id.
                            onBack();
                            callbakc.onsuccess("");
                        }
                    }
                });
    }

    /**
     * Makes the three boxes act as a single choice by clearing all and checking one; check(1)
     * leaves only c1 checked, check(2) only c2, and any other value, such as check(0) or check(7),
     * selects c0.
     */
    private void check(int i) {
        c0.setChecked(false);
        c1.setChecked(false);
        c2.setChecked(false);
        if (i == 1) {
            c1.setChecked(true);
        } else if (i == 2) {
            c2.setChecked(true);
        } else {
            c0.setChecked(true);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Receives the order id of a completed payment, or an empty string from the non-payment
     * confirm path.
     */
    public interface Cllback {
        void onsuccess(String oederid);
    }
}
