/*
 * Stand-in for the app server's app-lobby endpoints: each account's favourite apps (list,
 * and edit, which replaces them with the posted ids) and the old backend's WeiApply lists (the
 * pinned apps are the favourites). Works on the store's "apps" and "favourites" (account -> app
 * ids); changes stay. The apps by category, a module's apps and the visit counts that the lobby also
 * calls are HomeRoutes'. The account is the one that logged in ("session"."account", its member
 * id); with none, the favourites are refused.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static server.CampusServer.fail;
import static server.CampusServer.ok;

final class LobbyRoutes {
    private LobbyRoutes() {
    }

    static void register(CampusServer server) {
        JsonObject store = server.store;

        server.route("application_new/favorite/list", req -> {
            if (account(store) == null) {
                return fail("请先登录");
            }
            JsonArray favourites = new JsonArray();
            for (JsonElement id : favouriteIds(store)) {
                JsonObject app = app(store, id.getAsString());
                if (app != null) {
                    favourites.add(app);
                }
            }
            return ok(favourites);
        });

        // the posted ids replace the account's favourites
        server.route("application_new/favorite/edit", req -> {
            String ids = req.param("ids");
            if (account(store) == null) {
                return fail("请先登录");
            }
            if (ids == null) {
                return fail("缺少参数 ids");
            }
            Set<String> kept = new LinkedHashSet<>();
            for (String id : ids.split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                if (app(store, id.trim()) == null) {
                    return fail("应用不存在：" + id.trim());
                }
                kept.add(id.trim());
            }
            JsonArray favourites = new JsonArray();
            kept.forEach(favourites::add);
            store.getAsJsonObject("favourites").add(account(store), favourites);
            return ok(favourites);
        });

        // the old backend: the account's favourites as pinned apps, and every app by service
        server.route("api/WeiApply/GetMyTopWeiApply", req -> {
            if (account(store) == null) {
                return fail("请先登录");
            }
            JsonArray result = new JsonArray();
            for (JsonElement id : favouriteIds(store)) {
                JsonObject app = app(store, id.getAsString());
                if (app != null) {
                    result.add(weiApply(app, 1, result.size()));
                }
            }
            return ok(result);
        });
        server.route("api/WeiApply/GetWeiApplyByServiceList", req -> {
            Set<String> favourites = new LinkedHashSet<>();
            favouriteIds(store).forEach(id -> favourites.add(id.getAsString()));
            JsonArray result = new JsonArray();
            for (JsonObject app : apps(store)) {
                result.add(weiApply(app, favourites.contains(app.get("id").getAsString()) ? 1 : 0, result.size()));
            }
            return ok(result);
        });
    }

    /** The member id of the account that logged in ("session"."account"), or null. */
    static String account(JsonObject store) {
        JsonObject session = store.getAsJsonObject("session");
        return session == null || !session.has("account") ? null : session.get("account").getAsString();
    }

    private static JsonArray favouriteIds(JsonObject store) {
        JsonObject favourites = store.getAsJsonObject("favourites");
        String account = account(store);
        return account != null && favourites.has(account) ? favourites.getAsJsonArray(account) : new JsonArray();
    }

    private static List<JsonObject> apps(JsonObject store) {
        List<JsonObject> apps = new ArrayList<>();
        store.getAsJsonArray("apps").forEach(app -> apps.add(app.getAsJsonObject()));
        return apps;
    }

    private static JsonObject app(JsonObject store, String id) {
        for (JsonObject app : apps(store)) {
            if (app.get("id").getAsString().equals(id)) {
                return app;
            }
        }
        return null;
    }

    /** An app in the old backend's form (ApplyInfo). */
    private static JsonObject weiApply(JsonObject app, int top, int sort) {
        JsonObject apply = new JsonObject();
        apply.addProperty("wyy_id", app.get("id").getAsInt());
        apply.addProperty("wyy_name", app.get("appName").getAsString());
        apply.addProperty("wyy_logo", app.get("logoUrl").getAsString());
        apply.addProperty("wyy_linkurl", app.get("appUrl").getAsString());
        apply.addProperty("wyy_keyword", app.get("appCode").getAsString());
        apply.addProperty("wyy_classid", app.get("typeId").getAsInt());
        apply.addProperty("wyy_istop", top);
        apply.addProperty("wyy_sort", sort);
        apply.addProperty("wyy_enable", 1);
        apply.addProperty("wyy_state", 1);
        return apply;
    }
}
