/*
 * Serves a JSON HTTP API on the JDK's built-in server, built from a catalogue file and from state
 * held only in memory, so accounts, tokens, comments, coupons and orders are gone when the process
 * ends. handle() looks up the handler that routes() registered for the path and runs it under the
 * server's lock. It wraps the handler's result as code, msg and data: a String result becomes the
 * message with no data, and a Fail becomes its own code and message. Any path containing /img/
 * gets the same generated solid-colour PNG, so every picture URL built by img() shows that one
 * image.
 */
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.*;
import java.time.temporal.TemporalAdjusters;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend server (not served): a small working replacement of the API that
 * app.api.ComicApiService and the notice repository call, on the JDK's HTTP server and Gson. Every
 * answer is {"code","msg","data"} computed from the catalogue (stubs/server/catalogue.json, or the
 * file named by -Dcomic.catalogue) and from the state it keeps in memory. The caller is the user
 * whose token comes in the HTTP header "token" (or "Authorization: Bearer ..."), or in the body or
 * query field "token". Start: java -cp ... server.ComicServer [port]
 */
public class ComicServer {
    static final String IMG = "img/placeholder.png";
    static final long DAY = 86400000L;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject cat;
    final Map<Long, JsonObject> comics = new LinkedHashMap<>();
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    final Map<String, User> accounts = new HashMap<>(), tokens = new HashMap<>(), uids = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Long, Integer> views = new HashMap<>(), shares = new HashMap<>();
    final Map<String, Integer> exchanges = new HashMap<>();
    public final List<String> feedback = new ArrayList<>();
    int seq = 10000;
    HttpServer http;

    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    static class User {
        String uid, account, pwd, nick, icon, sex = "0", signature = "", phone, youngPwd, deviceToken, personalized;
        int level = 1;
        long noAdUntil;
        final Set<Long> shelf = new LinkedHashSet<>(), bought = new HashSet<>(), lovedChapters = new HashSet<>(),
                lovedComics = new HashSet<>(), autoPay = new LinkedHashSet<>();
        final LinkedHashMap<Long, Long> history = new LinkedHashMap<>(); // comic -> last chapter, oldest first
        final List<Coupon> coupons = new ArrayList<>();
        final Set<String> claimed = new HashSet<>();
        final Set<LocalDate> signs = new HashSet<>();
    }

    static class Coupon { int id, status; long createtime, endtime, usetime, chapterid, comicid; String from; }

    static class Comment { int id; String uid, content; long did, did2, rid, ctime; final Set<String> likes = new HashSet<>(); }

    static class Order { String id, uid, goodsId, name, payType; int price, days, status; long posttime, start, end; }

    /** One request: its JSON body (plus query parameters), its user, and the base URL it came in on. */
    class Req {
        JsonObject b = new JsonObject();
        User u;
        String base;

        String s(String... keys) {
            for (String k : keys) {
                JsonElement e = b.get(k);
                if (e != null && !e.isJsonNull()) {
                    String v = e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
                    if (!v.isEmpty()) return v;
                }
            }
            return null;
        }

        int i(String k, int d) {
            try { return Integer.parseInt(s(k)); } catch (Exception e) { return d; }
        }

        long id() { return num(s("id")); }

        User user() {
            if (u == null) throw new Fail("401", "请先登录");
            return u;
        }
    }

    public ComicServer() {
        this(new File(System.getProperty("comic.catalogue", "stubs/server/catalogue.json")));
    }

