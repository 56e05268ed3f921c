/*
 * Registers an agent and a private user through the backend and signs the user in. It then opens
 * the second item of the messages tab's + menu, searches the agent's mobile and expects the
 * agent's page to show his name. The name is read from a login call because the page shows it
 * rather than the mobile.
 */
package com.brirelia.fangwa.chat;

import com.brirelia.fangwa.JobTest;
import com.brirelia.fangwa.ui.commom.AddFriendActivity;
import com.brirelia.fangwa.ui.jjr.JjrHSsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** 找经纪人 from the messages tab: an agent found by his mobile opens on his page. */
public class AddFriendTest extends JobTest {
    /**
     * seq starts from the clock modulo 90000, and register adds 1 before each use; for example,
     * seq 12345 gives mobile 13640012346.
     */
    static int seq = (int) (System.nanoTime() % 90000);

    @Test
    public void anAgentFoundByHisMobileOpensOnHisPage() throws Exception {
        String agent = register(2);
        String name = ChatTest.call("v1/user/login", "{\"username\":\"" + agent + "\",\"password\":\"secret1\"}", null)
                .getAsJsonObject("data").get("name").getAsString();
        logIn(register(1), "secret1");
        device.click("tab_msg");
        assertNull(device.show(), device.view("menu2"));   // the "+" menu's items show only once it opens
        device.click("img_right");
        device.click("menu2");
        assertOn(AddFriendActivity.class);
        device.type("search_friend_edit", agent);
        device.enter("search_friend_edit");
        device.settle(2000);
        assertOn(JjrHSsActivity.class);
        // The page fills in asynchronously, so the app is settled up to 20 more times until a view
        // with the agent's name shows.
        for (int i = 0; i < 20 && ChatTest.onTop(device.top().getWindow().getDecorView(), name) == null; i++) {
            device.settle();
        }
        assertNotNull(device.show(), ChatTest.onTop(device.top().getWindow().getDecorView(), name));
    }

    /** A new account of the role; its mobile. */
    static String register(int role) throws Exception {
        String mobile = "136" + String.format("%08d", 40000000 + (++seq));
        ChatTest.call("v1/user/register/captcha", "{\"mobile\":\"" + mobile + "\"}", null);
        JsonObject u = ChatTest.call("v1/user/register", "{\"username\":\"" + mobile + "\",\"password\":\"secret1\",\"captcha\":\""
                + server.lastCode(mobile) + "\",\"role\":" + role + "}", null);
        assertNotNull(u.toString(), u.get("data"));
        return mobile;
    }
}
