// Stand-in for the app's back end: volunteer activities, applications, check-in and reports.
package com.prireto.fc.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class VolunteerApi {
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;
    /** The check-in link a registration's QR code holds; HomeFragment looks for this path. */
    static final String SIGN_IN = "http://127.0.0.1:18090" + StubServer.PREFIX + "activities/signIn?registionId=";

    private static int lastRegistrationId;

    static void register(StubServer s) {
        s.route("GET", "activities/bg", 0, r -> s.table("activityBg").getJSONObject(0));
        s.route("POST", "activities/page", 0, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object a : s.table("activities")) rows.add(activity(s, (JSONObject) a));
            return StubServer.page(rows, r);
        });
        s.route("GET", "activities/activities/{id}", 0, r -> {
            JSONObject a = find(s, r.path.get("id"));
            List<JSONObject> people = new ArrayList<>();
            for (JSONObject g : registrations(s, "activityId", a.getString("id"))) {
                JSONObject p = new JSONObject();
                p.put("realName", g.getString("realName"));
                p.put("userHeader", s.find("users", "id", g.getString("userId")).getString("userHeader"));
                people.add(p);
            }
            JSONObject mine = mine(s, a, r.user), o = new JSONObject(), page = new JSONObject();
            page.put("records", people);
            page.put("pages", 1);
            o.put("activitiesRsp", activity(s, a));
            o.put("registionRspPage", page);
            o.put("registionStatus", mine == null ? "0" : "1");
            if (mine != null) o.put("inviteCode", SIGN_IN + mine.getString("id"));
            return o;
        });
        s.route("POST", "activities/saveRegistion", 0, r -> {
            s.checkCode(r.param("phone"), r.param("code"));
            JSONObject a = find(s, r.param("activityId")), shown = activity(s, a);
            if (shown.getIntValue("actStatus") != 1) throw StubServer.fail(422, "30001", "活动不在报名时间内");
            if (mine(s, a, r.user) != null) throw StubServer.fail(422, "30002", "您已报名该活动");
            if (shown.getIntValue("joinNumber") >= a.getIntValue("needNumber")) throw StubServer.fail(422, "30003", "报名人数已满");
            JSONObject g = new JSONObject();
            // Past every id handed out before, so a cancelled registration's id (and its QR code) is never reused.
            for (Object o : s.table("registrations")) lastRegistrationId = Math.max(lastRegistrationId, ((JSONObject) o).getIntValue("id"));
            g.put("id", String.valueOf(++lastRegistrationId));
            g.put("activityId", a.getString("id"));
            g.put("userId", r.user.getString("id"));
            g.put("realName", r.param("realName"));
            g.put("phone", r.param("phone"));
            s.table("registrations").add(g);
            JSONObject o = new JSONObject();
            o.put("realName", g.get("realName"));
            o.put("phone", g.get("phone"));
            o.put("inviteCode", SIGN_IN + g.getString("id"));
            return o;
        });
        s.route("PUT", "activities/cancalRegistion", 0, r -> {
            JSONObject mine = mine(s, find(s, r.param("activityId")), r.user);
            if (mine == null) throw StubServer.fail(422, "30004", "您未报名该活动");
            s.table("registrations").remove(mine);
            return null;
        });
        // Check-in: only the organiser may confirm; anyone else gets "done, no data", which the app reads as "not the organiser".
        s.route("POST", "activities", 0, r -> {
            JSONObject g = s.find("registrations", "id", r.param("registionId"));
            if (g == null) throw StubServer.fail(404, "30005", "报名记录不存在");
            if (!r.user.getString("id").equals(find(s, g.getString("activityId")).getString("organiserId"))) return null;
            g.put("signTime", System.currentTimeMillis());
            JSONObject o = new JSONObject();
            o.put("key", g.getString("realName"));
            return o;
        });
        s.route("POST", "activities/myActivtyPage", 0, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : registrations(s, "userId", r.user.getString("id"))) {
                JSONObject a = activity(s, find(s, g.getString("activityId")));
                a.put("actFlag", a.getIntValue("isOver") == 1 ? "已完成" : "进行中");
                rows.add(a);
            }
            return StubServer.page(rows, r);
        });
        s.route("GET", "activitiesReport", StubServer.UNSIGNED_QUERY, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : s.table("activityReports")) rows.add(HomeApi.row((JSONObject) o));
            return StubServer.page(rows, r);
        });
        s.route("GET", "activitiesReport/{id}", 0, r -> {
            JSONObject report = s.find("activityReports", "id", r.path.get("id"));
            if (report == null) throw StubServer.fail(404, "30006", "报导不存在");
            report.put("readedCount", report.getIntValue("readedCount") + 1);
            return report;
        });
    }

    private static JSONObject find(StubServer s, String id) {
        JSONObject a = s.find("activities", "id", id);
        if (a == null) throw StubServer.fail(404, "30000", "活动不存在");
        return a;
    }

    private static List<JSONObject> registrations(StubServer s, String field, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table("registrations")) {
            if (value.equals(((JSONObject) o).getString(field))) rows.add((JSONObject) o);
        }
        return rows;
    }

    /** The user's registration for the activity, or null. */
    private static JSONObject mine(StubServer s, JSONObject a, JSONObject user) {
        for (JSONObject g : registrations(s, "activityId", a.getString("id"))) {
            if (user.getString("id").equals(g.getString("userId"))) return g;
        }
        return null;
    }

    /**
     * An activity as the app reads it: the seed's times are hours from the start of today; the state
     * (0 registration not open, 1 open, 2 closed; isOver), places taken and days left follow from them.
     */
    private static JSONObject activity(StubServer s, JSONObject a) {
        JSONObject o = StubServer.without(a, "organiserId", "publishHour", "joinEndHour", "startHour", "actEndHour");
        long today = StubServer.startOfToday(), now = System.currentTimeMillis();
        long publish = today + a.getLongValue("publishHour") * HOUR, joinEnd = today + a.getLongValue("joinEndHour") * HOUR;
        long end = today + a.getLongValue("actEndHour") * HOUR;
        o.put("id", a.getIntValue("id"));
        o.put("publishTime", publish);
        o.put("joinEndTime", joinEnd);
        o.put("startTime", today + a.getLongValue("startHour") * HOUR);
        o.put("actEndTime", end);
        o.put("actStatus", now < publish ? 0 : now < joinEnd ? 1 : 2);
        o.put("isOver", now >= end ? 1 : 0);
        o.put("joinNumber", registrations(s, "activityId", a.getString("id")).size());
        o.put("surplusDay", Math.max(0, (end - now + DAY - 1) / DAY));
        return o;
    }
}
