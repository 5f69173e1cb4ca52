package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stand-in for the rental REST service the app calls (the real one can't be had here).
 * A small HTTP server on loopback: it serves each path the app calls under {@link #PREFIX}, from
 * in-memory data loaded from data.json beside this class, computing every answer from that data
 * and the request, and changing the data where a call changes it. Every answer is the envelope
 * {"code", "msg", "data"}: "00000" success, "00003" a missing or stale login.
 */
public class StubServer {
    public static final String PREFIX = "/rental-app/";
    public static final String OK = "00000";
    public static final String LOGIN_ERROR = "00003";

    /** A route answers the request's params with an envelope, or with a String page of HTML. */
    public interface Route {
        Object answer(Map<String, String> params);
    }

    /** Thrown by a route to refuse a request with a code and a readable msg. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    JsonObject db;

    public StubServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PREFIX, this::handle);
        UserRoutes.register(this);
        HouseRoutes.register(this);
        HomeRoutes.register(this);
        OrderRoutes.register(this);
        ContractRoutes.register(this);
        LandlordRoutes.register(this);
        http.start();
    }

    /** The address the app's Urls.IP takes to reach this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    /** A link to a path this server serves, such as a picture named in the data. */
    String link(String path) {
        return baseUrl() + path;
    }

    /** For tests: WeChat takes the pending payment payNo, so its next result query answers paid. */
    public synchronized void markPaid(String payNo) {
        OrderRoutes.markPaid(this, payNo);
    }

    public void stop() {
        http.stop(0);
    }

    /** Loads data.json afresh, dropping every change made since. */
    public synchronized void reset() {
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        Route route = routes.get(path);
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = HttpURLConnection.HTTP_OK;
        if (route == null) {
            status = HttpURLConnection.HTTP_NOT_FOUND;
            body = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            Object answer;
            try {
                answer = route.answer(params);
            } catch (Refusal refusal) {
                answer = envelope(refusal.code, refusal.getMessage(), null);
            }
            if (answer instanceof String) {
                type = "text/html; charset=utf-8";
                body = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else {
                body = new Gson().toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- helpers for the routes ----

    static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    static JsonObject ok(JsonElement data) {
        return envelope(OK, "成功", data);
    }

    JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (test.test(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The row of the table whose key has the given value, or null. */
    public JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, row -> value != null && value.equals(text(row, key)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The row whose key has the given value, or a refusal with msg. */
    JsonObject need(String table, String key, String value, String msg) {
        JsonObject row = find(table, key, value);
        if (row == null) {
            throw new Refusal("E0001", msg);
        }
        return row;
    }

    /** A new id for the table: one more than the largest there. */
    long nextId(String table) {
        long max = 0;
        for (JsonElement row : table(table)) {
            max = Math.max(max, row.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static String required(Map<String, String> params, String key) {
        String value = params.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal("E0002", "缺少参数 " + key);
        }
        return value;
    }

    /** The user that userId and auth (or authToken) name, when the token is the user's current one. */
    JsonObject user(Map<String, String> params) {
        String token = params.containsKey("auth") ? params.get("auth") : params.get("authToken");
        JsonObject user = find("users", "id", params.get("userId"));
        if (user == null || token == null || !token.equals(text(user, "token"))) {
            throw new Refusal(LOGIN_ERROR, "登录已失效，请重新登录");
        }
        return user;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
