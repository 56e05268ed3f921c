/*
 * Receives WeChat's payment result: onCreate, and onNewIntent when the activity is reused, pass
 * the intent to the SDK, which calls back onResp; the screen finishes at once as it has none of
 * its own. onResp reports to the pay callback with the item and order ids kept on MyApp.
 */
package com.brirelia.fangwa.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.application.MyApp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback for the payment BasePayFragment sends: the result goes to MyApp's pay
 * callback, as the Alipay branch of BasePayFragment does.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MyApp.getIns().getAppid());
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the latest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses other than payment, or arriving when no pay callback is registered, are
        // dropped.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX || MyApp.getIns().getPayCallBack() == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            MyApp.getIns().getPayCallBack().onSuceess(MyApp.getIns().getMitemId(), MyApp.getIns().getOrderId());
        } else {
            // Any code other than ERR_OK, a user cancel included, counts as failure and passes
            // only the item id.
            MyApp.getIns().getPayCallBack().onfailed(MyApp.getIns().getMitemId());
        }
    }
}
