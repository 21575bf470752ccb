// Stand-in for the backend's digital account part: the resident's card and its linked services (external systems),
// the QR codes of those systems (qr_request_service), the services a resident used (consumed_services), and the
// events with their tickets, likes and check-ins. In-memory state per user; see BackendStub.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The digital card, the external systems, their QR codes and the events; register() adds the routes. */
public final class DigitalRoutes {

    /** An external system of the card (DigitalExternalSystems). */
    private record ExternalSystem(int id, String name, String latName, String description, boolean shown, boolean scan,
                                  String url) {}

    /** A used service (EposEvent): what the EPOS and visited-events lists show. */
    public record Visit(String serviceName, String createdAt, String category, String address, String text) {}

    /**
     * An event (Event inside EventResponse); start and end in seconds. Its category is the events system it belongs
     * to (1: sport, 2: the city's events), its theme what the filter's "category" picks.
     */
    public static final class EventItem {
        public final int id;
        public final String name;
        public final String place;
        public final String description;
        public final long startAt;
        public final long endAt;
        public final int categoryId;
        public final int themeId;
        public final int participantsLimit;
        public int likes;
        public int tickets;

        EventItem(int id, String name, String place, String description, long startAt, long endAt, int categoryId,
                  int themeId, int participantsLimit) {
            this.id = id;
            this.name = name;
            this.place = place;
            this.description = description;
            this.startAt = startAt;
            this.endAt = endAt;
            this.categoryId = categoryId;
            this.themeId = themeId;
            this.participantsLimit = participantsLimit;
        }

        /** The code of the QR that a ticket holder shows to check in. */
        public String token() {
            return "event-" + id;
        }
    }

    /** How long before its start an event's check-in opens. */
    private static final int CHECK_IN_MINUTES = 60;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final BackendStub stub;
    private final List<ExternalSystem> systems = List.of(
            new ExternalSystem(1, "Моё здоровье", "health_service", "Запись к врачу и медицинская карта", true, false, ""),
            new ExternalSystem(2, "Мероприятия", "events", "Афиша города, билеты и отметки о посещении", true, true, ""),
            new ExternalSystem(3, "ЕПОС", "epos", "Обслуживание по цифровой карте в учреждениях города", true, true,
                    "tel:+78005553535"),
            new ExternalSystem(4, "Транспорт", "esop", "Проезд по цифровой карте", true, true, ""),
            new ExternalSystem(5, "Экоакции", "eco_actions", "Сбор вторсырья и экологические акции", true, true, ""),
            new ExternalSystem(6, "Эвакуация", "evacuation", "Поиск эвакуированного автомобиля", true, false, ""),
            new ExternalSystem(7, "Мероприятия приложения", "internal", "Регистрация и отметки на мероприятиях", false, true, ""));
    /** Card number by user id: a user without one has no card yet. */
    private final Map<Integer, String> cards = new ConcurrentHashMap<>();
    /** The systems each user has opened (no longer "new"). */
    private final Map<Integer, Set<Integer>> readSystems = new ConcurrentHashMap<>();
    /** Newest first. */
    private final Map<Integer, List<Visit>> visits = new ConcurrentHashMap<>();
    private final List<EventItem> events = new ArrayList<>();
    private final Map<Integer, Set<Integer>> ticketsByUser = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> likesByUser = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> checkInsByUser = new ConcurrentHashMap<>();

