package com.brirelia.fangwa.publish;

import com.brirelia.fangwa.ui.qiangfan.QFHSManageActivity;
import com.brirelia.fangwa.ui.redpoint.MyRedPointActivity;
import com.brirelia.fangwa.ui.redpoint.redpointtab.RedPointTabActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Red-point messages: a new entrusted listing reaches the agent's message list and leads to 抢房. */
public class RedPointTest extends PublishJob {

    @Test
    public void aNewEntrustedListingIsAMessageThatLeadsToGrabbing() {
        String agent = newMobile();
        account(agent, 2);
        entrusted(account(newMobile(), 1), "新委托房");
        logIn(agent);
        device.click("img_msg");
        assertOn(MyRedPointActivity.class);
        assertNotNull(device.show(), device.view("您有新的可抢房源！"));
        open("抢房");
        assertOn(RedPointTabActivity.class);
        open("新委托房");
        assertOn(QFHSManageActivity.class);
    }

    @Test
    public void aDeletedMessageLeavesTheList() {
        String agent = newMobile();
        account(agent, 2);
        entrusted(account(newMobile(), 1), "删消息房");
        logIn(agent);
        device.click("img_msg");
        open("抢房");
        assertNotNull(device.show(), device.view("删消息房"));
        // clickInRow climbs from the title's view until a subtree holds the delete button. The
        // button's text must match exactly, spaces included, because find compares the whole text.
        clickInRow("删消息房", "    删    除    ");
        assertNull(device.show(), device.view("删消息房"));
    }
}
