// Stand-in for the app's backend API (not the real server): HTTPS on 127.0.0.1:443, in-memory state.
package stubserver;

import com.alibaba.fastjson.*;
import com.sun.net.httpserver.*;

import javax.net.ssl.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;

/**
 * Routes /api/<Controller>/<action> (case-insensitive) to the handlers the domain files register, and serves
 * uploaded files at /uploads/<name>. Requests are form-urlencoded or multipart; answers are
 * {"code":200,"msg":"…","data":…} with non-ASCII written as \\uXXXX. Start: StubServer.start() or main().
 * Configuration: stubs/server/config.json (System property stub.config); host names: stubs/hosts (jdk.net.hosts.file).
 */
public class StubServer {
    static final String PASS = "changeit";
    private static StubServer instance;

    /** The data file: config, sub, tec, data (region tree), money_card, card_price, agreement. */
    public final JSONObject config;
    /** In-memory tables, id -> record (every record has "id" and "create_time"; values are strings). */
    public final Map<String, JSONObject> users = t(), courses = t(), stuCards = t(), collects = t(), chats = t(),
            messages = t(), invitations = t(), orders = t(), ratings = t(), ledger = t(), payOrders = t(),
            withdrawals = t(), complaints = t();
    /** Uploaded files by name: {name, type, owner}; their bytes are in files. */
    public final Map<String, JSONObject> uploads = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>(), codes = new HashMap<>();
    final Set<String> kicked = new HashSet<>();
    private final Map<String, Route> routes = new HashMap<>();
    private int seq;

    private static Map<String, JSONObject> t() { return new LinkedHashMap<>(); }

    interface Route { Object run(Req r) throws Exception; }

    /** A refusal: sent as {"code":code,"msg":msg}. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Fail no(String msg) { return new Fail(400, msg); }

    /** A whole answer, sent as it is (for custom msg or top-level fields). */
    static final class Env extends JSONObject { Env() { super(true); } }

    static final class Html { final String body; Html(String b) { body = b; } }

    static Env ok(String msg, Object data) {
        Env e = new Env();
        e.put("code", 200);
        e.put("msg", msg);
        if (data != null) e.put("data", data);
        return e;
    }

    /** One request: params from the query string and the body, and the uploaded file if any. */
    static final class Req {
        final StubServer s;
        final Map<String, String> p = new HashMap<>();
        byte[] file;
        String fileName = "", fileType = "application/octet-stream";

        Req(StubServer s) { this.s = s; }

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        String need(String k, String msg) { String v = s(k); if (v.isEmpty()) throw no(msg); return v; }

        int num(String k) { return toInt(s(k)); }

        JSONObject user() { return s.auth(s("token")); }
    }

    StubServer() throws IOException {
        config = JSON.parseObject(new String(Files.readAllBytes(Paths.get(
                System.getProperty("stub.config", "stubs/server/config.json"))), StandardCharsets.UTF_8));
        Accounts.routes(this);
        Courses.routes(this);
        Messages.routes(this);
        Orders.routes(this);
        Wallet.routes(this);
    }

    void route(String path, Route r) { routes.put(("/api/" + path).toLowerCase(Locale.ROOT), r); }

