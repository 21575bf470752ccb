// Stand-in for the app's backend, the report-a-problem part: the report form (/lapi/form: categories,
// themes, a theme's fields, theme access, search, the map of objects, the address of a point), sending a report and
// saving a draft (mobile/addProblem, mobile/safeDraft), and each user's reports, followed reports and drafts.
// In-memory state; a sent report or a saved draft joins its user's lists, a deleted draft leaves. A sent photo's bytes
// are kept and served where the app loads a report's photos from (/data/images/comments/thumbs|full/<id>.jpg).
package backend;

import static backend.BackendStub.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** The report form's categories, themes and fields, and the reports and drafts that users send. */
public final class ProblemRoutes {

    public record Category(int id, String name) {}

    /** A theme of a category; [withoutObject] 1: the report is placed at a point, not on a map object. */
    public record Theme(int id, int categoryId, String name, String description, int withoutObject) {}

    /** A field of a theme's form: tag, type (text, numeric, date, combo), title, required. */
    public record Field(int themeId, String tag, String type, String title, boolean required) {}

    /** A report or a draft: what the form sent, under the user that sent it. */
    public static final class Report {
        public final int number;
        public final int userId;
        public final int categoryId;
        public final Integer themeId;
        public final Map<String, String> fields;
        public final List<String> photos;
        public final String date;
        public String status;
        public String statusColor;
        public boolean followedByOthers;

        Report(int number, int userId, int categoryId, Integer themeId, Map<String, String> fields, List<String> photos) {
            this.number = number;
            this.userId = userId;
            this.categoryId = categoryId;
            this.themeId = themeId;
            this.fields = fields;
            this.photos = photos;
            this.date = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(new Date());
            this.status = "На модерации";
            this.statusColor = "#FFA000";
        }

        public String text() {
            return fields.getOrDefault("text", "");
        }

        public String address() {
            return fields.getOrDefault("address", "");
        }
    }

    /** A place the address of a point is looked up from: the nearest one within about 2 km. */
    private record Place(double latitude, double longitude, String address) {}

    private final List<Category> categories = new ArrayList<>();
    private final List<Theme> themes = new ArrayList<>();
    private final List<Field> fields = new ArrayList<>();
    private final List<Place> places = new ArrayList<>();
    /** Sent reports, newest first. */
    private final List<Report> reports = new CopyOnWriteArrayList<>();
    /** Saved drafts, newest first. */
    private final List<Report> drafts = new CopyOnWriteArrayList<>();
    /** user id -> numbers of the reports the user follows. */
    private final Map<Integer, List<Integer>> follows = new LinkedHashMap<>();
    private final AtomicInteger nextNumber = new AtomicInteger(ReportsRoutes.highest + 1);
    private final AtomicInteger nextDraft = new AtomicInteger(501);
    /** photo id -> the bytes sent, served where the app looks for a report's photo (its id + ".jpg"). */
    private final Map<String, byte[]> photoFiles = new ConcurrentHashMap<>();

    private static ProblemRoutes last;

    /** The state of the stand-in started last, for tests. */
    public static ProblemRoutes state() {
        return last;
    }

    public List<Report> reports() {
        return reports;
    }

    public List<Report> drafts() {
        return drafts;
    }

    static void register(BackendStub stub) {
        ProblemRoutes routes = new ProblemRoutes();
        routes.seed(stub);
        routes.formRoutes(stub);
        routes.reportRoutes(stub);
        last = routes;
    }

    // ---- seed ----

