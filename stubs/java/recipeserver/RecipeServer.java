// Replacement for the recipe server (recipes and feedback) that can't be had here. It serves the
// recipes of stubs/recipes.json, a placeholder picture from stubs/photo.png, and keeps submitted
// feedback in memory. The app reaches it through the JVM HTTP proxy settings, so requests are
// answered by path only, whatever the host.
package recipeserver;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecipeServer {

    static final Path DATA_FILE = Path.of("stubs", "recipes.json");
    static final Path PHOTO_FILE = Path.of("stubs", "photo.png");

    /** One recipe as stored in the data file; the field names are the ones the app reads. */
    static class Recipe {
        String caipuName;
        String photoUrl;
        String characteristic;
        List<Ingredient> ingredients;
        int meal;
        String category;
    }

    static class Ingredient {
        String name;
        String quantity;
    }

    private final Gson gson = new Gson();
    private final List<Recipe> recipes;
    private final byte[] photo;
    private final Set<String> photoPaths = new HashSet<>();
    private final List<Map<String, Object>> feedbacks = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    RecipeServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(DATA_FILE, StandardCharsets.UTF_8)) {
            List<Recipe> loaded = gson.fromJson(reader, new TypeToken<List<Recipe>>() { }.getType());
            recipes = loaded == null ? List.of() : List.copyOf(loaded);
        }
        photo = Files.readAllBytes(PHOTO_FILE);
        // every recipe's photoUrl addresses the one placeholder picture
        for (Recipe r : recipes) {
            if (r.photoUrl != null) {
                photoPaths.add(URI.create(r.photoUrl).getPath());
            }
        }
    }

    /** Binds 127.0.0.1:port, starts serving and returns the running server. */
    public static RecipeServer start(int port) {
        try {
            RecipeServer rs = new RecipeServer();
            rs.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            rs.server.createContext("/", rs::handle);
            rs.executor = Executors.newFixedThreadPool(4);
            rs.server.setExecutor(rs.executor);
            rs.server.start();
            return rs;
        } catch (IOException e) {
            throw new IllegalStateException("recipe server could not start on port " + port, e);
        }
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** The feedback bodies stored so far, oldest first. */
    public List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18093;
        start(port);
        System.out.println("recipe server listening on 127.0.0.1:" + port);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.equals("/caipu/info/randomTen") && method.equals("GET")) {
                sendJson(exchange, 200, ok(randomTen()));
            } else if (path.equals("/caipu/info/list") && method.equals("GET")) {
                sendJson(exchange, 200, list(query.get("type"), query.get("title")));
            } else if (path.equals("/caipu/info/search") && method.equals("GET")) {
                sendJson(exchange, 200, search(query.get("name")));
            } else if (path.equals("/caipu/system/feedback/submit") && method.equals("POST")) {
                sendJson(exchange, 200, submitFeedback(exchange.getRequestBody()));
            } else if (method.equals("GET") && photoPaths.contains(path)) {
                send(exchange, 200, "image/png", photo);
            } else {
                sendJson(exchange, 404, result(404, "接口不存在：" + method + " " + path));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, result(500, "服务器内部错误"));
        } finally {
            exchange.close();
        }
    }

    private List<Recipe> randomTen() {
        List<Recipe> all = new ArrayList<>(recipes);
        Collections.shuffle(all);
        return all.subList(0, Math.min(10, all.size()));
    }

    private Map<String, Object> list(String type, String title) {
        int t;
        try {
            t = Integer.parseInt(type == null ? "" : type.trim());
        } catch (NumberFormatException e) {
            return result(400, "参数type无效，应为0（早餐）、1（午餐）、2（晚餐）或3（分类）");
        }
        if (t < 0 || t > 3) {
            return result(400, "参数type无效，应为0（早餐）、1（午餐）、2（晚餐）或3（分类）");
        }
        List<Recipe> found = new ArrayList<>();
        for (Recipe r : recipes) {
            boolean match = t == 3 ? title != null && title.equals(r.category) : r.meal == t;
            if (match) {
                found.add(r);
            }
        }
        return ok(found);
    }

    private Map<String, Object> search(String name) {
        if (name == null || name.isBlank()) {
            return result(400, "请输入要搜索的菜名");
        }
        String key = name.trim();
        List<Recipe> found = new ArrayList<>();
        for (Recipe r : recipes) {
            if (r.caipuName != null && r.caipuName.contains(key)) {
                found.add(r);
            }
        }
        return ok(found);
    }

    private Map<String, Object> submitFeedback(InputStream body) throws IOException {
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> feedback;
        try {
            feedback = gson.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (JsonParseException e) {
            return result(400, "提交内容格式不正确");
        }
        if (feedback == null || isEmpty(feedback.get("suggestion"))) {
            return result(400, "反馈内容不能为空");
        }
        if (isEmpty(feedback.get("contactInfo"))) {
            return result(400, "联系方式不能为空");
        }
        feedbacks.add(Collections.unmodifiableMap(new LinkedHashMap<>(feedback)));
        return result(200, "提交成功");
    }

    private static boolean isEmpty(Object value) {
        return value == null || value.toString().isBlank();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // a malformed escape: leave the parameter out
            }
        }
        return params;
    }

    private static Map<String, Object> ok(List<Recipe> data) {
        Map<String, Object> map = result(200, "success");
        map.put("data", data);
        return map;
    }

    private static Map<String, Object> result(int code, String msg) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        return map;
    }

    private void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json;charset=utf-8",
                gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
