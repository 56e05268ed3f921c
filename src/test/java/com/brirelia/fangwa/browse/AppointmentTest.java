/*
 * Books a viewing on a listing that an agent account published, then finds the booking among the
 * viewing records under 我的. The form needs a date, a time and the user's mobile, confirmed by the
 * code the server last issued for it.
 */
package com.brirelia.fangwa.browse;

import com.brirelia.fangwa.ui.appointment.add.AddAptActivity;
import com.brirelia.fangwa.ui.lookhistory.HistotyManageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Booking a viewing from a listing's detail; the booking then shows among the viewing records. */
public class AppointmentTest extends BrowseJob {

    @Test
    public void aBookedViewingShowsInTheRecords() {
        publish(account(2), "secondhand", json("title", "预约看房两居", "name", "预约小区", "price", "230", "room", "2"));
        JsonObject user = account(1);
        String mobile = user.get("mobile").getAsString();
        startLoggedIn(user);
        tap("l_home_second");
        tap("预约看房两居");
        tap("layout_apt");
        assertOn(AddAptActivity.class);
        tap("t_date");
        tap("确定");
        tap("t_time");
        tap("确定");
        device.type("edt_phone", mobile);
        tap("t_getcode");
        // server.lastCode returns the code that the t_getcode tap just requested, so the two steps
        // must stay in this order.
        device.type("edt_code", server.lastCode(mobile));
        // The agreement box must already be ticked, because nothing in the test ticks it before
        // t_oks.
        org.junit.Assert.assertTrue(((android.widget.CheckBox) find("check_read")).isChecked());
        tap("t_oks");
        org.junit.Assert.assertEquals("添加预约成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        backToMain();
        tap("tab_me");
        tap("item_kfjl");
        assertOn(HistotyManageActivity.class);
        assertShown("预约看房两居");
    }
}
