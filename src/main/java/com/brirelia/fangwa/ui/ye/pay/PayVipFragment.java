/*
 * Shows a VIP purchase screen with three payment options, charges the price from the arguments,
 * then calls vipCreate with the returned order id before reporting it through Cllback. The "type"
 * and "price" arguments are passed to pay, aliPay or wxPay depending on which checkbox check left
 * selected. The vipCreate success of the aliPay and wxPay paths sets issucess. onResume reads that
 * flag, or else runs payCheck on the order id stored in MyApp, and then calls payal, so a purchase
 * that succeeded while the fragment was paused is still reported.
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

public class PayVipFragment extends BasePayFragment {
    int state;

    public Cllback getCallbakc() {
        return callbakc;
    }

    /**
     * Must be set before a purchase can complete, since every success path calls
     * callbakc.onsuccess.
     */
    public void setCallbakc(Cllback callbakc) {
        this.callbakc = callbakc;
    }

    Cllback callbakc;

    /**
     * initView reads "type" and "price" as strings from these arguments, and "type" is passed to
     * the payment calls in the item position.
     */
    public static PayVipFragment newInstance(Bundle bundle) {
        PayVipFragment fragment = new PayVipFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PayVipFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.payvip;
    }

    /**
     * Fills a listing summary from an OldHouseBean, hides img_de and loads the listing image into
     * head through ImageLoadUtils using the host activity.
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
     * Starts false as a field default and is set true only by the vipCreate success of the aliPay
     * and wxPay paths or by payCheck success in onResume.
     */
    boolean issucess;

    @Override
    public void onResume() {
        super.onResume();
        // A success is already recorded: payal closes the order id held in MyApp, then the
        // listener receives that stored id and the screen backs out.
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
            // Nothing recorded yet: only a non-empty stored order id triggers payCheck, whose
            // success sets issucess and chains payal; an empty id does nothing.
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

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    CheckBox c0;
    CheckBox c1;
    CheckBox c2;


    TextView t_login_weixin, t_price;
    LinearLayout layout_pay2, layout_pay1, layout_weituo;
    LinearLayout l0, l1, l2;

    /**
     * Both payment option layouts are shown and the entrust layout is hidden whatever the
     * arguments say; the price argument is shown as given, with no currency sign added.
     */
    @Override
    public void initView(View v) {
        layoutInflater = LayoutInflater.from(getActivity());
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("支付");
        t_login_weixin = v.findViewById(R.id.t_login_weixin);
        layout_pay2 = v.findViewById(R.id.layout_pay2);
        layout_pay1 = v.findViewById(R.id.layout_pay1);
        layout_weituo = v.findViewById(R.id.layout_weituo);
        t_price=v.findViewById(R.id.t_price);
        layout_weituo.setVisibility(View.GONE);
        layout_pay1.setVisibility(View.VISIBLE);
        layout_pay2.setVisibility(View.VISIBLE);
        t_login_weixin.setText("确认支付");
        t_price.setText(getArguments().getString("price"));
        l0 = v.findViewById(R.id.l0);
        l1 = v.findViewById(R.id.l1);
        l2 = v.findViewById(R.id.l2);
        c0 = v.findViewById(R.id.c0);
        c1 = v.findViewById(R.id.c1);
        c2 = v.findViewById(R.id.c2);
        // Starts with the first option selected, the same state check(0) gives.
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
        // Each confirm click reads the current selection and charges through the inherited pay,
        // aliPay or wxPay helper; every path then needs vipCreate to succeed with the returned
        // order id before anything more happens.
        RxView.clicks(t_login_weixin)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                           if (c0.isChecked()) {
                                pay(getArguments().getString("type"), getArguments().getString("price"), new MyApp.PayCallBack() {
                                    @Override
                                    public void onSuceess(String itemId, String orderid) {
                                        // The pay path reports straight to the listener and backs
                                        // out once vipCreate succeeds, without setting issucess;
                                        // since only onHandleSuccess is overridden, vipCreate
                                        // errors go to BaseObserver's default handling.
                                        NetUtil.getInstance().vipCreate(getThisFragment(),orderid, new BaseObserver<BaseBean>() {
                                            @Override
                                            public void onHandleSuccess(BaseBean baseBean) {
                                                callbakc.onsuccess(orderid);
                                                onBack();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onfailed(String itemId) {

                                    }
                                });

                            } else if (c1.isChecked()) {
                                aliPay(getArguments().getString("type"), getArguments().getString("price"), new MyApp.PayCallBack() {
                                    @Override
                                    public void onSuceess(String itemId, String orderid) {
                                        NetUtil.getInstance().vipCreate(getThisFragment(),orderid, new BaseObserver<BaseBean>() {
                                            @Override
                                            public void onHandleSuccess(BaseBean baseBean) {
                                                // The flag is set before isResumed is checked, so a
                                                // result that lands while the fragment is paused is
                                                // completed later by onResume through payal.
                                                issucess = true;
                                                if (isResumed()) {
                                                    callbakc.onsuccess(orderid);
                                                    onBack();
                                                }
                                            }
                                        });

                                    }

                                    @Override
                                    public void onfailed(String itemId) {

                                    }
                                });
                            } else if (c2.isChecked()) {
                                wxPay(getArguments().getString("type"), getArguments().getString("price"), new MyApp.PayCallBack() {
                                    @Override
                                    public void onSuceess(String itemId, String orderid) {
                                        NetUtil.getInstance().vipCreate(getThisFragment(),orderid, new BaseObserver<BaseBean>() {
                                            @Override
                                            public void onHandleSuccess(BaseBean baseBean) {
                                                // Only the flag is set; onResume then makes the
                                                // listener call and backs out after payal succeeds.
                                                issucess = true;
                                            }
                                        });
                                    }

                                    @Override
                                    public void onfailed(String itemId) {

                                    }
                                });
                            }

                    }
                });
    }

    /**
     * Clears all three boxes and checks one, so they act as a single choice: check(1) leaves only
     * c1 checked, check(2) only c2, and any other value, such as check(0) or check(9), selects c0.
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
     * Receives the order id of a completed VIP purchase.
     */
    public interface Cllback {
        void onsuccess(String oederid);
    }
}
