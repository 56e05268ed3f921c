package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend, which can't be had. A small HTTP server (JDK httpserver + Gson)
 * that answers every path of net/ApiService in the JSON envelope the app's beans read:
 * {isSuccess, code, message, data, subCode, subMessage};
 * code 0 with isSuccess true is success, 1001 an unknown token, 1002 a token replaced by a newer
 * login. It keeps users, listings and every other record in memory (see Routes for the path table),
 * prints each SMS code on its console in place of the SMS gateway, stores uploads in memory and
 * serves them back, serves the app's web pages as plain HTML, reads the option lists forms pick
 * from out of options.json, and answers every payment as unpaid.
 *
 * Start: java -cp gson.jar:target/test-classes stubserver.StubServer [port]   (127.0.0.1, default 8080)
 * Tests: StubServer s = StubServer.start(0); s.port(); s.lastCode(mobile); s.stop();
 */
public class StubServer {
    static final String OPTIONS = "stubserver/options.json";

    final HttpServer http;
    final Map<String, List<JsonObject>> db = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();      // token -> user id
    final Map<String, String> replaced = new HashMap<>();    // token dropped by a newer login -> user id
    final Map<String, String> codes = new HashMap<>();       // mobile -> SMS code not yet used
    final Map<String, String> made = new HashMap<>();        // mobile -> last SMS code made
    final Map<String, byte[]> files = new HashMap<>();       // stored url -> bytes
    final JsonObject options;
    final Routes routes;
    final Random random = new Random();
    long seq = 1000;

