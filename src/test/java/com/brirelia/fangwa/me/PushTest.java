/*
 * Sends JPush custom-message broadcasts to the app and checks what it does with them. A catalog
 * 1008 message raises a notification whose tap opens MainActivity with the me tab, and puts a red
 * badge on t_qfjl; a catalog 1010 message starts MyService, and its second chat message is shown
 * as a notification that opens ChatActivity. Badges are read by reflection from QBadgeView's
 * static BOUND map. Because the app works on other threads, waits are loops of device.settle that
 * stop as soon as the expected state appears.
 */
package com.brirelia.fangwa.me;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.application.MyService;
import com.brirelia.fangwa.application.UserCenter;
import com.jaldavik.chaui.activity.ChatActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends MeJob {

    /** What JPush hands the app for a custom message: the MESSAGE and EXTRA JSON the backend pushed. */
    static Intent jpushMessage(String alert, String sound, String catalog, String entry) {
        // The category is the app's package, so only a receiver registered for this package
        // matches the broadcast.
        Intent i = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        i.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        // MESSAGE and EXTRA are JSON strings built by concatenation without escaping, so alert,
        // sound, catalog and entry must not hold quotes or backslashes.
        i.putExtra("cn.jpush.android.MESSAGE", "{\"alert\":\"" + alert + "\",\"sound\":\"" + sound + "\"}");
        i.putExtra("cn.jpush.android.EXTRA", "{\"catalog\":\"" + catalog + "\",\"entry\":\"" + entry + "\"}");
        return i;
    }

    /** The number a red point shows on the view (null: none), as the badge stand-in draws it. */
    static String badge(View target) throws Exception {
        // BOUND maps a target view to its badge; a missing key means the view has no red point.
        Field bound = q.rorbin.badgeview.QBadgeView.class.getDeclaredField("BOUND");
        bound.setAccessible(true);
        Object badge = ((Map<?, ?>) bound.get(null)).get(target);
        Field text = q.rorbin.badgeview.QBadgeView.class.getDeclaredField("badgeText");
        text.setAccessible(true);
        // An absent badge returns null before badgeText is read, since reading an instance field
        // of null would throw.
        return badge == null ? null : (String) text.get(badge);
    }

    @Test
    public void pushMakesTheNotificationAndTheRedPoint() throws Exception {
        meTab(2);
        JsonObject owner = account(1);
        // A private owner's entrusted listing; its id is sent as the push's entry and must come
        // back in the notification's intent.
        String id = data(post("v1/house/secondhand/produce/create", owner.get("token").getAsString(),
                "{\"title\":\"委托出售两居\",\"price\":\"180\",\"room\":\"2\"}")).get("id").getAsString();
        View qf = device.view("t_qfjl");
        assertEquals(null, badge(qf));

        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(jpushMessage("您有新的可抢二手房！", "thouse-audio-1008.wav", "1008", id));
        // Up to 20 settles, ending early once a badge appears; if none appears the loop just ends
        // and the next assertion fails.
        for (int i = 0; i < 20 && badge(qf) == null; i++) {
            device.settle();
        }
        assertEquals("1", badge(qf));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        // The alert 您有新的可抢二手房！ is shown without its trailing full-width exclamation mark.
        assertEquals("您有新的可抢二手房", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1008", open.getStringExtra("catalog"));
        assertEquals(id, open.getStringExtra("entry"));
        // The audio extra carries 1008, the catalog, rather than the sound file name sent in
        // MESSAGE.
        assertEquals("1008", open.getStringExtra("audio"));

        // Switching to the home tab first makes the tap on the notification bring the me tab back,
        // which the next lines check.
        device.click("tab_home");
        n.contentIntent.send();
        device.settle();
        assertOn(MainActivity.class);
        assertNotNull("the me tab shows", device.view("item_qfjl"));
        assertEquals("1", badge(device.view("t_qfjl")));
    }

    /** Notifications on the tray, waiting a little for the app's worker threads. */
    List<Notification> tray(int atLeast) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until at least atLeast notifications exist, at most 25 settles; with atLeast 0 the
        // condition size() < 0 is never true, so the current tray comes back at once.
        for (int i = 0; i < 25 && shadowOf(nm).getAllNotifications().size() < atLeast; i++) {
            device.settle();
        }
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void chatPushRunsTheChatServiceWhichNotifiesAndOpensTheChat() throws Exception {
        meTab(2);
        JsonObject other = account(1);
        String otherId = other.get("id").getAsString();
        // The JSON prefix addresses a type 10 message to the logged-in user; each post appends its
        // content and the closing brace.
        String hello = "{\"userId\":\"" + UserCenter.getOurInstance().getUserid() + "\",\"type\":10,\"content\":\"";
        Application app = RuntimeEnvironment.getApplication();

        post("v1/im/message/create", other.get("token").getAsString(), hello + "你好\"}");
        app.sendBroadcast(jpushMessage("新消息", "", "1010", otherId));
        device.settle();
        // The receiver starts MyService instead of notifying; Robolectric only records started
        // services, so the next lines create and run it by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        // The system's part: the service the receiver started is created and runs.
        Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
        device.settle();
        // tray(0) returns without waiting: after the first chat message nothing is on the tray.
        assertEquals(0, tray(0).size());

        post("v1/im/message/create", other.get("token").getAsString(), hello + "房子还在吗，能看房吗！\"}");
        app.sendBroadcast(jpushMessage("新消息", "", "1010", otherId));
        List<Notification> shown = tray(1);
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        // The content 房子还在吗，能看房吗！ appears with its full-width comma and exclamation mark removed.
        assertEquals("房子还在吗能看房吗", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        // The tap intent carries type msg and the sender's id as entry, which leads to
        // ChatActivity below.
        assertEquals("msg", open.getStringExtra("type"));
        assertEquals(otherId, open.getStringExtra("entry"));

        n.contentIntent.send();
        device.settle();
        assertOn(ChatActivity.class);
    }
}
