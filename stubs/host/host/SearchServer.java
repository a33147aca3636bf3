/*
 * Answers image searches and suggestions from one folder's file names, doing less than the real
 * web search: the thumbnail url tu points at the same full-size file as ou, and the client
 * parameter of suggestion requests is ignored, so every answer takes the firefox array form.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the web image search and its suggestions, on loopback. It searches the image files
 * of a data folder by their names ({@code sunset-sky-clouds.jpg} is found by "sunset sky"):
 * <ul>
 *   <li>{@code /search?q&tbm=isch&ijn}: an HTML page with one {@code div.rg_meta} per matching
 *   image holding its JSON ({@code ity, ou, tu, ow, oh}), page {@code ijn} (0-based) of
 *   {@value #PER_PAGE};</li>
 *   <li>{@code /complete/search?client=firefox&q}: the suggestions, {@code ["q",["name",...]]},
 *   the names (at most 10) of the images that hold every typed word;</li>
 *   <li>{@code /images/<name>}: the image files.</li>
 * </ul>
 * {@link #pointApp()} points the app at it (system property {@code search.api}).
 */
public final class SearchServer implements AutoCloseable {
    static final int PER_PAGE = 20;
    private final Path data;
    private final HttpServer server;

    private SearchServer(Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/search", this::search);
        server.createContext("/complete/search", this::suggest);
        server.createContext("/images/", this::image);
        server.start();
    }

    public static SearchServer start(Path data) throws IOException {
        return new SearchServer(data);
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public SearchServer pointApp() {
        System.setProperty("search.api", base());
        return this;
    }

    private List<Path> matches(String query) throws IOException {
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        try (Stream<Path> files = Files.list(data)) {
            return files.filter(file -> isImage(file) && Stream.of(words).allMatch(word -> name(file).contains(word)))
                    .sorted().collect(Collectors.toList());
        }
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> params = ContentServer.params(exchange);
        List<Path> found = matches(params.getOrDefault("q", ""));
        int page = Integer.parseInt(params.getOrDefault("ijn", "0"));
        StringBuilder html = new StringBuilder("<!doctype html><html><head><title>Images</title></head><body><div id=\"rg\">");
        for (int index = page * PER_PAGE; index >= 0 && index < Math.min(found.size(), (page + 1) * PER_PAGE); index++) {
            Path file = found.get(index);
            BufferedImage image = ImageIO.read(file.toFile());
            String url = base() + "images/" + file.getFileName();
            JsonObject meta = new JsonObject();
            meta.addProperty("ity", file.getFileName().toString().replaceAll(".*\\.", ""));
            meta.addProperty("ou", url);
            meta.addProperty("tu", url);
            meta.addProperty("ow", image.getWidth());
            meta.addProperty("oh", image.getHeight());
            html.append("<div class=\"rg_bx\"><a href=\"").append(url).append("\"><img src=\"").append(url)
                    .append("\"></a><div class=\"rg_meta\">").append(meta).append("</div></div>");
        }
        html.append("</div></body></html>");
        ContentServer.send(exchange, 200, "text/html; charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void suggest(HttpExchange exchange) throws IOException {
        String query = ContentServer.params(exchange).getOrDefault("q", "");
        JsonArray names = new JsonArray();
        for (Path file : matches(query)) {
            if (names.size() < 10) {
                // Suggestions here are only names of matching images, at most 10, where the real
                // service completes the typed text from its own data.
                names.add(name(file));
            }
        }
        JsonArray answer = new JsonArray();
        answer.add(query);
        answer.add(names);
        ContentServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        Path file = data.resolve(exchange.getRequestURI().getPath().substring("/images/".length())).normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file) || !isImage(file)) {
            ContentServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        ContentServer.send(exchange, 200, file.toString().endsWith(".png") ? "image/png" : "image/jpeg",
                Files.readAllBytes(file));
    }

    private static String name(Path file) {
        String name = file.getFileName().toString();
        return name.substring(0, name.lastIndexOf('.')).replace('-', ' ');
    }

    private static boolean isImage(Path file) {
        String name = file.getFileName().toString();
        return name.endsWith(".jpg") || name.endsWith(".png");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
