package com.brirelia.fangwa.publish;

import android.graphics.Bitmap;

import com.brirelia.fangwa.JobTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** What the publishing jobs share: an account, the login screen, the form pickers, photos. */
public abstract class PublishJob extends JobTest {
    static int accounts = 0;

    /** A new account of the role (1 个人, 2 中介, 3 开发商) as registration makes it; returns its token. */
    protected static String account(String mobile, int role) {
        post("v1/user/register/captcha", null, "{\"mobile\":\"" + mobile + "\"}");
        JsonObject u = post("v1/user/register", null, "{\"username\":\"" + mobile + "\",\"password\":\"secret1\",\"role\":" + role
                + ",\"captcha\":\"" + server.lastCode(mobile) + "\",\"provinceId\":\"110000\",\"cityId\":\"110100\",\"districtId\":\"110101\"}");
        return u.getAsJsonObject("data").get("token").getAsString();
    }

    protected static String newMobile() {
        return String.format("177%04d%04d", (int) (ProcessHandle.current().pid() % 10000), ++accounts);
    }

    /** A new account of the role, logged in through the Me tab's login screen. */
    protected String loggedIn(int role) {
        String mobile = newMobile();
        account(mobile, role);
        logIn(mobile);
        return mobile;
    }

    /** Starts the app and logs in on the Me tab. */
    protected void logIn(String mobile) {
        logIn(mobile, "secret1");
    }

    /** A call to the backend stand-in, as another user's app would make it (token may be null). */
    protected static JsonObject post(String path, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("X-App-Token", token);
            }
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks what opens a screen, as a user would: not within the app's half-second double-tap guard. */
    protected void open(String idOrText) {
        device.settle(600);
        device.click(idOrText);
    }

    /** Opens the picker behind a form row and takes its first option. */
    protected void pick(String... rows) {
        for (String row : rows) {
            device.click(row);
            device.click("确定");
        }
    }

    /** The map pick: LocationDemo with the address typed, 确定. */
    protected void pickPlace(String row, String address) {
        device.click(row);
        device.type("edt_address", address);
        device.click("t_ok");
    }

    /**
     * Adds a photo through a form's photo tile: 相册 opens PictureSelector's gallery, where the user
     * picks an image (a small PNG written here).
     */
    protected void addPhoto(String tile) {
        device.click(tile);
        device.click("相册");
        try {
            File png = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            device.pick(png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A second-hand listing the user published earlier; returns its id. */
    protected static String secondHand(String token, String title) {
        return listing("v1/house/secondhand/create", token, title);
    }

    /** A second-hand listing a private owner entrusted to agents (open to grab); returns its id. */
    protected static String entrusted(String token, String title) {
        return listing("v1/house/secondhand/produce/create", token, title);
    }

    /** A listing as the forms send it, posted by the token's user to the path. */
    static String listing(String path, String token, String title) {
        return post(path, token, "{\"title\":\"" + title + "\",\"name\":\"" + title
                + "\",\"price\":\"120\",\"unit\":\"20000\",\"area\":\"60\",\"room\":\"2\",\"hall\":\"1\",\"toilet\":\"1\","
                + "\"floor\":\"低楼层\",\"total\":\"6层\",\"ecoration\":\"毛坯\",\"propertyYears\":\"40年\",\"property\":\"住宅\",\"direction\":\"东\","
                + "\"tags\":[],\"ctags\":[],\"photos\":[],\"cityId\":\"110100\",\"districtId\":\"110101\",\"address\":\"东华门街道5号\",\"latitude\":\"39.9\",\"longitude\":\"116.4\"}")
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** Clicks the view with the id (or the text) in the same list row as the row's text. */
    protected void clickInRow(String text, String idOrText) {
        android.view.View v = device.view(text);
        while (v.getParent() instanceof android.view.View && find(v, idOrText) == null) {
            v = (android.view.View) v.getParent();
        }
        find(v, idOrText).performClick();
        device.settle();
    }

    static android.view.View find(android.view.View v, String idOrText) {
        if ((v.getId() > 0 && idOrText.equals(stubhost.Device.idName(v)))
                || (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(idOrText))) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), idOrText);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The stand-in's record of the account (billing and review state live there). */
    @SuppressWarnings("unchecked")
    protected static JsonObject user(String mobile) {
        try {
            java.lang.reflect.Field f = stubserver.StubServer.class.getDeclaredField("db");
            f.setAccessible(true);
            synchronized (server) {
                for (JsonObject u : ((java.util.Map<String, List<JsonObject>>) f.get(server)).get("user")) {
                    if (mobile.equals(u.get("mobile").getAsString())) {
                        return u;
                    }
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
