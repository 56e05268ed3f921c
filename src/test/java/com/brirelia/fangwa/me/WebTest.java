/*
 * Opens pages the app shows in web views: the service agreement, the about page, a listing's
 * report form and the VR page behind a listing's first picture. Listings are created over HTTP by
 * a new agent account, then a new private user logs in and opens one from the home tab's
 * second-hand list. page is checked to begin with the page's address and to contain its heading
 * text.
 */
package com.brirelia.fangwa.me;

import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;
import com.brirelia.fangwa.ui.web.VRActivity;
import com.brirelia.fangwa.ui.web.WebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The listing detail's report row and pictures sit low on its long page: a tall screen shows them. */
@Config(qualifiers = "h2000dp")
public class WebTest extends MeJob {

    @Test
    public void agreementAndAboutPagesOpen() throws Exception {
        meTab(1);
        device.click("t_xk");
        assertOn(WebActivity.class);
        assertEquals("服务协议", text("topbar_title"));
        String agreement = page();
        // The agreement must load from NetUtil.XUKE and contain 用户协议.
        assertTrue(agreement, agreement.startsWith(NetUtil.XUKE) && agreement.contains("用户协议"));
        device.back();
        device.click("item_set");
        device.click("关于我们");
        assertOn(WebActivity.class);
        String about = page();
        assertTrue(about, about.startsWith(NetUtil.ABOUT) && about.contains("关于我们"));
    }

    /** A second-hand listing (with the location and photo the app's form always sends) opened from the home tab. */
    void openListing(String title, String extra) throws Exception {
        // The listing belongs to a separate agent account, so the browsing user below sees someone
        // else's listing.
        JsonObject owner = account(2);
        // extra is appended after photos inside the same object, so it must start with a comma or
        // be empty, e.g. ,"vrUrl":"…".
        post("v1/house/secondhand/create", owner.get("token").getAsString(), "{\"title\":\"" + title
                + "\",\"name\":\"测试小区\",\"price\":\"200\",\"room\":\"2\",\"longitude\":\"116.40\",\"latitude\":\"39.90\","
                + "\"address\":\"朝阳路1号\",\"photos\":[\"/images/a.jpg\"]" + extra + "}");
        // meTab runs after the listing exists, so the browsing user is registered and logged in
        // last.
        meTab(1);
        device.click("tab_home");
        device.click("l_home_second");
        // The waits give the list, then the detail page, time to load before a click by title and
        // the screen check.
        device.settle(1500);
        device.click(title);
        device.settle(1500);
        assertOn(OldHourseDetailActivity.class);
    }

    @Test
    public void reportAListingWithATag() throws Exception {
        openListing("举报测试两居", "");
        device.click("ljb");
        assertEquals("我要举报", text("topbar_title"));
        device.click("价格不实");
        device.click("提交");
        assertEquals("举报成功", toast());
        // After a successful report the form is closed, so edt_content is gone.
        assertNull(device.view("edt_content"));
    }

    @Test
    public void vrPageOpensFromTheListingsFirstPicture() throws Exception {
        // The VR address points at the local server's port, so the VR page loads from it.
        String vr = "http://127.0.0.1:" + server.port() + "/vr/12/1/html";
        openListing("全景看房两居", ",\"vrUrl\":\"" + vr + "\"");
        device.click("image");
        assertOn(VRActivity.class);
        String page = page();
        assertTrue(page, page.startsWith(vr) && page.contains("VR看房"));
    }
}
