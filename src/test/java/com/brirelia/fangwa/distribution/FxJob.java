package com.brirelia.fangwa.distribution;

import com.brirelia.fangwa.JobTest;
import com.brirelia.fangwa.application.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;


/** Shared steps of the distribution tests: accounts made through the stand-in, login through the app. */
abstract class FxJob extends JobTest {
    static final Random RANDOM = new Random();

    /** Registers a user of the role (1 个人, 2 中介, 3 开发商) through the stand-in's API; returns {mobile, id}. */
    static String[] register(int role) {
        String mobile = "139" + String.format("%08d", RANDOM.nextInt(100000000));
        post("v1/user/register/captcha", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject u = post("v1/user/register", "{\"username\":\"" + mobile + "\",\"password\":\"123456\",\"captcha\":\""
                + server.lastCode(mobile) + "\",\"role\":" + role + "}");
        return new String[]{mobile, u.getAsJsonObject("data").get("id").getAsString()};
    }

    static JsonObject post(String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A developer's project with a running distribution plan; returns {houseId, fxId}. */
    static String[] project(String devId, String name) {
        String house = server.seed("new", "{\"userId\":\"" + devId + "\",\"name\":\"" + name + "\",\"title\":\"" + name + "\",\"longitude\":\"0\",\"latitude\":\"0\"}");
        String fx = server.seed("fx", "{\"userId\":\"" + devId + "\",\"houseId\":\"" + house + "\",\"houseName\":\"" + name
                + "\",\"status\":\"1\",\"stage\":\"分销中\",\"display\":0,\"report\":\"报备规则\",\"look\":\"带看规则\",\"commission\":\"佣金规则\","
                + "\"day1\":\"30\",\"day2\":\"30\",\"startTime\":\"2026-01-01\",\"endTime\":\"2027-12-31\","
                + "\"commissions\":[{\"name\":\"两居方案\",\"price\":\"5000\",\"scheme\":\"0\"}]}");
        return new String[]{house, fx};
    }

    /** A customer an agent reported to a developer's distribution, at the given stage; returns its id. */
    static String customer(String agentId, String devId, String[] project, String name, String mobile, String stage, String more) {
        return server.seed("cust", "{\"userId\":\"" + agentId + "\",\"ownerId\":\"" + devId + "\",\"fxId\":\"" + project[1]
                + "\",\"houseId\":\"" + project[0] + "\",\"name\":\"" + name + "\",\"mobile\":\"" + mobile
                + "\",\"gender\":\"0\",\"stage\":\"" + stage + "\"" + more + "}");
    }

    /** On the recommend form: the project from its picker, the customer's name, the phone typed into its dialog. */
    void fillReport(String project, String name, String mobile) {
        device.click("t_lp");
        device.click(project);
        device.type("edt_xqname", name);
        device.click("edt_phone");
        device.type("edit", mobile);
        device.click("确定");
    }

    /** How many shown views of the top activity's windows have this id name. */
    int count(String id) {
        return screen().split("\n\\s*" + id + " ", -1).length - 1;
    }

    /** The shown views of the top activity's windows with this id name, in screen order. */
    View[] views(String id) {
        java.util.List<View> out = new java.util.ArrayList<>();
        List<View> ws = device.windows();
        for (int i = Math.max(0, ws.indexOf(device.top().getWindow().getDecorView())); i < ws.size(); i++) collect(ws.get(i), id, out);
        return out.toArray(new View[0]);
    }

    static void collect(View v, String id, java.util.List<View> out) {
        if (!v.isShown()) return;
        if (v.getId() > 0 && id.equals(stubhost.Device.idName(v))) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    String text(String id) {
        return ((TextView) device.view(id)).getText().toString();
    }

    void on(Class<?> expected) {
        org.junit.Assert.assertEquals(screen(), expected, device.top().getClass());
    }

    /** Starts the app on its main screen and logs in through the 我的 tab's login screen. */
    void login(String mobile) {
        logIn(mobile, "123456");
        assertOn(MainActivity.class);
        device.click("tab_me");
    }

    /** The top activity's own windows (its content, then dialogs and popups): id name and text of each shown view. */
    String screen() {
        StringBuilder sb = new StringBuilder(device.top().getClass().getSimpleName()).append('\n');
        List<View> ws = device.windows();
        for (int i = Math.max(0, ws.indexOf(device.top().getWindow().getDecorView())); i < ws.size(); i++) dump(ws.get(i), sb, 1);
        return sb.toString();
    }

    static void dump(View v, StringBuilder sb, int depth) {
        if (!v.isShown()) return;
        String id = v.getId() > 0 ? stubhost.Device.idName(v) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (id != null || !text.isEmpty()) sb.append("  ".repeat(depth)).append(id).append(' ').append(v.getClass().getSimpleName()).append(' ').append(text.replace('\n', ' ')).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb, depth + 1);
    }
}
