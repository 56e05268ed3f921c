/*
 * Charge screen that shows a price, a name and a time from the fragment arguments, lets the user
 * pick one of three payment options and confirm, then passes the paid order id to a registered
 * Cllback and closes. The checkboxes, kept mutually exclusive by check(), are the only record of
 * the choice. The first option finishes straight from its callback. The second and third set
 * issucess, and onResume completes them by confirming the order held on the MyApp singleton with
 * payal, running payCheck first when no success was recorded. A separate row opens an agreement
 * dialog whose confirmation sends an fxpay request. setCallbakc must be called before any success
 * path runs.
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
import com.brirelia.fangwa.net.RequstBean.FxPayResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BasePayFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

/**
 * Arguments are read when needed: "item" and "price" go to the pay methods, and "name" and "time"
 * only fill labels.
 */
public class PayFxFragment extends BasePayFragment {
    TextView t_login_weixin;
    CheckBox c0, c1, c2;
    LinearLayout l0, l1, l2;
    int state;

    @Override
    public void showListProgress(String msg) {

    }

    /**
     * Receives the order id once a payment is confirmed; each success path calls it and then calls
     * onBack.
     */
    Cllback callbakc;

    public Cllback getCallbakc() {
        return callbakc;
    }

    public void setCallbakc(Cllback callbakc) {
        this.callbakc = callbakc;
    }

    @Override
    public void hideListProgress() {

    }

    public static PayFxFragment newInstance(Bundle args) {
        PayFxFragment fragment = new PayFxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PayFxFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.payfx;
    }

    LinearLayout layout_pay2;
    LinearLayout layout_weituo;

    /**
     * Fills a house summary view from an OldHouseBean by looking up each TextView by id. It hides
     * img_de and loads the item's image into head through ImageLoadUtils.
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
        ImageView img = v.findViewById(R.id.head);
        ImageLoadUtils.getInstance().loadHouseImg(getActivity(), img, item.getUrl());

    }

    /**
     * Marks that a payment reported success; onResume reads it to decide between calling payal
     * directly and running payCheck first.
     */
    boolean issucess;

    @Override
    public void initView(View v) {
        layoutInflater = LayoutInflater.from(getActivity());
        // Reset whenever the view is built, so a new view does not inherit a success flag from an
        // earlier payment.
        issucess = false;
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("收费");
        pripri = v.findViewById(R.id.pripri);
        t_login_weixin = (TextView) v.findViewById(R.id.t_login_weixin);
        layout_pay2 = v.findViewById(R.id.layout_pay2);
        layout_weituo = v.findViewById(R.id.layout_weituo);
        // Tapping this row shows a dialog for NetUtil.distributionagreementbuy. Only the "ok"
        // action goes on to call fxpay, which is passed an empty string and has a success handler
        // that does nothing.
        layout_weituo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().shoCgremtn(getActivity(), NetUtil.distributionagreementbuy, "我知道了", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String action) {
                        if (action.equals("ok")) {
                            NetUtil.getInstance().fxpay(getThisFragment(), "", new BaseObserver<FxPayResultBean>() {
                                @Override
                                public void onHandleSuccess(FxPayResultBean RBOSSignUpBean) {

                                }
                            });

                        }

                    }
                });


            }
        });
        t_login_weixin.setText("确认支付");
        t_adress = v.findViewById(R.id.t_adress);
        t_time = v.findViewById(R.id.t_time);
        l0 = v.findViewById(R.id.l0);
        l1 = v.findViewById(R.id.l1);
        l2 = v.findViewById(R.id.l2);
        c0 = v.findViewById(R.id.c0);
        c1 = v.findViewById(R.id.c1);
        c2 = v.findViewById(R.id.c2);
        // Labels come straight from the arguments, with the price prefixed by a currency sign; a
        // "price" of "99" shows as ¥99.
        pripri.setText("¥" + getArguments().getString("price"));
        t_adress.setText(getArguments().getString("name"));
        t_time.setText(getArguments().getString("time"));
        // The first option is selected by default, so a confirm click always finds exactly one box
        // checked.
        check(0);
        l0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(0);
            }
        });
        l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(1);
            }
        });
        l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(2);
            }
        });
        // Each confirm click starts a payment through the checked option; the three branches
        // differ in how success is finished.
        RxView.clicks(t_login_weixin).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (c0.isChecked()) {
                            // Option 0 uses the "item" argument and treats its callback as final:
                            // it forwards the order id and closes at once.
                            pay(getArguments().getString("item"), getArguments().getString("price"), new MyApp.PayCallBack() {
                                @Override
                                public void onSuceess(String item, String orderId) {
                                    callbakc.onsuccess(orderId);
                                    onBack();
                                }

                                @Override
                                public void onfailed(String item) {

                                }
                            });
                        } else if (c1.isChecked()) {
                            // Option 1 sets the flag first. If the result arrives while the
                            // fragment is not resumed, it skips the direct finish, and the next
                            // onResume completes the flow through payal.
                            aliPay(getArguments().getString("item"), getArguments().getString("price"), new MyApp.PayCallBack() {
                                @Override
                                public void onSuceess(String item, String orderId) {
                                    issucess = true;
                                    if (isResumed()) {
                                        callbakc.onsuccess(orderId);
                                        onBack();
                                    }
                                }

                                @Override
                                public void onfailed(String item) {

                                }
                            });
                        } else if (c2.isChecked()) {
                            // Option 2 only records success; the callback and closing happen in
                            // onResume after payal succeeds.
                            wxPay(getArguments().getString("item"), getArguments().getString("price"), new MyApp.PayCallBack() {
                                @Override
                                public void onSuceess(String item, String orderId) {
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

    LayoutInflater layoutInflater;
    TextView pripri, t_adress, t_time;

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first. Path A: a success was recorded, so confirm
        // MyApp's current order id with payal, then notify and close.
        if (issucess) {
            NetUtil.getInstance().payal(getThisFragment(), MyApp.getIns().getOrderId(), new BaseObserver<BaseBean>() {
                @Override
                public void onHandleSuccess(BaseBean RBOSSignUpBean) {
                    callbakc.onsuccess(MyApp.getIns().getOrderId());
                    onBack();
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                }
            });
        } else {
            // Path B: no success recorded, but MyApp holds a non-empty order id. payCheck asks the
            // server about it, and on success the flag is set and payal runs as in path A. With an
            // empty id nothing is requested.
            if (!StringUtil.isStringEmpty(MyApp.getIns().getOrderId())) {
                NetUtil.getInstance().payCheck(getThisFragment(), MyApp.getIns().getOrderId(), new BaseObserver<BaseBean>() {
                    @Override
                    public void onHandleSuccess(BaseBean RBOSSignUpBean) {
                        issucess = true;
                        // The nested call uses the order id read from MyApp again, not a copy
                        // taken before payCheck.
                        NetUtil.getInstance().payal(getThisFragment(), MyApp.getIns().getOrderId(), new BaseObserver<BaseBean>() {
                            @Override
                            public void onHandleSuccess(BaseBean RBOSSignUpBean) {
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

    public interface Cllback {
        public void onsuccess(String orderid);
    }

    /**
     * Clears all three boxes, then checks exactly one: 1 picks c1, 2 picks c2, and any other
     * value, for example 0 or -1, falls back to c0.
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
}
