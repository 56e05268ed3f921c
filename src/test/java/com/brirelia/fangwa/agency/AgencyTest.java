package com.brirelia.fangwa.agency;

import android.app.Activity;

import com.brirelia.fangwa.JobTest;
import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.demo.LocationDemo;
import com.brirelia.fangwa.ui.localhsmanage.LocalHourceManageActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.changehourse.ChangeHourseActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertNotNull;

/** Shared steps of the agency tests: an agent made through the stand-in's API, then the app's own login. */
public abstract class AgencyTest extends JobTest {
    static int seq = (int) (System.nanoTime() % 9000);
    protected String mobile;
    protected String token;

    /** Posts a JSON body to the stand-in; returns its data, failing on a refusal. */
    protected JsonObject post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) c.setRequestProperty("X-App-Token", token);
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject r = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (r.get("code").getAsInt() != 0) throw new IllegalStateException(path + ": " + r);
            return r.get("data").isJsonObject() ? r.getAsJsonObject("data") : new JsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new 中介 account; with a company name, it founds that company. */
    protected void agent(String company) {
        mobile = "139" + (10000000 + ++seq);
        post("v1/user/register/captcha", "{\"mobile\":\"" + mobile + "\"}");
        token = post("v1/user/register", "{\"username\":\"" + mobile + "\",\"password\":\"secret1\",\"role\":2,\"captcha\":\""
                + server.lastCode(mobile) + "\"}").get("token").getAsString();
        if (company == null) return;
        post("v1/captcha/sms", "{\"mobile\":\"" + mobile + "\"}");
        post("v1/company/apply/create", "{\"name\":\"" + company + "\",\"mobile\":\"" + mobile + "\",\"captcha\":\"" + server.lastCode(mobile) + "\"}");
    }

    /** From the main screen: the me tab, the login screen with the password, back on the me tab. */
    protected void login() {
        logIn(mobile, "secret1");
        assertOn(MainActivity.class);
        token = UserCenter.getOurInstance().getToken();
    }

    /** An agent of a new company, logged in, on the agency hub. */
    protected void hub() {
        agent("链家" + seq);
        login();
        device.click("item_fygl3");
        assertOn(LocalHourceManageActivity.class);
    }

    /** The part the sale and lease forms share: name, type, city, map pick, floors, rooms, area, decoration, facing. */
    protected void fillHouse(Class<? extends Activity> form, String name, String address) {
        assertOn(form);
        device.type("edt_xqname", name);
        pick("t_lx");
        pick("t_city");
        device.click("t_location");
        assertOn(LocationDemo.class);
        device.type("edt_address", address);
        device.click("t_ok");
        assertOn(form);
        pick("t_loucen");
        pick("t_totalloucen");
        device.type("edt_room", "2");
        device.type("edt_hall", "1");
        device.type("edt_toilet", "1");
        device.type("edt_buildingArea", "70");
        pick("t_zx");
        pick("t_cx");
    }

    /** A new sale listing of the company, from the hub's valid stock to its detail. */
    protected void openDetail(String name) {
        hub();
        listing("sell", name);
        device.click("有效房源");
        device.click(name);
        assertOn(LocalOldHourseDetailActivity.class);
    }

    /** A listing signed exclusive (through the backend), withdrawn on its sign page: the detail shows it unsigned. */
    protected void withdrawExclusive(String kind, String name, String stock, Class<? extends Activity> detail) {
        hub();
        String id = listing(kind, name);
        post("v1/company/house/" + kind + "/exclusive/modify", "{\"id\":\"" + id + "\",\"exclusive\":\"0\"}");
        device.click(stock);
        device.click(name);
        assertNotNull(device.show(), device.view("已签署"));
        device.click("t_add_sign");
        device.click("t_dj");
        device.click("否");
        device.click("t_commit");
        device.click("img_close");
        assertOn(detail);
        assertNotNull(device.show(), device.view("未签署"));
    }

    /** The owner hands a listing to a colleague of his company: the detail names the colleague. */
    protected void handToColleague(String company, String kind, String name, String stock, Class<? extends Activity> detail) {
        String firm = company + seq;
        agent(firm);
        String boss = mobile, bossToken = token;
        agent(firm);
        String colleague = mobile;
        mobile = boss;
        token = bossToken;
        login();
        device.click("item_fygl3");
        listing(kind, name);
        device.click(stock);
        device.click(name);
        device.click("img_plus");
        device.click("t_house_zy");
        assertOn(ChangeHourseActivity.class);
        device.click(colleague);
        device.click("layoutbtn");
        device.click("img_close");
        assertOn(detail);
        assertNotNull(device.show(), device.view(colleague));
    }

    /** The user taps the add tile, chooses 相册 and picks one photo. */
    protected void pickPhoto(String tile) {
        device.click(tile);
        device.click("相册");
        pickPhoto();
    }

    /** Picks the first option of the picker the row opens. */
    protected void pick(String row) {
        device.click(row);
        device.click("确定");
    }

    /** A listing of the agency's stock (kind sell or rent), with the pickers' codes as the add form sends them; returns its id. */
    protected String listing(String kind, String name) {
        return post("v1/company/house/" + kind + "/create", "{\"name\":\"" + name + "\",\"type\":\"1\",\"provinceId\":330000,"
                + "\"cityId\":330100,\"districtId\":330102,\"location\":\"建国路1号\",\"latitude\":\"39.9\",\"longitude\":\"116.4\","
                + "\"address\":\"建国路1号\",\"floor\":\"1\","
                + "\"total\":\"6\",\"room\":\"2\",\"hall\":\"1\",\"toilet\":\"1\",\"buildingArea\":\"80\",\"ecoration\":\"3\","
                + "\"direction\":\"2\",\"estate\":\"3\",\"unitPrice\":\"40000\",\"sellPrice\":\"320\",\"rentPrice\":\"4000\","
                + "\"rentType\":\"1\",\"payment\":\"2\",\"catalog\":\"1\",\"companyHouseContactRequests\":[{\"name\":\"李女士\","
                + "\"phone\":\"13700002222\",\"gender\":\"1\"}]}").get("id").getAsString();
    }
}
