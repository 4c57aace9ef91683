// Stand-in for the app's backend servers (their hosts are placeholders, *.example), which cannot be had here.
// A small HTTP server on this machine: each answer is computed from the request and the data folder
// (stubs/backend/data, or the folder named by the system property "backend.data"); what the app posts
// is kept in memory for the server's lifetime. The app reaches it through the setting "app.backend"
// (see RetrofitManager). Run alone: java ... backend.BackendServer [port]
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    public static final Gson GSON = new Gson();

    /** A successful answer that carries data. */
    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("msg", "ok");
        answer.put("data", data);
        return answer;
    }

    /** One endpoint: the request in, the JSON answer out (null answers 404; bytes go out as they are). */
    public interface Handler {
        Object handle(Request request) throws IOException;
    }

    /** What a handler gets: method, path, the query and form (or JSON object) parameters, the raw body. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public byte[] body;
        public String contentType;

        public String param(String name) {
            return params.get(name);
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** What the app has posted, by kind ("follow", "comment", ...), in order. */
    public final Map<String, List<Map<String, String>>> posted = new HashMap<>();

    public BackendServer(int port) throws IOException {
        dataDir = new File(System.getProperty("backend.data", "stubs/backend/data"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        Routes.register(this);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("backend stand-in at " + server.url());
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The value for the app's setting "app.backend". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds an endpoint; a path ending in "/*" takes every path below it. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The data folder. */
    public File dataDir() {
        return dataDir;
    }

    /** A file of the data folder as JSON, null when it is not there. */
    public JsonElement data(String name) throws IOException {
        File file = new File(dataDir, name);
        if (!file.isFile()) {
            return null;
        }
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** A file of the data folder as text, null when it is not there. */
    public String text(String name) throws IOException {
        File file = new File(dataDir, name);
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    public void record(String kind, Map<String, String> params) {
        synchronized (posted) {
            posted.computeIfAbsent(kind, k -> new ArrayList<>()).add(new LinkedHashMap<>(params));
        }
    }

    public List<Map<String, String>> recorded(String kind) {
        synchronized (posted) {
            return new ArrayList<>(posted.getOrDefault(kind, new ArrayList<>()));
        }
    }

    private Handler find(String path) {
        Handler handler = routes.get(path);
        if (handler != null) {
            return handler;
        }
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String key = route.getKey();
            if (key.endsWith("/*") && path.startsWith(key.substring(0, key.length() - 1))) {
                return route.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        request.body = exchange.getRequestBody().readAllBytes();
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        String type = request.contentType == null ? "" : request.contentType;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(request.body, StandardCharsets.UTF_8), request.params);
        } else if (type.contains("json") && request.body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e ->
                        request.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
        }
        Handler handler = find(request.path);
        Object answer;
        int status = 200;
        try {
            answer = handler == null ? null : handler.handle(request);
            if (answer == null) {
                status = 404;
                answer = Map.of("code", 404, "msg", "not found: " + request.path);
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = Map.of("code", 400, "msg", String.valueOf(e.getMessage()));
        }
        boolean raw = answer instanceof byte[];
        byte[] bytes = raw ? (byte[]) answer : (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        boolean page = answer instanceof String && ((String) answer).startsWith("<");
        exchange.getResponseHeaders().set("Content-Type", raw ? "application/octet-stream" : (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
