// Stand-in for the app's back end: accounts and log-in.
package com.prireto.fc.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class UserApi {
    static void register(StubServer s) {
        s.route("POST", "user/login", StubServer.NO_USER, r -> {
            JSONObject u = s.find("users", "phone", r.body.getString("phone"));
            if (u == null || !u.getString("passwd").equalsIgnoreCase(r.body.getString("passwd"))) {
                throw StubServer.fail(422, "20001", "账号或密码错误");
            }
            // The device this user's pushes go to; the splash's automatic log-in sends none.
            if (r.body.containsKey("registrationID")) u.put("registrationID", r.body.getString("registrationID"));
            return session(s, u);
        });
        s.route("POST", "user/getUserInfo/", 0, r -> info(s, r.user));
        s.route("POST", "user/sendMsg", StubServer.NO_USER, r -> {
            s.sendCode(r.body.getString("phone"));
            return null;
        });
        // The app ignores the answer's data: this one is an OK without data (HTTP 200, empty body).
        s.route("POST", "user/register", StubServer.NO_USER, r -> {
            newUser(s, r);
            return null;
        });
        s.route("POST", "user/resetPasswd", StubServer.NO_USER, r -> {
            s.checkCode(r.param("phone"), r.param("code"));
            JSONObject u = s.find("users", "phone", r.param("phone"));
            if (u == null) throw StubServer.fail(422, "20005", "该手机号未注册");
            u.put("passwd", r.param("passwd"));
            return null;
        });
        // Stand-in for WeChat's OAuth: a code's text up to its first "." names a WeChat account, whose
        // openId is "wx" + MD5 of that name; so "alice.1" and "alice.2" come from the same account.
        s.route("POST", "user/wx/wxlogin", StubServer.NO_USER, r -> {
            String openId = "wx" + StubServer.md5(r.param("code").split("\\.")[0]);
            JSONObject u = s.find("users", "openId", openId);
            if (u != null) return session(s, u);
            JSONObject o = new JSONObject();
            o.put("openId", openId);
            o.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
            s.table("wxTokens").add(o);
            return o;
        });
        s.route("POST", "user/wx/relevanceWX", StubServer.NO_USER, r -> {
            String openId = wxOpenId(s, r);
            s.checkCode(r.param("phone"), r.param("code"));
            JSONObject u = s.find("users", "phone", r.param("phone"));
            if (u == null || !u.getString("passwd").equalsIgnoreCase(r.param("passwd"))) {
                throw StubServer.fail(422, "20001", "账号或密码错误");
            }
            u.put("openId", openId);
            return session(s, u);
        });
        s.route("POST", "user/wxRegister", StubServer.NO_USER, r -> {
            String openId = wxOpenId(s, r);
            JSONObject u = newUser(s, r);
            u.put("openId", openId);
            return info(s, u);
        });
        s.route("POST", "dept/getPage", StubServer.NO_USER, r -> {
            String parent = r.param("parentId"), name = r.param("name");
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("depts")) {
                JSONObject d = (JSONObject) o;
                if (d.getString("parentId") != null && d.getString("parentId").equals(parent)
                        && (name == null || d.getString("name").contains(name))) rows.add(d);
            }
            return StubServer.page(rows, r);
        });
        s.route("GET", "/app-business/v1.0/dept/getUnit", StubServer.NO_USER | StubServer.NO_SIGN, r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : s.table("depts")) {
                if (r.param("type").equals(((JSONObject) o).getString("type"))) rows.add(o);
            }
            return rows;
        });
    }

    /** Creates a user from a register request: the phone must be free and the SMS code right. */
    private static JSONObject newUser(StubServer s, StubServer.Req r) {
        String phone = r.param("phone");
        if (s.find("users", "phone", phone) != null) throw StubServer.fail(422, "20004", "该手机号已注册");
        s.checkCode(phone, r.param("code"));
        int id = 0;
        for (Object o : s.table("users")) id = Math.max(id, ((JSONObject) o).getIntValue("id"));
        JSONObject u = new JSONObject();
        u.put("id", String.valueOf(id + 1));
        u.put("phone", phone);
        u.put("passwd", r.param("passwd"));
        u.put("userName", r.param("realName"));
        for (String k : new String[]{"realName", "sex", "streetId", "communityId", "companyId", "type", "deptName"}) {
            u.put(k, r.param(k));
        }
        u.put("userHeader", "");
        u.put("userType", 1);
        u.put("amount", 0);
        u.put("amountRecharge", 0);
        s.table("users").add(u);
        return u;
    }

    /** The openId of a WeChat log-in, refused unless its accessToken is the one wxlogin gave for it. */
    private static String wxOpenId(StubServer s, StubServer.Req r) {
        JSONObject t = s.find("wxTokens", "accessToken", r.param("accessToken"));
        if (t == null || !t.getString("openId").equals(r.param("openId"))) throw StubServer.fail(422, "20007", "微信授权已失效");
        return t.getString("openId");
    }

    /** The user's UserInfoBean JSON with a new session's appUserKey. */
    private static JSONObject session(StubServer s, JSONObject u) {
        JSONObject info = info(s, u);
        info.put("appUserKey", s.login(u));
        return info;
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
