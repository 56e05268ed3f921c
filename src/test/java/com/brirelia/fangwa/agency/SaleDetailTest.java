/*
 * Walks the sale listing detail, each test starting from openDetail on a fresh listing:
 * collecting, follow-ups, price edits, the edit form's region, owner contacts and marking invalid.
 * A change made on a second page is checked in one of two places. Either it is checked on the
 * detail after img_close returns there, or on a hub list after two back presses, such as 出售收藏,
 * 出售跟进, 有效房源 or 无效房源.
 */
package com.brirelia.fangwa.agency;

import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.LocalOldHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.addhourse.LocalAddHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.collect.LocalOldCollectActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.LocalOldFollowUpActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.followuphistory.LocalOldFollowUpByIdActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.followup.FollowUpActivity;

import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.borrowkey.AddContactActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.stageModify.StageModifyActivity;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class SaleDetailTest extends AgencyTest {

    @Test
    public void collectAListingThenFindItInTheCollection() {
        openDetail("翠湖小区");
        assertNull(device.show(), device.view("layout_collect"));   // in the "+" menu, shut until opened
        device.click("img_plus");
        device.click("layout_collect");
        device.back();
        device.back();
        device.click("出售收藏");
        assertOn(LocalOldCollectActivity.class);
        assertNotNull(device.show(), device.view("翠湖小区"));
    }

    @Test
    public void writeAFollowUpThenReadItInTheFeedAndTheWritersHistory() {
        openDetail("金桥公寓");
        device.click("t_add_followup");
        assertOn(FollowUpActivity.class);
        device.type("edt_p", "业主同意周末看房，价格可小幅商量");
        device.click("t_commit");
        device.click("img_close");
        assertOn(LocalOldHourseDetailActivity.class);
        device.back();
        device.back();
        device.click("出售跟进");
        assertOn(LocalOldFollowUpActivity.class);
        assertNotNull(device.show(), device.view("跟进房源：金桥公寓"));
        // title opens the writer's follow-up history. The lookup uses the leading clause of the
        // note typed above.
        device.click("title");
        assertOn(LocalOldFollowUpByIdActivity.class);
        assertNotNull(device.show(), device.view("业主同意周末看房"));
    }

    @Test
    public void theOwnerEditsThePriceFromTheDetail() {
        openDetail("紫荆园");
        device.click("img_plus");
        device.click("t_houseEdit");
        assertOn(LocalAddHSActivity.class);
        // The typed price is shown with 万 appended, so 350 must appear as 350万 in the 有效房源 list.
        device.type("edt_price", "350");
        device.click("t_commit");
        device.back();
        device.back();
        device.click("有效房源");
        assertOn(LocalOldHSActivity.class);
        assertNotNull(device.show(), device.view("350万"));
    }

    @Test
    public void theEditFormShowsTheListingsOwnRegion() {
        openDetail("西溪花园");
        device.click("img_plus");
        device.click("t_houseEdit");
        assertOn(LocalAddHSActivity.class);
        // The region must come from the listing itself, as province, city and district joined by
        // hyphens.
        assertEquals(device.show(), "浙江省-杭州市-上城区", ((TextView) device.view("t_city")).getText().toString());
    }

    @Test
    public void addAnOwnerContactButNotWithAShortPhone() {
        openDetail("锦绣花园");
        device.click("t_add_contact");
        assertOn(AddContactActivity.class);
        device.type("edt_name", "孙先生");
        // The seven-digit number must be refused with the format toast while the form stays open.
        // The eleven-digit one typed next passes.
        device.type("edt_phone", "1390000");
        pick("t_relation");
        device.click("t_commit");
        assertEquals("请输入正确手机号码格式", ShadowToast.getTextOfLatestToast());
        assertOn(AddContactActivity.class);
        device.type("edt_phone", "13900004444");
        device.click("t_commit");
        device.click("img_close");
        assertOn(LocalOldHourseDetailActivity.class);
        assertNotNull(device.show(), device.view("孙先生"));
    }

    @Test
    public void markAListingInvalidThenFindItAmongTheInvalid() {
        openDetail("和平里");
        device.click("img_plus");
        device.click("t_stage");
        assertOn(StageModifyActivity.class);
        // 无效 picks the new stage. After the commit and close, the listing must be found under
        // 无效房源.
        device.click("无效");
        device.click("t_commit");
        device.click("img_close");
        assertOn(LocalOldHourseDetailActivity.class);
        device.back();
        device.back();
        device.click("无效房源");
        assertNotNull(device.show(), device.view("和平里"));
    }
}
