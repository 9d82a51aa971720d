/*
 * Stand-in for the servers behind login: the app API's account endpoints
 * (/api/Security/*, auth/ids/login), the campus identity server on auth.campus.example (its login
 * page, the token for a mobile code, the profile, logout) and the campus portal's application list
 * on portal.campus.example. Accounts live in the store ("accounts": app accounts with their MD5
 * password, "idsAccounts": campus identity accounts, "schools"); SMS codes, mobile codes, identity
 * tokens and app sessions are kept in the store as they are issued ("smsCodes", "mobileCodes",
 * "wiseduTokens", "sessions": token -> phone). An SMS code is printed to the log instead of sent.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static server.CampusServer.fail;
import static server.CampusServer.ok;

final class LoginRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String AUTH = "auth.campus.example/";

    private LoginRoutes() {
    }

    static void register(CampusServer server) {
        JsonObject store = server.store;
        for (String key : new String[]{"smsCodes", "mobileCodes", "wiseduTokens", "sessions"}) {
            if (!store.has(key)) {
                store.add(key, new JsonObject());
            }
        }

        server.route("api/Security/GetSchoolIdList", req -> ok(store.getAsJsonArray("schools")));

        server.route("api/Security/RegisterVerifiCode", req -> {
            String mobile = req.param("Mobile");
            if (empty(mobile)) {
                return fail("请输入手机号");
            }
            if (account(store, mobile) != null) {
                return fail("该手机号已注册");
            }
            sendCode(store, "register:" + mobile, mobile);
            return ok(null);
        });

        server.route("api/Security/FindBackPwdVerifiCode", req -> {
            String mobile = req.param("Mobile");
            if (empty(mobile)) {
                return fail("请输入手机号");
            }
            if (account(store, mobile) == null) {
                return fail("该手机号未注册");
            }
            sendCode(store, "forget:" + mobile, mobile);
            return ok(null);
        });

        server.route("api/Security/RegisterMember", req -> {
            String mobile = req.param("Mobile");
            String password = req.param("Password");
            if (empty(mobile) || empty(password)) {
                return fail("请输入手机号和密码");
            }
            if (!takeCode(store.getAsJsonObject("smsCodes"), "register:" + mobile, req.param("Code"))) {
                return fail("验证码错误");
            }
            if (account(store, mobile) != null) {
                return fail("该手机号已注册");
            }
            JsonObject school = null;
            for (JsonElement element : store.getAsJsonArray("schools")) {
                if (element.getAsJsonObject().get("OrganizeId").getAsString().equals(req.param("SchoolId"))) {
                    school = element.getAsJsonObject();
                }
            }
            if (school == null) {
                return fail("请选择学校");
            }
            JsonArray accounts = store.getAsJsonArray("accounts");
            JsonObject account = new JsonObject();
            account.addProperty("Mobile", mobile);
            account.addProperty("Password", password);
            account.addProperty("memberId", "m" + (1001 + accounts.size()));
            account.addProperty("nickName", mobile);
            account.addProperty("roleoperator", "student");
            account.addProperty("schoolid", Integer.parseInt(school.get("OrganizeId").getAsString()));
            account.addProperty("schoolname", school.get("FullName").getAsString());
            account.add("schoolLatitude", school.get("latitude"));
            account.add("schoolLongitude", school.get("longitude"));
            account.addProperty("isPerfect", false);
            accounts.add(account);
            JsonObject result = new JsonObject();
            result.add("memberId", account.get("memberId"));
            return ok(result);
        });

        server.route("api/Security/FindBackPwd", req -> {
            String mobile = req.param("Mobile");
            JsonObject account = account(store, mobile);
            if (account == null) {
                return fail("该手机号未注册");
            }
            if (!takeCode(store.getAsJsonObject("smsCodes"), "forget:" + mobile, req.param("Code"))) {
                return fail("验证码错误");
            }
            if (empty(req.param("Password"))) {
                return fail("请输入新密码");
            }
            account.addProperty("Password", req.param("Password"));
            return ok(null);
        });

        server.route("api/Security/Login", req -> {
            JsonObject account = account(store, req.param("Mobile"));
            if (account == null || !account.get("Password").getAsString().equals(req.param("Password"))) {
                return fail("账号或密码错误");
            }
            JsonObject result = account.deepCopy();
            result.remove("Mobile");
            result.remove("Password");
            result.addProperty("token", session(store, account.get("Mobile").getAsString()));
            return ok(result);
        });

        // the campus login on the app server: the identity token of a campus user, and the app's id
        server.route("api/Security/JzLogin", req -> {
            String uid = req.param("userno");
            String token = req.param("token");
            if (empty(token) || !store.getAsJsonObject("wiseduTokens").has(token)
                    || !store.getAsJsonObject("wiseduTokens").get(token).getAsString().equals(uid)) {
                return fail("登录凭证无效，请重新登录");
            }
            boolean knownApp = false;
            for (String appId : store.getAsJsonObject("wiseduApps").keySet()) {
                knownApp |= md5(appId).equals(req.param("appid"));
            }
            if (!knownApp) {
                return fail("应用未授权");
            }
            JsonObject account = account(store, idsAccount(store, uid).get("mobile").getAsString());
            session(store, token, account.get("Mobile").getAsString());
            JsonObject result = new JsonObject();
            for (String key : new String[]{"schoolid", "newNetPlayAccount", "newNetPlayPwd", "operatorstr", "netoperator",
                    "isNeedAutoLogin", "localAgentLoginUrl", "isopenauteapprove", "noopenauteapproveMsg", "isopenautewifi", "noopenautewifiMsg"}) {
                if (account.has(key)) {
                    result.add(key, account.get(key));
                }
            }
            return ok(result);
        });

        // a mobile code from the campus login page, exchanged on the app server for an app session
        server.route("auth/ids/login", req -> {
            JsonObject code = takeMobileCode(store, req.param("mobileCode"));
            if (code == null) {
                return fail("登录码无效或已使用");
            }
            String uid = code.get("uid").getAsString();
            JsonObject result = new JsonObject();
            result.addProperty("uid", uid);
            result.addProperty("token", session(store, idsAccount(store, uid).get("mobile").getAsString()));
            return ok(result);
        });

        // the campus login page (WapLoginActivity names its host login.example, so it answers on any host)
        server.route("authserver/mobile/auth", req -> {
            String appId = req.param("appId");
            if (!store.getAsJsonObject("wiseduApps").has(String.valueOf(appId))) {
                return "<html><body><p>未知的应用</p></body></html>";
            }
            if (!"POST".equals(req.method)) {
                return loginPage(appId, "");
            }
            JsonObject ids = idsAccount(store, req.param("username"));
            if (ids == null || !ids.get("password").getAsString().equals(req.param("password"))) {
                return loginPage(appId, "用户名或密码错误");
            }
            String code = UUID.randomUUID().toString().replace("-", "");
            JsonObject issued = new JsonObject();
            issued.addProperty("uid", ids.get("uid").getAsString());
            issued.addProperty("appId", appId);
            store.getAsJsonObject("mobileCodes").add(code, issued);
            String target = "http://" + AUTH + "authserver/mobile/callback?mobile_code=" + code;
            return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + target + "\"></head>"
                    + "<body><script>location.replace('" + target + "');</script></body></html>";
        });

        server.route(AUTH + "authserver/mobile/callback", req -> "<html><body><p>登录成功</p></body></html>");

        server.route(AUTH + "authserver/mobile/getTokenByCode", req -> {
            String appId = req.param("appId");
            String code = req.param("code");
            JsonObject result = new JsonObject();
            JsonElement secret = store.getAsJsonObject("wiseduApps").get(String.valueOf(appId));
            String sign = req.param("sign");
            if (secret == null || sign == null || !sign.trim().equals(Base64.getEncoder().encodeToString(
                    md5Bytes(appId + code + secret.getAsString())))) {
                result.addProperty("errMsg", "签名错误");
                return result;
            }
            JsonObject issued = takeMobileCode(store, code);
            if (issued == null || !issued.get("appId").getAsString().equals(appId)) {
                result.addProperty("errMsg", "登录码无效或已使用");
                return result;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            store.getAsJsonObject("wiseduTokens").add(token, issued.get("uid"));
            result.addProperty("token", token);
            result.addProperty("errMsg", "");
            return result;
        });

        server.route(AUTH + "authserver/mobile/userProfile", req -> {
            JsonObject result = new JsonObject();
            JsonElement uid = store.getAsJsonObject("wiseduTokens").get(String.valueOf(req.param("token")));
            if (uid == null) {
                result.addProperty("status", "0");
                return result;
            }
            JsonObject ids = idsAccount(store, uid.getAsString());
            JsonObject data = new JsonObject();
            data.add("uid", ids.get("uid"));
            data.add("name", ids.get("name"));
            data.add("memberOf", ids.get("memberOf"));
            result.addProperty("status", "1");
            result.add("data", data);
            return result;
        });

        server.route(AUTH + "authserver/mobile/logout", req -> {
            String token = String.valueOf(req.param("token"));
            JsonObject result = new JsonObject();
            result.addProperty("status", store.getAsJsonObject("wiseduTokens").remove(token) == null ? "0" : "1");
            JsonElement mobile = store.getAsJsonObject("sessions").remove(token);
            // the account that logged out is no longer the one calling
            JsonObject signedIn = store.getAsJsonObject("session");
            JsonObject account = mobile == null ? null : account(store, mobile.getAsString());
            if (signedIn != null && account != null && account.get("memberId").equals(signedIn.get("account"))) {
                store.remove("session");
            }
            return result;
        });

        server.route("portal.campus.example/newmobile/client/userAppListGroupByCategory", req -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("code", 0);
            result.put("message", "");
            result.put("data", store.get("portalApps"));
            return result;
        });
    }

    private static String loginPage(String appId, String error) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h3>统一身份认证</h3><p style=\"color:red\">" + error + "</p>"
                + "<form method=\"post\" action=\"/authserver/mobile/auth?appId=" + appId + "\">"
                + "<p><input name=\"username\" placeholder=\"学号/工号\"></p>"
                + "<p><input name=\"password\" type=\"password\" placeholder=\"密码\"></p>"
                + "<p><button type=\"submit\">登录</button></p></form></body></html>";
    }

    static JsonObject account(JsonObject store, String mobile) {
        for (JsonElement element : store.getAsJsonArray("accounts")) {
            if (element.getAsJsonObject().get("Mobile").getAsString().equals(mobile)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject idsAccount(JsonObject store, String uid) {
        for (JsonElement element : store.getAsJsonArray("idsAccounts")) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String session(JsonObject store, String mobile) {
        return session(store, UUID.randomUUID().toString().replace("-", ""), mobile);
    }

    private static String session(JsonObject store, String token, String mobile) {
        store.getAsJsonObject("sessions").addProperty(token, mobile);
        // the app's requests name no account, so the account that logged in last is the one calling
        JsonObject signedIn = new JsonObject();
        for (JsonElement element : store.getAsJsonArray("accounts")) {
            if (mobile.equals(element.getAsJsonObject().get("Mobile").getAsString())) {
                signedIn.add("account", element.getAsJsonObject().get("memberId"));
            }
        }
        store.add("session", signedIn);
        return token;
    }

    private static void sendCode(JsonObject store, String key, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        store.getAsJsonObject("smsCodes").addProperty(key, code);
        CampusServer.log("SMS to " + mobile + ": your code is " + code);
    }

    /** Whether the code is the one last sent under the key among the codes; a right code is used up. */
    static boolean takeCode(JsonObject codes, String key, String code) {
        if (empty(code) || !codes.has(key) || !codes.get(key).getAsString().equals(code)) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private static JsonObject takeMobileCode(JsonObject store, String code) {
        JsonElement issued = code == null ? null : store.getAsJsonObject("mobileCodes").remove(code);
        return issued == null ? null : issued.getAsJsonObject();
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static byte[] md5Bytes(String text) throws Exception {
        return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : md5Bytes(text)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
