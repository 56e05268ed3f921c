/*
 * Adds rent listings through the hub's 新增出租 form and checks where they land. A new entry returns
 * to the hub and opens from 我的租房. Added after an existing rent listing, it leads through 查看详情 to a
 * repeat page that lists the earlier one.
 */
package com.brirelia.fangwa.agency;

import com.brirelia.fangwa.ui.localhsmanage.LocalHourceManageActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.LocalLeaseHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.addhourse.LocalAddLeaseHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.repeatLeaseHouse.RepeatLeaseHouseActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class LeaseTest extends AgencyTest {

    /** Fills and submits the hub's 新增出租 form. */
    void addLease(String name, String address, String owner, String phone) {
        device.click("新增出租");
        // Only the rent price, rent type, payment and first contact are typed after the fillHouse
        // call. The phone passed in goes to edt_contact1_phone.
        fillHouse(LocalAddLeaseHSActivity.class, name, address);
        device.type("edt_rentprice", "4500");
        pick("t_rentType");
        pick("t_payment");
        device.type("edt_contact1_name", owner);
        device.type("edt_contact1_phone", phone);
        device.click("t_commit");
    }

    @Test
    public void addALeaseListingThenOpenItFromMyStock() {
        hub();
        addLease("湖畔雅居", "北京市海淀区中关村大街1号", "赵先生", "13600003333");
        assertOn(LocalHourceManageActivity.class);
        device.click("我的租房");
        assertOn(LocalLeaseHSActivity.class);
        device.click("湖畔雅居");
        assertOn(LocalLeaseHourseDetailActivity.class);
    }

    @Test
    public void aLeaseOwnerPhoneAlreadyListedShowsTheRepeatHouses() {
        hub();
        // This earlier rent listing must show on RepeatLeaseHouseActivity once the new entry is
        // submitted.
        listing("rent", "旧录租房");
        addLease("新录租房", "北京市海淀区中关村大街2号", "李女士", "13700002222");
        device.click("查看详情");
        assertOn(RepeatLeaseHouseActivity.class);
        assertNotNull(device.show(), device.view("旧录租房"));
    }
}
