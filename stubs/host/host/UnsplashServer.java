/*
 * Serves photos from one folder in the shape of the Unsplash API, with less than it: each photo
 * object holds only id, width, height, description, urls and user.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Unsplash API, on loopback. Its photos are the image files of a data folder,
 * one sub-folder per photographer ({@code anna-lee/red-sunset-beach.jpg}: user "Anna Lee",
 * description "red sunset beach"):
 * <ul>
 *   <li>{@code /photos?client_id&page&per_page}: the photos, a JSON array cut to that page
 *   (1-based, {@code per_page} 10 unless sent);</li>
 *   <li>{@code /search/photos?client_id&query&page&per_page}: {@code {total,total_pages,results}}
 *   of the photos whose description holds every word of the query;</li>
 *   <li>{@code /files/<path>}: the image files, which every url of a photo points at.</li>
 * </ul>
 * A {@code client_id} other than the data folder's {@code accessKey} gets 401.
 * {@link #pointApp()} points the app at it: the key store's access key and the picker's API address.
 */
public final class UnsplashServer implements AutoCloseable {
    private final Path data;
    private final Properties keys = new Properties();
    private final HttpServer server;

    private UnsplashServer(Path data) throws IOException {
        this.data = data;
        try (InputStream in = Files.newInputStream(data.resolve("keys.properties"))) {
            keys.load(in);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/photos", exchange -> api(exchange, false));
        server.createContext("/search/photos", exchange -> api(exchange, true));
        server.createContext("/files/", this::file);
        server.start();
    }

    public static UnsplashServer start(Path data) throws IOException {
        return new UnsplashServer(data);
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Sets keys.accessKey and keys.secretKey from the data folder, and unsplash.api to this server. */
    public UnsplashServer pointApp() {
        for (String name : keys.stringPropertyNames()) {
            System.setProperty("keys." + name, keys.getProperty(name));
        }
        System.setProperty("unsplash.api", base());
        return this;
    }

    private void api(HttpExchange exchange, boolean search) throws IOException {
        Map<String, String> params = ContentServer.params(exchange);
        // Only a client_id parameter is checked; unlike Unsplash, an Authorization Client-ID
        // header is not read, so a request keyed that way gets 401.
        if (!keys.getProperty("accessKey").equals(params.get("client_id"))) {
            send(exchange, 401, "{\"errors\":[\"OAuth error: The access token is invalid\"]}");
            return;
        }
        List<JsonObject> photos = photos(search ? params.getOrDefault("query", "") : "");
        // per_page is taken as sent, where Unsplash caps it at 30.
        int perPage = Integer.parseInt(params.getOrDefault("per_page", "10"));
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        JsonArray slice = new JsonArray();
        for (int index = (page - 1) * perPage; index >= 0 && index < Math.min(photos.size(), page * perPage); index++) {
            slice.add(photos.get(index));
        }
        if (!search) {
            send(exchange, 200, slice.toString());
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", photos.size());
        answer.addProperty("total_pages", (photos.size() + perPage - 1) / perPage);
        answer.add("results", slice);
        send(exchange, 200, answer.toString());
    }

    private List<JsonObject> photos(String query) throws IOException {
        List<JsonObject> photos = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(data, 2)) {
            files = walk.filter(file -> file.getNameCount() - data.getNameCount() == 2 && isImage(file))
                    .sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
            String name = file.getFileName().toString();
            String description = name.substring(0, name.lastIndexOf('.')).replace('-', ' ');
            if (!Stream.of(query.toLowerCase(Locale.ROOT).split("\\s+"))
                    .allMatch(word -> description.contains(word))) {
                continue;
            }
            BufferedImage image = ImageIO.read(file.toFile());
            String path = data.relativize(file).toString().replace('\\', '/');
            JsonObject photo = new JsonObject();
            photo.addProperty("id", path);
            photo.addProperty("width", image.getWidth());
            photo.addProperty("height", image.getHeight());
            photo.addProperty("description", description);
            JsonObject urls = new JsonObject();
            String url = base() + "files/" + path;
            urls.addProperty("raw", url);
            // file() drops the query string, so full, regular, small and thumb return the same
            // unscaled bytes as raw, while Unsplash resizes them.
            urls.addProperty("full", url + "?q=85");
            urls.addProperty("regular", url + "?w=1080");
            urls.addProperty("small", url + "?w=400");
            urls.addProperty("thumb", url + "?w=200");
            photo.add("urls", urls);
            JsonObject user = new JsonObject();
            String author = file.getParent().getFileName().toString();
            user.addProperty("username", author);
            user.addProperty("name", Stream.of(author.split("-"))
                    .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                    .collect(Collectors.joining(" ")));
            photo.add("user", user);
            photos.add(photo);
        }
        return photos;
    }

    private static boolean isImage(Path file) {
        String name = file.getFileName().toString();
        return name.endsWith(".jpg") || name.endsWith(".png");
    }

    private void file(HttpExchange exchange) throws IOException {
        Path file = data.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file) || !isImage(file)) {
            ContentServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        ContentServer.send(exchange, 200, file.toString().endsWith(".png") ? "image/png" : "image/jpeg",
                Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        ContentServer.send(exchange, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
