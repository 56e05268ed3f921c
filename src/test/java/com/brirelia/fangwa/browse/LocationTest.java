/*
 * Tests the address picker reached from the publish form. The @Before method signs in, opens the
 * form and taps its address field. Each test then either types an address and confirms, expecting
 * it back on the form, or confirms with nothing typed and expects a toast and no navigation.
 */
package com.brirelia.fangwa.browse;

import com.brirelia.fangwa.demo.LocationDemo;
import com.brirelia.fangwa.ui.fabu.FabuActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The map picker a listing form opens for its location: the address picked comes back to the form. */
public class LocationTest extends BrowseJob {

    @Before
    public void onThePicker() {
        startLoggedIn(account(1));
        tap("l_fabu");
        assertOn(FabuActivity.class);
        tap("t_adress");
        assertOn(LocationDemo.class);
    }

    @Test
    public void thePickedAddressReturnsToTheForm() {
        device.type("edt_address", "望京东路8号");
        tap("t_ok");
        assertOn(FabuActivity.class);
        assertShown("望京东路8号");
    }

    @Test
    public void noAddressIsRefused() {
        tap("t_ok");
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        assertOn(LocationDemo.class);
    }
}
