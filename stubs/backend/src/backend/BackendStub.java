// Stand-in for the app's backend (portal.example / backend.example), used by the tests and the start.
// A small HTTP server on this machine with in-memory state: it serves the paths exactly as app/api/MobileApi.java
// writes them (/lapi/..., /api/v1/mobile/...), answers in the JSON shapes of core/models, and writes change its state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The backend stand-in. {@link #start()} binds the loopback address on a free port; {@link #url()} is what the
 * app's host setting points at. Routes are kept in a map "METHOD /path" -> handler; "{name}" segments match any
 * value. The session token travels as the api_token parameter (query, or form field); a route registered with
 * auth answers HTTP 401 without a valid one.
 */
public final class BackendStub {

    /** Answers one request: returns the object to send as JSON with 200, or a {@link Reply}. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A parsed request: query and form parameters, JSON body, path parameters and the caller's user, if any. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, List<String>> query;
        public final Map<String, List<String>> form;
        /** The JSON body, for @Body requests; null otherwise. */
        public JsonElement json;
        /** The raw body, for bodies of other kinds (multipart parts). */
        public String body;
        /** The bytes of each file part of a multipart body, by part name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public User user;

        Call(String method, String path, Map<String, List<String>> query) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = new LinkedHashMap<>();
        }

        /** A path parameter, else the first query value, else the first form value; null when absent. */
        public String param(String name) {
            if (pathParams.containsKey(name)) return pathParams.get(name);
            List<String> values = query.containsKey(name) ? query.get(name) : form.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public Integer intParam(String name) {
            String value = param(name);
            return value == null || value.isEmpty() ? null : Integer.valueOf(value);
        }
    }

    /** An answer with its own HTTP status. */
    public static final class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public static final class User {
        public final int id;
        public String email;
        public String password;
        public String firstName;
        public String lastName;
        public String patronymic;
        public String address;
        public int cityId;
        public int balance;
        public String gender;
        public Long birthday;

        public User(int id, String email, String password, String firstName, String lastName) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public String fio() {
            return (lastName + " " + firstName + (patronymic == null ? "" : " " + patronymic)).trim();
        }
    }

    /** An HTML page (the sign-in and registration pages the app's web views open), sent as text/html. */
    public record Page(String html) {}

    /** Bytes sent as they are, with their content type (a photo). */
    public record Bytes(String type, byte[] data) {}

    public record PushDevice(int userId, String deviceId, String deviceToken) {}

    public record NewsItem(int id, String date, String title, String text) {}

