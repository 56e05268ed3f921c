package com.brirelia.fangwa.browse;

import com.brirelia.fangwa.ui.fenxiao.FQxyActivity;
import com.brirelia.fangwa.ui.lookhistory.detail.DetailActivity;
import com.brirelia.fangwa.ui.lookhistory.HistotyManageActivity;
import com.brirelia.fangwa.ui.web.WebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An agent's viewing records: a client's booking is taken on, shown, and the signed viewing agreement sent. */
public class RecordsTest extends BrowseJob {

    @Test
    public void theAgentTakesABookingThroughToTheSignedAgreement() throws Exception {
        JsonObject agent = account(2);
        String title = "带看的两居" + (++users);
        String house = publish(agent, "secondhand", json("title", title, "name", "己小区", "price", "280", "room", "2", "area", "89"));
        JsonObject client = account(1);
        String clientToken = client.get("token").getAsString();
        String appt = book(client, house, "周末看房");
        startLoggedIn(agent);
        tap("tab_me");
        tap("item_kfjl");
        assertOn(HistotyManageActivity.class);
        tap("确认带看");
        tap("已带看");
        // The client confirms the viewing on their own phone.
        call("v1/appointment/modify", clientToken, json("id", appt, "stage", "14"));
        device.back();
        tap("item_kfjl");
        tap("看房记录");
        tap("带看详情");
        assertOn(DetailActivity.class);
        tap("发起带看协议");
        signAgreement(clientToken, appt);
        // The client signs too; the record's agreement link shows the house the agent filled in.
        call("v1/agreement/create", clientToken, json("id", appt, "individualSign", "/files/sign.png"));
        tap("带看详情");
        tap("协议详情");
        assertOn(WebActivity.class);
        String page = page();
        assertTrue(page, page.contains("楼栋 3 单元 2 楼层 12 门牌 1203"));
    }

    @Test
    public void theAgentSendsTheAgreementFromTheRecords() {
        JsonObject agent = account(2);
        String agentToken = agent.get("token").getAsString();
        String house = publish(agent, "secondhand", json("title", "看过的两居" + (++users), "name", "庚小区", "price", "250", "room", "2", "area", "76"));
        JsonObject client = account(1);
        String clientToken = client.get("token").getAsString();
        String appt = book(client, house, "上午看房");
        call("v1/appointment/modify", agentToken, json("id", appt, "stage", "12"));
        call("v1/appointment/modify", agentToken, json("id", appt, "stage", "13"));
        call("v1/appointment/modify", clientToken, json("id", appt, "stage", "14"));
        startLoggedIn(agent);
        tap("tab_me");
        tap("item_kfjl");
        tap("看房记录");
        tap("发起带看协议");
        assertOn(FQxyActivity.class);
        signAgreement(clientToken, appt);
        assertShown("待客户签字");
    }

    /** The agent fills the agreement form (FQXYFragment), signs it, and is back on the records: the viewing waits for the client's signature. */
    void signAgreement(String clientToken, String appt) {
        device.type("edt1", "3");
        device.type("edt2", "12");
        device.type("edt3", "1203");
        device.type("edt4", "2");
        tap("t_ok");
        tap("签字");
        device.draw("view");
        tap("t_oks");
        assertOn(HistotyManageActivity.class);
        assertEquals("15", call("v1/appointment/view", clientToken, json("id", appt)).get("stage").getAsString());
    }

    /** A viewing of the second-hand listing the client booked (as AddAptActivity sends it); its id. */
    static String book(JsonObject client, String house, String comment) {
        return call("v1/appointment/create", client.get("token").getAsString(), json("houseType", "12", "houseId", house,
                "mobile", client.get("mobile").getAsString(), "date", "2026-12-20", "time", "10:00", "comment", comment))
                .get("id").getAsString();
    }
}
