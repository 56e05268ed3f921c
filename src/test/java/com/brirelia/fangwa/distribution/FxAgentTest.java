/*
 * Drives the agent's side of the distribution screens end to end under Robolectric. Every test
 * registers a developer (role 3) and an agent (role 2), seeds projects and customers straight into
 * the server through the FxJob helpers, logs in as the agent and walks the UI by clicking id names
 * or visible texts. Between steps, on(...) checks which activity is on top, and each assertion
 * passes screen() as its message so a failure prints the visible views. register returns {mobile,
 * id}: the mobile is used to log in, and the id is used to seed ownership. The Contacts provider
 * serves the contacts-import test, and myCustomer shortens the path to one customer's detail page.
 */
package com.brirelia.fangwa.distribution;

import com.brirelia.fangwa.bean.FxNewHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.ui.fabu.TjActivity;
import com.brirelia.fangwa.ui.fenxiao.SelectLouPanActivty;
import com.brirelia.fangwa.ui.fenxiao.mykhlist.MyKhListActivity;
import com.brirelia.fangwa.ui.fenxiao.mykhlist.Kxdetail.MyKhDetailActivity;
import com.brirelia.fangwa.ui.fenxiao.yongjin.YongjinActivity;
import com.brirelia.fangwa.ui.fxzj.fxbb.FxBBActivity;
import com.brirelia.fangwa.ui.contactspicker.SelectConMainActivity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirelia.fangwa.ui.fabu.FaGzbuActivity;
import com.brirelia.fangwa.ui.fenxiao.CodeActivity;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;
import com.brirelia.fangwa.ui.fenxiao.KhEditActivity;
import com.brirelia.fangwa.ui.fenxiao.SSEditActivity;
import com.brirelia.fangwa.ui.fenxiao.SSShowdActivity;
import com.brirelia.fangwa.ui.fenxiao.headedit.HeadListActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The agent's side of distribution: recommending a customer, my customers, commissions. */
public class FxAgentTest extends FxJob {

    @Test
    public void agentRecommendsACustomerToAProject() {
        // dev[1] and agent[1] are server ids used for seeding, and agent[0] is the mobile used to
        // log in. 旧楼盘 is created and given a customer before 海棠湾, so the picker check below sees
        // an earlier plan as well as the new one.
        String[] dev = register(3), agent = register(2);
        customer(agent[1], dev[1], project(dev[1], "旧楼盘"), "周先生", "13800005555", "14", "");
        project(dev[1], "海棠湾");
        login(agent[0]);
        // item_fxbb on the 我的 tab opens the report home, and item1 there opens the recommend form.
        device.click("item_fxbb");
        on(FxBBActivity.class);
        device.click("item1");
        on(TjActivity.class);
        device.click("t_lp");
        on(SelectLouPanActivty.class);
        // The picker asks for no page: it lists every running plan, the older one too.
        java.util.List<?> plans = ((BaseQuickAdapter<?, ?>) ((RecyclerView) device.view("recyclerview")).getAdapter()).getData();
        // Each plan is an FxNewHouseBean, and it is matched by house name, so the check does not
        // depend on list order.
        assertTrue(screen(), plans.stream().anyMatch(p -> "旧楼盘".equals(((FxNewHouseBean) p).getHouseName())));
        device.click("海棠湾");
        on(TjActivity.class);
        assertNull(screen(), device.view("check_BM2"));   // the project shows full numbers only
        device.click("t_phone");
        // t_phone opens the contact picker, and clicking the name there returns to the form.
        on(SelectConMainActivity.class);
        device.click("周先生");
        on(TjActivity.class);
        device.click("t_send1");
        // 提交成功 shows in a popup, not a toast, and screen() includes it because it dumps the top
        // activity's dialogs and popups too.
        assertTrue(screen(), screen().contains("提交成功"));
        // 继续推荐 empties the form and ticks 男; a second customer, ticked 女, is saved as 女
        device.click("继续推荐");
        // The project is picked again because 继续推荐 emptied the form, and the phone number goes in
        // through its dialog's edit field.
        fillReport("海棠湾", "孙女士", "13800006060");
        device.click("radioW");
        device.click("t_send1");
        assertTrue(screen(), screen().contains("提交成功"));
        // img_close shuts the success popup. item2 on the report home then opens the customer
        // list, and img_edit on 孙女士's detail opens the edit form.
        device.click("img_close");
        device.click("item2");
        device.click("孙女士");
        device.click("img_edit");
        on(KhEditActivity.class);
        // The saved 女 shows on the edit form as chec_c ticked and chec_b clear.
        assertTrue(screen(), ((CompoundButton) device.view("chec_c")).isChecked() && !((CompoundButton) device.view("chec_b")).isChecked());
    }

