/*
 * End-to-end chat tests that play the agent's side through HTTP calls to the local server and the
 * user's side through the app's screens. Helpers register accounts, keeping the latest one's id in
 * userId. agent() logs the agent in to fill agentId, agentName and agentToken, and messages() and
 * other() read the server's record back to check what the app did. waitFor and tap search the top
 * screen's view tree through onTop, settling the app between tries, so each step waits out network
 * replies. agent() must run before any helper that uses agentToken, agentId or agentName.
 */
package com.brirelia.fangwa.chat;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.JobTest;
import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.application.MyService;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.jjr.JjrHSsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldavik.chaui.activity.ChatActivity;
import com.jaldavik.chaui.util.FileUtils;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class ChatTest extends JobTest {
    /**
     * register adds 1 to seq before each use; for example, seq 500 gives mobile 13730000501.
     */
    static int seq = (int) (System.nanoTime() % 90000);
    /**
     * Every account these tests register uses this password, and the app's login screen is given
     * it too.
     */
    static final String PASSWORD = "secret1";
    /** The agent on the other side: his id and his token, logged in through the stand-in's HTTP API. */
    String agentMobile, agentId, agentName, agentToken, userId;

    @Test
    public void agentPageOpensChatSendsTextSeesReplyFollowsAndCalls() throws Exception {
        agent();
        call("v1/house/secondhand/create", "{\"title\":\"经纪人的两居\",\"name\":\"甲小区\",\"price\":\"210\",\"room\":\"2\"}", agentToken);
        loggedIn();
        agentPage("经纪人的两居", "甲小区");
        tap("l_chat");
        assertOn(ChatActivity.class);
        device.type("et_content", "你好，房子还在吗");
        tap("btn_send");
        // At this point the chat holds only the message just sent, so index 0 must be the text the
        // app posted.
        assertEquals("你好，房子还在吗", messages().get(0).getAsJsonObject().get("content").getAsString());

        // The agent's type 10 reply is addressed to the app user's id from UserCenter. A MyService
        // instance is created for the wait and destroyed in finally whether or not the reply
        // shows.
        call("v1/im/message/create", "{\"userId\":\"" + UserCenter.getOurInstance().getUserid() + "\",\"type\":10,\"content\":\"还在，欢迎看房\"}", agentToken);
        ServiceController<MyService> polling = Robolectric.buildService(MyService.class).create();
        try {
            waitFor("还在，欢迎看房");
        } finally {
            polling.destroy();
        }

        // Each tap on img_right2 flips following: the server's view of the agent reads follow 1
        // after the first tap and 0 after the second.
        tap("img_right2");
        assertEquals("1", other().get("follow").getAsString());
        tap("img_right2");
        assertEquals("0", other().get("follow").getAsString());

        // Confirming with tv_sure fires an external intent, and the last one recorded must be
        // ACTION_CALL on tel: followed by the agent's mobile.
        tap("img_right");
        device.click("tv_sure");
        Intent dial = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + agentMobile, dial.getDataString());
    }

    @Test
    public void messagesTabOpensChatAndSendsPictureVoiceAndFile() throws Exception {
        agent();
        // register(1) also sets userId to the new user, which is what the agent's message is
        // addressed to.
        String mobile = register(1);
        call("v1/im/message/create", "{\"userId\":\"" + userId + "\",\"type\":10,\"content\":\"您好，我是经纪人\"}", agentToken);
        loggedIn(mobile);
        device.click("tab_msg");
        tap("您好，我是经纪人");
        assertOn(ChatActivity.class);
        waitFor("您好，我是经纪人");

        tap("ivAdd");
        tap("rlPhoto");
        assertOn(PictureSelectorActivity.class);
        // device.pick answers the picture picker with a small temporary file made by write.
        device.pick(write("room", ".jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}));

        tap("ivAudio");
        // The 3000 ms hold on btnAudio must yield the third message sent, whose length is checked
        // to be 3 below.
        device.hold("btnAudio", 3000);

        tap("ivAdd");
        tap("rlFile");
        // The file button starts an ACTION_GET_CONTENT intent rather than an in-app screen, and
        // the test answers it with device.pick.
        Intent pick = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File doc = write("购房合同", ".pdf", "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        // The picker hands back a content address, as a device's file picker does.
        device.pick(FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.brirelia.fangwa.luckProvider", doc));
        waitFor(doc.getName());

        JsonArray sent = messages();
        assertEquals(sent.toString(), 4, sent.size());
        // The four messages sent in this order must carry types 10, 11, 12 and 13.
        int[] types = {10, 11, 12, 13};
        for (int i = 0; i < 4; i++) {
            assertEquals(sent.toString(), types[i], sent.get(i).getAsJsonObject().get("type").getAsInt());
        }
        assertEquals(3, sent.get(2).getAsJsonObject().get("length").getAsInt());
        // The receiver names the file by its uploaded address.
        assertEquals(doc.getName(), FileUtils.getFileName(sent.get(3).getAsJsonObject().get("content").getAsString()));
    }

    @Test
    public void aFileTheAgentSentShowsByItsNameAndSize() throws Exception {
        agent();
        String mobile = register(1);
        // A type 13 message with a path as content and length 2048 must show as 购房合同.pdf with size
        // 2.0KB, since 2048 / 1024 = 2.0.
        call("v1/im/message/create", "{\"userId\":\"" + userId + "\",\"type\":13,\"content\":\"/files/20261217/购房合同.pdf\",\"length\":2048}", agentToken);
        call("v1/im/message/create", "{\"userId\":\"" + userId + "\",\"type\":10,\"content\":\"合同发您了\"}", agentToken);
        loggedIn(mobile);
        device.click("tab_msg");
        tap("合同发您了");
        assertOn(ChatActivity.class);
        waitFor("购房合同.pdf");
        waitFor("2.0KB");
    }

    @Test
    public void openingAChatShowsTheNewestPageAndScrollingUpLoadsTheOlderOnes() throws Exception {
        openAChatOf25Messages();
        RecyclerView list = (RecyclerView) waitFor("rv_chat_list");
        // The chat opens with 20 of the 25 messages. Scrolling up, at most 10 times while the
        // count stays 20, must load the other 5.
        assertEquals(20, list.getAdapter().getItemCount());
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() == 20; i++) {
            device.scroll("rv_chat_list", true);
        }
        assertEquals(25, list.getAdapter().getItemCount());
        // More upward scrolls follow until the oldest, 第1条, is on screen.
        for (int i = 0; i < 10 && onTop(device.top().getWindow().getDecorView(), "第1条") == null; i++) {
            device.scroll("rv_chat_list", true);
        }
        waitFor("第1条");
    }

    @Test
    public void aRefusedHistoryPageStopsTheSpinner() throws Exception {
        String mobile = openAChatOf25Messages();
        // The same account signs in on another phone, so the stand-in refuses this one's history request.
        call("v1/user/login", "{\"username\":\"" + mobile + "\",\"password\":\"" + PASSWORD + "\"}", null);
        RecyclerView list = (RecyclerView) waitFor("rv_chat_list");
        // Scrolling until the first item is fully visible asks for the older page. Because that
        // request is refused, the count must stay at 20 and the swipe spinner must be off.
        for (int i = 0; i < 10 && ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0; i++) {
            device.scroll("rv_chat_list", true);
        }
        device.settle();
        assertEquals(20, list.getAdapter().getItemCount());
        assertFalse(((SwipeRefreshLayout) waitFor("swipe_chat")).isRefreshing());
    }

    @Test
    public void theMessagesTabCountsUnreadMessagesUntilTheChatIsOpened() throws Exception {
        agent();
        String mobile = register(1);
        call("v1/im/message/create", "{\"userId\":\"" + userId + "\",\"type\":10,\"content\":\"第一条消息\"}", agentToken);
        call("v1/im/message/create", "{\"userId\":\"" + userId + "\",\"type\":10,\"content\":\"第二条消息\"}", agentToken);
        loggedIn(mobile);
        device.click("tab_msg");
        waitFor("第二条消息");
        // t_num shows the unread count, 2 for the two messages. After the chat is opened and left,
        // the app is settled up to 40 times until the badge is gone.
        assertEquals("2", ((TextView) waitFor("t_num")).getText().toString());
        tap("第二条消息");
        assertOn(ChatActivity.class);
        waitFor("第一条消息");
        device.back();
        assertOn(MainActivity.class);
        for (int i = 0; i < 40 && onTop(device.top().getWindow().getDecorView(), "t_num") != null; i++) {
            device.settle();
        }
        assertNull(device.show(), onTop(device.top().getWindow().getDecorView(), "t_num"));

        // Logged out and in again, the messages read stay read.
        device.click("tab_me");
        device.click("item_set");
        device.click("t_logout");
        device.click("tab_msg");
        // After logout the messages tab shows 未登录,请点击登录 instead of the conversation list.
        waitFor("未登录,请点击登录");
        device.click("tab_me");
        device.click("t_log");
        device.type("edt_name", mobile);
        device.type("edt_password", PASSWORD);
        device.click("t_login");
        device.click("tab_msg");
        waitFor("第二条消息");
        assertNull(device.show(), onTop(device.top().getWindow().getDecorView(), "t_num"));
    }

    @Test
    public void anAgentCannotChatWithHimself() throws Exception {
        agent();
        call("v1/house/secondhand/create", "{\"title\":\"自己的三居\",\"name\":\"丙小区\",\"price\":\"300\",\"room\":\"3\"}", agentToken);
        loggedIn(agentMobile);
        // The agent opens the agent page of his own listing, so tapping l_chat must leave him
        // there with the 不能和自己聊天 toast.
        agentPage("自己的三居", "丙小区");
        tap("l_chat");
        assertOn(JjrHSsActivity.class);
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
    }

    /** An agent (role 2) registered and logged in through the stand-in's HTTP API. */
    void agent() throws Exception {
        // The login reply's data supplies the id, name and token the other helpers use. agentName
        // is what agentPage waits for.
        agentMobile = register(2);
        JsonObject u = call("v1/user/login", "{\"username\":\"" + agentMobile + "\",\"password\":\"" + PASSWORD + "\"}", null)
                .getAsJsonObject("data");
        agentId = u.get("id").getAsString();
        agentName = u.get("name").getAsString();
        agentToken = u.get("token").getAsString();
    }

    /** A private user (role 1) logged in by password through the me tab's login screen. */
    void loggedIn() throws Exception {
        loggedIn(register(1));
    }

    /**
     * Logs in through the app's screens with the shared password and requires MainActivity to be
     * on top afterwards.
     */
    void loggedIn(String mobile) throws Exception {
        logIn(mobile, PASSWORD);
        assertOn(MainActivity.class);
    }

    /** The messages between the two, oldest first, as the agent reads them. */
    JsonArray messages() throws Exception {
        // Reads with the agent's token and the app user's id from UserCenter, so the app must
        // already be logged in. The limit of 20 caps how many come back.
        return call("v1/im/message/query", "{\"userId\":\"" + UserCenter.getOurInstance().getUserid() + "\",\"limit\":20}", agentToken)
                .getAsJsonObject("data").getAsJsonArray("items");
    }

    /** The agent as the app's user sees him (follow state). */
    JsonObject other() throws Exception {
        // Uses the app user's token, so follow reflects whether that user follows the agent.
        return call("v1/user/others/view", "{\"id\":\"" + agentId + "\"}", UserCenter.getOurInstance().getToken()).getAsJsonObject("data");
    }

    /** From the home tab through the second-hand list and the listing's detail to its agent's page. */
    void agentPage(String title, String estate) {
        device.click("tab_home");
        device.click("l_home_second");
        tap(title);
        // Waiting for the estate name makes sure the detail has loaded before l_jjr is tapped.
        waitFor(estate);
        tap("l_jjr");
        assertOn(JjrHSsActivity.class);
        waitFor(agentName);
    }

    /** Lets the app run (its network, the chat's polling) until the top screen shows the view. */
    View waitFor(String idOrText) {
        View v = null;
        // Up to 40 tries, each settling once. If the view never shows, the assertion fails with
        // device.show() as its message.
        for (int i = 0; i < 40 && (v = onTop(device.top().getWindow().getDecorView(), idOrText)) == null; i++) {
            device.settle();
        }
        assertNotNull(device.show(), v);
        return v;
    }

    /** Clicks the top screen's view (or its clickable parent) once it shows. */
    void tap(String idOrText) {
        View v = waitFor(idOrText);
        // A text match is often a TextView inside a clickable row, so the loop climbs parents
        // until one is clickable. If none is, it clicks the root it reaches.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        device.settle();
    }

    /**
     * Depth-first search: a view matches when it has a positive id whose resource name equals the
     * string, or when it is a TextView whose text equals it exactly. A view that is not shown is
     * skipped with its whole subtree, so only what is on screen can match.
     */
    static View onTop(View v, String idOrText) {
        if (!v.isShown()) {
            return null;
        }
        if ((v.getId() > 0 && idOrText.equals(stubhost.Device.idName(v)))
                || (v instanceof TextView && ((TextView) v).getText().toString().equals(idOrText))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = onTop(((ViewGroup) v).getChildAt(i), idOrText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * File.createTempFile puts random characters between the name and ext, so callers take the
     * sent file's name from the returned File.
     */
    static File write(String name, String ext, byte[] bytes) throws Exception {
        File f = File.createTempFile(name, ext);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** A new account of the role (1 个人, 2 中介, 3 开发商); its mobile, its id in userId. */
    String register(int role) throws Exception {
        // Asks for a captcha, reads the code the server last issued for that mobile, and registers
        // with it. userId is overwritten on every call, so it holds the latest account's id.
        String mobile = "137" + String.format("%08d", 30000000 + (++seq));
        call("v1/user/register/captcha", "{\"mobile\":\"" + mobile + "\"}", null);
        userId = call("v1/user/register", "{\"username\":\"" + mobile + "\",\"password\":\"" + PASSWORD + "\",\"captcha\":\""
                + server.lastCode(mobile) + "\",\"role\":" + role + "}", null).getAsJsonObject("data").get("id").getAsString();
        return mobile;
    }

    /** An agent's 25 messages to a new user, who opens the chat on its newest page; returns the user's mobile. */
    String openAChatOf25Messages() throws Exception {
        agent();
        String mobile = register(1);
        // Sends 25 text messages, 第1条 to 第25条. The messages tab then shows the newest, which is
        // tapped to open the chat.
        for (int i = 1; i <= 25; i++) {
            call("v1/im/message/create", "{\"userId\":\"" + userId + "\",\"type\":10,\"content\":\"第" + i + "条\"}", agentToken);
        }
        loggedIn(mobile);
        device.click("tab_msg");
        tap("第25条");
        assertOn(ChatActivity.class);
        waitFor("第25条");
        return mobile;
    }

    static JsonObject call(String path, String json, String token) throws Exception {
        // Posts the JSON body to the local server's port, with the token, if any, in X-App-Token,
        // and parses the reply as an object. An error status makes getInputStream throw, which
        // fails the calling test.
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
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
