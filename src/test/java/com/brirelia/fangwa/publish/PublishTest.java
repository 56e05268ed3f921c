/*
 * An agent (role 2) fills the second-hand, rental and commercial forms reached from 房源管理. Each
 * submit must land back on HSManageActivity with a summary line built from the typed values. A
 * private owner (role 1) reaches the same second-hand form without the 继续添加 step, and that paid
 * publish ends unpaid. The empty-form test checks the first validation message.
 */
package com.brirelia.fangwa.publish;

import com.brirelia.fangwa.ui.fabu.BFabuActivity;
import com.brirelia.fangwa.ui.fabu.FabuActivity;
import com.brirelia.fangwa.ui.fabu.LFabuActivity;
import com.brirelia.fangwa.ui.hsmanage.HSManageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** An agent publishes each kind of listing from 房源管理 and edits one. */
public class PublishTest extends PublishJob {

    void openSecondHandForm() {
        loggedIn(2);
        device.click("item_fygl");
        device.click("发布二手房");
        // Agents pass through 继续添加 before reaching the form, while the owner test reaches
        // FabuActivity straight after 发布二手房.
        device.click("继续添加");
        assertOn(FabuActivity.class);
    }

    void fillSecondHandForm() {
        device.type("edt_xqname", "阳光花园");
        device.type("edt_room", "3");
        device.type("edt_hall", "2");
        device.type("edt_tol", "1");
        device.type("edt_area", "89");
        device.type("edt_price", "150");
        // Each row is opened and 确定 pressed, taking the picker's first option, so the test does
        // not depend on which districts or floors are offered.
        pick("t_dis", "t_loucen", "t_totalloucen", "t_zx", "t_cq", "t_lx", "t_cx");
        pickPlace("t_adress", "东华门街道1号");
        // addPhoto writes an 8×8 PNG to a temp file and hands it back as PictureSelector's gallery
        // result.
        addPhoto("img_upload");
    }

    @Test
    public void agentPublishesASecondHandListingWithAPhotoAndAMapPick() {
        openSecondHandForm();
        fillSecondHandForm();
        device.click("提交");
        assertOn(HSManageActivity.class);
        // The expected line joins the typed values: the name, then 3室2厅1卫 from room, hall and
        // toilet, then 89㎡ from area.
        assertNotNull(device.show(), device.view("阳光花园 3室2厅1卫 89㎡"));
    }

    @Test
    public void aPrivateOwnersPaidPublishIsRefusedAsUnpaid() {
        loggedIn(1);
        device.click("item_fygl");
        device.click("发布二手房");
        assertOn(FabuActivity.class);
        fillSecondHandForm();
        device.click("提交");
        // On the owner's path, tv_cancel and then 确认发布 are the steps between 提交 and payment.
        device.click("tv_cancel");
        device.click("确认发布");
        assertEquals("订单未支付", toast());
        // Backs out to the listings screen, where the assertion requires that the unpaid publish
        // left no row.
        while (!(device.top() instanceof HSManageActivity)) {
            device.back();
        }
        assertNull(device.show(), device.view("阳光花园 3室2厅1卫 89㎡"));
    }

    @Test
    public void theSecondHandFormRefusesAMissingName() {
        openSecondHandForm();
        device.click("提交");
        // Submitting an untouched form must stop at the name check and stay on FabuActivity.
        assertEquals("请输入小区名称", toast());
        assertOn(FabuActivity.class);
    }

    @Test
    public void agentPublishesARentalListing() {
        loggedIn(2);
        device.click("item_fygl");
        device.click("出租房");
        device.click("发布出租房");
        device.click("继续添加");
        assertOn(LFabuActivity.class);
        device.type("edt_xqname", "绿地小区");
        device.type("edt_room", "2");
        device.type("edt_hall", "1");
        device.type("edt_tol", "1");
        device.type("edt_area", "60");
        device.type("edt_unprice", "4500");
        // The rental form adds the t_way and t_pay rows and takes its rent in edt_unprice rather
        // than edt_price.
        pick("t_way", "t_pay", "t_dis", "t_loucen", "t_totalloucen", "t_zx", "t_lx", "t_cx");
        pickPlace("t_adress", "景山街道2号");
        addPhoto("img_upload");
        device.click("提交");
        assertOn(HSManageActivity.class);
        assertNotNull(device.show(), device.view("绿地小区 2室1厅1卫 60㎡"));
    }

    @Test
    public void agentPublishesACommercialListing() {
        loggedIn(2);
        device.click("item_fygl");
        device.click("商业地产");
        device.click("发布商业地产");
        device.click("继续添加");
        assertOn(BFabuActivity.class);
        device.type("edt_xqname", "国贸中心");
        device.type("edt_area", "200");
        device.type("edt_price", "800");
        // The commercial form has no room counts and no photo is added, so its summary line holds
        // only the name and the area.
        pick("t_dis", "t_loucen", "t_nd", "t_lx");
        pickPlace("t_adress", "建外街道3号");
        device.click("提交");
        assertOn(HSManageActivity.class);
        assertNotNull(device.show(), device.view("国贸中心 200㎡"));
    }
}
