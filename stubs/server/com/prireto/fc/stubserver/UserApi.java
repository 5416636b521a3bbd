// Stand-in for the app's back end: accounts and log-in.
package com.prireto.fc.stubserver;

import com.alibaba.fastjson.JSONObject;

final class UserApi {
    static void register(StubServer s) {
        s.route("POST", "user/login", StubServer.NO_USER, r -> {
            JSONObject u = s.find("users", "phone", r.body.getString("phone"));
            if (u == null || !u.getString("passwd").equalsIgnoreCase(r.body.getString("passwd"))) {
                throw StubServer.fail(422, "20001", "账号或密码错误");
            }
            JSONObject info = info(s, u);
            info.put("appUserKey", s.login(u));
            return info;
        });
        s.route("POST", "user/getUserInfo/", 0, r -> info(s, r.user));
        s.route("POST", "user/sendMsg", StubServer.NO_USER, r -> {
            s.sendCode(r.body.getString("phone"));
            return null;
        });
    }

    /** The UserInfoBean JSON of a user: points as text, learning time in seconds, unread message count. */
    static JSONObject info(StubServer s, JSONObject u) {
        JSONObject o = StubServer.without(u, "passwd");
        o.put("amount", u.getString("amount"));
        o.put("amountRecharge", u.getString("amountRecharge"));
        o.put("leaningTime", HomeApi.readSeconds(s, u, 0));
        int unread = 0;
        for (Object m : s.table("messages")) {
            JSONObject msg = (JSONObject) m;
            if (u.getString("id").equals(msg.getString("userId")) && !msg.getBooleanValue("read")) unread++;
        }
        o.put("messageCount", unread);
        return o;
    }
}
