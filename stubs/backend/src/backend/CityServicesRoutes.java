// Stand-in for the backend's city services (part of the backend stand-in, see BackendStub): eco actions, the health
// service's check-ups, the vehicle evacuation check and the transport cards. In-memory state that the app's writes
// change (likes, form sends, sign events, card binds and deletes, top-ups), answered in the JSON shapes of core/models.
package backend;

import static backend.BackendStub.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Year;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CityServicesRoutes {

    /** An eco action on the map. */
    public static final class EcoAction {
        public final int id;
        public final String title;
        public final String info;
        public final String date;
        public final String address;
        public final double lat;
        public final double lon;
        /** 1 planned, 2 finished. */
        public final int statusId;
        /** The city area (the eco filter's area_id): 1 Центральный, 2 Заречный. */
        public int areaId = 1;
        public final Set<Integer> likes = new HashSet<>();
        public final List<Map<String, Object>> forms = new CopyOnWriteArrayList<>();

        EcoAction(int id, String title, String info, String date, String address, double lat, double lon, int statusId) {
            this.id = id;
            this.title = title;
            this.info = info;
            this.date = date;
            this.address = address;
            this.lat = lat;
            this.lon = lon;
            this.statusId = statusId;
        }
    }

    /** A transport card bound to a user; the balance is in kopecks. */
    public static final class Card {
        public final String number;
        public int balance;
        public final int status;
        public final int type;
        /** A digital card is active once activated; a physical one always is. */
        public boolean active;
        public final List<String[]> trips = new ArrayList<>();

        Card(String number, int balance, int status, int type) {
            this.number = number;
            this.balance = balance;
            this.status = status;
            this.type = type;
            this.active = type != 2;
        }
    }

    /** Plates the stand-in's register holds as towed: plate -> {place taken from, lot address, date}. */
    private static final Map<String, String[]> TOWED = Map.of(
            "А123ВС77", new String[]{"ул. Центральная, 5", "ул. Складская, 12 (спецстоянка № 3)", "12.03.2024 14:20"});
    private static final String PLATE_LETTERS = "АВЕКМНОРСТУХ";
    /** Top-up amounts a card may take, in kopecks; abonements by id: {name, cost in kopecks}. */
    private static final List<Long> AMOUNTS = List.of(10000L, 30000L, 50000L, 100000L);
    private static final Map<Integer, Object[]> ABONEMENTS = new LinkedHashMap<>();

    static {
        ABONEMENTS.put(1, new Object[]{"Проездной на 30 дней", 210000L});
        ABONEMENTS.put(2, new Object[]{"60 поездок", 180000L});
    }

    private static final Map<BackendStub, CityServicesRoutes> INSTANCES = new java.util.WeakHashMap<>();
    private final BackendStub stub;
    private final List<EcoAction> ecoActions = new CopyOnWriteArrayList<>();
    private final Map<Integer, List<Card>> cards = new HashMap<>();
    private final Map<Integer, List<String>> signs = new java.util.concurrent.ConcurrentHashMap<>();
    /** Payments opened on the payment page: card number and amount (kopecks). */
    public final List<Object[]> payments = new CopyOnWriteArrayList<>();

    private CityServicesRoutes(BackendStub stub) {
        this.stub = stub;
        ecoActions.add(new EcoAction(1, "Уборка набережной", "Собираем мусор вдоль реки, перчатки и мешки выдаём.",
                "20.04.2024", "Набережная ул., 1", 58.0105, 56.2294, 1));
        ecoActions.add(new EcoAction(2, "Посадка деревьев в парке", "Высаживаем 50 лип в Центральном парке.",
                "27.04.2024", "Центральный парк", 58.0150, 56.2400, 1));
        ecoActions.add(new EcoAction(3, "Сбор батареек", "Принимаем батарейки и лампы на переработку.",
                "10.03.2024", "Школьная ул., 7", 58.0050, 56.2200, 2));
        ecoActions.get(2).areaId = 2;
        Card card = new Card("9643105903312345678", 15000, 2, 1);
        card.trips.add(new String[]{"Трамвай 3", "04.03.2024 18:40", "1"});
        Card digital = new Card("9643100000000000001", 8600, 2, 2);
        digital.trips.add(new String[]{"Автобус 42", "05.03.2024 08:15", "1"});
        cards.put(stub.user("user@example.com").id, new CopyOnWriteArrayList<>(List.of(card, digital)));
    }

    static CityServicesRoutes register(BackendStub stub) {
        CityServicesRoutes routes = new CityServicesRoutes(stub);
        routes.ecoRoutes();
        routes.healthRoutes();
        routes.evacuationRoutes();
        routes.transportRoutes();
        INSTANCES.put(stub, routes);
        return routes;
    }

    /** The state of [stub]'s city services, for tests. */
    public static CityServicesRoutes of(BackendStub stub) {
        return INSTANCES.get(stub);
    }

    public List<EcoAction> ecoActions() {
        return ecoActions;
    }

    /** The sign events the user sent, as "poll_type:event_id". */
    public List<String> signs(BackendStub.User user) {
        return signs.computeIfAbsent(user.id, id -> new CopyOnWriteArrayList<>());
    }

    public List<Card> cards(BackendStub.User user) {
        return cards.computeIfAbsent(user.id, id -> new CopyOnWriteArrayList<>());
    }

    // ---- eco actions ----

    private void ecoRoutes() {
        stub.route("POST", "/lapi/eco_actions/filters", true, call -> map("status", true, "data", List.of(
                map("key", "status_id", "name", "status_id", "values", List.of(
                        map("id", 1, "name", "Запланированы"), map("id", 2, "name", "Завершены"))),
                map("key", "area_id", "name", "area_id", "values", List.of(map("id", 1, "name", "Центральный"),
                        map("id", 2, "name", "Заречный"))),
                map("key", "year_id", "name", "year_id", "values", List.of(map("id", 2024, "name", "2024"))))));
        // A page of 10 actions of the chosen status (-1: all).
        stub.route("POST", "/lapi/eco_actions/actions", true, call -> {
            int status = intOf(call.json, "status_id", -1);
            int page = Math.max(1, intOf(call.json, "page", 1));
            List<Object> list = new ArrayList<>();
            int area = intOf(call.json, "area_id", -1);
            List<EcoAction> matching = ecoActions.stream().filter(a -> (status <= 0 || a.statusId == status)
                    && (area <= 0 || a.areaId == area)).toList();
            for (int i = (page - 1) * 10; i < Math.min(matching.size(), page * 10); i++) {
                list.add(ecoAction(matching.get(i), call.user));
            }
            return map("status", true, "data", list);
        });
        // The actions inside the visible box, one map object each.
        stub.route("POST", "/lapi/eco_actions/objects", true, call -> {
            JsonObject body = call.json == null ? new JsonObject() : call.json.getAsJsonObject();
            int status = intOf(call.json, "status_id", -1);
            List<Object> objects = new ArrayList<>();
            for (EcoAction action : ecoActions) {
                if (status > 0 && action.statusId != status) continue;
                if (intOf(call.json, "area_id", -1) > 0 && action.areaId != intOf(call.json, "area_id", -1)) continue;
                if (body.has("min_lat") && (action.lat < body.get("min_lat").getAsDouble()
                        || action.lat > body.get("max_lat").getAsDouble()
                        || action.lon < body.get("min_lon").getAsDouble()
                        || action.lon > body.get("max_lon").getAsDouble())) continue;
                objects.add(mapObject(action));
            }
            return map("status", true, "data", objects);
        });
        stub.route("GET", "/lapi/eco_actions/{eco_id}", true, call -> {
            EcoAction action = ecoAction(call.intParam("eco_id"));
            if (action == null) return BackendStub.error(404, "not_found", "Эко-акция не найдена");
            return map("status", true, "data", map("actions", List.of(ecoAction(action, call.user)),
                    "moduleDescription", "Экологические акции города", "objects", List.of(mapObject(action))));
        });
        // Toggles the caller's like.
        stub.route("POST", "/lapi/eco_actions/set_like", true, call -> {
            EcoAction action = ecoAction(intOf(call.json, "eco_id", -1));
            if (action == null) return BackendStub.error(404, "not_found", "Эко-акция не найдена");
            boolean liked = action.likes.add(call.user.id);
            if (!liked) action.likes.remove(call.user.id);
            return map("status", true, "data", liked ? "like" : "unlike");
        });
        stub.route("POST", "/lapi/eco_actions/{eco_id}/form", true, call -> {
            EcoAction action = ecoAction(call.intParam("eco_id"));
            if (action == null) return BackendStub.error(404, "not_found", "Эко-акция не найдена");
            Map<String, Object> errors = new LinkedHashMap<>();
            for (String field : List.of("name", "phone")) {
                if (stringOf(call.json, field).isBlank()) errors.put(field, List.of("Поле обязательно"));
            }
            if (!errors.isEmpty()) return map("status", false, "errors", map("errors", errors));
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("user_id", call.user.id);
            call.json.getAsJsonObject().entrySet().forEach(e -> form.put(e.getKey(),
                    e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            action.forms.add(form);
            return map("status", true, "data", map("success", true));
        });
    }

    /** The eco action titled [title] joined by [user] (its participants take the user once); null if there is none. */
    EcoAction join(String title, BackendStub.User user) {
        EcoAction action = ecoActions.stream().filter(a -> a.title.equals(title)).findFirst().orElse(null);
        if (action != null && action.forms.stream().noneMatch(f -> f.get("user_id").equals(user.id))) {
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("user_id", user.id);
            form.put("name", (user.lastName + " " + user.firstName).trim());
            action.forms.add(form);
        }
        return action;
    }

    private EcoAction ecoAction(Integer id) {
        return ecoActions.stream().filter(a -> id != null && a.id == id).findFirst().orElse(null);
    }

    /** EcoAction. */
    private Map<String, Object> ecoAction(EcoAction action, BackendStub.User user) {
        boolean joined = action.forms.stream().anyMatch(f -> f.get("user_id").equals(user.id));
        return map("eco_id", action.id, "eco_title", action.title, "eco_info", action.info, "eco_date", action.date,
                "eco_address", action.address, "eco_lat", String.valueOf(action.lat), "eco_lng", String.valueOf(action.lon),
                "cnt_likes", action.likes.size(), "user_like", action.likes.contains(user.id) ? 1 : 0,
                "cnt_participants", action.forms.size(), "is_participant", joined ? 1 : 0,
                "can_participate", action.statusId == 1 && !joined, "is_owner", false, "is_active", 1,
                "eco_inventories", List.of(map("id", 1, "name", "Перчатки"), map("id", 2, "name", "Мешки")),
                "eco_inventory_shortage", List.of(map("id", 2, "name", "Мешки")),
                "contact_fio", "Иванов Иван", "contact_phone", "+7 900 000-00-00",
                "eco_participants", action.forms.stream().map(f -> map("user_id", String.valueOf(f.get("user_id")),
                        "contact_fio", f.get("name"), "status", "Участник")).toList());
    }

    /** LanvoNiaMap. */
    private static Map<String, Object> mapObject(EcoAction action) {
        return map("id", action.id, "lat", action.lat, "lon", action.lon, "objects_cnt", 1, "cat_id", action.statusId,
                "color", action.statusId == 1 ? "#2E7D32" : "#9E9E9E", "coords_type", "point");
    }

    // ---- health ----

    private void healthRoutes() {
        stub.route("GET", "/lapi/health_service", true, call -> map("status", true,
                "data", map("poll_visible", true, "poll_link", "https://portal.example/health/dispensary")));
        // The check-ups due in the year of the user's age, by the usual schedule of the dispensary programme.
        stub.route("POST", "/lapi/health_service/get_med_research_by_year_and_gender", true, call -> {
            int birthYear = intOf(call.json, "year", 0);
            String gender = stringOf(call.json, "gender");
            int age = Year.now().getValue() - birthYear;
            if (birthYear < 1900 || age < 0) {
                return map("status", false, "message", map("title", "Ошибка", "text", "Укажите год рождения"));
            }
            if (age < 18) {
                return map("status", false, "message", map("title", "Диспансеризация",
                        "text", "Диспансеризация проводится с 18 лет"));
            }
            List<Object> researches = new ArrayList<>();
            List<String> common = new ArrayList<>(List.of("Анкетирование", "Измерение артериального давления",
                    "Общий анализ крови"));
            if (age >= 40 || age % 3 == 0) common.add("Осмотр терапевта");
            researches.add(map("title", (age >= 40 || age % 3 == 0) ? "Диспансеризация" : "Профилактический осмотр",
                    "text", common));
            List<String> special = new ArrayList<>();
            if ("female".equals(gender)) {
                if (age <= 64 && age % 3 == 0) special.add("Цитологическое исследование");
                if (age >= 40 && age <= 75 && age % 2 == 0) special.add("Маммография");
            } else if (List.of(45, 50, 55, 60, 64).contains(age)) {
                special.add("Анализ крови на ПСА");
            }
            if (age >= 40 && age <= 75 && (age >= 65 || age % 2 == 0)) special.add("Анализ кала на скрытую кровь");
            if (!special.isEmpty()) researches.add(map("title", "Онкоскрининг", "text", special));
            return map("status", true, "data", map("researches", researches,
                    "link", map("url", "https://portal.example/health/dispensary", "title", "Записаться")));
        });
        // A sign event (poll_type and event_id): kept for the user.
        stub.route("POST", "/lapi/polls/event", true, call -> {
            signs(call.user).add(stringOf(call.json, "poll_type") + ":" + stringOf(call.json, "event_id"));
            return map("status", true, "data", List.of());
        });
    }

    // ---- vehicle evacuation ----

    private void evacuationRoutes() {
        stub.route("GET", "/lapi/profile/get_evacuation_service_description", true, call -> map("status", true,
                "data", map("system_id", 4, "system_name", "Эвакуация транспорта",
                        "description", "Проверка эвакуации транспортного средства по госномеру",
                        "service_info", "Введите госномер автомобиля, чтобы узнать, был ли он эвакуирован и где он находится.")));
        stub.route("POST", "/lapi/profile/get_transport_evacuation_status", true, call -> {
            String plate = plate(stringOf(call.json, "government_number"));
            if (!plate.matches("[" + PLATE_LETTERS + "]\\d{3}[" + PLATE_LETTERS + "]{2}\\d{2,3}")) {
                return map("status", false, "message", map("message", "Неверный госномер",
                        "text", "Госномер вводится в виде А123ВС77"));
            }
            String[] towed = TOWED.get(plate);
            if (towed == null) {
                return map("status", true, "data", map("title", "Автомобиль не эвакуирован",
                        "text", "Транспортное средство " + plate + " не числится среди эвакуированных.", "fields", List.of()));
            }
            return map("status", true, "data", map("title", "Автомобиль эвакуирован",
                    "text", "Транспортное средство " + plate + " перемещено на спецстоянку. Справки: +7 495 000-00-00",
                    "fields", List.of(map("fieldName", "Место эвакуации", "fieldValue", towed[0]),
                            map("fieldName", "Спецстоянка", "fieldValue", towed[1]),
                            map("fieldName", "Дата", "fieldValue", towed[2]))));
        });
    }

    /** Upper case, no spaces, Latin look-alikes as the Cyrillic letters plates use. */
    private static String plate(String typed) {
        String latin = "ABEKMHOPCTYX";
        StringBuilder out = new StringBuilder();
        for (char c : typed.toUpperCase().replaceAll("\\s", "").toCharArray()) {
            int i = latin.indexOf(c);
            out.append(i >= 0 ? PLATE_LETTERS.charAt(i) : c);
        }
        return out.toString();
    }

    // ---- transport cards ----

    private void transportRoutes() {
        String base = "/lapi/personal_card/transport_card/";
        stub.route("POST", base + "list", true, call -> map("status", true,
                "data", cards(call.user).stream().map(CityServicesRoutes::card).toList()));
        stub.route("POST", base + "bind", true, call -> {
            String number = digits(stringOf(call.json, "cardNumber"));
            if (number.length() != 19) return failed("Неверный номер", "Номер карты состоит из 19 цифр");
            if (find(call.user, number) != null) return failed("Карта уже привязана", "Эта карта уже есть в списке");
            cards(call.user).add(new Card(number, 0, 2, 1));
            return map("status", true, "message", BackendStub.message("card_bound", "Готово", "Карта привязана"));
        });
        stub.route("POST", base + "delete", true, call -> {
            Card card = find(call.user, digits(stringOf(call.json, "cardNumber")));
            if (card == null) return failed("Ошибка", "Карта не найдена");
            cards(call.user).remove(card);
            return map("status", true, "message", BackendStub.message("card_deleted", "Готово", "Карта удалена"));
        });
        stub.route("POST", base + "info", true, call -> {
            Card card = find(call.user, digits(stringOf(call.json, "cardNumber")));
            return card == null ? failed("Ошибка", "Карта не найдена") : map("status", true, "data", card(card));
        });
        // The user's digital card: issued on the first request.
        stub.route("POST", base + "digital/get", true, call -> {
            if (cards(call.user).stream().anyMatch(c -> c.type == 2)) {
                return failed("Виртуальная карта", "Виртуальная карта уже выпущена");
            }
            cards(call.user).add(new Card("9643100000" + String.format("%09d", call.user.id), 0, 2, 2));
            return map("status", true, "message", BackendStub.message("digital_card", "Виртуальная карта",
                    "Виртуальная карта выпущена"));
        });
        stub.route("POST", base + "digital/activate", true, call -> {
            Card card = find(call.user, digits(stringOf(call.json, "cardNumber")));
            if (card == null || card.type != 2) return failed("Ошибка", "Виртуальная карта не найдена");
            card.active = true;
            return map("status", true, "message", BackendStub.message("digital_active", "Готово", "Виртуальная карта активна"));
        });
        stub.route("POST", base + "trips", true, call -> {
            Card card = find(call.user, digits(stringOf(call.json, "cardNumber")));
            int page = call.intParam("page") == null ? 1 : call.intParam("page");
            List<Object> trips = new ArrayList<>();
            if (card != null && page == 1) {
                for (String[] trip : card.trips) trips.add(map("title", trip[0], "subtitle", trip[1], "count", Integer.valueOf(trip[2])));
            }
            return map("status", true, "data", trips);
        });
        stub.route("POST", base + "abonements", true, call -> abonements(call, false));
        stub.route("POST", base + "current_abonements", true, call -> abonements(call, true));
        stub.route("POST", base + "available_amounts", true, call -> map("status", true, "data", map("amounts", AMOUNTS)));
        // A top-up or a pass opens the payment page; the money comes when the payment is made there.
        stub.route("POST", base + "add_money", true, call -> pay(call, intOf(call.json, "amount", 0)));
        // A fare read from the vehicle's QR code, paid from the digital card: each payment's count at its tariff.
        stub.route("POST", base + "digital/pay_fare", true, call -> {
            JsonObject body = call.json == null ? new JsonObject() : call.json.getAsJsonObject();
            int amount = 0;
            if (body.has("payments") && body.get("payments").isJsonArray()) {
                for (JsonElement payment : body.getAsJsonArray("payments")) {
                    String type = stringOf(payment, "type");
                    amount += intOf(payment, "count", 0) * intOf(body, "b".equals(type) ? "tariff_type_b" : "tariff_type_m", 0);
                }
            }
            if (amount <= 0) return failed("Ошибка", "Выберите количество поездок");
            String route = stringOf(body, "route_num");
            String refused = payFare(call.user, route, amount);
            if (refused != null) return failed("Ошибка", refused);
            return map("status", true, "data", map("route_num", route, "amount", amount,
                    "pass_date", find(call.user, "").trips.get(0)[1]));
        });
        // The payment page: a payment service is not rebuilt, so a payment is never made.
        stub.route("GET", "/pay/{id}", false, call -> map("status", false, "message",
                BackendStub.message("payment", "Оплата", "Платёжный сервис недоступен, оплата не выполнена")));
        stub.route("POST", base + "buy_service", true, call -> {
            Object[] abonement = ABONEMENTS.get(intOf(call.json, "amount", -1));
            return abonement == null ? failed("Ошибка", "Выберите проездной") : pay(call, ((Long) abonement[1]).intValue());
        });
    }

    /** A fare of [amount] kopecks on [route] paid from the user's digital card; the reason when it is refused. */
    String payFare(BackendStub.User user, String route, int amount) {
        Card card = find(user, "");
        if (card == null) return "Нет транспортной карты";
        if (card.balance < amount) return "Недостаточно средств, пополните карту";
        card.balance -= amount;
        card.trips.add(0, new String[]{"Маршрут " + route, java.time.LocalDateTime.now().format(
                java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")), "1"});
        return null;
    }

    private Object abonements(BackendStub.Call call, boolean current) {
        Card card = find(call.user, digits(stringOf(call.json, "cardNumber")));
        if (card == null) return failed("Ошибка", "Карта не найдена");
        List<Object> services = new ArrayList<>();
        if (!current) {
            ABONEMENTS.forEach((id, a) -> services.add(map("id", id, "cost", a[1], "description", a[0], "isChoose", false)));
        }
        return map("status", true, "data", map("card", card.number, "services", services),
                "message", services.isEmpty() ? BackendStub.message("no_abonements", "Проездные", "Действующих проездных нет") : null);
    }

    private Object pay(BackendStub.Call call, int amount) {
        Card card = find(call.user, digits(stringOf(call.json, "cardNumber")));
        if (card == null) return failed("Ошибка", "Карта не найдена");
        if (amount <= 0) return failed("Ошибка", "Укажите сумму");
        payments.add(new Object[]{card.number, amount});
        return map("status", true, "data", map("paymentUrl", stub.url() + "/pay/" + payments.size()));
    }

    /** The user's card [number]; with no number, the user's digital card, else the first one. */
    private Card find(BackendStub.User user, String number) {
        List<Card> list = cards(user);
        if (number.isEmpty()) {
            return list.stream().filter(c -> c.type == 2).findFirst().orElse(list.isEmpty() ? null : list.get(0));
        }
        return list.stream().filter(c -> c.number.equals(number)).findFirst().orElse(null);
    }

    /** GarlaNorResponse. */
    private static Map<String, Object> card(Card card) {
        return map("cardNumber", card.number, "balance", card.balance, "status", card.status, "active", card.active,
                "type", card.type);
    }

    private static Map<String, Object> failed(String title, String text) {
        return map("status", false, "message", BackendStub.message("error", title, text));
    }

    // ---- JSON body helpers ----

    private static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    private static String stringOf(JsonElement json, String key) {
        if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has(key)) return "";
        JsonElement value = json.getAsJsonObject().get(key);
        return value.isJsonNull() ? "" : value.getAsString();
    }

    private static int intOf(JsonElement json, String key, int fallback) {
        String value = stringOf(json, key);
        try {
            return value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
