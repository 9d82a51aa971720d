/*
 * Stand-in for the servers the app talks to (its API at api.campus.example with the "school" and
 * "college" domains, auth.campus.example, portal.campus.example, face.service.example), which cannot
 * be had. One JDK HTTP server answers them all: the app reaches it through Java's proxy setting
 * (http.proxyHost/http.proxyPort), so each request line carries the absolute URL and the server
 * dispatches on host and path. The store is seeded from data.json beside this file and changes as
 * requests change it.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CampusServer {
    /** Answers one request; the result is written as JSON, or as it is when it is a String or bytes. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A route's answer with an HTTP status other than 200 (e.g. 401 for an expired session). */
    public static final class Status {
        final int code;
        final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer http;
    public final JsonObject store;

    private CampusServer(int port) throws IOException {
        try (InputStream in = CampusServer.class.getResourceAsStream("data.json")) {
            store = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    /** Starts the server on a loopback port (0 for a free one) with every area's routes. */
    public static CampusServer start(int port) throws IOException {
        CampusServer server = new CampusServer(port);
        register(server);
        server.http.start();
        return server;
    }

    private static void register(CampusServer server) {
        // each area of the app registers its endpoints here
        LoginRoutes.register(server);
        HomeRoutes.register(server);
        LobbyRoutes.register(server);
        NewsRoutes.register(server);
        MessageRoutes.register(server);
        TaskRoutes.register(server);
        InformationRoutes.register(server);
        FaceRoutes.register(server);
        WifiRoutes.register(server);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Points Java's (and so OkHttp's) proxy setting at this server. */
    public CampusServer asProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
        return this;
    }

    /** A route for a path on any host, or for "host/path" on one host. */
    public void route(String hostAndPath, Route route) {
        routes.put(hostAndPath, route);
    }

    /** The API's envelope: success, message and data (left out of the JSON when null). */
    static JsonObject reply(boolean success, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    static JsonObject ok(JsonElement data) {
        return reply(true, "", data);
    }

    static JsonObject fail(String message) {
        return reply(false, message, null);
    }

    public static void log(String message) {
        System.out.println("[server] " + message);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Request request = new Request(exchange);
            Route route = routes.get(request.host + "/" + request.path);
            if (route == null) {
                route = routes.get(request.path);
            }
            Object result = route == null ? null : route.handle(request);
            if (result instanceof Status) {
                status = ((Status) result).code;
                result = ((Status) result).body;
            }
            if (route == null) {
                status = 404;
                out = ("{\"message\":\"no such path " + request.path + "\"}").getBytes(StandardCharsets.UTF_8);
            } else if (result instanceof byte[]) {
                type = "application/octet-stream";
                out = (byte[]) result;
            } else if (result instanceof String) {
                type = ((String) result).startsWith("<") ? "text/html; charset=utf-8" : type;
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
            } else {
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
            log(exchange.getRequestMethod() + " " + request.host + "/" + request.path + " -> " + status);
        } catch (Exception e) {
            status = 500;
            out = ("{\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** One request: its host and path, query and form fields, and JSON body. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;
        /** The body's bytes, for uploads. */
        public final byte[] raw;

        Request(HttpExchange exchange) throws IOException {
            URI uri = exchange.getRequestURI();
            method = exchange.getRequestMethod();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = uri.getHost() != null ? uri.getHost() : hostHeader == null ? "" : hostHeader.replaceAll(":.*", "");
            path = uri.getRawPath().replaceAll("/+$", "").replaceFirst("^/+", "");
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(buffer);
            raw = buffer.toByteArray();
            body = buffer.toString(StandardCharsets.UTF_8);
            parseForm(uri.getRawQuery());
            if (String.valueOf(headers.get("content-type")).startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public JsonObject json() {
            JsonElement element = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /** A field from the query, the form or the JSON body. */
        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonObject json = json();
            return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
        }
    }

    public static void main(String[] args) throws IOException {
        CampusServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        log("listening on 127.0.0.1:" + server.port());
    }
}
