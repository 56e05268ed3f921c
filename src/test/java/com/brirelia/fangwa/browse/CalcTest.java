/*
 * Checks the mortgage calculator that a guest opens from the home tab: a full calculation, refusal
 * of an empty total, and switching tabs before any total is entered.
 */
package com.brirelia.fangwa.browse;

import android.widget.TextView;

import com.brirelia.fangwa.ui.calc.CalcActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The mortgage calculator from the home tab: the options it picks from and the result it shows. */
public class CalcTest extends BrowseJob {

    @Test
    public void aLoanIsWorkedOut() {
        startGuest();
        tap("l_cal");
        assertOn(CalcActivity.class);
        device.type("edt_total", "300");
        tap("t_sf");
        tap("确定");
        device.type("edt_dkje", "200");
        tap("t_year");
        tap("确定");
        tap("t_ll");
        tap("确定");
        tap("t_login");
        String monthly = ((TextView) find("yg")).getText().toString();
        // Only the format is checked, a ￥ followed by digits with optional decimals such as
        // ￥1234.56, because the figures come from whatever each 确定 accepts in the pickers.
        assertTrue(device.show(), monthly.matches("￥\\d+(\\.\\d+)?"));
    }

    @Test
    public void anEmptyTotalIsRefused() {
        startGuest();
        tap("l_cal");
        tap("t_login");
        org.junit.Assert.assertEquals("请输入总价", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTabBeforeATotalKeepsTheCalculator() {
        startGuest();
        tap("l_cal");
        tap("t_tab2");
        assertOn(CalcActivity.class);
        // A crash counts only as a file in the crash folder under the activity's files dir; a
        // missing folder (a null list) or an empty one both pass.
        String[] crashes = new java.io.File(device.top().getFilesDir(), "crash").list();
        assertTrue("crash reports: " + java.util.Arrays.toString(crashes), crashes == null || crashes.length == 0);
    }
}
