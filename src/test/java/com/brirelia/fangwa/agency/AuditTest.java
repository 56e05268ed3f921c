/*
 * Drives four approval flows end to end through the device helper. An agent files a seal request
 * (t_fpsq) or a rush (t_setfast) from a sale listing's detail, or a colleague's price change is
 * posted straight to the server. The approver then acts on it from the matching audit screen, and
 * the test checks the outcome. Each test starts from a fresh listing, clicks by view id or visible
 * text, and checks screens with assertOn. device.show() is the assertion message, so a failed
 * lookup reports what it returns.
 */
package com.brirelia.fangwa.agency;

import com.brirelia.fangwa.ui.localhsmanage.audit.AuditHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.audit.detail.AuditDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.fpmanage.FpHsActivity;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.fp.detail.MyFpAuditDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.modifyhs.ModifyHsActivity;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.MyAuditActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.fp.FpApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class AuditTest extends AgencyTest {

    @Test
    public void applyToSealAListingThenTheManagerApprovesIt() {
        hub();
        listing("sell", "长安公寓");
        device.click("有效房源");
        device.click("长安公寓");
        assertOn(LocalOldHourseDetailActivity.class);
        device.click("img_plus");
        device.click("t_fpsq");
        assertOn(FpApplyActivity.class);
        pick("t_date");
        pick("t_time");
        device.type("edt_p", "业主出国半年");
        device.click("t_commit");
        // img_close is clicked after the commit before the detail screen is asserted again, and
        // two back presses then leave the detail and the list so that 封盘审核 can be clicked.
        device.click("img_close");
        assertOn(LocalOldHourseDetailActivity.class);
        device.back();
        device.back();
        device.click("封盘审核");
        assertOn(FpHsActivity.class);
        // The listing must appear in the pending seal queue before t_ok approves it and 确认
        // confirms.
        assertNotNull(device.show(), device.view("长安公寓"));
        device.click("t_ok");
        device.click("确认");
        device.back();
        device.click("我的申请");
        assertOn(MyAuditActivity.class);
        // t_tab4 is where the approved seal request shows as 已通过, and its row opens the
        // seal-specific detail.
        device.click("t_tab4");
        assertNotNull(device.show(), device.view("已通过"));
        device.click("长安公寓");
        assertOn(MyFpAuditDetailActivity.class);
    }

    @Test
    public void applyToRushAListingThenTheManagerRejectsItWithAReason() {
        hub();
        listing("sell", "南湖家园");
        device.click("有效房源");
        device.click("南湖家园");
        device.click("img_plus");
        device.click("t_setfast");
        device.click("7天");
        device.click("tv_sure");
        device.click("img_close");
        device.back();
        device.back();
        device.click("房源审核");
        assertOn(AuditHSActivity.class);
        assertNotNull(device.show(), device.view("南湖家园"));
        // t_cancle rejects the request, and the reason typed into edit is confirmed with tv_sure.
        // Filtering by 已驳回 must then still show the listing.
        device.click("t_cancle");
        device.type("edit", "请补充房屋照片");
        device.click("tv_sure");
        device.click("当前状态");
        device.click("已驳回");
        assertNotNull(device.show(), device.view("南湖家园"));
        device.back();
        device.click("我的申请");
        device.click("t_tab1");
        assertNotNull(device.show(), device.view("已拒绝"));
    }

    @Test
    public void anAgentsChangeWaitsForTheOwnersApproval() {
        // seq keeps the company name distinct. Calling agent twice with it gives two agents of one
        // company: the first is saved as owner, and mobile is left on the second.
        String company = "恒信房产" + seq;
        agent(company);
        String owner = mobile;
        agent(company);
        String id = listing("sell", "青松苑");
        // The second agent's price change goes in through the API. The final check expects 300万 in
        // 有效房源 only after the owner approves it under 修改审核.
        post("v1/company/house/sell/modify", "{\"id\":\"" + id + "\",\"sellPrice\":\"300\"}");
        // The owner's number is restored before login, so the owner reviews the colleague's
        // change.
        mobile = owner;
        login();
        device.click("item_fygl3");
        device.click("修改审核");
        assertOn(ModifyHsActivity.class);
        assertNotNull(device.show(), device.view("青松苑"));
        device.click("t_ok");
        device.click("确认");
        device.back();
        device.click("有效房源");
        assertNotNull(device.show(), device.view("300万"));
    }

    @Test
    public void theManagerOpensAnApplicationAndApprovesItThere() {
        hub();
        listing("sell", "北湖花园");
        device.click("有效房源");
        device.click("北湖花园");
        device.click("img_plus");
        device.click("t_setfast");
        device.click("3天");
        device.click("tv_sure");
        device.click("img_close");
        device.back();
        device.back();
        device.click("房源审核");
        device.click("北湖花园");
        assertOn(AuditDetailActivity.class);
        // The detail must name the item 设置紧急3天, matching the 3天 choice made earlier in this test.
        assertNotNull(device.show(), device.view("申请项：设置紧急3天"));
        device.click("t_ok");
        device.click("确认");
        assertNotNull(device.show(), device.view("已通过"));
    }
}
