// Stand-in for the app's back end: routing, signing, sessions and JSON helpers over in-memory state from seed.json.
package com.prireto.fc.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public class StubServer {
    static final String PREFIX = "/app-business/v1.0/";
    static final String TOKEN = "YOUR_SIGN_TOKEN";
    // Route flags: no session needed; query parameters not signed; not signed at all.
    static final int NO_USER = 1, UNSIGNED_QUERY = 2, NO_SIGN = 4;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static class Req {
        final Map<String, String> path = new HashMap<>(), query = new HashMap<>();
        JSONObject body = new JSONObject();
        JSONObject user;

        /** A parameter from the query or, failing that, the JSON body. */
        String param(String k) {
            return query.containsKey(k) ? query.get(k) : body.getString(k);
        }

        int intParam(String k, int def) {
            String v = param(k);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
    }

    static class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    private static class Route {
        String method;
        String[] parts;
        int flags, vars;
        Handler handler;
    }

    private static StubServer running;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>(); // appUserKey -> user id
    private final Map<String, String> smsCodes = new HashMap<>(); // phone -> last code sent
    private final List<String> failing = new ArrayList<>(); // paths whose next request answers a server error
    JSONObject db;

    public static synchronized StubServer start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    private StubServer(int port) throws IOException, InterruptedException {
        reset();
        UserApi.register(this);
        HomeApi.register(this);
        FileApi.register(this);
        ArticleApi.register(this);
        QuizApi.register(this);
        PointsApi.register(this);
        VolunteerApi.register(this);
        MineApi.register(this);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        // Started from a daemon thread, so the dispatcher thread it makes is a daemon and never keeps the JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    /** Reloads the seed state (seed.json, then each area's seed-*.json) and drops every session and SMS code. */
    public synchronized void reset() {
        db = new JSONObject();
        try (Stream<Path> files = Files.list(Paths.get(System.getProperty("user.dir"), "stubs/server"))) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.getFileName().toString().matches("seed.*\\.json")).sorted()::iterator) {
                JSONObject part = JSON.parseObject(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                for (String table : part.keySet()) table(table).addAll(part.getJSONArray(table));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sessions.clear();
        smsCodes.clear();
        failing.clear();
    }

    /** Makes the next request to the path (relative to PREFIX, as "personalCenter/history") fail with a server error. */
    public synchronized void failNext(String path) {
        failing.add(PREFIX + path);
    }

    /** The last SMS code sent to the phone (no SMS leaves this machine), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Sends a new code to the phone, as user/sendMsg does. */
    String sendCode(String phone) {
        String code = String.format("%06d", new Random().nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Refuses a code that is not the last one sent to the phone. */
    void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw fail(422, "20003", "验证码错误");
    }

    /** Adds points (negative to spend) to the user and records the change in "transactions". */
    void addPoints(JSONObject user, int amount, String des) {
        user.put("amount", String.valueOf(user.getIntValue("amount") + amount));
        if (amount > 0) user.put("amountRecharge", String.valueOf(user.getIntValue("amountRecharge") + amount));
        JSONObject row = new JSONObject();
        row.put("userId", user.getString("id"));
        row.put("des", des);
        row.put("amount", Math.abs(amount));
        row.put("inOut", amount >= 0 ? "0" : "1");
        row.put("createTime", System.currentTimeMillis());
        table("transactions").add(row);
    }

    /** Registers a route; the path is relative to PREFIX unless it starts with "/"; "{name}" segments match any value. */
    void route(String method, String path, int flags, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.parts = (path.startsWith("/") ? path : PREFIX + path).split("/", -1);
        r.flags = flags;
        r.handler = handler;
        for (String p : r.parts) if (p.startsWith("{")) r.vars++;
        routes.add(r);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] out = null;
        try {
            Object res;
            synchronized (this) {
                res = dispatch(ex);
            }
            if (res instanceof byte[]) {
                out = (byte[]) res;
                type = "image/png";
            } else if (res != null) {
                out = JSON.toJSONString(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = error("10000", "程序出现错误");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out == null ? -1 : out.length);
        if (out != null) ex.getResponseBody().write(out);
        ex.close();
    }

    private static byte[] error(String code, String msg) {
        JSONObject o = new JSONObject();
        o.put("err_code", code);
        o.put("err_msg", msg);
        return o.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        if (failing.remove(ex.getRequestURI().getRawPath())) throw fail(500, "10000", "程序出现错误");
        Req req = new Req();
        Route route = match(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), req);
        if (route == null) throw fail(404, "10004", "接口不存在");
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) req.query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        Object parsed = text.isEmpty() ? null : JSON.parse(text);
        if (parsed instanceof JSONObject) req.body = (JSONObject) parsed;
        if ((route.flags & NO_SIGN) == 0) {
            TreeMap<String, Object> fields = new TreeMap<>(req.body);
            if ((route.flags & UNSIGNED_QUERY) == 0) fields.putAll(req.query);
            fields.put("timestamp", ex.getRequestHeaders().getFirst("timestamp"));
            fields.put("token", TOKEN);
            if (!sign(fields).equals(ex.getRequestHeaders().getFirst("sign"))) throw fail(401, "10002", "签名错误");
        }
        String uid = sessions.get(String.valueOf(ex.getRequestHeaders().getFirst("appUserKey")));
        req.user = uid == null ? null : find("users", "id", uid);
        if (req.user == null && (route.flags & NO_USER) == 0) throw fail(401, "20006", "登录已失效，请重新登录");
        return route.handler.handle(req);
    }

    private Route match(String method, String path, Req req) {
        String[] parts = path.split("/", -1);
        Route best = null;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != parts.length || (best != null && best.vars <= r.vars)) continue;
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) ok = r.parts[i].startsWith("{") ? !parts[i].isEmpty() : r.parts[i].equals(parts[i]);
            if (ok) best = r;
        }
        if (best != null) {
            for (int i = 0; i < parts.length; i++) {
                if (best.parts[i].startsWith("{")) req.path.put(best.parts[i].substring(1, best.parts[i].length() - 1), parts[i]);
            }
        }
        return best;
    }

    /** The app's sign: sorted key=URL-encoded value pairs joined by "&", MD5 as lowercase hex. */
    static String sign(TreeMap<String, Object> fields) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return md5(sb.toString());
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Opens a session for the user and returns its appUserKey. */
    String login(JSONObject user) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, user.getString("id"));
        return key;
    }

    static ApiError fail(int status, String code, String msg) {
        return new ApiError(status, code, msg);
    }

    JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) db.put(name, t = new JSONArray());
        return t;
    }

    /** The first row of the table whose field equals the value (compared as text), or null. */
    JSONObject find(String table, String field, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(value).equals(row.getString(field))) return row;
        }
        return null;
    }

    /** A copy of the row without the given fields. */
    static JSONObject without(JSONObject row, String... fields) {
        JSONObject o = new JSONObject(new HashMap<>(row));
        for (String f : fields) o.remove(f);
        return o;
    }

    /** {records, pages, total, current, size} for the page asked by "current" (1-based) and "size". */
    static JSONObject page(List<?> rows, Req r) {
        int current = r.intParam("current", 1), size = r.intParam("size", 10);
        int from = Math.min(rows.size(), Math.max(0, (current - 1) * size));
        JSONObject o = new JSONObject();
        o.put("records", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        o.put("pages", Math.max(1, (rows.size() + size - 1) / size));
        o.put("total", rows.size());
        o.put("current", current);
        o.put("size", size);
        return o;
    }

    static long startOfToday() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
