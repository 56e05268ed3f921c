/*
 * Walks through registration from the me tab: the role screen, the province, city and district
 * pickers, then the phone, code and password form. pickRoleAndRegion is static so that the WeChat
 * test in LoginTest can reuse it. The tests check that an agent lands on the review screen and
 * that a missing region or mismatched passwords are refused.
 */
package com.brirelia.fangwa.account;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.brirelia.fangwa.JobTest;
import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.login_regist.RegistActivity;
import com.brirelia.fangwa.ui.reviewed.BeforeReviewedActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

import stubhost.Device;

/** Register from the me tab: role, region, phone with its code, password twice. */
public class RegisterTest extends JobTest {

    /**
     * Asserts the registration screen before picking, so a wrong screen fails here and not inside
     * the picker steps.
     */
    void toRegistForm(String role) {
        device = new Device(MainActivity.class);
        device.click("tab_me");
        device.click("t_reg");
        assertOn(RegistActivity.class);
        pickRoleAndRegion(device, role);
    }

    /** The role screen, then the first province, city and district in the region pickers, each shown by name. */
    static void pickRoleAndRegion(Device d, String role) {
        d.click(role);
        d.click("t_next");
        for (String row : new String[]{"t_pr", "t_city", "t_dis"}) {
            d.click(row);
            // numberpicker_input is the picker's inner text view, and its parent is the
            // NumberPicker. Indexing the displayed values by the current value gives the shown
            // name: with value 0, it is the first name.
            NumberPicker wheel = (NumberPicker) d.view("numberpicker_input").getParent();
            String shown = wheel.getDisplayedValues()[wheel.getValue()];
            d.click("确定");
            // After 确定, the row must show the same name that the wheel displayed.
            assertEquals(shown, ((TextView) d.view(row)).getText().toString());
        }
        d.click("完成");
    }


    @Test
    public void anAgentRegistersAndIsToldTheAccountAwaitsReview() {
        returningUser();
        toRegistForm("中介");
        device.type("edt_regist_phone", "13922220001");
        device.click("t_getcode");
        device.type("edt_regist_code", server.lastCode("13922220001"));
        device.type("edt_regist_password", "secret1");
        device.type("edt_regist_password_sure", "secret1");
        device.click("t_regist");
        // An agent lands on the review screen instead of the main screen, yet is already known to
        // the user center with the agent role.
        assertOn(BeforeReviewedActivity.class);
        assertEquals("中介", UserCenter.getOurInstance().getRoleName());
    }

    @Test
    public void theRegionMustBePickedAndThePasswordsMustMatch() {
        returningUser();
        device = new Device(MainActivity.class);
        device.click("tab_me");
        device.click("t_reg");
        // Both the role and the region are skipped. Pressing 完成 with no province chosen must be
        // refused with the province toast.
        device.click("t_next");
        device.click("完成");
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        device.back();
        // Going back closes the screen, and the field is cleared before toRegistForm builds a new
        // Device on the main screen.
        device = null;
        toRegistForm("个人");
        device.type("edt_regist_phone", "13922220002");
        device.click("t_getcode");
        device.type("edt_regist_code", server.lastCode("13922220002"));
        device.type("edt_regist_password", "secret1");
        device.type("edt_regist_password_sure", "secret2");
        device.click("t_regist");
        // The mismatch toast appears, and the form stays on the registration screen.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertOn(RegistActivity.class);
    }
}
