/*
 * Robolectric tests of the record pages reached from a sale listing's detail: follow-ups, system
 * snapshots, keys, calls and contacts, plus the review badge raised by a push message. Each test
 * calls hub(), then creates the listing and its records through post() before openFromStock opens
 * the detail, so every page loads data that already exists. The assertions pass device.show() as
 * their message, so a failure prints the screen as it stood.
 */
package com.brirelia.fangwa.agency;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.ProcessRecord.ProcessRecordActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.callprogress.CallProcessRecordActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.contactrecords.ContactRecordActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyRecords.KeyRecordActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.systemRecords.SystemRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SaleRecordsTest extends AgencyTest {

    /** The detail of a listing of the agent's company, after what the caller's setup left on it. */
    void openFromStock(String name) {
        // openFromStock relies on the caller having left 有效房源 clickable, then picks the listing by
        // its shown text, so the name passed must match the listing's title exactly.
        device.click("有效房源");
        device.click(name);
        assertOn(LocalOldHourseDetailActivity.class);
    }

    @Test
    public void theProcessRecordListsEveryFollowUp() {
        hub();
        String id = listing("sell", "观澜苑");
        // The follow-ups are posted in this order, which makes 首次带看 the oldest; it is the entry
        // missing from the detail, so finding it proves the record page holds all four.
        for (String s : new String[]{"首次带看", "业主降价", "客户还价", "约定签约"})
            post("v1/company/house/process/create", "{\"houseId\":\"" + id + "\",\"houseType\":\"10\",\"comment\":\"" + s + "\"}");
        openFromStock("观澜苑");
        device.click("t_moreProcess");
        assertOn(ProcessRecordActivity.class);
        // The detail shows the newest three; the record has the first one too, at the end.
        device.scroll("recyclerview", false);
        assertNotNull(device.show(), device.view("首次带看"));
    }

    @Test
    public void theSystemRecordKeepsTheListingAsItWas() {
        hub();
        String id = listing("sell", "望江苑");
        // The asserted 320万 differs from the 350 posted here, so finding it on the opened entry
        // shows that the snapshot predates this modify.
        post("v1/company/house/sell/modify", "{\"id\":\"" + id + "\",\"sellPrice\":\"350\"}");
        openFromStock("望江苑");
        device.click("t_moreSystem");
        assertOn(SystemRecordActivity.class);
        // Newest first: the last entry is the listing as it was entered, before the new price.
        device.click("详情");
        assertOn(LocalOldHourseDetailActivity.class);
        assertNotNull(device.show(), device.view("320万"));
    }

    @Test
    public void theKeyRecordListsALoan() {
        hub();
        String id = listing("sell", "银杏苑");
        // Both posts use the id that listing() returned; the first sets keyStatus on the listing
        // and the second creates a key entry, and the record page must show 借出审核中 for it.
        post("v1/company/house/sell/key/modify", "{\"id\":\"" + id + "\",\"houseType\":\"10\",\"keyStatus\":\"0\"}");
        post("v1/company/house/key/create", "{\"houseId\":\"" + id + "\",\"houseType\":\"10\",\"stage\":\"12\"}");
        openFromStock("银杏苑");
        device.click("t_moreKey");
        assertOn(KeyRecordActivity.class);
        assertNotNull(device.show(), device.view("借出审核中"));
    }

    @Test
    public void aCallThroughTheVirtualNumberStandsInTheCallRecord() {
        hub();
        listing("sell", "香樟苑");
        openFromStock("香樟苑");
        device.click("t_show2");
        device.click("t_callphone2");
        device.click("tv_sure");
        // The newest element of device.external is taken, so the dial has to be the last external
        // intent sent after tv_sure is clicked.
        Intent call = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        device.click("t_moreCallProcess");
        assertOn(CallProcessRecordActivity.class);
        // The caller shows as 用户 plus mobile.substring(7), the characters from index 7 on; for an
        // 11-digit number such as 13800001111 that gives 用户1111.
        assertNotNull(device.show(), device.view("用户" + mobile.substring(7)));
    }

    @Test
    public void theContactRecordListsAddedAndChangedContacts() {
        hub();
        String id = listing("sell", "梧桐苑");
        // The create response carries the contact's id, which the modify uses to change only the
        // phone, leaving the record with an added entry and a changed one.
        String c = post("v1/company/house/contact/create", "{\"houseId\":\"" + id + "\",\"houseType\":\"10\",\"name\":\"王先生\","
                + "\"phone\":\"13800001111\",\"relation\":\"2\",\"gender\":\"0\"}").get("id").getAsString();
        post("v1/company/house/contact/modify", "{\"id\":\"" + c + "\",\"phone\":\"13800002222\"}");
        openFromStock("梧桐苑");
        device.click("t_contact_record");
        assertOn(ContactRecordActivity.class);
        // Each string must match the page's text exactly, separators and spacing included, and the
        // two entries are formatted differently.
        assertNotNull(device.show(), device.view("王先生,13800002222 配偶 男"));
        assertNotNull(device.show(), device.view("王先生,13800001111,配偶  男"));
    }

    /** What the tile's icon has drawn on it (its badge number), "" for none. */
    String badge(String tile) {
        // The head view is searched for in the tile's parent, so the tile and its icon must share
        // that parent.
        View head = ((ViewGroup) device.view(tile).getParent()).findViewById(R.id.head);
        StringBuilder drawn = new StringBuilder();
        // A Canvas subclass over a 200x200 bitmap records each text the head view draws through
        // drawText(String, float, float, Paint), joined in the order drawn; other drawText
        // overloads are not caught, and a view that draws no text gives "".
        head.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        return drawn.toString();
    }

    @Test
    public void anAgentsApplicationRaisesTheOwnersReviewBadge() {
        // seq is appended so the agent's company name differs from one test to the next.
        String company = "链家" + seq;
        hub();
        // The empty check first means the final "1" can only come from this application.
        assertEquals("", badge("房源审核"));
        agent(company);
        String id = listing("sell", "紫薇苑");
        post("v1/company/house/ad/create", "{\"houseId\":\"" + id + "\",\"houseType\":\"10\",\"type\":\"10\"}");
        // The backend's push of the new red point, as JPush hands it to the app.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        // The category is the app's own package name, so receivers that filter on it accept the
        // broadcast.
        push.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        push.putExtra("cn.jpush.android.MESSAGE", "{\"alert\":\"有新的房源待审核\",\"sound\":\"\"}");
        push.putExtra("cn.jpush.android.EXTRA", "{\"catalog\":\"1004\",\"entry\":\"" + id + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Up to 20 settle rounds wait for the badge, stopping once it is non-empty; the assertion
        // then reports whatever value was drawn.
        for (int i = 0; i < 20 && badge("房源审核").isEmpty(); i++) device.settle();
        assertEquals("1", badge("房源审核"));
    }
}
