// Stand-in for the Alipay SDK PayTask (not on Maven Central; payments are billing and stay unpaid here).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay's payment call. No payment can be made here: every order answers as failed.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Alipay's result map: resultStatus 9000 means paid; this answers 4000 (payment failed). */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "订单支付失败");
        return result;
    }
}
