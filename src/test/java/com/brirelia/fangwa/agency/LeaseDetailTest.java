package com.brirelia.fangwa.agency;

import com.brirelia.fangwa.ui.localhsmanage.lease.collect.LocalLeaseCollectActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.LocalOldFollowUpActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class LeaseDetailTest extends AgencyTest {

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
}
