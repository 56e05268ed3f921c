/*
 * Builds a viewing up to the point where the agent has filled and signed the agreement, entirely
 * through backend calls with both accounts' tokens. It then signs in as the client and signs in
 * the app. Tapping t_oks before drawing must raise the 您没有签名~ toast. After a stroke is drawn on
 * view, the record must read 完成 and its detail 已完成.
 */
package com.brirelia.fangwa.browse;

import com.brirelia.fangwa.ui.lookhistory.HistotyManageActivity;
import com.brirelia.fangwa.ui.lookhistory.detail.DetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The client's side of a viewing record: signing (not without a signature) the agreement the agent signed, and the completed record. */
public class SignTest extends BrowseJob {

    @Test
    public void theClientSignsAndTheViewingIsComplete() {
        JsonObject agent = account(2);
        String agentToken = agent.get("token").getAsString();
        String title = "待签字的两居" + (++users);
        String house = publish(agent, "secondhand", json("title", title, "name", "癸小区", "price", "260", "room", "2", "area", "80"));
        JsonObject client = account(1);
        String clientToken = client.get("token").getAsString();
        // The booking is made by RecordsTest.book. The stage changes that follow come in the same
        // order and from the same accounts as in RecordsTest: the agent twice, then the client.
        String appt = RecordsTest.book(client, house, "下午看房");
        call("v1/appointment/modify", agentToken, json("id", appt, "stage", "12"));
        call("v1/appointment/modify", agentToken, json("id", appt, "stage", "13"));
        call("v1/appointment/modify", clientToken, json("id", appt, "stage", "14"));
        call("v1/agreement/create", agentToken, json("id", appt, "building", "3", "floor", "12", "door", "1203", "unit", "2", "agentSign", "sign.png"));
        startLoggedIn(client);
        tap("tab_me");
        tap("item_kfjl");
        assertOn(HistotyManageActivity.class);
        tap("看房记录");
        assertShown("待签字");
        tap("带看详情");
        assertOn(DetailActivity.class);
        tap("确认签字");
        tap("t_oks");
        assertEquals("您没有签名~", ShadowToast.getTextOfLatestToast());
        device.draw("view");
        tap("t_oks");
        assertOn(HistotyManageActivity.class);
        tap("看房记录");
        assertShown("完成");
        tap("带看详情");
        assertOn(DetailActivity.class);
        assertShown("已完成");
    }
}