    public ComicServer(File catalogue) {
        try {
            File f = catalogue;
            if (!f.exists()) { // run from elsewhere: target/test-classes/../../stubs/server
                File classes = new File(ComicServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                f = new File(classes.getParentFile().getParentFile(), "stubs/server/catalogue.json");
            }
            cat = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("catalogue not readable: " + catalogue, e);
        }
        for (JsonElement e : cat.getAsJsonArray("comics")) comics.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        routes();
    }

    public static void main(String[] args) throws IOException {
        ComicServer s = new ComicServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Comic server stand-in listening on " + s.baseUrl());
    }

    /** Listens on the loopback address; port 0 takes a free port. */
    public ComicServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    /** For tests only (no route reaches it): the payment provider confirms an order. */
    public synchronized boolean markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.status == 1) return false;
        o.status = 1;
        o.start = Math.max(now(), vipEnd(uids.get(o.uid)));
        o.end = o.start + o.days * DAY;
        return true;
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.contains("/img/")) {
            send(ex, 200, "image/png", png(90, 120, 0x8FB3D9));
            return;
        }
        Req r = new Req();
        r.base = "http://" + Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse(baseUrl().substring(7, baseUrl().length() - 1)) + "/";
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) r.b = JsonParser.parseString(text).getAsJsonObject();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                r.b.addProperty(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
            int at = path.indexOf("/mk/");
            String key = (at >= 0 ? path.substring(at + 4) : path.substring(1)).replaceFirst("^v1/", "");
            if ("GET".equals(ex.getRequestMethod())) key = "GET " + key;
            Function<Req, Object> h = routes.get(key);
            if (h == null) throw new Fail("404", "接口不存在: " + path);
            synchronized (this) {
                String token = ex.getRequestHeaders().getFirst("token");
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (token == null && auth != null) token = auth.replaceFirst("(?i)^Bearer\\s+", "");
                if (token == null) token = r.s("token");
                r.u = token == null ? null : tokens.get(token);
                Object data = h.apply(r);
                env.put("code", "200");
                env.put("msg", data instanceof String ? data : "成功");
                if (!(data instanceof String)) env.put("data", data);
            }
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            env.put("code", "500");
            env.put("msg", "服务器错误: " + e);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(out); }
    }

    /** One plain solid-colour PNG, written by hand (signature, IHDR, IDAT, IEND). */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) { z.write(rgb >> 16); z.write(rgb >> 8); z.write(rgb); }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(d, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(DataOutputStream d, String type, byte[] b) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(b);
        d.writeInt(b.length);
        d.writeBytes(type);
        d.write(b);
        d.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Fail fail(String msg) { return new Fail("400", msg); }

    static long num(String s) {
        try { return Long.parseLong(s.trim()); } catch (Exception e) { throw fail("参数错误: " + s); }
    }

    static List<Long> ids(String s) {
        if (s == null) throw fail("参数错误");
        return Arrays.stream(s.split("[,\\s]+")).filter(x -> !x.isEmpty()).map(ComicServer::num).collect(Collectors.toList());
    }

    static <T> List<T> page(List<T> l, Req r) {
        long p = Math.max(1, r.i("p", 1)), n = r.i("n", 20);
        if (n <= 0) n = 20;
        int from = (int) Math.min(l.size(), (p - 1) * n), to = (int) Math.min(l.size(), from + n);
        return new ArrayList<>(l.subList(from, to));
    }

    long now() { return System.currentTimeMillis(); }

    LocalDate today() { return LocalDate.now(); }

    String date(long ms) { return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate().toString(); }

    String img(Req r) { return r.base + IMG; }

    JsonArray arr(String key) { return cat.getAsJsonArray(key); }

    List<Object> list(JsonArray a, Req r) { // catalogue objects with the placeholder picture added
        List<Object> l = new ArrayList<>();
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("pic", img(r));
            l.add(o);
        }
        return l;
    }

    JsonObject comic(long id) {
        JsonObject c = comics.get(id);
        if (c == null) throw fail("漫画不存在");
        return c;
    }

    static int chapters(JsonObject c) { return c.getAsJsonArray("chapters").size(); }

    static String str(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }

    static int intOf(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsInt() : 0; }

    JsonObject comicOfChapter(long chapterId) {
        // Chapter ids are derived rather than stored: the comic id times 100 plus the 1-based
        // chapter index, so chapter 3 of comic 7 is 703. A comic can therefore be addressed here
        // with at most 99 chapters.
        JsonObject c = comics.get(chapterId / 100);
        if (c == null || chapterId % 100 < 1 || chapterId % 100 > chapters(c)) throw fail("章节不存在");
        return c;
    }

    static String chapterName(JsonObject c, long chapterId) {
        int i = (int) (chapterId % 100);
        return "第" + i + "话 " + c.getAsJsonArray("chapters").get(i - 1).getAsString();
    }

    static boolean paid(JsonObject c, long chapterId) {
        return c.has("vip_from") && chapterId % 100 >= c.get("vip_from").getAsInt();
    }

    static boolean readable(JsonObject c, long chapterId, User u) {
        return !paid(c, chapterId) || (u != null && u.bought.contains(chapterId));
    }

    long favs(long comic) { return accounts.values().stream().filter(u -> u.shelf.contains(comic)).count(); }

    long comicLoves(long comic) { return accounts.values().stream().filter(u -> u.lovedComics.contains(comic)).count(); }

    long chapterLoves(long ch) { return accounts.values().stream().filter(u -> u.lovedChapters.contains(ch)).count(); }

    long look(JsonObject c) { return intOf(c, "look") + views.getOrDefault(c.get("id").getAsLong(), 0); }

    long commentCount(long comic, long chapter) {
        return comments.stream().filter(x -> x.rid == 0 && (chapter == 0 ? x.did == comic : x.did2 == chapter)).count();
    }

    /** A comic as BookListModel. */
    Map<String, Object> book(JsonObject c, Req r) {
        long id = c.get("id").getAsLong();
        int n = chapters(c);
        User u = r.u;
        Long last = u == null ? null : u.history.get(id);
        int fav = u != null && u.shelf.contains(id) ? 1 : 0;
        return m("id", id, "title", str(c, "title"), "author", str(c, "author"), "tag", str(c, "tag"), "info", str(c, "info"),
                "cateid", str(c, "cateid"), "ifend", intOf(c, "ifend"), "pic", img(r) + "?c=" + id, "bigpic", img(r) + "?c=" + id,
                "firstchapterid", id * 100 + 1, "lastchapter", chapterName(c, id * 100 + n), "lastNumChapter", "" + n,
                "look", look(c), "num_look", look(c), "num_fav", favs(id), "num_love", comicLoves(id),
                "num_comment", commentCount(id, 0), "if_fav", fav, "inBookcase", fav,
                "if_love", u != null && u.lovedComics.contains(id) ? 1 : 0, "vip", c.has("vip_from") ? 1 : 0,
                "status", 1, "if_update", last != null && last % 100 > 0 && last % 100 < n ? 1 : 0, // newer chapters than the last read
                "lastReadChapter", last == null || last == 0 ? null : m("id", last, "name", chapterName(c, last), "chapter", "" + last % 100));
    }

    List<Map<String, Object>> books(Collection<Long> ids, Req r) {
        return ids.stream().filter(comics::containsKey).map(id -> book(comics.get(id), r)).collect(Collectors.toList());
    }

    /** A chapter as ChapterListModel; the pages (DBChapters) only when the caller may read it. */
    Map<String, Object> chapter(long ch, Req r, boolean full) {
        JsonObject c = comicOfChapter(ch);
        long comic = ch / 100;
        int i = (int) (ch % 100), n = chapters(c);
        User u = r.u;
        boolean vip = paid(c, ch), open = readable(c, ch, u);
        Map<String, Object> m = m("id", ch, "comic_id", comic, "name", chapterName(c, ch), "chapter", "" + i, "sort", i,
                "status", 1, "vip", vip ? 1 : 0, "if_buy", vip && open ? 1 : 0, "limitfree", 0, "cover", img(r),
                "if_love", u != null && u.lovedChapters.contains(ch) ? 1 : 0, "num_love", chapterLoves(ch),
                "num_comment", commentCount(comic, ch), "if_fav", u != null && u.shelf.contains(comic) ? 1 : 0,
                "num_fav", favs(comic));
        if (!full) return m;
        int pages = cat.get("pages").getAsInt();
        long prev = i > 1 ? ch - 1 : 0, next = i < n ? ch + 1 : 0;
        m.putAll(m("last_id", prev, "next_id", next, "chapters", n, "current_num", i, "num", pages,
                "coupon_num", u == null ? 0 : coupons(u), "ifvipuser", vip(u) ? 1 : 0,
                "ifshowad", vip(u) || (u != null && u.noAdUntil > now()) ? 0 : 1,
                "if_close_auto", u != null && u.autoPay.contains(comic) ? 0 : 1));
        if (open) {
            List<Object> pics = new ArrayList<>();
            for (int p = 1; p <= pages; p++)
                pics.add(m("chapter", "" + i, "chapterId", ch, "comicId", comic, "index_num", p, "max_num", pages,
                        "width", 90, "height", 120, "name", chapterName(c, ch), "url", img(r), "last_id", prev, "next_id", next));
            m.put("piclist", pics);
        }
        return m;
    }

    // ---------------------------------------------------------------- users, coupons, VIP

    User newUser(String account, String pwd) {
        if (accounts.containsKey(account)) throw fail("账号已存在");
        User u = new User();
        u.uid = "" + (++seq);
        u.account = account;
        u.pwd = pwd;
        u.nick = "漫友" + u.uid;
        accounts.put(account, u);
        uids.put(u.uid, u);
        reward(u, "reg");
        return u;
    }

    Map<String, Object> login(User u, Req r) {
        // Tokens here never expire, whatever expiresIn says, and the refresh token is the same
        // string. The only way one is dropped is passport/kill, which removes every token of that
        // user.
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return m("uid", u.uid, "nick", u.nick, "icon", u.icon == null ? img(r) : u.icon, "status", 1, "signature", u.signature,
                "accessToken", t, "expiresIn", 30 * 86400L, "refreshToken", t, "level", u.level, "sex", u.sex,
                "phoneNum", u.phone, "ifBindPhone", u.phone == null ? 0 : 1);
    }

    String checkCode(Req r, String phone) {
        String code = r.s("code", "sms_code", "smscode", "sign", "verify_code");
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) throw fail("验证码错误");
        smsCodes.remove(phone);
        return phone;
    }

    String phone(Req r) { return r.s("phone", "mobile", "account", "tel", "username"); }

    String account(Req r) { return r.s("account", "phone", "mobile", "username", "user_name", "name", "uid"); }

    String password(Req r) { return r.s("password", "pwd", "passwd", "pass", "new_password"); }

    boolean valid(Coupon c) { return c.status == 0 && c.endtime > now(); }

    long coupons(User u) { return u.coupons.stream().filter(this::valid).count(); }

    /** Adds n reading coupons from a source; returns n. */
    int give(User u, String from, int n) {
        for (int k = 0; k < n; k++) {
            Coupon c = new Coupon();
            c.id = ++seq;
            c.from = from;
            c.createtime = now();
            c.endtime = now() + cat.get("coupon_days").getAsInt() * DAY;
            u.coupons.add(c);
        }
        return n;
    }

    /** A one-time activity reward ("reg", "comment", "love", "share"): coupons the first time only. */
    int reward(User u, String act) {
        JsonObject rw = cat.getAsJsonObject("rewards");
        if (!rw.has(act) || intOf(cat.getAsJsonObject("act"), act) != 1 || !u.claimed.add(act)) return 0;
        return give(u, act, rw.get(act).getAsInt());
    }

    Map<String, Object> rewardEntity(User u, int got) { return m("coupon", got, "coupon_putnum", got, "coupon_num", coupons(u)); }

    /** Spends one coupon on a paid chapter; a chapter already open costs nothing. */
    Map<String, Object> unlock(Req r) {
        User u = r.user();
        long ch = r.id();
        JsonObject c = comicOfChapter(ch);
        if (!readable(c, ch, u)) {
            Coupon k = u.coupons.stream().filter(this::valid).findFirst().orElseThrow(() -> fail("阅读劵不足"));
            k.status = 1;
            k.usetime = now();
            k.chapterid = ch;
            k.comicid = ch / 100;
            u.bought.add(ch);
            u.autoPay.add(ch / 100);
        }
        read(u, ch);
        return chapter(ch, r, true);
    }

    void read(User u, long ch) {
        if (u == null) return;
        u.history.remove(ch / 100);
        u.history.put(ch / 100, ch);
    }

    long vipEnd(User u) {
        return u == null ? 0 : orders.values().stream().filter(o -> o.status == 1 && o.uid.equals(u.uid)).mapToLong(o -> o.end).max().orElse(0);
    }

    boolean vip(User u) { return vipEnd(u) > now(); }

    Map<String, Object> userInfo(User u, Req r) {
        long end = vipEnd(u);
        return m("uid", u.uid, "nick", u.nick, "icon", u.icon == null ? img(r) : u.icon, "sex", u.sex, "signature", u.signature,
                "level", u.level, "phone", u.phone, "coupon_num", coupons(u), "ifsign", u.signs.contains(today()) ? 1 : 0,
                "ifvipuser", vip(u) ? 1 : 0, "vipendday", end == 0 ? "" : date(end),
                "noadtime", u.noAdUntil > now() ? date(u.noAdUntil) : "");
    }

    JsonObject goods(String id) {
        for (JsonElement e : arr("goods")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw fail("商品不存在");
    }

    int signedThisWeek(User u) {
        LocalDate monday = today().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return (int) u.signs.stream().filter(d -> !d.isBefore(monday) && !d.isAfter(today())).count();
    }

    // ---------------------------------------------------------------- home, lists, search

    List<Long> tabComics(JsonObject tab, boolean young) {
        List<Long> l = new ArrayList<>();
        for (JsonElement e : tab.getAsJsonArray("comics"))
            if (!young || intOf(comic(e.getAsLong()), "young") == 1) l.add(e.getAsLong());
        return l;
    }

    JsonObject tab(String id) {
        for (JsonElement e : cat.getAsJsonObject("home").getAsJsonArray("tabs"))
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw fail("栏目不存在");
    }

    /** A home section as HomeTabEntity: the next window of its books after each exchange. */
    Map<String, Object> tabEntity(JsonObject tab, Req r, boolean young, int shift) {
        List<Long> all = tabComics(tab, young);
        int size = Math.min(intOf(tab, "size"), all.size()), start = all.isEmpty() ? 0 : (shift * size) % all.size();
        List<Long> shown = new ArrayList<>();
        for (int k = 0; k < size; k++) shown.add(all.get((start + k) % all.size()));
        return m("id", str(tab, "id"), "name", str(tab, "name"), "pictype", str(tab, "pictype"), "list", books(shown, r));
    }

    Object home(Req r, boolean young) {
        JsonObject h = cat.getAsJsonObject("home");
        List<Object> tabs = new ArrayList<>();
        for (JsonElement e : h.getAsJsonArray("tabs")) tabs.add(tabEntity(e.getAsJsonObject(), r, young, exchanges.getOrDefault(str(e.getAsJsonObject(), "id"), 0)));
        return m("recommend", list(h.getAsJsonArray("banners"), r), "recommend_heng", list(one(h, "heng"), r).get(0),
                "recommend_piao", list(one(h, "piao"), r).get(0), "tab", tabs);
    }

    static JsonArray one(JsonObject o, String k) {
        JsonArray a = new JsonArray();
        a.add(o.get(k));
        return a;
    }

    Object exchange(Req r, boolean young) {
        String id = r.s("id");
        JsonObject t = tab(id);
        exchanges.merge(id, 1, Integer::sum);
        return tabEntity(t, r, young, exchanges.get(id));
    }

    Object more(Req r, boolean young) { return page(books(tabComics(tab(r.s("id")), young), r), r); }

    /** Books sharing a tag with the comic first, then the rest; the comic itself left out. */
    List<Object> related(long id, Req r, boolean young) {
        Set<String> tags = new HashSet<>(Arrays.asList(str(comic(id), "tag").split(",")));
        return comics.values().stream().filter(c -> c.get("id").getAsLong() != id && (!young || intOf(c, "young") == 1))
                .sorted(Comparator.comparing(c -> Arrays.stream(str(c, "tag").split(",")).noneMatch(tags::contains)))
                .map(c -> book(c, r)).collect(Collectors.toList());
    }

    List<Long> reversed(Collection<Long> c) {
        List<Long> l = new ArrayList<>(c);
        Collections.reverse(l);
        return l;
    }

    List<Comment> matching(Req r) {
        Set<Long> want = new HashSet<>();
        for (String k : new String[]{"id", "chapter_id", "comic_id", "chapterId", "cid", "did"}) {
            try { if (num(r.s(k)) > 0) want.add(num(r.s(k))); } catch (Fail ignored) { }
        }
        boolean byChapter = want.stream().anyMatch(x -> x >= 100);
        List<Comment> l = comments.stream().filter(c -> c.rid == 0 && (want.isEmpty() || want.contains(byChapter ? c.did2 : c.did)))
                .collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    Map<String, Object> comment(Comment c, Req r) {
        User w = uids.get(c.uid);
        return m("id", c.id, "did", c.did, "did2", c.did2, "rid", c.rid, "uid", num(c.uid), "content", c.content, "ctime", c.ctime,
                "lastmodified", c.ctime, "status", 1, "uname", w.nick, "uhead", w.icon == null ? img(r) : w.icon, "ulevel", w.level,
                "like_count", c.likes.size(), "reply_count", comments.stream().filter(x -> x.rid == c.id).count(),
                "has_like", r.u != null && c.likes.contains(r.u.uid) ? 1 : 0);
    }

    Comment findComment(long id) {
        return comments.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> fail("评论不存在"));
    }

    Object like(Req r, boolean on) {
        Comment c = findComment(r.id());
        if (on) c.likes.add(r.user().uid); else c.likes.remove(r.user().uid);
        return m("like_count", c.likes.size());
    }

    Object search(Req r) {
        String kw = Optional.ofNullable(r.s("keyword", "key", "kw", "word", "content", "q", "name")).orElse("");
        List<Object> titles = new ArrayList<>(), related = new ArrayList<>();
        for (JsonObject c : comics.values()) {
            if (kw.isEmpty()) break;
            if (str(c, "title").contains(kw)) titles.add(book(c, r));
            else if ((str(c, "author") + str(c, "tag") + str(c, "info")).contains(kw) || (kw.equals("完结") && intOf(c, "ifend") == 1)) related.add(book(c, r));
        }
        if (!titles.isEmpty()) { titles.addAll(related); return m("type", 1, "list", page(titles, r)); }
        if (!related.isEmpty()) return m("type", 2, "name", "与“" + kw + "”相关的作品", "list", page(related, r));
        List<Object> sug = comics.values().stream().sorted(Comparator.comparing(c -> -look(c))).limit(6).map(c -> book(c, r)).collect(Collectors.toList());
        return m("type", 3, "name", "没有找到“" + kw + "”，看看这些吧", "list", sug);
    }

    Map<String, Object> bless(JsonObject o, Req r) {
        List<String> tags = new ArrayList<>();
        for (String k : new String[]{"festival", "user", "scene"})
            for (JsonElement e : cat.getAsJsonObject("bless").getAsJsonArray(k + "s"))
                if (intOf(e.getAsJsonObject(), "id") == intOf(o, k)) tags.add(str(e.getAsJsonObject(), "title"));
        return m("id", str(o, "id"), "title", str(o, "title"), "info", str(o, "title"), "pic", img(r), "bigpic", img(r),
                "item_type", 16, "tag", String.join(",", tags));
    }

    // ---------------------------------------------------------------- routes

    void on(String key, Function<Req, Object> h) { routes.put(key, h); }

    void routes() {
        // passport
        on("passport/loginByAccount", r -> {
            User u = accounts.get(Optional.ofNullable(account(r)).orElseThrow(() -> fail("请输入账号")));
            if (u == null) throw fail("账号不存在");
            if (u.pwd == null || !u.pwd.equalsIgnoreCase(Optional.ofNullable(password(r)).orElse(""))) throw fail("密码错误");
            return login(u, r);
        });
        on("passport/registerAccount", r -> {
            String a = account(r), p = password(r);
            if (a == null || p == null) throw fail("请输入账号和密码");
            return login(newUser(a, p), r);
        });
        // No message is sent. The code is a random six-digit number that is printed to standard
        // output and kept per phone until checkCode consumes it. A later request for the same
        // phone replaces it.
        Function<Req, Object> sms = r -> {
            String phone = phone(r);
            if (phone == null || !phone.matches("\\d{5,15}")) throw fail("手机号格式错误");
            String code = String.format("%06d", new Random().nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[ComicServer] SMS code for " + phone + ": " + code);
            return m("sign", code.hashCode() + phone);
        };
        on("passport/postSMSCode", r -> { sms.apply(r); return "短信已发送"; });
        on("passport/getPasswordCode", sms);
        on("passport/bindPhone", r -> {
            String phone = checkCode(r, phone(r));
            User u = r.u != null ? r.u : accounts.values().stream().filter(x -> phone.equals(x.phone)).findFirst()
                    .orElseGet(() -> accounts.containsKey(phone) ? accounts.get(phone) : newUser(phone, null));
            u.phone = phone;
            return login(u, r);
        });
        on("passport/resetPassword", r -> {
            String phone = phone(r);
            User u = accounts.values().stream().filter(x -> phone != null && (phone.equals(x.phone) || phone.equals(x.account)))
                    .findFirst().orElseThrow(() -> fail("账号不存在"));
            checkCode(r, phone);
            u.pwd = Optional.ofNullable(password(r)).orElseThrow(() -> fail("请输入密码"));
            return login(u, r);
        });
        on("passport/setPassword", r -> {
            User u = r.u;
            if (u == null) {
                u = accounts.get(Optional.ofNullable(account(r)).orElseThrow(() -> fail("请先登录")));
                if (u == null) throw fail("账号不存在");
                checkCode(r, u.phone != null ? u.phone : u.account);
            }
            u.pwd = Optional.ofNullable(password(r)).orElseThrow(() -> fail("请输入密码"));
            return m("sign", u.uid);
        });
        on("passport/partnerLogin", r -> {
            String key = r.s("partner") + ":" + Optional.ofNullable(r.s("third_uid", "openid")).orElseThrow(() -> fail("参数错误"));
            User u = accounts.containsKey(key) ? accounts.get(key) : newUser(key, null);
            if (r.s("name") != null && u.nick.startsWith("漫友")) u.nick = r.s("name");
            return login(u, r);
        });
        on("passport/kill", r -> { tokens.values().removeIf(x -> x == r.user()); return "已退出登录"; });
        on("passport/iconlist", r -> arr("icons").asList().stream().map(e -> m("name", e.getAsString(), "url", img(r), "item_type", 6)).collect(Collectors.toList()));
        // user
        on("user/info", r -> userInfo(r.user(), r));
        on("user/updateIcon", r -> { r.user().icon = img(r); return m("icon", r.u.icon); });
        on("user/updateIconUrl", r -> { r.user().icon = Optional.ofNullable(r.s("id", "url")).orElseThrow(() -> fail("参数错误")); return "头像已更新"; });
        on("user/updateNick", r -> { r.user().nick = Optional.ofNullable(r.s("nick")).orElseThrow(() -> fail("昵称不能为空")); return "昵称已更新"; });
        on("user/updateGender", r -> { r.user().sex = Optional.ofNullable(r.s("gender", "sex")).orElseThrow(() -> fail("参数错误")); return "性别已更新"; });
        on("user/updateSignature", r -> { r.user().signature = Optional.ofNullable(r.s("signature", "sign")).orElse(""); return "签名已更新"; });
        on("user/personalized", r -> { r.user().personalized = r.s("content", "status", "type", "value"); return "设置成功"; });
        on("GET other/updateDeviceToken", r -> {
            User u = r.u != null ? r.u : uids.get(Optional.ofNullable(r.s("userid")).orElse(""));
            if (u == null) throw fail("用户不存在");
            u.deviceToken = r.s("DeviceToken");
            return "成功";
        });
        // system
        on("system/message/getNoticeBarInfo", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : arr("notices")) {
                JsonObject o = e.getAsJsonObject();
                long c = intOf(o, "comic");
                String url = c == 0 ? "" : "cbobimianfeimanhua://openbook?bookid=" + c + "&captid=" + (c * 100 + chapters(comic(c)));
                l.add(m("id", str(o, "id"), "title", str(o, "title"), "subtitle", str(o, "subtitle"), "content", str(o, "content"), "url", url));
            }
            return l;
        });
        on("system/message/list", r -> page(arr("notices").asList().stream().map(e -> m("id", num(str(e.getAsJsonObject(), "id")),
                "type", 1, "comic_id", intOf(e.getAsJsonObject(), "comic"), "content", str(e.getAsJsonObject(), "content"), "pic", img(r),
                "status", 1, "item_type", 15)).collect(Collectors.toList()), r));
        on("system/update", r -> cat.getAsJsonObject("update"));
        on("my/feedback", r -> { feedback.add(r.b.toString()); System.out.println("[ComicServer] feedback: " + r.b); return "感谢您的反馈"; });
        // bookcase, history
        on("my/bookcaseAdd", r -> { comic(r.id()); r.user().shelf.add(r.id()); return "已加入书架"; });
        on("my/bookcaseDel", r -> { r.user().shelf.removeAll(ids(r.s("id"))); return "已移出书架"; });
        on("my/bookcase", r -> r.u == null ? new ArrayList<>() : page(books(reversed(r.u.shelf), r), r)); // logged out: an empty shelf
        on("my/history", r -> page(books(reversed(r.user().history.keySet()), r), r));
        on("my/delHistory", r -> { ids(r.s("id")).forEach(r.user().history::remove); return "已删除"; });
        on("my/upReadComic", r -> {
            long c = r.id();
            comic(c);
            Long last = r.user().history.remove(c);
            r.u.history.put(c, last == null ? 0L : last);
            return "成功";
        });
        on("my/upLastRead", r -> { comicOfChapter(r.id()); read(r.user(), r.id()); return "成功"; });
        on("index/history", r -> m("name", "阅读历史", "list", page(r.u == null ? new ArrayList<>() : books(reversed(r.u.history.keySet()), r), r)));
        // comments and likes
        on("comment/create", r -> {
            User u = r.user();
            String text = r.s("content");
            if (text == null) throw fail("评论内容不能为空");
            Comment c = new Comment();
            c.id = ++seq;
            c.uid = u.uid;
            c.content = text;
            c.ctime = now();
            long rid = r.s("rid") == null ? 0 : num(r.s("rid"));
            if (rid > 0) {
                Comment p = findComment(rid);
                c.rid = p.id;
                c.did = p.did;
                c.did2 = p.did2;
            } else {
                long a = r.s("id") == null ? 0 : num(r.s("id")), b = r.s("chapter_id") == null ? 0 : num(r.s("chapter_id"));
                c.did = a > 0 && a < 100 ? a : b / 100;
                c.did2 = b >= 100 ? b : a >= 100 ? a : 0;
                comic(c.did);
            }
            comments.add(c);
            return rewardEntity(u, reward(u, "comment"));
        });
        on("comment/count", r -> book(comic(r.id()), r));
        on("comment/list", r -> page(matching(r), r).stream().map(c -> comment(c, r)).collect(Collectors.toList()));
        on("comment/listHot", r -> matching(r).stream().sorted(Comparator.comparing(c -> -c.likes.size())).limit(3)
                .map(c -> comment(c, r)).collect(Collectors.toList()));
        on("comment/detail", r -> {
            Comment c = findComment(r.id());
            return m("comment", comment(c, r), "list", page(comments.stream().filter(x -> x.rid == c.id).sorted(Comparator.comparing(x -> -x.id)).map(x -> comment(x, r)).collect(Collectors.toList()), r));
        });
        on("like/loveComment", r -> like(r, true));
        on("like/unloveComment", r -> like(r, false));
        on("like/loveChapter", r -> { comicOfChapter(r.id()); r.user().lovedChapters.add(r.id()); return rewardEntity(r.u, reward(r.u, "love")); });
        on("like/unloveChapter", r -> { r.user().lovedChapters.remove(r.id()); return m("num_love", chapterLoves(r.id())); });
        on("like/loveComic", r -> { comic(r.id()); r.user().lovedComics.add(r.id()); return rewardEntity(r.u, reward(r.u, "love")); });
        on("like/unloveComic", r -> { r.user().lovedComics.remove(r.id()); return m("num_love", comicLoves(r.id())); });
        on("report/share", r -> { shares.merge(r.id(), 1, Integer::sum); return "分享成功"; });
        on("coupon/share", r -> rewardEntity(r.user(), reward(r.u, "share")));
        // home
        on("index/rec", r -> home(r, false));
        on("young/index", r -> home(r, true));
        on("index/rec/more", r -> more(r, false));
        on("young/more", r -> more(r, true));
        on("index/exchange", r -> exchange(r, false));
        on("young/exchange", r -> exchange(r, true));
        on("index/tan", r -> list(one(cat.getAsJsonObject("home"), "tan"), r).get(0));
        on("common/day", r -> arr("day_channels"));
        on("index/day", r -> page(comics.values().stream().filter(c -> intOf(c, "day") == r.id()).map(c -> book(c, r)).collect(Collectors.toList()), r));
        on("index/top", r -> arr("top_channels"));
        on("index/top/list", r -> {
            String sort = "look";
            for (JsonElement e : arr("top_channels")) if (intOf(e.getAsJsonObject(), "id") == r.id()) sort = str(e.getAsJsonObject(), "sort");
            String s = sort;
            return page(comics.values().stream().sorted(Comparator.comparing(c -> -(s.equals("fav") ? favs(c.get("id").getAsLong())
                    : s.equals("love") ? comicLoves(c.get("id").getAsLong()) : look(c)))).map(c -> book(c, r)).collect(Collectors.toList()), r);
        });
        on("young/youngPasswordSet", r -> { r.user().youngPwd = Optional.ofNullable(password(r)).orElseThrow(() -> fail("请输入密码")); return "设置成功"; });
        on("young/youngPasswordIsTrue", r -> {
            if (r.user().youngPwd == null || !r.u.youngPwd.equals(password(r))) throw fail("密码错误");
            return "密码正确";
        });
        // comics and chapters
        on("book/show", r -> book(comic(r.id()), r));
        on("book/listChapter", r -> {
            JsonObject c = comic(r.id());
            List<Object> l = new ArrayList<>();
            for (int i = 1; i <= chapters(c); i++) l.add(chapter(r.id() * 100 + i, r, false));
            return page(l, r);
        });
        Function<Req, Object> show = r -> {
            long ch = r.id();
            JsonObject c = comicOfChapter(ch);
            if (readable(c, ch, r.u)) {
                views.merge(ch / 100, 1, Integer::sum);
                read(r.u, ch);
            }
            return chapter(ch, r, true);
        };
        on("book/showChapter", show);
        on("book/video2Chapter", show); // no video ads here: a paid chapter stays locked
        on("book/showChapterPreview", r -> {
            Map<String, Object> ch = chapter(r.id(), r, true);
            return m("comic", book(comicOfChapter(r.id()), r), "chapter", ch.get("chapter"), "piclist", ch.get("piclist"),
                    "id_next", ch.get("next_id"), "id_last", ch.get("last_id"), "vip", ch.get("vip"), "if_buy", ch.get("if_buy"));
        });
        on("coupon/coupon2Chapter", this::unlock);
        on("shop/exchangeComicChapter", r -> { unlock(r); return "解锁成功"; });
        // Paying money for a chapter always fails here after the login check, so spending a coupon
        // through unlock() is the only path in this code that adds to a user's bought chapters.
        on("shop/buyComicChapter", r -> { r.user(); throw fail("暂不支持付费购买，请使用阅读券解锁"); });
        on("shop/autoPayList", r -> {
            List<Map<String, Object>> l = page(books(r.user().autoPay, r), r);
            l.forEach(b -> b.put("item_type", 14));
            return l;
        });
        on("shop/cancelAutoPay", r -> { r.user().autoPay.remove(r.id()); return "已取消自动解锁"; });
        on("book/recommend", r -> m("name", "猜你喜欢", "list", related(r.id(), r, false)));
        on("young/recommend", r -> m("name", "猜你喜欢", "list", related(r.id(), r, true)));
        on("book/recommend2", r -> m("name", "看完这部，再看看", "comic", book(comic(r.id()), r), "list", related(r.id(), r, false)));
        on("book/contentPiao", r -> list(one(cat, "chapter_ad"), r).get(0));
        on("ads/config/getAdvConfing", r -> cat.getAsJsonObject("adv_config"));
        // bless
        on("common/bless/category/list", r -> {
            JsonObject b = cat.getAsJsonObject("bless");
            return m("festivals", b.get("festivals"), "users", b.get("users"), "scenes", b.get("scenes"));
        });
        on("bless/category/rec", r -> {
            long last = r.s("last_id") == null ? 0 : num(r.s("last_id"));
            List<Object> l = new ArrayList<>();
            for (JsonElement e : cat.getAsJsonObject("bless").getAsJsonArray("units")) {
                JsonObject o = e.getAsJsonObject();
                boolean ok = intOf(o, "id") > last;
                for (String k : new String[]{"festival", "user", "scene"})
                    ok &= r.s(k) == null || num(r.s(k)) == 0 || num(r.s(k)) == intOf(o, k);
                if (ok) l.add(bless(o, r));
            }
            if (last == 0) l = page(l, r); else l = l.subList(0, Math.min(l.size(), r.i("n", 20)));
            return m("unit", l, "last_id", l.isEmpty() ? "" + last : ((Map<?, ?>) l.get(l.size() - 1)).get("id"));
        });
        on("bless/detail", r -> {
            for (JsonElement e : cat.getAsJsonObject("bless").getAsJsonArray("units")) {
                JsonObject o = e.getAsJsonObject();
                if (intOf(o, "id") != r.id()) continue;
                Map<String, Object> m = bless(o, r);
                List<Object> same = new ArrayList<>();
                for (JsonElement x : cat.getAsJsonObject("bless").getAsJsonArray("units"))
                    if (intOf(x.getAsJsonObject(), "festival") == intOf(o, "festival")) same.add(bless(x.getAsJsonObject(), r));
                m.put("unit", same);
                return m;
            }
            throw fail("祝福不存在");
        });
        // shop, VIP, coupons, sign-in
        on("shop/goodsList", r -> {
            String type = r.s("type");
            List<Object> l = arr("goods").asList().stream().filter(e -> type == null || str(e.getAsJsonObject(), "type").equals(type))
                    .map(e -> { JsonObject o = e.getAsJsonObject().deepCopy(); o.addProperty("item_type", 27); return o; }).collect(Collectors.toList());
            return m("list", l, "ad", m("pic", img(r), "url", ""));
        });
        on("GET shop/goodsList", r -> m("list", arr("goods").asList().stream().filter(e -> str(e.getAsJsonObject(), "type").equals(
                Optional.ofNullable(r.s("type")).orElse("1"))).collect(Collectors.toList()), "coupon_num", r.u == null ? 0 : coupons(r.u)));
        // pay_str is only a plain query string describing the unpaid order. Nothing in this code
        // takes a payment or acts on that string.
        on("shop/order", r -> {
            User u = r.user();
            JsonObject g = goods(Optional.ofNullable(r.s("goods_id")).orElseThrow(() -> fail("请选择商品")));
            Order o = new Order();
            o.id = "O" + (++seq);
            o.uid = u.uid;
            o.goodsId = str(g, "id");
            o.name = str(g, "name");
            o.price = g.has("price_true") ? intOf(g, "price_true") : intOf(g, "price");
            o.days = intOf(g, "days");
            o.payType = r.s("pay_type", "channel");
            o.posttime = now();
            orders.put(o.id, o);
            System.out.println("[ComicServer] order " + o.id + " created, unpaid: " + o.name + " " + o.price);
            return m("order_id", o.id, "status", 0, "price", o.price,
                    "pay_str", "order_id=" + o.id + "&goods_id=" + o.goodsId + "&total_fee=" + o.price + "&pay_type=" + o.payType + "&status=unpaid");
        });
        on("my/vipHistory", r -> page(orders.values().stream().filter(o -> o.uid.equals(r.user().uid))
                .sorted(Comparator.comparing(o -> -o.posttime)).map(o -> m("id", o.id, "name", o.name, "price", o.price,
                        "status", o.status, "posttime", o.posttime, "starttime", o.status == 1 ? date(o.start) : "未支付",
                        "endtime", o.status == 1 ? date(o.end) : "", "item_type", 28)).collect(Collectors.toList()), r));
        on("coupon/list", r -> page(reversed(r.user().coupons.stream().map(c -> (long) c.id).collect(Collectors.toList())), r).stream()
                .map(id -> r.u.coupons.stream().filter(c -> c.id == id).findFirst().get())
                .map(c -> m("id", c.id, "userid", num(r.u.uid), "status", c.status == 0 && !valid(c) ? 2 : c.status, "from", c.from,
                        "createtime", c.createtime, "starttime", date(c.createtime), "endtime", date(c.endtime),
                        "usetime", c.usetime, "chapterid", c.chapterid, "comicid", c.comicid, "updatetime", Math.max(c.usetime, c.createtime),
                        "item_type", 13)).collect(Collectors.toList()));
        on("coupon/get", r -> {
            String t = Optional.ofNullable(r.s("type", "act", "id")).orElse("reg");
            int got = reward(r.user(), t);
            if (got == 0) throw fail("已经领取过了");
            return rewardEntity(r.u, got);
        });
        on("coupon/status", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            cat.getAsJsonObject("act").entrySet().forEach(e -> m.put(e.getKey(),
                    e.getValue().getAsInt() == 1 && (r.u == null ? !e.getKey().equals("sign") : !r.u.claimed.contains(e.getKey())) ? 1 : 0));
            if (r.u != null) m.put("sign", intOf(cat.getAsJsonObject("act"), "sign") == 1 && !r.u.signs.contains(today()) ? 1 : 0);
            return m;
        });
        on("sign/list", r -> {
            User u = r.user();
            JsonObject s = cat.getAsJsonObject("sign");
            int done = signedThisWeek(u);
            List<Object> days = new ArrayList<>();
            JsonArray d = s.getAsJsonArray("days");
            for (int i = 0; i < d.size(); i++)
                days.add(m("id", i + 1, "type", d.get(i).getAsJsonArray().get(0).getAsInt(), "num", d.get(i).getAsJsonArray().get(1).getAsInt(),
                        "ifsign", i < done ? 1 : 0, "item_type", 30));
            return m("signdaynum", done, "title", str(s, "title"), "content", str(s, "content"), "list", days,
                    "ifsign", u.signs.contains(today()) ? 1 : 0);
        });
        on("sign/in", r -> {
            User u = r.user();
            int done = signedThisWeek(u);
            if (u.signs.contains(today())) return m("status", 1, "signdaynum", done, "type", 0, "num", 0, "coupon_num", coupons(u));
            JsonArray day = cat.getAsJsonObject("sign").getAsJsonArray("days").get(done).getAsJsonArray();
            int type = day.get(0).getAsInt(), n = day.get(1).getAsInt();
            if (type == 1) give(u, "sign", n);
            else u.noAdUntil = Math.max(now(), u.noAdUntil) + n * DAY;
            u.signs.add(today());
            return m("status", 2, "signdaynum", done + 1, "type", type, "num", n, "coupon_num", coupons(u));
        });
        // search
        on("search/keyword", this::search);
        on("search/hot", r -> {
            List<Object> words = new ArrayList<>();
            for (JsonElement e : arr("hot_words")) {
                String w = e.getAsString();
                Long id = comics.values().stream().filter(c -> (str(c, "title") + str(c, "tag")).contains(w)).map(c -> c.get("id").getAsLong()).findFirst().orElse(null);
                words.add(m("title", w, "id", id));
            }
            return m("list", words, "ad", list(one(cat, "search_ad"), r).get(0));
        });
    }
}
