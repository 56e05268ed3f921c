/*
 * Each test starts on the detail of a fresh second-hand listing from a new agent account, which
 * onTheDetail opens as a new user before each test.
 */
package com.brirelia.fangwa.browse;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** What a signed-in user does on a second-hand listing's detail: call, share, report, unfollow. */
public class DetailActionsTest extends BrowseJob {
    JsonObject owner;
    /**
     * The title takes ++users, so it differs from the titles of listings published earlier in the
     * run and tap(title) opens this test's listing.
     */
    String title = "详情操作三居" + (++users);

    @Before
    public void onTheDetail() {
        owner = account(2);
        publish(owner, "secondhand", json("title", title, "name", "庚小区", "price", "330", "room", "3"));
        startLoggedIn(account(1));
        tap("l_home_second");
        tap(title);
    }

    @Test
    public void callDialsTheOwner() {
        assertCalls(owner);
    }

    @Test
    public void shareOffersTheListing() {
        tap("img_right");
        Intent chooser = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    @Test
    public void aReportIsSent() {
        tap("ljb");
        device.type("edt_content", "房源已售");
        tap("提交");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondTapUnfollows() {
        tap("l_follow");
        // The count must go from 1 to 0, so the second tap has to undo the first; this assumes a
        // fresh listing starts with no follows.
        assertEquals(device.show(), "1", ((android.widget.TextView) find("t_count")).getText().toString());
        tap("l_follow");
        assertEquals(device.show(), "0", ((android.widget.TextView) find("t_count")).getText().toString());
    }
}
