/*
 * Drives the developer's side of the distribution screens. Customers are seeded for an agent at a
 * chosen stage, then the developer logs in and acts on them, either from the item_fxgl manage
 * screen or from the scan entry. on(...) checks the next activity; toast() reads inline refusals
 * and screen() reads popups. The scan tests skip the camera: they take the CaptureFragment from
 * ScanActivity, call its analyze callback with a code string, then settle so the result popup
 * appears.
 */
package com.brirelia.fangwa.distribution;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brirelia.fangwa.R;

import com.brirelia.fangwa.ui.fenxiao.FenXiaoManageActivity;
import com.brirelia.fangwa.ui.fenxiao.KHManage.KhManageListActivity;
import com.brirelia.fangwa.ui.fenxiao.KHManage.Kxdetail.KhDetailActivity;
import com.brirelia.fangwa.ui.fenxiao.myzjkh.MyZjKhManageListActivity;
import com.brirelia.fangwa.ui.fenxiao.zjlistmanage.ZJManageListActivity;
import com.brirelia.fangwa.ui.scan.ScanActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The developer's side of distribution: reported customers, the agents who report, the visit scan. */
public class FxDeveloperTest extends FxJob {

    @Test
    public void developerAcceptsAReportedCustomer() {
        String[] dev = register(3), agent = register(2);
        String[] p = project(dev[1], "翠湖天地");
        // At stage 10 the detail is expected to offer 拒绝 and 接收 on its two buttons, as asserted
        // below.
        customer(agent[1], dev[1], p, "王先生", "13800001111", "10", "");
        login(dev[0]);
        device.click("item_fxgl");
        on(FenXiaoManageActivity.class);
        device.click("报备客户");
        on(KhManageListActivity.class);
        device.click("王先生");
        on(KhDetailActivity.class);
        assertNull(screen(), device.view("layout_rcadd"));   // no 认筹/认购 section before stage 16
        assertEquals("拒绝", text("t_send1"));
        assertEquals("接收", text("t_send2"));
        device.click("t_send2");
        // Accepting asks for confirmation first, and 接收成功 then shows in a popup read through
        // screen().
        device.click("确认");
        assertTrue(screen(), screen().contains("接收成功"));
    }

    @Test
    public void developerRejectsAReportOnlyWithAReason() {
        String[] dev = register(3), agent = register(2);
        customer(agent[1], dev[1], project(dev[1], "绿城桃花源"), "卫女士", "13800002121", "10", "");
        login(dev[0]);
        device.click("item_fxgl");
        device.click("待接收");
        device.click("卫女士");
        device.click("t_send1");   // 拒收
        device.click("tv_sure");
        // Pressing tv_sure with an empty reason gives a toast and leaves the dialog open, so the
        // reason can then be typed into its edit field.
        assertEquals("内容不能为空！", toast());
        device.type("edit", "客户已由他人带看");
        device.click("tv_sure");
        assertTrue(screen(), screen().contains("拒收成功"));
    }

    @Test
    @Config(qualifiers = "h900dp")   // room for both rows
    public void developerSearchesReportedCustomersByName() {
        String[] dev = register(3), agent = register(2);
        String[] p = project(dev[1], "金地名京");
        customer(agent[1], dev[1], p, "蒋先生", "13800001515", "10", "");
        // Both customers, at stages 10 and 14, appear on the unfiltered 报备客户 list and are counted
        // by their title views.
        customer(agent[1], dev[1], p, "沈女士", "13800001616", "14", "");
        login(dev[0]);
        device.click("item_fxgl");
        device.click("报备客户");
        assertEquals(screen(), 2, count("title"));
        device.click("et_search");
        device.type("et_search", "沈女士");
        View box = device.view("et_search");
        // The search runs on the enter key, so a full key-down and key-up pair is dispatched on
        // the box itself, and settle lets the list reload before the count.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        device.settle();
        on(KhManageListActivity.class);
        assertEquals(screen(), 1, count("title"));
        assertEquals("沈女士", text("title"));
    }

    @Test
    @Config(qualifiers = "h900dp")   // the agent's header leaves the list no room on the default 470dp screen
    public void developerOpensAnAgentsCustomers() {
        String[] dev = register(3), agent = register(2);
        String[] p = project(dev[1], "滨江一号");
        customer(agent[1], dev[1], p, "赵女士", "13800003333", "14", "");
        login(dev[0]);
        device.click("item_fxgl");
        device.click("分销中介");
        on(ZJManageListActivity.class);
        // The agent is listed as 用户 followed by the last four digits of its 11-digit mobile, so
        // 13912345678 gives 用户5678.
        device.click("用户" + agent[0].substring(7));
        on(MyZjKhManageListActivity.class);
        device.click("赵女士");
        on(KhDetailActivity.class);
        assertEquals("赵女士", text("t_name"));
    }

