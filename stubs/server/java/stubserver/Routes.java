package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

/**
 * Part of the backend stand-in (see StubServer): the path table of every ApiService path and the
 * handlers behind it. One line per path: "path op args". Generic ops work on a record collection
 * (kind): add, list (with a scope and the filters the request carries), view, edit, set, del,
 * follow; the rest are named handlers in Handlers. Listing kinds: new (new-house projects), second,
 * rent, comm (commerce), hx (floor plans), demand, sell/lease (an agency's own sale and lease
 * stock), fx (distribution of a project).
 */
class Routes {
    /*
     * scopes for list: all, my (I own them), user (owner = body id/userId), owner (records about my
     * listings), company (my agency), view (my viewed history), fol (my follows), open (entrusted,
     * not yet grabbed by me), grab (grabbed by me). Extra "field=value" words are fixed filters.
     */
    static final String TABLE = """
            v1/captcha/sms                                   code any
            v1/user/register/captcha                         code new
            v1/user/quick/login/captcha                      code known
            v1/user/password/find/captcha                    code known
            v1/user/mobile/modify/captcha                    code new
            v1/user/register                                 register
            v1/user/login                                    login
            v1/user/quick/login                              codeLogin
            v1/user/wechat/login                             wxLogin
            v1/user/wechat/bind                              wxBind
            v1/user/password/find                            forget
            v1/user/password/modify                          changePassword
            v1/user/password/verification                    checkPassword
            v1/user/mobile/modify                            changeMobile
            v1/user/remove                                   unregister
            v1/user/profile                                  profile
            v1/user/agent/profile                            profile 2
            v1/user/developer/profile                        profile 3
            v2/user/view                                     me
            v1/user/agent/view                               me
            v1/im/token/query                                me
            v1/im/user/view                                  userView
            v1/user/others/view                              other
            v1/distribution/developer/agent/view             other
            v1/distribution/agent/view                       bbUser
            v1/user/agent/query                              userSearch
            v1/app/version                                   version
            v1/push/registration/create                      add push
            v1/push/registration/remove                      unpush
            v1/feedback/create                               add feedback
            v1/city                                          cities
            v1/city/district                                 districts
            v1/city/district/street                          districts
            v1/region                                        opt regions
            v1/index                                         list new all
            v1/house/new/open/new/query                      list new all
            v1/house/new/price/decline/query                 list new all priceDown=1
            v1/house/new/search/condition/room               opt room
            v1/my/house/new/remove                           del new
            v1/house/new/apartment/create                    add hx
            v1/house/new/apartment/query                     list hx all arr
            v1/house/new/apartment/view                      view hx
            v1/house/new/apartment/pair                      opt pair.hx
            v1/my/house/new/apartment/view                   view hx
            v1/my/house/new/apartment/modify                 edit hx
            v1/my/house/new/apartment/sale/status/modify     edit hx
            v1/my/house/new/apartment/remove                 del hx
            v1/house/secondhand/recommend/query              list second all
            v1/house/secondhand/search/condition/room        opt room
            v1/house/rent/search/condition/room              opt room
            v1/house/commerce/search/condition/type          opt type.comm
            v1/house/demand/produce/create                   add demand produce=1
            v1/house/demand/pair                             opt pair.demand
            v1/user/house/demand/produce/query               list demand my
            v1/user/house/demand/produce/view                view demand
            v1/agent/house/demand/produce/query              list demand open
            v1/agent/house/demand/produce/view               view demand
            v1/agent/house/demand/consume/create             grab demand
            v1/agent/house/demand/consume/query              list demand grab
            v1/agent/house/demand/consume/view               view demand
            v1/follow/house                                  follow
            v1/follow/house/cancel                           unfollow
            v1/follow/house/my/follow                        followedAgentsHouses
            v1/follow/user                                   followUser
            v1/follow/user/cancel                            unfollowUser
            v1/follow/user/my/follow                         followedUsers
            v1/house/feedback/tags                           opt report
            v1/house/feedback/create                         add report
            v1/share/app/query                               share
            v1/appointment/create                            appoint
            v1/appointment/modify                            stage appt
            v1/appointment/view                              view appt
            v1/agreement/create                              agreement
            v1/distribution/house/create                     fxAdd
            v1/distribution/house/create/verification/view   fxCheck
            v1/distribution/house/modify                     edit fx
            v1/distribution/house/query                      list fx my arr
            v1/distribution/house/view                       view fx
            v1/my/distribution/house/view                    view fx
            v1/distribution/house/log/view                   fxLog
            v1/distribution/house/pair                       opt pair.fx
            v1/distribution/house/price/view                 opt fxPrice
            v1/distribution/house/start/modify               fxStart
            v1/distribution/house/status/no/modify           fxStop
            v1/distribution/house/status/query               fxStatus
            v1/distribution/house/all/query                  list fx all status=1 arr
            v1/my/distribution/house/all/query               fxMenu my
            v1/distribution/agent/house/all/query            fxMenu agent
            v1/distribution/agent/customer/create            custAdd
            v1/distribution/agent/customer/modify            edit cust
            v1/distribution/agent/customer/query             list cust my
            v1/distribution/agent/customer/view              view cust
            v1/distribution/agent/customer/stage/modify      stage cust
            v1/distribution/agent/customer/stage/stats/query custStats my
            v1/distribution/agent/customer/qrcode/view       qrcode
            v1/distribution/agent/commission/already/query   commissions 1
            v1/distribution/agent/commission/prepare/query   commissions 0
            v1/distribution/developer/customer/query         list cust owner
            v1/distribution/developer/customer/view          view cust
            v1/distribution/developer/customer/stage/modify  stage cust
            v1/distribution/developer/customer/stage/daikan/modify  daikan
            v1/distribution/developer/customer/stage/stats/query    custStats owner
            v1/distribution/developer/customer/commission/modify    set cust
            v1/distribution/developer/agent/query            reportingAgents
            v1/distribution/developer/agent/customer/query   list cust owner
            v1/distribution/developer/agent/customer/stage/stats/query  custStats owner
            v1/distribution/customer/intent/create           add intent
            v1/distribution/customer/intent/modify           edit intent
            v1/distribution/customer/intent/query            list intent all arr
            v1/distribution/customer/intent/remove           del intent
            v1/distribution/customer/intent/pair             opt pair.intent
            v1/distribution/customer/photos/modify           custPhotos
            v1/distribution/customer/snapshot/view           custRules
            v1/distribution/customer/stage/icon/query        opt fxIcons
            v1/distribution/customer/stage/query             opt custStages
            v1/user/bankcard/create                          add card
            v1/user/bankcard/query                           list card my arr
            v1/user/bankcard/others/query                    list card user arr
            v1/user/bankcard/view                            view card
            v1/user/bankcard/others/view                     view card
            v1/user/bankcard/remove                          del card
            v1/bank/card/view                                bank
            v1/company/apply/create                          companyApply
            v1/company/apply/pair/query                      opt pair.company
            v1/company/apply/user/view                       companyApplyView
            v1/company/query                                 companies
            v1/company/user/query                            companyUsers
            v1/company/user/view                             companyUser
            v1/company/user/config/view                      companyConfig
            v1/company/icon/query                            opt companyIcons
            v1/company/house/sell/create                     add sell
            v1/company/house/sell/modify                     edit sell
            v1/company/house/sell/view                       view sell log
            v1/company/house/sell/query                      list sell company
            v1/company/house/sell/my/query                   list sell my
            v1/company/house/sell/log/query                  list changelog company houseType=10
            v1/company/house/sell/log/view                   view changelog
            v1/company/house/sell/follow/query               list sell fol
            v1/company/house/sell/contact/query              contactHouses sell
            v1/company/house/sell/pair/query                 opt pair.sell
            v1/company/house/sell/search/stage/query         opt stages
            v1/company/house/sell/search/condition/query     opt more.sell
            v1/company/house/sell/key/modify                 set sell
            v1/company/house/sell/stage/modify               set sell
            v1/company/house/sell/exclusive/modify           set sell
            v1/company/house/sell/certificate/photo/modify   set sell
            v1/company/house/sell/contract/modify            set sell
            v1/company/house/sell/photo/modify               set sell
            v1/company/house/sell/photo/query                photos sell
            v1/company/house/sell/release/create             release sell second
            v1/company/house/sell/user/modify                set sell
            v1/company/house/sell/catalog/modify             set sell catalog=2
            v1/company/house/rent/create                     add lease
            v1/company/house/rent/modify                     edit lease
            v1/company/house/rent/view                       view lease log
            v1/company/house/rent/query                      list lease company
            v1/company/house/rent/my/query                   list lease my
            v1/company/house/rent/log/query                  list changelog company houseType=11
            v1/company/house/rent/log/view                   view changelog
            v1/company/house/rent/follow/query               list lease fol
            v1/company/house/rent/contact/query              contactHouses lease
            v1/company/house/rent/pair/query                 opt pair.lease
            v1/company/house/rent/search/stage/query         opt stages
            v1/company/house/rent/search/condition/query     opt more.lease
            v1/company/house/rent/key/modify                 set lease
            v1/company/house/rent/stage/modify               set lease
            v1/company/house/rent/exclusive/modify           set lease
            v1/company/house/rent/photo/modify               set lease
            v1/company/house/rent/photo/query                photos lease
            v1/company/house/rent/release/create             release lease rent
            v1/company/house/rent/user/modify                set lease
            v1/company/house/rent/catalog/modify             set lease catalog=2
            v1/company/house/catalog/modify                  catalog
            v1/company/house/follow                          follow
            v1/company/house/follow/cancel                   unfollow
            v1/company/house/contact/create                  add contact
            v1/company/house/contact/modify                  edit contact
            v1/company/house/contact/remove                  del contact
            v1/company/house/contact/view                    showContact
            v1/company/house/contact/axb/view                showContact axb
            v1/company/house/contact/axb/unbinding           del axb
            v1/company/house/contact/axb/extend              axbExtend
            v1/company/house/contact/axb/recUrl/query        list call company
            v1/company/house/contact/axb/recUrl/list/query   list call company
            v1/company/house/contact/log/query               list contactlog company
            v1/company/house/key/create                      apply keyaudit
            v1/company/house/key/query                       list keyaudit company
            v1/company/house/key/auth/create                 review keyaudit
            v1/company/house/key/my/auth/query               list keyaudit owner
            v1/company/house/key/my/auth/view                view keyaudit
            v1/company/house/key/my/query                    list keyaudit my
            v1/company/house/key/my/view                     view keyaudit
            v1/company/house/key/pair/query                  opt pair.key
            v1/company/house/process/create                  add process
            v1/company/house/process/query                   list process company
            v1/company/house/process/list/query              list process company
            v1/company/house/ad/create                       apply adaudit
            v1/company/house/ad/auth/create                  review adaudit
            v1/company/house/ad/query                        list adaudit owner
            v1/company/house/ad/view                         view adaudit
            v1/company/house/ad/my/query                     list adaudit my
            v1/company/house/ad/my/view                      view adaudit
            v1/company/house/ad/comment/query                auditComments adaudit
            v1/company/house/ad/pair/query                   opt pair.audit
            v1/company/house/block/create                    apply blockaudit
            v1/company/house/block/auth/create               review blockaudit
            v1/company/house/block/my/auth/query             list blockaudit owner
            v1/company/house/block/my/query                  list blockaudit my
            v1/company/house/block/view                      view blockaudit
            v1/company/house/block/my/view                   view blockaudit
            v1/company/house/prepare/auth/create             review prepareaudit
            v1/company/house/prepare/my/auth/query           list prepareaudit owner
            v1/company/house/prepare/my/auth/view            view prepareaudit
            v1/company/house/prepare/my/query                list prepareaudit my
            v1/company/house/prepare/my/view                 view prepareaudit
            v1/company/house/prepare/comment/query           auditComments prepareaudit
            v1/company/house/prepare/pair/query              opt pair.audit
            v1/badges/message/query                          messages
            v1/badges/redPoint/query                         badges
            v1/badges/remove                                 badgesClear
            v1/badges/stage/modify                           badgesClear
            v1/im/config/view                                opt im
            v1/im/message/create                             chatSend
            v1/im/message/query                              chatList
            v2/im/user/query                                 chatUsers
            v1/im/user/query                                 chatUsersById
            v1/im/user/create                                chatAdd
            v1/im/user/remove                                chatRemove
            v1/im/user/message/read/view                     chatRead
            v1/im/user/message/read/modify                   chatRead
            v1/file/upload                                   upload
            v1/pay/order/create                              order pay
            v1/wxpay/order/create                            order wxpay
            v1/alipay/order/create                           order alipay
            v1/pay/notify                                    unpaid
            v1/pay/query                                     unpaid
            v1/user/balance/create                           unpaid
            v1/user/vip/create                               unpaid
            v1/user/vip/query                                opt vip
            v1/user/pay/query                                list order my status=1
            v1/calc/pair                                     opt pair.calc
            v1/calc/query                                    calc
            v1/agent/commission                              opt pair.commission
            """;

