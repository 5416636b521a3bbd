// Stand-in for the app's back end: the home page (recommendations, banners, accident cases, reading time).
package com.prireto.fc.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class HomeApi {
    static void register(StubServer s) {
        s.route("GET", "homepage/recommend", 0, r -> {
            JSONObject o = new JSONObject();
            o.put("recommend", articles(s, a -> a.getBooleanValue("recommend")));
            o.put("banner", s.table("banners"));
            o.put("hasContest", contestOpen(s) ? "Y" : "N");
            o.put("runTime", readSeconds(s, r.user, StubServer.startOfToday()));
            return o;
        });
        s.route("GET", "homepage/accident", 0, r -> {
            JSONObject type = s.find("articleTypes", "kind", "typicalAccident");
            return StubServer.page(articles(s, a -> type.getString("id").equals(a.getString("typeId"))), r);
        });
        s.route("GET", "homepage/recordRunAppTime", StubServer.NO_USER, r -> {
            if (s.find("users", "id", r.param("userId")) == null) throw StubServer.fail(422, "20002", "用户不存在");
            JSONObject row = new JSONObject();
            row.put("userId", r.param("userId"));
            row.put("articleId", r.param("articleId"));
            row.put("runTime", r.intParam("runTime", 0));
            row.put("createTime", System.currentTimeMillis());
            s.table("readLog").add(row);
            return null;
        });
    }

    /** List rows of the matching articles, newest first. */
    static List<JSONObject> articles(StubServer s, Predicate<JSONObject> which) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table("articles")) {
            if (which.test((JSONObject) o)) rows.add(row((JSONObject) o));
        }
        rows.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("createTime")).reversed());
        return rows;
    }

    /** An article as a list row: no html content, plus its image count and display date. */
    static JSONObject row(JSONObject a) {
        JSONObject o = StubServer.without(a, "content");
        JSONArray imgs = a.getJSONArray("imgs");
        o.put("imgNum", imgs == null ? 0 : imgs.size());
        o.put("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(a.getLongValue("createTime"))));
        return o;
    }

    /** Seconds the user has read since the given time (ms). */
    static int readSeconds(StubServer s, JSONObject user, long since) {
        int sum = 0;
        for (Object o : s.table("readLog")) {
            JSONObject row = (JSONObject) o;
            if (user.getString("id").equals(row.getString("userId")) && row.getLongValue("createTime") >= since) sum += row.getIntValue("runTime");
        }
        return sum;
    }

    private static boolean contestOpen(StubServer s) {
        long now = System.currentTimeMillis();
        for (Object o : s.table("competitions")) {
            JSONObject c = (JSONObject) o;
            if (c.getLongValue("startTime") <= now && now < c.getLongValue("endTime")) return true;
        }
        return false;
    }
}
