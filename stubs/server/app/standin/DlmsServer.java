// Stand-in for the DLMS server (the app's logistics API, its area-data host and its image host), on loopback only.
package app.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * A small working HTTP server that answers the calls of {@code app.data.DlmsApi} from data it keeps in memory,
 * seeded from a plain JSON file (system property {@code dlms.standin.data}, default
 * {@code stubs/server/dlms-data.json} relative to the working directory).
 *
 * <p>Addresses under the root {@code http://127.0.0.1:PORT/}:
 * {@code app/logistics-api/v1/...} (the API), {@code area/api/v1/config} and {@code area/api/v1/areas} (area data),
 * {@code oss/api/images} (image upload, POST) and {@code oss/api/images/{name}} (image download),
 * {@code pages/{name}} (the web pages the config names) and {@code download/{file}} (the update package).
 *
 * <p>Requests to the API need the header {@code X-Api-Token: <token from POST login-tokens>}, except configs,
 * version, login-tokens POST, sms and login-password; otherwise the answer is 401. Errors are
 * {@code {"message": "...", "errors": {"field": ["..."]}}} (the app's {@code vo.Errors}).
 * List answers carry {@code X-Page-TotalCount}, {@code X-Page-CurrentPage} and {@code X-Page-PerPage}.
 */
public final class DlmsServer {
    public static final String API_PATH = "/app/logistics-api/v1/";
    /** The app's Gson date format (app.util.GsonProvider). */
    public static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";

    private static final String[] ORDER_STATUSES = {"pending_send", "pending_arrive", "pending_sign", "signed"};
    private static final String[] ORDER_STATUS_NAMES = {"待发车", "运输中", "待签收", "已签收"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Object> seed;
    private final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // api token -> user_uuid
    private final Map<String, String> smsCodes = new HashMap<>();        // phone -> last code
    private final Set<String> imageTokens = new HashSet<>();
    private final Map<String, byte[]> imageBytes = new HashMap<>();      // file code -> bytes
    private final Map<String, String> imageTypes = new HashMap<>();      // file code -> content type
    private long nextImage = 1;

    private HttpServer server;
    private ExecutorService executor;
    private String root;

    // ------------------------------------------------------------------ public API

    /** Starts on loopback; port 0 picks a free port. Reads the seed named by {@code dlms.standin.data}. */
    public static DlmsServer start(int port) {
        return start(port, System.getProperty("dlms.standin.data", "stubs/server/dlms-data.json"));
    }

    public static DlmsServer start(int port, String dataFile) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
            DlmsServer s = new DlmsServer(text);
            s.listen(port);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("DLMS stand-in cannot start: " + e, e);
        }
    }

    /** e.g. {@code http://127.0.0.1:PORT/app/logistics-api/v1/} */
    public String baseUrl() {
        return root + API_PATH.substring(1);
    }

    /** e.g. {@code http://127.0.0.1:PORT/} */
    public String rootUrl() {
        return root;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code issued for this phone (by POST sms), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * A copy of the list of stored records of one kind (the maps themselves are the live ones, as the app sees them
     * plus a few internal fields). Kinds: users, stations, regions, orders, traces, sale_waybills, customers,
     * contacts, abnormal_problems, abnormal_posts, images, version (one map: edit it to offer an update).
     */
    public synchronized List<Map<String, Object>> records(String kind) {
        return new ArrayList<>(list(kind));
    }

    /** The bytes of an uploaded (or seeded) image by its file code, or null. */
    public synchronized byte[] image(String code) {
        return imageBytes.get(code);
    }

    /** Runs the stand-in from the command line: {@code java app.standin.DlmsServer [port]}. */
    public static void main(String[] args) throws InterruptedException {
        DlmsServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("DLMS stand-in listening: " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ setup

    @SuppressWarnings("unchecked")
    private DlmsServer(String seedText) {
        seed = (Map<String, Object>) norm(gson.fromJson(seedText, Object.class));
        for (String kind : new String[]{"users", "stations", "regions", "orders", "sale_waybills", "customers",
                "contacts", "abnormal_problems", "abnormal_posts"}) {
            List<Map<String, Object>> l = list(kind);
            Object v = seed.get(kind);
            if (v instanceof List) {
                for (Object o : (List<Object>) v) {
                    l.add((Map<String, Object>) o);
                }
            }
        }
        Map<String, Object> version = new LinkedHashMap<>();
        if (seed.get("version") instanceof Map) {
            version.putAll((Map<String, Object>) seed.get("version"));
        }
        list("version").add(version);
        for (Map<String, Object> o : list("orders")) {
            completeOrder(o);
            seedTraces(o);
        }
        for (Map<String, Object> c : list("customers")) {
            completeCustomer(c);
        }
        for (Map<String, Object> c : list("contacts")) {
            completeContact(c);
        }
        for (Map<String, Object> w : list("sale_waybills")) {
            completeSaleWaybill(w, station(str(w.get("site_uuid"))), user(null));
        }
        for (Map<String, Object> p : list("abnormal_posts")) {
            completePost(p);
        }
        for (Map<String, Object> p : list("abnormal_problems")) {
            completeProblem(p);
        }
        Object ads = seed.get("ad_images");
        if (ads instanceof List) {
            int i = 0;
            for (Object name : (List<Object>) ads) {
                putImage(str(name), "image/png", makePng(i++));
            }
        }
    }

    private void listen(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "dlms-standin");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        String host = loopback.getHostAddress();
        if (host.contains(":")) {
            host = "[" + host + "]";
        }
        root = "http://" + host + ":" + server.getAddress().getPort() + "/";
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** An error answer: status, message and optional field errors. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Map<String, Object> errors;

        HttpError(int status, String message) {
            this(status, message, null);
        }

        HttpError(int status, String message, Map<String, Object> errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }
    }

    /** One request, parsed. */
    static final class Req {
        String method;
        String path;
        List<String> seg;
        Map<String, String> query = new HashMap<>();
        Headers headers;
        byte[] raw;
        Map<String, Object> form = new LinkedHashMap<>();   // form fields or a JSON object body
        Object json;                                        // JSON body, if any
        Map<String, Object> user;
    }

    /** One answer. */
    static final class Res {
        int status = 200;
        Object body;
        byte[] raw;
        String contentType = "application/json; charset=utf-8";
        Map<String, String> headers = new LinkedHashMap<>();

        static Res of(int status, Object body) {
            Res r = new Res();
            r.status = status;
            r.body = body;
            return r;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = parse(ex);
            synchronized (this) {
                res = route(req);
            }
        } catch (HttpError e) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("message", e.getMessage());
            b.put("errors", e.errors);
            res = Res.of(e.status, b);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Res.of(500, Collections.singletonMap("message", "服务器内部错误: " + e));
        }
        byte[] out = res.raw != null ? res.raw : res.body == null ? new byte[0]
                : gson.toJson(res.body).getBytes(StandardCharsets.UTF_8);
        Headers h = ex.getResponseHeaders();
        res.headers.forEach(h::set);
        h.set("Connection", "close"); // no kept-alive connection for the client to retry a POST on
        if (res.status == 204 || out.length == 0) {
            ex.sendResponseHeaders(res.status == 200 ? 204 : res.status, -1);
        } else {
            h.set("Content-Type", res.contentType);
            ex.sendResponseHeaders(res.status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath();
        r.headers = ex.getRequestHeaders();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            r.query.putAll(decodeForm(q));
        }
        try (InputStream in = ex.getRequestBody()) {
            r.raw = readAll(in);
        }
        String ct = r.headers.getFirst("Content-Type");
        ct = ct == null ? "" : ct.toLowerCase();
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) {
            return r;
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            r.form.putAll(decodeForm(text));
        } else if (text.startsWith("{") || text.startsWith("[")) {
            try {
                r.json = norm(gson.fromJson(text, Object.class));
            } catch (RuntimeException e) {
                throw new HttpError(400, "请求体不是合法的 JSON");
            }
            if (r.json instanceof Map) {
                r.form.putAll(map(r.json));
            }
        } else if (text.contains("=")) {
            r.form.putAll(decodeForm(text));
        }
        return r;
    }

    private Res route(Req r) {
        String p = r.path;
        if (p.startsWith(API_PATH)) {
            r.seg = segments(p.substring(API_PATH.length()));
            return api(r);
        }
        List<String> s = segments(p);
        if (s.size() == 4 && s.get(0).equals("area") && s.get(1).equals("api") && s.get(2).equals("v1")) {
            if (s.get(3).equals("config") && r.method.equals("GET")) {
                return Res.of(200, Collections.singletonMap("update_time", seed.get("area_update_time")));
            }
            if (s.get(3).equals("areas") && r.method.equals("GET")) {
                return areas(r);
            }
        }
        if (s.size() >= 3 && s.get(0).equals("oss") && s.get(1).equals("api") && s.get(2).equals("images")) {
            if (s.size() == 3 && r.method.equals("POST")) {
                return uploadImages(r);
            }
            if (s.size() == 4 && r.method.equals("GET")) {
                byte[] b = imageBytes.get(s.get(3));
                if (b == null) {
                    throw new HttpError(404, "图片不存在");
                }
                Res res = new Res();
                res.raw = b;
                res.contentType = imageTypes.get(s.get(3));
                return res;
            }
        }
        if (s.size() == 2 && s.get(0).equals("pages") && r.method.equals("GET")) {
            Object page = map(seed.get("pages")).get(s.get(1));
            if (page == null) {
                throw new HttpError(404, "页面不存在");
            }
            Res res = new Res();
            res.raw = str(page).getBytes(StandardCharsets.UTF_8);
            res.contentType = "text/html; charset=utf-8";
            return res;
        }
        if (s.size() == 2 && s.get(0).equals("download") && r.method.equals("GET")) {
            return updatePackage(s.get(1));
        }
        throw new HttpError(404, "Not Found: " + p);
    }

    private Res api(Req r) {
        List<String> s = r.seg;
        String m = r.method;
        String first = s.isEmpty() ? "" : s.get(0);
        // calls that need no token
        if (s.size() == 1) {
            switch (first) {
                case "configs":
                    need(m, "GET");
                    return Res.of(200, config());
                case "version":
                    need(m, "GET");
                    return Res.of(200, version(r));
                case "sms":
                    need(m, "POST");
                    return sendSms(r);
                case "login-password":
                    need(m, "PUT");
                    return resetPassword(r);
                case "login-tokens":
                    if (m.equals("POST")) {
                        return login(r);
                    }
                    break;
                default:
                    break;
            }
        }
        r.user = authUser(r);
        if (s.size() == 1) {
            switch (first) {
                case "login-tokens":
                    need(m, "DELETE");
                    tokens.remove(r.headers.getFirst("X-Api-Token"));
                    return Res.of(204, null);
                case "me":
                    if (m.equals("GET")) {
                        return Res.of(200, userView(r.user));
                    }
                    need(m, "PUT");
                    String name = required(r, "name", "姓名");
                    r.user.put("name", name);
                    return Res.of(200, userView(r.user));
                case "image-tokens":
                    need(m, "POST");
                    String t = "img-" + UUID.randomUUID().toString().replace("-", "");
                    imageTokens.add(t);
                    return Res.of(201, Collections.singletonMap("token", t));
                case "current-user-sites":
                    need(m, "GET");
                    List<Map<String, Object>> sites = new ArrayList<>();
                    for (Object id : list(r.user.get("site_uuids"))) {
                        Map<String, Object> st = station(str(id));
                        if (st != null) {
                            sites.add(st);
                        }
                    }
                    return Res.of(200, sites);
                default:
                    break;
            }
        }
        if (s.size() == 2 && first.equals("me") && s.get(1).equals("password")) {
            need(m, "PATCH");
            return changePassword(r);
        }
        if (s.size() == 2 && first.equals("quotes") && s.get(1).equals("query")) {
            need(m, "POST");
            return Res.of(200, quote(r));
        }
        if (s.size() >= 3 && first.equals("sites")) {
            Map<String, Object> st = station(s.get(1));
            if (st == null) {
                throw new HttpError(404, "站点不存在");
            }
            if (!list(r.user.get("site_uuids")).contains(s.get(1))) {
                throw new HttpError(403, "无权访问该站点");
            }
            return site(r, st, s.subList(2, s.size()));
        }
        throw new HttpError(404, "Not Found: " + r.path);
    }

    private Res site(Req r, Map<String, Object> st, List<String> s) {
        String m = r.method;
        String what = s.get(0);
        int n = s.size();
        switch (what) {
            case "parent":
                need(m, "GET");
                Map<String, Object> parent = station(str(st.get("parent_site_uuid")));
                return Res.of(200, parent != null ? parent : st);
            case "waybills":
                if (n == 1) {
                    if (m.equals("GET")) {
                        return listOrders(r, st);
                    }
                    need(m, "POST");
                    return createOrder(r, st);
                }
                Map<String, Object> o = order(s.get(1));
                if (n == 2) {
                    if (m.equals("GET")) {
                        return Res.of(200, o);
                    }
                    if (m.equals("PUT")) {
                        return updateOrder(r, o);
                    }
                    need(m, "DELETE");
                    if (!str(o.get("status")).equals("pending_send")) {
                        throw new HttpError(422, "运单已发车，不能删除");
                    }
                    list("orders").remove(o);
                    return Res.of(204, null);
                }
                if (n == 3) {
                    switch (s.get(2)) {
                        case "pay":
                            need(m, "PATCH");
                            return payOrder(r, st, o);
                        case "notice-delivery":
                            need(m, "PATCH");
                            return noticeDelivery(r, st, o);
                        case "sign":
                            need(m, "PATCH");
                            return signOrder(r, st, o);
                        case "records":
                            need(m, "GET");
                            return Res.of(200, traces(str(o.get("waybill_uuid"))));
                        default:
                            break;
                    }
                }
                break;
            case "sale-waybills":
                if (n == 1) {
                    if (m.equals("GET")) {
                        return listSaleWaybills(r, st);
                    }
                    need(m, "POST");
                    return createSaleWaybill(r, st);
                }
                if (n == 2) {
                    need(m, "PATCH");
                    return updateSaleWaybill(r, st, s.get(1));
                }
                break;
            case "customers":
                if (n == 1) {
                    if (m.equals("GET")) {
                        return listCustomers(r, st);
                    }
                    need(m, "POST");
                    return saveCustomer(r, st, null);
                }
                if (n == 2) {
                    Map<String, Object> c = find("customers", "customer_uuid", s.get(1), "客户不存在");
                    if (m.equals("GET")) {
                        return Res.of(200, c);
                    }
                    need(m, "PUT");
                    return saveCustomer(r, st, c);
                }
                break;
            case "usual-addresses":
                if (n == 1) {
                    if (m.equals("GET")) {
                        return listContacts(r, st);
                    }
                    need(m, "POST");
                    return saveContact(r, st, null);
                }
                if (n == 2) {
                    Map<String, Object> c = find("contacts", "id", s.get(1), "常用地址不存在");
                    if (m.equals("DELETE")) {
                        list("contacts").remove(c);
                        return Res.of(204, null);
                    }
                    need(m, "PUT");
                    return saveContact(r, st, c);
                }
                break;
            case "abnormal-problems":
                if (n == 1) {
                    if (m.equals("GET")) {
                        return listProblems(r, st);
                    }
                    need(m, "POST");
                    return createProblem(r, st);
                }
                if (n == 3 && s.get(1).equals("waybills")) {
                    need(m, "GET");
                    return orderInfo(st, s.get(2));
                }
                Map<String, Object> p = find("abnormal_problems", "id", s.get(1), "异常不存在");
                if (n == 2) {
                    need(m, "GET");
                    return Res.of(200, p);
                }
                if (n == 3 && s.get(2).equals("posts")) {
                    if (m.equals("GET")) {
                        List<Map<String, Object>> posts = new ArrayList<>();
                        for (Map<String, Object> x : list("abnormal_posts")) {
                            if (num(x.get("abnormal_problem_id")) == num(p.get("id"))) {
                                posts.add(x);
                            }
                        }
                        posts.sort(newestFirst("reply_time"));
                        return page(r, posts);
                    }
                    need(m, "POST");
                    return createPost(r, st, p);
                }
                break;
            default:
                break;
        }
        throw new HttpError(404, "Not Found: " + r.path);
    }

    // ------------------------------------------------------------------ user, login, sms

    private Res login(Req r) {
        String account = str(r.form.get("account"));
        String password = str(r.form.get("password"));
        for (Map<String, Object> u : list("users")) {
            if (account.equals(str(u.get("phone"))) && password.equals(str(u.get("password")))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, str(u.get("user_uuid")));
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("token", token);
                b.put("user", userView(u));
                return Res.of(201, b);
            }
        }
        throw new HttpError(422, "账号或密码错误");
    }

    private Map<String, Object> authUser(Req r) {
        String token = r.headers.getFirst("X-Api-Token");
        String uuid = token == null ? null : tokens.get(token);
        Map<String, Object> u = uuid == null ? null : user(uuid);
        if (u == null) {
            throw new HttpError(401, "登录已失效，请重新登录");
        }
        return u;
    }

    private Res sendSms(Req r) {
        String phone = required(r, "phone", "手机号");
        if (userByPhone(phone) == null) {
            throw new HttpError(422, "该手机号未注册", fieldError("phone", "该手机号未注册"));
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[dlms-standin] sms " + str(r.form.get("type")) + " code for " + phone + ": " + code);
        return Res.of(204, null);
    }

    private Res resetPassword(Req r) {
        String phone = required(r, "phone", "手机号");
        String code = required(r, "verification_code", "验证码");
        String pw = required(r, "new_password", "新密码");
        Map<String, Object> u = userByPhone(phone);
        if (u == null) {
            throw new HttpError(422, "该手机号未注册", fieldError("phone", "该手机号未注册"));
        }
        if (!code.equals(smsCodes.get(phone))) {
            throw new HttpError(422, "验证码错误", fieldError("verification_code", "验证码错误"));
        }
        checkPassword(pw);
        u.put("password", pw);
        smsCodes.remove(phone);
        return Res.of(204, null);
    }

    private Res changePassword(Req r) {
        String old = required(r, "old_password", "原密码");
        String pw = required(r, "new_password", "新密码");
        if (!old.equals(str(r.user.get("password")))) {
            throw new HttpError(422, "原密码错误", fieldError("old_password", "原密码错误"));
        }
        checkPassword(pw);
        r.user.put("password", pw);
        return Res.of(204, null);
    }

    private void checkPassword(String pw) {
        if (pw.length() < 6) {
            throw new HttpError(422, "密码不能少于6位", fieldError("new_password", "密码不能少于6位"));
        }
    }

    private Map<String, Object> userView(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : new String[]{"name", "phone", "user_uuid", "logistics_uuid", "create_time"}) {
            v.put(k, u.get(k));
        }
        return v;
    }

    // ------------------------------------------------------------------ config, version, areas, images

    private Map<String, Object> config() {
        Map<String, Object> c = new LinkedHashMap<>(map(seed.get("config")));
        Map<String, Object> urls = new LinkedHashMap<>();
        urls.put("area", root + "area");
        urls.put("oss", root + "oss");
        List<String> ads = new ArrayList<>();
        for (Object a : list(seed.get("ad_images"))) {
            ads.add(root + "oss/api/images/" + a);
        }
        urls.put("index_ad_urls", ads);
        urls.put("use_help", root + "pages/use-help");
        urls.put("user_feedback", root + "pages/user-feedback");
        urls.put("about_us", root + "pages/about-us");
        urls.put("service_agreement", root + "pages/service-agreement");
        urls.put("privacy_policy", root + "pages/privacy-policy");
        c.put("urls", urls);
        return c;
    }

    private Map<String, Object> version(Req r) {
        Map<String, Object> v = list("version").get(0);
        long current = num(r.query.get("version_code"));
        boolean newer = num(v.get("version_code")) > current;
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("has_new_version", newer);
        b.put("is_force_upgrade", newer && bool(v.get("is_force_upgrade")));
        b.put("version_code", num(v.get("version_code")));
        b.put("version_name", str(v.get("version_name")));
        b.put("download_url", root + "download/" + apkName(v));
        b.put("message", v.get("message") == null ? "" : str(v.get("message")));
        return b;
    }

    private static String apkName(Map<String, Object> v) {
        return "dlms_" + str(v.get("version_name")) + ".apk";
    }

    private Res updatePackage(String file) {
        Map<String, Object> v = list("version").get(0);
        if (!file.equals(apkName(v))) {
            throw new HttpError(404, "更新包不存在");
        }
        Res res = new Res();
        res.contentType = "application/vnd.android.package-archive";
        String apk = v.get("apk_file") == null ? "" : str(v.get("apk_file"));
        try {
            Path path = Paths.get(apk);
            res.raw = !apk.isEmpty() && Files.isRegularFile(path) ? Files.readAllBytes(path)
                    : ("DLMS stand-in update package " + str(v.get("version_name")) + "\n").getBytes(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new HttpError(500, "读取更新包失败: " + e);
        }
        return res;
    }

    /** Rows [code, name, parent_code, level, is_last("1"/"0")], as AreaSaveTask reads them. */
    private Res areas(Req r) {
        String parent = r.query.get("parent_code");
        long level = r.query.containsKey("level") ? num(r.query.get("level")) : 0;
        List<List<String>> rows = new ArrayList<>();
        for (Map<String, Object> a : list("regions")) {
            if (level > 0 && num(a.get("level")) > level) {
                continue;
            }
            if (parent != null && !parent.isEmpty() && !isBelow(a, parent)) {
                continue;
            }
            boolean last = true;
            for (Map<String, Object> b : list("regions")) {
                if (str(a.get("code")).equals(str(b.get("parent_code")))) {
                    last = false;
                    break;
                }
            }
            rows.add(Arrays.asList(str(a.get("code")), str(a.get("name")), str(a.get("parent_code")),
                    String.valueOf(num(a.get("level"))), last ? "1" : "0"));
        }
        return Res.of(200, rows);
    }

    private boolean isBelow(Map<String, Object> area, String ancestor) {
        String p = str(area.get("parent_code"));
        for (int guard = 0; guard < 10 && !p.isEmpty(); guard++) {
            if (p.equals(ancestor)) {
                return true;
            }
            Map<String, Object> up = region(p);
            p = up == null ? "" : str(up.get("parent_code"));
        }
        return false;
    }

    private Res uploadImages(Req r) {
        List<Part> parts = multipart(r);
        String token = null;
        for (Part p : parts) {
            if ("access_token".equals(p.name)) {
                token = new String(p.data, StandardCharsets.UTF_8).trim();
            }
        }
        if (token == null || !imageTokens.contains(token)) {
            throw new HttpError(403, "图片令牌无效");
        }
        List<Map<String, Object>> results = new ArrayList<>();
        for (Part p : parts) {
            if ("access_token".equals(p.name)) {
                continue;
            }
            String type = p.contentType == null ? "image/jpeg" : p.contentType;
            String ext = p.fileName != null && p.fileName.contains(".")
                    ? p.fileName.substring(p.fileName.lastIndexOf('.') + 1) : type.endsWith("png") ? "png" : "jpg";
            String code = String.format("img-%06d.%s", nextImage++, ext);
            putImage(code, type, p.data);
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("url", root + "oss/api/images/" + code);
            img.put("file_type", type);
            img.put("file_size", (long) p.data.length);
            img.put("file_code", code);
            Map<String, Object> rec = new LinkedHashMap<>(img);
            rec.put("part_name", p.name);
            rec.put("original_name", p.fileName);
            list("images").add(rec);
            results.add(img);
        }
        if (results.isEmpty()) {
            throw new HttpError(422, "没有上传图片");
        }
        return Res.of(201, results);
    }

    private void putImage(String code, String type, byte[] data) {
        imageBytes.put(code, data);
        imageTypes.put(code, type);
    }

    private static byte[] makePng(int i) {
        BufferedImage img = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(i % 2 == 0 ? new Color(0x2E7D32) : new Color(0x1565C0));
        g.fillRect(0, 0, 64, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ quotes

    /** Quote from the cargo totals in "variables" and the rates in the data file (fees in fen). */
    private Map<String, Object> quote(Req r) {
        Map<String, Object> q = r.form;
        Map<String, Object> v = map(q.get("variables"));
        Map<String, Object> rates = map(seed.get("rates"));
        long weight = num(v.get("weight"));
        long volume = num(v.get("volume"));
        long pieces = num(v.get("piece"));
        if (pieces <= 0 || (weight <= 0 && volume <= 0)) {
            throw new HttpError(422, "请先填写货物信息", fieldError("variables", "请先填写货物信息"));
        }
        long basic = Math.max(num(rates.get("basic_min")),
                Math.max(weight * num(rates.get("basic_per_kg")), volume * num(rates.get("basic_per_cubic_dm"))));
        Object pct = map(rates.get("product_type_percent")).get(String.valueOf(num(q.get("product_type"))));
        basic = basic * (pct == null ? 100 : num(pct)) / 100;
        String from = str(q.get("from_address_code"));
        String to = str(q.get("to_address_code"));
        if (from.length() >= 2 && to.length() >= 2 && !from.substring(0, 2).equals(to.substring(0, 2))) {
            basic = basic * num(rates.get("cross_province_percent")) / 100;
        }
        Object d = map(rates.get("delivery_by_service_mode")).get(String.valueOf(num(q.get("service_mode"))));
        long delivery = d == null ? 0 : num(d);
        long handle = pieces * num(rates.get("handle_per_piece"));
        long manage = num(v.get("declared_value")) * num(rates.get("manage_permille_of_declared_value")) / 1000
                + num(v.get("receipt_count")) * num(rates.get("manage_per_receipt"));
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("total_fees", basic + delivery + handle + manage);
        b.put("basic_fees", basic);
        b.put("delivery_fees", delivery);
        b.put("handle_fees", handle);
        b.put("manage_fees", manage);
        return b;
    }

    // ------------------------------------------------------------------ waybills

    private Res listOrders(Req r, Map<String, Object> st) {
        String type = r.query.get("type");
        String status = null;
        if (type != null && !type.isEmpty() && !type.equalsIgnoreCase("all")) {
            for (String s : ORDER_STATUSES) {
                if (s.equalsIgnoreCase(type) && !s.equals("signed")) {
                    status = s;
                }
            }
            if (status == null) {
                throw new HttpError(422, "未知的运单类型: " + type + "（可用: all, pending_send, pending_arrive, pending_sign）");
            }
        }
        String kw = r.query.get("keyword");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : list("orders")) {
            if (!str(o.get("site_uuid")).equals(str(st.get("site_uuid")))) {
                continue;
            }
            if (status != null && !status.equals(str(o.get("status")))) {
                continue;
            }
            if (!matches(o, kw, "waybill_uuid", "original_number", "receipt_no", "shipper", "shipper_phone",
                    "consignee", "consignee_phone")) {
                continue;
            }
            out.add(o);
        }
        out.sort(newestFirst("record_time"));
        return page(r, out);
    }

    private Res createOrder(Req r, Map<String, Object> st) {
        Map<String, Object> o = new LinkedHashMap<>(r.form);
        String no = str(o.get("waybill_uuid")).trim();
        checkOrder(o);
        if (findOrNull("orders", "waybill_uuid", no) != null) {
            throw new HttpError(422, "运单号已存在", fieldError("waybill_uuid", "运单号已存在"));
        }
        o.put("waybill_uuid", no);
        o.put("site_uuid", st.get("site_uuid"));
        o.put("status", "pending_send");
        o.put("is_paid", false);
        o.put("delivery_noticed", false);
        o.put("record_time", now());
        o.put("recorder_uuid", r.user.get("user_uuid"));
        o.put("recorder_name", r.user.get("name"));
        o.put("recorder_phone", r.user.get("phone"));
        if (o.get("send_time") == null) {
            o.put("send_time", now());
        }
        completeOrder(o);
        list("orders").add(o);
        addTrace(o, 10, "开单", st, null, "已开单", st.get("name") + " 已开单，开单人 " + r.user.get("name"));
        return Res.of(201, o);
    }

    private Res updateOrder(Req r, Map<String, Object> o) {
        if (!str(o.get("status")).equals("pending_send")) {
            throw new HttpError(422, "运单已发车，不能修改");
        }
        Map<String, Object> in = new LinkedHashMap<>(r.form);
        in.put("waybill_uuid", o.get("waybill_uuid"));
        checkOrder(in);
        for (String keep : new String[]{"waybill_uuid", "site_uuid", "status", "is_paid", "delivery_noticed",
                "record_time", "recorder_uuid", "recorder_name", "recorder_phone"}) {
            in.remove(keep);
        }
        o.putAll(in);
        completeOrder(o);
        addTrace(o, 70, "修改", station(str(o.get("site_uuid"))), null, "运单已修改", "修改人 " + r.user.get("name"));
        return Res.of(200, o);
    }

    private void checkOrder(Map<String, Object> o) {
        Map<String, Object> errors = new LinkedHashMap<>();
        if (str(o.get("waybill_uuid")).trim().isEmpty()) {
            errors.put("waybill_uuid", Collections.singletonList("请填写运单号"));
        }
        if (str(o.get("shipper")).trim().isEmpty()) {
            errors.put("shipper", Collections.singletonList("请选择发货人"));
        }
        if (str(o.get("consignee")).trim().isEmpty()) {
            errors.put("consignee", Collections.singletonList("请选择收货人"));
        }
        if (list(o.get("waybill_cargoes")).isEmpty()) {
            errors.put("waybill_cargoes", Collections.singletonList("请添加货物"));
        }
        if (!errors.isEmpty()) {
            throw new HttpError(422, "运单信息不完整", errors);
        }
    }

    private Res payOrder(Req r, Map<String, Object> st, Map<String, Object> o) {
        if (bool(o.get("is_paid"))) {
            throw new HttpError(422, "运单已付款");
        }
        o.put("is_paid", true);
        o.put("paid_time", now());
        completeOrder(o);
        addTrace(o, 50, "付款", st, null, "已付款", "收款人 " + r.user.get("name"));
        return Res.of(200, o);
    }

    private Res noticeDelivery(Req r, Map<String, Object> st, Map<String, Object> o) {
        if (!bool(o.get("delivery_notice"))) {
            throw new HttpError(422, "该运单不是等通知放货");
        }
        if (bool(o.get("delivery_noticed"))) {
            throw new HttpError(422, "已通知放货");
        }
        o.put("delivery_noticed", true);
        completeOrder(o);
        addTrace(o, 60, "通知放货", st, null, "已通知放货", "通知人 " + r.user.get("name"));
        return Res.of(200, o);
    }

    /** Body fields: sign_type (a code of config waybill.sign_types), sign_name, and optional remark,
     *  contact_phone, license_plate_number, pictures (image file codes). */
    private Res signOrder(Req r, Map<String, Object> st, Map<String, Object> o) {
        if (str(o.get("status")).equals("signed")) {
            throw new HttpError(422, "运单已签收");
        }
        Map<String, Object> errors = new LinkedHashMap<>();
        Map<String, Object> signType = r.form.get("sign_type") == null ? null
                : typeByCode(map(map(seed.get("config")).get("waybill")).get("sign_types"), num(r.form.get("sign_type")));
        if (signType == null) {
            errors.put("sign_type", Collections.singletonList("请选择签收类型"));
        }
        if (str(r.form.get("sign_name")).trim().isEmpty()) {
            errors.put("sign_name", Collections.singletonList("请填写签收人"));
        }
        if (!errors.isEmpty()) {
            throw new HttpError(422, "签收信息不完整", errors);
        }
        Map<String, Object> sign = new LinkedHashMap<>(r.form);
        sign.put("sign_type_name", signType.get("name"));
        sign.put("sign_time", now());
        sign.put("sign_site_uuid", st.get("site_uuid"));
        sign.put("sign_user_uuid", r.user.get("user_uuid"));
        o.put("sign", sign);
        o.put("status", "signed");
        completeOrder(o);
        addTrace(o, 40, "签收", st, null, "已签收",
                "签收人 " + sign.get("sign_name") + "（" + signType.get("name") + "）");
        return Res.of(200, o);
    }

    private Res orderInfo(Map<String, Object> st, String no) {
        Map<String, Object> o = findOrNull("orders", "waybill_uuid", no);
        if (o == null) {
            throw new HttpError(404, "运单不存在");
        }
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> x : list("stations")) {
            if (!x.get("site_uuid").equals(st.get("site_uuid"))) {
                others.add(x);
            }
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("waybill", o);
        b.put("handle_sites", list("stations"));
        b.put("notice_sites", others);
        return Res.of(200, b);
    }

    private Map<String, Object> order(String uuid) {
        return find("orders", "waybill_uuid", uuid, "运单不存在");
    }

    /** Fills the names, totals and flags the app reads from the codes and amounts an order holds. */
    private void completeOrder(Map<String, Object> o) {
        Map<String, Object> w = map(map(seed.get("config")).get("waybill"));
        Map<String, Object> c = map(map(seed.get("config")).get("cargo"));
        o.put("product_type_name", typeName(w.get("product_types"), o.get("product_type")));
        o.put("service_mode_name", typeName(w.get("service_modes"), o.get("service_mode")));
        o.put("sign_requirement_name", typeName(w.get("sign_requirements"), o.get("sign_requirement")));
        o.put("pay_type_name", typeName(w.get("pay_types"), o.get("pay_type")));
        for (String side : new String[]{"shipper", "consignee"}) {
            fillAddress(o, side + "_address_");
            if (o.get(side + "_phone") == null && side.equals("consignee")) {
                o.put("consignee_phone", "");
            }
        }
        String status = o.get("status") == null ? "pending_send" : str(o.get("status"));
        o.put("status", status);
        o.put("waybill_status_name", ORDER_STATUS_NAMES[Arrays.asList(ORDER_STATUSES).indexOf(status)]);
        long count = 0, weight = 0, volume = 0, insurance = 0;
        List<Object> cargoes = list(o.get("waybill_cargoes"));
        for (int i = 0; i < cargoes.size(); i++) {
            Map<String, Object> g = map(cargoes.get(i));
            g.put("waybill_uuid", o.get("waybill_uuid"));
            if (str(g.get("cargo_no")).isEmpty()) {
                g.put("cargo_no", o.get("waybill_uuid") + "-" + (i + 1));
            }
            g.put("cargo_type_name", typeName(c.get("types"), g.get("cargo_type")));
            g.put("pack_type_name", typeName(c.get("pack_types"), g.get("pack_type")));
            for (String k : new String[]{"cargo_count", "cargo_weight", "cargo_volume", "insurance_amount"}) {
                g.put(k, num(g.get(k)));
            }
            count += num(g.get("cargo_count"));
            weight += num(g.get("cargo_weight"));
            volume += num(g.get("cargo_volume"));
            insurance += num(g.get("insurance_amount"));
        }
        o.put("waybill_cargoes", cargoes);
        o.put("total_count", count);
        o.put("total_weight", weight);
        o.put("total_volume", volume);
        o.put("total_insurance", insurance);
        long total = 0;
        for (String k : new String[]{"freight_fees", "information_fees", "take_delivery_fees", "unloading_fees",
                "go_upstairs_fees", "delivery_fees", "receipt_fees", "insured_fees", "other_fees"}) {
            o.put(k, num(o.get(k)));
            total += num(o.get(k));
        }
        o.put("total_fees", total);
        o.put("collect_fees", num(o.get("collect_fees")));
        o.put("receipt_count", num(o.get("receipt_count")));
        o.put("delivery_notice", bool(o.get("delivery_notice")));
        if (o.get("recorder_uuid") == null || str(o.get("recorder_uuid")).isEmpty()) {
            Map<String, Object> u = user(null);
            o.put("recorder_uuid", u.get("user_uuid"));
            o.put("recorder_name", u.get("name"));
            o.put("recorder_phone", u.get("phone"));
        }
        boolean open = status.equals("pending_send");
        o.put("can_pay", !bool(o.get("is_paid")));
        o.put("can_delete", open);
        o.put("can_update", open);
        o.put("can_notice", bool(o.get("delivery_notice")) && !bool(o.get("delivery_noticed")) && !status.equals("signed"));
    }

    // ------------------------------------------------------------------ traces

    private List<Map<String, Object>> traces(String waybill) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : list("traces")) {
            if (waybill.equals(t.get("waybill_uuid"))) {
                out.add(t);
            }
        }
        out.sort(newestFirst("create_time").thenComparing((a, b) -> Long.compare(num(b.get("id")), num(a.get("id")))));
        return out;
    }

    private void seedTraces(Map<String, Object> o) {
        Map<String, Object> st = station(str(o.get("site_uuid")));
        Map<String, Object> parent = station(str(st.get("parent_site_uuid")));
        Map<String, Object> to = parent != null ? parent : st;
        int step = Arrays.asList(ORDER_STATUSES).indexOf(str(o.get("status")));
        long t0 = parseTime(str(o.get("record_time")));
        addTrace(o, 10, "开单", st, null, "已开单", st.get("name") + " 已开单", t0);
        if (step >= 1) {
            addTrace(o, 20, "发车", st, to, "已发车", "从 " + st.get("name") + " 发往 " + to.get("name"), t0 + 3600_000L);
        }
        if (step >= 2) {
            addTrace(o, 30, "到达", to, null, "已到达", "到达 " + to.get("name"), t0 + 7200_000L);
        }
        if (step >= 3) {
            addTrace(o, 40, "签收", to, null, "已签收", "签收人 " + o.get("consignee"), t0 + 10800_000L);
        }
    }

    private void addTrace(Map<String, Object> o, int type, String typeName, Map<String, Object> from,
                          Map<String, Object> to, String title, String content) {
        addTrace(o, type, typeName, from, to, title, content, System.currentTimeMillis());
    }

    private void addTrace(Map<String, Object> o, int type, String typeName, Map<String, Object> from,
                          Map<String, Object> to, String title, String content, long time) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", (long) list("traces").size() + 1);
        t.put("waybill_uuid", o.get("waybill_uuid"));
        t.put("receipt_no", o.get("receipt_no"));
        t.put("handover_uuid", null);
        t.put("handover_type", null);
        t.put("create_time", format(time));
        t.put("license_plate_number", null);
        t.put("driver_name", null);
        t.put("driver_phone", null);
        t.put("start_uuid", from == null ? null : from.get("site_uuid"));
        t.put("start_type", from == null ? null : from.get("type_code"));
        t.put("start_name", from == null ? null : from.get("name"));
        t.put("start_contact_phone", from == null ? null : from.get("contact_phone"));
        t.put("to_uuid", to == null ? null : to.get("site_uuid"));
        t.put("to_type", to == null ? null : to.get("type_code"));
        t.put("to_name", to == null ? null : to.get("name"));
        t.put("to_contact_phone", to == null ? null : to.get("contact_phone"));
        t.put("log_type", (long) type);
        t.put("log_type_name", typeName);
        t.put("type", (long) type);
        t.put("type_name", typeName);
        t.put("title", title);
        t.put("content", content);
        list("traces").add(t);
    }

    // ------------------------------------------------------------------ sale waybills

    private Res listSaleWaybills(Req r, Map<String, Object> st) {
        String kw = r.query.get("keyword");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : list("sale_waybills")) {
            if (str(w.get("site_uuid")).equals(str(st.get("site_uuid")))
                    && matches(w, kw, "sale_waybill_uuid", "waybill_uuid", "shipper", "shipper_phone",
                    "shipper_customer_name", "consignee", "consignee_phone", "license_plate_number")) {
                out.add(w);
            }
        }
        out.sort(newestFirst("record_time"));
        return page(r, out);
    }

    private Res createSaleWaybill(Req r, Map<String, Object> st) {
        Map<String, Object> w = new LinkedHashMap<>(r.form);
        checkSaleWaybill(w);
        String id = str(w.get("sale_waybill_uuid")).trim();
        if (id.isEmpty()) {
            id = String.format("SW%08d", list("sale_waybills").size() + 1);
            while (findOrNull("sale_waybills", "sale_waybill_uuid", id) != null) {
                id = id + "X";
            }
        } else if (findOrNull("sale_waybills", "sale_waybill_uuid", id) != null) {
            throw new HttpError(422, "销售单号已存在", fieldError("sale_waybill_uuid", "销售单号已存在"));
        }
        w.put("sale_waybill_uuid", id);
        w.put("site_uuid", st.get("site_uuid"));
        w.put("record_time", now());
        completeSaleWaybill(w, st, r.user);
        list("sale_waybills").add(w);
        return Res.of(201, w);
    }

    private Res updateSaleWaybill(Req r, Map<String, Object> st, String id) {
        Map<String, Object> w = find("sale_waybills", "sale_waybill_uuid", id, "销售单不存在");
        Map<String, Object> in = new LinkedHashMap<>(r.form);
        for (String keep : new String[]{"sale_waybill_uuid", "site_uuid", "record_time"}) {
            in.remove(keep);
        }
        in.values().removeIf(v -> v == null);
        Map<String, Object> merged = new LinkedHashMap<>(w);
        merged.putAll(in);
        checkSaleWaybill(merged);
        w.putAll(in);
        completeSaleWaybill(w, st, r.user);
        return Res.of(200, w);
    }

    private void checkSaleWaybill(Map<String, Object> w) {
        Map<String, Object> errors = new LinkedHashMap<>();
        if (str(w.get("consignee")).trim().isEmpty()) {
            errors.put("consignee", Collections.singletonList("请填写收货人"));
        }
        if (str(w.get("consignee_address_code")).trim().isEmpty()) {
            errors.put("consignee_address_code", Collections.singletonList("请选择收货地址"));
        }
        if (list(w.get("sale_waybill_cargoes")).isEmpty()) {
            errors.put("sale_waybill_cargoes", Collections.singletonList("请填写货物"));
        }
        if (!errors.isEmpty()) {
            throw new HttpError(422, "销售单信息不完整", errors);
        }
    }

    private void completeSaleWaybill(Map<String, Object> w, Map<String, Object> st, Map<String, Object> u) {
        Map<String, Object> cfg = map(seed.get("config"));
        w.put("from_site_uuid", st.get("site_uuid"));
        w.put("from_site_name", st.get("name"));
        w.put("start_site_uuid", st.get("site_uuid"));
        w.put("start_site_name", st.get("name"));
        if (str(w.get("sale_user_uuid")).isEmpty()) {
            w.put("sale_user_uuid", u.get("user_uuid"));
            w.put("sale_user_name", u.get("name"));
            w.put("sale_user_phone", u.get("phone"));
        }
        w.put("pay_type_name", typeName(map(cfg.get("waybill")).get("pay_types"), w.get("pay_type")));
        w.put("service_mode_name", typeName(map(cfg.get("waybill")).get("service_modes"), w.get("service_mode")));
        fillAddress(w, "consignee_address_");
        for (String k : new String[]{"waybill_uuid", "shipper", "shipper_customer_name", "shipper_phone",
                "consignee_phone", "license_plate_number"}) {
            w.put(k, str(w.get(k)));
        }
        w.put("freight_fees", num(w.get("freight_fees")));
        w.put("collect_fees", num(w.get("collect_fees")));
        boolean collect = num(w.get("collect_fees")) > 0;
        if (w.get("collect_fee_status") == null) {
            w.put("collect_fee_status", collect ? 10L : 0L);
            w.put("collect_fee_status_name", collect ? "未收款" : "无代收");
        }
        w.putIfAbsent("is_billed", false);
        w.putIfAbsent("is_received", false);
        w.put("can_update", !bool(w.get("is_billed")));
        for (Object o : list(w.get("sale_waybill_cargoes"))) {
            Map<String, Object> g = map(o);
            g.put("sale_waybill_uuid", w.get("sale_waybill_uuid"));
            g.put("pack_type_name", typeName(map(cfg.get("cargo")).get("pack_types"), g.get("pack_type")));
            g.put("is_special_shape", bool(g.get("is_special_shape")));
            g.put("cargo_name", str(g.get("cargo_name")));
            for (String k : new String[]{"cargo_count", "cargo_weight", "cargo_volume", "insurance_amount"}) {
                g.put(k, num(g.get(k)));
            }
        }
    }

    // ------------------------------------------------------------------ customers

    private Res listCustomers(Req r, Map<String, Object> st) {
        String kw = r.query.get("keyword");
        boolean onlyOpen = "false".equalsIgnoreCase(r.query.get("all"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list("customers")) {
            if (str(c.get("site_uuid")).equals(str(st.get("site_uuid")))
                    && (!onlyOpen || bool(c.get("is_open")))
                    && matches(c, kw, "customer_name", "company_name", "contact_name", "contact_phone")) {
                out.add(c);
            }
        }
        out.sort((a, b) -> Long.compare(num(b.get("id")), num(a.get("id"))));
        return page(r, out);
    }

    private Res saveCustomer(Req r, Map<String, Object> st, Map<String, Object> existing) {
        Map<String, Object> in = new LinkedHashMap<>(r.form);
        in.remove("id");
        in.remove("customer_uuid");
        in.remove("site_uuid");
        Map<String, Object> errors = new LinkedHashMap<>();
        String[][] required = {{"customer_name", "请填写客户名称"}, {"type", "请选择客户类型"}, {"pay_type", "请选择结算方式"},
                {"contact_name", "请填写联系人"}, {"contact_phone", "请填写联系电话"}, {"address_code", "请选择地址"}};
        for (String[] f : required) {
            if (str(in.get(f[0])).trim().isEmpty()) {
                errors.put(f[0], Collections.singletonList(f[1]));
            }
        }
        if (!errors.isEmpty()) {
            throw new HttpError(422, "客户信息不完整", errors);
        }
        Map<String, Object> c = existing;
        if (c == null) {
            long id = 0;
            for (Map<String, Object> x : list("customers")) {
                id = Math.max(id, num(x.get("id")));
            }
            c = new LinkedHashMap<>();
            c.put("id", id + 1);
            c.put("customer_uuid", String.format("c-%04d", id + 1));
            c.put("site_uuid", st.get("site_uuid"));
            c.put("is_open", true);
            list("customers").add(c);
        }
        c.putAll(in);
        completeCustomer(c);
        return Res.of(existing == null ? 201 : 200, c);
    }

    private void completeCustomer(Map<String, Object> c) {
        Map<String, Object> cfg = map(map(seed.get("config")).get("customer"));
        c.put("type_name", typeName(cfg.get("types"), c.get("type")));
        c.put("pay_type_name", typeName(cfg.get("pay_types"), c.get("pay_type")));
        fillAddress(c, "address_");
        c.put("premium_rate", num(c.get("premium_rate")));
        c.put("is_open", c.get("is_open") == null || bool(c.get("is_open")));
    }

    // ------------------------------------------------------------------ usual addresses (contacts)

    private Res listContacts(Req r, Map<String, Object> st) {
        String kw = r.query.get("keyword");
        String type = r.query.get("type");
        Long code = null;
        if (type != null && !type.isEmpty()) {
            code = type.equalsIgnoreCase("shipper") ? 10L : type.equalsIgnoreCase("consignee") ? 20L : null;
            if (code == null) {
                try {
                    code = Long.parseLong(type);
                } catch (NumberFormatException e) {
                    throw new HttpError(422, "未知的地址类型: " + type + "（可用: shipper, consignee）");
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list("contacts")) {
            if (str(c.get("site_uuid")).equals(str(st.get("site_uuid")))
                    && (code == null || num(c.get("type")) == code)
                    && matches(c, kw, "name", "phone", "address_full")) {
                out.add(c);
            }
        }
        out.sort((a, b) -> Long.compare(num(b.get("id")), num(a.get("id"))));
        return page(r, out);
    }

    private Res saveContact(Req r, Map<String, Object> st, Map<String, Object> existing) {
        Map<String, Object> errors = new LinkedHashMap<>();
        String[][] required = {{"name", "请填写姓名"}, {"address_code", "请选择地区"}, {"address_detail", "请填写详细地址"},
                {"type", "请选择地址类型"}};
        for (String[] f : required) {
            if (str(r.form.get(f[0])).trim().isEmpty()) {
                errors.put(f[0], Collections.singletonList(f[1]));
            }
        }
        if (num(r.form.get("type")) == 20 && str(r.form.get("phone")).trim().isEmpty()) {
            errors.put("phone", Collections.singletonList("请填写收货人电话"));
        }
        if (!errors.isEmpty()) {
            throw new HttpError(422, "地址信息不完整", errors);
        }
        Map<String, Object> c = existing;
        if (c == null) {
            long id = 0;
            for (Map<String, Object> x : list("contacts")) {
                id = Math.max(id, num(x.get("id")));
            }
            c = new LinkedHashMap<>();
            c.put("id", id + 1);
            c.put("site_uuid", st.get("site_uuid"));
            list("contacts").add(c);
        }
        for (String k : new String[]{"name", "phone", "address_code", "address_detail"}) {
            c.put(k, r.form.get(k));
        }
        c.put("type", num(r.form.get("type")));
        completeContact(c);
        return Res.of(existing == null ? 201 : 200, c);
    }

    private void completeContact(Map<String, Object> c) {
        Map<String, Object> st = station(str(c.get("site_uuid")));
        c.put("logistics_uuid", st == null ? null : st.get("logistics_uuid"));
        fillAddress(c, "address_");
        c.putIfAbsent("id_number", null);
        c.put("type", num(c.get("type")));
        c.put("type_name", num(c.get("type")) == 10 ? "发货人" : num(c.get("type")) == 20 ? "收货人" : "");
    }

    // ------------------------------------------------------------------ abnormal problems

    private Res listProblems(Req r, Map<String, Object> st) {
        String sid = str(st.get("site_uuid"));
        String type = r.query.get("type");
        String waybill = r.query.get("waybill_uuid");
        if (type != null && !type.isEmpty() && !type.equalsIgnoreCase("registered")
                && !type.equalsIgnoreCase("received")) {
            throw new HttpError(422, "未知的异常类型: " + type + "（可用: registered, received）");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : list("abnormal_problems")) {
            boolean registered = sid.equals(p.get("record_site_uuid"));
            boolean received = sid.equals(p.get("handle_site_uuid")) || list(p.get("notice_site_uuids")).contains(sid);
            boolean wanted = type == null || type.isEmpty() ? registered || received
                    : type.equalsIgnoreCase("registered") ? registered : received;
            if (wanted && matches(p, waybill, "waybill_uuid")) {
                out.add(p);
            }
        }
        out.sort(newestFirst("record_time"));
        return page(r, out);
    }

    private Res createProblem(Req r, Map<String, Object> st) {
        Map<String, Object> in = r.form;
        Map<String, Object> errors = new LinkedHashMap<>();
        String no = str(in.get("waybill_uuid")).trim();
        if (no.isEmpty() || findOrNull("orders", "waybill_uuid", no) == null) {
            errors.put("waybill_uuid", Collections.singletonList("运单不存在"));
        }
        if (station(str(in.get("handle_site_uuid"))) == null) {
            errors.put("handle_site_uuid", Collections.singletonList("请选择处理站点"));
        }
        if (typeByCode(map(map(seed.get("config")).get("abnormal_problem")).get("types"), num(in.get("type"))) == null) {
            errors.put("type", Collections.singletonList("请选择异常类型"));
        }
        if (num(in.get("count")) <= 0) {
            errors.put("count", Collections.singletonList("请填写异常件数"));
        }
        if (str(in.get("describe")).trim().isEmpty()) {
            errors.put("describe", Collections.singletonList("请填写异常描述"));
        }
        if (!errors.isEmpty()) {
            throw new HttpError(422, "异常信息不完整", errors);
        }
        long id = 0;
        for (Map<String, Object> x : list("abnormal_problems")) {
            id = Math.max(id, num(x.get("id")));
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id + 1);
        p.put("waybill_uuid", no);
        p.put("record_site_uuid", st.get("site_uuid"));
        p.put("record_user_uuid", r.user.get("user_uuid"));
        p.put("handle_site_uuid", in.get("handle_site_uuid"));
        p.put("notice_site_uuids", in.get("notice_site_uuids") == null ? new ArrayList<>() : in.get("notice_site_uuids"));
        p.put("describe", in.get("describe"));
        p.put("count", num(in.get("count")));
        p.put("type", num(in.get("type")));
        p.put("pictures", in.get("pictures") == null ? new ArrayList<>() : in.get("pictures"));
        p.put("record_time", now());
        completeProblem(p);
        list("abnormal_problems").add(p);
        return Res.of(201, p);
    }

    private Res createPost(Req r, Map<String, Object> st, Map<String, Object> p) {
        String content = required(r, "reply_content", "回复内容");
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", (long) list("abnormal_posts").size() + 1);
        post.put("abnormal_problem_id", p.get("id"));
        post.put("reply_site_uuid", st.get("site_uuid"));
        post.put("reply_user_uuid", r.user.get("user_uuid"));
        post.put("reply_content", content);
        post.put("reply_time", now());
        completePost(post);
        list("abnormal_posts").add(post);
        completeProblem(p);
        return Res.of(201, post);
    }

    private void completePost(Map<String, Object> post) {
        Map<String, Object> st = station(str(post.get("reply_site_uuid")));
        Map<String, Object> u = user(str(post.get("reply_user_uuid")));
        post.put("reply_site_name", st == null ? "" : st.get("name"));
        post.put("reply_user_name", u == null ? "" : u.get("name"));
    }

    /** Names, notice stations and the latest reply of a problem. */
    private void completeProblem(Map<String, Object> p) {
        Map<String, Object> rec = station(str(p.get("record_site_uuid")));
        Map<String, Object> handle = station(str(p.get("handle_site_uuid")));
        Map<String, Object> u = user(str(p.get("record_user_uuid")));
        p.put("record_site_name", rec == null ? "" : rec.get("name"));
        p.put("record_user_name", u == null ? "" : u.get("name"));
        p.put("handle_site_name", handle == null ? null : handle.get("name"));
        p.put("type_name", typeName(map(map(seed.get("config")).get("abnormal_problem")).get("types"), p.get("type")));
        List<Map<String, Object>> notice = new ArrayList<>();
        for (Object id : list(p.get("notice_site_uuids"))) {
            Map<String, Object> s = station(str(id));
            if (s != null) {
                notice.add(s);
            }
        }
        p.put("abnormal_problem_sites", notice);
        Map<String, Object> last = null;
        long replies = 0;
        for (Map<String, Object> x : list("abnormal_posts")) {
            if (num(x.get("abnormal_problem_id")) == num(p.get("id"))) {
                replies++;
                if (last == null || parseTime(str(x.get("reply_time"))) >= parseTime(str(last.get("reply_time")))) {
                    last = x;
                }
            }
        }
        p.put("reply_count", replies);
        p.put("reply_time", last == null ? null : last.get("reply_time"));
        p.put("reply_content", last == null ? null : last.get("reply_content"));
        p.put("reply_user_uuid", last == null ? null : last.get("reply_user_uuid"));
        p.put("reply_user_name", last == null ? null : last.get("reply_user_name"));
        p.put("status", replies == 0 ? 10L : 20L);
        p.put("status_name", replies == 0 ? "待处理" : "处理中");
        p.put("can_reply", true);
    }

    // ------------------------------------------------------------------ lookups

    private List<Map<String, Object>> list(String kind) {
        return store.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private Map<String, Object> findOrNull(String kind, String key, String value) {
        for (Map<String, Object> x : list(kind)) {
            Object v = x.get(key);
            if (v != null && (v instanceof Number ? String.valueOf(num(v)) : str(v)).equals(value)) {
                return x;
            }
        }
        return null;
    }

    private Map<String, Object> find(String kind, String key, String value, String notFound) {
        Map<String, Object> x = findOrNull(kind, key, value);
        if (x == null) {
            throw new HttpError(404, notFound);
        }
        return x;
    }

    private Map<String, Object> station(String uuid) {
        return uuid == null || uuid.isEmpty() ? null : findOrNull("stations", "site_uuid", uuid);
    }

    /** The user with this uuid; with null, the first user (the seed's). */
    private Map<String, Object> user(String uuid) {
        return uuid == null ? list("users").get(0) : findOrNull("users", "user_uuid", uuid);
    }

    private Map<String, Object> userByPhone(String phone) {
        return findOrNull("users", "phone", phone);
    }

    private Map<String, Object> region(String code) {
        return findOrNull("regions", "code", code);
    }

    /** The names from the province down, e.g. 广东省广州市天河区. */
    private String regionPath(String code) {
        StringBuilder sb = new StringBuilder();
        Map<String, Object> a = region(code);
        for (int guard = 0; a != null && guard < 10; guard++) {
            sb.insert(0, str(a.get("name")));
            a = region(str(a.get("parent_code")));
        }
        return sb.toString();
    }

    /** Sets {prefix}name and {prefix}full from {prefix}code and {prefix}detail. */
    private void fillAddress(Map<String, Object> x, String prefix) {
        String code = str(x.get(prefix + "code"));
        String name = region(code) != null ? regionPath(code) : str(x.get(prefix + "name"));
        String detail = str(x.get(prefix + "detail"));
        x.put(prefix + "code", code);
        x.put(prefix + "name", name);
        x.put(prefix + "detail", detail);
        x.put(prefix + "full", name + detail);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> typeByCode(Object types, long code) {
        for (Object t : list(types)) {
            if (num(((Map<String, Object>) t).get("code")) == code) {
                return (Map<String, Object>) t;
            }
        }
        return null;
    }

    private String typeName(Object types, Object code) {
        Map<String, Object> t = code == null ? null : typeByCode(types, num(code));
        return t == null ? "" : str(t.get("name"));
    }

    private static boolean matches(Map<String, Object> x, String keyword, String... keys) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String kw = keyword.trim().toLowerCase();
        for (String k : keys) {
            if (x.get(k) != null && str(x.get(k)).toLowerCase().contains(kw)) {
                return true;
            }
        }
        return false;
    }

    /** One page of a list, with the X-Page-* headers the app's paging sources read. */
    private static Res page(Req r, List<Map<String, Object>> all) {
        long page = Math.max(1, r.query.containsKey("page") ? num(r.query.get("page")) : 1);
        long per = r.query.containsKey("per_page") ? num(r.query.get("per_page")) : 15;
        per = per <= 0 ? 15 : per;
        int from = (int) Math.min(all.size(), (page - 1) * per);
        int to = (int) Math.min(all.size(), from + per);
        Res res = Res.of(200, new ArrayList<>(all.subList(from, to)));
        res.headers.put("X-Page-TotalCount", String.valueOf(all.size()));
        res.headers.put("X-Page-CurrentPage", String.valueOf(page));
        res.headers.put("X-Page-PerPage", String.valueOf(per));
        res.headers.put("X-Page-PageCount", String.valueOf((all.size() + per - 1) / per));
        return res;
    }

    private static Comparator<Map<String, Object>> newestFirst(String key) {
        return (a, b) -> Long.compare(parseTime(str(b.get(key))), parseTime(str(a.get(key))));
    }

    // ------------------------------------------------------------------ small helpers

    private static void need(String method, String wanted) {
        if (!method.equals(wanted)) {
            throw new HttpError(405, "Method Not Allowed: " + method);
        }
    }

    private static String required(Req r, String field, String label) {
        String v = str(r.form.get(field)).trim();
        if (v.isEmpty()) {
            throw new HttpError(422, "请填写" + label, fieldError(field, "请填写" + label));
        }
        return v;
    }

    private static Map<String, Object> fieldError(String field, String message) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put(field, Collections.singletonList(message));
        return e;
    }

    static String str(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return String.valueOf(o);
    }

    static long num(Object o) {
        if (o == null) {
            return 0;
        }
        if (o instanceof Number) {
            return Math.round(((Number) o).doubleValue());
        }
        if (o instanceof Boolean) {
            return (Boolean) o ? 1 : 0;
        }
        String s = String.valueOf(o).trim();
        if (s.isEmpty()) {
            return 0;
        }
        try {
            return Math.round(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            throw new HttpError(422, "不是数字: " + s);
        }
    }

    static boolean bool(Object o) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        String s = str(o);
        return s.equals("1") || s.equalsIgnoreCase("true");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    /** Gson's Object parse gives LinkedTreeMap and Double: turn them into LinkedHashMap and Long where whole. */
    @SuppressWarnings("unchecked")
    static Object norm(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                m.put(e.getKey(), norm(e.getValue()));
            }
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) {
                l.add(norm(x));
            }
            return l;
        }
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o) && !((Double) o).isInfinite()) {
            return ((Double) o).longValue();
        }
        return o;
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long time) {
        return new SimpleDateFormat(DATE_PATTERN).format(new Date(time));
    }

    static long parseTime(String s) {
        try {
            return new SimpleDateFormat(DATE_PATTERN).parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String p : path.split("/")) {
            if (!p.isEmpty()) {
                out.add(URLDecoder.decode(p.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    static Map<String, String> decodeForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            out.put(k, v);
        }
        return out;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ multipart/form-data

    /** One part of a multipart body. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;
    }

    static List<Part> multipart(Req r) {
        String ct = r.headers.getFirst("Content-Type");
        int b = ct == null ? -1 : ct.toLowerCase().indexOf("boundary=");
        if (b < 0) {
            throw new HttpError(400, "需要 multipart/form-data");
        }
        String boundary = ct.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] body = r.raw;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            Part p = new Part();
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = param(line, "name");
                    p.fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the next boundary
            p.data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) {
                return t.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