    /** Starts the server once for this JVM (binds 127.0.0.1:443) and returns it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                StubServer s = new StubServer();
                s.listen();
                instance = s;
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        return instance;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stub server listening on https://127.0.0.1:443");
        Thread.currentThread().join();
    }

    private void listen() throws Exception {
        File ks = keystore();
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) { k.load(in, PASS.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(k, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS tables now: once Robolectric puts Conscrypt first, their set-up would fail.
        ssl.createSSLEngine();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    /** Makes the self-signed certificate for every name in the hosts file into the trust store file. */
    static File keystore() throws Exception {
        File f = new File(System.getProperty("javax.net.ssl.trustStore", "target/stub-tls.p12")).getAbsoluteFile();
        if (f.exists()) return f;
        f.getParentFile().mkdirs();
        Set<String> names = new LinkedHashSet<>(List.of("localhost"));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("jdk.net.hosts.file", "stubs/hosts")))) {
            String[] t = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < t.length; i++) names.add(t[i]);
        }
        StringBuilder san = new StringBuilder("SAN=");
        for (String n : names) san.append("dns:").append(n).append(',');
        san.append("ip:127.0.0.1");
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
                "-ext", san.toString(), "-keystore", f.getPath(), "-storetype", "PKCS12",
                "-storepass", PASS, "-keypass", PASS).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("keytool failed");
        return f;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                String name = path.substring(9);
                JSONObject up;
                synchronized (this) { up = uploads.get(name); }
                if (up == null) send(ex, 404, "text/plain", "not found".getBytes());
                else send(ex, 200, up.getString("type"), files.get(name));
                return;
            }
            Req r = parse(ex);
            Route rt = routes.get(path.toLowerCase(Locale.ROOT));
            Object out;
            if (rt == null) out = new Fail(404, "接口不存在");
            else synchronized (this) {
                try {
                    out = rt.run(r);
                } catch (Fail f) {
                    out = f;
                }
            }
            if (out instanceof Html) {
                send(ex, 200, "text/html; charset=utf-8", ((Html) out).body.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject env = out instanceof Fail ? obj("code", ((Fail) out).code, "msg", ((Fail) out).getMessage())
                    : out instanceof Env ? (Env) out : ok("成功", out);
            send(ex, rt == null ? 404 : 200, "application/json; charset=utf-8",
                    escape(JSON.toJSONString(env)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    /** Writes every non-ASCII char as a lowercase \\uXXXX escape, as PHP's json_encode does. */
    static String escape(String json) {
        StringBuilder b = new StringBuilder(json.length());
        for (char c : json.toCharArray()) {
            if (c < 0x80) b.append(c);
            else b.append(String.format("\\u%04x", (int) c));
        }
        return b.toString();
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req(this);
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) multipart(r, body, ct);
        else form(r, new String(body, StandardCharsets.UTF_8));
        return r;
    }

    private static void form(Req r, String s) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            r.p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Form fields go to the params; the (one) part with a filename is the file, whatever its part name. */
    private static void multipart(Req r, byte[] body, String ct) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return;
        byte[] d = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(body, d, 0);
        while (i >= 0) {
            int start = i + d.length + 2, next = indexOf(body, d, start);
            if (next < 0) break;
            int he = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (he < 0 || he > next) break;
            String head = new String(body, start, he - start, StandardCharsets.UTF_8);
            byte[] val = Arrays.copyOfRange(body, he + 4, Math.max(he + 4, next - 2));
            String name = attr(head, "name"), fn = attr(head, "filename");
            if (fn != null) {
                r.file = val;
                r.fileName = fn;
                Matcher t = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
                if (t.find()) r.fileType = t.group(1);
            } else if (name != null) r.p.put(name, new String(val, StandardCharsets.UTF_8));
            i = next;
        }
    }

    private static String attr(String head, String k) {
        Matcher m = Pattern.compile("(?i);\\s*" + k + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] n, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (a[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- shared helpers for the domain files ----

    static int toInt(String s) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static List<String> split(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    /** An ordered object of the given keys and values. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** Adds a record with a fresh id and create_time to the table. */
    JSONObject rec(Map<String, JSONObject> t, Object... kv) {
        JSONObject o = obj("id", String.valueOf(++seq));
        o.putAll(obj(kv));
        o.put("create_time", now());
        t.put(o.getString("id"), o);
        return o;
    }

    /** The records of the table where each given key has the given value, newest first. */
    List<JSONObject> where(Map<String, JSONObject> t, String... kv) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : t.values()) {
            boolean m = true;
            for (int i = 0; i < kv.length; i += 2) m &= kv[i + 1].equals(o.getString(kv[i]));
            if (m) l.add(0, o);
        }
        return l;
    }

    static JSONArray page(Req r, List<?> all) {
        int size = r.num("size") > 0 ? r.num("size") : 1000, from = Math.min(all.size(), (Math.max(1, r.num("page")) - 1) * size);
        return new JSONArray(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    JSONObject auth(String token) {
        String uid = sessions.get(token);
        if (uid == null || !users.containsKey(uid))
            throw new Fail(401, kicked.contains(token) ? "该账号已强制下线" : "登录已失效，请重新登录");
        return users.get(uid);
    }

    /** The user's record, or an empty one for an account that no longer exists. */
    JSONObject userOf(String id) {
        JSONObject u = users.get(id);
        if (u != null) return u;
        return obj("id", id, "nickname", "已注销用户");
    }

    /** Mean of the ratings the user received, 0 when none. */
    double score(String uid) {
        List<JSONObject> l = where(ratings, "to_uid", uid);
        double sum = 0;
        for (JSONObject o : l) sum += toInt(o.getString("num"));
        return l.isEmpty() ? 0 : sum / l.size();
    }

    /** Course cards: 1 充值 and 3 获取 add, 2 消耗 and 4 提现 take. */
    public synchronized int balance(String uid) {
        int b = 0;
        for (JSONObject o : where(ledger, "uid", uid)) {
            String t = o.getString("type");
            b += ("1".equals(t) || "3".equals(t) ? 1 : -1) * toInt(o.getString("num"));
        }
        return b;
    }

    JSONObject addLedger(String uid, String type, int num, String ref) {
        return rec(ledger, "uid", uid, "type", type, "num", String.valueOf(num), "ref", ref);
    }

    int cardPrice() { return config.getIntValue("card_price"); }

    // ---- for tests ----

    /** The last code /api/Login/sendmsg made for the phone (null if none). */
    public synchronized String smsCode(String phone) { return codes.get(phone); }

    /** The user signed up with this phone (id, token, is_stu, profile fields), or null. */
    public synchronized JSONObject user(String phone) {
        List<JSONObject> l = where(users, "phone", phone);
        return l.isEmpty() ? null : l.get(0);
    }

    /**
     * Signs the phone in as /api/Login/login does after the code check: makes the user with role isStu
     * ("1" teacher, "2" student) on first sign-in; a sign-in with another device token ends the older session.
     */
    public synchronized JSONObject signIn(String phone, String isStu, String deviceToken) {
        JSONObject u = user(phone);
        if (u == null) {
            if (!"1".equals(isStu) && !"2".equals(isStu)) throw no("请选择身份");
            u = rec(users, "phone", phone, "is_stu", isStu, "sex", "0", "is_rz", "0");
        }
        String token = u.getString("token");
        if (token != null && !deviceToken.equals(u.getString("device_token"))) {
            sessions.remove(token);
            kicked.add(token);
            token = null;
        }
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, u.getString("id"));
            u.put("token", token);
        }
        u.put("device_token", deviceToken);
        return u;
    }

    /** Gives the user num course cards as a paid purchase would: a paid order and a ledger entry of type 1 充值. */
    public synchronized void addCards(String uid, int num) {
        JSONObject o = rec(payOrders, "uid", uid, "num", String.valueOf(num),
                "money", String.valueOf(num * cardPrice()), "type", "2", "status", "1");
        addLedger(uid, "1", num, o.getString("id"));
    }

    /** Sets config.app_version, which the main screens compare with the app's versionCode. */
    public synchronized void setAppVersion(String version) {
        config.getJSONObject("config").put("app_version", version);
    }
}
