/*
 * Answers the app's calls by operation name: handle switches on op, with kind and the path pieces
 * in t as extra selectors, and reads and changes the record lists that StubServer keeps through
 * s.all, s.get, s.find and s.insert, editing the JsonObjects in place. Replies are built as copies
 * (userOut, otherOut, out) that add derived fields such as follow state, likes, region names and
 * option names. Many operations also leave side records for others: badge stores red-point
 * messages, timeline appends stage history, and changeLog, contactLog and fxLog keep snapshots.
 * lastActor, set at the top of handle, is the name that timeline writes into each entry, so handle
 * must run before any timeline call in the same request.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

/**
 * Part of the backend stand-in (see StubServer): the handlers whose logic differs from the generic
 * record ops in Routes (accounts and codes, follows, grabs, appointments, distribution, agency
 * stock, audits, badges, chat, uploads, payments), and the fields the server adds to the records it
 * hands out.
 */
class Handlers {
    static final String[] ROLE_NAMES = {"", "个人", "中介", "开发商"};
    static final String[] AUTH_NAMES = {"未认证", "审核中", "已通过", "未通过"};
    static final int FREE_GRABS_PER_DAY = 3;
    static final int MAX_OWN_LISTINGS = 50;

    final StubServer s;
    final Routes rt;

    Handlers(StubServer s, Routes rt) {
        this.s = s;
        this.rt = rt;
    }

    String uid(Req r) {
        return str(s.me(r).get("id"));
    }

