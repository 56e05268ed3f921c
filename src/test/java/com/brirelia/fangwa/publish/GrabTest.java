/*
 * Covers an agent (role 2) grabbing (抢房) what private owners (role 1) entrusted, in
 * QFHSManageActivity. Owners' listings and demands are created over HTTP; the agent logs in, opens
 * item_qfjl, grabs with a row's img_q, and the item leaves the open list and appears under 我抢到的.
 * Another test checks that after three grabs the next one shows the VIP offer.
 */
package com.brirelia.fangwa.publish;

import com.brirelia.fangwa.ui.qiangfan.QFHSManageActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** 抢房: an agent grabs a listing a private owner entrusted, and it moves to 我抢到的. */
public class GrabTest extends PublishJob {

    @Test
    public void anAgentGrabsAnEntrustedListing() {
        String agent = newMobile();
        account(agent, 2);
        // A commerce listing posted with a new owner's token; it appears under the 商业地产 tab.
        listing("v1/house/commerce/produce/create", account(newMobile(), 1), "委托商铺");
        logIn(agent);
        device.click("item_qfjl");
        assertOn(QFHSManageActivity.class);
        device.click("商业地产");
        assertNotNull(device.show(), device.view("委托商铺"));
        clickInRow("委托商铺", "img_q");
        assertNotNull(device.show(), device.view("抢房成功！"));
        device.click("我知道了");
        // Once grabbed, the listing leaves the open list.
        assertNull(device.show(), device.view("委托商铺"));
        device.click("我抢到的");
        assertNotNull(device.show(), device.view("委托商铺"));
    }

    @Test
    public void beyondTheFreeGrabsOfTheDayTheVipOfferShows() {
        String agent = newMobile();
        account(agent, 2);
        String owner = account(newMobile(), 1);
        // Four listings, so one is still open after three grabs.
        for (int i = 1; i <= 4; i++) {
            entrusted(owner, "委托房" + i);
        }
        logIn(agent);
        device.click("item_qfjl");
        // A grabbed listing leaves the list, so each round's img_q click grabs another listing,
        // and the fourth click hits the one left.
        for (int i = 0; i < 3; i++) {
            device.click("img_q");
            device.click("我知道了");
        }
        device.click("img_q");
        // The fourth grab shows the VIP offer instead of 抢房成功.
        assertNotNull(device.show(), device.view("只有VIP可以抢房源哦！"));
    }

    @Test
    public void anAgentGrabsAViewingDemandToViewForSomeone() {
        String agent = newMobile();
        account(agent, 2);
        // A demand priced 200 to 300, which the list shows as 200-300万 under the 帮TA看房 tab.
        post("v1/house/demand/produce/create", account(newMobile(), 1), "{\"name\":\"帮我看望京两居\",\"type\":\"1\",\"mobile\":\"13800000000\","
                + "\"priceStart\":\"200\",\"priceEnd\":\"300\",\"comment\":\"两居\",\"cityId\":\"110100\",\"districtId\":\"110105\",\"tags\":[]}");
        logIn(agent);
        device.click("item_qfjl");
        device.click("帮TA看房");
        assertNotNull(device.show(), device.view("帮我看望京两居"));
        assertNotNull(device.show(), device.view("200-300万"));
        clickInRow("帮我看望京两居", "img_q");
        assertNotNull(device.show(), device.view("抢房成功！"));
        device.click("我知道了");
        device.click("我抢到的");
        assertNotNull(device.show(), device.view("帮我看望京两居"));
    }
}
