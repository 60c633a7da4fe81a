package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend servers, which can't be had here: one JDK HTTP server on a free port of
 * this machine, with in-memory state seeded from the JSON files in stubs/server/seed/ (merged). Each route computes its answer
 * from the request and that state and answers in the envelope the app's beans read
 * ({@code {"code":200,"message":"...","data":...}}). Tests and the start command call {@link #start()},
 * which also points the app at it through DomainConfig's setting (the system property {@link #DOMAIN_PROPERTY}).
 */
public final class StubServer {

    /** The setting that com.altenex.library.utils.domain.DomainConfig reads its hosts from. */
    public static final String DOMAIN_PROPERTY = "dgg.domain";

    /** A route: computes the data of the answer from the request and the state. */
    public interface Route {
        Object answer(Request request, JsonObject state) throws ApiError;
    }

    /** An answer sent as it is, without the envelope (for the endpoints whose callers read a bare body). */
    public static class Raw {
        final String body;

        public Raw(Object body) {
            this.body = body instanceof String ? (String) body : new Gson().toJson(body);
        }
    }

    /** An answer with a non-success code. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The request as the routes see it: path, query, form or JSON body, headers. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final JsonObject json;
        public final HttpExchange exchange;

        Request(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            JsonObject parsed = null;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (body != null && body.trim().startsWith("{")) {
                parsed = JsonParser.parseString(body).getAsJsonObject();
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params);
            } else if (type != null && type.contains("x-www-form-urlencoded")) {
                parseForm(body, params);
            }
            json = parsed == null ? new JsonObject() : parsed;
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (!json.has(e.getKey())) json.addProperty(e.getKey(), e.getValue());
            }
        }

        /** A value from the JSON body, the form or the query; null when absent. */
        public String get(String key) {
            JsonElement e = json.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The text fields of a multipart form (parts without a filename); file parts are skipped. */
        private static void parseMultipart(String body, String type, Map<String, String> into) {
            int at = type.indexOf("boundary=");
            if (at < 0 || body == null) return;
            String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim();
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find() || head.contains("filename=")) continue;
                String value = part.substring(split + 4);
                into.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    private static StubServer instance;

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer server;
    private JsonObject state;
    /** Whether the https side (127.0.0.1:443, see FixedHosts) is up. */
    private boolean https;

    private StubServer() throws IOException {
        state = seed();
        Routes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mount(server);
        server.start();
        https = FixedHosts.serve(this);
    }

    /** Puts the routes and the file host on a server. */
    void mount(HttpServer on) {
        on.createContext("/", this::handle);
        on.createContext("/oss/", ImRoutes.fileHost(this));
    }

    /**
     * Starts the server once for this JVM and points DomainConfig's setting at it: at its https side when that is
     * up (the app names some of its hosts with "https://" before the host it reads), else at the http side.
     */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(DOMAIN_PROPERTY, instance.https ? "https://127.0.0.1/" : instance.baseUrl());
        }
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The live state; tests change it to set up a case. */
    public synchronized JsonObject state() {
        return state;
    }

    /** Back to the seeded state. */
    public synchronized void reset() {
        state = seed();
    }

    /** Adds a route for every request path that ends with the given suffix. */
    public void route(String pathSuffix, Route route) {
        routes.put(pathSuffix, route);
    }

    private static JsonObject seed() {
        JsonObject merged = new JsonObject();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/server/seed"), "*.json")) {
            for (Path file : files) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        merged.add(e.getKey(), e.getValue());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return merged;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            Request request = new Request(exchange, body);
            Route route = find(request.path);
            if (route == null) {
                status = 404;
                envelope.addProperty("code", 404);
                envelope.addProperty("message", "no such path: " + request.path);
            } else {
                Object data;
                synchronized (this) {
                    data = route.answer(request, state);
                }
                if (data instanceof Raw) {
                    send(exchange, 200, ((Raw) data).body);
                    return;
                }
                envelope.addProperty("code", 200);
                envelope.addProperty("message", "成功");
                envelope.addProperty("msg", "成功");
                envelope.add("data", data == null ? JsonNull.INSTANCE
                        : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            }
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
            envelope.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            envelope.addProperty("code", 500);
            envelope.addProperty("message", String.valueOf(e));
        }
        send(exchange, status, envelope.toString());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Route find(String path) {
        Route best = null;
        int bestLength = -1;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            if (path.endsWith(e.getKey()) && e.getKey().length() > bestLength) {
                best = e.getValue();
                bestLength = e.getKey().length();
            }
        }
        return best;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
