/*
 * Each test publishes one or more listings through the backend under an account of some role, then
 * opens the app as a guest or a signed-in user. It enters a list from the home tab and asserts
 * what the list and the tapped listing's detail show. The lease test also filters by a price
 * range. The new-house tests check two sub-lists: price cuts, made by modifying a published
 * project's unit price, and the project sub-lists reached by tab1 and tab3.
 */
package com.brirelia.fangwa.browse;

import android.text.Layout;
import android.widget.TextView;

import com.brirelia.fangwa.ui.business.detail.BusinessHourseDetailActivity;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;
import com.brirelia.fangwa.ui.newhourse.newhssencond.NewHSsActivity;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Browsing each kind of listing from the home tab: the list, then one listing's detail. */
public class ListsTest extends BrowseJob {

    @Test
    public void secondHandListOpensTheDetail() {
        publish(account(2), "secondhand", json("title", "阳光花园三居", "name", "阳光花园", "price", "300", "area", "120",
                "room", "3", "hall", "2", "toilet", "1"));
        startGuest();
        tap("l_home_second");
        assertShown("阳光花园三居");
        assertNull(device.show(), find("layout_edt1"));   // the owner's buttons stay in the hidden edit bar
        tap("阳光花园三居");
        assertOn(OldHourseDetailActivity.class);
        assertShown("阳光花园");
    }

    @Test
    public void newHouseListOpensTheProject() {
        // publish returns the new listing's id, which the detail screen shows after the XF prefix
        // in its project number.
        String id = publish(account(3), "new", json("title", "锦绣新城", "name", "锦绣新城", "averageUnit", "30000", "address", "望京东路1号",
                "saleStatus", "2"));
        startGuest();
        tap("l_new_hs");
        // The list renders averageUnit 30000 as 30000元/㎡, so the price text is what is looked for
        // here.
        assertShown("30000元/㎡");
        assertNull(device.show(), find("layout_edt1"));
        tap("锦绣新城");
        assertOn(NewHourseDetailActivity.class);
        assertShown("锦绣新城");
        assertShown("30000元/㎡");
        assertShown("项目编号：XF" + id);
    }

    @Test
    public void leaseListOpensTheDetail() {
        JsonObject oneTag = json("title", "整租一居近地铁", "name", "青年公寓", "rental", "2500", "room", "1", "hall", "1",
                "toilet", "1");
        // tags is added to the listing's JSON as an array holding one code, so t_tags on the
        // detail must lay out a single tag with a non-zero height.
        JsonArray tags = new JsonArray();
        tags.add("201");
        oneTag.add("tags", tags);
        publish(account(1), "rent", oneTag);
        publish(account(1), "rent", json("title", "江景三居", "name", "江景公寓", "rental", "6000", "room", "3"));
        startGuest();
        tap("l_lease");
        // The 1500-3000元 price range keeps the 2500 rental and drops the 6000 one, so 江景三居 must be
        // gone from the shown list.
        tap("价格");
        tap("1500-3000元");
        assertNull(device.show(), find("江景三居"));
        assertShown("整租一居近地铁");
        assertNull(device.show(), find("layout_edt1"));
        tap("整租一居近地铁");
        assertOn(LeaseHourseDetailActivity.class);
        assertShown("青年公寓");
        Layout tagLine = ((TextView) find("t_tags")).getLayout();
        assertTrue(tagLine.getText().toString(), tagLine.getHeight() > 0);   // a line of one tag has a height
    }

    @Test
    public void businessListOpensTheDetail() {
        publish(account(2), "commerce", json("title", "临街旺铺出售", "price", "500", "area", "80"));
        startGuest();
        tap("l_business");
        assertShown("临街旺铺出售");
        assertNull(device.show(), find("layout_edt1"));
        tap("临街旺铺出售");
        assertOn(BusinessHourseDetailActivity.class);
    }

    @Test
    public void priceCutProjectsShowUnderTheirSubList() {
        JsonObject dev = account(3);
        String id = publish(dev, "new", json("title", "降价花园", "name", "降价花园", "averageUnit", "40000"));
        publish(dev, "new", json("title", "原价公馆", "name", "原价公馆", "averageUnit", "50000"));
        // Modifying 降价花园's averageUnit from 40000 to 35000 puts it in the price-cut list. 原价公馆 is
        // never modified, so it must not show there.
        call("v1/my/house/new/modify", dev.get("token").getAsString(), json("id", id, "averageUnit", "35000"));
        startGuest();
        tap("l_youhui");
        assertOn(NewHSsActivity.class);
        assertShown("降价花园");
        org.junit.Assert.assertNull(device.show(), find("原价公馆"));
    }

    @Test
    public void latestAndFollowedProjectsShowUnderTheirSubLists() {
        // Appending ++users makes this name differ from one built with an earlier counter value,
        // so finding it by text does not hit another test's project.
        String name = "关注的楼盘" + (++users);
        publish(account(3), "new", json("title", name, "name", name, "averageUnit", "38000"));
        startLoggedIn(account(1));
        tap("l_new_hs");
        // The project must show under tab1 before it is followed and under tab3 after l_follow is
        // tapped on its detail.
        tap("tab1");
        assertOn(NewHSsActivity.class);
        assertShown(name);
        // device.back leaves the sub-list for the new-house list, so the project can be tapped
        // there.
        device.back();
        tap(name);
        tap("l_follow");
        device.back();
        tap("tab3");
        assertOn(NewHSsActivity.class);
        assertShown(name);
    }
}
