package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's REST backend, which can't be had here: a small in-memory HTTP server on
 * this machine. It keeps what the app posts in {@link Store} and answers each endpoint under
 * {@code /api/<endpoint>} from that store, in the envelope the app reads:
 * {@code {"success": "true"|"false", "message": ..., "data": ...}}. It also serves the small web pages
 * that the answers link to, under {@code /pages/<name>} (see {@link ShellEndpoints}), the uploaded
 * files' bytes under {@code /files/<path>}, the address each upload answered, and there too the
 * records' PDFs that the answers' pdf_download name (see {@link PdfDocuments}).
 * Endpoints are registered by {@link Endpoints}; the app reaches the server through the
 * {@code norrizo.api.url} setting (see README).
 */
public final class StubServer {

    /** One request as the handlers see it: the endpoint, its fields and the caller's account. */
    public static final class Request {
        public final String endpoint;
        public final Map<String, String> headers;
        public final Map<String, String> params;
        public final JsonObject json;
        public final Store.Account account;
        /** The bytes of each file part of a multipart body, by field name. */
        public final Map<String, byte[]> files = new HashMap<>();

        Request(String endpoint, Map<String, String> headers, Map<String, String> params, JsonObject json,
                Store.Account account) {
            this.endpoint = endpoint;
            this.headers = headers;
            this.params = params;
            this.json = json;
            this.account = account;
        }

        /** A field from the form, the multipart body, the query or the JSON body; "" when absent. */
        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (json != null && json.has(name) && json.get(name).isJsonPrimitive()) return json.get(name).getAsString();
            return "";
        }
    }

    public interface Handler {
        JsonObject handle(Request request);
    }

    public final Store store = new Store();
    /** Every request's endpoint and headers, in arrival order, for checks on what the app sent. */
    public final List<Request> received = new CopyOnWriteArrayList<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        store.url = url();
        Endpoints.register(this);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void on(String endpoint, Handler handler) {
        handlers.put(endpoint, handler);
    }

    /**
     * Keeps the bytes of the request's file field under the path and answers the address that serves
     * them ({@code files/<path>}).
     */
    public String keep(Request request, String field, String path) {
        store.keepFile(path, request.files.getOrDefault(field, new byte[0]));
        return url() + "files/" + path;
    }

    /** The base URL to give the app's {@code norrizo.api.url} setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static JsonObject ok(String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("success", "true");
        body.addProperty("message", message);
        if (data != null) body.add("data", data);
        return body;
    }

    public static JsonObject fail(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", "false");
        body.addProperty("message", message);
        return body;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.startsWith("/api/") ? path.substring(5) : path.replaceFirst("^/", "");
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        byte[] raw = readAll(exchange.getRequestBody());
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = headers.getOrDefault("content-type", "");
        JsonObject json = null;
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(new String(raw, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), params, files);
        } else if (!text.trim().isEmpty()) {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) json = element.getAsJsonObject();
        }
        Request request = new Request(endpoint, headers, params, json, store.accountFor(headers));
        request.files.putAll(files);
        received.add(request);
        if (path.startsWith("/files/")) {
            // An uploaded file's bytes, at the address its upload answered, else a record's PDF made now.
            byte[] file = store.file(path.substring(7));
            if (file == null) file = PdfDocuments.document(store, path.substring(7));
            String kind = java.net.URLConnection.guessContentTypeFromName(path);
            respond(exchange, file == null ? 404 : 200, kind == null ? "application/octet-stream" : kind,
                    file == null ? "No such file".getBytes(StandardCharsets.UTF_8) : file);
            return;
        }
        if (path.startsWith("/pages/")) {
            String page = ShellEndpoints.page(request.account, path.substring(7));
            respond(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? "<h1>No such page</h1>" : page);
            return;
        }
        Handler handler = handlers.get(endpoint);
        JsonObject answer;
        int status = 200;
        if (handler == null) {
            status = 404;
            answer = fail("No such endpoint: " + endpoint);
        } else if (request.account == null && !Endpoints.PUBLIC.contains(endpoint)) {
            status = 401;
            answer = fail("Unauthenticated.");
        } else {
            answer = handler.handle(request);
        }
        respond(exchange, status, "application/json", answer.toString());
    }

    private static void respond(HttpExchange exchange, int status, String type, String body) throws IOException {
        respond(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // A list field ("ids[]") sent once per element arrives comma-joined.
            into.merge(key, value, (a, b) -> key.endsWith("[]") ? a + "," + b : b);
        }
    }

    /**
     * The body read byte for byte (ISO-8859-1): a text part's value as UTF-8 text, a file part as its
     * file name, with its bytes in files.
     */
    private static void parseMultipart(String body, String boundary, Map<String, String> into, Map<String, byte[]> files) {
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            int name = head.indexOf("name=\"");
            if (name < 0) continue;
            String key = head.substring(name + 6, head.indexOf('"', name + 6));
            int file = head.indexOf("filename=\"");
            String content = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            if (file >= 0) files.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
            String value = file >= 0 ? head.substring(file + 10, head.indexOf('"', file + 10)) : content;
            into.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
