/*
 * Exercises the login screen reached from the me tab, using accounts seeded into the backend
 * beforehand. It covers password login, SMS-code login, the WeChat path (bind an existing phone,
 * or go on to register a new one) and the toasts for empty or wrong input. The static helpers are
 * shared with the other account tests, which open the same login screen from other entries.
 */
package com.brirelia.fangwa.account;

import com.brirelia.fangwa.JobTest;
import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import stubhost.Device;

/** Log in from the me tab: by password, by SMS code, through WeChat; bad input is refused. */
public class LoginTest extends JobTest {

    /** An account as the backend keeps it after a registration (role 1 个人, 2 中介, 3 开发商). */
    static void seedUser(String mobile, String password, String name, int role) {
        // The record is JSON-like text with single quotes. role indexes the label array, so role 2
        // gives roles:'中介', role 0 gives an empty label, and a role above 3 throws
        // ArrayIndexOutOfBoundsException.
        server.seed("user", "{mobile:'" + mobile + "',username:'" + mobile + "',password:'" + password + "',name:'" + name
                + "',role:'" + role + "',roles:'" + new String[]{"", "个人", "中介", "开发商"}[role]
                + "',auth:'2',auths:'已通过',vip:'1',balance:'0',follows:'0',head:''}");
    }

    /** From the main screen's me tab to the login screen. */
    static Device openLogin() {
        // Each call starts a new Device on the main screen, so the caller's device field must be
        // replaced with the one returned.
        Device d = new Device(MainActivity.class);
        d.click("tab_me");
        d.click("t_log");
        return d;
    }

    /** Logs in by password through the app's login screen and comes back to the me tab. */
    static void logIn(Device d, String mobile, String password) {
        d.type("edt_name", mobile);
        d.type("edt_password", password);
        d.click("t_login");
    }


    @Test
    public void logsInByPassword() {
        returningUser();
        seedUser("13811110001", "secret1", "王一", 1);
        device = openLogin();
        assertOn(LoginAndRegistActivity.class);
        logIn(device, "13811110001", "secret1");
        assertOn(MainActivity.class);
        assertTrue(UserCenter.getOurInstance().hasLogin());
        // The me tab's name view must show the seeded name, which shows the profile came from this
        // login.
        assertEquals("王一", ((android.widget.TextView) device.view("t_myname")).getText().toString());
    }

    @Test
    public void logsInBySmsCode() {
        returningUser();
        seedUser("13811110002", "secret1", "王二", 2);
        device = openLogin();
        // The SMS form has its own phone and code fields, separate from edt_name and edt_password.
        device.click("t_tab_phone");
        device.type("edt_phone", "13811110002");
        device.click("t_getcode");
        assertEquals("获取验证码成功！", ShadowToast.getTextOfLatestToast());
        device.type("edt_code", server.lastCode("13811110002"));
        device.click("t_login");
        assertOn(MainActivity.class);
        // The account was seeded with role 2, so the role name after login must be that role's
        // label.
        assertEquals("中介", UserCenter.getOurInstance().getRoleName());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        returningUser();
        seedUser("13811110003", "secret1", "王三", 1);
        device = openLogin();
        // Each call retypes both fields, so every attempt is judged only on its own input. First
        // the password is empty, then the phone, then the password is wrong.
        logIn(device, "13811110003", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        logIn(device, "", "secret1");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        logIn(device, "13811110003", "wrong99");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // On the SMS tab, asking for a code with no phone is refused. Then a phone without a code
        // is refused at login, and the app stays logged out on the login screen.
        device.click("t_tab_phone");
        device.click("t_getcode");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        device.type("edt_phone", "13811110003");
        device.click("t_login");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertOn(LoginAndRegistActivity.class);
        assertFalse(UserCenter.getOurInstance().hasLogin());
    }

    /** Taps the WeChat login and binds the phone on the screen that follows. */
    void weChatLoginAndBind(String wxCode, String mobile) {
        device = openLogin();
        device.click("t_login_weixin");
        // WeChat itself is absent: its callback activity gets the approved login WeChat would send.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = wxCode;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        device.settle();
        device.type("edt_regist_phone", mobile);
        device.click("t_getcode");
        // lastCode returns the code the server recorded for this phone after the t_getcode click
        // just before.
        device.type("edt_regist_code", server.lastCode(mobile));
        device.click("t_regist");
    }

    @Test
    public void weChatLoginBindsThePhoneThenLogsIn() {
        returningUser();
        seedUser("13811110004", "secret1", "王四", 1);
        // The phone was seeded first, so binding it finds the existing account and logs straight
        // in.
        weChatLoginAndBind("wx-code-4", "13811110004");
        assertOn(MainActivity.class);
        assertTrue(UserCenter.getOurInstance().hasLogin());
        assertEquals("王四", ((android.widget.TextView) device.view("t_myname")).getText().toString());
    }

    @Test
    public void weChatLoginWithANewPhoneGoesOnToRegister() {
        returningUser();
        // This phone has no account, so binding moves on to registration. The role and region
        // screens come first, and the registration form then asks for the phone and code again.
        weChatLoginAndBind("wx-code-5", "13811110005");
        RegisterTest.pickRoleAndRegion(device, "个人");
        device.type("edt_regist_phone", "13811110005");
        device.click("t_getcode");
        device.type("edt_regist_code", server.lastCode("13811110005"));
        device.type("edt_regist_password", "secret1");
        device.type("edt_regist_password_sure", "secret1");
        device.click("t_regist");
        assertOn(MainActivity.class);
        assertEquals("个人", UserCenter.getOurInstance().getRoleName());
    }
}
