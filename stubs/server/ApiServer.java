// Stand-in for the app's API server (tests and local runs): answers the app's GET calls from stubs/server/data/.
import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

public class ApiServer implements HttpHandler {
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Integer> stats = new HashMap<String, Integer>();
    private final Map<String, JsonObject> movies = new HashMap<String, JsonObject>();
    private final Map<String, Integer> looks = new HashMap<String, Integer>();
    private JsonElement config;
    private JsonArray videos;
    private volatile boolean failConfig;
    private HttpServer server;
    private ExecutorService executor;

    public static ApiServer start(int port) {
        try {
            ApiServer api = new ApiServer();
            api.config = read("config.json");
            api.videos = read("videos.json").getAsJsonArray();
            for (JsonElement v : api.videos) { // media addresses follow the id and the user
                JsonObject o = v.getAsJsonObject();
                o.addProperty("url", "http://127.0.0.1:18080/media/v" + o.get("id").getAsString() + ".mp4");
                o.addProperty("cover_url", "http://127.0.0.1:18080/media/c" + o.get("id").getAsString() + ".jpg");
                o.addProperty("avatar", "http://127.0.0.1:18080/media/a" + o.get("userid").getAsString() + ".jpg");
            }
            for (JsonElement m : read("movies.json").getAsJsonArray()) {
                api.movies.put(m.getAsJsonObject().get("id").getAsString(), m.getAsJsonObject());
            }
            api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            api.executor = Executors.newCachedThreadPool();
            api.server.setExecutor(api.executor);
            api.server.createContext("/", api);
            api.server.start();
            return api;
        } catch (IOException e) { // port taken or data missing
            throw new UncheckedIOException(e);
        }
    }

    private static JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/" + name)), StandardCharsets.UTF_8));
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized int statCount(String event) {
        Integer n = stats.get(event);
        return n == null ? 0 : n;
    }

    // true: `config` answers code 500
    public void failConfig(boolean fail) {
        failConfig = fail;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "");
        answer.add("data", null);
        try {
            answer(exchange.getRequestURI().getPath().replaceAll("^/+", ""), query(exchange.getRequestURI().getRawQuery()), answer);
        } catch (RuntimeException e) {
            error(answer, 500, String.valueOf(e));
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private void answer(String path, Map<String, String> q, JsonObject answer) {
        if (path.equals("config")) {
            if (failConfig) {
                error(answer, 500, "config unavailable");
            } else {
                answer.add("data", config);
            }
        } else if (path.equals("videos")) {
            answer.add("data", videos(q.get("type"), q.get("page"), q.get("uid")));
        } else if (path.matches("movie/(details|deblocking|unlock)")) {
            movie(path.substring(6), q.get("id"), answer);
        } else if (path.equals("stat") || path.equals("video/update")) { // an update counts as "update:scene:data_type"
            String key = path.equals("stat") ? q.get("event") : "update:" + q.get("scene") + ":" + q.get("data_type");
            synchronized (this) {
                stats.put(key, statCount(key) + 1);
            }
            System.out.println(path + " " + q);
        } else {
            error(answer, 404, "not found: " + path);
        }
    }

    // page 1 = the first 10 matching videos
    private JsonArray videos(String type, String page, String uid) {
        int from = (page == null || page.isEmpty() ? 0 : Integer.parseInt(page) - 1) * 10;
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement e : videos) {
            JsonObject v = e.getAsJsonObject();
            if ((type == null || type.isEmpty() || type.equals(v.get("type").getAsString()))
                    && (uid == null || uid.isEmpty() || uid.equals(v.get("userid").getAsString()))) {
                if (index >= from && index < from + 10) {
                    list.add(v);
                }
                index++;
            }
        }
        return list;
    }

    private synchronized void movie(String action, String id, JsonObject answer) {
        JsonObject m = id == null ? null : movies.get(id);
        if (m == null) {
            error(answer, 4001, "视频不存在");
            return;
        }
        JsonObject data = new JsonObject();
        if (action.equals("details")) {
            data = m.deepCopy();
            data.remove("need");
        } else {
            int look = looks.containsKey(id) ? looks.get(id) : 0;
            String progress = "1";
            if (action.equals("deblocking")) { // one more look: progress = looks / need
                looks.put(id, ++look);
                int need = m.get("need").getAsInt();
                progress = look >= need ? "1" : String.format(Locale.US, "%.2f", look / (double) need);
            }
            if (progress.equals("1")) {
                m.addProperty("unlocked", "1");
            }
            data.addProperty("id", id);
            data.addProperty("look_num", String.valueOf(look));
            data.addProperty("progress", progress);
            data.addProperty("coin", "10");
        }
        answer.add("data", data);
    }

    private static void error(JsonObject answer, int code, String msg) {
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("ApiServer on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }
}
