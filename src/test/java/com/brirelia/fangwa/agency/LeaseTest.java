package com.brirelia.fangwa.agency;

import com.brirelia.fangwa.demo.LocationDemo;
import com.brirelia.fangwa.ui.localhsmanage.LocalHourceManageActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.LocalLeaseHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.addhourse.LocalAddLeaseHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class LeaseTest extends AgencyTest {

    @Test
    public void addALeaseListingThenOpenItFromMyStock() {
        hub();
        device.click("新增出租");
        assertOn(LocalAddLeaseHSActivity.class);
        device.type("edt_xqname", "湖畔雅居");
        pick("t_lx");
        pick("t_city");
        device.click("t_location");
        assertOn(LocationDemo.class);
        device.type("edt_address", "北京市海淀区中关村大街1号");
        device.click("t_ok");
        pick("t_loucen");
        pick("t_totalloucen");
        device.type("edt_room", "2");
        device.type("edt_hall", "1");
        device.type("edt_toilet", "1");
        device.type("edt_buildingArea", "70");
        pick("t_zx");
        pick("t_cx");
        device.type("edt_rentprice", "4500");
        pick("t_rentType");
        pick("t_payment");
        device.type("edt_contact1_name", "赵先生");
        device.type("edt_contact1_phone", "13600003333");
        device.click("t_commit");
        assertOn(LocalHourceManageActivity.class);
        device.click("我的租房");
        assertOn(LocalLeaseHSActivity.class);
        device.click("湖畔雅居");
        assertOn(LocalLeaseHourseDetailActivity.class);
    }
}
