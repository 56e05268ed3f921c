/*
 * Posts a buying demand through 我的 and checks that both the list and the opened detail show it; a
 * second test starts AddNeedActivity on its own and checks that it hosts AddNeedFragment.
 */
package com.brirelia.fangwa.browse;

import androidx.fragment.app.Fragment;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.fbkf.FbXQActivity;
import com.brirelia.fangwa.ui.fbkf.fbDetail.XqDetalActivit;
import com.brirelia.fangwa.ui.need.addneed.AddNeedActivity;
import com.brirelia.fangwa.ui.need.addneed.AddNeedFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubhost.Device;

import static org.junit.Assert.assertTrue;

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
        // edt_room and edt_hall take the lower and upper price bounds, 200 and 300, which the list
        // and the detail then show as 200-300万.
        device.type("edt_room", "200");
        device.type("edt_hall", "300");
        device.type("edt_phone", user.get("mobile").getAsString());
        device.type("edt_mind", "近地铁");
        tap("t_type");
        tap("确定");
        // 求购 and 万元 are expected on the form once the type picker is confirmed, before submitting.
        assertShown("求购");
        assertShown("万元");
        tap("提交");
        // After 提交 the app returns to the demand list, where the new entry must already be shown.
        assertOn(FbXQActivity.class);
        assertShown("200-300万");
        tap("望京附近两居");
        assertOn(XqDetalActivit.class);
        assertShown("近地铁");
        assertShown("200-300万");
    }

    @Test
    public void theAddNeedPageShowsItsFragment() {
        returningUser();
        device = new Device(AddNeedActivity.class);
        assertOn(AddNeedActivity.class);
        // The fragment must be found in R.id.root and be resumed, not only added to the manager.
        Fragment page = ((AddNeedActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.root);
        assertTrue(device.show(), page instanceof AddNeedFragment && page.isResumed());
    }
}
