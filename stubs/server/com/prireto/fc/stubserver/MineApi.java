// Stand-in for the app's back end: the personal centre: profile, password, messages, learning record, history, feedback; and Qiniu's upload host.
package com.prireto.fc.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MineApi {
    // Qiniu's upload host (the app's setting qiniu_up_host) listens on its own port, as the SDK posts
    // its multipart form to a host's root; the stored files are served under DOMAIN.
    static final int UP_PORT = 18091;
    static final String DOMAIN = "http://127.0.0.1:18090/qiniu";

    static void register(StubServer s) throws IOException, InterruptedException {
        s.route("POST", "user/updateUser", 0, r -> {
            for (String k : new String[]{"userName", "sex", "userHeader"}) {
                if (r.param(k) != null) r.user.put(k, r.param(k));
            }
            return null;
        });
        s.route("POST", "user/updatePasswd", 0, r -> {
            if (!r.user.getString("phone").equals(r.param("phone"))) throw StubServer.fail(422, "20008", "手机号与账号不符");
            s.checkCode(r.param("phone"), r.param("code"));
            if (!r.user.getString("passwd").equalsIgnoreCase(r.param("oldpPasswd"))) throw StubServer.fail(422, "20009", "原密码错误");
            r.user.put("passwd", r.param("passwd"));
            return null;
        });
        s.route("GET", "user/common/qiniu_token", 0, r -> {
            JSONObject policy = new JSONObject();
            policy.put("scope", "fc");
            policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
            JSONObject o = new JSONObject();
            o.put("token", "stub:" + UUID.randomUUID() + ":" + Base64.getUrlEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8)));
            o.put("domain_url", DOMAIN);
            s.table("qiniuTokens").add(o);
            return o;
        });
        s.route("GET", "/qiniu/{key}", StubServer.NO_SIGN | StubServer.NO_USER, r -> {
            JSONObject f = s.find("qiniuFiles", "key", r.path.get("key"));
            if (f == null) throw StubServer.fail(404, "40004", "文件不存在");
            return f.get("bytes");
        });

        // Message types with the latest title and the unread count; reading a type's page marks it read.
        s.route("GET", "personalCenter/msgList", 0, r -> {
            Map<String, JSONObject> types = new HashMap<>();
            for (JSONObject m : mine(s, "messages", r.user, m -> true)) {
                JSONObject t = types.get(m.getString("msgType"));
                if (t == null) {
                    types.put(m.getString("msgType"), t = StubServer.without(m, "id", "userId", "msgContent", "read"));
                    t.put("icon", "http://127.0.0.1:18090/img/msg" + m.getString("msgType") + ".png");
                }
                t.put("notReadNum", t.getIntValue("notReadNum") + (m.getBooleanValue("read") ? 0 : 1));
            }
            List<JSONObject> out = new ArrayList<>(types.values());
            out.sort(Comparator.comparing((JSONObject t) -> t.getString("msgType")));
            return out;
        });
        s.route("GET", "personalCenter/typeMsg", 0, r -> {
            JSONObject page = StubServer.page(mine(s, "messages", r.user, m -> m.getString("msgType").equals(r.param("msgType"))), r);
            for (Object m : page.getJSONArray("records")) ((JSONObject) m).put("read", true);
            return page;
        });

        s.route("GET", "personalCenter/getTotalReadTime", 0, r -> {
            JSONObject o = new JSONObject();
            o.put("todayTime", HomeApi.readSeconds(s, r.user, StubServer.startOfToday()));
            o.put("totalTime", HomeApi.readSeconds(s, r.user, 0));
            return o;
        });
        s.route("GET", "personalCenter/getReadTimeList", 0, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject l : mine(s, "readLog", r.user, l -> true)) {
                JSONObject a = s.find("articles", "id", l.getString("articleId"));
                if (a == null) continue;
                JSONObject o = StubServer.without(l, "userId");
                o.put("title", a.getString("title"));
                o.put("des", a.getString("des"));
                o.put("img", a.getJSONArray("imgs") == null ? null : a.getJSONArray("imgs").getString(0));
                o.put("videoCover", a.getString("videoCover"));
                rows.add(o);
            }
            return StubServer.page(rows, r);
        });

        s.route("GET", "personalCenter/history", 0, r -> StubServer.page(articleRows(s, "history", r.user, "id"), r));
        s.route("DELETE", "personalCenter/delHistory/{id}", 0, r -> remove(s, "history", r, "id", "记录不存在"));
        s.route("GET", "favorite", 0, r -> StubServer.page(articleRows(s, "favorites", r.user, "arttileId"), r));
        s.route("GET", "personalCenter/thumbsUpList", 0, r -> StubServer.page(articleRows(s, "thumbsUp", r.user, "arttileId"), r));
        s.route("GET", "personalCenter/deleteThumbsUp/{id}", 0, r -> remove(s, "thumbsUp", r, "arttileId", "点赞不存在"));
        s.route("GET", "personalCenter/commentlist", 0, r -> StubServer.page(articleRows(s, "comments", r.user, "id"), r));

        s.route("POST", "userInfo/addAdvice", 0, r -> {
            JSONObject o = new JSONObject();
            o.put("userId", r.user.getString("id"));
            for (String k : new String[]{"content", "userPhone", "image"}) o.put(k, r.param(k));
            o.put("createTime", System.currentTimeMillis());
            s.table("advices").add(o);
            return null;
        });

        HttpServer up = HttpServer.create(new InetSocketAddress("127.0.0.1", UP_PORT), 0);
        up.createContext("/", ex -> upload(s, ex));
        // Started from a daemon thread, as StubServer does, so its dispatcher never keeps the JVM alive.
        Thread starter = new Thread(up::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    /** The user's rows of the table, newest first. */
    private static List<JSONObject> mine(StubServer s, String table, JSONObject user, Predicate<JSONObject> which) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table(table)) {
            JSONObject row = (JSONObject) o;
            if (user.getString("id").equals(row.getString("userId")) && which.test(row)) rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("createTime")).reversed());
        return rows;
    }

    /** The user's rows of the table as article list rows: the row's id (from idField), time and text, the article as arttileId. */
    private static List<JSONObject> articleRows(StubServer s, String table, JSONObject user, String idField) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : mine(s, table, user, row -> true)) {
            JSONObject a = s.find("articles", "id", row.getString("arttileId"));
            if (a == null) continue;
            JSONObject o = ArticleApi.counts(s, HomeApi.row(a), user);
            o.put("arttileId", a.getString("id"));
            o.put("id", row.getString(idField));
            o.put("createTime", row.getLongValue("createTime"));
            o.put("content", row.getString("content"));
            o.put("userName", user.getString("userName"));
            o.put("userHeader", user.getString("userHeader"));
            out.add(o);
        }
        return out;
    }

    private static Object remove(StubServer s, String table, StubServer.Req r, String field, String missing) {
        JSONObject row = ArticleApi.of(s, table, r.user, field, r.path.get("id"));
        if (row == null) throw StubServer.fail(404, "40001", missing);
        s.table(table).remove(row);
        return null;
    }

    /** Qiniu's form upload: fields token, key and file; answers {key, hash}, or {error} as Qiniu does. */
    private static void upload(StubServer s, HttpExchange ex) throws IOException {
        int status = 200;
        JSONObject o = new JSONObject();
        try {
            Map<String, byte[]> form = form(ex);
            synchronized (s) {
                if (form.get("token") == null || s.find("qiniuTokens", "token", new String(form.get("token"), StandardCharsets.UTF_8)) == null) {
                    throw StubServer.fail(401, "", "bad token");
                }
                byte[] file = form.get("file");
                if (file == null) throw StubServer.fail(400, "", "file is required");
                String hash = StubServer.md5(new String(file, StandardCharsets.ISO_8859_1));
                o.put("key", form.get("key") == null ? hash : new String(form.get("key"), StandardCharsets.UTF_8));
                o.put("hash", hash);
                JSONObject stored = new JSONObject(o);
                stored.put("bytes", file);
                s.table("qiniuFiles").add(stored);
            }
        } catch (StubServer.ApiError e) {
            status = e.status;
            o.put("error", e.getMessage());
        } catch (Exception e) {
            status = 500;
            o.put("error", String.valueOf(e));
        }
        byte[] out = JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The fields of a multipart/form-data request by name. */
    private static Map<String, byte[]> form(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        Map<String, byte[]> fields = new HashMap<>();
        // ISO-8859-1 maps bytes to chars one to one, so the file's bytes come back unchanged.
        for (String part : new String(body.toByteArray(), StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) continue;
            fields.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return fields;
    }
}
