/*
 * Exercises the lease detail screen: collecting, follow-ups, marking invalid, key loans, photos,
 * exclusive agreements, the pool, withdrawing exclusivity and handing over to a colleague. Most
 * tests go through openLeaseDetail. Tests that change the listing through the API call hub and
 * listing themselves, so the post lands before 有效租房 is opened. The last two delegate to the shared
 * withdrawExclusive and handToColleague, passing the rent type, the 有效租房 entry and the lease
 * detail class.
 */
package com.brirelia.fangwa.agency;

import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.collect.LocalLeaseCollectActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.LocalOldFollowUpActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.photoedit.PhotoeditActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyRecords.KeyRecordActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyedit.KeyEditActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.stageModify.StageModifyActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class LeaseDetailTest extends AgencyTest {

    /**
     * This leaves the named listing's detail open. Tests press back twice from it before clicking
     * hub entries such as 出租收藏 or 出租跟进.
     */
    void openLeaseDetail(String name) {
        hub();
        listing("rent", name);
        device.click("有效租房");
        device.click(name);
        assertOn(LocalLeaseHourseDetailActivity.class);
    }

    @Test
    public void collectALeaseListingThenFindItInTheCollection() {
        openLeaseDetail("滨江公寓");
        assertNull(device.show(), device.view("layout_collect"));   // in the "+" menu, shut until opened
        device.click("img_plus");
        device.click("layout_collect");
        device.back();
        device.back();
        device.click("出租收藏");
        assertOn(LocalLeaseCollectActivity.class);
        assertNotNull(device.show(), device.view("滨江公寓"));
    }

    @Test
    public void writeAFollowUpOnALeaseThenReadItInTheLeaseFeed() {
        openLeaseDetail("江景小区");
        device.click("t_add_followup");
        device.type("edt_p", "租客下周二来看房，需提前联系");
        device.click("t_commit");
        device.click("img_close");
        device.back();
        device.back();
        device.click("出租跟进");
        assertOn(LocalOldFollowUpActivity.class);
        assertNotNull(device.show(), device.view("跟进房源：江景小区"));
    }

    @Test
    public void markALeaseInvalidThenFindItAmongTheInvalidLeases() {
        openLeaseDetail("西溪公寓");
        // A second rent listing, created while the detail is open, is never marked invalid. It
        // must be absent from 无效租房 while 西溪公寓 is present, so the list is shown to filter rather
        // than list everything.
        listing("rent", "有效公寓");
        device.click("img_plus");
        device.click("t_stage");
        assertOn(StageModifyActivity.class);
        device.click("无效");
        device.click("t_commit");
        device.click("img_close");
        assertOn(LocalLeaseHourseDetailActivity.class);
        device.back();
        device.back();
        device.click("无效租房");
        assertNull(device.show(), device.view("有效公寓"));
        assertNotNull(device.show(), device.view("西溪公寓"));
    }

    @Test
    public void recordTheLeaseKeyThenLendItAndTheLoanIsPending() {
        openLeaseDetail("湖畔公寓");
        device.click("t_key_edit");
        assertOn(KeyEditActivity.class);
        device.click("t_keyStatus");
        device.click("有");
        pick("t_keyCompanyId");
        device.click("t_keyPerson");
        device.click("t_name");
        device.click("t_commit");
        device.click("img_close");
        assertOn(LocalLeaseHourseDetailActivity.class);
        device.click("t_key");
        device.click("确认");
        device.click("img_close");
        // The key record page must list the loan as 借出审核中, since nobody approves it in this test.
        device.click("t_moreKey");
        assertOn(KeyRecordActivity.class);
        assertNotNull(device.show(), device.view("借出审核中"));
    }

    @Test
    public void addALeasePhoto() {
        openLeaseDetail("运河公寓");
        device.click("t_add_Photo");
        assertOn(PhotoeditActivity.class);
        pickPhoto("img_upload");
        device.click("t_commit");
        device.click("img_close");
        assertOn(LocalLeaseHourseDetailActivity.class);
        // The label counts the photos, so one picked upload must give 照片信息（1）.
        assertNotNull(device.show(), device.view("照片信息（1）"));
    }

    @Test
    public void agreementPhotosPickedFromTheLeaseExclusiveButtonBecomeTheAgreement() {
        hub();
        String id = listing("rent", "望湖公寓");
        // The exclusive change is posted for the fresh id before 有效租房 is opened, so the detail
        // loads with it. pickPhoto on t_sign_look supplies the agreement image, and the next click
        // views it.
        post("v1/company/house/rent/exclusive/modify", "{\"id\":\"" + id + "\",\"exclusive\":\"0\"}");
        device.click("有效租房");
        device.click("望湖公寓");
        pickPhoto("t_sign_look");
        device.click("t_sign_look");
        assertOn(PhotoViewActivity.class);
    }

    @Test
    public void turnAPrivateLeaseIntoThePool() {
        hub();
        // The id returned by listing is inlined straight into the catalog change, and the post
        // comes before the list is opened.
        post("v1/company/house/rent/modify", "{\"id\":\"" + listing("rent", "钱江公寓") + "\",\"catalog\":\"0\"}");
        device.click("有效租房");
        device.click("钱江公寓");
        device.click("img_plus");
        // layout_szg in the + menu, confirmed with 确认, must move the listing so that it shows
        // under 租房淘宝池.
        device.click("layout_szg");
        device.click("确认");
        device.back();
        device.back();
        device.click("租房淘宝池");
        assertNotNull(device.show(), device.view("钱江公寓"));
    }

    @Test
    public void withdrawTheLeaseExclusiveAndItShowsUnsigned() {
        // This is the same flow as the sale case, reached from 有效租房 and checked against the lease
        // detail class.
        withdrawExclusive("rent", "之江公寓", "有效租房", LocalLeaseHourseDetailActivity.class);
    }

    @Test
    public void theOwnerHandsTheLeaseToAColleague() {
        // 我爱我家 is the company name handed to the shared helper, along with the lease entry and
        // detail class.
        handToColleague("我爱我家", "rent", "城西公寓", "有效租房", LocalLeaseHourseDetailActivity.class);
    }
}
