/*
 * Stand-in for the app server's message centre (api.campus.example/api/Message/...): each account's
 * messages in groups (by sender or kind) with unread counts, a group's messages in pages, and
 * setting the read state of a whole group. Works on the store's "messages" list; changes stay.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.CampusServer.reply;

final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(CampusServer server) {
        // the member the app names, or with none the account that logged in
        server.route("api/Message/GetMessageGroups", req -> {
            String memberId = isEmpty(req.param("memberId")) ? LobbyRoutes.account(server.store) : req.param("memberId");
            if (isEmpty(memberId)) {
                return reply(false, "未登录", null);
            }
            return reply(true, "", groups(server.store, memberId));
        });
        server.route("api/Message/GetMessageDetails", req -> {
            String memberId = isEmpty(req.param("memberId")) ? LobbyRoutes.account(server.store) : req.param("memberId");
            String groupTag = req.param("groupTag");
            if (isEmpty(memberId) || isEmpty(groupTag)) {
                return reply(false, "参数错误", null);
            }
            int pageIndex = Integer.parseInt(req.param("pageIndex"));
            int pageSize = Integer.parseInt(req.param("pageSize"));
            // type "0": every message of the group; "1": only the unread ones
            boolean unreadOnly = "1".equals(req.param("type"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject message : messages(server.store, memberId)) {
                if (groupTag.equals(message.get("groupTag").getAsString())
                        && (!unreadOnly || !"true".equals(message.get("read").getAsString()))) {
                    found.add(message);
                }
            }
            found.sort(Comparator.comparing((JsonObject m) -> m.get("sendTime").getAsString()).reversed());
            JsonArray page = new JsonArray();
            for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < found.size() && i < pageIndex * pageSize; i++) {
                page.add(found.get(i));
            }
            JsonObject container = new JsonObject();
            container.add("list", page);
            return reply(true, "", container);
        });
        server.route("api/Message/MarkAllRead", req -> {
            String memberId = isEmpty(req.param("memberId")) ? LobbyRoutes.account(server.store) : req.param("memberId");
            String groupTag = req.param("groupTag");
            if (isEmpty(memberId) || isEmpty(groupTag)) {
                return reply(false, "参数错误", null);
            }
            String read = String.valueOf(Boolean.parseBoolean(req.param("all")));
            int changed = 0;
            for (JsonObject message : messages(server.store, memberId)) {
                if (groupTag.equals(message.get("groupTag").getAsString())) {
                    message.addProperty("read", read);
                    changed++;
                }
            }
            CampusServer.log("member " + memberId + ": group " + groupTag + " read=" + read + " (" + changed + " messages)");
            return reply(true, "", groups(server.store, memberId));
        });
        // the page a message's mobileUrl opens
        server.route("api/Message/Page", req -> {
            for (JsonElement element : server.store.getAsJsonArray("messages")) {
                JsonObject message = element.getAsJsonObject();
                if (message.get("id").getAsString().equals(req.param("id"))) {
                    return "<html><body><h3>" + message.get("subject").getAsString() + "</h3><p>"
                            + message.get("content").getAsString() + "</p></body></html>";
                }
            }
            return "<html><body>消息不存在</body></html>";
        });
    }

    private static List<JsonObject> messages(JsonObject store, String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : store.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (memberId.equals(message.get("memberId").getAsString())) {
                list.add(message);
            }
        }
        return list;
    }

    /** The account's groups in the order they first appear, each with its unread count and latest subject. */
    private static JsonArray groups(JsonObject store, String memberId) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Map<String, String> latest = new LinkedHashMap<>();
        for (JsonObject message : messages(store, memberId)) {
            String tag = message.get("groupTag").getAsString();
            JsonObject group = groups.computeIfAbsent(tag, t -> {
                JsonObject g = new JsonObject();
                g.addProperty("groupTag", t);
                g.addProperty("groupTagName", message.get("groupTagName").getAsString());
                g.addProperty("unreadCount", 0);
                return g;
            });
            if (!"true".equals(message.get("read").getAsString())) {
                group.addProperty("unreadCount", group.get("unreadCount").getAsInt() + 1);
            }
            String sendTime = message.get("sendTime").getAsString();
            if (!latest.containsKey(tag) || sendTime.compareTo(latest.get(tag)) > 0) {
                latest.put(tag, sendTime);
                group.addProperty("latestSubject", message.get("subject").getAsString());
            }
        }
        JsonArray array = new JsonArray();
        groups.values().forEach(array::add);
        return array;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
