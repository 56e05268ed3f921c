package com.brirelia.fangwa;

import android.app.Activity;
import android.webkit.WebView;

import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.SPTool;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import stubhost.Device;
import stubserver.StubServer;

/**
 * Base of the job tests: the backend stand-in runs in-process on a free port, the app is pointed
 * at it, and each test drives the app's own screens through the Device host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Microphone.class)
public abstract class JobTest {
    protected static StubServer server;
    protected Device device;

    /**
     * One backend for the run (the app keeps its address in constants), emptied for each test
     * class, so that no class sees what another added.
     */
    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("fangwa.host", "http://127.0.0.1:" + server.port());
        }
        server.clear();
    }

    /**
     * Each test starts as a fresh app process would: UserCenter would keep the last user in memory,
     * and DialogUtil a dialog an earlier test left showing (it then shows no new one).
     */
    @Before
    public void freshAppState() throws ReflectiveOperationException {
        Field user = UserCenter.class.getDeclaredField("userBeanLocal");
        user.setAccessible(true);
        user.set(UserCenter.getOurInstance(), null);
        Field dialogs = DialogUtil.class.getDeclaredField("ourInstance");
        dialogs.setAccessible(true);
        dialogs.set(null, null);
    }

    /** The agreement accepted and a city picked, as on every start after the first. */
    protected void returningUser() {
        SPTool.putContent(RuntimeEnvironment.getApplication(), "agree", "0");
        UserCenter.getOurInstance().setSelectCityName("北京");
    }

    /** The app from its main screen, logged in by password through the me tab's login screen. */
    protected void logIn(String mobile, String password) {
        returningUser();
        device = new Device(MainActivity.class);
        device.click("tab_me");
        device.click("t_log");
        device.type("edt_name", mobile);
        device.type("edt_password", password);
        device.click("t_login");
    }

    /** The gallery's part: the user picks one photo (a small JPEG on the device). */
    protected void pickPhoto() {
        try {
            File f = File.createTempFile("photo", ".jpg");
            Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            device.pick(f);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page the top screen's WebView loaded, as the stand-in serves it. */
    protected String page() throws Exception {
        String url = shadowOf((WebView) device.view("web")).getLastLoadedUrl();
        try (java.io.InputStream in = new URL(url).openStream()) {
            return url + "\n" + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected void assertOn(Class<? extends Activity> expected) {
        assertEquals(device.show(), expected, device.top().getClass());
    }
}
