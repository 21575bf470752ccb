// Stand-in for the backend's residents' reports (problem messages): the reports with their answers, placed on the
// map (clustered by the zoom), listed by chain status, filtered, searched and found by number; likes, follows,
// approvals and disproves of an answer, its quality rating and the results' visited mark change them. In-memory; the
// paths are those of app/api/MobileApi.java, the JSON that of core/models (MapCommentsList, MapComment,
// ActiveCommentObject, Comment, FilterMessagesItem, LikeResponse, RateResponse, RateQuality, ProblemResponse,
// MessageSearchResponse).
package backend;

import static backend.BackendStub.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ReportsRoutes {

    record Category(int id, String name, int themeId, String themeName) {}

    record Status(String value, String name, String color) {}

    static final List<Category> CATEGORIES = List.of(
            new Category(1, "Дороги", 11, "Ямы на дороге"),
            new Category(2, "ЖКХ", 21, "Вывоз мусора"),
            new Category(3, "Освещение", 31, "Уличное освещение"),
            new Category(4, "Благоустройство", 41, "Озеленение"));

    static final List<Status> STATUSES = List.of(
            new Status("preparing_answer", "Готовится ответ", "#F2994A"),
            new Status("has_answer", "Есть ответ", "#2D9CDB"),
            new Status("chain_closed", "Решено", "#27AE60"));

    /** An answer of the authority to a report; approvals and disproves are the users who pressed them. */
    static final class Answer {
        final int id;
        final String author;
        final String text;
        final Set<Integer> likes = new HashSet<>();
        final Set<Integer> approvals = new HashSet<>();
        final Set<Integer> disproves = new HashSet<>();
        Integer rating;
        List<Integer> qualityIds = List.of();

        Answer(int id, String author, String text) {
            this.id = id;
            this.author = author;
            this.text = text;
        }
    }

    static final class Report {
        final int number;
        final Category category;
        final String text;
        final String address;
        final double lat;
        final double lon;
        String date;
        int year;
        final int authorId;
        /** The open-data object the report is about (OpenDataRoutes), or 0. */
        int objectId;
        Status status;
        final List<Answer> answers = new ArrayList<>();
        final Set<Integer> likes = new HashSet<>();
        final Set<Integer> followers = new HashSet<>();

        Report(int number, Category category, Status status, String text, String address, double lat, double lon) {
            this.number = number;
            this.category = category;
            this.status = status;
            this.text = text;
            this.address = address;
            this.lat = lat;
            this.lon = lon;
            this.year = LocalDate.now().getYear();
            this.date = "10.03." + year;
            this.authorId = 0;
        }
    }

    private static final int PAGE = 10;

    /** The highest number of these reports: the reports users send (ProblemRoutes) are numbered after it. */
    static int highest;

    private final List<Report> reports = new ArrayList<>();
    private final List<Integer> visitedResults = new ArrayList<>();

    private ReportsRoutes() {
        Report pothole = add(1001, 0, 1, "Глубокая яма на проезжей части у остановки", "ул. Ленина, 50", 58.0095, 56.2280);
        pothole.answers.add(new Answer(2001, "Департамент дорог",
                "Ремонт покрытия включён в план работ на текущий месяц."));
        add(1002, 1, 0, "Неделю не вывозят мусор с контейнерной площадки", "ул. Ленина, 52", 58.0096, 56.2282);
        add(1003, 2, 2, "Не горит фонарь во дворе", "ул. Сибирская, 15", 58.0060, 56.2150);
        add(1004, 1, 0, "Сломана скамейка на детской площадке", "ул. Пушкина, 80", 58.0130, 56.2400);
        Report tree = add(1005, 3, 1, "Сухое дерево нависает над тротуаром", "ул. Куйбышева, 10", 58.0120, 56.2080);
        tree.answers.add(new Answer(2005, "Управление благоустройства",
                "Дерево осмотрено, снос запланирован на следующую неделю."));
        add(1006, 1, 0, "Нет пандуса у входа в поликлинику", "ул. Ленина, 30", 58.0100, 56.2250).objectId = 501;
        // One of 2025, the year the reports list opens on (its default year filter), away from the map's first view.
        Report tiles = add(1007, 2, 1, "Разбита плитка у входа в сквер", "ул. Екатерининская, 120", 58.0500, 56.3000);
        tiles.year = 2025;
        tiles.date = "15.09.2025";
    }

    private Report add(int number, int category, int status, String text, String address, double lat, double lon) {
        Report report = new Report(number, CATEGORIES.get(category), STATUSES.get(status), text, address, lat, lon);
        reports.add(report);
        highest = Math.max(highest, number);
        return report;
    }

    static void register(BackendStub stub) {
        ReportsRoutes state = new ReportsRoutes();
        // The map: its markers in the visible bounds (clusters and single reports), or with selected_id one page of
        // the reports a marker stands for. getMapComments and getMapCommentsFiltered.
        stub.route("GET", "/lapi/region/problem/get", false, call -> {
            List<Report> shown = state.filtered(call);
            String selected = call.param("selected_id");
            Map<String, Object> data = new LinkedHashMap<>();
            if (selected != null && !selected.isEmpty()) {
                List<Report> inMarker = new ArrayList<>();
                for (String number : selected.split(",")) {
                    for (Report report : shown) if (String.valueOf(report.number).equals(number.trim())) inMarker.add(report);
                }
                Integer page = call.intParam("page");
                data.put("objects", List.of());
                data.put("active", state.active(state.page(inMarker, page == null ? 1 : page), call.user));
            } else {
                List<Report> inBounds = new ArrayList<>();
                for (Report report : shown) if (inBounds(call, report)) inBounds.add(report);
                data.put("objects", markers(inBounds, floatParam(call, "zoom")));
                data.put("active", state.active(inBounds, call.user));
            }
            return map("status", true, "data", data);
        });
        // getProblemsOnMap: the reports in the bounds with the lists the filters offer.
        stub.route("GET", "/lapi/region/problem", false, call -> {
            List<Report> inBounds = new ArrayList<>();
            for (Report report : state.filtered(call)) if (inBounds(call, report)) inBounds.add(report);
            Map<String, Object> data = state.active(inBounds, call.user);
            // The filter sheet's theme list: with a category asked for (cat_id), that category's themes only.
            Integer category = call.intParam("cat_id");
            List<Object> themes = new ArrayList<>();
            for (Category each : CATEGORIES) if (category == null || category <= 0 || category == each.id()) themes.add(theme(each));
            data.put("themes", themes);
            return map("status", true, "data", data);
        });
        // getReports, getReportsByObject: a page of the reports in a chain status ("all" or none for every one).
        stub.route("GET", "/lapi/messages/reports/", false, call -> {
            Integer page = call.intParam("page");
            return map("status", true, "data",
                    state.active(state.page(state.filtered(call), page == null ? 1 : page), call.user));
        });
        stub.route("GET", "/lapi/messages/reports/{comment_number}", false, call -> {
            Report report = state.report(call.intParam("comment_number"));
            if (report == null) return BackendStub.error(404, "not_found", "Сообщение не найдено");
            return map("status", true, "data", map("comment", state.comment(report, call.user)));
        });
        // A like toggles: on a report (its vote) or on an answer, by comment id.
        stub.route("POST", "/lapi/messages/emotion", true, call -> {
            Set<Integer> likes = state.likes(call.intParam("id"));
            if (likes == null) return BackendStub.error(404, "not_found", "Сообщение не найдено");
            if (!likes.remove(call.user.id)) likes.add(call.user.id);
            return map("status", true, "data", map("cnt_likes", likes.size(), "user_like", likes.contains(call.user.id) ? 1 : 0));
        });
        stub.route("POST", "/lapi/messages/set_follow_status", true, call -> {
            Report report = state.byCommentId(call.intParam("id"));
            if (report == null) return BackendStub.error(404, "not_found", "Сообщение не найдено");
            if (Integer.valueOf(1).equals(call.intParam("status"))) report.followers.add(call.user.id);
            else report.followers.remove(call.user.id);
            return map("status", true, "data", map("count_tracked", report.followers.size()));
        });
        stub.route("POST", "/api/v1/mobile/addApprove/", false, call -> state.vote(call, true));
        stub.route("POST", "/api/v1/mobile/addDisprove/", false, call -> state.vote(call, false));
        // The marks offered for an answer's rating: the low ones say what was wrong, the high ones what was good.
        stub.route("POST", "/lapi/messages/reports/get_default_quality", false, call -> {
            int rating = call.json == null ? 0 : call.json.getAsJsonObject().get("rating").getAsInt();
            List<Object> qualities = rating >= 4
                    ? List.of(map("quality_id", 1, "quality_name", "Проблема решена"),
                            map("quality_id", 2, "quality_name", "Быстро"))
                    : List.of(map("quality_id", 3, "quality_name", "Проблема не решена"),
                            map("quality_id", 4, "quality_name", "Ответ не по существу"));
            return map("status", true, "data", qualities);
        });
        stub.route("POST", "/lapi/messages/reports/set_answer_quality", true, call -> {
            JsonObject body = call.json == null ? new JsonObject() : call.json.getAsJsonObject();
            Answer answer = state.answer(body.has("answer_cab_id") ? body.get("answer_cab_id").getAsInt() : -1);
            if (answer == null) return BackendStub.error(404, "not_found", "Ответ не найден");
            answer.rating = body.get("rating").getAsInt();
            List<Integer> ids = new ArrayList<>();
            if (body.has("quality_ids")) for (JsonElement id : body.getAsJsonArray("quality_ids")) ids.add(id.getAsInt());
            answer.qualityIds = ids;
            return map("status", true, "data", map("status_id", 1, "status", "Оценка сохранена"));
        });
        stub.route("POST", "/lapi/messages/set_result_visited", true, call -> {
            Integer result = call.intParam("result_id");
            if (result != null && !state.visitedResults.contains(result)) state.visitedResults.add(result);
            return map("status", true, "data", map("results", List.of()));
        });
        // The search of reports by words of their text or number (search, searchMessages).
        stub.route("GET", "/lapi/search/go_search", false, call -> {
            String phrase = String.valueOf(call.param("phrase")).toLowerCase();
            List<Object> found = new ArrayList<>();
            for (Report report : state.reports) {
                if (!phrase.isEmpty() && (report.text.toLowerCase().contains(phrase)
                        || String.valueOf(report.number).equals(phrase))) {
                    found.add(map("id", String.valueOf(report.number), "comment_id", String.valueOf(report.number),
                            "object_id", "0", "object_name", report.address, "comment_text", report.text,
                            "category_id", String.valueOf(report.category.id())));
                }
            }
            return map("messages", found);
        });
    }

    // ---- filters ----

    /** The reports that the call's filters keep: chain status, category, theme, year, open-data object and own. */
    private List<Report> filtered(BackendStub.Call call) {
        String status = call.param("chain_status");
        Integer object = call.intParam("object_id");
        // An object's reports are asked for with the object's open-data category, not a report category.
        Integer category = object == null ? call.intParam("cat_id") : null;
        Integer theme = call.intParam("theme_id");
        Integer year = call.intParam("year");
        Integer place = call.intParam("area_id");
        List<String> streets = places();
        boolean own = "my".equals(call.param("owner"));
        List<Report> kept = new ArrayList<>();
        for (Report report : reports) {
            if (status != null && !status.isEmpty() && !"all".equals(status) && !status.equals(report.status.value())) continue;
            if (category != null && category > 0 && category != report.category.id()) continue;
            if (theme != null && theme > 0 && theme != report.category.themeId()) continue;
            if (object != null && object != report.objectId) continue;
            if (year != null && year > 0 && year != report.year) continue;
            if (place != null && place > 0 && place != streets.indexOf(street(report)) + 1) continue;
            if (own && (call.user == null || call.user.id != report.authorId)) continue;
            kept.add(report);
        }
        return kept;
    }

    /** The message filters' answer on the map (ProblemRoutes serves the same path and hands the map's calls here). */
    static Object filters(BackendStub.Call call) {
        return map("status", true, "data", filterGroups(call));
    }

    /** The groups; a group picked from a list (category) shows the value chosen, as the call sends it. */
    private static List<Object> filterGroups(BackendStub.Call call) {
        List<Object> statuses = new ArrayList<>();
        statuses.add(map("name", "Все", "value", "all", "color", "#4F4F4F"));
        for (Status status : STATUSES) statuses.add(map("name", status.name(), "value", status.value(), "color", status.color()));
        int year = LocalDate.now().getYear();
        List<Object> years = List.of(map("id", year, "name", String.valueOf(year), "value", String.valueOf(year)),
                map("id", year - 1, "name", String.valueOf(year - 1), "value", String.valueOf(year - 1)));
        List<Object> categories = new ArrayList<>();
        String chosen = "Все категории";
        for (Category category : CATEGORIES) {
            categories.add(map("id", category.id(), "name", category.name(), "value", String.valueOf(category.id())));
            if (String.valueOf(category.id()).equals(call.param("cat_id"))) chosen = category.name();
        }
        return List.of(
                map("key", "chain_status", "title", "Статус", "default_name", "Все", "items", statuses),
                map("key", "year", "title", "Год", "items", years),
                map("key", "owner", "title", "Автор", "default_name", "Все", "items", List.of(
                        map("name", "Все", "value", "all"), map("name", "Мои", "value", "my"))),
                map("key", "cat_id", "title", "Категория", "default_name", "Все категории", "text", chosen, "items", categories));
    }

    // ---- the map ----

    private static boolean inBounds(BackendStub.Call call, Report report) {
        return report.lat >= doubleParam(call, "min_lat") && report.lat <= doubleParam(call, "max_lat")
                && report.lon >= doubleParam(call, "min_lon") && report.lon <= doubleParam(call, "max_lon");
    }

    /**
     * The markers of the reports: those in one cell of a grid a quarter of the visible width across (360 / 2^zoom
     * degrees) make one cluster, a report alone in its cell is a point. A marker's id lists its reports' numbers.
     */
    static List<Object> markers(List<Report> reports, float zoom) {
        double cell = 360.0 / Math.pow(2, zoom) / 4;
        Map<String, List<Report>> cells = new LinkedHashMap<>();
        for (Report report : reports) {
            String key = (long) Math.floor(report.lat / cell) + ":" + (long) Math.floor(report.lon / cell);
            cells.computeIfAbsent(key, k -> new ArrayList<>()).add(report);
        }
        List<Object> markers = new ArrayList<>();
        for (List<Report> group : cells.values()) {
            double lat = 0;
            double lon = 0;
            List<String> numbers = new ArrayList<>();
            for (Report report : group) {
                lat += report.lat / group.size();
                lon += report.lon / group.size();
                numbers.add(String.valueOf(report.number));
            }
            Report first = group.get(0);
            boolean single = group.size() == 1;
            String ids = String.join(",", numbers);
            markers.add(map("cluster_id", ids, "id", ids, "arr_comment_numbers", ids,
                    "comments_cnt", group.size(), "coords_type", single ? "point" : "cluster",
                    "comment_lat", String.valueOf(lat), "comment_lng", String.valueOf(lon),
                    "comment_number", single ? first.number : null, "obj_id", single ? null : 0,
                    "cat_id", first.category.id(), "cat_name", first.category.name(),
                    "status_color", single ? first.status.color() : null));
        }
        return markers;
    }

    // ---- reports ----

    private List<Report> page(List<Report> list, int page) {
        int from = Math.max(0, (page - 1) * PAGE);
        return from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + PAGE));
    }

    private Report report(Integer number) {
        for (Report report : reports) if (number != null && report.number == number) return report;
        return null;
    }

    /** A report's comment id is its number. */
    private Report byCommentId(Integer id) {
        return report(id);
    }

    private Answer answer(int id) {
        for (Report report : reports) for (Answer answer : report.answers) if (answer.id == id) return answer;
        return null;
    }

    private Set<Integer> likes(Integer id) {
        Report report = byCommentId(id);
        if (report != null) return report.likes;
        Answer answer = id == null ? null : answer(id);
        return answer == null ? null : answer.likes;
    }

    /** addApprove / addDisprove: the user's mark on the report's answer (answer_cab_id); a disprove reopens it. */
    private Object vote(BackendStub.Call call, boolean approve) {
        Report report = byCommentId(call.intParam("theme_id"));
        String answerId = call.param("answer_cab_id");
        Answer answer = answerId == null || answerId.isEmpty() ? null : answer(Integer.parseInt(answerId));
        Integer userId = call.intParam("user_id");
        if (report == null || answer == null || userId == null) {
            return map("status", 0, "status_text", "Ответ не найден");
        }
        (approve ? answer.approvals : answer.disproves).add(userId);
        (approve ? answer.disproves : answer.approvals).remove(userId);
        if (!approve) report.status = STATUSES.get(0);
        return map("status", 1, "status_text", approve ? "Ответ подтверждён" : "Ответ оспорен");
    }

    /** ActiveCommentObject: the reports as comments, and the lists the filters and tabs offer. */
    private Map<String, Object> active(List<Report> list, BackendStub.User user) {
        List<Object> comments = new ArrayList<>();
        for (Report report : list) comments.add(comment(report, user));
        List<Object> statuses = new ArrayList<>();
        statuses.add(map("name", "Все", "value", "all", "color", "#4F4F4F"));
        for (Status status : STATUSES) statuses.add(map("name", status.name(), "value", status.value(), "color", status.color()));
        List<Object> categories = new ArrayList<>();
        List<Object> themes = new ArrayList<>();
        for (Category category : CATEGORIES) {
            categories.add(map("cat_id", category.id(), "cat_name", category.name(), "cnt_comments", 0, "cat_order", category.id()));
            themes.add(theme(category));
        }
        List<Object> placeList = new ArrayList<>();
        List<String> streets = places();
        for (int i = 0; i < streets.size(); i++) placeList.add(map("place_id", i + 1, "place_name", streets.get(i)));
        int year = LocalDate.now().getYear();
        return map("comments", comments, "categories", categories, "themes", themes,
                "years", List.of(map("obj_year", year, "name", String.valueOf(year)),
                        map("obj_year", year - 1, "name", String.valueOf(year - 1))),
                "chainStatuses", statuses, "months", List.of(), "places", placeList);
    }

    /** The places the place filter offers: the streets of the reports, numbered from 1 in the order they come. */
    private List<String> places() {
        List<String> streets = new ArrayList<>();
        for (Report report : reports) if (!streets.contains(street(report))) streets.add(street(report));
        return streets;
    }

    private static Map<String, Object> theme(Category category) {
        return map("theme_id", category.themeId(), "theme_name", category.themeName(), "cnt_comments", 0, "theme_order", category.id());
    }

    private static String street(Report report) {
        return report.address.split(",")[0];
    }

    /** Comment: the report, its answers attached. */
    private Map<String, Object> comment(Report report, BackendStub.User user) {
        int userId = user == null ? -1 : user.id;
        List<Object> attached = new ArrayList<>();
        for (Answer answer : report.answers) {
            boolean voted = answer.approvals.contains(userId) || answer.disproves.contains(userId);
            attached.add(map("comment_id", String.valueOf(answer.id), "comment_number", report.number,
                    "comment_theme_id", report.category.themeId(), "comment_user_id", 0, "type", "oiv",
                    "name", answer.author, "date_created", report.date,
                    "attrs_json", map("answer", field("answer", "Ответ", answer.text)),
                    "comment_actions", voted || userId < 0 ? null : "APPROVE,DISPROVE",
                    "quality_rate", answer.rating, "quality_ids", answer.qualityIds,
                    "cnt_likes", answer.likes.size(), "user_like", answer.likes.contains(userId) ? 1 : 0,
                    "can_tracked", 0, "count_tracked", 0, "isExpanded", false));
            // The signed-in user is asked to rate an answer ("RATING"); once rated, the rating shows as a quality answer.
            if (userId < 0) continue;
            attached.add(answer.rating == null
                    ? map("comment_id", String.valueOf(answer.id), "comment_number", report.number, "type", "RATING",
                            "comment_theme_id", report.category.themeId(), "comment_user_id", 0, "name", "Оцените ответ",
                            "attrs_json", map("question", field("question", "Вопрос", "Насколько ответ решил проблему?")),
                            "cnt_likes", 0, "user_like", 0, "can_tracked", 0, "count_tracked", 0, "isExpanded", false)
                    : map("comment_id", String.valueOf(answer.id), "comment_number", report.number, "type", "QUALITY",
                            "comment_form", "quality_answer", "quality_rate", answer.rating, "quality_ids", answer.qualityIds,
                            "comment_theme_id", report.category.themeId(), "comment_user_id", 0, "name", "Ваша оценка ответа",
                            "cnt_likes", 0, "user_like", 0, "can_tracked", 0, "count_tracked", 0, "isExpanded", false));
        }
        return map("comment_id", String.valueOf(report.number), "comment_number", report.number,
                "date_created", report.date, "comment_type_id", 1, "comment_theme_id", report.category.themeId(),
                "theme_name", report.category.themeName(), "cat_id", report.category.id(),
                "cat_name", report.category.name(), "comment_user_id", report.authorId,
                "comment_status_name", report.status.name(), "status_text", report.status.name(),
                "status_color", report.status.color(), "name", report.category.themeName(), "text", report.text,
                "attrs_json", map("text", field("text", "Текст", report.text),
                        "question", field("text", "Текст", report.text),
                        "address", map("field_id", "address", "field_type", "address",
                                "field_view_name", "Адрес", "field_value", report.address),
                        "latitude", field("latitude", "Широта", String.valueOf(report.lat)),
                        "longitude", field("longitude", "Долгота", String.valueOf(report.lon)),
                        "object", field("object", "Категория", String.valueOf(report.category.id()))),
                "cnt_comments", report.answers.size(), "cnt_likes", report.likes.size(),
                "user_like", report.likes.contains(userId) ? 1 : 0,
                "can_tracked", 1, "count_tracked", report.followers.size(),
                "tracked_by_user", report.followers.contains(userId) ? 1 : 0,
                "attached", attached, "isExpanded", false);
    }

    /** Text: one field of a report's attributes. */
    private static Map<String, Object> field(String id, String name, String value) {
        return map("field_id", id, "field_type", "text", "field_view_name", name, "field_value", value, "field_value_id", 0);
    }

    private static double doubleParam(BackendStub.Call call, String name) {
        String value = call.param(name);
        return value == null ? 0 : Double.parseDouble(value);
    }

    private static float floatParam(BackendStub.Call call, String name) {
        String value = call.param(name);
        return value == null ? 13f : Float.parseFloat(value);
    }
}