    private DigitalRoutes(BackendStub stub) {
        this.stub = stub;
        LocalDate today = LocalDate.now();
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        // The first is on now: its check-in is open.
        events.add(event(1, "Экскурсия по старому городу", "Музей истории города", now.minusMinutes(30), 2, 2, 1, 30));
        events.add(event(2, "Концерт городского оркестра", "Центральная площадь", today.plusDays(1).atTime(19, 0), 2, 2, 1, 200));
        events.add(event(3, "Субботник в парке", "Парк Победы", today.plusDays(3).atTime(10, 0), 3, 2, 3, 50));
        events.add(event(4, "Лекция об истории города", "Городская библиотека", today.plusDays(3).atTime(17, 0), 2, 2, 2, 2));
        events.add(event(5, "Забег на 5 км", "Набережная", today.plusDays(8).atTime(9, 0), 2, 1, 4, 300));
        events.add(event(6, "Выставка детского рисунка", "Дом культуры", today.minusDays(2).atTime(11, 0), 6, 2, 1, 0));
        // The services the resident has used so far: more than a page of the EPOS history.
        BackendStub.User user = stub.user("user@example.com");
        String[] services = {"Справка о составе семьи", "Консультация юриста", "Приём в МФЦ", "Запись в секцию",
                "Выдача читательского билета", "Справка об отсутствии долгов", "Замена паспорта", "Консультация нотариуса",
                "Оформление льготы", "Приём у депутата", "Выдача пропуска"};
        for (int i = 0; i < services.length; i++) {
            visits(user).add(new Visit(services[i], today.minusDays(3L + i).atTime(10 + i % 6, 0).format(STAMP), "Услуги",
                    "ул. Ленина, " + (i + 1), "Услуга оказана по цифровой карте"));
        }
    }

    private static EventItem event(int id, String name, String place, LocalDateTime at, int hours, int categoryId,
                                   int themeId, int limit) {
        long start = at.toEpochSecond(ZoneOffset.UTC);
        return new EventItem(id, name, place, "Приглашаем всех жителей. " + name + ": " + place + ".", start,
                start + hours * 3600L, categoryId, themeId, limit);
    }

    static void register(BackendStub stub) {
        DigitalRoutes routes = new DigitalRoutes(stub);
        ROUTES.put(stub, routes);
        routes.cardRoutes();
        routes.qrRoutes();
        routes.eventRoutes();
    }

    // ---- state, for tests ----

    private static final Map<BackendStub, DigitalRoutes> ROUTES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The digital account state of [stub]. */
    public static DigitalRoutes of(BackendStub stub) {
        return ROUTES.get(stub);
    }

    public String card(BackendStub.User user) {
        return cards.get(user.id);
    }

    /** Issues [user]'s card, as new_card does; returns its number. */
    public String issueCard(BackendStub.User user) {
        return cards.computeIfAbsent(user.id, id -> String.format("9643%012d", 100000 + id));
    }

