/*
 * Base fragment that starts a WeChat or Alipay payment for an item and price and reports the
 * result through a callback kept in the shared MyApp singleton. Server-issued orders are cached in
 * MyApp's order map, keyed by item id, channel tag and price, so a retry with the same pair reuses
 * the order instead of requesting a new one. The item id, order id, callback and WeChat app id
 * also live in MyApp, so they outlast the call. The isPaying flag blocks overlapping attempts.
 * Alipay runs on a worker thread and posts its result to mHandler, which confirms with the server
 * before calling back; wxPay only hands the request to WeChat.
 */
package com.brirelia.fangwa.ui.commom.baseview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.PayResult;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.PayResultBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public abstract class BasePayFragment extends BaseFragment {
    private IWXAPI api;
    //支付进行中标记
    boolean isPaying;
    private String aliOrdKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view starts with no current order, no busy flag and an empty order cache, so
        // orders from an earlier screen are not reused.
        MyApp.getIns().setOrderId("");
        isPaying=false;
        MyApp.getIns().getMapOrds().clear();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void wxPay(final String itemId,final String price,final MyApp.PayCallBack payCallBack){
        // The dialog is shown before the busy check, so a repeated call while busy shows it and
        // returns; the running attempt hides it when it ends.
        showDialogProgress("正在生成订单");
        if(isPaying) return;
        isPaying=true;
        MyApp.getIns().setMitemId(itemId);
        MyApp.getIns().setPayCallBack(payCallBack);
        // Cache key example: item "12" at price "9.9" gives "12wx9.9". A hit skips the network
        // call and sends the cached order straight to WeChat.
        PayResultBean payResultBean=(PayResultBean) MyApp.getIns().getMapOrds().get(itemId+"wx"+price);
        if(payResultBean!=null){
            MyApp.getIns().setOrderId(payResultBean.getData().getOrderNo());
            // The API object is built once per fragment, with the app id of the first order it
            // sees.
            if(api==null)
                api = WXAPIFactory.createWXAPI(getActivity(), payResultBean.getData().getAppid());
        PayReq req=new PayReq();
            req.appId=payResultBean.getData().getAppid();
            req.partnerId=payResultBean.getData().getPartnerid();
            req.prepayId=payResultBean.getData().getPrepayid();
            req.nonceStr=payResultBean.getData().getNoncestr();
            req.timeStamp=payResultBean.getData().getTimestamp();
            req.packageValue=payResultBean.getData().getSpackage();
            req.sign=payResultBean.getData().getSign();
            req.extData			= "app data";
            // The app id is registered before sendReq and stored in MyApp.
            api.registerApp(payResultBean.getData().getAppid());
            MyApp.getIns().setAppid(payResultBean.getData().getAppid());
            api.sendReq(req);
            hideDialogProgress();
            // The busy flag clears once the request is handed to WeChat, not when payment
            // completes.
            isPaying=false;

        }else {
            NetUtil.getInstance().wxpay(getThisFragment(), itemId, price, new BaseObserver<PayResultBean>() {
                @Override
                public void onHandleSuccess(PayResultBean payResultBean) {
                    // The order is cached before launch, so retrying the same item and price
                    // reuses this server order.
                    MyApp.getIns().getMapOrds().put(itemId+"wx"+price,payResultBean);
                    MyApp.getIns().setOrderId(payResultBean.getData().getOrderNo());
                    if(api==null)
                        api = WXAPIFactory.createWXAPI(getActivity(), payResultBean.getData().getAppid());
                    PayReq req=new PayReq();
                    req.appId=payResultBean.getData().getAppid();
                    req.partnerId=payResultBean.getData().getPartnerid();
                    req.prepayId=payResultBean.getData().getPrepayid();
                    req.nonceStr=payResultBean.getData().getNoncestr();
                    req.timeStamp=payResultBean.getData().getTimestamp();
                    req.packageValue=payResultBean.getData().getSpackage();
                    req.sign=payResultBean.getData().getSign();
                    req.extData			= "app data";
                    api.registerApp(payResultBean.getData().getAppid());
                    MyApp.getIns().setAppid(payResultBean.getData().getAppid());
                    api.sendReq(req);
                    hideDialogProgress();
                    isPaying=false;
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // Clearing the dialog and the flag on error lets the user try again.
                    hideDialogProgress();
                    isPaying=false;
                }
            });
        }
    }

    public void aliPay(final String itemId,final String price,final MyApp.PayCallBack payCallBack){
        showDialogProgress("正在生成订单");
        if(isPaying) return;
        isPaying=true;
        MyApp.getIns().setPayCallBack(payCallBack);
        MyApp.getIns().setMitemId(itemId);
        // Only the latest Alipay key is kept; mHandler uses it to drop the cached order after a
        // success.
        aliOrdKey = itemId + "ali" + price;
        final PayResultBean payResultBean= (PayResultBean) MyApp.getIns().getMapOrds().get(itemId+"ali"+price);
        if(payResultBean!=null){
            MyApp.getIns().setOrderId(payResultBean.getData().getOrderNo());
            final Runnable  payRunnable= new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the user leaves the Alipay screen, so it runs on its own
                    // thread; the result map goes to mHandler tagged SDK_PAY_FLAG.
                    PayTask alipay = new PayTask(getActivity());
                    String orderInfo=payResultBean.getData().getBody();
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else {
            NetUtil.getInstance().alipay(getThisFragment(), itemId, price, new BaseObserver<PayResultBean>() {
                @Override
                public void onHandleSuccess(PayResultBean payResultBean) {
                    // The order is cached before paying; if payment fails it stays cached, so a
                    // retry reuses the same order number.
                    MyApp.getIns().getMapOrds().put(itemId + "ali" + price, payResultBean);
                    MyApp.getIns().setOrderId(payResultBean.getData().getOrderNo());
                    final Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(getActivity());
                            String orderInfo = payResultBean.getData().getBody();
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    hideDialogProgress();
                    isPaying=false;
                }
            });
        }
    }


    /**
     * Server-side payment with no SDK, no busy flag and no cache; on success the callback receives
     * the order number straight from the response.
     */
    public void pay(String itemId,String price,final MyApp.PayCallBack payCallBack){
        MyApp.getIns().setMitemId(itemId);
        MyApp.getIns().setPayCallBack(payCallBack);
        NetUtil.getInstance().pay(getThisFragment(),itemId,price, new BaseObserver<PayResultBean>() {
            @Override
            public void onHandleSuccess(PayResultBean payResultBean) {
                payCallBack.onSuceess(itemId,payResultBean.getData().getOrderNo());
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                payCallBack.onfailed(itemId);
            }
        });

    }
    /**
     * What value mHandler switches on to pick out Alipay result messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, so results
     * posted from the pay thread run there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On status "9000" the cached order is dropped so the next attempt gets a
                        // fresh one, and the callback waits until the server confirms the order id
                        // held in MyApp.
                        MyApp.getIns().getMapOrds().remove(aliOrdKey);
                        NetUtil.getInstance().payal(getThisFragment(),MyApp.getIns().getOrderId(), new BaseObserver<BaseBean>() {
                            @Override
                            public void onHandleSuccess(BaseBean baseBean) {
                                MyApp.getIns().getPayCallBack().onSuceess(MyApp.getIns().getMitemId(),MyApp.getIns().getOrderId());
                            }
                            @Override
                            public void onHandleError(int code, String msg) {
                                super.onHandleError(code, msg);
                                MyApp.getIns().getPayCallBack().onfailed(MyApp.getIns().getMitemId());
                            }
                        });

                    } else {
                        // Any other status reports failure at once and leaves the order cached for
                        // a retry.
                        MyApp.getIns().getPayCallBack().onfailed(MyApp.getIns().getMitemId());
                    }
                    // The dialog and flag clear right after the status check, before the server
                    // confirmation returns.
                    hideDialogProgress();
                    isPaying=false;
                    break;
                }

            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        hideDialogProgress();
    }
}
