/*
 * Stand-in for the app server's news and notice calls (NewsApi, NoticeService): the news types, pages
 * of articles (all, by type, by title), the old category list, and the notices, all or page by page,
 * one by id and the latest. Answers from the store's "newsTypes", "news" and "notices"; the news API's
 * own notice page (getNewsPage) serves the same notices as articles.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static server.CampusServer.fail;
import static server.CampusServer.ok;

final class NewsRoutes {
    /** Articles per page of getNewsByClass, which names no page size. */
    static final int CLASS_PAGE_SIZE = 10;

    private NewsRoutes() {
    }

    static void register(CampusServer server) {
        server.route("api/news/getNewsTypes", req -> ok(server.store.getAsJsonArray("newsTypes")));
        server.route("api/news/getNewsByClass", req -> {
            String classId = req.param("newClassId");
            return page(articles(server, news -> text(news, "newClassId").equals(classId)), CLASS_PAGE_SIZE, number(req.param("pageNum")));
        });
        server.route("api/news/searchNews", req -> {
            String title = blankToNull(req.param("articleTitle"));
            String classId = blankToNull(req.param("newClassId"));
            return page(articles(server, news -> (title == null || text(news, "articleTitle").contains(title))
                    && (classId == null || classId.equals(text(news, "newClassId")))),
                    number(req.param("pageSize")), number(req.param("pageNum")));
        });
        server.route("api/news/getNewsPage", req -> {
            JsonArray asArticles = new JsonArray();
            for (JsonObject notice : notices(server)) {
                JsonObject article = new JsonObject();
                String url = text(notice, "noti_url");
                article.addProperty("id", text(notice, "noti_id"));
                article.addProperty("articleTitle", text(notice, "noti_title"));
                article.addProperty("frame", url.isEmpty() ? "否" : "是");
                article.addProperty("frameLink", url);
                asArticles.add(article);
            }
            return page(asArticles, number(req.param("pageSize")), number(req.param("pageNum")));
        });
        server.route("api/news/getNewsList", req -> {
            JsonObject param = req.json();
            String category = param.has("categoryId") ? param.get("categoryId").getAsString() : "";
            String typeId = null;
            for (JsonElement type : server.store.getAsJsonArray("newsTypes")) {
                if (category.equals(text(type.getAsJsonObject(), "className"))) {
                    typeId = text(type.getAsJsonObject(), "id");
                }
            }
            String classId = typeId;
            JsonArray results = new JsonArray();
            for (JsonElement element : articles(server, news -> classId != null && classId.equals(text(news, "newClassId")))) {
                JsonObject news = element.getAsJsonObject();
                JsonObject result = new JsonObject();
                result.addProperty("NewsId", text(news, "id"));
                result.addProperty("FullHead", text(news, "articleTitle"));
                result.addProperty("Category", category);
                result.addProperty("TypeId", Integer.parseInt(classId));
                result.addProperty("thumbnailUrl", text(news, "articleImg"));
                result.addProperty("ReleaseTime", text(news, "releaseTime"));
                results.add(result);
            }
            int pageSize = param.has("pageSize") ? param.get("pageSize").getAsInt() : 0;
            int pageIndex = param.has("pageIndex") ? param.get("pageIndex").getAsInt() : 0;
            JsonObject reply = page(results, pageSize, pageIndex);
            if (reply.get("success").getAsBoolean()) {
                reply.add("data", reply.getAsJsonObject("data").get("list"));
            }
            return reply;
        });

        server.route("api/notice/getNoticeList", req -> ok(toArray(notices(server))));
        server.route("api/notice/getNoticePage", req -> {
            JsonObject reply = page(toArray(notices(server)), number(req.param("pageSize")), number(req.param("pageNum")));
            if (reply.get("success").getAsBoolean()) {
                reply.add("data", reply.getAsJsonObject("data").get("list"));
            }
            return reply;
        });
        server.route("api/notice/getNoticeDetail", req -> {
            String id = req.param("id");
            for (JsonObject notice : notices(server)) {
                if (text(notice, "noti_id").equals(id)) {
                    return ok(notice);
                }
            }
            return fail("no notice " + id);
        });
        server.route("api/notice/getLatestNotice", req -> {
            List<JsonObject> notices = notices(server);
            return notices.isEmpty() ? fail("no notices") : ok(notices.get(0));
        });
    }

    /** The store's articles that match, newest first. */
    private static JsonArray articles(CampusServer server, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.store.getAsJsonArray("news")) {
            if (filter.test(element.getAsJsonObject())) {
                found.add(element.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing((JsonObject news) -> text(news, "releaseTime")).reversed());
        return toArray(found);
    }

    /** The store's notices, newest first. */
    private static List<JsonObject> notices(CampusServer server) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement element : server.store.getAsJsonArray("notices")) {
            notices.add(element.getAsJsonObject());
        }
        notices.sort(Comparator.comparing((JsonObject notice) -> text(notice, "noti_time")).reversed());
        return notices;
    }

    /** Page pageNum (from 1) of pageSize items, as {"list": [...]}; past the end the list is empty. */
    private static JsonObject page(JsonArray items, int pageSize, int pageNum) {
        if (pageSize < 1 || pageNum < 1) {
            return fail("pageSize and pageNum start at 1");
        }
        JsonArray slice = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(items.size(), pageNum * pageSize); i++) {
            slice.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", slice);
        return ok(data);
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static String blankToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
