/*
 * Checks forgot password from the login screen. A seeded account asks for an SMS code, and a
 * mismatched confirmation is refused before a matching one succeeds. The test then returns to the
 * login screen and logs in with the new password, which shows that the reset reached the backend.
 */
package com.brirelia.fangwa.account;

import com.brirelia.fangwa.JobTest;
import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.ui.foget.FogetActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Forgot password from the login screen: phone, code, new password twice; then log in with it. */
public class ForgotPasswordTest extends JobTest {


    @Test
    public void resetsThePasswordAndLogsInWithTheNewOne() {
        returningUser();
        LoginTest.seedUser("13733330001", "secret1", "李一", 1);
        device = LoginTest.openLogin();
        device.click("t_foget");
        assertOn(FogetActivity.class);
        device.type("edt_regist_phone", "13733330001");
        device.click("t_getcode");
        // lastCode only has a value once t_getcode has asked the server to send a code to this
        // phone, so that click must come first.
        device.type("edt_regist_code", server.lastCode("13733330001"));
        device.type("edt_regist_password", "newpass1");
        device.type("edt_regist_password_sure", "newpass2");
        device.click("t_regist");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // Only the confirmation field is retyped here. The second submit relies on the phone, code
        // and first password keeping what was typed before the refusal.
        device.type("edt_regist_password_sure", "newpass1");
        device.click("t_regist");
        assertEquals("找回密码成功，请重新登陆", ShadowToast.getTextOfLatestToast());
        assertOn(LoginAndRegistActivity.class);
        LoginTest.logIn(device, "13733330001", "newpass1");
        assertOn(MainActivity.class);
    }
}