    /** The paths every public listing kind has (p: its path word, k: its kind). */
    static final String HOUSE_TABLE = """
            v1/house/{p}/query                        list {k} all
            v1/house/{p}/view                         view {k} log
            v1/house/{p}/create                       add {k}
            v1/house/{p}/create/verification/view     check {k}
            v1/house/{p}/produce/create               add {k} produce=1
            v1/house/{p}/pair                         opt pair.{k}
            v1/house/{p}/search/condition             tags {k}
            v1/house/{p}/search/condition/more        opt more.{k}
            v1/house/{p}/search/condition/price       opt price.{k}
            v1/house/{p}/ad/query                     list {k} all promoted=1 arr
            v1/house/{p}/top/pair                     opt promote.top
            v1/house/{p}/choice/pair                  opt promote.choice
            v1/house/{p}/refresh/pair                 opt promote.refresh
            v1/house/{p}/top/create                   promote {k} top
            v1/house/{p}/choice/create                promote {k} choice
            v1/house/{p}/refresh/create               promote {k} refresh
            v1/house/{p}/remove                       del {k}
            v1/my/house/{p}/query                     list {k} my
            v1/my/house/{p}/view                      view {k}
            v1/my/house/{p}/modify                    edit {k}
            v1/view/house/{p}/query                   list {k} view
            v1/user/house/{p}/query                   list {k} user
            v1/follow/house/my/{p}                    list {k} fol
            v1/agent/house/{p}/produce/query          list {k} open
            v1/agent/house/{p}/consume/create         grab {k}
            v1/agent/house/{p}/consume/query          list {k} grab
            v1/agent/house/{p}/consume/view           view {k}
            v1/agent/{p}/appointment/query            list appt owner houseType={t} closed=0
            v1/agent/{p}/appointment/record/query     list appt owner houseType={t} closed=1
            v1/user/{p}/appointment/query             list appt my houseType={t} closed=0
            v1/user/{p}/appointment/record/query      list appt my houseType={t} closed=1
            """;

