package com.brirelia.fangwa.browse;

import android.content.Intent;

import com.brirelia.fangwa.JobTest;
import com.brirelia.fangwa.application.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Config;

import stubhost.Device;

import static org.junit.Assert.assertEquals;

/** Shared steps of the browse tests: owners publish through the stand-in's HTTP API, a user browses in the app. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class BrowseJob extends JobTest {
    static int users = 0;

    /** One call to the backend stand-in, as the app makes it; the data part of the answer. */
    protected static JsonObject call(String path, String token, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("X-App-Token", token);
            }
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject out = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(out.toString(), 0, out.get("code").getAsInt());
                return out.get("data").isJsonObject() ? out.getAsJsonObject("data") : new JsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return o;
    }

    /** A new account of the role (1 个人, 2 中介, 3 开发商); its mobile is in "mobile", its token in "token". */
    protected static JsonObject account(int role) {
        String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000 + ++users) % 100000000);
        call("v1/user/register/captcha", null, json("mobile", mobile));
        return call("v1/user/register", null, json("username", mobile, "password", "secret1",
                "captcha", server.lastCode(mobile), "role", role));
    }

    /** A listing of the kind (new, secondhand, rent, commerce) added by its owner; its id. */
    protected static String publish(JsonObject owner, String kind, JsonObject fields) {
        return call("v1/house/" + kind + "/create", owner.get("token").getAsString(), fields).get("id").getAsString();
    }

    /** The app from its main screen, logged in through its own login screen as the account. */
    protected void startLoggedIn(JsonObject user) {
        startGuest();
        tap("tab_me");
        tap("t_log");
        tap("t_tab_name");
        device.type("edt_name", user.get("mobile").getAsString());
        device.type("edt_password", "secret1");
        tap("t_login");
        assertOn(MainActivity.class);
        tap("tab_home");
    }

    protected void startGuest() {
        returningUser();
        device = new Device(MainActivity.class);
    }

    /** Back until the main screen is on top. */
    protected void backToMain() {
        for (int i = 0; i < 6 && !(device.top() instanceof MainActivity); i++) {
            device.back();
        }
        assertOn(MainActivity.class);
    }

    /** The shown view with this id name or text on the top screen (or a dialog over it). */
    protected android.view.View find(String idOrText) {
        return device.view(idOrText);
    }

    /** A click that shows the screen when the view is not there. */
    protected void tap(String idOrText) {
        if (find(idOrText) == null) {
            device.settle(2000);
        }
        for (int i = 0; i < 20 && find(idOrText) == null && scrollLists(); i++) {
            device.settle();
        }
        if (find(idOrText) == null) {
            throw new AssertionError("no '" + idOrText + "' on\n" + device.show());
        }
        device.click(idOrText);
        device.settle(1500);
    }

    /** Scrolls each shown list on the top screen down a little; false when none moved. */
    boolean scrollLists() {
        boolean moved = false;
        java.util.List<android.view.View> ws = device.windows();
        for (android.view.View w : ws.isEmpty() ? ws : ws.subList(ws.size() - 1, ws.size())) {
            moved |= scroll(w);
        }
        return moved;
    }

    static boolean scroll(android.view.View v) {
        if (!v.isShown()) {
            return false;
        }
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.canScrollVertically(1)) {
            ((androidx.recyclerview.widget.RecyclerView) v).scrollBy(0, Math.max(50, v.getHeight() / 2));
            return true;
        }
        boolean moved = false;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                moved |= scroll(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return moved;
    }

    protected void assertShown(String text) {
        if (find(text) == null) {
            device.settle(2000);
        }
        for (int i = 0; i < 20 && find(text) == null && scrollLists(); i++) {
            device.settle();
        }
        if (find(text) == null) {
            throw new AssertionError("'" + text + "' not shown on\n" + device.show());
        }
    }

    /** The detail's 电话 dials the listing's owner. */
    protected void assertCalls(JsonObject owner) {
        tap("l_tel");
        tap("tv_sure");
        Intent call = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + owner.get("mobile").getAsString(), call.getDataString());
    }
}
