package com.brirelia.fangwa.me;

import com.brirelia.fangwa.JobTest;
import com.brirelia.fangwa.application.MainActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


/** The me-tab tests' shared start: a user registered on the stand-in, logged in through the login screen. */
abstract class MeJob extends JobTest {
    static int seq = (int) (System.nanoTime() % 90000);
    static final String PASSWORD = "secret1";
    String mobile;

    /** A new mobile that no user has yet. */
    static String newMobile() {
        return "139" + String.format("%08d", 20000000 + (++seq));
    }

    /** Registers a user of the role (1 个人, 2 中介, 3 开发商) through the stand-in's HTTP API. */
    static String register(int role) throws Exception {
        return account(role).get("mobile").getAsString();
    }

    /** A new user of the role (region 北京 朝阳区, as the register form picks), as the stand-in answers it (mobile, token …). */
    static JsonObject account(int role) throws Exception {
        String mobile = newMobile();
        post("v1/user/register/captcha", "{\"mobile\":\"" + mobile + "\"}");
        return data(post("v1/user/register", "{\"username\":\"" + mobile + "\",\"password\":\"" + PASSWORD
                + "\",\"captcha\":\"" + server.lastCode(mobile) + "\",\"role\":" + role
                + ",\"provinceId\":110000,\"cityId\":110100,\"districtId\":110105}"));
    }

    static JsonObject data(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }

    /** Posts JSON to the stand-in as the app does; returns the answer. */
    static String post(String path, String json) throws Exception {
        return post(path, null, json);
    }

    /** The same as the user whose token is given. */
    static String post(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("X-App-Token", token);
        }
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Whether the stand-in lets this mobile log in with this password. */
    static boolean canLogIn(String mobile, String password) throws Exception {
        return post("v1/user/login", "{\"username\":\"" + mobile + "\",\"password\":\"" + password + "\"}")
                .contains("\"isSuccess\":true");
    }

    /** The main screen's me tab, its user logged in by password through the login screen. */
    void meTab(int role) throws Exception {
        mobile = register(role);
        logIn(mobile, PASSWORD);
        assertOn(MainActivity.class);
    }

    String text(String id) {
        return ((android.widget.TextView) device.view(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
