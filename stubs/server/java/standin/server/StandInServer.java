// Stands in for the app's REST backend (test code, not part of the app): a small HTTP server on a
// free local port that serves the endpoints the app's remote sources call under /api/v1/, from the
// catalogue in catalogue.json, plus the track audio and the images under /media/. What clients
// send is kept in memory per signed-in user (and, for the trial, per device when no one is signed in).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StandInServer {

    public static final String API_PATH = "/api/v1/";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final Map<String, Object> OK = Collections.singletonMap("success", true);
    private static final Pattern BOOK_PATH = Pattern.compile("books/(\\d+)");
    private static final Pattern AUDIO_PATH = Pattern.compile("/media/audio/(\\d+)\\.wav");
    private static final Pattern IMAGE_PATH = Pattern.compile("/media/images/(book|genre|serie|avatar|achievement|banner)-(\\d+)\\.png");

    /** Who may call an endpoint. */
    private enum Access {
        /** Anyone; a valid token is used when sent, a bad one is ignored. */
        PUBLIC,
        /** A valid Bearer token, else 401. */
        USER,
        /** A valid token (its user), or no token and a device-id header (that device); else 401. */
        USER_OR_DEVICE
    }

    private interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final Access access;
        final Handler handler;

        Route(Access access, Handler handler) {
            this.access = access;
            this.handler = handler;
        }
    }

    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Review {
        long id;
        long bookId;
        UserData user;
        String fullName;
        String msg;
        float rating;
        long createdAt;
        long updatedAt;
    }

    private final class Req {
        final String method;
        final Map<String, String> query;
        final Map<String, String> form = new HashMap<>();
        final String contentType;
        final String body;
        UserData user;
        String deviceId;

        Req(HttpExchange ex, String body) {
            this.method = ex.getRequestMethod();
            this.query = decodePairs(ex.getRequestURI().getRawQuery());
            this.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            this.body = body;
            this.deviceId = ex.getRequestHeaders().getFirst("device-id");
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(decodePairs(body));
            }
        }

        boolean isJson() {
            return contentType.startsWith("application/json");
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new HttpError(400, "a JSON object body is required");
        }

        String param(String name) {
            String v = query.containsKey(name) ? query.get(name) : form.get(name);
            if (v == null) {
                throw new HttpError(400, "missing parameter " + name);
            }
            return v;
        }

        long longParam(String name) {
            try {
                return Long.parseLong(param(name));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "bad number in " + name);
            }
        }

        float floatParam(String name) {
            try {
                return Float.parseFloat(param(name));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "bad number in " + name);
            }
        }

        int intParam(String name, int fallback) {
            return query.containsKey(name) || form.containsKey(name) ? (int) longParam(name) : fallback;
        }
    }

    private final Catalogue cat = Catalogue.load();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Object lock = new Object();
    private final Map<String, UserData> tokens = new HashMap<>();
    private final Map<String, UserData> usersByCode = new LinkedHashMap<>();
    private final Map<String, UserData.Trial> deviceTrials = new HashMap<>();
    private final List<Review> reviews = new ArrayList<>();
    private final List<Map<String, Object>> complaints = new ArrayList<>();
    private final List<Map<String, Object>> brokenReports = new ArrayList<>();
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();
    private final List<Long> audioServed = Collections.synchronizedList(new ArrayList<>());
    private long nextUserId = 1;
    private long nextId = 1;
    private HttpServer http;
    private ExecutorService executor;
    private String root;

    private StandInServer() {
        for (Catalogue.SeedReview s : cat.reviews) {
            Review r = new Review();
            r.id = nextId++;
            r.bookId = s.book_id;
            r.fullName = s.full_name;
            r.msg = s.msg;
            r.rating = s.rating;
            r.createdAt = parseDate(s.created_at);
            r.updatedAt = r.createdAt;
            reviews.add(r);
        }
        registerRoutes();
    }

    // ---------------------------------------------------------------- start, stop, what it holds

    /** Starts a server on a free port of 127.0.0.1. */
    public static StandInServer start() {
        return start(0);
    }

    public static StandInServer start(int port) {
        StandInServer s = new StandInServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open port " + port, e);
        }
        s.root = "http://127.0.0.1:" + s.http.getAddress().getPort();
        s.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    /** The base URL the app's Retrofit takes, e.g. http://127.0.0.1:PORT/api/v1/. */
    public String baseUrl() {
        return root + API_PATH;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Signs in as the sign-in endpoint does and gives the token. */
    public String signIn(String serverAuthCode) {
        synchronized (lock) {
            return issueToken(serverAuthCode);
        }
    }

    public List<Long> favourites(String token) {
        synchronized (lock) {
            return favouriteIds(userOf(token));
        }
    }

    public List<Long> viewed(String token) {
        synchronized (lock) {
            return byNewest(userOf(token).viewed);
        }
    }

    public List<Long> loaded(String token) {
        synchronized (lock) {
            return byNewest(userOf(token).loaded);
        }
    }

    /** Book id to the last reading progress sent (percent, may be null). */
    public Map<Long, Integer> readingProgress(String token) {
        synchronized (lock) {
            Map<Long, Integer> out = new LinkedHashMap<>();
            for (UserData.Bookmark b : userOf(token).bookmarks.values()) {
                if (b.type == 1) {
                    out.put(b.bookId, b.progress);
                }
            }
            return out;
        }
    }

    /** The user's bookmarks as the app reads them (JSON field names). */
    public List<Map<String, Object>> bookmarks(String token) {
        synchronized (lock) {
            return userOf(token).bookmarks.values().stream().map(this::bookmarkJson).collect(Collectors.toList());
        }
    }

    public List<Long> chosenGenres(String token) {
        synchronized (lock) {
            return new ArrayList<>(userOf(token).genres);
        }
    }

    /** The trial as the app reads it, for a user's token. */
    public Map<String, Object> trial(String token) {
        synchronized (lock) {
            return trialJson(userOf(token).trial);
        }
    }

    /** Units counted per achievement type. */
    public Map<Integer, Integer> achievementUnits(String token) {
        synchronized (lock) {
            Map<Integer, Integer> out = new LinkedHashMap<>();
            userOf(token).achievements.forEach((type, p) -> out.put(type, p.units));
            return out;
        }
    }

    /** Achievement type to the level the user last marked as seen, for the types the user has progress on or opened. */
    public Map<Integer, Integer> achievementViewedLevels(String token) {
        synchronized (lock) {
            Map<Integer, Integer> out = new LinkedHashMap<>();
            userOf(token).achievements.forEach((type, p) -> out.put(type, p.viewedLevel));
            return out;
        }
    }

    public List<Map<String, Object>> orderedBooks(String token) {
        synchronized (lock) {
            return new ArrayList<>(userOf(token).orders);
        }
    }

    /** The reviews of a book, newest first, as the app reads them. */
    public List<Map<String, Object>> reviews(long bookId) {
        synchronized (lock) {
            return reviews.stream().filter(r -> r.bookId == bookId)
                .sorted(Comparator.comparingLong((Review r) -> r.createdAt).thenComparingLong(r -> r.id).reversed())
                .map(r -> reviewJson(r, null)).collect(Collectors.toList());
        }
    }

    public List<Map<String, Object>> complaints() {
        synchronized (lock) {
            return new ArrayList<>(complaints);
        }
    }

    public List<Map<String, Object>> brokenBookReports() {
        synchronized (lock) {
            return new ArrayList<>(brokenReports);
        }
    }

    /** The track ids whose audio was served, in the order asked for. */
    public List<Long> audioServed() {
        synchronized (audioServed) {
            return new ArrayList<>(audioServed);
        }
    }

    /** Whether the token is (still) accepted. */
    public boolean isSignedIn(String token) {
        synchronized (lock) {
            return tokens.containsKey(token);
        }
    }

    private UserData userOf(String token) {
        UserData u = tokens.get(token);
        if (u == null) {
            throw new IllegalArgumentException("no user has this token");
        }
        return u;
    }

    /** Runs the server alone: optional argument or -Dstandin.port = the port (default: a free one). */
    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "0"));
        StandInServer s = start(port);
        System.out.println("Stand-in server: " + s.baseUrl() + " (Ctrl+C stops it)");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                serveMedia(ex, path);
            } else if (path.startsWith(API_PATH)) {
                serveApi(ex, path.substring(API_PATH.length()));
            } else {
                sendJson(ex, 404, error("no such path"));
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, error(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String rel) throws IOException {
        String method = ex.getRequestMethod();
        Route route = routes.get(method + " " + rel);
        Matcher m = BOOK_PATH.matcher(rel);
        if (route == null && method.equals("GET") && m.matches()) {
            long id = Long.parseLong(m.group(1));
            route = new Route(Access.PUBLIC, r -> bookJson(book(id), r.user, true));
        }
        if (route == null) {
            boolean other = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + rel));
            sendJson(ex, other ? 405 : 404, error(other ? "method not allowed" : "no such endpoint"));
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object result;
        int code = 200;
        synchronized (lock) {
            Req req = new Req(ex, body);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            UserData user = token == null ? null : tokens.get(token);
            boolean refused = route.access == Access.USER && user == null
                || route.access == Access.USER_OR_DEVICE && (token != null ? user == null : req.deviceId == null);
            if (refused) {
                result = error("Unauthorized");
                code = 401;
            } else {
                req.user = user;
                try {
                    result = route.handler.handle(req);
                } catch (HttpError e) {
                    result = error(e.getMessage());
                    code = e.code;
                }
            }
        }
        sendJson(ex, code, result);
    }

    private void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> error(String message) {
        return Collections.singletonMap("message", message);
    }

    /** Audio (WAV, with byte ranges) and images (PNG); GET and HEAD. */
    private void serveMedia(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        if (!method.equals("GET") && !method.equals("HEAD")) {
            sendJson(ex, 405, error("method not allowed"));
            return;
        }
        byte[] data;
        String type;
        Matcher audio = AUDIO_PATH.matcher(path);
        Matcher image = IMAGE_PATH.matcher(path);
        if (audio.matches() && cat.bookOfTrack(Long.parseLong(audio.group(1))) != null) {
            long trackId = Long.parseLong(audio.group(1));
            data = media.computeIfAbsent(path, p -> trackAudio(trackId));
            audioServed.add(trackId);
            type = "audio/wav";
        } else if (image.matches() && (!image.group(1).equals("book") || cat.book(Long.parseLong(image.group(2))) != null)) {
            long seed = image.group(1).hashCode() * 31L + Long.parseLong(image.group(2));
            data = media.computeIfAbsent(path, p -> Media.png(64, seed));
            type = "image/png";
        } else {
            sendJson(ex, 404, error("no such file"));
            return;
        }
        int from = 0;
        int to = data.length - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher rm = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (rm != null && rm.matches() && !(rm.group(1).isEmpty() && rm.group(2).isEmpty())) {
            if (rm.group(1).isEmpty()) {
                from = Math.max(0, data.length - Integer.parseInt(rm.group(2)));
            } else {
                from = (int) Math.min(Long.parseLong(rm.group(1)), Integer.MAX_VALUE);
                if (!rm.group(2).isEmpty()) {
                    to = (int) Math.min(Long.parseLong(rm.group(2)), data.length - 1);
                }
            }
            if (from >= data.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        int length = to - from + 1;
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data, from, length);
        } catch (IOException ignored) {
            // the player may close the stream early
        }
    }

    private byte[] trackAudio(long trackId) {
        Catalogue.Book b = cat.bookOfTrack(trackId);
        return Media.wav(b.tracks.get((int) (trackId % 100) - 1).seconds, trackId);
    }

    private static Map<String, String> decodePairs(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    // ---------------------------------------------------------------- endpoints

    private void route(String method, String path, Access access, Handler handler) {
        routes.put(method + " " + path, new Route(access, handler));
    }

    private void registerRoutes() {
        // BooksApi (GET books/{id} is matched in serveApi)
        route("GET", "book/new", Access.PUBLIC, r -> booksPage(
            sorted(Comparator.comparing((Catalogue.Book b) -> b.added).reversed()), r));
        route("GET", "popular-book", Access.PUBLIC, r -> booksPage(
            sorted(Comparator.comparingLong(this::popularity).reversed()), r));
        route("GET", "reading-daily-book", Access.PUBLIC, r -> booksPage(
            sorted(Comparator.comparingLong((Catalogue.Book b) -> b.listens_day).reversed()), r));
        route("GET", "monthly-reading-book", Access.PUBLIC, this::monthlyRating);
        route("GET", "books/top", Access.PUBLIC, this::topBooks);
        route("GET", "books/list-by-serie", Access.PUBLIC, r -> {
            long id = r.longParam("serie_id");
            return booksPage(filtered(b -> b.serie != null && b.serie == id), r);
        });
        route("GET", "books/list-by-genre", Access.PUBLIC, r -> {
            long id = r.longParam("genre_id");
            return booksPage(filtered(b -> b.genres.contains(id)), r);
        });
        route("GET", "books/list-by-author", Access.PUBLIC, r -> {
            long id = r.longParam("author_id");
            return booksPage(filtered(b -> b.authors.contains(id)), r);
        });
        route("GET", "books/list-by-reader", Access.PUBLIC, r -> {
            long id = r.longParam("reader_id");
            return booksPage(filtered(b -> b.readers.contains(id)), r);
        });
        route("POST", "books/get-books-by-id", Access.PUBLIC, r -> {
            List<Map<String, Object>> books = new ArrayList<>();
            for (long id : longs(r.json(), "books_id")) {
                Catalogue.Book b = cat.book(id);
                if (b != null) {
                    books.add(bookJson(b, r.user, false));
                }
            }
            return map("books", books);
        });
        route("GET", "books/random", Access.PUBLIC, r ->
            bookJson(cat.books.get(ThreadLocalRandom.current().nextInt(cat.books.size())), r.user, true));
        route("POST", "book/broken", Access.PUBLIC, r -> {
            Catalogue.Book b = book(r.longParam("id"));
            brokenReports.add(map("book_id", b.id, "message", r.param("message"), "type", (int) r.longParam("type"),
                "user_id", r.user == null ? null : r.user.id, "device_id", r.deviceId, "at", now()));
            return OK;
        });

        // BookmarksApi (form) and BooksApi.createBookmark (JSON, the reading progress) share a path
        route("POST", "bookmarks/create", Access.USER, r -> {
            if (r.isJson()) {
                saveBookmark(r.user, r.json());
                return OK;
            }
            JsonObject o = new JsonObject();
            o.addProperty("book_id", r.longParam("book_id"));
            o.addProperty("track_id", r.longParam("track_id"));
            o.addProperty("type", r.longParam("type"));
            o.addProperty("name", r.param("name"));
            o.addProperty("time", r.longParam("time"));
            return bookmarkJson(saveBookmark(r.user, o));
        });
        route("POST", "bookmarks/delete", Access.USER, r -> {
            long id = longField(r.json(), "id");
            if (r.user.bookmarks.remove(id) == null) {
                throw new HttpError(404, "no such bookmark");
            }
            return OK;
        });
        route("GET", "bookmarks/get-bookmark", Access.USER, r -> map("success",
            page(newestBookmarks(r.user, bm -> true), r).stream().map(this::bookmarkJson).collect(Collectors.toList())));

        // MyBooksApi
        route("GET", "reading-books/get-all", Access.USER, r -> {
            List<Catalogue.Book> reading = newestBookmarks(r.user, bm -> bm.type == 1).stream()
                .map(bm -> cat.book(bm.bookId)).collect(Collectors.toList());
            return booksPage(reading, r);
        });
        route("POST", "reading-books/delete", Access.USER, r -> {
            UserData.Bookmark mark = r.user.progressOf(longField(r.json(), "book_id"));
            if (mark != null) {
                r.user.bookmarks.remove(mark.id);
            }
            return OK;
        });
        route("GET", "favorite-books/get-all", Access.USER, r -> page(favouriteIds(r.user), r).stream()
            .map(id -> favouriteJson(r.user, r.user.favourites.get(id))).collect(Collectors.toList()));
        route("POST", "favorite-books/create", Access.USER, r -> {
            Catalogue.Book b = book(longField(r.json(), "book_id"));
            return favouriteJson(r.user, addFavourite(r.user, b.id));
        });
        route("POST", "favorite-books/delete", Access.USER, r -> {
            r.user.favourites.remove(longField(r.json(), "book_id"));
            return OK;
        });
        route("GET", "viewed-books/get-all", Access.USER, r -> page(byNewest(r.user.viewed), r).stream()
            .map(id -> map("book_id", id)).collect(Collectors.toList()));
        route("POST", "viewed-books/create", Access.USER, r -> {
            Catalogue.Book b = book(longField(r.json(), "book_id"));
            r.user.viewed.remove(b.id);
            r.user.viewed.put(b.id, now());
            return OK;
        });
        route("POST", "viewed-books/delete", Access.USER, r -> {
            r.user.viewed.remove(longField(r.json(), "book_id"));
            return OK;
        });
        route("POST", "loaded-books/create", Access.USER, r -> {
            Catalogue.Book b = book(r.longParam("book_id"));
            if (r.user.loaded.putIfAbsent(b.id, now()) == null) {
                countAct(r.user, "loaded", b.id);
            }
            return OK;
        });
        route("POST", "loaded-books/delete", Access.USER, r -> {
            for (long id : longs(r.json(), "books_id")) {
                r.user.loaded.remove(id);
            }
            return OK;
        });

        // SearchApi
        route("GET", "full-searches", Access.PUBLIC, r -> {
            String q = r.param("q");
            return map("authors", searchPeople(cat.authors, q, true), "readers", searchPeople(cat.readers, q, false),
                "books", searchBooks(q));
        });
        route("GET", "full-searches/authors", Access.PUBLIC, r -> page(searchPeople(cat.authors, r.param("q"), true), r));
        route("GET", "full-searches/readers", Access.PUBLIC, r -> page(searchPeople(cat.readers, r.param("q"), false), r));
        route("GET", "full-searches/title-books", Access.PUBLIC, r -> page(searchBooks(r.param("q")), r));

        // AuthorApi, ReaderApi, GenreApi, SeriesApi
        route("GET", "authors/list", Access.PUBLIC, r -> peoplePage("authors", cat.authors, true, r));
        route("GET", "readers/list", Access.PUBLIC, r -> peoplePage("readers", cat.readers, false, r));
        route("GET", "genres/list", Access.PUBLIC, r -> map("count", cat.genres.size(),
            "genres", cat.genres.stream().map(g -> genreJson(g, r.user)).collect(Collectors.toList())));
        route("POST", "challenge/set-genres", Access.USER, r -> {
            List<Long> chosen = new ArrayList<>();
            for (JsonElement e : array(r.json(), "genres")) {
                JsonObject g = e.getAsJsonObject();
                long id = longField(g, "id");
                if (cat.genre(id) == null) {
                    throw new HttpError(400, "no genre " + id);
                }
                if (g.has("is_active") && g.get("is_active").getAsInt() == 1) {
                    chosen.add(id);
                }
            }
            r.user.genres.clear();
            r.user.genres.addAll(chosen);
            return OK;
        });
        route("GET", "series/list", Access.PUBLIC, r -> map("series", page(cat.series, r).stream().map(s -> map(
            "id", s.id, "name", s.name, "image", image("serie", s.id),
            "authors", s.authors.stream().map(a -> map("id", a, "name", cat.author(a).name)).collect(Collectors.toList())
        )).collect(Collectors.toList())));

        // FeedbackApi
        route("GET", "reviews", Access.PUBLIC, this::listReviews);
        route("POST", "reviews", Access.USER, r -> {
            Catalogue.Book b = book(r.longParam("book_id"));
            Review rv = new Review();
            rv.id = nextId++;
            rv.bookId = b.id;
            rv.user = r.user;
            rv.fullName = r.user.fullName();
            rv.msg = r.param("msg");
            rv.rating = rating(r.floatParam("rating"));
            rv.createdAt = now();
            rv.updatedAt = rv.createdAt;
            reviews.add(rv);
            return OK;
        });
        route("PUT", "reviews", Access.USER, r -> {
            JsonObject o = r.json();
            Review rv = ownReview(r.user, longField(o, "review_id"));
            rv.msg = stringField(o, "msg");
            rv.rating = rating(o.has("rating") ? o.get("rating").getAsFloat() : rv.rating);
            rv.updatedAt = now();
            return OK;
        });
        route("DELETE", "reviews", Access.USER, r -> {
            reviews.remove(ownReview(r.user, r.longParam("id")));
            return OK;
        });
        route("POST", "complaints", Access.USER, r -> {
            JsonObject o = r.json();
            long id = longField(o, "review_id");
            if (reviews.stream().noneMatch(rv -> rv.id == id)) {
                throw new HttpError(404, "no such review");
            }
            complaints.add(map("review_id", id, "msg", stringField(o, "msg"), "user_id", r.user.id, "at", now()));
            return Boolean.TRUE;
        });

        // AuthApi, ProfileApi
        route("POST", "challenge/google-signin", Access.PUBLIC, r -> {
            String code = r.query.containsKey("code") ? r.query.get("code") : r.form.get("code");
            if (code == null || code.trim().isEmpty()) {
                throw new HttpError(400, "a server auth code is required");
            }
            return map("token", issueToken(code));
        });
        route("DELETE", "user/remove", Access.USER, r -> {
            UserData u = r.user;
            usersByCode.remove(u.code);
            tokens.values().removeIf(v -> v == u);
            reviews.removeIf(rv -> rv.user == u);
            return OK;
        });
        route("GET", "challenge/profile", Access.USER, r -> profile(r.user));
        route("POST", "ordered-books", Access.USER, r -> {
            JsonObject o = r.json();
            String message = stringField(o, "message");
            if (message.trim().isEmpty()) {
                throw new HttpError(400, "message is empty");
            }
            JsonElement fcm = o.get("firebase_token");
            r.user.orders.add(map("message", message,
                "firebase_token", fcm == null || fcm.isJsonNull() ? null : fcm.getAsString(), "at", now()));
            return OK;
        });
        route("GET", "challenge/table", Access.PUBLIC, r -> table().stream()
            .map(u -> map("user_id", u.id, "full_name", u.fullName(), "win_count", (long) u.wins))
            .collect(Collectors.toList()));

        // AchievementsRemoteApi
        route("GET", "achievements/achievements", Access.USER, r -> map("achievements",
            cat.achievements.stream().map(a -> achievementJson(r.user, a)).collect(Collectors.toList())));
        route("GET", "achievements/achievement", Access.USER, r ->
            achievementJson(r.user, achievement((int) r.longParam("type_id"))));
        route("POST", "achievements/add-progress", Access.USER, r -> {
            JsonObject o = r.json();
            Catalogue.AchievementDef a = achievement((int) longField(o, "type_id"));
            UserData.AchievementProgress p = r.user.achievements.computeIfAbsent(a.type_id, k -> new UserData.AchievementProgress());
            JsonElement reason = o.get("unic_reason_id");
            String key = reason == null || reason.isJsonNull() ? "" : reason.getAsString();
            if (key.isEmpty() || p.reasons.add(key)) {
                p.units++;
            }
            return achievementJson(r.user, a);
        });
        route("POST", "achievements/change-view-status", Access.USER, r -> {
            Catalogue.AchievementDef a = achievement((int) longField(r.json(), "type_id"));
            UserData.AchievementProgress p = r.user.achievements.computeIfAbsent(a.type_id, k -> new UserData.AchievementProgress());
            p.viewedLevel = level(a, p.units);
            return OK;
        });

        // BackupApi: the server merges what the app sends into what it holds and answers with the result
        route("POST", "sync-data/favorite-books", Access.USER, r -> {
            for (long id : longs(r.json(), "favorite_ids")) {
                if (cat.book(id) != null) {
                    addFavourite(r.user, id);
                }
            }
            return favouriteIds(r.user);
        });
        route("POST", "sync-data/viewed-books", Access.USER, r -> {
            for (long id : longs(r.json(), "viewed_books_id")) {
                if (cat.book(id) != null) {
                    r.user.viewed.putIfAbsent(id, now());
                }
            }
            return byNewest(r.user.viewed);
        });
        route("POST", "sync-data/loaded-books", Access.USER, r -> {
            for (long id : longs(r.json(), "loaded_book_ids")) {
                if (cat.book(id) != null && r.user.loaded.putIfAbsent(id, now()) == null) {
                    countAct(r.user, "loaded", id);
                }
            }
            return byNewest(r.user.loaded).stream().map(String::valueOf).collect(Collectors.toList());
        });
        route("POST", "sync-data/bookmarks", Access.USER, r -> {
            for (JsonElement e : array(r.json(), "bookmarks")) {
                JsonObject o = e.getAsJsonObject();
                if (cat.book(longField(o, "book_id")) == null) {
                    continue;
                }
                boolean known = r.user.bookmarks.values().stream().anyMatch(b -> b.type != 1
                    && b.bookId == longField(o, "book_id") && b.trackId == longField(o, "track_id")
                    && b.time == longField(o, "time") && b.name.equals(stringField(o, "name")));
                if (!known) {
                    saveBookmark(r.user, o);
                }
            }
            // the answer carries the reading progress marks too: the app restores its player positions from them
            return newestBookmarks(r.user, b -> true).stream().map(this::bookmarkJson).collect(Collectors.toList());
        });

        // SubscriptionsApi: the trial of the signed-in user, else of the calling device
        route("GET", "check-trial/is-trial", Access.USER_OR_DEVICE, r -> trialJson(trialOf(r)));
        route("POST", "check-trial/start-trial", Access.USER_OR_DEVICE, r -> {
            long days = longField(r.json(), "trialPeriodDays");
            if (days <= 0) {
                throw new HttpError(400, "trialPeriodDays must be positive");
            }
            UserData.Trial t = trialOf(r);
            if (t.start == null) {
                t.start = now();
                t.end = t.start + days * DAY_MS;
            }
            return trialJson(t);
        });
        route("DELETE", "check-trial/canceled-trial", Access.USER_OR_DEVICE, r -> {
            UserData.Trial t = trialOf(r);
            if (t.start != null) {
                t.cancelled = true;
            }
            return trialJson(t);
        });

        // RemoteBannerApi
        route("GET", "banner", Access.PUBLIC, r -> {
            Map<String, Object> b = new LinkedHashMap<>(cat.banner);
            b.put("smallBgImage", image("banner", 1));
            b.put("mediumBgImage", image("banner", 2));
            b.put("largeBgImage", image("banner", 3));
            b.put("image", image("banner", 4));
            return map("AnDroid", b);
        });

        // ChallengeApi
        route("GET", "challenge/states", Access.USER, r -> map("challengesState", r.user.challenges.stream()
            .map(c -> map("challengeId", c.id, "challengeStatus", c.status)).collect(Collectors.toList())));
        route("GET", "challenge/info", Access.USER, r -> challengeInfo(r.user));
        route("GET", "challenge/challenges-list", Access.USER, r -> map("score", (long) r.user.wins,
            "challenges", r.user.challenges.stream().map(c -> challengeHistory(r.user, c)).collect(Collectors.toList())));
        route("POST", "challenge/new-challenge", Access.USER, r -> {
            List<Catalogue.Book> open = filtered(b -> r.user.progressOf(b.id) == null);
            if (open.isEmpty()) {
                throw new HttpError(409, "every book is already being read");
            }
            UserData.Challenge c = new UserData.Challenge();
            c.id = nextId++;
            c.bookId = open.get(ThreadLocalRandom.current().nextInt(open.size())).id;
            c.opponent = usersByCode.values().stream().filter(u -> u != r.user).findFirst().orElse(null);
            c.status = 1;
            c.startedAt = now();
            c.endsAt = c.startedAt + 7 * DAY_MS;
            r.user.challenges.add(c);
            Catalogue.Book b = cat.book(c.bookId);
            return map("id", c.id, "bookTitle", b.title, "bookImage", image("book", b.id),
                "endDate", formatDate(c.endsAt), "status", c.status);
        });
        route("POST", "challenge/cancel", Access.USER, r -> {
            challenge(r.user, r.longParam("id")).status = 3;
            return OK;
        });
        route("POST", "challenge/appeal", Access.USER, r -> {
            challenge(r.user, r.longParam("id")).status = 4;
            return OK;
        });
        route("POST", "challenge/accept", Access.USER, r -> {
            challenge(r.user, longField(r.json(), "id")).status = 2;
            return OK;
        });
    }

    // ---------------------------------------------------------------- books

    private Catalogue.Book book(long id) {
        Catalogue.Book b = cat.book(id);
        if (b == null) {
            throw new HttpError(404, "no book " + id);
        }
        return b;
    }

    private List<Catalogue.Book> sorted(Comparator<Catalogue.Book> order) {
        return cat.books.stream().sorted(order.thenComparingLong(b -> b.id)).collect(Collectors.toList());
    }

    private List<Catalogue.Book> filtered(Predicate<Catalogue.Book> test) {
        return cat.books.stream().filter(test).collect(Collectors.toList());
    }

    /** Catalogue listens plus ten for each user who reads, keeps or favours the book. */
    private long popularity(Catalogue.Book b) {
        long users = usersByCode.values().stream().filter(u -> u.favourites.containsKey(b.id)
            || u.loaded.containsKey(b.id) || u.progressOf(b.id) != null).count();
        return b.listens + 10 * users;
    }

    /** Position (1-based) in this month's listening chart. */
    private int monthlyRank(Catalogue.Book b) {
        return sorted(Comparator.comparingLong((Catalogue.Book x) -> x.listens_month).reversed()).indexOf(b) + 1;
    }

    private Map<String, Object> booksPage(List<Catalogue.Book> all, Req r) {
        return map("count", (long) all.size(),
            "books", page(all, r).stream().map(b -> bookJson(b, r.user, false)).collect(Collectors.toList()));
    }

    private Map<String, Object> monthlyRating(Req r) {
        List<Catalogue.Book> all = sorted(Comparator.comparingLong((Catalogue.Book b) -> b.listens_month).reversed());
        return map("books", page(all, r).stream().map(b -> map("id", b.id, "title", b.title,
            "totalTime", (long) b.totalSeconds(), "image", image("book", b.id),
            "authors", people(b.authors, true), "readers", people(b.readers, false),
            "rating", all.indexOf(b) + 1, "old_rating", b.old_rating)).collect(Collectors.toList()),
            "count", all.size());
    }

    private Map<String, Object> topBooks(Req r) {
        List<Catalogue.Book> all = sorted(Comparator.comparingDouble(this::rate).reversed());
        return map("top100", page(all, r).stream().map(b -> map("id", b.id, "title", b.title,
            "rating", String.format(Locale.ROOT, "%.1f", rate(b)), "image", image("book", b.id),
            "books", Collections.singletonList(bookJson(b, r.user, false)), "books_count", 1)).collect(Collectors.toList()));
    }

    private List<Review> reviewsOf(long bookId) {
        return reviews.stream().filter(r -> r.bookId == bookId).collect(Collectors.toList());
    }

    /** The catalogue's mean rating weighted together with the reviews' ratings. */
    private double rate(Catalogue.Book b) {
        List<Review> rs = reviewsOf(b.id);
        double sum = b.rate * b.rate_count + rs.stream().mapToDouble(r -> r.rating).sum();
        int n = b.rate_count + rs.size();
        return n == 0 ? 0 : Math.round(sum / n * 100) / 100.0;
    }

    private Map<String, Object> bookJson(Catalogue.Book b, UserData user, boolean withRecommended) {
        Map<String, Object> m = map("id", b.id, "title", b.title, "description", b.description,
            "image", image("book", b.id));
        Catalogue.Serie s = b.serie == null ? null : cat.serie(b.serie);
        m.put("serie", s == null ? null : map("id", s.id, "name", s.name));
        m.put("authors", people(b.authors, true));
        m.put("readers", people(b.readers, false));
        m.put("genres", b.genres.stream().map(g -> genreJson(cat.genre(g), user)).collect(Collectors.toList()));
        m.put("rating", monthlyRank(b));
        List<Map<String, Object>> tracks = new ArrayList<>();
        long bytes = 0;
        for (int i = 0; i < b.tracks.size(); i++) {
            Catalogue.TrackDef t = b.tracks.get(i);
            tracks.add(map("id", b.trackId(i), "name", t.name, "time", t.seconds,
                "url", root + "/media/audio/" + b.trackId(i) + ".wav"));
            bytes += 44 + 2L * Media.SAMPLE_RATE * Math.max(1, t.seconds);
        }
        m.put("tracks", tracks);
        m.put("totalTime", (long) b.totalSeconds());
        m.put("totalSize", Math.round(bytes / 10485.76) / 100.0);
        if (withRecommended) {
            m.put("recommendedBooks", cat.books.stream()
                .filter(o -> o.id != b.id && o.genres.stream().anyMatch(b.genres::contains))
                .limit(4).map(o -> bookJson(o, user, false)).collect(Collectors.toList()));
        }
        List<Review> rs = reviewsOf(b.id);
        m.put("rate", rate(b));
        m.put("rate_count", b.rate_count + rs.size());
        m.put("count_msg_reviews", rs.size());
        UserData.Bookmark progress = user == null ? null : user.progressOf(b.id);
        m.put("progress", progress == null || progress.progress == null ? null : String.valueOf(progress.progress));
        return m;
    }

    private Map<String, Object> genreJson(Catalogue.Named g, UserData user) {
        return map("id", g.id, "name", g.name, "image", image("genre", g.id),
            "is_active", user != null && user.genres.contains(g.id) ? 1 : 0,
            "count", (int) cat.books.stream().filter(b -> b.genres.contains(g.id)).count(), "win_count", 0);
    }

    private int booksCount(long personId, boolean author) {
        return (int) cat.books.stream().filter(b -> (author ? b.authors : b.readers).contains(personId)).count();
    }

    private List<Map<String, Object>> people(List<Long> ids, boolean authors) {
        return ids.stream().map(id -> {
            Catalogue.Named p = authors ? cat.author(id) : cat.reader(id);
            return map("id", p.id, "name", p.name, "books_count", booksCount(p.id, authors));
        }).collect(Collectors.toList());
    }

    private Map<String, Object> peoplePage(String key, List<Catalogue.Named> all, boolean authors, Req r) {
        List<Catalogue.Named> byName = all.stream().sorted(Comparator.comparing((Catalogue.Named p) -> p.name))
            .collect(Collectors.toList());
        return map("count", all.size(), key, page(byName, r).stream()
            .map(p -> map("id", p.id, "name", p.name, "books_count", booksCount(p.id, authors)))
            .collect(Collectors.toList()));
    }

    private String image(String kind, long id) {
        return root + "/media/images/" + kind + "-" + id + ".png";
    }

    // ---------------------------------------------------------------- search

    private static boolean matches(String text, String q) {
        String needle = q.trim().toLowerCase(Locale.ROOT);
        return !needle.isEmpty() && text.toLowerCase(Locale.ROOT).contains(needle);
    }

    private Map<String, Object> searchPerson(Catalogue.Named p, boolean author) {
        return map("id", p.id, "name", p.name, "countBooks", String.valueOf(booksCount(p.id, author)), "url", null);
    }

    private List<Map<String, Object>> searchPeople(List<Catalogue.Named> all, String q, boolean authors) {
        return all.stream().filter(p -> matches(p.name, q)).map(p -> searchPerson(p, authors)).collect(Collectors.toList());
    }

    private List<Map<String, Object>> searchBooks(String q) {
        return cat.books.stream().filter(b -> matches(b.title, q)).map(b -> map("id", b.id,
            "totalTime", (long) b.totalSeconds(), "image", image("book", b.id), "title", b.title,
            "authors", b.authors.stream().map(a -> searchPerson(cat.author(a), true)).collect(Collectors.toList()),
            "readers", b.readers.stream().map(a -> searchPerson(cat.reader(a), false)).collect(Collectors.toList())))
            .collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- reviews

    private Object listReviews(Req r) {
        Catalogue.Book b = book(r.longParam("book_id"));
        String sort = r.query.getOrDefault("sort", "NEW").toUpperCase(Locale.ROOT);
        Comparator<Review> byDate = Comparator.comparingLong((Review rv) -> rv.createdAt).thenComparingLong(rv -> rv.id);
        Comparator<Review> order;
        switch (sort) {
            case "OLD":
                order = byDate;
                break;
            case "LOW":
                order = Comparator.comparingDouble((Review rv) -> rv.rating).thenComparing(byDate.reversed());
                break;
            case "HIGH":
                order = Comparator.comparingDouble((Review rv) -> -rv.rating).thenComparing(byDate.reversed());
                break;
            case "NEW":
                order = byDate.reversed();
                break;
            default:
                throw new HttpError(400, "sort is one of NEW, OLD, LOW, HIGH");
        }
        List<Review> all = reviewsOf(b.id).stream().sorted(order).collect(Collectors.toList());
        return page(all, r).stream().map(rv -> reviewJson(rv, r.user)).collect(Collectors.toList());
    }

    private Map<String, Object> reviewJson(Review rv, UserData viewer) {
        return map("id", rv.id, "user_id", rv.user == null ? null : rv.user.id, "msg", rv.msg, "rating", rv.rating,
            "avatar", rv.user == null ? null : image("avatar", rv.user.id), "full_name", rv.fullName,
            "created_at", formatDate(rv.createdAt), "updated_at", formatDate(rv.updatedAt),
            "is_owner", viewer != null && rv.user == viewer ? 1 : 0, "is_spoiler", "0");
    }

    private Review ownReview(UserData user, long id) {
        return reviews.stream().filter(rv -> rv.id == id && rv.user == user).findFirst()
            .orElseThrow(() -> new HttpError(404, "no review " + id + " of this user"));
    }

    private static float rating(float value) {
        if (value < 1 || value > 5) {
            throw new HttpError(400, "rating is from 1 to 5");
        }
        return value;
    }

    // ---------------------------------------------------------------- users

    private String issueToken(String code) {
        UserData u = usersByCode.computeIfAbsent(code, c -> new UserData(nextUserId++, c));
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        return token;
    }

    private UserData.Favourite addFavourite(UserData u, long bookId) {
        return u.favourites.computeIfAbsent(bookId, id -> {
            countAct(u, "favourites", id);
            UserData.Favourite f = new UserData.Favourite();
            f.id = nextId++;
            f.bookId = id;
            f.createdAt = now();
            return f;
        });
    }

    private static List<Long> favouriteIds(UserData u) {
        List<UserData.Favourite> all = new ArrayList<>(u.favourites.values());
        Collections.reverse(all);
        return all.stream().map(f -> f.bookId).collect(Collectors.toList());
    }

    private Map<String, Object> favouriteJson(UserData u, UserData.Favourite f) {
        return map("id", f.id, "book_id", f.bookId, "created_at", formatDate(f.createdAt), "user_id", u.id,
            "deleted", 0L, "updated_at", formatDate(f.createdAt));
    }

    /** Ids newest first (a map kept in insertion order). */
    private static List<Long> byNewest(Map<Long, Long> timed) {
        List<Long> ids = new ArrayList<>(timed.keySet());
        Collections.reverse(ids);
        return ids;
    }

    /** Type 1 marks are the book's reading progress: one per book, replaced on each save. */
    private UserData.Bookmark saveBookmark(UserData u, JsonObject o) {
        Catalogue.Book b = book(longField(o, "book_id"));
        int type = (int) longField(o, "type");
        UserData.Bookmark mark = type == 1 ? u.progressOf(b.id) : null;
        long now = now();
        if (mark == null) {
            mark = new UserData.Bookmark();
            mark.id = nextId++;
            mark.createdAt = now;
        } else {
            u.bookmarks.remove(mark.id);
        }
        mark.bookId = b.id;
        mark.trackId = longField(o, "track_id");
        mark.type = type;
        JsonElement progress = o.get("progress");
        mark.progress = progress == null || progress.isJsonNull() ? null : progress.getAsInt();
        mark.name = stringField(o, "name");
        mark.time = longField(o, "time");
        mark.updatedAt = now;
        u.bookmarks.put(mark.id, mark);
        // a book listened to its end, by the program's rule (AchievementType.Listener.percent)
        if (type == 1 && mark.progress != null && mark.progress >= 95) {
            countAct(u, "listened", b.id);
        }
        return mark;
    }

    private static List<UserData.Bookmark> newestBookmarks(UserData u, Predicate<UserData.Bookmark> test) {
        List<UserData.Bookmark> all = u.bookmarks.values().stream().filter(test).collect(Collectors.toList());
        Collections.reverse(all);
        return all;
    }

    private Map<String, Object> bookmarkJson(UserData.Bookmark b) {
        return map("id", b.id, "book_id", b.bookId, "name", b.name, "track_id", b.trackId, "time", b.time,
            "type", b.type, "created_at", b.createdAt, "updated_at", b.updatedAt);
    }

    private List<UserData> table() {
        return usersByCode.values().stream()
            .sorted(Comparator.comparingInt((UserData u) -> -u.wins).thenComparingLong(u -> u.id))
            .collect(Collectors.toList());
    }

    private Map<String, Object> profile(UserData u) {
        int levels = cat.achievements.stream().mapToInt(a -> level(a, units(u, a))).sum();
        int score = u.achievements.values().stream().mapToInt(p -> p.units).sum();
        return map("user_id", u.id, "email", u.email, "user_name", u.firstName, "last_name", u.lastName,
            "avatar", image("avatar", u.id), "challenges_count", (long) u.challenges.size(),
            "readed_books_count", (int) u.bookmarks.values().stream().filter(b -> b.type == 1).count(),
            "favorite_books_count", u.favourites.size(), "loaded_books_count", u.loaded.size(),
            "genres", u.genres.stream().map(g -> genreJson(cat.genre(g), u)).collect(Collectors.toList()),
            "score", (long) score, "level", String.valueOf(1 + levels), "status", 1L, "facebook_id", null,
            "rating", (long) table().indexOf(u) + 1, "wins_count", (long) u.wins);
    }

    private UserData.Trial trialOf(Req r) {
        return r.user != null ? r.user.trial : deviceTrials.computeIfAbsent(r.deviceId, d -> new UserData.Trial());
    }

    private Map<String, Object> trialJson(UserData.Trial t) {
        return map("is-trial", t.active(now()), "start-trial-date", t.start, "end-trial-date", t.end);
    }

    // ---------------------------------------------------------------- achievements

    private Catalogue.AchievementDef achievement(int typeId) {
        Catalogue.AchievementDef a = cat.achievement(typeId);
        if (a == null) {
            throw new HttpError(404, "no achievement type " + typeId);
        }
        return a;
    }

    /** A unit, once per book, on each achievement whose catalogue entry counts this act ("favourites", "listened", "loaded"). */
    private void countAct(UserData u, String act, long bookId) {
        for (Catalogue.AchievementDef a : cat.achievements) {
            if (act.equals(a.counts)
                && u.achievements.computeIfAbsent(a.type_id, k -> new UserData.AchievementProgress()).reasons.add(act + ":" + bookId)) {
                u.achievements.get(a.type_id).units++;
            }
        }
    }

    private static int units(UserData u, Catalogue.AchievementDef a) {
        UserData.AchievementProgress p = u.achievements.get(a.type_id);
        return p == null ? 0 : p.units;
    }

    /** The number of level thresholds the units reach. */
    private static int level(Catalogue.AchievementDef a, int units) {
        return (int) a.levels.stream().filter(n -> units >= n).count();
    }

    private Map<String, Object> achievementJson(UserData u, Catalogue.AchievementDef a) {
        int units = units(u, a);
        int level = level(a, units);
        UserData.AchievementProgress p = u.achievements.get(a.type_id);
        int viewed = p == null ? 0 : p.viewedLevel;
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (int i = 0; i < a.levels.size(); i++) {
            totals.put(String.valueOf(i + 1), a.levels.get(i));
        }
        float percent;
        if (level >= a.levels.size()) {
            percent = 100f;
        } else {
            int from = level == 0 ? 0 : a.levels.get(level - 1);
            percent = 100f * (units - from) / (a.levels.get(level) - from);
        }
        return map("type_id", a.type_id, "name", a.name, "description", a.description, "total_units_count", totals,
            "level_updated", level > viewed ? 1 : 0, "current_unit_count", units, "current_level", level,
            "max_level", a.levels.size(), "percent", percent, "image", image("achievement", a.type_id),
            "image_small", image("achievement", 100 + a.type_id));
    }

    // ---------------------------------------------------------------- challenges

    private UserData.Challenge challenge(UserData u, long id) {
        return u.challenges.stream().filter(c -> c.id == id).findFirst()
            .orElseThrow(() -> new HttpError(404, "no challenge " + id));
    }

    private Map<String, Object> challengeInfo(UserData u) {
        UserData.Challenge c = u.challenges.stream().filter(x -> x.status == 1 || x.status == 2)
            .reduce((a, b) -> b).orElse(null);
        if (c == null) {
            return map("isVin", 0, "challenge", null);
        }
        Catalogue.Book b = cat.book(c.bookId);
        return map("isVin", 0, "challenge", map("id", c.id,
            "opponent", c.opponent == null ? null
                : map("id", c.opponent.id, "full_name", c.opponent.fullName(), "avatar", image("avatar", c.opponent.id)),
            "opponent_report_status", null, "challenge_end_date", formatDate(c.endsAt),
            "book", map("id", b.id, "title", b.title, "image", image("book", b.id)),
            "participant_report_status", null));
    }

    private Map<String, Object> challengeHistory(UserData u, UserData.Challenge c) {
        Catalogue.Book b = cat.book(c.bookId);
        return map("id", c.id, "opponent_name", c.opponent == null ? null : c.opponent.fullName(),
            "opponent_image", c.opponent == null ? null : image("avatar", c.opponent.id), "win_count", (long) u.wins,
            "start_date", formatDate(c.startedAt), "end_date", formatDate(c.endsAt), "book_title", b.title,
            "book_image", image("book", b.id), "author", cat.author(b.authors.get(0)).name,
            "reader", cat.reader(b.readers.get(0)).name, "genre", cat.genre(b.genres.get(0)).name,
            "total_time", String.valueOf(b.totalSeconds()), "report_status", null);
    }

    // ---------------------------------------------------------------- small helpers

    private static <T> List<T> page(List<T> all, Req r) {
        int limit = r.intParam("limit", 30);
        int offset = r.intParam("offset", 0);
        if (limit < 0 || offset < 0) {
            throw new HttpError(400, "limit and offset must not be negative");
        }
        return offset >= all.size() ? Collections.emptyList() : all.subList(offset, Math.min(all.size(), offset + limit));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonArray()) {
            throw new HttpError(400, name + " must be a list");
        }
        return e.getAsJsonArray();
    }

    private static List<Long> longs(JsonObject o, String name) {
        List<Long> out = new ArrayList<>();
        try {
            for (JsonElement e : array(o, name)) {
                out.add(e.getAsLong());
            }
        } catch (RuntimeException e) {
            throw e instanceof HttpError ? e : new HttpError(400, name + " must be a list of numbers");
        }
        return out;
    }

    private static long longField(JsonObject o, String name) {
        try {
            return o.get(name).getAsLong();
        } catch (RuntimeException e) {
            throw new HttpError(400, "missing or bad number " + name);
        }
    }

    private static String stringField(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            throw new HttpError(400, "missing " + name);
        }
        return e.getAsString();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static String formatDate(long millis) {
        return dateFormat().format(new Date(millis));
    }

    private static long parseDate(String text) {
        try {
            return dateFormat().parse(text).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException("bad date in catalogue: " + text, e);
        }
    }
}
