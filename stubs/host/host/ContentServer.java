package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the app's content server and image host, on loopback. It serves a catalogue kept in
 * a data folder:
 * <ul>
 *   <li>{@code /api/<endpoint>}: {@code <endpoint>/<id>.json} when the request sends an {@code id},
 *   else {@code <endpoint>.json}; with a {@code page} (1-based) the {@code data} array is cut to that
 *   page of {@code per_page} items (10 unless sent). Form and query parameters are both read;
 *   {@code api} and {@code package} are taken as sent, nothing is authenticated.</li>
 *   <li>{@code /images/<path>}: the files under {@code images/}.</li>
 * </ul>
 * {@link #pointApp()} points the app's key store at it: {@code keys.properties} in the data folder
 * holds the native settings, {@code ${base}} standing for this server's address.
 */
public final class ContentServer implements AutoCloseable {
    private final Path data;
    private final HttpServer server;

    private ContentServer(Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::api);
        server.createContext("/images/", this::image);
        server.start();
    }

    public static ContentServer start(Path data) throws IOException {
        return new ContentServer(data);
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Sets the key store's settings (system properties keys.*) from the data folder's keys.properties. */
    public ContentServer pointApp() throws IOException {
        Properties keys = new Properties();
        try (InputStream in = Files.newInputStream(data.resolve("keys.properties"))) {
            keys.load(in);
        }
        for (String name : keys.stringPropertyNames()) {
            System.setProperty("keys." + name, keys.getProperty(name).replace("${base}", base()));
        }
        return this;
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        String endpoint = exchange.getRequestURI().getPath().substring("/api/".length());
        Path file = data.resolve(endpoint + ".json");
        if (params.containsKey("id")) {
            Path byId = data.resolve(endpoint).resolve(params.get("id") + ".json");
            file = Files.exists(byId) ? byId : data.resolve("missing.json");
        }
        if (!file.normalize().startsWith(data) || !Files.isRegularFile(file)) {
            send(exchange, 404, "application/json", "{\"status\":0,\"data\":[]}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String body = Files.readString(file);
        if (params.containsKey("page")) {
            body = page(body, Integer.parseInt(params.get("page")),
                    Integer.parseInt(params.getOrDefault("per_page", "10")));
        }
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    static String page(String body, int page, int perPage) {
        JsonObject root = JsonParser.parseString(body).getAsJsonObject();
        JsonArray all = root.getAsJsonArray("data");
        JsonArray slice = new JsonArray();
        for (int index = (page - 1) * perPage; index >= 0 && index < Math.min(all.size(), page * perPage); index++) {
            slice.add(all.get(index));
        }
        root.add("data", slice);
        return root.toString();
    }

    private void image(HttpExchange exchange) throws IOException {
        Path file = data.resolve("images").resolve(exchange.getRequestURI().getPath().substring("/images/".length())).normalize();
        if (!file.startsWith(data.resolve("images")) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String name = file.getFileName().toString();
        send(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file));
    }

    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int equals = part.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(part.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