    private void seed(BackendStub stub) {
        categories.add(new Category(1, "Дороги"));
        categories.add(new Category(2, "Благоустройство"));
        categories.add(new Category(3, "ЖКХ"));
        themes.add(new Theme(11, 1, "Яма на дороге", "Повреждение дорожного покрытия", 1));
        themes.add(new Theme(12, 1, "Не работает светофор", "Светофор выключен или мигает", 1));
        themes.add(new Theme(21, 2, "Мусор во дворе", "Не вывезен мусор или грязь во дворе", 1));
        themes.add(new Theme(22, 2, "Сломанная скамейка", "Повреждены скамейки или урны", 1));
        themes.add(new Theme(31, 3, "Протечка крыши", "Протекает крыша многоквартирного дома", 1));
        fields.add(new Field(11, "hole_size", "numeric", "Размер ямы, см", true));
        fields.add(new Field(11, "lane", "text", "Полоса движения", false));
        fields.add(new Field(31, "flat", "numeric", "Номер квартиры", true));
        // A category's own form (no theme, theme 0 here): the message's text and photos, which a disprove of an answer asks.
        fields.add(new Field(0, "text", "text", "Текст сообщения", true));
        fields.add(new Field(0, "photo", "photo", "Фотографии", false));
        places.add(new Place(58.009161, 56.227072, "Пермь, ул. Ленина, 25"));
        places.add(new Place(58.014, 56.245, "Пермь, Комсомольский проспект, 10"));
        places.add(new Place(57.998, 56.205, "Пермь, ул. Героев Хасана, 7"));

        BackendStub.User user = stub.user("user@example.com");
        Report sent = new Report(nextNumber.getAndIncrement(), user.id, 2, 21,
                fields("text", "Не вывозят мусор третий день", "address", "Пермь, ул. Ленина, 25",
                        "latitude", "58.009161", "longitude", "56.227072"), List.of());
        sent.status = "В работе";
        sent.statusColor = "#1E88E5";
        reports.add(sent);
        Report other = new Report(nextNumber.getAndIncrement(), user.id + 1000, 1, 12,
                fields("text", "Светофор мигает жёлтым", "address", "Пермь, Комсомольский проспект, 10",
                        "latitude", "58.014", "longitude", "56.245"), List.of());
        reports.add(other);
        follows.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<>()).add(other.number);
        drafts.add(new Report(nextDraft.getAndIncrement(), user.id, 1, 11,
                fields("text", "Яма у остановки", "address", "Пермь, ул. Героев Хасана, 7", "hole_size", "40"), List.of()));
    }

    private static Map<String, String> fields(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    // ---- the report form ----

    private void formRoutes(BackendStub stub) {
        // One endpoint for the form's steps; the fields sent tell which: theme access (step), the themes of a
        // category (field_init_load=category), a theme's fields (a theme), a category's own fields (a category with
        // field_init_load=theme and no theme), else the categories.
        stub.route("POST", "/lapi/form", false, call -> {
            Integer category = call.intParam("category");
            Integer theme = call.intParam("theme");
            if (call.param("step") != null) return map("status", true, "data", map("warnings", List.of()));
            if ("category".equals(call.param("field_init_load")) && category != null) {
                return map("status", true, "data", form(group("Тема", "theme", "theme", themesOf(category))));
            }
            if (theme != null && theme > 0 || theme == null && "theme".equals(call.param("field_init_load")) && category != null && category > 0) {
                return map("status", true, "data", form(map("name", "Сообщение", "title", "Сообщение",
                        "description", "", "fields", fieldsOf(theme == null ? 0 : theme))));
            }
            List<Object> values = new ArrayList<>();
            for (Category c : categories) values.add(map("cat_id", c.id(), "cat_name", c.name()));
            return map("status", true, "data", form(group("Категория", "category", "category", values)));
        });
        // Themes whose title holds the phrase, by category.
        stub.route("POST", "/lapi/form/search", false, call -> {
            String phrase = call.json != null && call.json.isJsonObject() && call.json.getAsJsonObject().has("title")
                    ? call.json.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT) : "";
            List<Object> found = new ArrayList<>();
            for (Category c : categories) {
                List<Object> matching = new ArrayList<>();
                for (Theme t : themes) {
                    if (t.categoryId() == c.id() && t.name().toLowerCase(Locale.ROOT).contains(phrase)) matching.add(theme(t));
                }
                if (!matching.isEmpty()) found.add(map("main_cat_id", c.id(), "main_cat_name", c.name(), "themes", matching));
            }
            return map("status", true, "data", found);
        });
        // The address of a point and the reports already sent near it.
        stub.route("POST", "/api/v1/mobile/form/map/get/data", false, call -> {
            double lat = Double.parseDouble(call.param("lat"));
            double lon = Double.parseDouble(call.param("lon"));
            Place place = nearest(lat, lon);
            List<Object> near = new ArrayList<>();
            for (Report r : reports) {
                if (distance(lat, lon, r) < 0.01) {
                    near.add(map("comment_number", r.number, "comment_lng", r.fields.get("longitude"),
                            "comment_lat", r.fields.get("latitude"), "status_color", r.statusColor));
                }
            }
            return map("status", true, "data", map("address", place == null ? null : place.address(),
                    "availability", place == null ? "Точка вне зоны обслуживания" : null, "comments", near));
        });
        // The map objects of a theme in a box: this stand-in has none (its themes are placed at a point).
        stub.route("POST", "/lapi/form/get_map", false, call -> map("status", true, "data", List.of()));
        stub.route("GET", "/data/images/comments/{size}/{file}", false, call -> {
            byte[] photo = photoFiles.get(call.param("file").replaceAll("\\.jpg$", ""));
            return photo == null ? BackendStub.error(404, "not_found", "Нет такого фото") : new BackendStub.Bytes("image/jpeg", photo);
        });
        stub.route("POST", "/lapi/form/check_similar_reports", false, call -> map("status", true, "data", map("similar", false)));
        // Sending a report and saving a draft: multipart parts user_id, category_id, theme_id, photo_ids,
        // photos_data, extra_fields (the text, address, point and the theme's fields as a JSON object), photos[i].
        stub.route("POST", "/api/v1/mobile/addProblem/", false, call -> {
            Report report = report(call, nextNumber.getAndIncrement());
            if (report == null) return map("status", 0, "status_text", "Заполните обязательные поля");
            Integer draftId = intOrNull(report.fields.remove("draft_id"));
            if (draftId != null) drafts.removeIf(d -> d.number == draftId);
            reports.add(0, report);
            return map("status", 1, "status_text", "Сообщение №" + report.number + " отправлено");
        });
        stub.route("POST", "/api/v1/mobile/safeDraft", false, call -> {
            Integer draftId = intOrNull(call.param("extra_fields") == null ? null
                    : JsonParser.parseString(call.param("extra_fields")).getAsJsonObject().has("draft_id")
                    ? JsonParser.parseString(call.param("extra_fields")).getAsJsonObject().get("draft_id").getAsString() : null);
            Report draft = report(call, draftId != null ? draftId : nextDraft.getAndIncrement());
            if (draft == null) return map("status", 0, "status_text", "Не удалось сохранить черновик");
            draft.fields.remove("draft_id");
            drafts.removeIf(d -> d.number == draft.number);
            drafts.add(0, draft);
            return map("status", 1, "status_text", "Черновик сохранён", "draft_id", draft.number);
        });
    }

    private static Map<String, Object> form(Map<String, Object> group) {
        return map("groups", List.of(group));
    }

    /** A group with one field [tag] whose values are [values]. */
    private static Map<String, Object> group(String name, String tag, String type, Object values) {
        return map("name", name, "title", name, "description", "",
                "fields", List.of(map("tag", tag, "field_type", type, "field_title", name, "field_required", true,
                        "field_hidden", false, "field_props", props(null), "field_values", values)));
    }

    private static Map<String, Object> props(String label) {
        return map("group_name", "", "description", "", "label", label, "required_date_photo", 0);
    }

    /** ThemeResponseObject: the category's themes, none in groups. */
    private Map<String, Object> themesOf(int categoryId) {
        List<Object> list = new ArrayList<>();
        for (Theme t : themes) if (t.categoryId() == categoryId) list.add(theme(t));
        Category category = categories.stream().filter(c -> c.id() == categoryId).findFirst().orElse(null);
        return map("none_group", list, "with_group", List.of(),
                "category", category == null ? null : map("cat_id", category.id(), "cat_name", category.name()));
    }

    private Map<String, Object> theme(Theme t) {
        String categoryName = categories.stream().filter(c -> c.id() == t.categoryId()).map(Category::name).findFirst().orElse("");
        return map("id", t.id(), "main_cat_id", t.categoryId(), "cat_name", categoryName, "theme_name", t.name(),
                "theme_optional_text", 0, "theme_optional_photo", 1, "theme_description", t.description(),
                "theme_without_object", t.withoutObject(), "need_esia_data", 0);
    }

    private List<Object> fieldsOf(int themeId) {
        List<Object> list = new ArrayList<>();
        for (Field f : fields) {
            if (f.themeId() != themeId) continue;
            list.add(map("tag", f.tag(), "field_type", f.type(), "field_title", f.title(), "field_required", f.required(),
                    "field_hidden", false, "field_props", props(f.title())));
        }
        return list;
    }

    private Place nearest(double lat, double lon) {
        Place best = null;
        double bestDistance = 0.02;
        for (Place p : places) {
            double d = Math.hypot(p.latitude() - lat, p.longitude() - lon);
            if (d < bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    private static double distance(double lat, double lon, Report r) {
        try {
            return Math.hypot(Double.parseDouble(r.fields.get("latitude")) - lat, Double.parseDouble(r.fields.get("longitude")) - lon);
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    /** The report the multipart form describes; null when its category or user is missing. */
    private Report report(BackendStub.Call call, int number) {
        Integer userId = intOrNull(call.param("user_id"));
        Integer categoryId = intOrNull(call.param("category_id"));
        if (userId == null || categoryId == null) return null;
        Map<String, String> values = new LinkedHashMap<>();
        String extra = call.param("extra_fields");
        if (extra != null && !extra.isBlank()) {
            JsonObject object = JsonParser.parseString(extra).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) values.put(e.getKey(), e.getValue().getAsString());
        }
        List<String> photos = new ArrayList<>();
        for (int i = 0; call.param("photos[" + i + "]") != null; i++) {
            String id = UUID.randomUUID().toString();
            photoFiles.put(id, call.files.getOrDefault("photos[" + i + "]", new byte[0]));
            photos.add(id);
        }
        String kept = call.param("photo_ids");
        if (kept != null && !kept.isBlank() && !"null".equals(kept)) photos.addAll(List.of(kept.split(",")));
        return new Report(number, userId, categoryId, intOrNull(call.param("theme_id")), values, photos);
    }

    private static Integer intOrNull(String value) {
        try {
            return value == null || value.isBlank() ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- my reports, followed reports, drafts ----

    /** The status tabs: value sent as chain_status, name shown. */
    private static final String[][] STATUSES = {
            {"all", "Все", "#607D8B"}, {"moderation", "На модерации", "#FB8C00"}, {"work", "В работе", "#1E88E5"},
            {"done", "Решено", "#43A047"}};

    private void reportRoutes(BackendStub stub) {
        // The status tabs of my reports (with drafts) and of the followed ones; the filter groups of the list.
        stub.route("GET", "/lapi/messages/filters/v2", false, call -> {
            // The map's filters ("map", "reports", signed in or not) are the residents' reports' groups.
            if (call.user == null || "map".equals(call.param("result_type")) || "reports".equals(call.param("result_type"))) {
                return ReportsRoutes.filters(call);
            }
            boolean mine = !"follow".equals(call.param("result_type"));
            if ("chain_status".equals(call.param("filter_type"))) {
                List<Object> items = new ArrayList<>();
                int id = 0;
                for (String[] status : STATUSES) {
                    int count = mine ? mine(reports, call.user.id, status[0]).size() : 0;
                    items.add(map("id", id++, "name", status[1], "title", status[1], "value", status[0],
                            "chain_status", status[0], "color", status[2], "count", count));
                }
                if (mine) items.add(map("id", id, "name", "Черновики", "title", "Черновики", "value", "draft",
                        "chain_status", "draft", "color", "#9E9E9E", "count", mine(drafts, call.user.id, null).size()));
                return map("status", true, "data", List.of(map("key", "chain_status", "title", "Статус", "items", items)));
            }
            List<Object> items = new ArrayList<>();
            for (Category c : categories) items.add(map("id", c.id(), "name", c.name(), "value", String.valueOf(c.id())));
            return map("status", true, "data", List.of(map("key", "category", "title", "Категория", "items", items)));
        });
        // My reports of a status; chain_status=draft: my drafts.
        stub.route("GET", "/lapi/messages/reports/my", true, call -> {
            if ("draft".equals(call.param("chain_status"))) {
                List<Object> list = new ArrayList<>();
                for (Report d : page(mine(drafts, call.user.id, null), call.intParam("page"))) list.add(draft(d));
                return map("status", true, "data", map("comments", list, "categories", List.of(), "themes", List.of(),
                        "years", List.of(), "months", List.of()));
            }
            return map("status", true, "data", comments(page(mine(reports, call.user.id, call.param("chain_status")), call.intParam("page"))));
        });
        stub.route("GET", "/lapi/messages/reports/follow", true, call -> {
            List<Report> followed = new ArrayList<>();
            for (Report r : reports) {
                if (follows.getOrDefault(call.user.id, List.of()).contains(r.number) && matches(r, call.param("chain_status"))) followed.add(r);
            }
            return map("status", true, "data", comments(page(followed, call.intParam("page"))));
        });
        // Search in my reports (is_my=1) or in all (is_my=0) by number or text.
        stub.route("GET", "/lapi/search/go_search", false, call -> {
            String phrase = String.valueOf(call.param("phrase")).toLowerCase(Locale.ROOT);
            boolean mine = "1".equals(call.param("is_my"));
            List<Object> found = new ArrayList<>();
            for (Report r : reports) {
                if (mine && (call.user == null || r.userId != call.user.id)) continue;
                if (String.valueOf(r.number).contains(phrase) || r.text().toLowerCase(Locale.ROOT).contains(phrase)) {
                    found.add(map("id", String.valueOf(r.number), "comment_id", String.valueOf(r.number),
                            "object_id", r.fields.getOrDefault("object", ""), "object_name", r.address(),
                            "comment_text", r.text(), "category_id", String.valueOf(r.categoryId)));
                }
            }
            return map("messages", found);
        });
        // Sent without a session token: the draft is known by its id.
        stub.route("GET", "/api/v1/mobile/deleteDraft", false, call -> {
            Integer id = call.intParam("draft_id");
            boolean removed = drafts.removeIf(d -> id != null && d.number == id);
            return map("status", removed ? 1 : 0, "status_text", removed ? "Черновик удалён" : "Черновик не найден");
        });
    }

    private static List<Report> mine(List<Report> list, int userId, String status) {
        List<Report> out = new ArrayList<>();
        for (Report r : list) if (r.userId == userId && matches(r, status)) out.add(r);
        return out;
    }

    private static boolean matches(Report r, String status) {
        if (status == null || status.isEmpty() || "all".equals(status)) return true;
        return switch (status) {
            case "moderation" -> r.status.equals("На модерации");
            case "work" -> r.status.equals("В работе");
            case "done" -> r.status.equals("Решено");
            default -> false;
        };
    }

    /** Page [page] (from 1) of 10. */
    private static List<Report> page(List<Report> list, Integer page) {
        int from = Math.max(0, ((page == null ? 1 : page) - 1) * 10);
        return from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + 10));
    }

    /** ActiveCommentObject of [list], with the status tabs. */
    private Map<String, Object> comments(List<Report> list) {
        List<Object> comments = new ArrayList<>();
        for (Report r : list) comments.add(comment(r));
        List<Object> statuses = new ArrayList<>();
        for (String[] status : STATUSES) statuses.add(map("name", status[1], "value", status[0]));
        return map("comments", comments, "categories", List.of(), "themes", List.of(), "years", List.of(),
                "chainStatuses", statuses, "months", List.of(), "places", List.of());
    }

    private String themeName(Report r) {
        return themes.stream().filter(t -> r.themeId != null && t.id() == r.themeId).map(Theme::name).findFirst().orElse("");
    }

    private String categoryName(Report r) {
        return categories.stream().filter(c -> c.id() == r.categoryId).map(Category::name).findFirst().orElse("");
    }

    private static Map<String, Object> attr(String name, Object value) {
        return map("field_view_name", name, "field_value", value);
    }

    /** Comment: a report as the lists show it. */
    public Map<String, Object> comment(Report r) {
        return map("comment_id", String.valueOf(r.number), "comment_number", r.number, "date_created", r.date,
                "comment_theme_id", r.themeId == null ? 0 : r.themeId, "theme_name", themeName(r),
                "cat_id", r.categoryId, "cat_name", categoryName(r), "comment_user_id", r.userId,
                "comment_form", "main_message", "status_text", r.status, "status_color", r.statusColor,
                "text", r.text(), "cnt_likes", 0, "can_tracked", 1, "count_tracked", 0, "user_like", 0,
                "attrs_json", map("text", attr("Текст", r.text()), "question", attr("Текст", r.text()),
                        "address", attr("Адрес", r.address()),
                        "latitude", attr("Широта", r.fields.get("latitude")), "longitude", attr("Долгота", r.fields.get("longitude")),
                        "photo", attr("Фото", r.photos)));
    }

    /** Draft: what the form saved, to open it again. */
    private Map<String, Object> draft(Report d) {
        Map<String, String> extra = new LinkedHashMap<>(d.fields);
        for (String key : List.of("text", "address", "latitude", "longitude", "object", "object_type")) extra.remove(key);
        return map("draft_id", d.number, "draft_form", "main_message", "user_id", d.userId, "date_created", d.date,
                "status_id", 0, "status_name", "Черновик", "status_color", "#9E9E9E", "theme_id", d.themeId,
                "theme_name", themeName(d), "cat_id", d.categoryId, "cat_name", categoryName(d), "cnt_drafts", drafts.size(),
                "name", themeName(d), "type", "main_message", "text", d.text(), "address", d.address(),
                "draft_data", map("extraData", extra, "photo", d.photos,
                        "map", map("type", "coords", "latitude", d.fields.get("latitude"), "longitude", d.fields.get("longitude"),
                                "address", d.address(), "object", d.fields.get("object"))));
    }
}
