package com.brirelia.fangwa.browse;

import com.brirelia.fangwa.ui.fbkf.FbXQActivity;
import com.brirelia.fangwa.ui.fbkf.fbDetail.XqDetalActivit;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A private user's viewing demand: written under 我的, listed, and opened. */
public class DemandTest extends BrowseJob {

    @Test
    public void aPostedDemandIsListedAndOpens() {
        JsonObject user = account(1);
        startLoggedIn(user);
        tap("tab_me");
        tap("item_fbkf");
        assertOn(FbXQActivity.class);
        tap("t_send");
        device.type("edt_xqname", "望京附近两居");
        device.type("edt_room", "200");
        device.type("edt_hall", "300");
        device.type("edt_phone", user.get("mobile").getAsString());
        device.type("edt_mind", "近地铁");
        tap("t_type");
        tap("确定");
        assertShown("求购");
        assertShown("万元");
        tap("提交");
        assertOn(FbXQActivity.class);
        assertShown("200-300万");
        tap("望京附近两居");
        assertOn(XqDetalActivit.class);
        assertShown("近地铁");
        assertShown("200-300万");
    }
}
