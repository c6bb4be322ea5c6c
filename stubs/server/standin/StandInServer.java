package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend and the credit-data SDK's gateway, which can't be had here. It
 * serves both on loopback with its data in memory: the backend's calls under /api/NAME (the
 * Response envelope: code, message, object or row) and the gateway under /api/gateway.
 * Start: java standin.StandInServer [port] (default 18080, the app's server_url).
 */
public class StandInServer {
    public static final int DEFAULT_PORT = 18080;
    public static final int SUCCESS = 200;

    /** One call of the backend: answers the payload (a List goes out as row) or throws Fail. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A business error: the envelope's code and message. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request: its form fields (urlencoded or multipart), uploaded files and headers. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final HttpExchange exchange;
        public final byte[] body;

        Req(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.body = body;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    public final Gson gson = new Gson();
    public final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    public final Backend backend;
    private final HttpServer http;

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        backend = new Backend(this);
        // SDK gateway
        new Gateway(this);

    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).start();
        System.out.println("stand-in server on " + server.url());
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Req req = new Req(exchange, body);
            parseQuery(exchange.getRequestURI().getRawQuery(), req.params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
            }
            String path = exchange.getRequestURI().getPath();
            Handler handler = handlers.get(path);
            if (handler == null) {
                send(exchange, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject envelope = new JsonObject();
            try {
                Object payload = handler.handle(req);
                if (payload instanceof byte[]) {
                    send(exchange, 200, path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".png") ? "image/png" : "application/json; charset=utf-8", (byte[]) payload);
                    return;
                }
                envelope.addProperty("code", SUCCESS);
                envelope.addProperty("message", "成功");
                if (payload instanceof List) envelope.add("row", gson.toJsonTree(payload));
                else if (payload != null) envelope.add("object", gson.toJsonTree(payload));
            } catch (Fail f) {
                envelope.addProperty("code", f.code);
                envelope.addProperty("message", f.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String data = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            if (head.contains("filename=\"")) req.files.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
            else req.params.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
