/*
 * Stand-in for the app server's user information and app version endpoints: the signed-in user's
 * profile (the account that logged in last, "session" of the login routes, with the name and number
 * of their account and the organisation, gender and avatar kept under "information"), the
 * avatar upload (multipart; the picture is kept and served at the address the profile then
 * carries) and the APK of the newest version ("appVersion"), whose address the Home routes' version
 * check hands out. Logging out is the campus identity server's logout in the login routes.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static server.CampusServer.reply;

final class InformationRoutes {
    private static final String API = "http://api.campus.example/";

    private InformationRoutes() {
    }

    static void register(CampusServer server) {
        JsonObject store = server.store;
        JsonObject avatars = store.getAsJsonObject("information").getAsJsonObject("avatars");

        server.route("information/user_info", req -> {
            JsonObject data = information(store);
            return data == null ? reply(false, "请先登录", null) : reply(true, "", data);
        });

        server.route("information/upload_avatar", req -> {
            JsonObject profile = profile(store);
            if (profile == null) {
                return reply(false, "请先登录", null);
            }
            byte[] picture = filePart(req);
            if (picture == null || picture.length == 0) {
                return reply(false, "没有收到图片", null);
            }
            String id = String.valueOf(avatars.size() + 1);
            avatars.addProperty(id, Base64.getEncoder().encodeToString(picture));
            String url = API + "information/avatar?id=" + id;
            profile.addProperty("avatar", url);
            CampusServer.log("avatar of " + currentMobile(store) + " is now " + url + " (" + picture.length + " bytes)");
            return reply(true, url, null);
        });

        server.route("information/avatar", req -> {
            String id = req.param("id");
            return id != null && avatars.has(id) ? Base64.getDecoder().decode(avatars.get(id).getAsString()) : null;
        });

        server.route("app_version/download", req -> apk(store.getAsJsonObject("appVersion")));
    }

    /** The mobile number of the account that logged in last ("session" of the login routes), or null. */
    static String currentMobile(JsonObject store) {
        JsonObject session = store.getAsJsonObject("session");
        if (session == null || !session.has("account")) {
            return null;
        }
        for (JsonElement account : store.getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("memberId").equals(session.get("account"))) {
                return account.getAsJsonObject().get("Mobile").getAsString();
            }
        }
        return null;
    }

    /** The signed-in user's profile under "information", made when first asked for. */
    private static JsonObject profile(JsonObject store) {
        String mobile = currentMobile(store);
        if (mobile == null || LoginRoutes.account(store, mobile) == null) {
            return null;
        }
        JsonObject profiles = store.getAsJsonObject("information").getAsJsonObject("profiles");
        if (!profiles.has(mobile)) {
            JsonObject profile = new JsonObject();
            profile.addProperty("organizationName", "");
            profile.addProperty("gender", 0);
            profile.addProperty("avatar", "");
            profiles.add(mobile, profile);
        }
        return profiles.getAsJsonObject(mobile);
    }

    /** The profile as the app reads it: the account's name and campus number with the kept fields. */
    private static JsonObject information(JsonObject store) {
        JsonObject profile = profile(store);
        if (profile == null) {
            return null;
        }
        String mobile = currentMobile(store);
        JsonObject account = LoginRoutes.account(store, mobile);
        JsonObject data = profile.deepCopy();
        data.add("realName", account.get("nickName"));
        data.add("idsUid", account.get("memberId"));
        for (JsonElement ids : store.getAsJsonArray("idsAccounts")) {
            if (ids.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                data.add("realName", ids.getAsJsonObject().get("name"));
                data.add("idsUid", ids.getAsJsonObject().get("uid"));
            }
        }
        return data;
    }

    /** The content of the first part of a multipart body that carries a file. */
    private static byte[] filePart(CampusServer.Request req) {
        String type = String.valueOf(req.headers.get("content-type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = req.raw;
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String marker = new String(boundary, StandardCharsets.ISO_8859_1);
        int part = text.indexOf(marker);
        while (part >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", part);
            int next = text.indexOf(marker, part + marker.length());
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            if (text.substring(part, headersEnd).contains("filename=")) {
                int start = headersEnd + 4;
                int end = next - 2;
                byte[] content = new byte[end - start];
                System.arraycopy(raw, start, content, 0, content.length);
                return content;
            }
            part = next;
        }
        return null;
    }

    /** The newest version's package: an archive naming its version. */
    private static byte[] apk(JsonObject version) throws IOException {
        // A real APK is a signed ZIP that holds at least AndroidManifest.xml and compiled code.
        // This stub's archive holds only a version.properties entry naming the version. It can be
        // downloaded and opened as a ZIP, but Android would not install it as an app.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.properties"));
            zip.write(("versionName=" + version.get("versionName").getAsString() + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
