/*
 * Each test opens a fresh listing with openDetail, fills in one second page and returns with
 * img_close, then checks the detail's text. Withdrawal and transfer go through the shared
 * withdrawExclusive and handToColleague helpers with the sale entry and detail class. pickDate
 * sets the signing period by retyping the year field of the date picker.
 */
package com.brirelia.fangwa.agency;

import android.widget.TextView;

import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.photoedit.PhotoeditActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.editfb.EditFbActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.modifyContact.ModifyContactActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.searchKeyPerson.SearchKeyPersonActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.sign.SignActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

/** The sale detail's second pages: exclusive signing, transfer, contact edit, house and deed photos. */
public class SalePagesTest extends AgencyTest {

    @Test
    public void signTheListingExclusiveWithAgentDatesAndAgreement() {
        openDetail("丽景湾");
        device.click("t_add_sign");
        assertOn(SignActivity.class);
        device.click("t_dj");
        device.click("是");
        // The start keeps the shown year and the end adds one. If the picker shows year Y, the
        // period runs from Y to Y+1.
        pickDate("t_start", 0);
        pickDate("t_end", 1);
        device.click("t_name");
        assertOn(SearchKeyPersonActivity.class);
        // The agent's own mobile is the entry clicked on the person search.
        device.click(mobile);
        pickPhoto("img_upload");
        device.click("t_commit");
        device.click("img_close");
        assertOn(LocalOldHourseDetailActivity.class);
        assertNotNull(device.show(), device.view("已签署"));
        assertNotNull(device.show(), device.view("独家人：用户"));
        // Only the CS prefix of the listing number is checked.
        assertNotNull(device.show(), device.view("房源编号:CS"));
    }

    @Test
    public void withdrawTheExclusiveAndTheListingShowsUnsigned() {
        withdrawExclusive("sell", "金地名苑", "有效房源", LocalOldHourseDetailActivity.class);
    }

    @Test
    public void theOwnerHandsTheListingToAColleague() {
        handToColleague("中原", "sell", "望京花园", "有效房源", LocalOldHourseDetailActivity.class);
    }

    @Test
    public void modifyTheOwnerContact() {
        openDetail("融科小区");
        device.click("t_modify");
        assertOn(ModifyContactActivity.class);
        device.type("edt_name", "李太太");
        device.type("edt_phone", "13700003333");
        pick("t_relation");
        device.click("t_commit");
        device.click("img_close");
        assertOn(LocalOldHourseDetailActivity.class);
        assertNotNull(device.show(), device.view("李太太"));
        // Reopening the contact form must show 本人 as the saved relation.
        device.click("t_modify");
        assertNotNull(device.show(), device.view("本人"));
    }

    @Test
    public void addAHousePhoto() {
        openDetail("万科城");
        device.click("t_add_Photo");
        assertOn(PhotoeditActivity.class);
        pickPhoto("img_upload");
        device.click("t_commit");
        device.click("img_close");
        assertOn(LocalOldHourseDetailActivity.class);
        assertNotNull(device.show(), device.view("照片信息（1）"));
    }

    @Test
    public void uploadTheDeedPhoto() {
        openDetail("远洋山水");
        device.click("t_editfb");
        assertOn(EditFbActivity.class);
        pickPhoto("img_upload");
        device.click("t_commit");
        device.click("img_close");
        assertOn(LocalOldHourseDetailActivity.class);
        assertNotNull(device.show(), device.view("已上传"));
    }

    /** Opens the row's date picker, turns its year wheel on by the given count and confirms. */
    void pickDate(String row, int years) {
        device.click(row);
        // The year field #1 is read as an int, and non-numeric text would make parseInt throw
        // NumberFormatException. With years 0 the same year is retyped, and with 1 the year plus
        // one is typed.
        int year = Integer.parseInt(((TextView) device.view("numberpicker_input#1")).getText().toString());
        device.type("numberpicker_input#1", String.valueOf(year + years));
        device.click("确定");
    }
}