    JsonElement handle(String op, String kind, Req r, String[] t) {
        lastActor = r.user == null ? "" : str(r.user.get("name"));
        switch (op) {
            // ------------------------------------------------ accounts
            case "code": {
                String mobile = r.s("mobile") != null ? r.s("mobile") : r.s("username");
                boolean known = byMobile(mobile) != null;
                if (kind.equals("new") && known) throw new Fail(400, "该手机号已注册");
                if (kind.equals("known") && !known) throw new Fail(400, "该手机号未注册");
                s.newCode(mobile);
                return null;
            }
            case "register": {
                String mobile = r.s("username"), pw = r.s("password");
                if (byMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
                if (pw == null || pw.length() < 6) throw new Fail(400, "密码至少6位");
                s.useCode(mobile, r.s("captcha"));
                int role = r.i("role", 1);
                if (role < 1 || role > 3) throw new Fail(400, "角色不正确");
                JsonObject u = obj("mobile", mobile, "username", mobile, "password", pw, "name", "用户" + mobile.substring(7),
                        "role", "" + role, "roles", ROLE_NAMES[role], "head", "", "gender", "", "vip", "",
                        "vipExpireDate", "", "balance", "0", "follows", "0", "openid", r.s("openid"));
                setAuth(u, role == 1 ? 2 : 0);
                u.add("provinceId", r.body.get("provinceId"));
                u.add("cityId", r.body.get("cityId"));
                u.add("districtId", r.body.get("districtId"));
                regionNames(u);
                s.insert("user", u);
                s.signIn(u);
                return userOut(u, true);
            }
            case "login": {
                JsonObject u = byMobile(r.s("username"));
                if (u == null || !str(u.get("password")).equals(r.s("password"))) throw new Fail(400, "账号或密码错误");
                s.signIn(u);
                return userOut(u, true);
            }
            case "codeLogin": {
                JsonObject u = byMobile(r.s("username"));
                if (u == null) throw new Fail(400, "该手机号未注册");
                s.useCode(r.s("username"), r.s("password"));
                s.signIn(u);
                return userOut(u, true);
            }
            case "wxLogin": {
                // Sign-in stand-in: only an openid some account was bound to signs in; WeChat
                // itself is not reachable. An openid no account has answers without a user, which
                // the app reads as "bind a phone first".
                String openid = r.s("openid");
                JsonObject u = empty(r.body.get("openid")) ? null : one("user", o -> openid.equals(str(o.get("openid"))));
                if (u == null) return null;
                s.signIn(u);
                return userOut(u, true);
            }
            case "wxBind": {
                String openid = r.s("openid");
                if (openid == null || openid.isEmpty() || openid.startsWith("YOUR_")) throw new Fail(400, "微信授权无效");
                JsonObject u = byMobile(r.s("username"));
                s.useCode(r.s("username"), r.s("captcha"));
                if (u == null) return null;   // no account yet: the app goes on to register with the openid
                u.addProperty("openid", openid);
                s.signIn(u);
                return userOut(u, true);
            }
            case "forget": {
                JsonObject u = byMobile(r.s("username"));
                if (u == null) throw new Fail(400, "该手机号未注册");
                String pw = r.s("password");
                if (pw == null || pw.length() < 6) throw new Fail(400, "密码至少6位");
                s.useCode(r.s("username"), r.s("captcha"));
                u.addProperty("password", pw);
                return null;
            }
            case "changePassword": {
                JsonObject u = s.me(r);
                if (!str(u.get("password")).equals(r.s("oldPassword"))) throw new Fail(400, "原密码错误");
                String pw = r.s("newPassword");
                if (pw == null || pw.length() < 6) throw new Fail(400, "密码至少6位");
                u.addProperty("password", pw);
                return null;
            }
            case "checkPassword":
                if (!str(s.me(r).get("password")).equals(r.s("password"))) throw new Fail(400, "密码错误");
                return null;
            case "changeMobile": {
                JsonObject u = s.me(r);
                String m = r.s("mobile");
                if (byMobile(m) != null) throw new Fail(400, "该手机号已注册");
                s.useCode(m, r.s("captcha"));
                u.addProperty("mobile", m);
                u.addProperty("username", m);
                return null;
            }
            case "unregister": {
                JsonObject u = s.me(r);
                if (!str(u.get("mobile")).equals(r.s("mobile"))) throw new Fail(400, "手机号与账号不符");
                s.useCode(r.s("mobile"), r.s("captcha"));
                s.all("user").remove(u);
                s.tokens.values().removeIf(v -> v.equals(str(u.get("id"))));
                return null;
            }
            case "profile":
                return profile(r, kind == null ? 0 : Integer.parseInt(kind));
            case "me":
                return userOut(s.me(r), true);
            case "userView":
                return userOut(s.get("user", r.s("id") != null ? r.s("id") : r.s("userId")), false);
            case "other":
                return otherOut(r, s.get("user", r.s("id") != null ? r.s("id") : r.s("userId")));
            case "bbUser": {
                String me = uid(r);
                return obj("customer", "" + count("cust", o -> me.equals(str(o.get("userId")))), "commission", commissionSum(me, null));
            }
            case "userSearch": {
                String m = r.s("mobile");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject u : s.all("user"))
                    if (m != null && !m.isEmpty() && str(u.get("mobile")).contains(m)) l.add(otherOut(r, u));
                return page(r, l);
            }
            case "version":
                return s.options.get("version").deepCopy();
            case "unpush":
                s.all("push").removeIf(o -> str(o.get("registrationId")).equals(r.s("registrationId")) && str(o.get("userId")).equals(uid(r)));
                return null;
            case "tags": {
                // The search screen's quick tags: the names of the kind's tag options.
                JsonArray a = new JsonArray();
                for (JsonElement e : s.options.getAsJsonObject("tags").getAsJsonArray(kind)) a.add(e.getAsJsonObject().get("name"));
                return obj("tags", a);
            }
            case "cities":
                return cities();
            case "districts": {
                // The app keeps only the picked city's name, so an empty cityId means the user's
                // own city, else the first one listed.
                String city = empty(r.body.get("cityId")) ? (r.user == null ? null : str(r.user.get("cityId"))) : r.s("cityId");
                return districts(city != null ? city : str(cities().get(0).getAsJsonObject().get("id")));
            }
            // ------------------------------------------------ listings
            case "check":
                checkQuota(r, kind);
                return obj("subCode", 0, "subMessage", "");
            case "promote":
                return promote(r, kind, t[2]);
            case "grab":
                return grab(r, kind);
            case "follow":
            case "unfollow": {
                String me = uid(r), type = r.s("type") != null ? r.s("type") : r.s("houseType");
                boolean local = r.path.startsWith("v1/company/");
                String k = (local ? Routes.LOCAL_TYPE : Routes.HOUSE_TYPE).get(type);
                if (k == null) throw new Fail(400, "房源类型不正确");
                String hid = r.s("houseId");
                JsonObject house = s.get(k, hid);
                s.all("follow").removeIf(o -> str(o.get("userId")).equals(me) && k.equals(str(o.get("kind"))) && hid.equals(str(o.get("houseId"))));
                if (op.equals("follow")) s.insert("follow", obj("userId", me, "kind", k, "houseId", hid));
                house.addProperty("likes", count("follow", o -> k.equals(str(o.get("kind"))) && hid.equals(str(o.get("houseId")))));
                return null;
            }
            case "followUser":
            case "unfollowUser": {
                String me = uid(r), other = r.s("followUserId");
                s.get("user", other);
                s.all("followuser").removeIf(o -> str(o.get("userId")).equals(me) && str(o.get("followUserId")).equals(other));
                if (op.equals("followUser")) s.insert("followuser", obj("userId", me, "followUserId", other));
                s.me(r).addProperty("follows", "" + count("followuser", o -> str(o.get("userId")).equals(me)));
                return null;
            }
            case "followedUsers": {
                String me = uid(r);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject f : s.all("followuser")) {
                    JsonObject u = str(f.get("userId")).equals(me) ? s.find("user", str(f.get("followUserId"))) : null;
                    if (u != null) l.add(otherOut(r, u));
                }
                return page(r, l);
            }
            case "followedAgentsHouses": {
                String me = uid(r);
                Set<String> agents = new HashSet<>();
                for (JsonObject f : s.all("followuser")) if (str(f.get("userId")).equals(me)) agents.add(str(f.get("followUserId")));
                List<JsonObject> l = new ArrayList<>();
                for (String k : List.of("second", "rent", "comm"))
                    for (JsonObject o : s.all(k)) if (agents.contains(str(o.get("userId")))) l.add(out(k, o, r, false));
                l.sort((a, b) -> str(b.get("createTime")).compareTo(str(a.get("createTime"))));
                return page(r, l);
            }
            case "share": {
                String k = Routes.SHARE_TYPE.getOrDefault(r.s("type"), "new");
                JsonObject h = s.get(k, r.s("houseId"));
                String title = str(h.get("title")) != null ? str(h.get("title")) : str(h.get("name"));
                return obj("title", title, "comment", str(h.get("address")), "url", "v1/share/house?type=" + r.s("type") + "&id=" + r.s("houseId"),
                        "image", first(h.get("photos")));
            }
            // ------------------------------------------------ appointments
            case "appoint": {
                JsonObject me = s.me(r);
                String k = Routes.HOUSE_TYPE.get(r.s("houseType"));
                if (k == null) throw new Fail(400, "房源类型不正确");
                JsonObject h = s.get(k, r.s("houseId"));
                if (!str(me.get("mobile")).equals(r.s("mobile"))) s.useCode(r.s("mobile"), r.s("captcha"));
                JsonObject a = r.body.deepCopy();
                a.remove("captcha");
                a.add("userId", me.get("id"));
                a.add("ownerId", h.get("userId"));
                a.add("name", me.get("name"));
                a.addProperty("time", r.s("date") + " " + (r.s("time") == null ? "" : r.s("time")));
                a.addProperty("stage", "10");
                a.addProperty("type", Integer.parseInt(r.s("houseType")));
                a.add("timelines", new JsonArray());
                s.insert("appt", a);
                timeline(a, APPT_STAGE.get("10"), r.s("comment"));
                badge(str(h.get("userId")), apptBadge(a, false), a);
                return obj("id", a.get("id"));
            }
            case "stage":
                return stage(r, kind);
            case "agreement": {
                JsonObject a = s.get("appt", r.s("id"));
                String me = uid(r);
                if (!me.equals(str(a.get("userId"))) && !me.equals(str(a.get("ownerId")))) throw new Fail(403, "无权操作该记录");
                // One agreement per appointment: the preview fills the house fields, each side's
                // signature is added as it comes; the agent's signature waits for the client's
                // (stage 15), both signed completes the viewing (stage 16).
                JsonObject ag = one("agreement", x -> str(x.get("appointmentId")).equals(str(a.get("id"))));
                if (ag == null) ag = s.insert("agreement", obj("appointmentId", a.get("id"), "userId", me));
                for (Map.Entry<String, JsonElement> e : r.body.entrySet())
                    if (!e.getKey().equals("id") && !empty(e.getValue())) ag.add(e.getKey(), e.getValue());
                a.add("agreementId", ag.get("id"));
                boolean agent = !empty(ag.get("agentSign")), client = !empty(ag.get("individualSign"));
                String st = agent && client ? "16" : agent ? "15" : null;
                if (st != null && !st.equals(str(a.get("stage")))) {
                    a.addProperty("stage", st);
                    timeline(a, APPT_STAGE.get(st), st.equals("16") ? "已签署看房协议" : "经纪人已签字");
                }
                return obj("id", ag.get("id"), "url", "/v1/agreement/view?id=" + str(ag.get("id")));
            }
            // ------------------------------------------------ distribution
            case "fxCheck": {
                s.me(r);
                JsonObject f = one("fx", o -> str(o.get("houseId")).equals(r.s("houseId")) && str(o.get("userId")).equals(uid(r)));
                return f == null ? obj("subCode", 0, "subMessage", "")
                        : obj("subCode", 1001, "subMessage", "该楼盘已有分销", "id", f.get("id"));
            }
            case "fxAdd": {
                JsonObject nh = s.get("new", r.s("houseId"));
                if (!str(nh.get("userId")).equals(uid(r))) throw new Fail(403, "只能为自己的楼盘设置分销");
                // A distribution is billed (its price: v1/distribution/house/price/view): it is
                // created only with a paid order.
                if (empty(r.body.get("orderNo"))) throw new Fail(2001, "分销服务费未支付");
                JsonObject f = rt.add(r, "fx", Map.of("status", "0", "stage", "待开始"));
                JsonObject rec = s.find("fx", str(f.get("id")));
                rec.addProperty("houseName", str(nh.get("name")));
                fxLog(rec, "创建分销");
                for (JsonObject u : s.all("user"))
                    if ("2".equals(str(u.get("role")))) badge(str(u.get("id")), "C1025", rec);
                return f;
            }
            case "fxLog":
                return s.get("fxlog", r.s("id")).deepCopy();
            case "fxStart":
            case "fxStop": {
                JsonObject f = rt.mine(r, "fx");
                boolean start = op.equals("fxStart");
                f.addProperty("status", start ? "1" : "0");
                f.addProperty("stage", start ? "分销中" : "已下架");
                fxLog(f, start ? "开始分销" : "下架");
                return null;
            }
            case "fxStatus": {
                JsonObject f = one("fx", o -> str(o.get("houseId")).equals(r.s("houseId")) && "1".equals(str(o.get("status"))));
                return obj("display", f == null ? 0 : (int) Routes.num(String.valueOf(str(f.get("display")))), "id", f == null ? null : f.get("id"));
            }
            case "fxMenu": {
                String me = uid(r);
                JsonArray a = new JsonArray();
                a.add(obj("id", "", "code", "", "name", "所有项目"));   // first: no project filter, as the drop menus select it at first
                for (JsonObject f : s.all("fx")) {
                    boolean mine = kind.equals("my") ? me.equals(str(f.get("userId")))
                            : s.all("cust").stream().anyMatch(c -> me.equals(str(c.get("userId"))) && str(c.get("fxId")).equals(str(f.get("id"))));
                    if (mine) a.add(obj("id", str(f.get("houseId")), "code", str(f.get("houseId")), "name", str(f.get("houseName")),
                            "count", "" + count("cust", c -> str(c.get("fxId")).equals(str(f.get("id"))))));
                }
                return a;
            }
            case "custAdd":
                return custAdd(r);
            case "custStats":
                return custStats(r, kind);
            case "qrcode": {
                JsonObject c = rt.mine(r, "cust");
                String code = "FX-" + str(c.get("id")) + "-" + Integer.toHexString(s.random.nextInt());
                c.addProperty("qrCode", code);
                return new com.google.gson.JsonPrimitive(code);
            }
            case "daikan": {
                String code = r.s("qrCode");
                JsonObject c = code == null ? null : one("cust", o -> code.equals(str(o.get("qrCode"))));
                if (c == null || !uid(r).equals(str(c.get("ownerId")))) throw new Fail(400, "二维码无效");
                if (!"14".equals(str(c.get("stage")))) throw new Fail(400, "该客户当前不能确认带看");
                c.addProperty("stage", "15");
                timeline(c, "15", "扫码确认带看");
                badge(str(c.get("userId")), CUST_BADGE.get("15"), c);
                badge(str(c.get("userId")), "C1015", c);
                return new com.google.gson.JsonPrimitive(str(c.get("id")));   // MyApp.showScan reads data as the id
            }
            case "commissions": {
                // Settled: customers at stage 18 (已结佣); pending: commission set, not yet settled.
                String me = uid(r);
                JsonArray a = new JsonArray();
                for (JsonObject c : s.all("cust"))
                    if (me.equals(str(c.get("userId"))) && !empty(c.get("commission")) && "18".equals(str(c.get("stage"))) == kind.equals("1")
                            && Routes.matcher(r.body, Routes.NOT_FILTERS).test(c)) a.add(out("cust", c, r, false));
                return obj("commission", commissionSum(me, kind), "customers", a);
            }
            case "reportingAgents": {
                String me = uid(r);
                Map<String, Integer> n = new HashMap<>();
                for (JsonObject c : s.all("cust")) if (me.equals(str(c.get("ownerId")))) n.merge(str(c.get("userId")), 1, Integer::sum);
                List<JsonObject> l = new ArrayList<>();
                for (Map.Entry<String, Integer> e : n.entrySet()) {
                    JsonObject u = s.find("user", e.getKey());
                    if (u == null) continue;
                    JsonObject o = otherOut(r, u);
                    o.addProperty("userName", str(u.get("name")));
                    o.addProperty("userId", str(u.get("id")));
                    String uid = e.getKey();
                    o.addProperty("customer", "" + e.getValue());
                    o.addProperty("prepare", commissionSum(uid, "0"));
                    o.addProperty("already", commissionSum(uid, "1"));
                    if (Routes.matcher(r.body, Routes.NOT_FILTERS).test(o)) l.add(o);
                }
                return page(r, l);
            }
            case "custPhotos": {
                JsonObject c = rt.mine(r, "cust");
                c.add("photos", r.body.get("photos"));
                return obj("id", c.get("id"));
            }
            case "custRules": {
                JsonObject c = s.get("cust", r.s("id"));
                JsonObject f = s.find("fx", str(c.get("fxId")));
                if (f == null) throw new Fail(404, "分销规则不存在");
                return out("fx", f, r, true);
            }
            case "bank": {
                JsonObject b = bank(r.s("card"), null);
                if (b == null) throw new Fail(400, "无法识别的银行卡号");
                return b;
            }
            // ------------------------------------------------ agency
            case "companyApply":
                return companyApply(r);
            case "companyApplyView": {
                JsonObject me = s.me(r);
                // As LocalHourceManageActivity reads it: company 0 = opened; appy 0 = applied, 1 = may apply.
                return obj("company", empty(me.get("companyId")) ? 1 : 0, "appy", one("comapply", o -> str(o.get("userId")).equals(str(me.get("id")))) == null ? 1 : 0);
            }
            case "companies": {
                JsonArray a = new JsonArray();
                for (JsonObject c : s.all("company")) a.add(obj("id", str(c.get("id")), "name", str(c.get("name"))));
                return obj("items", a, "total", a.size());
            }
            case "companyUsers": {
                String c = str(s.me(r).get("companyId"));
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject u : s.all("user"))
                    if (c != null && c.equals(str(u.get("companyId"))) && Routes.matcher(r.body, Set.of("page", "limit", "companyId")).test(u)) l.add(userRef(u));
                return page(r, l);
            }
            case "companyUser": {
                JsonObject c = s.find("company", str(s.me(r).get("companyId")));
                // primary "0": the agency's owner, as the detail screens read it.
                return obj("primary", c != null && str(c.get("userId")).equals(uid(r)) ? "0" : "1", "companyId", c == null ? null : c.get("id"),
                        "company", c == null ? null : c.get("name"));
            }
            case "companyConfig": {
                JsonObject c = s.find("company", r.s("companyId") != null ? r.s("companyId") : str(s.me(r).get("companyId")));
                return obj("id", c == null ? 0 : c.get("id"), "companyPolicy", s.options.get("companyPolicy").deepCopy());
            }
            case "contactHouses": {
                // The agency's own listings with a contact under one of the phones (the repeat-house check).
                String com = str(s.me(r).get("companyId"));
                Set<String> ids = new HashSet<>();
                for (JsonObject c : s.all("contact"))
                    if (Routes.matcher(r.body, Routes.NOT_FILTERS).test(c)) ids.add(str(c.get("houseId")));
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : s.all(kind))
                    if (ids.contains(str(o.get("id"))) && Objects.equals(com, str(o.get("companyId")))) l.add(out(kind, o, r, false));
                return page(r, l);
            }
            case "photos": {
                JsonObject h = s.get(kind, r.s("houseId"));
                return obj("id", str(h.get("id")), "photos", h.has("photos") ? h.get("photos") : new JsonArray());
            }
            case "release": {
                JsonObject src = rt.mine(r, kind);
                JsonObject pub = src.deepCopy();
                pub.remove("id");
                pub.add("localId", src.get("id"));
                pub.add("userId", s.me(r).get("id"));
                if (!empty(r.body.get("sellFloor"))) pub.add("sellFloor", r.body.get("sellFloor"));
                if (!pub.has("title")) pub.addProperty("title", str(src.get("name")));
                s.insert(t[2], pub);
                src.add("releaseId", pub.get("id"));
                return obj("id", pub.get("id"), "subCode", 0, "subMessage", "");
            }
            case "catalog": {
                String k = Routes.LOCAL_TYPE.get(r.s("houseType"));
                if (k == null) throw new Fail(400, "房源类型不正确");
                JsonObject h = s.get(k, r.s("houseId"));
                h.addProperty("catalog", "1");
                changeLog(r, k, h, "转入公盘: " + (r.s("comment") == null ? "" : r.s("comment")));
                return null;
            }
            case "showContact":
                return showContact(r, kind != null);
            case "axbExtend": {
                JsonObject b = rt.mine(r, "axb");
                b.addProperty("expireTime", later(30));
                return obj("id", b.get("id"), "expireTime", str(b.get("expireTime")));
            }
            case "apply":
                return apply(r, kind);
            case "review":
                return review(r, kind);
            case "auditComments": {
                // The preset reasons (options auditReasons), then those reviewers have given, most used first.
                Map<String, Integer> n = new HashMap<>();
                for (JsonElement e : s.options.getAsJsonArray("auditReasons")) n.put(str(e), 1000000);
                for (JsonObject a : s.all(kind)) if (!empty(a.get("rejectComment"))) n.merge(str(a.get("rejectComment")), 1, Integer::sum);
                JsonArray a = new JsonArray();
                n.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).forEach(e -> a.add(e.getKey()));
                return a;
            }
            // ------------------------------------------------ badges, chat, files, pay
            case "badges": {
                // Red points since the app's last poll (messageTime), oldest first.
                String me = uid(r), since = r.s("messageTime") == null ? "" : r.s("messageTime");
                JsonArray a = new JsonArray();
                for (JsonObject b : s.all("badge"))
                    if (str(b.get("userId")).equals(me) && str(b.get("messageTime")).compareTo(since) > 0) a.add(badgeOut(b));
                return a;
            }
            case "messages": {
                String me = uid(r);
                Set<String> names = new HashSet<>();
                if (r.body.get("badgesList") != null && r.body.get("badgesList").isJsonArray())
                    for (JsonElement e : r.body.getAsJsonArray("badgesList")) names.add(str(e));
                List<JsonObject> l = new ArrayList<>();
                List<JsonObject> all = s.all("badge");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject b = all.get(i);
                    if (str(b.get("userId")).equals(me) && (names.isEmpty() || names.contains(str(b.get("badges"))))) l.add(badgeOut(b));
                }
                return page(r, l);
            }
            case "badgesClear": {
                // stage/modify: the red points under the badge names (for one record when entry is
                // given) are read; remove: the message with that id, or all under a badge name, go.
                String me = uid(r);
                boolean read = r.path.contains("stage");
                Set<String> names = new HashSet<>();
                if (r.body.get("badgesList") != null && r.body.get("badgesList").isJsonArray())
                    for (JsonElement e : r.body.getAsJsonArray("badgesList")) names.add(str(e));
                String entry = r.s("entry"), id = r.s("id");
                for (JsonObject b : new ArrayList<>(s.all("badge"))) {
                    if (!str(b.get("userId")).equals(me)) continue;
                    boolean named = names.contains(str(b.get("badges"))) || (id != null && id.equals(str(b.get("badges"))));
                    if (read && named && (entry == null || entry.equals(str(b.get("entry"))))) {
                        b.addProperty("stage", "1");
                        b.addProperty("messageTime", StubServer.now());
                    } else if (!read && (named || (id != null && id.equals(str(b.get("id")))))) s.all("badge").remove(b);
                }
                return null;
            }
            case "chatSend":
                return chatSend(r);
            case "chatList":
                return chatList(r);
            case "chatUsers":
                return chatUsers(r, null);
            case "chatUsersById": {
                Set<String> ids = new HashSet<>();
                if (r.raw != null && r.raw.isJsonArray()) for (JsonElement e : r.raw.getAsJsonArray()) ids.add(str(e));
                return chatUsers(r, ids);
            }
            case "chatAdd": {
                String me = uid(r), other = r.s("userId");
                s.get("user", other);
                if (one("imuser", o -> str(o.get("userId")).equals(me) && str(o.get("otherId")).equals(other)) == null)
                    s.insert("imuser", obj("userId", me, "otherId", other));
                return null;
            }
            case "chatRemove": {
                String me = uid(r), other = r.s("userId");
                s.all("imuser").removeIf(o -> str(o.get("userId")).equals(me) && str(o.get("otherId")).equals(other));
                return null;
            }
            case "chatRead": {
                // modify: the messages userId sent me up to maxId (all when absent) are read;
                // view: how far userId has read what I sent (readMaxId).
                String me = uid(r), other = r.s("userId");
                long max = r.s("maxId") == null ? Long.MAX_VALUE : (long) Routes.num(r.s("maxId"));
                long readMax = 0;
                for (JsonObject m : s.all("chat")) {
                    long id = m.get("id").getAsLong();
                    if (r.path.endsWith("modify") && str(m.get("toId")).equals(me) && str(m.get("fromId")).equals(other) && id <= max)
                        m.addProperty("read", true);
                    if (str(m.get("fromId")).equals(me) && str(m.get("toId")).equals(other) && m.has("read")) readMax = Math.max(readMax, id);
                }
                return obj("readMaxId", "" + readMax);
            }
            case "upload": {
                s.me(r);
                String url = null;
                for (Object[] p : r.parts) {
                    String u = s.store((String) p[1], (byte[]) p[3]);
                    if (url == null) url = u;
                }
                if (url == null) throw new Fail(400, "没有文件");
                return new com.google.gson.JsonPrimitive(url);
            }
            case "order": {
                JsonObject me = s.me(r);
                JsonObject o = obj("userId", me.get("id"), "itemId", r.s("itemId"), "price", r.s("price"), "channel", kind,
                        "status", "0", "orderNo", "" + System.currentTimeMillis() + s.random.nextInt(1000), "body", "房产服务",
                        "name", "房产服务", "datetime", StubServer.now());
                s.insert("order", o);
                JsonObject d = o.deepCopy();
                // The pay parameters go back with empty appid, partnerid, prepayid and sign. The
                // app therefore cannot complete a WeChat Pay request with them, whereas a real
                // WeChat Pay prepay order supplies all four.
                d.addProperty("appid", "");
                d.addProperty("partnerid", "");
                d.addProperty("prepayid", "");
                d.addProperty("noncestr", Integer.toHexString(s.random.nextInt()));
                d.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
                d.addProperty("spackage", "Sign=WXPay");
                d.addProperty("sign", "");
                return d;
            }
            case "unpaid": {
                // Billing: there is no payment gateway behind the stand-in, so no order is ever paid.
                s.me(r);
                throw new Fail(2001, "订单未支付");
            }
            case "calc":
                return Pages.calc(r.body);
            default:
                throw new Fail(404, "未实现: " + op);
        }
    }

    // ---------------------------------------------------------------- accounts

    JsonObject byMobile(String m) {
        return m == null ? null : one("user", o -> m.equals(str(o.get("mobile"))));
    }

    JsonObject one(String kind, java.util.function.Predicate<JsonObject> p) {
        for (JsonObject o : s.all(kind)) if (p.test(o)) return o;
        return null;
    }

    int count(String kind, java.util.function.Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject o : s.all(kind)) if (p.test(o)) n++;
        return n;
    }

    static void setAuth(JsonObject u, int a) {
        u.addProperty("auth", "" + a);
        u.addProperty("auths", AUTH_NAMES[a]);
    }

    boolean following(Req r, String other) {
        if (r.user == null) return false;
        String me = str(r.user.get("id"));
        return one("followuser", o -> str(o.get("userId")).equals(me) && str(o.get("followUserId")).equals(other)) != null;
    }

    /** The user as UserBean.data reads it: no password; the token only for the user's own calls. */
    JsonObject userOut(JsonObject u, boolean self) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("openid");
        if (!self) {
            o.remove("token");
            o.remove("balance");
        }
        return o;
    }

    /** A user as OtherBean reads them (another user's page): counts, follow state, vip as a flag. */
    JsonObject otherOut(Req r, JsonObject u) {
        String id = str(u.get("id"));
        JsonObject o = obj("id", id, "name", u.get("name"), "head", u.get("head"), "mobile", u.get("mobile"), "company", u.get("company"),
                "roles", u.get("roles"), "auths", u.get("auths"), "vip", "0".equals(str(u.get("vip"))),
                "idCardFront", u.get("idCardFront"), "idCardBack", u.get("idCardBack"), "introduce", u.get("introduce"),
                "customer", "" + count("cust", c -> id.equals(str(c.get("userId"))) || id.equals(str(c.get("ownerId")))),
                "prepare", commissionSum(id, "0"), "already", commissionSum(id, "1"), "follow", following(r, id) ? "1" : "0");
        return o;
    }

    /** A user as UserResponseBean reads them. */
    JsonObject userRef(JsonObject u) {
        return u == null ? null : obj("id", str(u.get("id")), "name", u.get("name"), "head", u.get("head"), "mobile", u.get("mobile"),
                "company", u.get("company"));
    }

    /** An agent's commissions: settled ("1", stage 18), pending ("0"), or both (null). */
    String commissionSum(String agent, String settled) {
        double sum = 0;
        for (JsonObject c : s.all("cust"))
            if (agent.equals(str(c.get("userId"))) && !empty(c.get("commission"))
                    && (settled == null || "18".equals(str(c.get("stage"))) == settled.equals("1")))
                sum += Math.max(0, Routes.num(str(c.get("commission"))));
        return String.format("%.2f", sum);
    }

    /** The bank a card number belongs to (by its leading digits) or the bank with that id. */
    JsonObject bank(String card, String bankId) {
        String c = card == null ? "" : card.replace(" ", "");
        for (JsonElement b : s.options.getAsJsonArray("banks")) {
            JsonObject o = b.getAsJsonObject();
            if ((!c.isEmpty() && c.startsWith(str(o.get("bin")))) || (bankId != null && bankId.equals(str(o.get("bankId"))))) return o.deepCopy();
        }
        return null;
    }

    /** Adds the province, city, district and street names for the ids a record carries. */
    void regionNames(JsonObject u) {
        String city = str(u.get("cityId")), dis = str(u.get("districtId")), st = str(u.get("streetId"));
        for (JsonElement p : s.options.getAsJsonArray("regions"))
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("citys")) {
                JsonObject co = c.getAsJsonObject();
                if (!str(co.get("id")).equals(city)) continue;
                u.add("province", p.getAsJsonObject().get("name"));
                u.add("city", co.get("name"));
                for (JsonElement d : co.getAsJsonArray("districts")) {
                    JsonObject dob = d.getAsJsonObject();
                    if (!str(dob.get("id")).equals(dis)) continue;
                    u.add("district", dob.get("name"));
                    for (JsonElement x : dob.getAsJsonArray("streets"))
                        if (str(x.getAsJsonObject().get("id")).equals(st)) u.add("street", x.getAsJsonObject().get("name"));
                }
            }
    }

    JsonObject profile(Req r, int role) {
        JsonObject u = s.me(r);
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            String k = e.getKey();
            if (Set.of("id", "password", "mobile", "username", "role", "roles", "auth", "auths", "vip", "vipExpireDate", "balance", "token", "openid").contains(k)) continue;
            if (!empty(e.getValue())) u.add(k, e.getValue());
        }
        regionNames(u);
        if (role > 0 && (r.body.has("photos") || r.body.has("idCard") || r.body.has("license") || r.body.has("card")
                || r.body.keySet().stream().anyMatch(k -> k.toLowerCase().matches(".*(photo|license|card).*")))) {
            // Credentials for review: the stand-in's review passes a complete submission (a name
            // and at least one document picture) and refuses one without.
            boolean complete = !empty(u.get("name")) && r.body.entrySet().stream()
                    .anyMatch(e -> e.getKey().toLowerCase().matches(".*(photo|license|card|pic).*") && !empty(e.getValue()));
            setAuth(u, complete ? 2 : 3);
            u.addProperty("reject", complete ? "" : "资料不完整，请上传证件照片");
        }
        return null;
    }

    JsonArray cities() {
        JsonArray a = new JsonArray();
        for (JsonElement p : s.options.getAsJsonArray("regions"))
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("citys")) {
                JsonObject o = c.getAsJsonObject().deepCopy();
                o.remove("districts");
                o.add("provinceId", p.getAsJsonObject().get("id"));
                o.add("provinceName", p.getAsJsonObject().get("name"));
                a.add(o);
            }
        return a;
    }

    /** The city's districts, each with its streets as the filter menus' children. */
    JsonArray districts(String cityId) {
        JsonArray a = new JsonArray();
        for (JsonElement p : s.options.getAsJsonArray("regions"))
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("citys")) {
                if (cityId != null && !cityId.equals(str(c.getAsJsonObject().get("id")))) continue;
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districts")) {
                    JsonObject o = d.getAsJsonObject().deepCopy();
                    o.addProperty("code", str(o.get("id")));
                    JsonArray kids = new JsonArray();
                    if (o.has("streets"))
                        for (JsonElement st : o.getAsJsonArray("streets")) {
                            JsonObject so = st.getAsJsonObject().deepCopy();
                            so.addProperty("code", str(so.get("id")));
                            kids.add(so);
                        }
                    o.add("childs", kids);
                    o.add("items", kids);
                    a.add(o);
                }
                if (cityId != null) return a;
            }
        return a;
    }

    // ---------------------------------------------------------------- listings

    void checkQuota(Req r, String kind) {
        String me = uid(r);
        if (count(kind, o -> me.equals(str(o.get("userId")))) >= MAX_OWN_LISTINGS)
            throw new Fail(0, 1002, "发布房源数已达到上限，您可以删除非优质房源");
    }

    /**
     * Top and featured are billed: they apply only with a paid order. A refresh is free once a
     * day; after that the answer names the price and item to pay for (sub code 1002).
     */
    JsonElement promote(Req r, String kind, String what) {
        JsonObject h = rt.mine(r, kind);
        if (what.equals("refresh") && empty(r.body.get("orderNo"))) {
            String last = str(h.get("refreshTime"));
            if (last == null || !last.startsWith(StubServer.today())) {
                h.addProperty("refreshTime", StubServer.now());
                return null;
            }
            JsonObject plan = s.options.getAsJsonObject("promote").getAsJsonArray("refresh").get(0).getAsJsonObject();
            return obj("price", plan.get("price"), "itemId", plan.get("itemId"), "subCode", 1002, "subMessage", "今日免费更新次数已用完");
        }
        JsonObject order = empty(r.body.get("orderNo")) ? null : one("order", o -> str(o.get("orderNo")).equals(r.s("orderNo")));
        if (order == null || !"1".equals(str(order.get("status")))) throw new Fail(2001, "订单未支付");
        if (what.equals("refresh")) h.addProperty("refreshTime", StubServer.now());
        else {
            h.addProperty("promoted", "1");
            h.addProperty(what, "1");
        }
        return null;
    }

    /** An agent grabs an entrusted listing; beyond the free daily grabs it takes VIP (sub code 1001). */
    JsonElement grab(Req r, String kind) {
        JsonObject me = s.me(r);
        String uid = str(me.get("id"));
        if (!"2".equals(str(me.get("role")))) throw new Fail(0, 1002, "只有认证经纪人可以抢房");
        JsonObject h = s.get(kind, r.s("id"));
        if (!"1".equals(str(h.get("produce")))) throw new Fail(400, "该房源不可抢");
        if (one("grab", g -> str(g.get("userId")).equals(uid) && kind.equals(str(g.get("kind"))) && str(g.get("houseId")).equals(r.s("id"))) != null)
            throw new Fail(400, "您已抢过该房源");
        String today = StubServer.today();
        boolean vip = "0".equals(str(me.get("vip")));
        if (!vip && count("grab", g -> str(g.get("userId")).equals(uid) && str(g.get("createTime")).startsWith(today)) >= FREE_GRABS_PER_DAY)
            throw new Fail(0, 1001, "今日免费抢房次数已用完，升级VIP可继续抢房");
        s.insert("grab", obj("userId", uid, "kind", kind, "houseId", r.s("id")));
        return obj("id", h.get("id"), "subCode", 0, "subMessage", "");
    }

    JsonElement stage(Req r, String kind) {
        JsonObject o = s.get(kind, r.s("id"));
        String me = uid(r);
        if (!me.equals(str(o.get("userId"))) && !me.equals(str(o.get("ownerId")))) throw new Fail(403, "无权操作该记录");
        String st = r.s("stage");
        if (st == null || st.isEmpty()) throw new Fail(400, "状态不能为空");
        o.addProperty("stage", st);
        if (kind.equals("appt")) o.addProperty("closed", closed(st));
        timeline(o, kind.equals("appt") ? APPT_STAGE.getOrDefault(st, st) : st, r.s("comment"));
        String other = me.equals(str(o.get("userId"))) ? str(o.get("ownerId")) : str(o.get("userId"));
        if (kind.equals("cust")) {
            badge(other, CUST_BADGE.get(st), o);
            if (other.equals(str(o.get("userId")))) badge(other, "C1015", o);
        } else badge(other, apptBadge(o, "1".equals(str(o.get("closed")))), o);
        return obj("id", o.get("id"));
    }

    String lastActor = "";

    /** Customer stage (10 待接收 … 20 已认筹) -> the red point RedPointUtil shows it under. */
    static final Map<String, String> CUST_BADGE = Map.ofEntries(Map.entry("10", "C1017"), Map.entry("11", "C1023"), Map.entry("12", "C1024"),
            Map.entry("13", "C1012"), Map.entry("14", "C1018"), Map.entry("15", "C1019"), Map.entry("16", "C1021"), Map.entry("17", "C1022"),
            Map.entry("18", "C1014"), Map.entry("19", "C1013"), Map.entry("20", "C1020"));

    /** A viewing's timeline names its stages (YYDetalFragment shows them and marks 已完成 as the end). */
    static final Map<String, String> APPT_STAGE = Map.of("10", "待确认", "11", "已拒绝", "12", "待发起看房", "13", "待客户确认看房",
            "14", "客户已确认看房", "15", "待客户签字", "16", "已完成");

    /** A viewing is a record (看房记录: "1") once refused or viewed (11, 13-16); a booking (看房预约) while 10 待确认 or 12 待发起看房. */
    static String closed(String stage) {
        return "10".equals(stage) || "12".equals(stage) ? "0" : "1";
    }

    /** Viewing appointments C1026-C1028, closed ones (records) C1029-C1031, by listing kind. */
    static String apptBadge(JsonObject a, boolean closed) {
        return "C10" + ((closed ? 29 : 26) + Math.max(0, Math.min(2, (int) Routes.num(str(a.get("houseType"))) - 12)));
    }

    void timeline(JsonObject o, String stage, String comment) {
        if (!o.has("timelines")) o.add("timelines", new JsonArray());
        JsonArray tl = o.getAsJsonArray("timelines");
        tl.add(obj("id", tl.size() + 1, "stage", stage, "comment", comment == null ? "" : comment, "time", StubServer.now(),
                "datetime", StubServer.now(), "userName", lastActor));
        o.addProperty("updateTime", StubServer.now());
    }

    // ---------------------------------------------------------------- distribution

    /** Keeps a snapshot of the distribution as it now stands (FxczDetail views one by id). */
    void fxLog(JsonObject f, String what) {
        JsonObject snap = f.deepCopy();
        snap.add("fxId", f.get("id"));
        snap.remove("id");
        snap.addProperty("name", StubServer.now() + " " + what);
        snap.addProperty("datetime", StubServer.now());   // the operation detail shows 编辑时间 from it
        s.insert("fxlog", snap);
    }

    JsonElement custAdd(Req r) {
        JsonObject me = s.me(r);
        String houseId = r.s("houseId");
        JsonObject f = one("fx", o -> str(o.get("houseId")).equals(houseId) || str(o.get("id")).equals(r.s("fxId")));
        if (f == null || !"1".equals(str(f.get("status")))) throw new Fail(400, "该楼盘未开启分销");
        String mobile = r.s("mobile");
        JsonObject dup = mobile == null ? null : one("cust", o -> mobile.equals(str(o.get("mobile"))) && str(o.get("fxId")).equals(str(f.get("id"))));
        if (dup != null) return obj("subCode", 1003, "subMessage", str(dup.get("createTime")), "id", dup.get("id"));
        JsonObject c = r.body.deepCopy();
        c.remove("id");
        c.add("userId", me.get("id"));
        c.add("ownerId", f.get("userId"));
        c.add("fxId", f.get("id"));
        c.addProperty("houseId", str(f.get("houseId")));
        c.addProperty("houseName", str(f.get("houseName")));
        c.addProperty("stage", "10");
        c.add("agentName", me.get("name"));
        c.add("agentMobile", me.get("mobile"));
        s.insert("cust", c);
        timeline(c, "10", "报备");
        badge(str(f.get("userId")), "C1016", c);
        return obj("id", c.get("id"), "subCode", 0, "subMessage", "");
    }

    /** Customer counts per stage, as the stage tabs of the customer lists read them. */
    JsonArray custStats(Req r, String who) {
        String me = uid(r);
        Map<String, Integer> n = new HashMap<>();
        int all = 0;
        for (JsonObject c : s.all("cust")) {
            if (!me.equals(str(c.get(who.equals("my") ? "userId" : "ownerId")))) continue;
            if (!Routes.matcher(r.body, Set.of("page", "limit", "stage")).test(c)) continue;
            n.merge(str(c.get("stage")), 1, Integer::sum);
            all++;
        }
        JsonArray a = new JsonArray();
        a.add(obj("code", "", "name", "全部", "count", all));
        for (JsonElement st : s.options.getAsJsonArray("custStages")) {
            JsonObject o = st.getAsJsonObject().deepCopy();
            o.addProperty("count", n.getOrDefault(str(o.get("code")), 0));
            a.add(o);
        }
        return a;
    }

    // ---------------------------------------------------------------- agency

    JsonElement companyApply(Req r) {
        JsonObject me = s.me(r);
        if (!empty(me.get("companyId"))) throw new Fail(400, "您已属于一家公司");
        if (empty(r.body.get("name"))) throw new Fail(400, "公司名称不能为空");
        s.useCode(r.s("mobile"), r.s("captcha"));
        JsonObject a = r.body.deepCopy();
        a.add("userId", me.get("id"));
        a.addProperty("status", "1");
        s.insert("comapply", a);
        // Applying under the name of an agency that exists joins it; a new name founds one,
        // whose founder is its owner (the reviewer of its members' changes).
        JsonObject c = one("company", o -> str(o.get("name")).equals(r.s("name")));
        if (c == null) {
            c = r.body.deepCopy();
            c.add("userId", me.get("id"));
            s.insert("company", c);
        }
        me.add("companyId", c.get("id"));
        me.add("company", c.get("name"));
        return obj("id", c.get("id"));
    }

    JsonElement showContact(Req r, boolean axb) {
        JsonObject me = s.me(r);
        JsonObject c = s.get("contact", r.s("id"));
        JsonObject h = s.find(Routes.LOCAL_TYPE.getOrDefault(str(c.get("houseType")), "sell"), str(c.get("houseId")));
        if (h != null && !str(me.get("companyId")).equals(str(h.get("companyId")))) throw new Fail(403, "无权查看该联系人");
        JsonObject o = c.deepCopy();
        o.addProperty("subCode", 0);
        o.addProperty("subMessage", "");
        o.addProperty("datetime", StubServer.now());
        if (axb) {
            JsonObject b = obj("userId", me.get("id"), "contactId", str(c.get("id")), "houseId", str(c.get("houseId")),
                    "phone", str(c.get("phone")), "expireTime", later(30));
            s.insert("axb", b);
            s.insert("call", obj("userId", me.get("id"), "userName", str(me.get("name")), "houseId", str(c.get("houseId")),
                    "houseType", str(c.get("houseType")), "bindId", str(b.get("id")), "phone", str(c.get("phone")),
                    "startTime", StubServer.now(), "talkingTimeLen", "0", "head", me.get("head"), "name", me.get("name"), "companyId", me.get("companyId")));
            o.addProperty("bindId", str(b.get("id")));
            o.addProperty("telX", str(c.get("phone")));
            o.addProperty("expireTime", str(b.get("expireTime")));
        }
        return o;
    }

    static String later(int minutes) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + minutes * 60000L));
    }

    /** A change request for a house (listing, block, key, prepared change) goes to review. */
    JsonElement apply(Req r, String kind) {
        JsonObject me = s.me(r);
        JsonObject a = r.body.deepCopy();
        a.remove("id");
        if (!empty(r.body.get("id")) && empty(r.body.get("houseId"))) a.add("houseId", r.body.get("id"));
        a.add("userId", me.get("id"));
        a.addProperty("userName", str(me.get("name")));
        a.add("companyId", me.get("companyId"));
        // Stage "10" waits for review; a key application names its own (11 return, 13 borrow).
        if (!kind.equals("keyaudit") || empty(r.body.get("stage"))) a.addProperty("stage", "10");
        // The detail asks for the key's next state (12 lent, 10 returned); it waits as 13 or 11.
        else a.addProperty("stage", Map.of("12", "13", "10", "11").getOrDefault(r.s("stage"), r.s("stage")));
        a.add("createUserResponse", userRef(me));
        a.add("userResponse", userRef(me));
        String hk = Routes.LOCAL_TYPE.get(str(a.get("houseType")));
        JsonObject house = hk == null ? null : s.find(hk, str(a.get("houseId")));
        if (house == null) throw new Fail(404, "房源不存在或已删除");
        a.add("houseCode", house.get("code") == null ? house.get("id") : house.get("code"));
        a.add("houseName", house.get("name"));
        if (kind.equals("prepareaudit")) a.addProperty("modifyContent", String.join(",", r.body.keySet()));
        String reviewer = reviewer(me);
        a.addProperty("ownerId", reviewer);
        s.insert(kind, a);
        badge(reviewer, Map.of("adaudit", "C1004", "blockaudit", "C1007", "keyaudit", "C1006", "prepareaudit", "C1005").get(kind), a);
        return obj("id", a.get("id"), "subCode", 0, "subMessage", "");
    }

    /** The company's owner reviews; with no company the applicant is the only one who can. */
    String reviewer(JsonObject me) {
        JsonObject c = s.find("company", str(me.get("companyId")));
        return c == null ? str(me.get("id")) : str(c.get("userId"));
    }

    /** Approve (stage 11) or reject (stage 12, with a reason); approval applies the change. */
    JsonElement review(Req r, String kind) {
        JsonObject me = s.me(r);
        JsonObject a = s.get(kind, r.s("id"));
        if (!str(me.get("id")).equals(str(a.get("ownerId")))) throw new Fail(403, "您不是该申请的审核人");
        boolean key = kind.equals("keyaudit");
        if (!(key ? Set.of("11", "13") : Set.of("10")).contains(str(a.get("stage")))) throw new Fail(400, "该申请已审核");
        // "11" approves and "12" rejects (with a reason); a key review answers 10 (returned) or 12 (lent).
        String st = r.s("stage");
        // KeyManage approves by sending the pending stage itself: 13 becomes 12 (lent), 11 becomes 10.
        if (key && st != null && st.equals(str(a.get("stage")))) st = st.equals("13") ? "12" : "10";
        if (!(key ? Set.of("10", "12") : Set.of("11", "12")).contains(st)) throw new Fail(400, "审核结果不正确");
        boolean rejected = !key && st.equals("12");
        String why = r.s("rejectComment") != null ? r.s("rejectComment") : r.s("comment");
        if (rejected && (why == null || why.isEmpty())) throw new Fail(400, "请填写驳回原因");
        a.addProperty("stage", st);
        a.addProperty("authDatetime", StubServer.now());
        a.add("authUserResponse", userRef(me));
        JsonArray auths = new JsonArray();
        auths.add(userRef(me));
        a.add("authUserResponses", auths);
        // The reason keeps the name the app sent it under (rejectComment for a seal, comment otherwise).
        if (why != null && !why.isEmpty()) a.addProperty(r.s("rejectComment") != null ? "rejectComment" : "comment", why);
        if (!rejected) {
            String k = Routes.LOCAL_TYPE.get(str(a.get("houseType")));
            JsonObject h = k == null ? null : s.find(k, str(a.get("houseId")));
            if (h != null) {
                if (kind.equals("adaudit"))
                    // type 10 加急, 11 置顶 (pair audit 类型); the app reads "0" as set.
                    h.addProperty("10".equals(str(a.get("type"))) ? "urgent" : "top", "0");
                if (kind.equals("blockaudit")) {
                    // The app reads block "0" as sealed (by blockUserId), as it does urgent and top.
                    h.addProperty("block", "0");
                    h.addProperty("blockUserId", str(a.get("userId")));
                }
                for (Map.Entry<String, JsonElement> e : a.entrySet())
                    if (kind.equals("prepareaudit") && !AUDIT_META.contains(e.getKey()))
                        h.add(e.getKey(), e.getValue());
                changeLog(r, k, h, "审核通过: " + kind);
            }
        }
        badge(str(a.get("userId")), Map.of("adaudit", "C1000", "blockaudit", "C1003", "keyaudit", "C1002", "prepareaudit", "C1001").get(kind), a);
        return null;
    }

    static final Set<String> AUDIT_META = Set.of("id", "userId", "userName", "ownerId", "stage", "houseId", "houseType", "houseCode",
            "houseName", "createTime", "updateTime", "comment", "companyId", "modifyContent", "createUserResponse", "userResponse",
            "authUserResponse", "authUserResponses", "authDatetime");

    void changeLog(Req r, String kind, JsonObject h, String what) {
        JsonObject me = r.user;
        // The entry keeps the listing as it stood after the change: the read-only detail (log/view) shows it.
        JsonObject log = out(kind, h, r, true);
        for (String k : List.of("id", "createTime", "updateTime", "userResponse")) log.remove(k);
        for (Map.Entry<String, JsonElement> e : obj("houseId", str(h.get("id")), "houseType", kind.equals("sell") ? "10" : "11",
                "userId", me == null ? null : me.get("id"), "userName", me == null ? "" : str(me.get("name")), "companyId", h.get("companyId"),
                "change", what, "datetime", StubServer.now()).entrySet()) log.add(e.getKey(), e.getValue());
        s.insert("changelog", log);
    }

    /** A change to a house's contacts (C added, U modified, D removed): source the old (or added) values, target the new. */
    void contactLog(Req r, String action, JsonObject source, JsonObject target) {
        JsonObject log = obj("userId", r.user.get("id"), "action", action, "houseId", str(source.get("houseId")),
                "houseType", str(source.get("houseType")), "companyId", source.get("companyId"));
        // The record shows the relation by name, as the contact forms pick it.
        String k = Routes.LOCAL_TYPE.getOrDefault(str(source.get("houseType")), "sell");
        names(k, source = source.deepCopy());
        if (target != null) names(k, target = target.deepCopy());
        for (String f : List.of("name", "phone", "relation", "gender")) {
            String F = Character.toUpperCase(f.charAt(0)) + f.substring(1);
            log.add("source" + F, source.get(f));
            if (target != null) log.add("target" + F, target.get(f));
        }
        s.insert("contactlog", log);
    }

    // ---------------------------------------------------------------- badges and chat

    static final Map<String, String> BADGE_TEXT = Map.ofEntries(
            Map.entry("C1000", "您的房源申请已审核"), Map.entry("C1001", "您的修改申请已审核"), Map.entry("C1002", "您的钥匙申请已审核"),
            Map.entry("C1003", "您的封盘申请已审核"), Map.entry("C1004", "有新的房源待审核"), Map.entry("C1005", "有新的修改待审核"),
            Map.entry("C1006", "有新的钥匙待审核"), Map.entry("C1007", "有新的封盘待审核"), Map.entry("C1008", "您有新的可抢二手房"),
            Map.entry("C1009", "您有新的可抢租房"), Map.entry("C1010", "您有新的可抢商铺"), Map.entry("C1011", "您有新的可抢需求"),
            Map.entry("C1012", "您有新的二手房看房预约"), Map.entry("C1013", "您有新的租房看房预约"), Map.entry("C1014", "您有新的商铺看房预约"),
            Map.entry("C1015", "您的报备客户有新进展"), Map.entry("C1025", "有新的分销楼盘"));

    /**
     * A red point (and its message) for the user: something new under a badge name (badges) for
     * one record (entry); stage "1" once read. The names are the app's own (RedPointUtil).
     */
    void badge(String userId, String name, JsonObject item) {
        if (userId == null || name == null) return;
        String entry = str(item.get("id"));
        s.all("badge").removeIf(b -> str(b.get("userId")).equals(userId) && name.equals(str(b.get("badges"))) && entry.equals(str(b.get("entry"))));
        String title = str(item.get("title")) != null ? str(item.get("title")) : str(item.get("houseName")) != null ? str(item.get("houseName")) : str(item.get("name"));
        s.insert("badge", obj("userId", userId, "code", name, "badges", name, "entry", entry, "stage", "0",
                "content", BADGE_TEXT.getOrDefault(name, "您有新的消息") + (title == null ? "" : "：" + title), "messageTime", StubServer.now()));
    }

    static JsonObject badgeOut(JsonObject b) {
        JsonObject o = b.deepCopy();
        o.remove("userId");
        o.remove("createTime");
        o.remove("updateTime");
        return o;
    }

    /** Stores a chat message (type 10 text, 11 image, 12 voice, 13 file; length the voice seconds). */
    JsonElement chatSend(Req r) {
        JsonObject me = s.me(r);
        String to = r.s("userId");
        JsonObject other = s.get("user", to);
        if (empty(r.body.get("content"))) throw new Fail(400, "消息不能为空");
        JsonObject m = obj("fromId", me.get("id"), "toId", other.get("id"), "type", r.i("type", 10), "content", r.s("content"),
                "length", r.i("length", 0), "datetime", StubServer.now());
        s.insert("chat", m);
        for (String[] pair : new String[][]{{str(me.get("id")), to}, {to, str(me.get("id"))}})
            if (one("imuser", o -> str(o.get("userId")).equals(pair[0]) && str(o.get("otherId")).equals(pair[1])) == null)
                s.insert("imuser", obj("userId", pair[0], "otherId", pair[1]));
        return msgOut(m, str(me.get("id")));
    }

    /** A message as MsgItem reads it: action 0 sent by me, 1 received. */
    static JsonObject msgOut(JsonObject m, String me) {
        return obj("id", str(m.get("id")), "type", m.get("type"), "action", str(m.get("fromId")).equals(me) ? 0 : 1,
                "content", m.get("content"), "datetime", m.get("datetime"), "length", m.get("length"));
    }

    /**
     * Messages between me and userId, oldest first: those after maxId (newer, from the oldest on), else
     * those before minId (the history the chat screen pages back through), else the newest; a page
     * counts from maxId forwards, otherwise back from the newest.
     */
    JsonElement chatList(Req r) {
        String me = uid(r), other = r.s("userId");
        long min = empty(r.body.get("minId")) ? -1 : (long) Routes.num(r.s("minId"));
        long max = empty(r.body.get("maxId")) ? -1 : (long) Routes.num(r.s("maxId"));
        int limit = Math.max(1, r.i("limit", 20)), skip = (Math.max(1, r.i("page", 1)) - 1) * limit;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : s.all("chat")) {
            String f = str(m.get("fromId")), t = str(m.get("toId"));
            if (!((f.equals(me) && t.equals(other)) || (f.equals(other) && t.equals(me)))) continue;
            long id = m.get("id").getAsLong();
            if ((min >= 0 && id >= min) || (max >= 0 && id <= max)) continue;
            l.add(m);
        }
        int end = max >= 0 ? Math.min(l.size(), skip + limit) : Math.max(0, l.size() - skip);
        List<JsonObject> pick = l.subList(max >= 0 ? Math.min(skip, end) : Math.max(0, end - limit), end);
        JsonArray a = new JsonArray();
        for (JsonObject m : pick) {
            if (str(m.get("toId")).equals(me)) m.addProperty("read", true);
            a.add(msgOut(m, me));
        }
        return obj("items", a, "total", l.size());
    }

    /** My chat list as ChatUserBean reads it: the other user, the last message, unread count. */
    JsonElement chatUsers(Req r, Set<String> only) {
        String me = uid(r);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject iu : s.all("imuser")) {
            if (!str(iu.get("userId")).equals(me)) continue;
            String other = str(iu.get("otherId"));
            JsonObject u = s.find("user", other);
            if (u == null || (only != null && !only.contains(other))) continue;
            JsonObject o = obj("id", u.get("id"), "name", u.get("name"), "head", u.get("head"), "gender", u.get("gender"),
                    "introduce", u.get("introduce"), "creattime", str(iu.get("createTime")));
            JsonObject last = null;
            int unread = 0;
            long readMax = 0;
            for (JsonObject m : s.all("chat")) {
                String f = str(m.get("fromId")), t = str(m.get("toId"));
                if ((f.equals(me) && t.equals(other)) || (f.equals(other) && t.equals(me))) last = m;
                if (f.equals(other) && t.equals(me) && !m.has("read")) unread++;
                if (f.equals(me) && t.equals(other) && m.has("read")) readMax = Math.max(readMax, m.get("id").getAsLong());
            }
            o.addProperty("noReadCount", unread);
            o.addProperty("readMaxId", "" + readMax);
            if (last != null) {
                o.addProperty("lastId", str(last.get("id")));
                o.addProperty("lastMsg", str(last.get("content")));
                o.addProperty("lastMsgType", str(last.get("type")));
                o.addProperty("datetime", str(last.get("datetime")));
            }
            l.add(o);
        }
        l.sort((a, b) -> String.valueOf(str(b.get("datetime"))).compareTo(String.valueOf(str(a.get("datetime")))));
        return page(r, l);
    }

    // ---------------------------------------------------------------- hooks of the generic ops

    void beforeAdd(Req r, String kind, JsonObject o) {
        if (!empty(r.body.get("orderNo"))) {
            // A publish that names an order is a paid publish: it needs that order paid.
            JsonObject order = one("order", x -> str(x.get("orderNo")).equals(r.s("orderNo")));
            if (order == null || !"1".equals(str(order.get("status")))) throw new Fail(2001, "订单未支付");
        }
        if (Routes.HOUSES.contains(kind) && !kind.equals("sell") && !kind.equals("lease") && !kind.equals("demand")) checkQuota(r, kind);
        if (kind.equals("hx") && empty(o.get("houseId")) && !empty(r.body.get("id"))) o.add("houseId", r.body.get("id"));
        if (kind.equals("sell") || kind.equals("lease")) localDefaults(o);
        if (kind.equals("contact") || kind.equals("process")) {
            String k = Routes.LOCAL_TYPE.get(str(o.get("houseType")));
            if (k != null && s.find(k, str(o.get("houseId"))) == null) throw new Fail(404, "房源不存在或已删除");
        }
        if (kind.equals("card")) {
            if (empty(o.get("card"))) throw new Fail(400, "卡号不能为空");
            JsonObject b = bank(str(o.get("card")), str(o.get("bankId")));
            if (b == null) throw new Fail(400, "无法识别的银行卡号");
            for (String k : List.of("bankId", "bankName", "type", "color", "logo")) o.add(k, b.get(k));
            regionNames(o);
        }
    }

    void afterAdd(Req r, String kind, JsonObject o) {
        if (kind.equals("intent") && o.has("intents") && o.get("intents").isJsonArray()) {
            // One intent row per element; the container record is not kept.
            s.all("intent").remove(o);
            for (JsonElement e : o.getAsJsonArray("intents")) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.add("userId", o.get("userId"));
                if (!i.has("customerId")) i.add("customerId", o.get("customerId"));
                s.insert("intent", i);
            }
        }
        if (Set.of("second", "rent", "comm", "demand").contains(kind) && "1".equals(str(o.get("produce")))) {
            String code = Map.of("second", "C1008", "rent", "C1009", "comm", "C1010", "demand", "C1011").get(kind);
            for (JsonObject u : s.all("user"))
                if ("2".equals(str(u.get("role"))) && !str(u.get("id")).equals(str(o.get("userId")))) badge(str(u.get("id")), code, o);
        }
        if (kind.equals("sell") || kind.equals("lease")) {
            changeLog(r, kind, o, "录入房源");
            // The owner's phones sent with a new listing become its contact records.
            JsonElement cs = o.remove("companyHouseContactRequests");
            if (cs != null && cs.isJsonArray())
                for (JsonElement c : cs.getAsJsonArray()) {
                    JsonObject x = c.getAsJsonObject().deepCopy();
                    x.addProperty("houseId", str(o.get("id")));
                    x.addProperty("houseType", kind.equals("sell") ? "10" : "11");
                    x.add("userId", o.get("userId"));
                    x.add("companyId", o.get("companyId"));
                    s.insert("contact", x);
                }
        }
        if (kind.equals("contact")) contactLog(r, "C", o, null);
        if (kind.equals("process") || kind.equals("contact")) {
            String k = Routes.LOCAL_TYPE.get(str(o.get("houseType")));
            JsonObject h = k == null ? null : s.find(k, str(o.get("houseId")));
            if (h != null) {
                o.addProperty("userName", str(r.user.get("name")));
                o.add("houseName", h.get("name"));
                h.addProperty("lastProcessTime", StubServer.now());
                changeLog(r, k, h, kind.equals("process") ? "写跟进" : "添加联系人");
            }
        }
        if (kind.equals("msg") || kind.equals("feedback") || kind.equals("report")) o.addProperty("datetime", StubServer.now());
    }

    void afterEdit(Req r, String kind, JsonObject before, JsonObject o) {
        if (kind.equals("contact")) contactLog(r, "U", before, o);
        if (kind.equals("new")) {
            double was = Routes.num(str(before.get("averageUnit"))), now = Routes.num(str(o.get("averageUnit")));
            if (!Double.isNaN(was) && !Double.isNaN(now) && now < was) o.addProperty("priceDown", "1");
        }
        if (kind.equals("fx")) fxLog(o, "修改分销");
        if (kind.equals("sell") || kind.equals("lease")) {
            List<String> changed = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : o.entrySet())
                if (!e.getKey().equals("updateTime") && !e.getValue().equals(before.get(e.getKey()))) changed.add(e.getKey());
            if (!changed.isEmpty()) changeLog(r, kind, o, "修改: " + String.join(",", changed));
        }
    }

    void afterDelete(String kind, JsonObject o) {
        String id = str(o.get("id"));
        if (Routes.HOUSES.contains(kind)) {
            s.all("follow").removeIf(f -> kind.equals(str(f.get("kind"))) && id.equals(str(f.get("houseId"))));
            s.all("viewlog").removeIf(f -> kind.equals(str(f.get("kind"))) && id.equals(str(f.get("houseId"))));
        }
        if (kind.equals("new")) s.all("hx").removeIf(h -> id.equals(str(h.get("houseId"))));
    }

    /** A derived value the list's fixed filters compare (closed appointments, promoted listings). */
    String derived(String kind, JsonObject o, String field) {
        if (field.equals("closed")) return closed(str(o.get("stage")));
        if (field.equals("houseType") && kind.equals("appt")) return str(o.get("houseType"));
        String v = str(o.get(field));
        return v == null ? (field.equals("status") || field.equals("priceDown") || field.equals("promoted") ? "0" : null) : v;
    }

    /** A record as the app's beans read it, with the fields the server adds. */
    JsonObject out(String kind, JsonObject rec, Req r, boolean detail) {
        JsonObject o = rec.deepCopy();
        String me = r.user == null ? null : str(r.user.get("id"));
        String id = str(rec.get("id"));
        if (Routes.HOUSES.contains(kind) || kind.equals("hx")) {
            String cover = first(rec.get("photos"));
            if (!o.has("url") && cover != null) o.addProperty("url", cover);
            if (!o.has("photo") && cover != null) o.addProperty("photo", cover);
            if (!o.has("title") && o.has("name")) o.add("title", o.get("name"));
            o.addProperty("follow", me != null && one("follow", f -> me.equals(str(f.get("userId"))) && kind.equals(str(f.get("kind"))) && id.equals(str(f.get("houseId")))) != null ? "1" : "0");
            o.addProperty("likes", "" + count("follow", f -> kind.equals(str(f.get("kind"))) && id.equals(str(f.get("houseId")))));
            if (!o.has("vrUrl")) o.addProperty("vrUrl", "");
            if (!o.has("photos")) o.add("photos", new JsonArray());
            JsonObject u = s.find("user", str(rec.get("userId")));
            if (u != null) {
                o.add("userName", u.get("name"));
                o.add("userHead", u.get("head"));
                o.add("userMobile", u.get("mobile"));
                o.add("userRole", u.get("role"));
                o.add("userRoleName", u.get("roles"));
                o.addProperty("userCompany", str(u.get("company")) == null ? "" : str(u.get("company")));
                String phone = str(rec.get("phone")) != null && !str(rec.get("phone")).isEmpty() ? str(rec.get("phone")) : str(u.get("mobile"));
                o.addProperty("showPhone", !"1".equals(str(rec.get("produce"))) || grabbed(me, kind, id) || str(rec.get("userId")).equals(me) ? phone : "");
            }
            if (kind.equals("new")) {
                // A project's pictures come in named groups (NewHouseDetailBean.photos is a list of
                // Photo); list rows read them flat.
                JsonArray groups = new JsonArray(), flat = new JsonArray();
                for (String[] g : NEW_PHOTOS) {
                    JsonElement l = rec.get(g[0]);
                    if (l == null || !l.isJsonArray()) continue;
                    groups.add(obj("name", g[1], "items", l));
                    flat.addAll(l.getAsJsonArray());
                }
                o.add("photos", detail ? groups : flat);
                if (!o.has("url") && flat.size() > 0) o.add("url", flat.get(0));
                JsonArray types = new JsonArray();
                for (JsonObject h : s.all("hx")) if (id.equals(str(h.get("houseId")))) types.add(out("hx", h, r, false));
                o.add("apartments", types);
                // The form sends the average price as averageUnit; the list rows and the detail read unit.
                if (empty(o.get("unit"))) o.add("unit", rec.get("averageUnit"));
                if (empty(o.get("code"))) o.addProperty("code", "XF" + id);
                JsonObject f = one("fx", x -> id.equals(str(x.get("houseId"))) && "1".equals(str(x.get("status"))));
                if (f != null) o.addProperty("fxId", str(f.get("id")));
            }
        }
        if (kind.equals("sell") || kind.equals("lease")) {
            // An agency listing as its screens read it: its defaults, the creator, the follow as a
            // boolean, its contacts and its photo batch.
            localDefaults(o);
            if (empty(o.get("code"))) o.addProperty("code", (kind.equals("sell") ? "CS" : "CZ") + id);
            o.addProperty("createUserId", str(rec.get("userId")));
            JsonObject u = s.find("user", str(rec.get("userId")));
            o.add("createUserResponse", userRef(u));
            o.add("userResponse", userRef(u));
            o.addProperty("follow", "1".equals(str(o.get("follow"))));
            JsonArray cs = new JsonArray();
            String ht = kind.equals("sell") ? "10" : "11";
            for (JsonObject c : s.all("contact"))
                if (id.equals(str(c.get("houseId"))) && ht.equals(str(c.get("houseType")))) {
                    // The contact forms send the relation's code; ModifyContact shows and resends its name.
                    JsonObject cc = c.deepCopy();
                    names(kind, cc);
                    cs.add(cc);
                }
            o.add("companyHouseContactResponses", cs);
            JsonArray ps = new JsonArray();
            if (rec.has("photos") && rec.get("photos").isJsonArray() && rec.getAsJsonArray("photos").size() > 0)
                ps.add(obj("userResponse", userRef(u), "photoNumber", "" + rec.getAsJsonArray("photos").size(),
                        "createTime", str(rec.get("updateTime")), "photos", rec.get("photos")));
            o.add("companyHousePhotoResponses", ps);
            // KeyEdit sends keyStatus "0" (有) or "1" (无); the detail reads the name, with the holder and store.
            if (detail) o.addProperty("keyStatus", "0".equals(str(o.get("keyStatus"))) ? "有" : "无");
            if (detail && !empty(o.get("keyUserId"))) o.add("keyUserResponse", userRef(s.find("user", str(o.get("keyUserId")))));
            // SignActivity sends exclusive "0" (是) or "1" (否); the detail reads the name, with the person.
            if (detail) o.addProperty("exclusive", "0".equals(str(o.get("exclusive"))) ? "是" : "否");
            if (detail && !empty(o.get("exclusiveUserId"))) o.add("exclusiveUserResponse", userRef(s.find("user", str(o.get("exclusiveUserId")))));
            if (detail && !empty(o.get("keyCompanyId"))) {
                JsonObject c = s.find("company", str(o.get("keyCompanyId")));
                if (c != null) o.add("keyCompanyResponse", obj("id", str(c.get("id")), "name", c.get("name")));
            }
            if (detail)
                // The detail reads its stage by name (有效, 暂缓, 已售 …), lists read the code.
                for (JsonElement g : s.options.getAsJsonArray("stages")) {
                    String gn = str(g.getAsJsonObject().get("name"));
                    if (gn.equals(kind.equals("sell") ? "租赁成交" : "买卖成交")) continue;
                    for (JsonElement it : g.getAsJsonObject().getAsJsonArray("items"))
                        if (str(it.getAsJsonObject().get("code")).equals(str(o.get("stage")))) o.add("stage", it.getAsJsonObject().get("name"));
                }
        }
        if (Routes.HOUSES.contains(kind) || kind.equals("hx")) {
            names(kind, o);
            regionNames(o);
        }
        if (kind.equals("demand") && empty(o.get("price"))) {
            // The form sends the budget as priceStart / priceEnd: 万 to buy (求购, type 1), 元/月 to rent.
            List<String> ends = new ArrayList<>();
            for (String k : List.of("priceStart", "priceEnd")) if (!empty(rec.get(k))) ends.add(str(rec.get(k)));
            o.addProperty("price", ends.isEmpty() ? "" : String.join("-", ends) + ("1".equals(str(rec.get("type"))) ? "万" : "元/月"));
        }
        if (kind.equals("demand") && !str(rec.get("userId")).equals(me) && !grabbed(me, kind, id) && str(rec.get("mobile")) != null) {
            String m = str(rec.get("mobile"));
            o.addProperty("mobile", m.length() >= 7 ? m.substring(0, 3) + "****" + m.substring(m.length() - 4) : "****");
        }
        if (kind.equals("appt")) {
            String k = Routes.HOUSE_TYPE.get(str(rec.get("houseType")));
            JsonObject h = k == null ? null : s.find(k, str(rec.get("houseId")));
            if (h != null) {
                // Hishourse.type names the house kind by its houseType code (12 second-hand …).
                JsonObject ho = out(k, h, r, false);
                ho.addProperty("type", str(rec.get("houseType")));
                o.add("house", ho);
            }
            String st = str(rec.get("stage"));
            o.addProperty("nextState", st == null ? "" : Map.of("10", "12", "12", "13", "13", "14", "14", "15", "15", "16").getOrDefault(st, ""));
        }
        if (kind.equals("cust") || kind.equals("fx")) {
            JsonObject h = s.find("new", str(rec.get("houseId")));
            if (h != null) {
                JsonObject ho = out("new", h, r, false);
                o.add("houseName", ho.get("name"));
                o.add("houseDistrict", ho.get("district"));
                o.add("houseStreet", ho.get("street"));
                o.add("housePhotos", ho.get("photos"));
            }
        }
        if (kind.equals("fx")) {
            o.add("name", o.get("houseName"));
            o.add("expireTime", rec.get("endTime"));
            JsonArray logs = new JsonArray();
            for (JsonObject l : s.all("fxlog")) if (id.equals(str(l.get("fxId")))) logs.add(obj("id", str(l.get("id")), "name", l.get("name")));
            o.add("logs", logs);
        }
        if (kind.equals("cust")) {
            // The agent who reported; the customer's other reports; the mobile masked to the
            // developer when the distribution shows 前三后四 (display 1).
            JsonObject a = s.find("user", str(rec.get("userId")));
            if (a != null) for (String[] f : new String[][]{{"userName", "name"}, {"head", "head"}, {"company", "company"}}) o.add(f[0], a.get(f[1]));
            o.add("datetime", rec.get("createTime"));
            if (empty(o.get("commission"))) o.addProperty("commission", "0");   // the app reads "0" as not yet set
            JsonArray houses = new JsonArray();
            for (JsonObject c : s.all("cust"))
                if (c != rec && Objects.equals(str(c.get("mobile")), str(rec.get("mobile"))))
                    houses.add(obj("houseName", c.get("houseName"), "userName", c.get("agentName"), "datetime", c.get("createTime"), "stage", c.get("stage")));
            o.add("houses", houses);
            JsonObject f = s.find("fx", str(rec.get("fxId")));
            String m = str(rec.get("mobile"));
            if (Objects.equals(me, str(rec.get("ownerId"))) && f != null && "1".equals(str(f.get("display"))) && m != null && m.length() >= 7)
                o.addProperty("mobile", m.substring(0, 3) + "****" + m.substring(m.length() - 4));
        }
        if (kind.equals("keyaudit") || kind.equals("adaudit") || kind.equals("blockaudit") || kind.equals("prepareaudit")) {
            String k = Routes.LOCAL_TYPE.get(str(rec.get("houseType")));
            JsonObject h = k == null ? null : s.find(k, str(rec.get("houseId")));
            if (h != null) {
                o.add("house", out(k, h, r, false));
                if (!o.has("houseName")) o.add("houseName", h.get("name"));
            }
        }
        if (Set.of("process", "call", "contactlog", "changelog", "keyaudit", "adaudit", "blockaudit", "prepareaudit").contains(kind)
                && !o.has("userResponse")) o.add("userResponse", userRef(s.find("user", str(rec.get("userId")))));
        if (detail && kind.endsWith("audit")) {
            // An audit's detail: the application itself plus every application on the same house.
            JsonArray items = new JsonArray();
            for (JsonObject a : s.all(kind)) if (str(a.get("houseId")).equals(str(rec.get("houseId")))) items.add(a.deepCopy());
            o.add("items", items);
            o.addProperty("total", items.size());
        }
        o.remove("password");
        return o;
    }

    /**
     * An agency listing's defaults, stored when it is created: the flags block, urgent and top are
     * "0" when set and "1" until then, stage 10 (valid), catalog 0 (the agency's own stock).
     */
    static void localDefaults(JsonObject o) {
        for (String[] d : new String[][]{{"block", "1"}, {"urgent", "1"}, {"top", "1"}, {"stage", "10"}, {"catalog", "0"},
                {"companyPattern", "0"}, {"exclusive", "否"}, {"keyStatus", "1"}, {"blockUserId", ""}})
            if (empty(o.get(d[0]))) o.addProperty(d[0], d[1]);
    }

    /** Coded form fields read back as their option names (the forms and detail screens show names). */
    void names(String kind, JsonObject o) {
        JsonElement menus = s.options.getAsJsonObject("pair").get(kind);
        if (menus == null) return;
        for (JsonElement me : menus.getAsJsonArray()) {
            JsonObject m = me.getAsJsonObject();
            String field = str(m.get("field")), name = str(m.get("name"));
            boolean tags = name.equals("标签") || name.equals("特点");
            if (field == null && !tags) continue;
            Map<String, String> byCode = new HashMap<>();
            for (JsonElement it : m.getAsJsonArray("items")) byCode.put(str(it.getAsJsonObject().get("code")), str(it.getAsJsonObject().get("name")));
            if (tags && o.has("tags") && o.get("tags").isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement t : o.getAsJsonArray("tags")) a.add(byCode.getOrDefault(str(t), str(t)));
                if (o.has("ctags") && o.get("ctags").isJsonArray()) a.addAll(o.getAsJsonArray("ctags"));
                o.add("tags", a);
            } else if (field != null && o.has(field) && o.get(field).isJsonPrimitive() && byCode.containsKey(str(o.get(field)))) {
                o.addProperty(field, byCode.get(str(o.get(field))));
            }
        }
    }

    boolean grabbed(String me, String kind, String id) {
        return me != null && one("grab", g -> me.equals(str(g.get("userId"))) && kind.equals(str(g.get("kind"))) && id.equals(str(g.get("houseId")))) != null;
    }

    static final String[][] NEW_PHOTOS = {{"photoEffectss", "效果图"}, {"photoLocations", "位置图"}, {"photoPictorials", "画报"},
            {"photoDiagrams", "实景图"}, {"photoSupports", "配套图"}, {"photoSamples", "样板间图"}, {"photoLayouts", "户型图"}};

    static String first(JsonElement photos) {
        if (photos == null || !photos.isJsonArray() || photos.getAsJsonArray().size() == 0) return null;
        JsonElement e = photos.getAsJsonArray().get(0);
        return e.isJsonPrimitive() ? str(e) : null;
    }

    /** The request's page (page from 1, limit rows) as {items, total}, or as a bare array. */
    JsonElement page(Req r, List<JsonObject> l, boolean plain) {
        // A request that asks for no page (limit 0) gets every row.
        int limit = r.i("limit", 10), page = Math.max(1, r.i("page", 1));
        if (limit <= 0) limit = Math.max(1, l.size());
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * limit; i < l.size() && i < page * limit; i++) a.add(l.get(i));
        return plain ? a : obj("items", a, "total", l.size());
    }

    JsonElement page(Req r, List<JsonObject> l) {
        return page(r, l, false);
    }
}