    @Test
    public void scanningAnAgentsCodeConfirmsTheVisit() {
        String[] dev = register(3), agent = register(2);
        String[] p = project(dev[1], "锦绣城");
        customer(agent[1], dev[1], p, "孙先生", "13800004444", "14", ",\"qrCode\":\"FX-QR-4444\"");
        login(dev[0]);
        device.click("img_scan");
        on(ScanActivity.class);
        // device.top() is the ScanActivity, and its first fragment is the CaptureFragment. Calling
        // onAnalyzeSuccess with a null bitmap hands the app the code text as if the camera had
        // read it.
        CaptureFragment camera = (CaptureFragment) ((ScanActivity) device.top()).getSupportFragmentManager().getFragments().get(0);
        camera.getAnalyzeCallback().onAnalyzeSuccess(null, "FX-QR-4444");
        device.settle();
        device.click("查看详情");
        on(KhDetailActivity.class);
        // The scanned text matches the seeded qrCode, so the popup's 查看详情 opens 孙先生's detail.
        assertTrue(screen(), screen().contains("孙先生"));
    }

    @Test
    public void scanningFromTheCustomersDetailConfirmsTheVisitThere() {
        String[] dev = register(3), agent = register(2);
        customer(agent[1], dev[1], project(dev[1], "招商雍景湾"), "许先生", "13800002323", "14", ",\"qrCode\":\"FX-QR-2323\"");
        login(dev[0]);
        device.click("item_fxgl");
        device.click("待带看");
        device.click("许先生");
        // On the detail, img_de holds the stage label, which reads 待来访 before the scan.
        assertEquals("待来访", text("img_de"));
        device.click("扫码确认");
        CaptureFragment camera = (CaptureFragment) ((ScanActivity) device.top()).getSupportFragmentManager().getFragments().get(0);
        camera.getAnalyzeCallback().onAnalyzeSuccess(null, "FX-QR-2323");
        device.settle();
        device.click("查看详情");
        on(KhDetailActivity.class);
        assertEquals("已来访", text("img_de"));   // the detail reloaded at its new stage
    }

    @Test
    public void scanningACodeNoCustomerHasIsRefused() {
        String[] dev = register(3);
        login(dev[0]);
        device.click("img_scan");
        CaptureFragment camera = (CaptureFragment) ((ScanActivity) device.top()).getSupportFragmentManager().getFragments().get(0);
        // FX-NOBODY matches no seeded qrCode, so the popup offers 重新扫码, which stays on
        // ScanActivity.
        camera.getAnalyzeCallback().onAnalyzeSuccess(null, "FX-NOBODY");
        device.settle();
        assertTrue(screen(), screen().contains("二维码无效"));
        device.click("重新扫码");
        on(ScanActivity.class);
    }

    @Test
    public void developerAddsAndDeletesA认筹Row() {
        String[] dev = register(3), agent = register(2);
        String[] p = project(dev[1], "东方明珠苑");
        // At stage 20 the customer is listed under 已认筹, and the detail shows the 认筹 section with
        // its add button, layout_rcadd.
        customer(agent[1], dev[1], p, "韩女士", "13800001313", "20", "");
        login(dev[0]);
        device.click("item_fxgl");
        device.click("已认筹");
        device.click("韩女士");
        on(KhDetailActivity.class);
        device.click("layout_rcadd");
        device.click("layout_ok");
        // A row saved with nothing filled in is refused, and the toast asks for the amount type
        // first.
        assertEquals("请填写金额类型", toast());
        device.click("t_ype");
        // Confirming the type picker without a change keeps its default choice.
        device.click("确定");
        device.type("edt_fh", "3-1201");
        device.type("edt_zj", "1500000");
        device.click("layout_ok");
        // The section title carries the row count, 1 after the save and 0 after the delete.
        assertEquals("认筹信息（1）", text("trctitle"));
        assertEquals("3-1201", text("t_fh"));
        ((ViewGroup) device.view("layout_contain_rc")).findViewById(R.id.img_de).performClick();   // the row's delete
        device.settle();
        device.click("确认");
        assertEquals("认筹信息（0）", text("trctitle"));
    }

    @Test
    public void developerSetsTheCommissionAndSettlesIt() {
        String[] dev = register(3), agent = register(2);
        String[] p = project(dev[1], "御景湾");
        customer(agent[1], dev[1], p, "陈先生", "13800001212", "17", "");
        login(dev[0]);
        device.click("item_fxgl");
        device.click("已签约");
        on(KhManageListActivity.class);
        device.click("陈先生");
        on(KhDetailActivity.class);
        device.click("t_send2");   // 已结佣 before any commission is set
        assertEquals("请先填写佣金金额", toast());
        device.click("填写佣金");
        device.type("edit", "12000");
        device.click("tv_sure");
        assertEquals("佣金金额设置成功", toast());
        // t_yj2 shows the amount with 元 appended. Settling afterwards moves the stage label to
        // 已完成.
        assertEquals("12000元", text("t_yj2"));
        device.click("t_send2");
        device.click("确认");
        assertEquals("已完成", text("img_de"));
    }
}
