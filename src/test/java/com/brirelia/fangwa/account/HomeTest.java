/*
 * Drives the home tab of the main screen against seeded backend data. It covers list order and the
 * banner, the entry tiles opening their screens, the state after a recreate, changing the city
 * from the title, and how quick publish and the find-me-a-home entry respond to the logged-in
 * user's role. Tests that need an account seed it through LoginTest.seedUser and log in with
 * LoginTest.logIn once the app has opened its login screen.
 */
package com.brirelia.fangwa.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelia.fangwa.JobTest;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.lib.citypicker.bin.CityPickerActivity;
import com.brirelia.fangwa.ui.business.BusinessHSActivity;
import com.brirelia.fangwa.ui.calc.CalcActivity;
import com.brirelia.fangwa.ui.fabu.FabuActivity;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.newhourse.NewHSActivity;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;
import com.brirelia.fangwa.ui.oldhourse.OldHSActivity;
import com.brirelia.fangwa.ui.qiangfan.QFHSManageActivity;
import com.brirelia.fangwa.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import stubhost.Device;

/** The home tab: banner and new-house list, city change, search, the entries, publish and grab. */
public class HomeTest extends JobTest {


    @Test
    @Config(qualifiers = "h4000dp")   // a tall screen: the list's first items show under the header
    public void showsTheBannerAndTheNewHousesWithThePromotedOneFirst() {
        returningUser();
        // The second house is seeded after the first but carries promoted:1. The screen dump must
        // still list it first, which shows that the order comes from promotion and not from
        // insertion.
        server.seed("banner", "{type:'11',houseId:'',url:'',photo:''}");
        server.seed("new", "{name:'阳光花园',saleStatus:'在售',unit:'30000',unitStr:'元/㎡',address:'东城区一号',longitude:'116.41',latitude:'39.91'}");
        server.seed("new", "{name:'锦绣华府',saleStatus:'待售',address:'西城区二号',longitude:'116.36',latitude:'39.92',promoted:1,inex:5}");
        device = new Device(MainActivity.class);
        String screen = device.show();
        // If either name is missing, indexOf returns -1 and the comparison fails. For example,
        // with the promoted name at 40 and the other missing, 40 < -1 is false.
        assertTrue(screen, screen.indexOf("锦绣华府") > 0 && screen.indexOf("锦绣华府") < screen.indexOf("阳光花园"));
        device.click("阳光花园");
        assertOn(NewHourseDetailActivity.class);
        device.back();
        // The banner's slide has no text to click by, so its first image view is clicked directly.
        // settle then lets the started activity come to the top.
        firstImage(device.view("banner")).performClick();
        device.settle();
        assertOn(NewHSActivity.class);
    }

    /**
     * Depth-first, children in order, returning the first ImageView found, which may be the view
     * itself. It returns null when the tree holds none.
     */
    static View firstImage(View v) {
        if (v instanceof ImageView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstImage(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theEntriesOpenEachListingKindSearchAndTheCalculator() {
        returningUser();
        device = new Device(MainActivity.class);
        // Each pair holds a view id to click and the class name of the activity expected on top.
        // Going back after each entry puts the main screen on top again, so the next click starts
        // from home.
        String[][] entries = {{"l_new_hs", NewHSActivity.class.getName()}, {"l_home_second", OldHSActivity.class.getName()},
                {"l_lease", LeaseHSActivity.class.getName()}, {"l_business", BusinessHSActivity.class.getName()},
                {"l_cal", CalcActivity.class.getName()}, {"title_txt_et", SearchActivity.class.getName()}};
        for (String[] e : entries) {
            device.click(e[0]);
            // The clicked id is the assertion message, so a failure names the entry that opened
            // the wrong screen.
            assertEquals(e[0], e[1], device.top().getClass().getName());
            device.back();
            assertOn(MainActivity.class);
        }
    }

    @Test
    public void afterARotationTheMeTabShowsAloneWithoutTheOldHomePage() {
        returningUser();
        device = new Device(MainActivity.class);
        // recreate stands for a configuration change such as a rotation. settle lets the rebuilt
        // activity finish before the tab click.
        device.top().recreate();
        device.settle();
        device.click("tab_me");
        assertOn(MainActivity.class);
        // After the recreate, the me tab must not still hold the home page's views. main_content
        // is also expected to have exactly three children.
        assertNull(device.show(), device.view("l_new_hs"));
        assertEquals(3, ((ViewGroup) device.view("main_content")).getChildCount());
    }

    @Test
    public void changingTheCityShowsItInTheTitle() {
        returningUser();
        device = new Device(MainActivity.class);
        // The title's back view shows the current city and opens the picker. After picking, the
        // same view must show the new name.
        device.click("title_back");
        assertOn(CityPickerActivity.class);
        device.click("上海");
        assertOn(MainActivity.class);
        assertEquals("上海", ((TextView) device.view("title_back")).getText().toString());
    }

    @Test
    public void quickPublishAsksForALoginThenOpensThePublishForm() {
        returningUser();
        LoginTest.seedUser("13644440001", "secret1", "赵一", 1);
        device = new Device(MainActivity.class);
        // While logged out, the publish tile opens the login screen first. After logging in, the
        // app returns to the main screen, and the same tile then opens the form.
        device.click("l_fabu");
        assertOn(LoginAndRegistActivity.class);
        LoginTest.logIn(device, "13644440001", "secret1");
        assertOn(MainActivity.class);
        device.click("l_fabu");
        assertOn(FabuActivity.class);
    }

    @Test
    public void anAgentGrabsFromTheFindMeAHomeEntry() {
        returningUser();
        // The account is seeded with role 2. The first tap on l_help leads to the login screen,
        // and only the tap after logging in reaches the grab screen.
        LoginTest.seedUser("13644440002", "secret1", "赵二", 2);
        device = new Device(MainActivity.class);
        device.click("l_help");
        LoginTest.logIn(device, "13644440002", "secret1");
        device.click("l_help");
        assertOn(QFHSManageActivity.class);
    }

    @Test
    public void aDeveloperIsRefusedQuickPublish() {
        returningUser();
        LoginTest.seedUser("13644440003", "secret1", "赵三", 3);
        device = new Device(MainActivity.class);
        device.click("l_fabu");
        LoginTest.logIn(device, "13644440003", "secret1");
        device.click("l_fabu");
        // With role 3 the tile shows the toast from the app's noquanx string and leaves the main
        // screen on top.
        assertEquals(device.top().getString(R.string.noquanx), ShadowToast.getTextOfLatestToast());
        assertOn(MainActivity.class);
    }
}
