/*
 * Runs the settings screen's account actions for a logged-in user: logout, password change, phone
 * change, feedback, unregistering, and a session ended by a login elsewhere. Form checks are read
 * from toasts. Results on the account are confirmed with canLogIn, which posts straight to the
 * login API, so they do not depend on what the app has cached.
 */
package com.brirelia.fangwa.me;

import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.me.setting.SettingActivity;
import com.brirelia.fangwa.ui.me.unregist.UnregistActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends MeJob {

    @Test
    public void logoutLeavesTheMeTabLoggedOut() throws Exception {
        meTab(2);
        device.click("item_set");
        assertOn(SettingActivity.class);
        device.click("t_logout");
        assertOn(MainActivity.class);
        // Logout clears UserCenter's login and the me tab shows the logged-out label.
        assertFalse(UserCenter.getOurInstance().hasLogin());
        assertEquals("未登录，点击注册登录", text("t_myname"));
    }

    @Test
    public void changePasswordChecksTheRepeatAndSaves() throws Exception {
        meTab(1);
        device.click("item_set");
        device.click("修改密码");
        // An empty form is refused first, asking for the old password.
        device.click("t_ok");
        assertEquals("请输入原密码", toast());
        device.type("edt_p", PASSWORD);
        device.type("edt_p1", "newpass1");
        // The repeat differs from the new password, so the change is refused; retyping edt_p2 with
        // the same value then lets it through.
        device.type("edt_p2", "newpass2");
        device.click("t_ok");
        assertEquals("两次输入密码不一致", toast());
        device.type("edt_p2", "newpass1");
        device.click("t_ok");
        assertEquals("修改密码成功", toast());
        // The new password now logs in and the old one no longer does.
        assertTrue(canLogIn(mobile, "newpass1"));
        assertFalse(canLogIn(mobile, PASSWORD));
    }

    @Test
    public void changePhoneWithACodeThenLogInAgain() throws Exception {
        meTab(1);
        device.click("item_set");
        device.click("更换手机号");
        // A wrong password stops at the first step; only the right one leads to the new-number
        // step, whose title shows the current mobile.
        device.type("edt_p", "wrongpw");
        device.click("t_ok");
        assertEquals("密码错误", toast());
        device.type("edt_p", PASSWORD);
        device.click("t_ok");
        assertEquals("现手机号" + mobile, text("t_titles"));
        String phone = newMobile();
        device.type("edt_p", phone);
        // Requests a code for the new number; server.lastCode(phone) then reads that code.
        device.click("t_getcode");
        device.click("t_ok");
        assertEquals("请输入验证码", toast());
        device.type("edt_p2", server.lastCode(phone));
        device.click("t_ok");
        assertEquals("更换手机号成功，请重新登录", toast());
        // After the change the app is logged out; the new number logs in with the unchanged
        // password.
        device.back();
        assertOn(MainActivity.class);
        assertFalse(UserCenter.getOurInstance().hasLogin());
        assertTrue(canLogIn(phone, PASSWORD));
    }

    @Test
    public void feedbackRefusesEmptyAndIsSent() throws Exception {
        meTab(1);
        device.click("item_set");
        device.click("l_yj");
        device.click("t_ok");
        assertEquals("请输入内容", toast());
        device.type("edt_p", "列表加载有点慢");
        device.click("t_ok");
        // The expected toast begins with a space, and the match is exact.
        assertEquals(" 提交成功", toast());
        // After sending, the feedback form is closed, so edt_p is gone.
        assertNull(device.view("edt_p"));
    }

    @Test
    public void unregisterInTwoStepsLogsOut() throws Exception {
        meTab(1);
        device.click("item_set");
        device.click("l_zx");
        assertOn(UnregistActivity.class);
        device.click("t_login");
        // The first step prefills the account's mobile.
        assertEquals(mobile, text("edt_p"));
        device.click("t_getcode");
        device.type("edt_p2", "000000");
        device.click("t_ok");
        assertEquals("验证码错误", toast());
        device.type("edt_p2", server.lastCode(mobile));
        device.click("t_ok");
        // The second step has no t_ok and shows the 注销账户 title.
        assertNull(device.view("t_ok"));
        assertEquals("注销账户", text("topbar_title"));
        device.back();
        assertOn(MainActivity.class);
        assertFalse(UserCenter.getOurInstance().hasLogin());
        assertFalse(canLogIn(mobile, PASSWORD));
    }

    @Test
    public void loginElsewhereEndsThisSession() throws Exception {
        meTab(1);
        // Logging in through the API opens a second session for the same account; after the
        // settings round trip the app shows a dialog, and confirming it with 确定 leaves the app
        // logged out.
        assertTrue(canLogIn(mobile, PASSWORD));
        device.click("item_set");
        device.back();
        device.click("确定");
        assertOn(MainActivity.class);
        assertFalse(UserCenter.getOurInstance().hasLogin());
        assertEquals("未登录，点击注册登录", text("t_myname"));
    }
}