    public List<Visit> visits(BackendStub.User user) {
        return visits.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    public List<EventItem> events() {
        return events;
    }

    public Set<Integer> tickets(BackendStub.User user) {
        return ticketsByUser.computeIfAbsent(user.id, id -> new LinkedHashSet<>());
    }

    public Set<Integer> likes(BackendStub.User user) {
        return likesByUser.computeIfAbsent(user.id, id -> new LinkedHashSet<>());
    }

    // ---- the card and its systems ----

    private void cardRoutes() {
        stub.route("GET", "/lapi/personal_card", true, call -> BackendStub.map("status", true,
                "data", cardResponse(call.user)));
        // A card is issued once; the profile must hold what the card carries (full name and birthday).
        stub.route("POST", "/lapi/personal_card/new_card", true, call -> {
            BackendStub.User user = call.user;
            if (cards.containsKey(user.id)) {
                return BackendStub.map("status", false, "data", cardResponse(user),
                        "message", BackendStub.message("card_exists", "Карта уже выпущена", "У вас уже есть цифровая карта"));
            }
            if (user.patronymic == null || user.birthday == null) {
                return BackendStub.map("status", false, "data", BackendStub.map(),
                        "message", BackendStub.message("profile_incomplete", "Нужно подтвердить данные",
                                "Для выпуска карты войдите через ЕСИА: нужны ФИО полностью и дата рождения"));
            }
            issueCard(user);
            return BackendStub.map("status", true, "data", cardResponse(user));
        });
        stub.route("POST", "/lapi/personal_card/external_systems", true, call ->
                BackendStub.map("status", true, "data", systemList(call.user)));
        stub.route("POST", "/lapi/personal_card/external_systems/set_read_status", true, call -> {
            Integer id = intField(call.json, "system_id");
            if (id != null) readSystems.computeIfAbsent(call.user.id, u -> new LinkedHashSet<>()).add(id);
            return BackendStub.map("status", true, "data", systemList(call.user));
        });
        // The history of a system's services, a page of per_page from the offset "page".
        stub.route("POST", "/lapi/personal_card/consumed_services", true, call -> {
            int from = orZero(intField(call.json, "page"));
            int count = orZero(intField(call.json, "per_page"));
            List<Object> page = new ArrayList<>();
            List<Visit> all = "epos".equals(stringField(call.json, "system")) ? visits(call.user) : List.of();
            for (int i = from; i < all.size() && page.size() < count; i++) page.add(visit(all.get(i)));
            return BackendStub.map("status", true, "data", BackendStub.map("services", page));
        });
    }

    private Map<String, Object> cardResponse(BackendStub.User user) {
        String number = cards.get(user.id);
        return BackendStub.map("card", number == null ? null : BackendStub.map("card_number", number,
                "type_name", "Цифровая карта жителя", "type_id", 1, "user_id", user.id));
    }

    private List<Object> systemList(BackendStub.User user) {
        Set<Integer> read = readSystems.getOrDefault(user.id, Set.of());
        boolean noCard = !cards.containsKey(user.id);
        List<Object> list = new ArrayList<>();
        for (ExternalSystem system : systems) {
            list.add(BackendStub.map("system_id", system.id(), "system_name", system.name(), "is_active", 1,
                    "is_show", system.shown(), "is_new", !read.contains(system.id()), "result_url", system.url(),
                    "system_type", "service", "system_icon", "", "system_lat_name", system.latName(),
                    "description", system.description(), "show_scan", system.scan(), "isShowButtonGetCard", noCard));
        }
        return list;
    }

    // ---- QR codes ----

    /**
     * One endpoint for every code; the app reads the answer by the code's kind, as the stand-in does: "p=uv" codes
     * name their system in "c=" (epos: a service used, esop: a fare, others: an eco action's card), other codes are
     * answered as external data (a link, or a fare to pay).
     */
    private void qrRoutes() {
        stub.route("POST", "/lapi/personal_card/qr_request_service", true, call -> {
            Map<String, String> code = parseCode(stringField(call.json, "qrcode"));
            if (!"uv".equals(code.get("p"))) return externalData(code);
            String system = code.getOrDefault("c", "");
            if (system.equals("epos")) {
                String service = code.get("service");
                if (service == null) return BackendStub.map("status", false, "errors", List.of("Услуга по этому коду не найдена"));
                Visit visit = new Visit(service, LocalDateTime.now().format(STAMP), code.getOrDefault("category", "Услуги"),
                        code.getOrDefault("address", "ул. Ленина, 1"), "Услуга оказана по цифровой карте");
                visits(call.user).add(0, visit);
                return BackendStub.map("status", true, "data", visit(visit));
            }
            if (system.equals("esop")) {
                // The fare is paid from the user's digital transport card, and the trip kept on it.
                String route = code.getOrDefault("route", "1");
                int cost = Integer.parseInt(code.getOrDefault("cost", "46"));
                String refused = CityServicesRoutes.of(stub).payFare(call.user, route, cost * 100);
                if (refused != null) return BackendStub.map("status", false, "errors", List.of(refused));
                return BackendStub.map("status", true, "data", BackendStub.map("tripNumber", route,
                        "ticketNumber", "T" + (1000 + visits(call.user).size()), "tripDate", LocalDateTime.now().format(STAMP),
                        "cost", cost));
            }
            String action = code.get("action");
            if (action == null) {
                return BackendStub.map("status", false, "errors",
                        List.of(BackendStub.map("title", "Код не распознан", "text", "Этот QR-код не относится к экоакциям")));
            }
            // The action of the code is joined: the user is among its participants.
            if (CityServicesRoutes.of(stub).join(action, call.user) == null) {
                return BackendStub.map("status", false, "errors",
                        List.of(BackendStub.map("title", "Экоакция", "text", "Акция «" + action + "» не найдена")));
            }
            return BackendStub.map("status", true, "data", BackendStub.map("fields",
                    BackendStub.map("title", "Экоакция", "text", "Вы участвуете в акции «" + action + "»")));
        });
    }

    // ---- events ----

    private void eventRoutes() {
        stub.route("GET", "/lapi/events", true, call -> eventPage(call, eventsOf(call, null)));
        stub.route("GET", "/lapi/events/search", true, call -> eventPage(call, eventsOf(call, call.param("search_text"))));
        stub.route("GET", "/lapi/events/tickets", true, call -> {
            Set<Integer> mine = tickets(call.user);
            List<EventItem> list = new ArrayList<>();
            for (EventItem item : events) if (mine.contains(item.id)) list.add(item);
            return eventPage(call, list);
        });
        stub.route("GET", "/lapi/events/event/{id}", true, call -> {
            EventItem item = find(call.intParam("id"));
            if (item == null) return BackendStub.map("status", false, "errors", List.of("Мероприятие не найдено"));
            return BackendStub.map("status", true, "data", eventResponse(item, call.user));
        });
        // A ticket: taken once, while places are left; returned on DELETE.
        stub.route("POST", "/lapi/events/ticket/", true, call -> {
            EventItem item = find(intField(call.json, "event_id"));
            if (item == null) return ticketAnswer(false, "Мероприятие не найдено");
            if (tickets(call.user).contains(item.id)) return ticketAnswer(false, "Вы уже зарегистрированы");
            if (item.participantsLimit > 0 && item.tickets >= item.participantsLimit) return ticketAnswer(false, "Мест больше нет");
            tickets(call.user).add(item.id);
            item.tickets++;
            return ticketAnswer(true, "Вы зарегистрированы на «" + item.name + "»");
        });
        stub.route("DELETE", "/lapi/events/ticket", true, call -> {
            EventItem item = find(intField(call.json, "event_id"));
            if (item == null || !tickets(call.user).remove(item.id)) return ticketAnswer(false, "Билета на это мероприятие нет");
            item.tickets--;
            return ticketAnswer(true, "Регистрация отменена");
        });
        // The check-in by the code of the event's QR: only with a ticket, once; the visit is kept with the others.
        stub.route("POST", "/eventsapi/event/{token}/checkin", true, call -> {
            EventItem item = null;
            for (EventItem candidate : events) if (candidate.token().equals(call.param("token"))) item = candidate;
            if (item == null) return BackendStub.map("status", false, "errors", List.of("Код отметки не найден"));
            if (!tickets(call.user).contains(item.id)) {
                return BackendStub.map("status", false, "errors", List.of("Сначала зарегистрируйтесь на мероприятие"));
            }
            Set<Integer> done = checkInsByUser.computeIfAbsent(call.user.id, id -> new LinkedHashSet<>());
            if (done.add(item.id)) {
                visits(call.user).add(0, new Visit(item.name, LocalDateTime.now().format(STAMP), "Мероприятия", item.place,
                        "Посещение отмечено"));
            }
            return BackendStub.map("status", true, "data", eventResponse(item, call.user));
        });
        stub.route("PUT", "/eventsapi/event-like/{id}", true, call -> like(call, true));
        stub.route("DELETE", "/eventsapi/event-like/{id}", true, call -> like(call, false));
        stub.route("GET", "/lapi/events/events_by_days", true, call -> calendar(call));
        stub.route("GET", "/lapi/events/get_calendar_ics", true, call -> {
            EventItem item = find(call.intParam("event_id"));
            if (item == null) {
                return BackendStub.map("status", false, "message", BackendStub.message("not_found", "Ошибка", "Мероприятие не найдено"));
            }
            return BackendStub.map("status", true, "data", BackendStub.map("DTSTART", item.startAt, "DTEND", item.endAt,
                    "LOCATION", item.place, "DTSTAMP", java.lang.System.currentTimeMillis() / 1000, "SUMMARY", item.name,
                    "DESCRIPTION", item.description));
        });
        stub.route("POST", "/lapi/profile/events_filters", true, call -> BackendStub.map("status", true, "data", List.of(
                filter("category", "Тема", List.of(option(1, "Культура"), option(2, "Образование"), option(3, "Экология"),
                        option(4, "Спорт"))),
                filter("paid", "Стоимость", List.of(option(0, "Бесплатно"), option(1, "Платно"))))));
    }

    private Object like(BackendStub.Call call, boolean on) {
        EventItem item = find(call.intParam("id"));
        if (item == null) return BackendStub.map("status", false, "errors", List.of("Мероприятие не найдено"));
        Set<Integer> liked = likes(call.user);
        if (on ? liked.add(item.id) : liked.remove(item.id)) item.likes += on ? 1 : -1;
        return BackendStub.map("status", true, "data", eventResponse(item, call.user));
    }

    /** The events of the month with, for each day that has some, their ids (CalendarModel). */
    private Object calendar(BackendStub.Call call) {
        int month = Integer.parseInt(call.param("month"));
        int year = Integer.parseInt(call.param("year"));
        boolean onlyMine = "1".equals(call.param("only_have_user_ticket"));
        List<Object> days = new ArrayList<>();
        List<Object> list = new ArrayList<>();
        LocalDate first = LocalDate.of(year, month, 1);
        for (LocalDate day = first; day.getMonthValue() == month; day = day.plusDays(1)) {
            List<Object> ids = new ArrayList<>();
            for (EventItem item : events) {
                LocalDate start = LocalDateTime.ofEpochSecond(item.startAt, 0, ZoneOffset.UTC).toLocalDate();
                if (!start.equals(day) || (onlyMine && !tickets(call.user).contains(item.id))) continue;
                if (!inCategory(call, item)) continue;
                ids.add(BackendStub.map("event_id", item.id));
                list.add(eventResponse(item, call.user));
            }
            days.add(BackendStub.map("count_events", ids.size(), "date", day.toString(), "events", ids));
        }
        return BackendStub.map("status", true, "data", BackendStub.map("calendar", days, "events", list,
                "monthName", first.getMonth().getDisplayName(java.time.format.TextStyle.FULL_STANDALONE, new java.util.Locale("ru"))));
    }

    /** The events of the category asked for, of the themes picked (subcategory_ids), matching [text] when given. */
    private List<EventItem> eventsOf(BackendStub.Call call, String text) {
        List<EventItem> list = new ArrayList<>();
        for (EventItem item : events) {
            if (!inCategory(call, item)) continue;
            if (text != null && !item.name.toLowerCase().contains(text.toLowerCase())) continue;
            list.add(item);
        }
        return list;
    }

    private static boolean inCategory(BackendStub.Call call, EventItem item) {
        Integer category = call.intParam("category_id");
        String themes = call.param("subcategory_ids");
        if (category != null && item.categoryId != category) return false;
        return themes == null || List.of(themes.split(",")).contains(String.valueOf(item.themeId));
    }

    /** A page of [list]: "page" counts from 1 (0 is the first page too), per_page items each. */
    private Object eventPage(BackendStub.Call call, List<EventItem> list) {
        int perPage = call.intParam("per_page") == null ? 10 : call.intParam("per_page");
        int page = Math.max(1, orZero(call.intParam("page")));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < list.size() && out.size() < perPage; i++) out.add(eventResponse(list.get(i), call.user));
        return BackendStub.map("status", true, "data", BackendStub.map("events", out));
    }

