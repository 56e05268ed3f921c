/*
 * Tests the hub's 新增出售 form: a submitted listing shows under 我的房源 and opens its detail, and an
 * owner phone already on file leads to the repeat-house page. In the repeat tests listing() seeds
 * an older listing first; after addSale, 查看详情 opens the duplicates, and committing there still
 * publishes the new listing.
 */
package com.brirelia.fangwa.agency;

import com.brirelia.fangwa.ui.localhsmanage.LocalHourceManageActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.LocalOldHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.addhourse.LocalAddHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.repeatHouse.RepeatHouseActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class SaleTest extends AgencyTest {

    /** Fills and submits the hub's 新增出售 form. */
    void addSale(String name, String address, String owner, String phone) {
        device.click("新增出售");
        // fillHouse and pick fill the shared fields; the unit price 50000 and total 500 are fixed,
        // so only the name, address and first contact change between calls.
        fillHouse(LocalAddHSActivity.class, name, address);
        pick("t_cq");
        device.type("edt_unprice", "50000");
        device.type("edt_price", "500");
        device.type("edt_contact1_name", owner);
        device.type("edt_contact1_phone", phone);
        device.click("t_commit");
    }

    @Test
    public void addASaleListingThenFindItInMyStock() {
        hub();
        addSale("阳光花园", "北京市朝阳区建国路1号", "王先生", "13800001111");
        // A successful submit returns to LocalHourceManageActivity, which is where 我的房源 is found.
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
        addSale("新录房源", "北京市朝阳区建国路2号", "李女士", "13700002222");
        device.click("查看详情");
        assertOn(RepeatHouseActivity.class);
        assertNotNull(device.show(), device.view("旧录房源"));
    }

    @Test
    public void committingOnTheRepeatHousesPublishesTheListing() {
        hub();
        listing("sell", "旧录房源");
        addSale("新录房源", "北京市朝阳区建国路2号", "李女士", "13700002222");
        device.click("查看详情");
        assertOn(RepeatHouseActivity.class);
        // Committing from the repeat page goes back to the hub, and the new listing must then show
        // under 我的房源.
        device.click("t_commit");
        assertOn(LocalHourceManageActivity.class);
        device.click("我的房源");
        assertNotNull(device.show(), device.view("新录房源"));
    }
}