    static final Map<String, String> HOUSE_TYPE = new HashMap<>(Map.of("11", "new", "12", "second", "13", "rent", "14", "comm"));
    /** The share path counts the kinds from 10 (ShareReq type: 10 new, 11 second-hand, 12 rent, 13 commerce). */
    static final Map<String, String> SHARE_TYPE = Map.of("10", "new", "11", "second", "12", "rent", "13", "comm");
    static final Map<String, String> LOCAL_TYPE = new HashMap<>(Map.of("10", "sell", "11", "lease"));
    static final Set<String> HOUSES = Set.of("new", "second", "rent", "comm", "sell", "lease", "demand");
    static final Set<String> NOT_FILTERS = Set.of("page", "limit", "orderNo", "captcha", "badgesList", "token");

    final StubServer s;
    final Handlers h;
    final Map<String, String[]> table = new HashMap<>();

    Routes(StubServer s) {
        this.s = s;
        this.h = new Handlers(s, this);
        StringBuilder all = new StringBuilder(TABLE);
        // Each row is {path word, kind, houseType}, so the secondhand copy turns
        // v1/agent/{p}/appointment/query into v1/agent/secondhand/appointment/query, which lists
        // appt records with houseType=12.
        for (String[] k : new String[][]{{"new", "new", "11"}, {"secondhand", "second", "12"}, {"rent", "rent", "13"}, {"commerce", "comm", "14"}})
            all.append(HOUSE_TABLE.replace("{p}", k[0]).replace("{k}", k[1]).replace("{t}", k[2]));
        for (String line : all.toString().split("\n")) {
            String[] w = line.trim().split("\\s+");
            // Blank lines split into fewer than two words and are skipped; a path that appears
            // twice keeps its later entry, because put replaces the earlier one.
            if (w.length >= 2) table.put(w[0], Arrays.copyOfRange(w, 1, w.length));
        }
    }

