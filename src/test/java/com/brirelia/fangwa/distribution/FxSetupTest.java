package com.brirelia.fangwa.distribution;

import com.brirelia.fangwa.ui.fabu.FxFabuActivity;
import com.brirelia.fangwa.ui.fenxiao.fx.FxActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Distribution setup on a developer's project: the plan form, and the payment it needs. */
public class FxSetupTest extends FxJob {

    @Test
    public void aNewPlanNeedsAPaidOrder() {
        String[] dev = register(3);
        server.seed("new", "{\"userId\":\"" + dev[1] + "\",\"name\":\"碧水庄园\",\"title\":\"碧水庄园\",\"longitude\":\"0\",\"latitude\":\"0\"}");
        login(dev[0]);
        device.click("item_fygl2");
        device.click("layout_edt4");
        on(FxActivity.class);
        device.click("t_send");
        on(FxFabuActivity.class);
        assertNull(screen(), device.view("下架"));   // a plan not yet made has nothing to take down
        pickDate("t_start", 0);
        pickDate("t_end", 1);
        device.type("edt_name#1", "三居方案");   // the plan's name; the form has a second edt_name below
        device.type("price", "8000");
        device.type("edt_1", "报备需提前一天");
        device.type("edt_2", "带看需本人陪同");
        device.type("edt_3", "签约后结佣");
        device.type("edt_4", "无");
        device.click("确定");
        device.click("同意并继续");
        assertEquals("¥999", text("pripri"));
        device.click("确认支付");
        // the order is made, but the billing stand-in never pays it: the plan is refused
        assertTrue(screen(), screen().contains("订单未支付"));
    }

    @Test
    public void developerStopsARunningPlanAndSeesItsHistory() {
        String[] dev = register(3);
        project(dev[1], "万科城");
        login(dev[0]);
        device.click("item_fygl2");
        device.click("layout_edt4");
        on(FxActivity.class);
        device.click("分销中");
        on(FxFabuActivity.class);
        device.click("下架");
        device.click("确认");
        assertEquals("下架成功", toast());
        assertEquals("已下架", text("t_state"));
        assertTrue(text("t_title"), text("t_title").endsWith("下架"));   // the plan's history
        device.click("t_title");
        assertEquals("操作详情", text("topbar_title"));
        assertTrue(text("t_edtime"), text("t_edtime").startsWith("编辑时间：20"));
    }

    @Test
    public void developerStartsAWaitingPlan() {
        String[] dev = register(3);
        String house = server.seed("new", "{\"userId\":\"" + dev[1] + "\",\"name\":\"龙湖天街\",\"longitude\":\"0\",\"latitude\":\"0\"}");
        server.seed("fx", "{\"userId\":\"" + dev[1] + "\",\"houseId\":\"" + house + "\",\"houseName\":\"龙湖天街\",\"status\":\"0\","
                + "\"stage\":\"待开始\",\"display\":1,\"report\":\"r\",\"look\":\"l\",\"commission\":\"c\",\"startTime\":\"2027-01-01\","
                + "\"endTime\":\"2027-06-30\",\"commissions\":[{\"name\":\"商铺\",\"price\":\"2\",\"scheme\":\"1\"}]}");
        login(dev[0]);
        device.click("item_fygl2");
        device.click("layout_edt4");
        device.click("待开始");
        device.click("即刻开始");
        device.click("确认");
        assertEquals("已开始分销", toast());
        on(FxActivity.class);
        assertEquals(screen(), 1, count("t_state"));
        assertEquals("分销中", text("t_state"));
    }

    /** Opens the row's date picker, turns its year wheel on by the given count and confirms. */
    void pickDate(String row, int years) {
        device.click(row);
        int year = Integer.parseInt(text("numberpicker_input#1"));
        device.type("numberpicker_input#1", String.valueOf(year + years));
        device.click("确定");
    }
}
