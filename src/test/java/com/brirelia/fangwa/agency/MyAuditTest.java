/*
 * Seeds applications either by posting straight to the server for a new sale listing (applied) or
 * by having a colleague post a price change (colleagueChanges). It then reads them through the
 * 我的申请 tabs or the approver's audit screens. applied calls hub before posting, so its callers
 * continue on the hub. For change applications, whatever is left in mobile decides whether the
 * colleague or the owner logs in afterwards.
 */
package com.brirelia.fangwa.agency;

import com.brirelia.fangwa.ui.localhsmanage.keymanage.detail.KeyManageDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.MyAuditActivity;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.audit.detail.MyAuditDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.hsmodify.detail.MyModifyAuditDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.myaudit.keymanage.detail.MykeyAuditDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** An agent's own applications (我的申请) and their details; the manager's key and change audit details. */
public class MyAuditTest extends AgencyTest {

    /** The agent's applications, on the hub's 我的申请 screen. */
    private void myApplications(String tab) {
        device.click("我的申请");
        assertOn(MyAuditActivity.class);
        // The tab is a view id; in these tests t_tab1 holds rush applications, t_tab2 changes and
        // t_tab3 key loans. Callers must already be on the hub.
        device.click(tab);
    }

    /** On the hub, a new sale listing of the agent with an application (path, further fields) for it. */
    private void applied(String name, String path, String fields) {
        hub();
        String id = listing("sell", name);
        // The body is houseId and houseType plus the caller's fields, so fields must be
        // comma-separated JSON members without braces. For example, "stage":"12" gives
        // {"houseId":"<id>","houseType":"10","stage":"12"}.
        post(path, "{\"houseId\":\"" + id + "\",\"houseType\":\"10\"," + fields + "}");
    }

    @Test
    public void myRushApplicationShowsItsStageAndDays() {
        applied("翠湖苑", "v1/company/house/ad/create", "\"type\":\"10\",\"day\":\"7\"");
        myApplications("t_tab1");
        device.click("翠湖苑");
        assertOn(MyAuditDetailActivity.class);
        assertNotNull(device.show(), device.view("申请项：设置紧急7天"));
        assertNotNull(device.show(), device.view("审核中"));
        assertNotNull(device.show(), device.view("提交审核"));
    }

    @Test
    public void myKeyApplicationShowsItsStage() {
        applied("桂花园", "v1/company/house/key/create", "\"stage\":\"12\"");
        myApplications("t_tab3");
        device.click("桂花园");
        assertOn(MykeyAuditDetailActivity.class);
        assertNotNull(device.show(), device.view("审核中"));
        assertNotNull(device.show(), device.view("提交审核（借钥匙）"));
    }

    /** A colleague (left in mobile) changes a listing, which waits for the agency owner; returns the owner's mobile. */
    private String colleagueChanges(String name) {
        // This is the same two-agent setup as in AuditTest. The first agent of the company is
        // returned as owner, and the second stays in mobile and posts the change.
        String company = "我爱我家" + seq;
        agent(company);
        String owner = mobile;
        agent(company);
        String id = listing("sell", name);
        post("v1/company/house/sell/modify", "{\"id\":\"" + id + "\",\"sellPrice\":\"300\"}");
        return owner;
    }

    @Test
    public void myChangeApplicationShowsItsStage() {
        // The returned owner is dropped, so login signs in the colleague, who finds the change
        // under t_tab2.
        colleagueChanges("紫荆苑");
        login();
        device.click("item_fygl3");
        myApplications("t_tab2");
        device.click("紫荆苑");
        assertOn(MyModifyAuditDetailActivity.class);
        assertNotNull(device.show(), device.view("房源修改审核"));
        assertNotNull(device.show(), device.view("审核中"));
    }

    @Test
    public void theOwnerOpensAChangeAndRejectsItOnlyWithAReason() {
        // Here the returned owner replaces mobile, so login opens the owner's 修改审核 queue instead.
        mobile = colleagueChanges("海棠湾");
        login();
        device.click("item_fygl3");
        device.click("修改审核");
        device.click("海棠湾");
        assertOn(MyModifyAuditDetailActivity.class);
        device.click("t_cancle");
        // Confirming with an empty reason must raise 内容不能为空！ and leave the reason box open for the
        // text typed next.
        device.click("tv_sure");
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        device.type("edit", "价格与合同不符");
        device.click("tv_sure");
        assertNotNull(device.show(), device.view("已拒绝"));
        assertNotNull(device.show(), device.view("拒绝理由：价格与合同不符"));
    }

    @Test
    public void theManagerOpensAKeyLoanAndApprovesItThere() {
        // applied leaves the test on the hub, so 钥匙审核 is clicked directly, and the same agent
        // files and approves the loan.
        applied("银杏苑", "v1/company/house/key/create", "\"stage\":\"12\"");
        device.click("钥匙审核");
        device.click("银杏苑");
        assertOn(KeyManageDetailActivity.class);
        assertNotNull(device.show(), device.view("借出审核"));
        device.click("t_ok");
        device.click("确认");
        assertNotNull(device.show(), device.view("已借出"));
    }
}
