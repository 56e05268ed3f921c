/*
 * Checks what the sale detail hands to its viewers: PhotoViewActivity's t_typename caption for
 * banner photos and for an agreement photo, and the coordinates passed to MapActivity. Listing
 * data is posted through the API before the list is opened. The caption is compared as exact text,
 * so its spacing and index/count both matter.
 */
package com.brirelia.fangwa.agency;

import android.content.Intent;
import android.widget.TextView;

import com.brirelia.fangwa.application.MapActivity;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The sale detail's photo banner and its map. */
public class SaleDetailMoreTest extends AgencyTest {

    @Test
    public void theBannerShowsTheListingsPhotos() {
        hub();
        String id = listing("sell", "春江花园");
        post("v1/company/house/sell/modify", "{\"id\":\"" + id + "\",\"photos\":[\"front.png\",\"hall.png\"]}");
        device.click("有效房源");
        device.click("春江花园");
        device.click("image");
        assertOn(PhotoViewActivity.class);
        // Two posted photos give the count in 效果图  1/2, and the click on image opens at the first.
        assertEquals("效果图  1/2", ((TextView) device.view("t_typename")).getText().toString());
    }

    @Test
    public void agreementPhotosPickedFromTheExclusiveButtonBecomeTheAgreement() {
        hub();
        String id = listing("sell", "望江苑");
        post("v1/company/house/sell/exclusive/modify", "{\"id\":\"" + id + "\",\"exclusive\":\"0\"}");
        device.click("有效房源");
        device.click("望江苑");
        pickPhoto("t_sign_look");
        device.click("t_sign_look");
        assertOn(PhotoViewActivity.class);
        assertEquals("独家协议  1/1", ((TextView) device.view("t_typename")).getText().toString());
    }

    @Test
    public void theMapOpensAtTheListingsPlace() {
        openDetail("钱塘苑");
        device.click("i_location");
        assertOn(MapActivity.class);
        Intent in = device.top().getIntent();
        // la and lo are read with a default of 0, so a missing extra fails rather than matches.
        // The 1e-9 delta allows only floating-point rounding.
        assertEquals(39.9, in.getDoubleExtra("la", 0), 1e-9);
        assertEquals(116.4, in.getDoubleExtra("lo", 0), 1e-9);
    }
}
