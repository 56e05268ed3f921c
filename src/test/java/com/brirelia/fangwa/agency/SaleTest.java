package com.brirelia.fangwa.agency;

import com.brirelia.fangwa.demo.LocationDemo;
import com.brirelia.fangwa.ui.localhsmanage.LocalHourceManageActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.LocalOldHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.addhourse.LocalAddHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;

import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.repeatHouse.RepeatHouseActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class SaleTest extends AgencyTest {

    @Test
    public void addASaleListingThenFindItInMyStock() {
        hub();
        device.click("新增出售");
        assertOn(LocalAddHSActivity.class);
        device.type("edt_xqname", "阳光花园");
        pick("t_lx");
        pick("t_city");
        device.click("t_location");
        assertOn(LocationDemo.class);
        device.type("edt_address", "北京市朝阳区建国路1号");
        device.click("t_ok");
        assertOn(LocalAddHSActivity.class);
        pick("t_loucen");
        pick("t_totalloucen");
        device.type("edt_room", "3");
        device.type("edt_hall", "2");
        device.type("edt_toilet", "1");
        device.type("edt_buildingArea", "100");
        pick("t_zx");
        pick("t_cx");
        pick("t_cq");
        device.type("edt_unprice", "50000");
        device.type("edt_price", "500");
        device.type("edt_contact1_name", "王先生");
        device.type("edt_contact1_phone", "13800001111");
        device.click("t_commit");
        assertOn(LocalHourceManageActivity.class);
        device.click("我的房源");
        assertOn(LocalOldHSActivity.class);
        assertNotNull(device.show(), device.view("阳光花园"));
        device.click("阳光花园");
        assertOn(LocalOldHourseDetailActivity.class);
    }

    @Test
    public void anOwnerPhoneAlreadyListedShowsTheRepeatHouses() {
        hub();
        listing("sell", "旧录房源");
        device.click("新增出售");
        device.type("edt_xqname", "新录房源");
        pick("t_lx");
        pick("t_city");
        device.click("t_location");
        device.type("edt_address", "北京市朝阳区建国路2号");
        device.click("t_ok");
        pick("t_loucen");
        pick("t_totalloucen");
        device.type("edt_room", "2");
        device.type("edt_hall", "1");
        device.type("edt_toilet", "1");
        device.type("edt_buildingArea", "80");
        pick("t_zx");
        pick("t_cx");
        pick("t_cq");
        device.type("edt_unprice", "40000");
        device.type("edt_price", "320");
        device.type("edt_contact1_name", "李女士");
        device.type("edt_contact1_phone", "13700002222");
        device.click("t_commit");
        device.click("查看详情");
        assertOn(RepeatHouseActivity.class);
        assertNotNull(device.show(), device.view("旧录房源"));
    }
}
