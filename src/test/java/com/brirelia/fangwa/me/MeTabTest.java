/*
 * Checks that the me tab shows the rows and role label for each role (1 个人, 2 中介, 3 开发商) and that
 * each row opens its screen, and that a logged-out me tab sends a protected row to the login
 * screen. The role tests start from meTab, which registers a fresh user over HTTP and logs in
 * through the login screen, so no test reuses another's account; text reads a TextView by id and
 * assertOn checks the screen now on top.
 */
package com.brirelia.fangwa.me;

import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.ui.Historry.MyhistActivity;
import com.brirelia.fangwa.ui.att.AtHSManageActivity;
import com.brirelia.fangwa.ui.calc.CalcActivity;
import com.brirelia.fangwa.ui.fenxiao.FenXiaoManageActivity;
import com.brirelia.fangwa.ui.hsmanage.HSManageActivity;
import com.brirelia.fangwa.ui.localhsmanage.LocalHourceManageActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MeTabTest extends MeJob {

    @Test
    public void privateUserSeesHeaderAndOpensHistoryFollowsAndCalculator() throws Exception {
        meTab(1);
        assertEquals("个人", text("t_role"));
        // The default display name is 用户 plus the mobile's last four digits: newMobile gives 11
        // characters, e.g. 13920012345, and substring(7) yields 2345.
        assertEquals("用户" + mobile.substring(7), text("t_myname"));
        // assertNull expects device.view to find no item_qfjl row at all for a private user; the
        // agent and developer menus are checked the same way with other rows.
        assertNull(device.view("item_qfjl"));
        device.click("item_lsjl");
        assertOn(MyhistActivity.class);
        // Going back returns to the me tab so the next row can be clicked from the same screen.
        device.back();
        device.click("item_gz");
        assertOn(AtHSManageActivity.class);
        device.back();
        device.click("item_fdjsq");
        assertOn(CalcActivity.class);
    }

    @Test
    public void agentMenuOpensTheAgencyHub() throws Exception {
        meTab(2);
        assertEquals("中介", text("t_role"));
        assertNull(device.view("item_fbkf"));
        device.click("item_fygl3");
        assertOn(LocalHourceManageActivity.class);
    }

    @Test
    public void developerMenuOpensListingsAndDistribution() throws Exception {
        meTab(3);
        assertEquals("开发商", text("t_role"));
        device.click("item_fygl2");
        assertOn(HSManageActivity.class);
        device.back();
        device.click("item_fxgl");
        assertOn(FenXiaoManageActivity.class);
    }

    @Test
    public void loggedOutRowsAskForALogin() throws Exception {
        returningUser();
        // The device is replaced by a fresh one on MainActivity, so this test reaches the me tab
        // without meTab and with no user logged in.
        device = new stubhost.Device(MainActivity.class);
        device.click("tab_me");
        assertEquals("未登录，点击注册登录", text("t_myname"));
        // Logged out, the history row is not built, while item_gz stays and routes to
        // LoginAndRegistActivity instead of its list.
        assertNull(device.view("item_lsjl"));
        device.click("item_gz");
        assertOn(LoginAndRegistActivity.class);
    }
}
