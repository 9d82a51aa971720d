/*
 * Stand-in for the app server's Home tab calls (api.campus.example and its "college" domain): the
 * campus apps by category, a module's apps by popularity, the visit counter, the home app list, the
 * version check, the banners, an account's messaging signature and the signed-in account's
 * unread-message count. Works on the store's "apps", "banners", "appVersion", "accounts" (and, for
 * the count, "session" and "messages"); a visit raises the app's count and stays. The news and
 * notices are NewsRoutes'.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.CampusServer.reply;

/**
 * register ties each route to the shared store. list copies an array's objects into a new list,
 * but the objects stay the store's own, so a visit's raised count persists and changes the order
 * that popular returns. Visit paths are made once for the apps present at registration, so an app
 * added later has no visit path. compareVersions treats a missing part as zero, so "v1.2" and
 * "1.2.0" compare equal.
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(CampusServer server) {
        JsonObject store = server.store;
        // apps
        server.route("application_new/cascade_all", req -> {
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject app : list(store, "apps")) {
                JsonObject type = types.computeIfAbsent(app.get("typeId").getAsString(), id -> {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", id);
                    t.add("typeName", app.get("typeName"));
                    t.add("applicationTbs", new JsonArray());
                    return t;
                });
                type.getAsJsonArray("applicationTbs").add(app);
            }
            JsonArray data = new JsonArray();
            types.values().forEach(data::add);
            return reply(true, "", data);
        });
        for (String module : new String[]{"app_recommend", "app_new"}) {
            server.route("app_popularity_new/" + module, req -> reply(true, "", popular(store, module)));
        }
        server.route("api/WeiApply/GetHomeWeiApplyList", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject app : list(store, "apps")) {
                JsonObject info = new JsonObject();
                info.add("wyy_id", app.get("id"));
                info.add("wyy_name", app.get("appName"));
                info.add("wyy_logo", app.get("logoUrl"));
                info.add("wyy_linkurl", app.get("appUrl"));
                info.add("wyy_classid", app.get("typeId"));
                data.add(info);
            }
            return reply(true, "", data);
        });
        // version
        server.route("app_version/check_version", req -> {
            JsonObject latest = store.getAsJsonObject("appVersion");
            String installed = String.valueOf(req.param("versionName"));
            JsonObject data = new JsonObject();
            data.addProperty("hasNewVersion", compareVersions(latest.get("versionName").getAsString(), installed) > 0);
            data.add("downloadUrl", latest.get("downloadUrl"));
            return reply(true, "", data);
        });
        // banners
        server.route("api/news/getBannerList", req -> reply(true, "", store.getAsJsonArray("banners")));
        server.route("api/news/getBannerResults", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject banner : list(store, "banners")) {
                if (banner.get("bannerTypeId").getAsString().equals(req.param("bannerTypeId"))) {
                    data.add(banner);
                }
            }
            return reply(true, "", data);
        });
        // the unread messages of the account that logged in ("session"."account", its member id)
        server.route("app/status", req -> {
            JsonObject session = store.getAsJsonObject("session");
            if (session == null || !session.has("account")) {
                return reply(false, "请先登录", null);
            }
            String memberId = session.get("account").getAsString();
            int unread = 0;
            for (JsonObject message : list(store, "messages")) {
                if (memberId.equals(message.get("memberId").getAsString()) && !"true".equals(message.get("read").getAsString())) {
                    unread++;
                }
            }
            return reply(true, "", new JsonPrimitive(unread));
        });
        // the instant-messaging signature of an account (by its phone or member id)
        server.route("information/im_sign", req -> {
            String username = String.valueOf(req.param("username"));
            for (JsonObject account : list(store, "accounts")) {
                if (username.equals(account.get("Mobile").getAsString()) || username.equals(account.get("memberId").getAsString())) {
                    return reply(true, "", account.get("imSign"));
                }
            }
            return reply(false, "账号不存在", null);
        });
        // an app was opened: each app's visit path counts its visits
        for (JsonObject app : list(store, "apps")) {
            server.route("application_new/visits/" + app.get("id").getAsString(), req -> {
                app.addProperty("visits", app.get("visits").getAsInt() + 1);
                CampusServer.log("app " + app.get("id").getAsString() + " visits " + app.get("visits").getAsInt());
                return reply(true, "", null);
            });
        }
    }

    /** The module's apps, most visited first, as recommend entries (the app with its logo and description). */
    private static JsonArray popular(JsonObject store, String module) {
        List<JsonObject> apps = new ArrayList<>();
        for (JsonObject app : list(store, "apps")) {
            for (JsonElement m : app.getAsJsonArray("modules")) {
                if (m.getAsString().equals(module)) {
                    apps.add(app);
                }
            }
        }
        apps.sort(Comparator.comparingInt((JsonObject a) -> a.get("visits").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject app : apps) {
            JsonObject entry = new JsonObject();
            entry.add("applicationTb", app);
            entry.add("logoUrl", app.get("logoUrl"));
            entry.add("description", app.get("description"));
            data.add(entry);
        }
        return data;
    }

    /** Compares dotted versions ("v1.2.0"), numerically part by part. */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceFirst("^v", "").split("\\.");
        String[] y = b.replaceFirst("^v", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static List<JsonObject> list(JsonObject store, String key) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : store.getAsJsonArray(key)) {
            items.add(element.getAsJsonObject());
        }
        return items;
    }
}
