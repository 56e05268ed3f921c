/*
 * Follows an agent from their page, then finds them as a contact in two places: the contact list
 * under 我的, which leads back to the agent's page, and the start-chat picker under the message tab.
 */
package com.brirelia.fangwa.browse;

import com.brirelia.fangwa.ui.contrac.ContractActivity;
import com.brirelia.fangwa.ui.jjr.JjrHSsActivity;
import com.brirelia.fangwa.ui.startTalk.StartTalkActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** An agent followed on their page becomes a contact, under 我的 and when starting a chat. */
public class ContactsTest extends BrowseJob {

    @Test
    public void aFollowedAgentIsAContact() {
        JsonObject agent = account(2);
        // The agent shows as 用户 plus the mobile from index 7 on; for 13912345678 that is 用户5678.
        String name = "用户" + agent.get("mobile").getAsString().substring(7);
        publish(agent, "secondhand", json("title", "联系人的房子", "name", "丙小区", "price", "320", "room", "3"));
        startLoggedIn(account(1));
        tap("l_home_second");
        tap("联系人的房子");
        tap("l_jjr");
        assertOn(JjrHSsActivity.class);
        tap("l_follow");
        backToMain();
        tap("tab_me");
        tap("item_lxr");
        assertOn(ContractActivity.class);
        tap(name);
        assertOn(JjrHSsActivity.class);
        backToMain();
        tap("tab_msg");
        tap("img_right");
        tap("menu1");
        assertOn(StartTalkActivity.class);
        assertShown(name);
    }
}
