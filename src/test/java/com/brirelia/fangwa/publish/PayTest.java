package com.brirelia.fangwa.publish;

import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.ui.ye.MyYeActivity;
import com.brirelia.fangwa.ui.ye.YeActivity;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** VIP and balance payments: billing answers unpaid, and the app says so and grants nothing. */
public class PayTest extends PublishJob {

    @Test
    public void buyingVipWithTheBalanceIsRefusedAsUnpaid() {
        loggedIn(2);
        device.click("item_vip");
        assertOn(VipBuyActivity.class);
        assertNotNull(device.show(), device.view("非VIP用户"));
        device.click("购买");
        device.click("确认支付");
        assertEquals("订单未支付", toast());
        assertOn(VipBuyActivity.class);
    }

    @Test
    public void aVipRenewsOnTheRenewalScreenAndItStaysUnpaid() {
        String mobile = newMobile();
        account(mobile, 2);
        // vip runs before logIn, so the fields are already in the record when the app signs in.
        vip(mobile);
        logIn(mobile);
        device.click("item_vip");
        assertOn(VipBuyActivity.class);
        assertNotNull(device.show(), device.view("VIP用户"));
        device.click("续费");
        assertNotNull(device.show(), device.view("支付"));
        device.click("确认支付");
        assertEquals("订单未支付", toast());
        assertOn(VipBuyActivity.class);
    }

    @Test
    public void aRechargeByAlipayBringsNoSuccessPage() {
        loggedIn(2);
        device.click("item_cz");
        device.click("继续充值");
        assertOn(MyYeActivity.class);
        device.click("t_login_weixin");
        // The first press, with edt_ye empty, must be refused by toast. The second press, with
        // 100, must leave the user on MyYeActivity with the amount field still shown, so no other
        // page replaced it.
        assertEquals("请输入充值金额", toast());
        device.type("edt_ye", "100");
        device.click("t_login_weixin");
        assertOn(MyYeActivity.class);
        assertNotNull(device.show(), device.view("edt_ye"));
    }

    @Test
    public void anUnpaidOrderLeavesTheBalanceAndTheBillEmpty() {
        loggedIn(2);
        device.click("item_vip");
        device.click("购买");
        device.click("确认支付");
        assertEquals("订单未支付", toast());
        // Presses back one screen at a time until MainActivity is on top, however many screens the
        // payment flow left open.
        while (!(device.top() instanceof MainActivity)) {
            device.back();
        }
        device.click("item_ye");
        assertOn(MyYeActivity.class);
        // "¥0" also matches a longer text containing it, because view falls back to part of a
        // text.
        assertNotNull(device.show(), device.view("¥0"));
        open("清单");
        assertOn(YeActivity.class);
        assertNull(device.show(), device.view("房产服务"));
    }

    /** Makes the account a VIP in the stand-in's records, as a paid order would (billing never pays here). */
    static void vip(String mobile) {
        synchronized (server) {
            user(mobile).addProperty("vip", "0");
            user(mobile).addProperty("vipExpireDate", "2027-12-31");
        }
    }
}
