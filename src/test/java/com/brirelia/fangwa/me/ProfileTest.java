/*
 * Edits the profile from MyDetailActivity for each role and checks what was saved, both on the me
 * tab and in the user bean UserCenter keeps. Text fields are changed in a dialog whose edit box is
 * confirmed with tv_sure; gender and avatar use choices, and 保存 sends the edits and returns to
 * MainActivity. The agent and developer tests also expect the 保存成功 toast.
 */
package com.brirelia.fangwa.me;

import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.ui.me.mydetail.MyDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends MeJob {

    @Test
    public void profileEditsNameGenderAndAvatarAndSaves() throws Exception {
        meTab(1);
        device.click("t_myname");
        assertOn(MyDetailActivity.class);
        device.click("myname");
        device.type("edit", "王小明");
        device.click("tv_sure");
        device.click("mysex");
        device.click("女");
        device.click("myhead");
        device.click("相册");
        // pickPhoto supplies the album image the 相册 choice waits for.
        pickPhoto();
        device.click("保存");
        assertOn(MainActivity.class);
        assertEquals("王小明", text("t_myname"));
        // Reading UserCenter after returning checks what the app stored, not just what the dialog
        // showed.
        assertEquals("女", UserCenter.getOurInstance().getUserBean(device.top()).getData().getGender());
        // The stored head must begin with /files/, a server path rather than the picked local
        // file; the value itself is the failure message.
        assertTrue(UserCenter.getOurInstance().getHead(), UserCenter.getOurInstance().getHead().startsWith("/files/"));
    }

    @Test
    public void agentProfileSavesCompanyAndHotline() throws Exception {
        meTab(2);
        device.click("t_myname");
        device.click("t_com");
        device.type("edit", "安家地产");
        device.click("tv_sure");
        device.click("t_xs");
        device.type("edit", "4001234567");
        device.click("tv_sure");
        device.click("保存");
        assertEquals("保存成功", toast());
        assertOn(MainActivity.class);
        // The company and hotline are read back from the cached user data, so both edits must have
        // gone through the same 保存.
        UserBean.UserData me = UserCenter.getOurInstance().getUserBean(device.top()).getData();
        assertEquals("安家地产", me.getCompany());
        assertEquals("4001234567", me.getHotline());
    }

    @Test
    public void developerProfileSavesCompany() throws Exception {
        meTab(3);
        device.click("t_myname");
        device.click("t_com");
        device.type("edit", "锦绣置业");
        device.click("tv_sure");
        device.click("保存");
        assertEquals("保存成功", toast());
        assertOn(MainActivity.class);
        assertEquals("锦绣置业", UserCenter.getOurInstance().getUserBean(device.top()).getData().getCompany());
    }
}