    @Test
    public void reportingACustomerTwiceIsRefusedWithTheFirstReport() {
        String[] dev = register(3), agent = register(2);
        // 褚先生 is seeded with this exact mobile on this project, so typing the same name and number
        // below repeats an existing report.
        customer(agent[1], dev[1], project(dev[1], "融创壹号院"), "褚先生", "13800002020", "14", "");
        login(agent[0]);
        device.click("item_fxbb");
        device.click("item1");
        // Submitting before a project is chosen is refused by a toast, before any other check.
        device.click("t_send1");
        assertEquals("请选择报备楼盘", toast());
        fillReport("融创壹号院", "褚先生", "13800002020");
        device.click("t_send1");
        // The duplicate refusal comes as a popup, so it is read from screen() rather than toast().
        assertTrue(screen(), screen().contains("在楼盘登记过"));
        device.click("tv_cancel");   // to the earlier report
        on(MyKhDetailActivity.class);
        assertEquals("褚先生", text("t_name"));
    }

    @Test
    public void agentOpensACustomersQrCodeAndPhotos() throws Exception {
        String[] dev = register(3), agent = register(2);
        String[] p = project(dev[1], "云顶花园");
        // The last argument is spliced raw into the seeded JSON, so it must start with a comma.
        // Here it gives the customer two photo paths.
        customer(agent[1], dev[1], p, "李女士", "13800002222", "14", ",\"photos\":[\"/files/a1.jpg\",\"/files/a2.jpg\"]");
        login(agent[0]);
        device.click("item_fxbb");
        device.click("item2");
        on(MyKhListActivity.class);
        device.click("李女士");
        on(MyKhDetailActivity.class);
        assertNull(screen(), device.view("trctitle"));   // no 认筹/认购 section before stage 16
        // img_code on the detail opens CodeActivity, which shows the customer and project names
        // beside the code image.
        device.click("img_code");
        on(CodeActivity.class);
        assertTrue(screen(), screen().contains("李女士") && screen().contains("云顶花园"));
        // The image is read back as a Bitmap and decoded with ZXing. getPixels fills px row by
        // row, using the width as the stride, so a 300 by 300 bitmap gives 90000 ints.
        // HybridBinarizer then turns those pixels into the black-and-white matrix that
        // QRCodeReader reads.
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((ImageView) device.view("img_code")).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        // No qrCode is seeded for this customer, so only the FX- prefix is checked, and the
        // decoded text serves as the failure message.
        assertTrue(code, code.startsWith("FX-"));
        device.back();
        device.click("img_head");
        on(HeadListActivity.class);
        assertEquals(screen(), 2, count("img_del"));   // the customer's two photos, then the add tile
    }

    @Test
    public void agentAddsAPhotoToACustomer() {
        String[] dev = register(3), agent = register(2);
        String[] p = project(dev[1], "翡翠城");
        customer(agent[1], dev[1], p, "杨女士", "13800001717", "14", ",\"photos\":[\"/files/b1.jpg\"]");
        myCustomer(agent[0], "杨女士");
        device.click("img_head");
        on(HeadListActivity.class);
        assertEquals(screen(), 1, count("img_del"));
        // Every tile carries the id img_upload, so a click by id cannot choose one. views()
        // collects the shown tiles in screen order, and the click goes straight to the last one.
        View[] tiles = views("img_upload");
        tiles[tiles.length - 1].performClick();   // the add tile after the photos
        // performClick bypasses the device helper, so settle runs before 相册 is clicked, letting
        // the chooser it opens reach the screen.
        device.settle();
        device.click("相册");
        // pickPhoto answers the gallery request with one image, which adds a second img_del tile.
        pickPhoto();
        assertEquals(screen(), 2, count("img_del"));
        device.click("t_send1");
        // After the save the app returns to the detail, and opening img_head again reloads the
        // list from the saved record.
        assertEquals("提交成功", toast());
        on(MyKhDetailActivity.class);
        device.click("img_head");
        assertEquals(screen(), 2, count("img_del"));
    }

    @Test
    @Config(qualifiers = "h1200dp")   // the report home's header fills the default screen
    public void agentOpensAProjectFromTheReportHome() {
        String[] dev = register(3), agent = register(2);
        project(dev[1], "保利天悦");
        login(agent[0]);
        device.click("item_fxbb");
        // item_t1 joins the seeded plan's commissions entry: the name 两居方案 and the price 5000 from
        // project().
        assertEquals("两居方案 5000元/套", text("item_t1"));   // the project's commission plan
        device.click("保利天悦");
        on(NewHourseDetailActivity.class);
        device.click("t_send1");   // 我要推荐 on the project
        on(TjActivity.class);
        // The form opens with the project already set in t_lp, so no picker is needed.
        assertEquals("保利天悦", text("t_lp"));
    }