    JsonElement run(Req r) {
        String[] t = table.get(r.path);
        if (t == null) throw new Fail(404, "没有这个接口: " + r.path);
        String op = t[0], kind = t.length > 1 ? t[1] : null;
        Map<String, String> fixed = new HashMap<>();
        // Words from the third on that contain = after a non-empty name become fixed values; bare
        // words such as a scope, arr or log are left for the op to read.
        for (int i = 2; i < t.length; i++) {
            int e = t[i].indexOf('=');
            if (e > 0) fixed.put(t[i].substring(0, e), t[i].substring(e + 1));
        }
        switch (op) {
            case "list":
                // Every scope except all, and every intent listing, calls s.me before the rows are
                // read; with scope all, r.user may be null, and list then treats the caller as
                // having no id.
                if (!"all".equals(t[2]) || kind.equals("intent")) s.me(r);
                JsonElement page = list(r, kind, t[2], fixed, Arrays.asList(t).contains("arr"));
                if (r.path.equals("v1/index")) {
                    // The home page's banners (houseId, type, url, photo), kept as records of kind banner.
                    JsonArray banners = new JsonArray();
                    for (JsonObject b : s.all("banner")) banners.add(b.deepCopy());
                    page.getAsJsonObject().add("banners", banners);
                }
                return page;
            case "view":
                return view(r, kind, t.length > 2 && t[2].equals("log"));
            case "add":
                return add(r, kind, fixed);
            case "edit":
                return edit(r, kind);
            case "set":
                return set(r, kind, Arrays.copyOfRange(t, 2, t.length), fixed);
            case "del":
                return del(r, kind);
            case "opt":
                return opt(kind);
            default:
                return h.handle(op, kind, r, t);
        }
    }

