// Stand-in for the app's back end: sign-in, points records and rules, rankings, the points store, orders and addresses.
package com.prireto.fc.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class PointsApi {
    static final int SIGN_IN_SCORE = 5;
    /** What a ranking request's type limits the members to: "1" the user's company, "2" community, "3" street. */
    private static final String[] SCOPES = {null, "company", "community", "street"};

    static void register(StubServer s) {
        s.route("POST", "userInfo/userSignInInfo", 0, r -> {
            JSONObject o = new JSONObject();
            o.put("userName", r.user.getString("userName"));
            o.put("userHeader", r.user.getString("userHeader"));
            o.put("leaningTime", HomeApi.readSeconds(s, r.user, 0));
            o.put("amount", r.user.getString("amount"));
            o.put("amountRecharge", r.user.getString("amountRecharge"));
            o.put("continueSign", streak(s, r.user));
            o.put("isTodaySign", signedIn(s, r.user, LocalDate.now()));
            o.put("rule", rule(s, "signIn"));
            return o;
        });
        s.route("POST", "userInfo/userSignIn", 0, r -> {
            if (signedIn(s, r.user, LocalDate.now())) throw StubServer.fail(422, "30001", "今天已经签到过了");
            JSONObject row = new JSONObject();
            row.put("userId", r.user.getString("id"));
            row.put("day", LocalDate.now().toString());
            s.table("signIns").add(row);
            s.addPoints(r.user, SIGN_IN_SCORE, "每日签到");
            JSONObject o = new JSONObject();
            o.put("score", SIGN_IN_SCORE);
            return o;
        });
        s.route("POST", "userInfo/getTransactionDataPage", 0, r -> {
            String inOut = r.param("inOut");
            return StubServer.page(newest(mine(s, "transactions", r.user, t -> inOut == null || inOut.equals(t.getString("inOut")))), r);
        });
        s.route("GET", "personalCenter/rule", 0, r -> {
            JSONObject o = new JSONObject();
            o.put("value", rule(s, "points"));
            return o;
        });
        s.route("POST", "userInfo/userRank", 0, r -> rank(s, r, "id"));
        s.route("POST", "userInfo/companyRank", 0, r -> rank(s, r, "company"));
        s.route("POST", "userInfo/communityRank", 0, r -> rank(s, r, "community"));
        s.route("POST", "userInfo/streetRank", 0, r -> rank(s, r, "street"));

        s.route("GET", "bill/usable", 0, r -> {
            JSONObject o = new JSONObject();
            o.put("amount", r.user.getString("amount"));
            return o;
        });
        s.route("GET", "bill/range", 0, r -> s.table("billRanges"));
        s.route("GET", "bill/goods", StubServer.UNSIGNED_QUERY, r -> {
            JSONObject range = s.find("billRanges", "id", r.param("priceRangeId"));
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : s.table("goods")) {
                int price = ((JSONObject) o).getIntValue("price");
                if (range == null || range.getIntValue("lowwerLimit") <= price && price <= range.getIntValue("upperLimit")) {
                    rows.add(StubServer.without((JSONObject) o, "detail"));
                }
            }
            return StubServer.page(rows, r);
        });
        s.route("GET", "bill/goods/{id}", 0, r -> goods(s, r.path.get("id")));
        s.route("POST", "bill/commit", 0, r -> {
            JSONObject g = goods(s, r.param("goodsId"));
            int amount = r.intParam("amount", 1), cost = amount * g.getIntValue("price");
            String address = r.param("address");
            if (address == null || address.trim().isEmpty()) throw StubServer.fail(422, "30002", "请选择收货地址");
            if (cost > r.user.getIntValue("amount")) throw StubServer.fail(422, "30003", "可用积分不足");
            s.addPoints(r.user, -cost, "兑换" + g.getString("name"));
            String id = nextId(s, "bills");
            long now = System.currentTimeMillis();
            JSONObject b = new JSONObject();
            b.put("id", id);
            b.put("billId", new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%04d", Integer.parseInt(id)));
            b.put("userId", r.user.getString("id"));
            b.put("goodsId", g.getString("id"));
            for (String f : new String[]{"name", "img", "price"}) b.put(f, g.get(f));
            for (String f : new String[]{"contact", "phone", "address", "remark"}) b.put(f, r.param(f));
            b.put("amount", String.valueOf(amount));
            b.put("cost", String.valueOf(cost));
            b.put("status", 0);
            b.put("createTime", now);
            s.table("bills").add(b);
            JSONObject o = new JSONObject();
            o.put("billId", b.getString("billId"));
            o.put("createTime", now);
            return o;
        });
        s.route("GET", "bill", StubServer.UNSIGNED_QUERY, r -> {
            String status = r.param("status");
            return StubServer.page(newest(mine(s, "bills", r.user, b -> status == null || status.equals(b.getString("status")))), r);
        });
        s.route("GET", "bill/{id}", 0, r -> own(s, "bills", r, r.path.get("id"), "订单不存在"));
        s.route("GET", "bill/finish/{id}", 0, r -> {
            JSONObject b = own(s, "bills", r, r.path.get("id"), "订单不存在");
            if (b.getIntValue("status") != 1) throw StubServer.fail(422, "30004", "订单未发货");
            b.put("status", 2);
            return null;
        });

        s.route("GET", "address", 0, r -> mine(s, "addresses", r.user, a -> true));
        s.route("GET", "address/{id}", 0, r -> own(s, "addresses", r, r.path.get("id"), "地址不存在"));
        s.route("POST", "address", 0, r -> {
            JSONObject a = addressFields(r);
            a.put("id", nextId(s, "addresses"));
            a.put("userId", r.user.getString("id"));
            s.table("addresses").add(a);
            return null;
        });
        s.route("PUT", "address", 0, r -> {
            own(s, "addresses", r, r.param("id"), "地址不存在").putAll(addressFields(r));
            return null;
        });
        s.route("DELETE", "address/{id}", 0, r -> {
            s.table("addresses").remove(own(s, "addresses", r, r.path.get("id"), "地址不存在"));
            return null;
        });
        // Cities and areas are looked up by name; the app signs these two without their query.
        s.route("GET", "address/getProvice", 0, r -> regions(s, "province", null, null));
        s.route("GET", "address/getCity", StubServer.UNSIGNED_QUERY, r -> regions(s, "city", "province", r.param("province")));
        s.route("GET", "address/getArea", StubServer.UNSIGNED_QUERY, r -> regions(s, "area", "city", r.param("city")));
    }

    private static boolean signedIn(StubServer s, JSONObject user, LocalDate day) {
        return !mine(s, "signIns", user, row -> day.toString().equals(row.getString("day"))).isEmpty();
    }

    /** Days signed in a row, up to today (or up to yesterday while today is still open). */
    private static int streak(StubServer s, JSONObject user) {
        LocalDate day = LocalDate.now();
        if (!signedIn(s, user, day)) day = day.minusDays(1);
        int n = 0;
        for (; signedIn(s, user, day); day = day.minusDays(1)) n++;
        return n;
    }

    private static String rule(StubServer s, String key) {
        JSONObject row = s.find("pointsRules", "key", key);
        return row == null ? null : row.getString("value");
    }

    /**
     * Ranks people ("id") or their companies, communities or streets by the points the members have
     * earned (amountRecharge), among the members in the user's scope; the name search narrows only
     * the list, the user's own entry keeps its rank.
     */
    private static JSONObject rank(StubServer s, StubServer.Req r, String by) {
        JSONObject me = member(s, r.user);
        String type = r.param("type");
        String scope = type == null || type.isEmpty() ? null : SCOPES[Integer.parseInt(type)];
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (Object o : s.table("users")) {
            JSONObject m = member(s, (JSONObject) o);
            String key = m.getString(by);
            if (key == null || scope != null && (m.getString(scope) == null || !m.getString(scope).equals(me.getString(scope)))) continue;
            JSONObject g = groups.computeIfAbsent(key, k -> {
                JSONObject n = new JSONObject();
                n.put("userName", "id".equals(by) ? m.getString("userName") : k);
                n.put("userHeader", "id".equals(by) ? m.getString("userHeader") : null);
                return n;
            });
            g.put("score", g.getIntValue("score") + m.getIntValue("score"));
        }
        List<JSONObject> list = new ArrayList<>(groups.values());
        list.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("score")).reversed());
        for (int i = 0; i < list.size(); i++) list.get(i).put("rank", i + 1);
        String name = r.param("userName");
        if (name != null) list.removeIf(g -> !g.getString("userName").contains(name));
        JSONObject o = StubServer.without(groups.getOrDefault(me.getString(by), new JSONObject()));
        o.put("rankList", list);
        return o;
    }

    /** A user with the company, community and street of the "userOrgs" table, and the points earned as score. */
    private static JSONObject member(StubServer s, JSONObject user) {
        JSONObject org = s.find("userOrgs", "userId", user.getString("id"));
        JSONObject m = org == null ? new JSONObject() : StubServer.without(org);
        for (String f : new String[]{"id", "userName", "userHeader"}) m.put(f, user.getString(f));
        m.put("score", user.getIntValue("amountRecharge"));
        return m;
    }

    private static JSONObject goods(StubServer s, String id) {
        JSONObject g = s.find("goods", "id", id);
        if (g == null) throw StubServer.fail(404, "30005", "商品不存在");
        return g;
    }

    /** The user's rows of the table, in table order. */
    private static List<JSONObject> mine(StubServer s, String table, JSONObject user, Predicate<JSONObject> which) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table(table)) {
            JSONObject row = (JSONObject) o;
            if (user.getString("id").equals(row.getString("userId")) && which.test(row)) rows.add(row);
        }
        return rows;
    }

    private static List<JSONObject> newest(List<JSONObject> rows) {
        rows.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("createTime")).reversed());
        return rows;
    }

    /** The user's row with that id, or a 404. */
    private static JSONObject own(StubServer s, String table, StubServer.Req r, String id, String missing) {
        for (JSONObject row : mine(s, table, r.user, row -> row.getString("id").equals(id))) return row;
        throw StubServer.fail(404, "30006", missing);
    }

    private static String nextId(StubServer s, String table) {
        int max = 0;
        for (Object o : s.table(table)) max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        return String.valueOf(max + 1);
    }

    private static JSONObject addressFields(StubServer.Req r) {
        JSONObject a = new JSONObject();
        for (String f : new String[]{"contact", "phone", "province", "city", "area", "detailAddr"}) a.put(f, r.param(f));
        return a;
    }

    /** Distinct names of one level of the "regions" table, within the parent level's name if given. */
    private static List<String> regions(StubServer s, String field, String parent, String value) {
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (Object o : s.table("regions")) {
            JSONObject row = (JSONObject) o;
            if (parent == null || row.getString(parent).equals(value)) names.add(row.getString(field));
        }
        return new ArrayList<>(names);
    }
}
