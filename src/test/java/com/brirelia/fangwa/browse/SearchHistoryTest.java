/*
 * Before each test a developer publishes two projects, only 碧水湾 with a tag, and the app starts as
 * a guest. The tests open the search screen from the home title bar and check three things. A
 * submitted word is kept as a tappable history entry until tv_clear removes it. The 现房 hot tag
 * lists the tagged project alone. Switching the search kind to 二手房 replaces the tags and searches
 * second-hand listings.
 */
package com.brirelia.fangwa.browse;

import android.view.KeyEvent;

import com.brirelia.fangwa.ui.search.SearchActivity;
import com.brirelia.fangwa.ui.searchresult.SearchResultActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertNull;

/** The home tab's search screen: its history of searches and the backend's hot tags. */
public class SearchHistoryTest extends BrowseJob {

    @Before
    public void twoProjects() {
        JsonObject dev = account(3);
        JsonObject ready = json("title", "碧水湾", "name", "碧水湾", "averageUnit", "60000");
        JsonArray tags = new JsonArray();
        tags.add("404");
        ready.add("tags", tags);
        publish(dev, "new", ready);
        publish(dev, "new", json("title", "云顶府", "name", "云顶府", "averageUnit", "50000"));
        startGuest();
    }

    @Test
    public void aSearchIsKeptInTheHistoryUntilCleared() {
        tap("title_txt_et");
        // tv_clear is absent while no search has been kept, and again once the history is cleared.
        assertNull(device.show(), find("tv_clear"));
        device.type("et_search", "碧水");
        // The search is submitted by an ENTER key-down sent straight to the field. settle(1500)
        // then gives the app time to open the results.
        find("et_search").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        device.settle(1500);
        assertOn(SearchResultActivity.class);
        backToMain();
        tap("title_txt_et");
        tap("碧水");
        assertOn(SearchResultActivity.class);
        assertShown("碧水湾");
        assertNull(device.show(), find("云顶府"));
        device.back();
        assertOn(SearchActivity.class);
        tap("tv_clear");
        assertNull(device.show(), find("碧水"));
        assertNull(device.show(), find("tv_clear"));
    }

    @Test
    public void aHotTagListsTheProjectsThatBearIt() {
        tap("title_txt_et");
        tap("现房");
        assertOn(SearchResultActivity.class);
        assertShown("碧水湾");
        assertNull(device.show(), find("云顶府"));
    }

    @Test
    public void theKindPickedBringsItsOwnTagsAndListings() {
        JsonObject owner = account(2);
        JsonObject school = json("title", "学区二居", "price", "500");
        JsonArray tags = new JsonArray();
        tags.add("103");
        school.add("tags", tags);
        publish(owner, "secondhand", school);
        publish(owner, "secondhand", json("title", "普通二居", "price", "300"));
        tap("title_txt_et");
        // 二手房 is only offered after t_searchtype opens the kind picker, and once it is picked the
        // new-house tag 现房 is gone.
        assertNull(device.show(), find("二手房"));
        tap("t_searchtype");
        tap("二手房");
        assertNull(device.show(), find("现房"));
        tap("学区房");
        assertOn(SearchResultActivity.class);
        assertShown("学区二居");
        assertNull(device.show(), find("普通二居"));
    }
}