    JsonElement opt(String name) {
        JsonElement e = s.options;
        for (String p : name.split("\\.")) e = e == null ? null : e.getAsJsonObject().get(p);
        if (e == null) throw new Fail(404, "没有选项: " + name);
        return e.deepCopy();
    }

    // ---------------------------------------------------------------- generic record ops

    JsonObject add(Req r, String kind, Map<String, String> fixed) {
        JsonObject me = s.me(r);
        JsonObject o = r.body.deepCopy();
        o.remove("id");
        fixed.forEach(o::addProperty);
        o.add("userId", me.get("id"));
        if (me.has("companyId") && !o.has("companyId")) o.add("companyId", me.get("companyId"));
        h.beforeAdd(r, kind, o);
        s.insert(kind, o);
        h.afterAdd(r, kind, o);
        return obj("id", o.get("id"), "subCode", 0, "subMessage", "");
    }

    /** The id a request names: id, then houseId. */
    static String idOf(Req r) {
        String id = r.s("id");
        // The id field is used unless the body's id is empty, so a body with only houseId 7 names
        // record 7.
        return empty(r.body.get("id")) ? r.s("houseId") : id;
    }

    JsonObject mine(Req r, String kind) {
        JsonObject me = s.me(r);
        JsonObject o = s.get(kind, idOf(r));
        // A user owns a record they created, a record carrying their agency's companyId, or a
        // record whose ownerId is theirs.
        boolean own = Objects.equals(str(o.get("userId")), str(me.get("id")))
                || (o.has("companyId") && o.get("companyId").equals(me.get("companyId")))
                || (o.has("ownerId") && str(o.get("ownerId")).equals(str(me.get("id"))));
        if (!own) throw new Fail(403, "无权操作该记录");
        return o;
    }

