/*
 * Publishes two projects as a developer, then searches as a guest for a word only 翡翠湾 holds, and
 * expects the results screen to show it but not 金地府.
 */
package com.brirelia.fangwa.browse;

import android.view.KeyEvent;
import android.view.View;

import com.brirelia.fangwa.ui.searchresult.SearchResultActivity;

import org.junit.Test;

/** The home tab's search: a word typed and searched lists the listings whose text holds it. */
public class SearchTest extends BrowseJob {

    @Test
    public void aSearchListsTheMatchingProjects() {
        com.google.gson.JsonObject dev = account(3);
        publish(dev, "new", json("title", "翡翠湾", "name", "翡翠湾", "averageUnit", "60000"));
        publish(dev, "new", json("title", "金地府", "name", "金地府", "averageUnit", "50000"));
        startGuest();
        tap("title_txt_et");
        device.type("et_search", "翡翠");
        View field = find("et_search");
        // The search runs on an ENTER key-down dispatched to the field, and settle(1500) lets the
        // results screen open before it is checked.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        device.settle(1500);
        assertOn(SearchResultActivity.class);
        assertShown("翡翠湾");
        org.junit.Assert.assertNull(device.show(), find("金地府"));
    }
}