    private record Route(String method, String[] segments, boolean auth, Handler handler) {}

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<Integer, User> users = new ConcurrentHashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final List<PushDevice> pushDevices = new CopyOnWriteArrayList<>();
    /** Newest first. */
    private final List<NewsItem> news = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1);

    private HttpServer server;
    private ExecutorService executor;

    private BackendStub() {
        seed();
        authRoutes();
        systemRoutes();
        newsRoutes();
        pushRoutes();
        // Each area's endpoints and state stand in a class of their own beside this one: <Area>Routes.register(this).
        AuthRoutes.register(this);
        DigitalRoutes.register(this);
        CityServicesRoutes.register(this);
        NewsRoutes.register(this);
        CabinetRoutes.register(this);
        ReportsRoutes.register(this);
        OpenDataRoutes.register(this);
        ProblemRoutes.register(this);
        IdeasRoutes.register(this);
        VotesRoutes.register(this);
        GaldaviaRoutes.register(this);
    }

    /** Starts on a free port of the loopback address. */
    public static BackendStub start() {
        return start(0);
    }

    public static BackendStub start(int port) {
        BackendStub stub = new BackendStub();
        try {
            stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind the backend stand-in", e);
        }
        stub.server.createContext("/", stub::serve);
        // One thread: requests run one after another, as the state is changed without locks.
        stub.executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        stub.server.setExecutor(stub.executor);
        stub.server.start();
        return stub;
    }

    /** e.g. "http://127.0.0.1:41234", without a trailing slash. */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Standalone run for the start command: optional port argument, default a free one. */
    public static void main(String[] args) {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + stub.url() + " (sign in: user@example.com / secret)");
    }

    // ---- state, for tests ----

    public Collection<User> users() {
        return users.values();
    }

    public User user(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    public User addUser(String email, String password, String firstName, String lastName) {
        User user = new User(nextUserId.getAndIncrement(), email, password, firstName, lastName);
        users.put(user.id, user);
        return user;
    }

    /** Issues a session token for the user, as a sign-in does. */
    public String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    public User userForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public List<PushDevice> pushDevices() {
        return pushDevices;
    }

    public List<NewsItem> news() {
        return news;
    }

    /** Adds a route; later endpoints come in the same way. Path as MobileApi writes it, "{name}" for a path part. */
    public void route(String method, String path, boolean auth, Handler handler) {
        routes.put(method + " " + path, new Route(method, path.split("/", -1), auth, handler));
    }

    // ---- seed ----

    private void seed() {
        User user = addUser("user@example.com", "secret", "Анна", "Петрова");
        user.patronymic = "Сергеевна";
        user.address = "Центральная площадь, 1";
        user.cityId = 1;
        user.balance = 120;
        user.gender = "female";
        user.birthday = 631152000L; // 1990-01-01, in seconds
        news.add(new NewsItem(3, "12.03.2024", "Реконструкция парка завершена",
                "<p>Центральный парк снова открыт: новые дорожки и скамейки.</p>"));
        news.add(new NewsItem(2, "05.03.2024", "Новый автобусный маршрут",
                "<p>Маршрут 42 теперь связывает вокзал с университетом.</p>"));
        news.add(new NewsItem(1, "28.02.2024", "График уборки улиц",
                "<p>Улицы старого города убирают по вторникам и пятницам.</p>"));
    }

    // ---- routes ----

    private void authRoutes() {
        route("POST", "/lapi/login", false, call -> {
            User user = user(String.valueOf(call.param("login")));
            if (user == null || !user.password.equals(call.param("password"))) {
                return map("status", false,
                        "message", message("auth_failed", "Ошибка входа", "Неверный логин или пароль"));
            }
            return map("status", true, "data", authUser(user, issueToken(user)));
        });
        route("POST", "/lapi/check_token", true, call ->
                map("status", true, "data", authUser(call.user, call.param("api_token"))));
        route("GET", "/lapi/profile", true, call -> map("status", true, "data", profile(call.user)));
    }

    private void systemRoutes() {
        route("GET", "/api/v1/mobile/get/data/system", false, call -> map("status", true, "data",
                map("yandexMapToken", "stub-map-token", "yandexKeyGEO", "stub-geo-key", "latestVersion", "2.8.0")));
    }

    private void newsRoutes() {
        // News are public: api_token is sent but not required.
        route("GET", "/lapi/", false, call -> map("status", true, "data",
                map("news", newsList(news), "specialItems", List.of())));
        // A page of cnt_rows items going back in time from news_id (inclusive; the newest without it). The
        // app asks for the next page with the last item's news_prev_id.
        route("GET", "/lapi/news/early_news", false, call -> {
            Integer from = call.intParam("news_id");
            Integer count = call.intParam("cnt_rows");
            List<NewsItem> page = new ArrayList<>();
            for (NewsItem item : news) {
                if ((from == null || item.id() <= from) && (count == null || page.size() < count)) page.add(item);
            }
            return map("status", true, "data", map("news", newsList(page)));
        });
        route("GET", "/lapi/news/{news_id}", false, call -> {
            Integer id = call.intParam("news_id");
            for (NewsItem item : news) {
                if (id != null && item.id() == id) return map("status", true, "data", map("news", newsModel(item)));
            }
            return error(404, "not_found", "Новость не найдена");
        });
    }

    private void pushRoutes() {
        // Identified by device id and push token; the app sends no api_token here.
        route("GET", "/api/v1/mobile/push/register", false, call -> {
            String deviceId = call.param("device_id");
            pushDevices.removeIf(d -> d.deviceId().equals(deviceId));
            Integer userId = call.intParam("user_id");
            pushDevices.add(new PushDevice(userId == null ? -1 : userId, deviceId, call.param("device_token")));
            return map("status", true);
        });
        route("GET", "/api/v1/mobile/push/delete", false, call -> {
            pushDevices.removeIf(d -> d.deviceId().equals(call.param("device_id"))
                    && d.deviceToken().equals(call.param("device_token")));
            return map("status", true);
        });
    }

    // ---- JSON shapes of core/models ----

    /** AuthUser: user, token, expire_at. */
    public Map<String, Object> authUser(User user, String token) {
        return map("user", userData(user), "token", token, "expire_at", null);
    }

    /** UserData. */
    public Map<String, Object> userData(User user) {
        return map("id", user.id, "user_fio", user.fio(), "user_firstname", user.firstName,
                "user_patroname", user.patronymic, "address", user.address, "email", user.email,
                "user_city_id", user.cityId, "is_blocked", false, "has_esia", false, "esia_level", null,
                "user_rights", List.of(), "balance", user.balance, "user_gender", user.gender,
                "user_birthday", user.birthday);
    }

    /** ProfileInfo. */
    public Map<String, Object> profile(User user) {
        return map("avatarTexts", List.of(),
                "isMyProfile", true,
                "achieves", List.of(map("achiev_id", 1, "achiev_name", "Первое сообщение",
                        "achiev_descr", "Отправьте первое сообщение", "user_has_achiev", 0, "cnt_left", "1")),
                "stats", map("cnt_comments", 0, "cnt_votings", 0, "cnt_ideas", 0),
                "rank", map("rank_id", 1, "rank_name", "Новичок", "rank_descr", "Добро пожаловать",
                        "user_score", user.balance, "next_rank_proc", "40", "next_rank_text", "180 баллов до звания «Активист»",
                        "next_rank_score", 300, "prev_rank_score", 0),
                "ranks", List.of(
                        map("rank_name", "Новичок", "rank_id", 1, "points", 0, "score", 0, "rank_descr", "Добро пожаловать"),
                        map("rank_name", "Активист", "rank_id", 2, "points", 300, "score", 300, "rank_descr", "Активный житель")),
                "userData", map("user_id", user.id, "user_uuid", "user-" + user.id, "user_fio", user.fio(),
                        "area_name", "Центральный", "sphere_activity", null, "sphere_activity_id", null),
                "stateData", map("base", map("user", userData(user))),
                "userActivityStat", map("register_date", "01.01.2024", "problem_solved_number", 0,
                        "votings_number", 0, "has_digital_profile", 0));
    }

    /** NewsModel; prev is the next older item (0 past the oldest: its page is empty), next the next newer one. */
    private Map<String, Object> newsModel(NewsItem item) {
        int index = news.indexOf(item);
        return map("news_id", item.id(),
                "news_prev_id", index + 1 < news.size() ? news.get(index + 1).id() : 0,
                "news_next_id", index > 0 ? news.get(index - 1).id() : null,
                "news_date", item.date(), "news_title", item.title(), "news_text", item.text());
    }

    private List<Object> newsList(List<NewsItem> items) {
        List<Object> list = new ArrayList<>();
        for (NewsItem item : items) list.add(newsModel(item));
        return list;
    }

    /** MessageData. */
    public static Map<String, Object> message(String code, String title, String text) {
        return map("code", code, "title", title, "text", text);
    }

    /** The error shape, BasicNewResponse with a MessageData, under an HTTP status. */
    public static Reply error(int status, String code, String text) {
        return new Reply(status, map("status", false, "message", message(code, "Ошибка", text)));
    }

    /** A JSON object from key, value pairs, in order; null values are left out. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "server_error", String.valueOf(e));
        }
        boolean page = reply.body instanceof Page;
        byte[] body = reply.body instanceof Bytes bytes ? bytes.data()
                : (page ? ((Page) reply.body).html() : GSON.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.body instanceof Bytes bytes ? bytes.type()
                : (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Call call = new Call(method, path, parseParams(exchange.getRequestURI().getRawQuery()));
        Route route = match(call);
        if (route == null) return error(404, "not_found", "Нет такого адреса: " + method + " " + path);

        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        if (contentType.startsWith("application/x-www-form-urlencoded")) call.form.putAll(parseParams(body));
        if (contentType.startsWith("application/json") && !body.isBlank()) call.json = JsonParser.parseString(body);
        if (contentType.startsWith("multipart/form-data")) call.form.putAll(parseMultipart(raw, contentType, call.files));
        call.body = body;

        call.user = userForToken(call.param("api_token"));
        if (route.auth() && call.user == null) return error(401, "unauthorized", "Требуется вход");
        Object result = route.handler().handle(call);
        return result instanceof Reply ? (Reply) result : new Reply(200, result);
    }

    /** Exact paths first, then those with "{name}" parts; fills the call's path parameters. */
    private Route match(Call call) {
        Route exact = routes.get(call.method + " " + call.path);
        if (exact != null) return exact;
        String[] parts = call.path.split("/", -1);
        for (Route route : routes.values()) {
            if (!route.method().equals(call.method) || route.segments().length != parts.length) continue;
            Map<String, String> params = new LinkedHashMap<>();
            boolean matches = true;
            for (int i = 0; i < parts.length && matches; i++) {
                String segment = route.segments()[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), decode(parts[i]));
                } else {
                    matches = segment.equals(parts[i]);
                }
            }
            if (matches) {
                call.pathParams.putAll(params);
                return route;
            }
        }
        return null;
    }

    private static Map<String, List<String>> parseParams(String raw) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    /** The parts of a multipart form: a text part's value, or a file part's file name (its bytes go to [files]). */
    private static Map<String, List<String>> parseMultipart(byte[] raw, String contentType, Map<String, byte[]> files) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = part.substring(0, end);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            boolean isFile = file.find();
            String value = isFile ? file.group(1) : part.substring(end + 4).replaceAll("\r\n$", "");
            if (isFile) files.put(name.group(1), part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            params.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                    .add(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
