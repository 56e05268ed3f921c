/*
 * Records that a sale listing's key is held, lends it from the detail page, and has the manager
 * approve the loan in 钥匙审核, where the row must then read 已借出. The key holder is chosen by clicking
 * t_name on SearchKeyPersonActivity, which returns to the edit form.
 */
package com.brirelia.fangwa.agency;

import com.brirelia.fangwa.ui.localhsmanage.keymanage.KeyManageActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyedit.KeyEditActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.searchKeyPerson.SearchKeyPersonActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class KeyTest extends AgencyTest {

    @Test
    public void recordTheKeyThenLendItAndTheManagerApproves() {
        hub();
        listing("sell", "枫林苑");
        device.click("有效房源");
        device.click("枫林苑");
        device.click("t_key_edit");
        assertOn(KeyEditActivity.class);
        device.click("t_keyStatus");
        device.click("有");
        pick("t_keyCompanyId");
        device.click("t_keyPerson");
        assertOn(SearchKeyPersonActivity.class);
        device.click("t_name");
        assertOn(KeyEditActivity.class);
        device.click("t_commit");
        device.click("img_close");
        assertOn(LocalOldHourseDetailActivity.class);
        // The loan is requested only after the key record is committed and the detail is shown
        // again. 确认 answers the prompt that t_key opens.
        device.click("t_key");
        device.click("确认");
        device.click("img_close");
        device.back();
        device.back();
        device.click("钥匙审核");
        assertOn(KeyManageActivity.class);
        assertNotNull(device.show(), device.view("枫林苑"));
        device.click("t_ok");
        device.click("确认");
        assertNotNull(device.show(), device.view("已借出"));
    }
}