    JsonObject edit(Req r, String kind) {
        JsonObject o = mine(r, kind);
        // When h.reviewer names someone other than the caller, the change is not applied here; it
        // is filed as a prepareaudit record for the sell (10) or lease (11) house.
        if ((kind.equals("sell") || kind.equals("lease")) && !h.reviewer(s.me(r)).equals(str(s.me(r).get("id")))) {
            // An agent's change to the agency's stock waits for the agency owner's review.
            r.body.addProperty("houseId", str(o.get("id")));
            r.body.addProperty("houseType", kind.equals("sell") ? "10" : "11");
            return (JsonObject) h.apply(r, "prepareaudit");
        }
        JsonObject before = o.deepCopy();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet())
            if (!e.getKey().equals("id") && !e.getKey().equals("userId") && !e.getKey().equals("orderNo"))
                o.add(e.getKey(), e.getValue());
        o.addProperty("updateTime", StubServer.now());
        h.afterEdit(r, kind, before, o);
        return obj("id", o.get("id"), "subCode", 0, "subMessage", "");
    }

    /** Copies the named body fields (when none are named, all but the id and the code and message of a BaseBean request) and fixed values onto a record. */
    JsonObject set(Req r, String kind, String[] fields, Map<String, String> fixed) {
        JsonObject o = mine(r, kind);
        JsonObject before = o.deepCopy();
        boolean named = false;
        for (String f : fields) {
            if (f.contains("=")) continue;
            named = true;
            if (r.body.has(f)) o.add(f, r.body.get(f));
        }
        if (!named)
            for (Map.Entry<String, JsonElement> e : r.body.entrySet())
                if (!Set.of("id", "houseId", "code", "message").contains(e.getKey())) o.add(e.getKey(), e.getValue());
        fixed.forEach(o::addProperty);
        o.addProperty("updateTime", StubServer.now());
        h.afterEdit(r, kind, before, o);
        return obj("id", o.get("id"), "subCode", 0, "subMessage", "");
    }

    JsonObject del(Req r, String kind) {
        JsonObject o = mine(r, kind);
        s.all(kind).remove(o);
        h.afterDelete(kind, o);
        if (kind.equals("contact")) h.contactLog(r, "D", o, null);
        return obj("id", o.get("id"), "subCode", 0, "subMessage", "");
    }

    JsonElement view(Req r, String kind, boolean log) {
        String id = idOf(r);
        JsonObject o = s.get(kind, id);
        if (!HOUSES.contains(kind) && !Set.of("hx", "fx").contains(kind)) {
            // Private records: their owner, the other party, or the owner's agency.
            JsonObject me = s.me(r);
            String u = str(me.get("id")), c = str(me.get("companyId"));
            // changelog and fxlog records skip this check, while public listing kinds, hx and fx
            // skip the whole block.
            if (!u.equals(str(o.get("userId"))) && !u.equals(str(o.get("ownerId"))) && (c == null || !c.equals(str(o.get("companyId"))))
                    && !kind.equals("changelog") && !kind.equals("fxlog")) throw new Fail(403, "无权查看该记录");
        }
        if (log && r.user != null) {
            String uid = str(r.user.get("id"));
            // The user's earlier view of the same record is removed before the new one is
            // inserted, so refs lists each viewed house once, newest first, while views still
            // counts every call.
            s.all("viewlog").removeIf(v -> str(v.get("userId")).equals(uid) && str(v.get("kind")).equals(kind)
                    && str(v.get("houseId")).equals(id));
            s.insert("viewlog", obj("userId", uid, "kind", kind, "houseId", id));
            o.addProperty("views", o.has("views") ? o.get("views").getAsInt() + 1 : 1);
        }
        return h.out(kind, o, r, true);
    }

    /** One page of a collection: data {items, total}, or the bare array where the result bean reads one. */
    JsonElement list(Req r, String kind, String scope, Map<String, String> fixed, boolean plain) {
        List<JsonObject> rows = new ArrayList<>(s.all(kind));
        String me = r.user == null ? null : str(r.user.get("id"));
        List<String> order = null;
        switch (scope) {
            case "my":
                rows.removeIf(o -> !Objects.equals(str(o.get("userId")), me));
                break;
            case "user": {
                String u = r.s("userId") != null ? r.s("userId") : r.s("id");
                rows.removeIf(o -> !Objects.equals(str(o.get("userId")), u));
                break;
            }
            case "owner":
                rows.removeIf(o -> !me.equals(str(o.get("ownerId"))));
                break;
            case "company": {
                // My agency's records; one without an agency sees their own.
                String c = str(s.me(r).get("companyId"));
                rows.removeIf(o -> c == null ? !Objects.equals(str(o.get("userId")), me) : !c.equals(str(o.get("companyId"))));
                break;
            }
            case "view":
                order = refs("viewlog", me, kind);
                break;
            case "fol":
                order = refs("follow", me, kind);
                break;
            case "grab":
                order = refs("grab", me, kind);
                break;
            case "open": {
                List<String> got = refs("grab", me, kind);
                rows.removeIf(o -> !"1".equals(str(o.get("produce"))) || got.contains(str(o.get("id")))
                        || Objects.equals(str(o.get("userId")), me));
                break;
            }
            default:
        }
        // The reference scopes take their order from refs, so the record viewed or followed last
        // comes first and ids with no row left are dropped. The other scopes sort by refreshTime
        // (or createTime when there is none), newest first, then by id, highest first.
        if (order != null) {
            Map<String, JsonObject> byId = new HashMap<>();
            for (JsonObject o : rows) byId.put(str(o.get("id")), o);
            rows = new ArrayList<>();
            for (String id : order) if (byId.containsKey(id)) rows.add(byId.get(id));
        } else {
            rows.sort(Comparator.comparing((JsonObject o) -> str(o.has("refreshTime") ? o.get("refreshTime") : o.get("createTime")))
                    .thenComparingLong(o -> o.get("id").getAsLong()).reversed());
        }
        for (Map.Entry<String, String> f : fixed.entrySet())
            rows.removeIf(o -> !f.getValue().equals(h.derived(kind, o, f.getKey())));
        Set<String> skip = new HashSet<>(NOT_FILTERS);
        if (scope.equals("user")) {
            skip.add("id");
            skip.add("userId");
        }
        Predicate<JsonObject> m = matcher(r.body, skip);
        rows.removeIf(o -> {
            JsonObject u = s.find("user", str(o.get("userId")));
            JsonObject v = o.deepCopy(), shown = o.deepCopy();
            // The tested copy carries the owner's role as userRole when the record has none, and
            // carries under shown the names Handlers gives its codes, which text searches also
            // read.
            if (u != null && !o.has("userRole")) v.add("userRole", u.get("role"));
            // A searched word also finds the names a listing shows for its codes (a tag such as 现房).
            h.names(kind, shown);
            v.add("shown", shown);
            return !m.test(v);
        });
        List<JsonObject> outs = new ArrayList<>();
        for (JsonObject o : rows) outs.add(o);
        JsonElement page = h.page(r, outs, plain);
        JsonArray items = plain ? page.getAsJsonArray() : page.getAsJsonObject().getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) items.set(i, h.out(kind, items.get(i).getAsJsonObject(), r, false));
        return page;
    }

    /** House ids the user has in a reference collection (viewlog, follow, grab), newest first. */
    List<String> refs(String coll, String user, String kind) {
        List<String> ids = new ArrayList<>();
        List<JsonObject> l = s.all(coll);
        for (int i = l.size() - 1; i >= 0; i--) {
            JsonObject o = l.get(i);
            if (str(o.get("userId")).equals(user) && kind.equals(str(o.get("kind")))) ids.add(str(o.get("houseId")));
        }
        return ids;
    }

    // ---------------------------------------------------------------- filters

    static final Map<String, List<String>> ALIAS = Map.of(
            "specials", List.of("tags", "ctags"),
            "ways", List.of("rentType", "direction"),
            "agents", List.of("userRole"),
            "state", List.of("stage", "status"),
            "status", List.of("businessStatus", "status"),
            "TotalPrice", List.of("totalPrice", "price", "sellPrice"),
            "UnitPrice", List.of("unitPrice", "averageUnit", "price"),
            "Price", List.of("price", "rentPrice", "rental", "averageUnit"),
            "SellPrice", List.of("sellPrice", "price"),
            "BuildingArea", List.of("buildingArea", "area"));
    static final Set<String> TEXT = Set.of("keyword", "title", "key", "search", "name", "mobile");

    /** A record matches when every non-empty filter the request carries holds on it. */
    static Predicate<JsonObject> matcher(JsonObject body, Set<String> skip) {
        List<Predicate<JsonObject>> ps = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            // Paging and token fields, empty values, nested objects and the value 0 add no filter,
            // so a 0 never narrows the rows.
            if (skip.contains(k) || empty(v) || v.isJsonObject() || "0".equals(str(v))) continue;
            if (TEXT.contains(k) && v.isJsonPrimitive()) {
                String w = str(v).toLowerCase();
                // A text field matches when the lowercased word occurs in any string value of the
                // record, nested ones included; number values are not searched.
                ps.add(o -> text(o).contains(w));
            } else if (k.equals("startTime") || k.equals("endTime")) {
                String t = str(v);
                ps.add(o -> {
                    String c = str(o.get("createTime"));
                    // Times compare as strings: startTime keeps records created at or after it,
                    // and endTime compares only as many characters of createTime as the bound has,
                    // so a day-only bound keeps any time on that day. Records with no createTime
                    // always pass.
                    return c == null || (k.equals("startTime") ? c.compareTo(t) >= 0 : c.substring(0, Math.min(c.length(), t.length())).compareTo(t) <= 0);
                });
            } else if ((k.startsWith("min") || k.startsWith("max")) && k.length() > 3 && Character.isUpperCase(k.charAt(3))) {
                String rest = k.substring(3);
                double bound = num(str(v));
                if (Double.isNaN(bound)) continue;
                List<String> fs = new ArrayList<>(List.of(Character.toLowerCase(rest.charAt(0)) + rest.substring(1)));
                fs.addAll(ALIAS.getOrDefault(rest, List.of()));
                ps.add(o -> {
                    double x = num(str(pick(o, fs)));
                    return Double.isNaN(x) || (k.startsWith("min") ? x >= bound : x <= bound);
                });
            } else {
                List<String> fs = new ArrayList<>(List.of(k));
                // A plural key also tries its singular form (tags also reads tag) and its ALIAS
                // fields. A row with none of these fields passes; otherwise at least one wanted
                // value must hold.
                if (k.endsWith("s")) fs.add(k.substring(0, k.length() - 1));
                fs.addAll(ALIAS.getOrDefault(k, List.of()));
                List<String> want = new ArrayList<>();
                if (v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) want.add(x.isJsonPrimitive() ? str(x) : x.toString());
                else want.add(str(v));
                ps.add(o -> {
                    JsonElement have = pick(o, fs);
                    if (have == null) return true;
                    for (String w : want) if (holds(have, w)) return true;
                    return false;
                });
            }
        }
        return o -> ps.stream().allMatch(p -> p.test(o));
    }

    static JsonElement pick(JsonObject o, List<String> fields) {
        for (String f : fields) if (o.has(f) && !o.get(f).isJsonNull()) return o.get(f);
        return null;
    }

    /** Equality, membership in a list, or a "lo-hi" range code on a number. */
    static boolean holds(JsonElement have, String want) {
        if (have.isJsonArray()) {
            for (JsonElement x : have.getAsJsonArray()) if (holds(x, want)) return true;
            return false;
        }
        String h = str(have);
        if (want.equals(h)) return true;
        int dash = want.indexOf('-');
        // A wanted value such as 50-100 is a range on the number in have: 80 holds and 120 does
        // not, while -100 and 50- leave one end open.
        if (dash >= 0 && want.matches("\\d*\\.?\\d*-\\d*\\.?\\d*") && want.length() > 1) {
            double x = num(h), lo = dash == 0 ? -1e18 : num(want.substring(0, dash)),
                    hi = dash == want.length() - 1 ? 1e18 : num(want.substring(dash + 1));
            return !Double.isNaN(x) && x >= lo && x <= hi;
        }
        return false;
    }

    static double num(String s) {
        if (s == null) return Double.NaN;
        // Takes the first signed decimal in the string, so 120万 reads as 120, and a string without
        // digits gives NaN.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(s);
        return m.find() ? Double.parseDouble(m.group()) : Double.NaN;
    }

    static String text(JsonElement e) {
        StringBuilder b = new StringBuilder();
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) b.append(text(x.getValue())).append(' ');
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) b.append(text(x)).append(' ');
        else if (e.isJsonPrimitive() && ((JsonPrimitive) e).isString()) b.append(e.getAsString());
        return b.toString().toLowerCase();
    }
}
