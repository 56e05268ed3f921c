/*
 * Checks the filter menus of the agency's stock lists. Each test makes a new agent and company
 * through hub, adds two listings through the backend, and changes one of them with a modify call
 * so that only it matches a menu choice. The test then opens the list from the hub, picks the menu
 * option, and checks that only the matching listing stays on screen.
 */
package com.brirelia.fangwa.agency;

import android.widget.TextView;

import com.brirelia.fangwa.ui.localhsmanage.lease.LocalLeaseHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.LocalOldHSActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@Config(qualifiers = "h1200dp")   // room for a row and the open menu
public class AgencyListsTest extends AgencyTest {

    @Test
    public void theTypeMenuNarrowsTheSaleStock() {
        hub();
        listing("sell", "住宅小区");
        // listing returns the new id, which the modify call uses to give this listing type 3 and
        // catalog 0. The other listing keeps type 1 and catalog 1 from listing(), and the 别墅
        // choice is expected to show only the changed one.
        post("v1/company/house/sell/modify", "{\"id\":\"" + listing("sell", "山顶雅苑") + "\",\"type\":\"3\",\"catalog\":\"0\"}");
        device.click("有效房源");
        assertOn(LocalOldHSActivity.class);
        assertNotNull(device.show(), device.view("住宅小区"));
        device.click("类型");
        device.click("别墅");
        assertNotNull(device.show(), device.view("山顶雅苑"));
        assertNull(device.show(), device.view("住宅小区"));
        // The remaining row's t_sp label must read 私盘.
        assertEquals(device.show(), "私盘", ((TextView) device.view("t_sp")).getText().toString());
    }

    @Test
    public void backClosesTheLeaseSearchThenTheRentMenuNarrowsTheLeaseStock() {
        hub();
        listing("rent", "平价公寓");
        // listing() gives every rent listing a rent of 4000. Raising this one to 6000 means the
        // 5000元以上 choice keeps it and drops the other.
        post("v1/company/house/rent/modify", "{\"id\":\"" + listing("rent", "江景大宅") + "\",\"rentPrice\":\"6000\"}");
        device.click("有效租房");
        device.click("et_search");
        assertNotNull(device.show(), device.view("search_back"));
        // The first back closes the search bar, not the screen: the lease list stays on top, and
        // its rows show again.
        device.back();
        assertOn(LocalLeaseHSActivity.class);
        assertNull(device.show(), device.view("search_back"));
        assertNotNull(device.show(), device.view("平价公寓"));
        device.click("租金");
        device.click("5000元以上");
        assertNotNull(device.show(), device.view("江景大宅"));
        assertNull(device.show(), device.view("平价公寓"));
    }

    @Test
    public void theLeasePoolListsOnlyPooledListings() {
        hub();
        listing("rent", "在租公寓");
        // This listing's catalog becomes 2, while the other keeps catalog 1 from listing(). The
        // pool entry must list only the changed one.
        post("v1/company/house/rent/catalog/modify", "{\"id\":\"" + listing("rent", "公盘公寓") + "\",\"catalog\":\"2\"}");
        device.click("租房淘宝池");
        assertOn(LocalLeaseHSActivity.class);
        assertNotNull(device.show(), device.view("公盘公寓"));
        assertNull(device.show(), device.view("在租公寓"));
    }
}
