/*
 * Covers the lease and commercial details: a report with a picked reason checked in the server's
 * own store, following and then finding a listing under 我的's follow tabs, sharing, calling, a VR
 * banner, and opening a shop from a recommended list. Titles take ++users so they differ across
 * the run, and the listings get photos through DetailMoreTest.withPhotos.
 */
package com.brirelia.fangwa.browse;

import android.content.Intent;
import android.widget.TextView;

import com.brirelia.fangwa.ui.att.AtHSManageActivity;
import com.brirelia.fangwa.ui.business.detail.BusinessHourseDetailActivity;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** The lease and commercial details' own report, follow, share and call paths. */
public class DetailKindsTest extends BrowseJob {

    @Test
    public void aLeaseListingIsReportedWithAPickedReason() throws ReflectiveOperationException {
        String title = "被举报的一居" + (++users);
        String id = publish(account(1), "rent", DetailMoreTest.withPhotos(json("title", title, "name", "举报公寓", "rental", "2600", "room", "1"), "a.png"));
        startLoggedIn(account(1));
        tap("l_lease");
        tap(title);
        tap("ljb");
        tap("图片不符");
        tap("提交");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertOn(LeaseHourseDetailActivity.class);
        // The report is read from StubServer's private db map by reflection, through an unchecked
        // cast; get(0) takes the first stored report, so the test relies on it being this one.
        java.lang.reflect.Field db = StubServer.class.getDeclaredField("db");
        db.setAccessible(true);
        JsonObject report = ((Map<String, List<JsonObject>>) db.get(server)).get("report").get(0);
        assertEquals(report.toString(), "13", report.get("houseType").getAsString());
        assertEquals(id, report.get("houseId").getAsString());
        assertEquals("图片不符", report.get("comment").getAsString());
    }

    @Test
    public void aFollowedLeaseListingShowsUnderItsTabAndCallsItsOwner() {
        String title = "关注的整租" + (++users);
        JsonObject owner = account(1);
        publish(owner, "rent", DetailMoreTest.withPhotos(json("title", title, "name", "关注公寓", "rental", "3100", "room", "1"), "b.png"));
        startLoggedIn(account(1));
        tap("l_lease");
        tap(title);
        // assertCalls runs while the detail is on top; it taps l_tel and tv_sure and checks that
        // the last intent dials the owner's mobile.
        assertCalls(owner);
        tap("l_follow");
        backToMain();
        tap("tab_me");
        tap("item_gz");
        assertOn(AtHSManageActivity.class);
        // t_tab3 is the follow page's tab where this lease listing must appear; t_tab4 plays the
        // same part for shops below.
        tap("t_tab3");
        tap(title);
        assertOn(LeaseHourseDetailActivity.class);
    }

    @Test
    public void aSharedFollowedShopShowsUnderItsTabAndCallsItsOwner() {
        String title = "关注的商铺" + (++users);
        JsonObject owner = account(2);
        publish(owner, "commerce", DetailMoreTest.withPhotos(json("title", title, "price", "560", "area", "90"), "c.png"));
        startLoggedIn(account(1));
        tap("l_business");
        tap(title);
        tap("img_right");
        // Share is checked on the last external intent before assertCalls, because the dial intent
        // would then become the last one.
        assertEquals(Intent.ACTION_CHOOSER, device.external.get(device.external.size() - 1).getAction());
        assertCalls(owner);
        tap("l_follow");
        backToMain();
        tap("tab_me");
        tap("item_gz");
        tap("t_tab4");
        tap(title);
        assertOn(BusinessHourseDetailActivity.class);
    }

    @Test
    public void aShopWithVrShowsItsPhotoAfterTheVrPage() {
        String title = "带VR的商铺" + (++users);
        // With vrUrl set, reaching the photo viewer takes a tap on widget_banner_p first and then
        // on image.
        publish(account(2), "commerce", DetailMoreTest.withPhotos(json("title", title, "price", "560", "area", "90",
                "vrUrl", "http://vr.example/1"), "c.png"));
        startLoggedIn(account(1));
        tap("l_business");
        tap(title);
        tap("widget_banner_p");
        tap("image");
        assertOn(PhotoViewActivity.class);
    }

    @Test
    public void aViewedShopInAShopsRecommendedListOpensItsOwnDetail() {
        String viewed = "看过的商铺" + (++users);
        String shown = "正在看的商铺" + (++users);
        JsonObject owner = account(2);
        publish(owner, "commerce", DetailMoreTest.withPhotos(json("title", viewed, "price", "480", "area", "70"), "d.png"));
        publish(owner, "commerce", DetailMoreTest.withPhotos(json("title", shown, "price", "560", "area", "90"), "c.png"));
        startLoggedIn(account(1));
        tap("l_business");
        // Opening viewed first and going back is what lets it appear in shown's recommended list;
        // tapping it there must open viewed's own detail, which t_title confirms.
        tap(viewed);
        device.back();
        tap(shown);
        tap(viewed);
        assertOn(BusinessHourseDetailActivity.class);
        assertEquals(viewed, ((TextView) find("t_title")).getText().toString());
    }
}