    private EventItem find(Integer id) {
        for (EventItem item : events) if (id != null && item.id == id) return item;
        return null;
    }

    /** EventResponse, with its Event, for [user]. */
    private Map<String, Object> eventResponse(EventItem item, BackendStub.User user) {
        boolean registered = tickets(user).contains(item.id);
        boolean liked = likes(user).contains(item.id);
        long now = java.lang.System.currentTimeMillis() / 1000;
        boolean past = item.endAt < now;
        boolean checkInOpen = !past && now >= item.startAt - CHECK_IN_MINUTES * 60L;
        Map<String, Object> event = BackendStub.map("id", item.id, "startAt", item.startAt, "endAt", item.endAt,
                "images", List.of(), "tags", List.of(), "name", item.name, "place", item.place,
                "description", item.description, "likeCount", item.likes, "showLike", true, "showActionButton", true,
                "ticketCount", item.tickets, "participantsLimit", item.participantsLimit > 0 ? item.participantsLimit : null,
                "isAvailableForRegistration", !past, "isAvailableForCheckIn", registered && checkInOpen,
                "selfCheckIn", true, "checkInByVerifier", true, "token", registered ? item.token() : "",
                "checkInDuration", CHECK_IN_MINUTES, "category", BackendStub.map("id", item.categoryId), "isLongEvent", false,
                "period", period(item));
        return BackendStub.map("id", item.id, "event", event, "liked", liked, "isUserRegistered", registered,
                "availableActions", registered ? List.of("unregister") : List.of(), "system_id", 2, "name", item.name, "place", item.place,
                "tags", "", "period", period(item));
    }