    @Test
    public void agentSeesPendingAndSettledCommissions() {
        String[] dev = register(3), agent = register(2);
        String[] p = project(dev[1], "金色港湾");
        // 钱先生 at stage 17 is expected on the first tab as pending, and 吴女士 at stage 18 on t_tab3
        // as settled. Each amount is shown with two decimals, so 8000 becomes 8000.00.
        customer(agent[1], dev[1], p, "钱先生", "13800006666", "17", ",\"commission\":\"8000\"");
        customer(agent[1], dev[1], p, "吴女士", "13800007777", "18", ",\"commission\":\"3000\"");
        login(agent[0]);
        device.click("item_fxbb");
        device.click("item3");
        on(YongjinActivity.class);
        assertTrue(screen(), screen().contains("待结佣8000.00元") && screen().contains("钱先生"));
        device.click("t_tab3");
        assertTrue(screen(), screen().contains("已结佣3000.00元") && screen().contains("吴女士"));
    }

    @Test
    public void agentAppealsARejectedReportAndSeesTheAppeal() {
        String[] dev = register(3), agent = register(2);
        String[] p = project(dev[1], "星河湾");
        customer(agent[1], dev[1], p, "郑先生", "13800008888", "11", "");
        myCustomer(agent[0], "郑先生");
        device.click("申诉");
        on(SSEditActivity.class);
        // An empty appeal is refused with a toast before anything is sent.
        device.click("t_send1");
        assertEquals("请输入申诉内容", toast());
        device.type("edt_content", "客户是我先带看的");
        device.click("t_send1");
        assertTrue(screen(), screen().contains("申诉提交成功"));
        // Closing the success popup returns to the detail, where 查看申诉 opens the saved appeal.
        device.click("img_close");
        on(MyKhDetailActivity.class);
        device.click("查看申诉");
        on(SSShowdActivity.class);
        // The show screen puts 申诉内容： in front of the typed text.
        assertEquals("申诉内容：客户是我先带看的", text("edt_content"));
    }

    @Test
    public void agentEditsACustomerAndReadsTheRules() {
        String[] dev = register(3), agent = register(2);
        String[] p = project(dev[1], "紫薇苑");
        customer(agent[1], dev[1], p, "冯女士", "13800009999", "14", "");
        myCustomer(agent[0], "冯女士");
        device.click("img_edit");
        on(KhEditActivity.class);
        // edt_xqname is the name field. After 修改成功 the detail's t_name must show the new name,
        // which proves it was saved.
        device.type("edt_xqname", "冯春花");
        device.click("t_send1");
        assertEquals("修改成功", toast());
        on(MyKhDetailActivity.class);
        assertEquals("冯春花", text("t_name"));
        // 分销规则 opens FaGzbuActivity, where edt_1 holds the seeded report rule text.
        device.click("分销规则");
        on(FaGzbuActivity.class);
        assertEquals("报备规则", text("edt_1"));
        device.click("两居方案");
        assertEquals(screen(), 1, count("pstion"));   // the commission-plan list (YongjinListFragment)
    }

    @Test
    public void agentImportsACustomerFromThePhonesContacts() {
        String[] dev = register(3), agent = register(2);
        project(dev[1], "长安府");
        // Registers the Contacts provider below under the real contacts authority, so the app's
        // queries on ContactsContract URIs reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        login(agent[0]);
        device.click("item_fxbb");
        device.click("item1");
        device.click("t_lp");
        device.click("长安府");
        // daoru fires an external intent instead of opening an app screen. device.external records
        // it, and its last entry is that pick request.
        device.click("daoru");
        Intent pick = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the contacts app hands back the contact the user picked
        device.pick(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7"));
        assertEquals("卫先生", text("edt_xqname"));
        assertEquals("13800001414", text("edt_phone"));   // "+86 138-0000-1414" as the form keeps it
        device.click("t_send1");
        assertTrue(screen(), screen().contains("提交成功"));
    }

    /** The phone's contacts: one person, 卫先生, with one number. */
    public static class Contacts extends ContentProvider {
        /**
         * Serves two kinds of query. Phone lookups under Phone.CONTENT_URI get a single NUMBER
         * column, and any other URI gets the one contact row with _ID 7 and DISPLAY_NAME 卫先生.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URIs are compared as string prefixes, so a phone URI with an appended path still
            // counts as a phone lookup.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // The number row is added when the selection is null or ends in the contact's id
                // 7. Any other selection gets an empty cursor, not null.
                if (selection == null || selection.endsWith("7")) c.addRow(new Object[]{"+86 138-0000-1414"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            c.addRow(new Object[]{"7", "卫先生"});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it has no state to set up.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The write methods do nothing and report no rows, since the tests only read contacts.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The agent's customer list through the report home, then the named customer's detail. */
    void myCustomer(String mobile, String name) {
        login(mobile);
        device.click("item_fxbb");
        device.click("item2");
        device.click(name);
        on(MyKhDetailActivity.class);
    }
}
