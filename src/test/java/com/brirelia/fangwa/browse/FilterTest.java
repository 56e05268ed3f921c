/*
 * Before each test, a 1-room listing at 150 and a 3-room one at 420 are published and the
 * second-hand list is opened as a guest. Each test then narrows the list and expects one listing
 * shown and the other gone.
 */
package com.brirelia.fangwa.browse;

import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertNull;

/** The second-hand list narrowed by the drop-down menu and by the search overlay. */
public class FilterTest extends BrowseJob {

    @Before
    public void twoListings() {
        com.google.gson.JsonObject owner = account(2);
        publish(owner, "secondhand", json("title", "筛选用一居", "name", "丁小区", "price", "150", "room", "1"));
        publish(owner, "secondhand", json("title", "筛选用三居", "name", "戊小区", "price", "420", "room", "3"));
        startGuest();
        tap("l_home_second");
        // Waiting for the first listing makes sure the list has loaded before any filter is
        // applied.
        assertShown("筛选用一居");
    }

    @Test
    public void theRoomMenuNarrowsTheList() {
        tap("户型");
        tap("三室");
        tap("t_sure");
        assertShown("筛选用三居");
        assertNull(device.show(), find("筛选用一居"));
    }

    @Test
    public void theSearchOverlayNarrowsTheList() {
        tap("et_search");
        device.type("et_search", "一居");
        // Only an Enter key-down event is dispatched, straight to the field, and settle(1500) then
        // gives the filtered list time to load.
        find("et_search").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        device.settle(1500);
        assertShown("筛选用一居");
        assertNull(device.show(), find("筛选用三居"));
    }
}
