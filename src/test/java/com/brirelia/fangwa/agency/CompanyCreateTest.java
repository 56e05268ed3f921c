/*
 * Covers opening a company from the stock entry for an agent without one. A complete form is first
 * refused for a wrong verification code, then accepted with the code the test server recorded.
 * Declining, or submitting an empty form, keeps the agent out of the stock list.
 */
package com.brirelia.fangwa.agency;

import com.brirelia.fangwa.ui.localhsmanage.LocalHourceManageActivity;
import com.brirelia.fangwa.ui.localhsmanage.companycreate.ComCreateActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.LocalOldHSActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class CompanyCreateTest extends AgencyTest {

    @Test
    public void anAgentWithoutACompanyOpensOneThenReachesTheStock() {
        // With agent(null), clicking 有效房源 offers 立即开通 and 放弃开通 instead of the list.
        agent(null);
        login();
        device.click("item_fygl3");
        device.click("有效房源");
        device.click("立即开通");
        assertOn(ComCreateActivity.class);
        device.type("edt_com", "安居房产" + seq);
        device.type("edt_mendian", "朝阳门店");
        device.type("edt_phone", mobile);
        device.click("t_getcode");
        // 00000 is expected to be rejected with 验证码错误. The form stays open, so only edt_code is
        // retyped.
        device.type("edt_code", "00000");
        pick("t_city");
        device.type("edt_adress", "建国路1号");
        pick("t_gm");
        pick("t_type");
        device.type("edt_num", "91110000MA01ABCD1X");
        pickPhoto("img_upload");
        device.click("t_oks");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertOn(ComCreateActivity.class);
        // server.lastCode is given the same mobile that t_getcode requested a code for.
        device.type("edt_code", server.lastCode(mobile));
        device.click("t_oks");
        assertOn(LocalHourceManageActivity.class);
        device.click("有效房源");
        assertOn(LocalOldHSActivity.class);
    }

    @Test
    public void declinedOrEmptyTheCompanyFormOpensNoStock() {
        agent(null);
        login();
        device.click("item_fygl3");
        device.click("有效房源");
        device.click("放弃开通");
        assertOn(LocalHourceManageActivity.class);
        device.click("有效房源");
        device.click("立即开通");
        // Submitting with every field blank must stop at the company-name check, and the form
        // stays open.
        device.click("t_oks");
        assertEquals("公司名不能为空", ShadowToast.getTextOfLatestToast());
        assertOn(ComCreateActivity.class);
    }
}