    StubServer(int port) throws IOException {
        options = loadOptions();
        routes = new Routes(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Forgets every record, as a newly started backend has none (tests: one backend a class). */
    public synchronized void clear() {
        db.clear();
        tokens.clear();
        replaced.clear();
        codes.clear();
        made.clear();
        files.clear();
    }

    /** The last SMS code made for this mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return made.get(mobile);
    }

    /** For tests: stores a record (JSON) of a kind as the app's requests would leave it; returns its id. */
    public synchronized String seed(String kind, String json) {
        return str(insert(kind, JsonParser.parseString(json).getAsJsonObject()).get("id"));
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub backend listening on http://127.0.0.1:" + s.port() + "/");
    }

    static JsonObject loadOptions() throws IOException {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream(OPTIONS);
        if (in == null) {
            String dir = System.getProperty("stubserver.resources", "stubs/server/resources");
            Path p = Paths.get(dir, OPTIONS);
            if (!Files.exists(p)) throw new IOException("option data not found: " + OPTIONS);
            in = Files.newInputStream(p);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    /** One request as the handlers see it. */
    static class Req {
        String path;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonElement raw;
        List<Object[]> parts = new ArrayList<>();   // multipart: {name, filename, contentType, bytes}
        String token;
        JsonObject user;

        String s(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : str(e);
        }

        int i(String k, int dflt) {
            String v = s(k);
            try {
                return v == null || v.isEmpty() ? dflt : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    /** A refusal: code/message go to the envelope; a sub code goes to subCode and data. */
    static class Fail extends RuntimeException {
        final int code;
        final int sub;

        Fail(int code, String msg) {
            this(code, 0, msg);
        }

        Fail(int code, int sub, String msg) {
            super(msg);
            this.code = code;
            this.sub = sub;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String target = ex.getRequestURI().toString();   // raw: "//v1/x" must not read as host "v1"
            String path = norm(dec(target.split("\\?")[0].replaceFirst("^[a-z]+://[^/]+", "")));
            Req r = new Req();
            r.path = path;
            r.query = query(ex.getRequestURI().getRawQuery());
            r.token = ex.getRequestHeaders().getFirst("X-App-Token");
            byte[] raw = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (path.startsWith("v1/file/image") || path.equals("v1/file/download")) {
                byte[] b;
                synchronized (this) {
                    b = files.get(r.query.getOrDefault("url", ""));
                }
                String type = Pages.mime(r.query.get("url"));
                if (b == null && r.query.getOrDefault("url", "").startsWith("/images/")) {
                    b = Pages.placeholderPng();
                    type = "image/png";
                }
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, type, b);
                return;
            }
            String html;
            synchronized (this) {
                html = Pages.page(this, path, r.query);
            }
            if (html != null) {
                send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (ct != null && ct.startsWith("multipart/")) {
                r.parts = multipart(raw, ct);
            } else if (raw.length > 0) {
                try {
                    r.raw = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (r.raw.isJsonObject()) r.body = r.raw.getAsJsonObject();
                } catch (RuntimeException e) {
                    r.raw = null;
                }
            }
            JsonObject out;
            synchronized (this) {
                out = dispatch(r);
            }
            if (Boolean.getBoolean("stubserver.trace")) System.out.println("[REQ] " + path + " " + r.body + " -> " + out);
            send(ex, 200, "application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject o = envelope(false, 500, "服务器错误: " + e);
            send(ex, 200, "application/json;charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** "/v1/x", "v1/x", " v1/x" and "//v1/x" all name the same server path "v1/x". */
    static String norm(String p) {
        p = p.trim();
        while (p.startsWith("/") || p.startsWith(" ")) p = p.substring(1).trim();
        return p.replaceAll("/+", "/").replaceAll("/$", "");
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        return m;
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Splits a multipart/form-data body into {name, filename, contentType, bytes} parts. */
    static List<Object[]> multipart(byte[] body, String ct) {
        List<Object[]> out = new ArrayList<>();
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return out;
        String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = attr(head, "name"), file = attr(head, "filename"), type = null;
            for (String line : head.split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            out.add(new Object[]{name, file, type, data});
            pos = next;
        }
        return out;
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- envelope, auth

    JsonObject dispatch(Req r) {
        try {
            String uid = r.token == null ? null : tokens.get(r.token);
            r.user = uid == null ? null : find("user", uid);
            JsonElement data = routes.run(r);
            JsonObject o = envelope(true, 0, "成功");
            o.add("data", data == null ? JsonNull.INSTANCE : data);
            return o;
        } catch (Fail f) {
            // A sub refusal (BaseBeanSub: 1001 needs VIP, 1002 a limit reached, 1003 a duplicate)
            // is a handled answer: code 0, with the sub code and message in data.
            JsonObject o = envelope(f.sub != 0 || f.code == 0, f.code, f.getMessage());
            if (f.sub != 0) {
                o.addProperty("subCode", f.sub);
                o.addProperty("subMessage", f.getMessage());
                JsonObject sub = new JsonObject();
                sub.addProperty("subCode", f.sub);
                sub.addProperty("subMessage", f.getMessage());
                o.add("data", sub);
            }
            return o;
        }
    }

    static JsonObject envelope(boolean ok, int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", ok);
        o.addProperty("code", code);
        o.addProperty("message", msg);
        o.addProperty("subCode", 0);
        o.addProperty("subMessage", "");
        return o;
    }

    /** The signed-in user, or the refusal MyApp.showDialogout reads (1001 unknown, 1002 replaced). */
    JsonObject me(Req r) {
        if (r.user != null) return r.user;
        if (r.token != null && replaced.containsKey(r.token)) throw new Fail(1002, "您的账号在其他地方登录，请重新登录");
        throw new Fail(1001, "登录状态过期，请重新登录");
    }

    /** Issues a fresh token for the user; an older token of the same user now answers 1002. */
    String signIn(JsonObject u) {
        String id = str(u.get("id"));
        tokens.entrySet().removeIf(e -> {
            if (e.getValue().equals(id)) replaced.put(e.getKey(), id);
            return e.getValue().equals(id);
        });
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, id);
        u.addProperty("token", t);
        return t;
    }

    /** Makes a 6-digit SMS code for the mobile and prints it where the SMS gateway would send it. */
    String newCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, c);
        made.put(mobile, c);
        System.out.println("[SMS] " + mobile + " 验证码: " + c);
        return c;
    }

    /** Checks and uses up the SMS code last made for the mobile. */
    void useCode(String mobile, String code) {
        String c = mobile == null ? null : codes.get(mobile);
        if (c == null || !c.equals(code)) throw new Fail(400, "验证码错误");
        codes.remove(mobile);
    }

    // ---------------------------------------------------------------- records

    List<JsonObject> all(String kind) {
        return db.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    JsonObject find(String kind, String id) {
        if (id == null) return null;
        for (JsonObject o : all(kind)) if (id.equals(str(o.get("id")))) return o;
        return null;
    }

    JsonObject get(String kind, String id) {
        JsonObject o = find(kind, id);
        if (o == null) throw new Fail(404, "记录不存在或已删除");
        return o;
    }

    JsonObject insert(String kind, JsonObject o) {
        o.addProperty("id", ++seq);
        String now = now();
        if (!o.has("createTime")) o.addProperty("createTime", now);
        o.addProperty("updateTime", now);
        all(kind).add(o);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A JSON value as plain text: 12.0 -> "12", "a" -> "a", arrays/objects as JSON. */
    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : p.getAsString();
            }
            return p.getAsString();
        }
        return e.toString();
    }

    static boolean empty(JsonElement e) {
        if (e == null || e.isJsonNull()) return true;
        if (e.isJsonArray()) return e.getAsJsonArray().size() == 0;
        if (e.isJsonPrimitive()) return str(e).isEmpty();
        return false;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /**
     * Stores uploaded bytes under a new url path that ends in the file's own name and returns it
     * (what PictureResultBean.data holds; the chat's receiver shows that name); a part without a
     * name is taken as an image. Characters that would break the url=… query or the path become "_".
     */
    String store(String filename, byte[] b) {
        String name = filename == null ? "" : filename.replaceAll(".*[/\\\\]", "").replaceAll("[^\\p{L}\\p{N} ._()-]", "_");
        String url = "/files/" + today() + "/" + (++seq) + "/" + (name.isEmpty() ? "image.jpg" : name);
        files.put(url, b);
        return url;
    }

}
