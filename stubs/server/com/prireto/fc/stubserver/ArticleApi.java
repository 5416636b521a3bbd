// Stand-in for the app's back end: article channels, reading, comments, replies, likes and favourites.
package com.prireto.fc.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class ArticleApi {
    static void register(StubServer s) {
        s.route("GET", "article/type", 0, r -> {
            JSONArray out = new JSONArray();
            for (Object o : s.table("articleTypes")) {
                JSONObject t = (JSONObject) o;
                if (t.getString("kind").equals(r.param("kind"))) {
                    JSONObject row = new JSONObject();
                    row.put("id", t.getIntValue("id"));
                    row.put("type", t.getString("type"));
                    out.add(row);
                }
            }
            return out;
        });
        s.route("GET", "article/list", 0, r -> {
            List<JSONObject> rows = HomeApi.articles(s, a -> a.getString("typeId").equals(r.param("id")));
            for (JSONObject row : rows) counts(s, row, r.user);
            return StubServer.page(rows, r);
        });
        // Reading an article raises its read count and puts it at the top of the reader's history.
        s.route("GET", "article/{id}", 0, r -> {
            JSONObject a = article(s, r.path.get("id"));
            a.put("readedCount", a.getIntValue("readedCount") + 1);
            JSONObject h = of(s, "history", r.user, "arttileId", a.getString("id"));
            if (h == null) {
                h = add(s, "history", r.user, "arttileId", a.getString("id"));
                h.put("id", nextId(s, "history"));
            }
            h.put("createTime", System.currentTimeMillis());
            JSONObject o = StubServer.without(a, "imgs");
            o.put("hasVideo", a.containsKey("videoUrl") ? "Y" : "N");
            o.put("hasContest", hasQuiz(s, a.getString("id")) ? "Y" : "N");
            return counts(s, o, r.user);
        });
        s.route("GET", "article/commontList", 0, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : s.table("comments")) {
                JSONObject c = (JSONObject) o;
                if (c.getString("arttileId").equals(r.param("id"))) rows.add(comment(s, c, r.user));
            }
            rows.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("createTime")).reversed());
            return StubServer.page(rows, r);
        });
        s.route("POST", "article/comment", 0, r -> {
            JSONObject c = add(s, "comments", r.user, "arttileId", article(s, r.param("arttileId")).getString("id"), "content", r.param("content"));
            c.put("id", nextId(s, "comments"));
            return null;
        });
        s.route("DELETE", "article/comment/{id}", 0, r -> {
            JSONObject c = of(s, "comments", r.user, "id", r.path.get("id"));
            if (c == null) throw StubServer.fail(404, "30002", "评论不存在");
            s.table("comments").remove(c);
            s.table("replies").removeIf(o -> c.getString("id").equals(((JSONObject) o).getString("commentId")));
            s.table("commentThumbsUp").removeIf(o -> c.getString("id").equals(((JSONObject) o).getString("commentId")));
            return null;
        });
        // Answers the comment's whole thread, the new reply last.
        s.route("POST", "article/replyCommont", 0, r -> {
            JSONObject c = comment(s, r.param("commentId"));
            JSONObject reply = add(s, "replies", r.user, "arttileId", c.getString("arttileId"), "commentId", c.getString("id"), "content", r.param("content"));
            reply.put("id", nextId(s, "replies"));
            if (r.param("replyId") != null) reply.put("replyId", r.param("replyId"));
            return replies(s, c.getString("id"));
        });
        s.route("POST", "article/thumpsUp", 0, r -> {
            String id = article(s, r.param("arttileId")).getString("id");
            if (of(s, "thumbsUp", r.user, "arttileId", id) == null) add(s, "thumbsUp", r.user, "arttileId", id);
            return null;
        });
        s.route("DELETE", "article/thumpsUp/{id}", 0, r -> {
            s.table("thumbsUp").remove(of(s, "thumbsUp", r.user, "arttileId", r.path.get("id")));
            return null;
        });
        // The app names the article "artleId" in this one request.
        s.route("POST", "favorite", 0, r -> {
            String id = article(s, r.param("artleId")).getString("id");
            if (of(s, "favorites", r.user, "arttileId", id) == null) add(s, "favorites", r.user, "arttileId", id);
            return null;
        });
        s.route("DELETE", "favorite/{id}", 0, r -> {
            s.table("favorites").remove(of(s, "favorites", r.user, "arttileId", r.path.get("id")));
            return null;
        });
        s.route("POST", "article/commentThumsUp", 0, r -> {
            String id = comment(s, r.param("commentId")).getString("id");
            if (of(s, "commentThumbsUp", r.user, "commentId", id) == null) add(s, "commentThumbsUp", r.user, "commentId", id);
            return null;
        });
        s.route("DELETE", "article/commentThumsUp/{id}", 0, r -> {
            s.table("commentThumbsUp").remove(of(s, "commentThumbsUp", r.user, "commentId", r.path.get("id")));
            return null;
        });
    }

    static JSONObject article(StubServer s, String id) {
        JSONObject a = s.find("articles", "id", id);
        if (a == null) throw StubServer.fail(404, "30001", "文章不存在");
        return a;
    }

    /** Whether the quiz area holds a paper for the article ("quizPapers" of kind "article", keyed by the article id). */
    private static boolean hasQuiz(StubServer s, String id) {
        for (Object o : s.table("quizPapers")) {
            JSONObject p = (JSONObject) o;
            if ("article".equals(p.getString("kind")) && id.equals(p.getString("id"))) return true;
        }
        return false;
    }

    private static JSONObject comment(StubServer s, String id) {
        JSONObject c = s.find("comments", "id", id);
        if (c == null) throw StubServer.fail(404, "30002", "评论不存在");
        return c;
    }

    /** The article's like and comment counts, and whether this user liked and kept it. */
    static JSONObject counts(StubServer s, JSONObject a, JSONObject user) {
        String id = a.getString("id");
        a.put("thumsUpNum", count(s, "thumbsUp", "arttileId", id));
        a.put("commentNum", count(s, "comments", "arttileId", id));
        a.put("hasThumsUp", of(s, "thumbsUp", user, "arttileId", id) == null ? "N" : "Y");
        a.put("isFavorite", of(s, "favorites", user, "arttileId", id) == null ? "N" : "Y");
        return a;
    }

    /** A comment as shown: its writer, time, thread, like count and whether this user liked it. */
    private static JSONObject comment(StubServer s, JSONObject c, JSONObject user) {
        JSONObject o = shown(s, c);
        List<JSONObject> thread = replies(s, c.getString("id"));
        o.put("replyCommentRsps", thread);
        o.put("replyNum", thread.size());
        o.put("thumsUpNum", count(s, "commentThumbsUp", "commentId", c.getString("id")));
        o.put("hasThumsUp", of(s, "commentThumbsUp", user, "commentId", c.getString("id")) == null ? "N" : "Y");
        return o;
    }

    private static List<JSONObject> replies(StubServer s, String commentId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("replies")) {
            if (commentId.equals(((JSONObject) o).getString("commentId"))) out.add(shown(s, (JSONObject) o));
        }
        return out;
    }

    /** A comment or reply row with its writer's name and avatar and its display time. */
    private static JSONObject shown(StubServer s, JSONObject row) {
        JSONObject o = StubServer.without(row, "userId");
        JSONObject u = s.find("users", "id", row.getString("userId"));
        o.put("userName", u.getString("userName"));
        o.put("userHeader", u.getString("userHeader"));
        o.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(row.getLongValue("createTime"))));
        return o;
    }

    /** The user's row of the table whose field equals the value, or null. */
    static JSONObject of(StubServer s, String table, JSONObject user, String field, String value) {
        for (Object o : s.table(table)) {
            JSONObject row = (JSONObject) o;
            if (user.getString("id").equals(row.getString("userId")) && String.valueOf(value).equals(row.getString(field))) return row;
        }
        return null;
    }

    private static int count(StubServer s, String table, String field, String value) {
        int n = 0;
        for (Object o : s.table(table)) if (value.equals(((JSONObject) o).getString(field))) n++;
        return n;
    }

    /** Appends a row of the user's, made now, with the given field/value pairs. */
    private static JSONObject add(StubServer s, String table, JSONObject user, String... fields) {
        JSONObject row = new JSONObject();
        row.put("userId", user.getString("id"));
        for (int i = 0; i < fields.length; i += 2) row.put(fields[i], fields[i + 1]);
        row.put("createTime", System.currentTimeMillis());
        s.table(table).add(row);
        return row;
    }

    private static String nextId(StubServer s, String table) {
        int max = 0;
        for (Object o : s.table(table)) max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        return String.valueOf(max + 1);
    }
}
