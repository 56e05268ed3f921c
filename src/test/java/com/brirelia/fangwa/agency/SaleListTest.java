/*
 * Checks the search overlay on the valid sale list. Back closes the overlay without leaving
 * LocalOldHSActivity. A typed query confirmed with search_back hides the overlay and keeps only
 * matching rows.
 */
package com.brirelia.fangwa.agency;

import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.LocalOldHSActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class SaleListTest extends AgencyTest {

    @Test
    public void backClosesTheSearchOverlayThenASearchNarrowsTheList() {
        hub();
        listing("sell", "东湖花园");
        listing("sell", "西山别墅");
        device.click("有效房源");
        device.click("et_search");
        assertNotNull(device.show(), device.view("search_back"));
        device.back();
        assertOn(LocalOldHSActivity.class);
        assertNull(device.show(), device.view("search_back"));
        device.click("et_search");
        // Of the two listings made above, 东湖 matches only 东湖花园, so 西山别墅 must vanish.
        device.type("et_search", "东湖");
        device.click("search_back");
        assertNull(device.show(), device.view("search_back"));
        assertNotNull(device.show(), device.view("东湖花园"));
        assertNull(device.show(), device.view("西山别墅"));
    }
}