    /** The event's time as the list shows it: its start, and the hour it ends. */
    private static String period(EventItem item) {
        LocalDateTime start = LocalDateTime.ofEpochSecond(item.startAt, 0, ZoneOffset.UTC);
        LocalDateTime end = LocalDateTime.ofEpochSecond(item.endAt, 0, ZoneOffset.UTC);
        return start.format(STAMP) + " – " + end.format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    private static Object ticketAnswer(boolean ok, String text) {
        return BackendStub.map("status", ok, "data", BackendStub.map(),
                "message", BackendStub.message(ok ? "ok" : "ticket_refused", ok ? "Готово" : "Не получилось", text));
    }

    private static Map<String, Object> filter(String key, String name, List<Object> values) {
        return BackendStub.map("key", key, "name", name, "values", values);
    }

    private static Map<String, Object> option(int id, String name) {
        return BackendStub.map("id", id, "name", name, "value", String.valueOf(id));
    }

    private Object externalData(Map<String, String> code) {
        if (code.containsKey("url")) {
            return BackendStub.map("status", true, "data", BackendStub.map("info", code.get("url"), "message", null));
        }
        if (code.containsKey("route")) {
            // A vehicle's code: its route and validator, and the fares (kopecks) that pay_fare charges.
            int fare = Integer.parseInt(code.getOrDefault("cost", "46")) * 100;
            return BackendStub.map("status", true, "data", BackendStub.map("info", BackendStub.map("route_num", code.get("route"),
                    "vehicle", code.getOrDefault("vehicle", code.get("route")), "term_id", code.getOrDefault("term", "1"), "trc_id", 1, "st_id", 1,
                    "n_reis", 1, "tariff_type_m", fare, "tariff_type_b", fare / 2, "max_type_m_count", 5),
                    "message", "Маршрут " + code.get("route")));
        }
        return BackendStub.map("status", false, "data", BackendStub.map(), "message", BackendStub.message("unknown_code",
                "Код не распознан", "Этот QR-код не относится к сервисам цифровой карты"));
    }

    /** "p=uv,c=epos,service=..." (or the app's ", "-joined form) as name -> value. */
    static Map<String, String> parseCode(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null) return fields;
        for (String part : text.split(",")) {
            int eq = part.indexOf('=');
            if (eq > 0) fields.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
        }
        return fields;
    }

    private static Map<String, Object> visit(Visit visit) {
        return BackendStub.map("service_name", visit.serviceName(), "created_at", visit.createdAt(),
                "additional", BackendStub.map("category", visit.category(), "address", visit.address(), "text", visit.text()));
    }

    // ---- JSON body ----

    static String stringField(JsonElement json, String name) {
        if (json == null || !json.isJsonObject()) return null;
        JsonElement value = ((JsonObject) json).get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static Integer intField(JsonElement json, String name) {
        String value = stringField(json, name);
        return value == null || value.isEmpty() ? null : Integer.valueOf(value);
    }

    private static int orZero(Integer value) {
        return value == null ? 0 : value;
    }
}
