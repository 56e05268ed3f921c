package com.brirelia.fangwa.publish;

import com.brirelia.fangwa.ui.fabu.FabuActivity;
import com.brirelia.fangwa.ui.hsmanage.HSManageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** 房源管理: an agent's own listings, deleted, refreshed, promoted (billed) and edited. */
public class ListingsTest extends PublishJob {

    String token;

    void myListings(String title) {
        String mobile = newMobile();
        // token keeps the agent's token from account for the test that is running.
        token = account(mobile, 2);
        secondHand(token, title);
        logIn(mobile);
        device.click("item_fygl");
        assertOn(HSManageActivity.class);
        // Confirms the listing is on screen before any test acts on its row.
        assertNotNull(device.show(), device.view(title));
    }

    @Test
    public void deletingAListingTakesItOffMyList() {
        myListings("待删房源");
        device.click("img_de");
        device.click("确认");
        // Absence is strict: view also matches any text containing the title, so no row may still
        // show it in any form.
        assertNull(device.show(), device.view("待删房源"));
    }

    @Test
    public void theFirstRefreshOfTheDayIsFree() {
        myListings("刷新房源");
        device.click("layout_edt3");
        assertEquals("更新成功", toast());
    }

    @Test
    public void topPromotionIsBilledAndTheUnpaidOrderIsShown() {
        myListings("置顶房源");
        device.click("layout_edt1");
        device.click("t_ok");
        device.click("确认支付");
        // toast returns only the latest toast's text, so a later toast would replace the one this
        // checks.
        assertEquals("订单未支付", toast());
    }

    @Test
    public void editingAListingSavesTheNewPrice() {
        myListings("改价房源");
        device.click("layout_edt4");
        assertOn(FabuActivity.class);
        device.type("edt_price", "99");
        device.click("提交");
        assertOn(HSManageActivity.class);
        assertNotNull(device.show(), device.view("99万"));
    }
}
