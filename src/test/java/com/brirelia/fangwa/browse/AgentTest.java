package com.brirelia.fangwa.browse;

import com.brirelia.fangwa.ui.jjr.JjrHSsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** From a listing's detail to its agent's page, which lists the agent's other listings. */
public class AgentTest extends BrowseJob {

    /** On a phone's screen: the listings show under the agent's header. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theAgentsPageListsTheirListings() {
        com.google.gson.JsonObject agent = account(2);
        publish(agent, "secondhand", json("title", "经纪人的两居", "name", "甲小区", "price", "210", "room", "2"));
        publish(agent, "secondhand", json("title", "经纪人的四居", "name", "乙小区", "price", "510", "room", "4"));
        startLoggedIn(account(1));
        tap("l_home_second");
        tap("经纪人的两居");
        tap("l_jjr");
        assertOn(JjrHSsActivity.class);
        assertShown("经纪人的四居");
    }
}
