/*
 * Stand-in for the campus Wi-Fi's two servers, which cannot be had: the campus portal (reached on the
 * "school" domain, SP "wifi_url_local": access token, login, logout, status, account check, used time)
 * and the app server's network-account calls (list, default, add with an SMS code, delete, password
 * change by SMS code, operators, used time, login and logout reports).
 * The portal's requests are RSA-encrypted with the portal's public key, and this stand-in lacks the
 * private key, so it cannot read them: it only checks that "param" is ciphertext for a 1024-bit key,
 * and answers from what is plain (the "member_id" header that names the user) and its own session
 * state: the user's default network account is the one the portal logs in, checks and logs out, and
 * the user's phone has one portal session, whose device IP and MAC come from the plain login report.
 * A call without the member_id header is the signed-in account's (the store's session).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import static server.CampusServer.reply;

final class WifiRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private WifiRoutes() {
    }

    static void register(CampusServer server) {
        JsonObject store = server.store;

        // the campus portal
        server.route("portal/token", req -> {
            if (!isCiphertext(req.param("param"))) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "invalid_request");
                return error;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            object(store, "wifi_tokens").addProperty(token, System.currentTimeMillis() + 7200 * 1000L);
            JsonObject out = new JsonObject();
            out.addProperty("access_token", token);
            out.addProperty("expires_in", 7200);
            return out;
        });
        server.route("portal/status", req -> portal(store, req, (member, account) -> {
            JsonObject session = session(store, member);
            return session == null ? wifi(0, "离线") : wifi(1, "在线");
        }));
        server.route("portal/check", req -> portal(store, req, (member, account) -> wifi(1, "账号可用")));
        server.route("portal/login", req -> portal(store, req, (member, account) -> {
            endSessions(store, member);
            JsonObject session = new JsonObject();
            session.addProperty("member_id", member);
            session.addProperty("account", account.get("npno_netaccount").getAsString());
            session.addProperty("operator", account.get("npno_netoperator").getAsString());
            session.addProperty("ip", "");
            session.addProperty("mac", "");
            session.addProperty("since", System.currentTimeMillis());
            array(store, "wifi_online").add(session);
            CampusServer.log("wifi: " + account.get("npno_netaccount").getAsString() + " online");
            return wifi(1, "登录成功");
        }));
        server.route("portal/logout", req -> portal(store, req, (member, account) -> {
            if (session(store, member) == null) {
                return wifi(0, "该账号未在线");
            }
            endSessions(store, member);
            return wifi(1, "下线成功");
        }));
        server.route("portal/time", req -> portal(store, req, (member, account) -> {
            JsonObject out = wifi(1, "");
            JsonObject duration = new JsonObject();
            duration.addProperty("usedTime", usedTime(store, account));
            out.add("duration", duration);
            return out;
        }));

        // the app server
        server.route("api/Wifi/AccountList", req -> app(store, req, member -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : array(store, "wifi_accounts")) {
                if (e.getAsJsonObject().get("member_id").getAsString().equals(member)) {
                    list.add(e);
                }
            }
            return reply(true, "", list);
        }));
        server.route("api/Wifi/DefaultAccount", req -> app(store, req, member -> {
            int id = req.json().get("npno_id").getAsInt();
            JsonObject chosen = null;
            for (JsonElement e : array(store, "wifi_accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("member_id").getAsString().equals(member) && a.get("npno_id").getAsInt() == id) {
                    chosen = a;
                }
            }
            if (chosen == null) {
                return reply(false, "账号不存在", null);
            }
            for (JsonElement e : array(store, "wifi_accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("member_id").getAsString().equals(member)) {
                    a.addProperty("npno_isdef", a == chosen ? 1 : 0);
                }
            }
            return reply(true, "设置成功", null);
        }));
        server.route("api/Wifi/AddAccount", req -> app(store, req, member -> {
            String account = req.param("userId");
            String password = req.param("passwd");
            String operator = req.param("operators");
            if (empty(account) || empty(password) || empty(operator)) {
                return reply(false, "请填写完整", null);
            }
            if (!LoginRoutes.takeCode(object(store, "wifi_codes"), account, req.param("code"))) {
                return reply(false, "验证码错误", null);
            }
            if (find(store, member, account, operator) != null) {
                return reply(false, "该账号已添加", null);
            }
            int max = 0;
            boolean hasAny = false;
            for (JsonElement e : array(store, "wifi_accounts")) {
                JsonObject a = e.getAsJsonObject();
                max = Math.max(max, a.get("npno_id").getAsInt());
                hasAny |= a.get("member_id").getAsString().equals(member);
            }
            JsonObject a = new JsonObject();
            a.addProperty("npno_id", max + 1);
            a.addProperty("member_id", member);
            a.addProperty("npno_netaccount", account);
            a.addProperty("npno_netpwd", password);
            a.addProperty("npno_netoperator", operator);
            a.addProperty("npno_isdef", hasAny ? 0 : 1);
            a.addProperty("used_seconds", 0);
            array(store, "wifi_accounts").add(a);
            return reply(true, "添加成功", null);
        }));
        server.route("api/Wifi/DeleteAccount", req -> app(store, req, member -> {
            JsonObject a = find(store, member, req.param("mobile"), req.param("netoperator"));
            if (a == null) {
                return reply(false, "账号不存在", null);
            }
            array(store, "wifi_accounts").remove(a);
            return reply(true, "删除成功", null);
        }));
        server.route("api/Wifi/PhoneCode", req -> app(store, req, member -> {
            String phone = req.param("Mobile");
            if (empty(phone)) {
                return coded(false, 0, "请输入手机号");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            object(store, "wifi_codes").addProperty(phone, code);
            CampusServer.log("wifi: SMS code for " + phone + " is " + code);
            return coded(true, 1, "验证码已发送");
        }));
        server.route("api/Wifi/UpdatePassword", req -> app(store, req, member -> {
            String phone = req.param("Mobile");
            if (!LoginRoutes.takeCode(object(store, "wifi_codes"), String.valueOf(phone), req.param("Code"))) {
                return coded(false, 0, "验证码错误");
            }
            JsonObject a = find(store, member, phone, req.param("Operatortype"));
            if (a == null || empty(req.param("Password"))) {
                return coded(false, 0, "账号不存在");
            }
            object(store, "wifi_codes").remove(phone);
            a.addProperty("npno_netpwd", req.param("Password"));
            return coded(true, 1, "修改成功");
        }));
        server.route("api/Wifi/SchoolOperators", req -> app(store, req, member -> reply(true, "", array(store, "wifi_operators"))));
        server.route("api/Wifi/TimeSurplus", req -> app(store, req, member -> {
            JsonObject a = find(store, member, req.param("userId"), req.param("operator"));
            if (a == null || !a.get("npno_netpwd").getAsString().equals(req.param("password"))) {
                return reply(false, "账号或密码错误", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("usedTime", usedTime(store, a));
            return reply(true, "", data);
        }));
        server.route("api/Wifi/ReportLogin", req -> app(store, req, member -> {
            JsonObject report = req.json();
            report.addProperty("member_id", member);
            report.addProperty("kind", "login");
            array(store, "wifi_reports").add(report);
            JsonObject session = session(store, member);
            if (session != null && report.has("result") && report.get("result").getAsInt() == 1) {
                session.addProperty("ip", req.param("ip"));
                session.addProperty("mac", req.param("mac"));
            }
            return reply(true, "", null);
        }));
        server.route("api/Wifi/ReportLogout", req -> app(store, req, member -> {
            JsonObject report = req.json();
            report.addProperty("member_id", member);
            report.addProperty("kind", "logout");
            array(store, "wifi_reports").add(report);
            return reply(true, "", null);
        }));
    }

    private interface PortalCall {
        Object answer(String member, JsonObject defaultAccount);
    }

    private interface AppCall {
        Object answer(String member) throws Exception;
    }

    /** A portal request: ciphertext in "param", a user who has a default network account. */
    private static Object portal(JsonObject store, CampusServer.Request req, PortalCall call) {
        if (!isCiphertext(req.param("param"))) {
            return wifi(-1, "参数错误");
        }
        String member = empty(req.headers.get("member_id")) ? LobbyRoutes.account(store) : req.headers.get("member_id");
        JsonObject account = null;
        for (JsonElement e : array(store, "wifi_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("member_id").getAsString().equals(member) && a.get("npno_isdef").getAsInt() == 1) {
                account = a;
            }
        }
        if (account == null) {
            return wifi(-1, "未绑定上网账号");
        }
        return call.answer(member, account);
    }

    private static Object app(JsonObject store, CampusServer.Request req, AppCall call) throws Exception {
        String member = empty(req.headers.get("member_id")) ? LobbyRoutes.account(store) : req.headers.get("member_id");
        if (empty(member)) {
            return coded(false, 0, "请先登录");
        }
        return call.answer(member);
    }

    /** Base64 of whole RSA blocks of a 1024-bit key, as RsaUtils writes it. */
    static boolean isCiphertext(String param) {
        if (empty(param)) {
            return false;
        }
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(param);
            return bytes.length > 0 && bytes.length % 128 == 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static JsonObject session(JsonObject store, String member) {
        for (JsonElement e : array(store, "wifi_online")) {
            if (e.getAsJsonObject().get("member_id").getAsString().equals(member)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Ends the user's portal sessions, adding their time to the accounts' used time. */
    private static void endSessions(JsonObject store, String member) {
        JsonArray online = array(store, "wifi_online");
        for (int i = online.size() - 1; i >= 0; i--) {
            JsonObject s = online.get(i).getAsJsonObject();
            if (!s.get("member_id").getAsString().equals(member)) {
                continue;
            }
            JsonObject a = find(store, member, s.get("account").getAsString(), s.get("operator").getAsString());
            if (a != null) {
                long seconds = (System.currentTimeMillis() - s.get("since").getAsLong()) / 1000;
                a.addProperty("used_seconds", a.get("used_seconds").getAsLong() + seconds);
            }
            online.remove(i);
            CampusServer.log("wifi: " + s.get("account").getAsString() + " offline");
        }
    }

    /** The account's used time, with its current session, as "X小时Y分钟". */
    private static String usedTime(JsonObject store, JsonObject account) {
        long seconds = account.get("used_seconds").getAsLong();
        for (JsonElement e : array(store, "wifi_online")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("account").getAsString().equals(account.get("npno_netaccount").getAsString())
                    && s.get("operator").getAsString().equals(account.get("npno_netoperator").getAsString())) {
                seconds += (System.currentTimeMillis() - s.get("since").getAsLong()) / 1000;
            }
        }
        return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分钟";
    }

    private static JsonObject find(JsonObject store, String member, String account, String operator) {
        for (JsonElement e : array(store, "wifi_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("member_id").getAsString().equals(member) && a.get("npno_netaccount").getAsString().equals(account)
                    && a.get("npno_netoperator").getAsString().equals(operator)) {
                return a;
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject store, String key) {
        if (!store.has(key)) {
            store.add(key, new JsonArray());
        }
        return store.getAsJsonArray(key);
    }

    private static JsonObject object(JsonObject store, String key) {
        if (!store.has(key)) {
            store.add(key, new JsonObject());
        }
        return store.getAsJsonObject(key);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject wifi(int result, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("result", result);
        out.addProperty("msg", msg);
        return out;
    }

    private static JsonObject coded(boolean success, int code, String message) {
        JsonObject out = reply(success, message, null);
        out.addProperty("code", code);
        return out;
    }
}
