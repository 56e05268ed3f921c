package com.brirelia.fangwa.distribution;

import android.graphics.Bitmap;

import com.brirelia.fangwa.ui.fenxiao.FenXiaoManageActivity;
import com.brirelia.fangwa.ui.fenxiao.KHManage.KhManageListActivity;
import com.brirelia.fangwa.ui.fenxiao.KHManage.Kxdetail.KhDetailActivity;
import com.brirelia.fangwa.ui.fenxiao.headedit.HeadListActivity;
import com.brirelia.fangwa.ui.scan.ScanActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Distribution extras: a photo on the recommend form, the scan from 分销核对, the report list's drop menu. */
public class FxMoreTest extends FxJob {

    @Test
    @Config(qualifiers = "h900dp")   // the form's photo grid sits below the fields
    public void aPhotoOnTheRecommendFormReachesTheCustomersRecord() {
        String[] dev = register(3), agent = register(2);
        project(dev[1], "桃李春风");
        login(agent[0]);
        device.click("item_fxbb");
        device.click("item1#1");   // the header's 我要推荐 (project rows below reuse the id)
        fillReport("桃李春风", "林女士", "13800003030");
        device.click("img_upload");   // the add tile
        device.click("相册");
        pickPhoto();
        assertEquals(screen(), 1, count("img_del"));
        device.click("t_send1");
        assertTrue(screen(), screen().contains("提交成功"));
        device.click("img_close");
        device.click("item2");
        device.click("林女士");
        device.click("img_head");
        on(HeadListActivity.class);
        assertEquals(screen(), 1, count("img_del"));   // the photo came with the report
    }

    @Test
    public void scanningAPhotoOfACodeFrom分销核对ConfirmsTheVisit() throws Exception {
        String[] dev = register(3), agent = register(2);
        customer(agent[1], dev[1], project(dev[1], "中海寰宇"), "常先生", "13800003131", "14", ",\"qrCode\":\"FX-QR-3131\"");
        login(dev[0]);
        device.click("item_fxgl");
        on(FenXiaoManageActivity.class);
        device.click("分销核对");
        on(ScanActivity.class);
        device.click("从相册中选择");
        // the gallery hands back a photo of the agent's code
        File f = File.createTempFile("code", ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            CodeUtils.createImage("FX-QR-3131", 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        device.pick(f);
        assertTrue(screen(), screen().contains("确认来访成功"));
        device.click("查看详情");
        on(KhDetailActivity.class);
        assertEquals("已来访", text("img_de"));
    }

    @Test
    @Config(qualifiers = "h900dp")   // room for both rows
    public void theProjectMenuNarrowsTheReportedCustomers() {
        String[] dev = register(3), agent = register(2);
        customer(agent[1], dev[1], project(dev[1], "阳光城"), "严先生", "13800003232", "10", "");
        customer(agent[1], dev[1], project(dev[1], "月光城"), "华女士", "13800003333", "10", "");
        login(dev[0]);
        device.click("item_fxgl");
        device.click("报备客户");
        on(KhManageListActivity.class);
        assertEquals(screen(), 2, count("title"));
        device.click("所有项目");
        device.click("月光城(1)");   // the menu's row: the project with its count
        assertEquals(screen(), 1, count("title"));
        assertEquals("华女士", text("title"));
    }
}
