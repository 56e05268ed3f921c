/*
 * Covers the very first start. Because returningUser is not called, the splash asks for the
 * agreement, then the city picker opens, and picking a city leads to the main screen.
 */
package com.brirelia.fangwa;

import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.lib.citypicker.bin.CityPickerActivity;
import com.brirelia.fangwa.ui.splash.SplashActivity;

import org.junit.Test;

import stubhost.Device;

public class StartTest extends JobTest {

    @Test
    public void firstStartAgreesPicksACityAndOpensTheMainScreen() {
        device = new Device(SplashActivity.class);
        device.click("tv_sure");
        assertOn(CityPickerActivity.class);
        device.click("北京");
        assertOn(MainActivity.class);
    }
}
