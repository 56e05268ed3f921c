package com.brirelia.fangwa.publish;

import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.ui.reviewed.BeforeReviewedActivity;
import com.brirelia.fangwa.ui.reviewed.ReviewedActivity;

import org.junit.Test;

import stubhost.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 身份审核: an agent sends name, agency and both ID photos; empty fields are refused first. */
public class ReviewedTest extends PublishJob {

    /** Both pictures added, sent, and the 提交成功 dialog closed back to the main screen. */
    void sendWithBothPhotos() {
        addPhoto("img_upload1");
        addPhoto("img_upload2");
        device.click("提交");
        // Success shows as a dialog, and img_close must close it and return to MainActivity.
        assertNotNull(device.show(), device.view("提交成功"));
        device.click("img_close");
        assertOn(MainActivity.class);
    }

    @Test
    public void anAgentSendsTheIdentityCheck() {
        String mobile = loggedIn(2);
        device.click("t_state");
        assertOn(ReviewedActivity.class);
        device.click("提交");
        // The name is checked before the ID photo, so each refusal is reached by filling only the
        // fields checked before it.
        assertEquals("请输入名字", toast());
        device.type("edt_name", "张三");
        device.type("edt_content", "安居房产");
        device.click("提交");
        assertEquals("请选择身份证正面照", toast());
        sendWithBothPhotos();
        assertEquals("张三", user(mobile).get("name").getAsString());
        assertTrue(user(mobile).get("idCardFront").getAsString().startsWith("/files/"));
    }

    @Test
    public void aDeveloperSendsTheBusinessLicences() {
        String mobile = loggedIn(3);
        device.click("t_state");
        assertOn(ReviewedActivity.class);
        device.type("edt_content", "星河地产");
        device.click("提交");
        // Only edt_content was typed, yet the expected first refusal is about the licence picture.
        assertEquals("请选择营业执照", toast());
        sendWithBothPhotos();
        assertEquals("星河地产", user(mobile).get("company").getAsString());
    }

    @Test
    public void aNewAgentGoesFromTheRegistrationNoticeToTheIdentityCheck() {
        returningUser();
        // A new Device starts MainActivity afresh, grants the manifest's permissions and settles,
        // replacing the device the test began with.
        device = new Device(MainActivity.class);
        device.click("tab_me");
        device.click("t_reg");
        device.click("中介");
        device.click("t_next");
        pick("t_pr", "t_city", "t_dis");
        device.click("完成");
        String mobile = newMobile();
        device.type("edt_regist_phone", mobile);
        device.click("t_getcode");
        device.type("edt_regist_code", server.lastCode(mobile));
        device.type("edt_regist_password", "secret1");
        device.type("edt_regist_password_sure", "secret1");
        device.click("t_regist");
        // A completed agent registration lands on BeforeReviewedActivity, whose t_res control
        // leads into the form.
        assertOn(BeforeReviewedActivity.class);
        device.click("t_res");
        assertOn(ReviewedActivity.class);
        assertNotNull(device.show(), device.view("edt_name"));
    }
}
