// Stand-in for the backend's cabinet part: the rewards shop (gifts, pickup points, orders), the profile with its
// avatar and settings, and the points history. In-memory state per stand-in: an order takes its price off the
// user's balance and a cancel gives it back, each written into the points history; saved settings stay.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/** The shop, profile, settings, avatar and points endpoints; {@link #register} adds them to a stand-in. */
public final class CabinetRoutes {

    /** A gift of the shop; one product (no attributes), ordered from a pickup point. */
    public record Gift(int id, String name, String subtitle, int price, String badge, int categoryId,
                       List<Integer> labels, int stock, String description) {}

    public record Point(int id, String name, String address, String descr, double lat, double lon) {}

    public static final class Order {
        public final int id;
        public final int userId;
        public final Gift gift;
        public final Point point;
        public final int count;
        /** 2: waits to be picked up, 3: picked up, 4: cancelled. */
        public int statusId = 2;

        Order(int id, int userId, Gift gift, Point point, int count) {
            this.id = id;
            this.userId = userId;
            this.gift = gift;
            this.point = point;
            this.count = count;
        }

        public int cost() {
            return gift.price() * count;
        }
    }

    /** A line of the points history. */
    public record Notice(int id, String text, String date) {}

    private static final Map<Integer, String> STATUSES = new LinkedHashMap<>();

    static {
        STATUSES.put(-1, "Все");
        STATUSES.put(2, "Ожидает получения");
        STATUSES.put(3, "Получен");
        STATUSES.put(4, "Отменён");
    }

    private final BackendStub stub;
    private final List<Gift> gifts = new ArrayList<>();
    private final List<Point> points = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<Integer, Set<Integer>> favorites = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> likes = new LinkedHashMap<>();
    /** Per user, newest first. */
    private final Map<Integer, List<Notice>> history = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> avatars = new LinkedHashMap<>();
    private final Map<Integer, Integer> spheres = new LinkedHashMap<>();
    /** Per user: push and mailing switches by type id. */
    private final Map<Integer, Map<Integer, Integer>> push = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, Integer>> mailing = new LinkedHashMap<>();
    private final AtomicInteger nextOrderId = new AtomicInteger(1001);
    private final AtomicInteger nextNoticeId = new AtomicInteger(1);

    private CabinetRoutes(BackendStub stub) {
        this.stub = stub;
        gifts.add(new Gift(1, "Кружка «Город вместе»", "Керамика, 350 мл", 50, "Новинка", 1, List.of(1), 10,
                "<p>Белая кружка с эмблемой проекта.</p>"));
        gifts.add(new Gift(2, "Билет в планетарий", "Один взрослый билет", 100, null, 2, List.of(2), 5,
                "<p>Сеанс на выбор в течение месяца.</p>"));
        gifts.add(new Gift(3, "Велосипедная прогулка", "Прокат на весь день", 300, null, 2, List.of(2), 3,
                "<p>Прокат городского велосипеда на день.</p>"));
        points.add(new Point(1, "Центр «Мои документы»", "Центральная площадь, 1", "Пн–Пт, 9:00–18:00", 55.75, 37.62));
        points.add(new Point(2, "Библиотека на Садовой", "ул. Садовая, 12", "Вт–Сб, 10:00–19:00", 55.76, 37.60));
    }

    public static CabinetRoutes register(BackendStub stub) {
        CabinetRoutes routes = new CabinetRoutes(stub);
        routes.shopRoutes();
        routes.profileRoutes();
        return routes;
    }

    // ---- state, for tests ----

    public List<Order> orders(BackendStub.User user) {
        return orders.stream().filter(o -> o.userId == user.id).toList();
    }

    public List<Notice> history(BackendStub.User user) {
        return history.computeIfAbsent(user.id, id -> seedHistory());
    }

    public Map<Integer, Integer> pushSettings(BackendStub.User user) {
        return push.computeIfAbsent(user.id, id -> new LinkedHashMap<>(Map.of(1, 1, 2, 1)));
    }

    public List<Gift> gifts() {
        return gifts;
    }

    // ---- shop ----

    private void shopRoutes() {
        stub.route("GET", "/lapi/shop", true, call -> {
            String search = call.param("search_text");
            String labelIds = call.param("label_ids");
            Integer category = call.intParam("category_id");
            Integer a = call.intParam("min_price");
            Integer b = call.intParam("max_price");
            List<Object> list = new ArrayList<>();
            for (Gift gift : sorted(call.param("order"))) {
                if (search != null && !gift.name().toLowerCase().contains(search.toLowerCase())) continue;
                if (category != null && category > 0 && gift.categoryId() != category) continue;
                if (labelIds != null && gift.labels().stream().noneMatch(id -> labelIds.matches(".*\\b" + id + "\\b.*"))) continue;
                if (a != null && b != null && (gift.price() < Math.min(a, b) || gift.price() > Math.max(a, b))) continue;
                list.add(gift(call.user, gift));
            }
            return BackendStub.map("status", true, "data", BackendStub.map(
                    "gifts", list,
                    "filters", BackendStub.map(
                            "labels", List.of(BackendStub.map("label_id", 1, "label_name", "Новинки"),
                                    BackendStub.map("label_id", 2, "label_name", "Впечатления")),
                            "categories", List.of(BackendStub.map("category_id", 1, "category_name", "Сувениры"),
                                    BackendStub.map("category_id", 2, "category_name", "Досуг")),
                            "rangePrices", BackendStub.map("min_price", 0, "max_price", 300)),
                    "orders", List.of(BackendStub.map("order_id", "price_asc", "order_name", "Сначала дешевле"),
                            BackendStub.map("order_id", "price_desc", "order_name", "Сначала дороже")),
                    "stateData", stateData(call.user)));
        });
        stub.route("GET", "/lapi/shop/gifts/{giftId}", true, call -> {
            Gift gift = gift(call.intParam("giftId"));
            if (gift == null) return BackendStub.error(404, "not_found", "Подарок не найден");
            return BackendStub.map("status", true, "data", BackendStub.map("gift", gift(call.user, gift),
                    "giftPhotos", List.of(), "stateData", stateData(call.user)));
        });
        stub.route("POST", "/lapi/shop/add_to_favorite", true, call -> {
            boolean in = toggle(favorites, call.user.id, call.intParam("gift_id"));
            return BackendStub.map("status", true, "data",
                    BackendStub.map("status_id", 1, "status", "ok", "in_favorite", in ? 1 : 0));
        });
        stub.route("POST", "/lapi/shop/set_like", true, call -> {
            boolean in = toggle(likes, call.user.id, call.intParam("gift_id"));
            return BackendStub.map("status", true, "data",
                    BackendStub.map("status_id", 1, "status", "ok", "has_like", in ? 1 : 0));
        });
        stub.route("POST", "/lapi/shop/get_properties", true, call -> BackendStub.map("status", true,
                "data", BackendStub.map("attrs", List.of(), "default_value", List.of())));
        stub.route("POST", "/lapi/shop/get_addresses", true, call -> {
            List<Object> list = new ArrayList<>();
            for (Point point : points) list.add(point(point));
            return BackendStub.map("status", true, "data", list);
        });
        // One product per gift: its id is the gift's.
        stub.route("POST", "/lapi/shop/get_product", true, call -> {
            Gift gift = gift(call.json == null ? null : call.json.getAsJsonObject().get("gift_id").getAsInt());
            if (gift == null) {
                return BackendStub.map("status", false, "message", BackendStub.message("not_found", "Ошибка", "Подарок не найден"));
            }
            return BackendStub.map("status", true, "data",
                    BackendStub.map("cnt_left", left(gift), "product_id", gift.id(), "product_image", null));
        });
        stub.route("POST", "/lapi/shop/add_order", true, call -> {
            JsonObject body = call.json.getAsJsonObject();
            Gift gift = gift(body.has("product_id") && !body.get("product_id").isJsonNull() ? body.get("product_id").getAsInt() : null);
            int count = body.has("product_count") && !body.get("product_count").isJsonNull() ? body.get("product_count").getAsInt() : 1;
            Point point = points.get(0);
            if (body.has("address_id") && !body.get("address_id").isJsonNull()) {
                int id = body.get("address_id").getAsInt();
                point = points.stream().filter(p -> p.id() == id).findFirst().orElse(point);
            }
            if (gift == null) return buy(false, "Подарок не найден");
            if (left(gift) < count) return buy(false, "Подарок закончился");
            if (gift.price() * count > call.user.balance) return buy(false, "Недостаточно баллов для заказа");
            Order order = new Order(nextOrderId.getAndIncrement(), call.user.id, gift, point, count);
            orders.add(order);
            call.user.balance -= order.cost();
            notice(call.user, "Списано " + order.cost() + " баллов: заказ № " + order.id + " «" + gift.name() + "»");
            return BackendStub.map("status", true, "data", BackendStub.map("status_id", 1, "status", "Заказ оформлен"));
        });
        stub.route("POST", "/lapi/shop/orders/cancel", true, call -> {
            int id = call.json.getAsJsonObject().get("order_id").getAsInt();
            Order order = orders.stream().filter(o -> o.id == id && o.userId == call.user.id).findFirst().orElse(null);
            if (order == null || order.statusId != 2) {
                return BackendStub.map("status", false, "message",
                        BackendStub.message("cancel_failed", "Ошибка", "Этот заказ нельзя отменить"));
            }
            order.statusId = 4;
            call.user.balance += order.cost();
            notice(call.user, "Возвращено " + order.cost() + " баллов: заказ № " + order.id + " отменён");
            return BackendStub.map("status", true, "message",
                    BackendStub.message("order_cancelled", "Заказ отменён", "Баллы вернулись на счёт"));
        });
        stub.route("GET", "/lapi/shop/orders", true, call -> {
            Integer status = call.intParam("status_id");
            int page = call.intParam("page") == null ? 1 : call.intParam("page");
            int perPage = call.intParam("per_page") == null ? 10 : call.intParam("per_page");
            List<Order> mine = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order order = orders.get(i);
                if (order.userId == call.user.id && (status == null || status == -1 || order.statusId == status)) mine.add(order);
            }
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) list.add(order(mine.get(i)));
            List<Object> statuses = new ArrayList<>();
            STATUSES.forEach((id, name) -> statuses.add(BackendStub.map("status_id", id, "status_name", name)));
            return BackendStub.map("status", true, "data", BackendStub.map("orders", list, "statuses", statuses));
        });
    }

    private List<Gift> sorted(String order) {
        List<Gift> list = new ArrayList<>(gifts);
        if ("price_asc".equals(order)) list.sort((x, y) -> Integer.compare(x.price(), y.price()));
        if ("price_desc".equals(order)) list.sort((x, y) -> Integer.compare(y.price(), x.price()));
        return list;
    }

    private Gift gift(Integer id) {
        return id == null ? null : gifts.stream().filter(g -> g.id() == id).findFirst().orElse(null);
    }

    private int left(Gift gift) {
        return gift.stock() - orders.stream().filter(o -> o.gift == gift && o.statusId != 4).mapToInt(o -> o.count).sum();
    }

    private static boolean toggle(Map<Integer, Set<Integer>> sets, int userId, Integer id) {
        Set<Integer> set = sets.computeIfAbsent(userId, u -> new LinkedHashSet<>());
        if (set.remove(id)) return false;
        set.add(id);
        return true;
    }

    private static Map<String, Object> buy(boolean ok, String text) {
        return BackendStub.map("status", ok, "data", BackendStub.map("status_id", ok ? 1 : 0, "status", text));
    }

    /** ShopItem. */
    private Map<String, Object> gift(BackendStub.User user, Gift gift) {
        int left = left(gift);
        return BackendStub.map("id", gift.id(), "name", gift.name(), "title", gift.name(), "subtitle", gift.subtitle(),
                "price", gift.price(), "badge", gift.badge(), "maxCount", Math.min(left, 3),
                "likes", likes.values().stream().filter(s -> s.contains(gift.id())).count(),
                "isLiked", likes.getOrDefault(user.id, Set.of()).contains(gift.id()),
                "isSelected", favorites.getOrDefault(user.id, Set.of()).contains(gift.id()),
                "description", gift.description(), "oldPrice", gift.price(), "currency", "баллов", "isActive", true, "isAvailable", left > 0, "stock", left,
                "refusalMessage", "Недостаточно баллов для заказа «" + gift.name() + "»");
    }

    /** ShopAddress. */
    private static Map<String, Object> point(Point point) {
        return BackendStub.map("point_id", point.id(), "point_name", point.name(), "point_address", point.address(),
                "point_descr", point.descr(),
                "geo_point", BackendStub.map("type", "Point", "coordinates", List.of(point.lat(), point.lon())));
    }

    /** ShopOrderItem. */
    private static Map<String, Object> order(Order order) {
        Map<String, Object> map = point(order.point);
        map.putAll(BackendStub.map("order_id", order.id, "gift_id", order.gift.id(), "gift_name", order.gift.name(),
                "category_id", order.gift.categoryId(), "cost", order.cost(), "product_cnt", order.count,
                "product_id", order.gift.id(), "status_id", order.statusId, "status_name", STATUSES.get(order.statusId),
                "is_active", order.statusId == 2 ? 1 : 0, "is_available", 1,
                "pin_code", order.statusId == 2 ? String.valueOf(1000 + order.id % 9000) : null,
                "date_delivery", "до 30.06.2024", "product_attrs", List.of()));
        return map;
    }

    private Map<String, Object> stateData(BackendStub.User user) {
        return BackendStub.map("base", BackendStub.map("user", stub.userData(user)));
    }

    // ---- profile, settings, avatar, points ----

    private void profileRoutes() {
        // The profile with the user's avatar, spheres and achievements.
        stub.route("GET", "/lapi/profile", true, call -> {
            Map<String, Object> profile = stub.profile(call.user);
            profile.put("avatar", avatars.get(call.user.id));
            profile.put("avatarTexts", avatarTexts());
            profile.put("achieves", List.of(
                    BackendStub.map("achiev_id", 1, "achiev_name", "Первое сообщение",
                            "achiev_descr", "Отправьте первое сообщение о проблеме", "user_has_achiev", 1, "cnt_left", "0"),
                    BackendStub.map("achiev_id", 2, "achiev_name", "Активный житель",
                            "achiev_descr", "Примите участие в пяти голосованиях", "user_has_achiev", 0, "cnt_left", "4")));
            Integer sphere = spheres.get(call.user.id);
            profile.put("userData", BackendStub.map("user_id", call.user.id, "user_uuid", "user-" + call.user.id,
                    "user_fio", call.user.fio(), "area_name", "Центральный",
                    "sphere_activity", sphere == null ? null : SPHERES.get(sphere), "sphere_activity_id", sphere));
            return BackendStub.map("status", true, "data", profile);
        });
        stub.route("GET", "/lapi/profile/settings", true, call ->
                BackendStub.map("status", true, "data", settings(call.user)));
        stub.route("POST", "/lapi/profile/save_settings", true, call -> {
            String sphere = part(call.body, "sphere_activity_id");
            if (sphere != null) spheres.put(call.user.id, Integer.valueOf(sphere));
            return BackendStub.map("status", true, "data", settings(call.user));
        });
        stub.route("POST", "/lapi/profile/save_push", true, call -> {
            pushSettings(call.user).put(call.intParam("type_id"), call.intParam("user_val"));
            return BackendStub.map("status", true, "message", BackendStub.message("saved", "Сохранено", "Настройки сохранены"));
        });
        stub.route("POST", "/lapi/profile/save_mailing", true, call -> {
            mailing(call.user).put(call.intParam("type_id"), call.intParam("user_val"));
            return BackendStub.map("status", true, "message", BackendStub.message("saved", "Сохранено", "Настройки сохранены"));
        });
        stub.route("POST", "/lapi/profile/set_avatar", true, call -> {
            avatars.put(call.user.id, call.json.getAsJsonObject().getAsJsonObject("avatar"));
            return BackendStub.map("status", true);
        });
        stub.route("POST", "/lapi/profile/delete_avatar", true, call -> {
            avatars.remove(call.user.id);
            return BackendStub.map("status", true);
        });
        // A page of 10 history lines, newest first, with the ways to earn points.
        stub.route("GET", "/lapi/profile/gifts", true, call -> {
            int page = call.intParam("page") == null ? 1 : call.intParam("page");
            List<Notice> all = history(call.user);
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
                Notice notice = all.get(i);
                list.add(BackendStub.map("notice_id", notice.id(), "is_read", 1, "notice_text", notice.text(),
                        "date_created", notice.date()));
            }
            return BackendStub.map("status", true, "data", BackendStub.map("pointHistory", list,
                    "boxItems", List.of(
                            BackendStub.map("count", 20, "text", "За сообщение о проблеме"),
                            BackendStub.map("count", 10, "text", "За участие в голосовании"),
                            BackendStub.map("count", 5, "text", "За идею для города")),
                    "noticeCities", List.of("Баллы начисляются после проверки модератором")));
        });
    }

    /** The value of the multipart body's part [name], null when it has none. */
    private static String part(String body, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("name=\"" + name + "\"[^\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)")
                .matcher(body == null ? "" : body);
        return m.find() ? m.group(1) : null;
    }

    private static final Map<Integer, String> SPHERES = new LinkedHashMap<>();

    static {
        SPHERES.put(1, "Образование");
        SPHERES.put(2, "Здравоохранение");
        SPHERES.put(3, "Транспорт");
    }

    private Map<Integer, Integer> mailing(BackendStub.User user) {
        return mailing.computeIfAbsent(user.id, id -> new LinkedHashMap<>(Map.of(1, 0)));
    }

    /** ProfileSettings. */
    private Map<String, Object> settings(BackendStub.User user) {
        List<Object> fields = new ArrayList<>();
        SPHERES.forEach((id, name) -> fields.add(BackendStub.map("sphere_activity_id", id, "sphere_activity", name)));
        Integer sphere = spheres.get(user.id);
        return BackendStub.map("activityFields", fields,
                "userSettings", BackendStub.map("visibility_profile", 1, "visibility_comments", 1,
                        "visibility_sphere_activity", 1, "visibility_stay_addr", 0, "visibility_achievs", 1),
                "userData", BackendStub.map("user_id", user.id, "user_uuid", "user-" + user.id, "user_fio", user.fio(),
                        "area_name", "Центральный", "sphere_activity", sphere == null ? null : SPHERES.get(sphere),
                        "sphere_activity_id", sphere),
                "visibilityOptions", List.of(BackendStub.map("visibility_id", 0, "visibility_name", "Только я"),
                        BackendStub.map("visibility_id", 1, "visibility_name", "Все")),
                "userMailings", switches(mailing(user), Map.of(1, "Новости проекта")),
                "userPushSettings", switches(pushSettings(user),
                        Map.of(1, "Ответы на мои сообщения", 2, "Новые голосования")));
    }

    private static List<Object> switches(Map<Integer, Integer> values, Map<Integer, String> names) {
        List<Object> list = new ArrayList<>();
        values.forEach((id, value) -> list.add(BackendStub.map("type_id", id, "user_val", value,
                "type_name", names.getOrDefault(id, "Уведомления"), "type_descr", "")));
        return list;
    }

    /** AvatarData: the parts of an avatar and their options. */
    private static List<Object> avatarTexts() {
        return List.of(
                BackendStub.map("id", "topType", "name", "Причёска", "visible", 1, "options", List.of(
                        BackendStub.map("id", "ShortHairShortFlat", "name", "Короткая"),
                        BackendStub.map("id", "LongHairStraight", "name", "Длинная"))),
                BackendStub.map("id", "skinColor", "name", "Цвет кожи", "visible", 1, "options", List.of(
                        BackendStub.map("id", "Light", "name", "Светлый"),
                        BackendStub.map("id", "Brown", "name", "Смуглый"))));
    }

    private List<Notice> seedHistory() {
        List<Notice> list = new ArrayList<>();
        list.add(new Notice(nextNoticeId.getAndIncrement(), "Начислено 20 баллов за сообщение о проблеме", "10.03.2024"));
        list.add(new Notice(nextNoticeId.getAndIncrement(), "Начислено 100 баллов за участие в голосовании", "01.03.2024"));
        return list;
    }

    private void notice(BackendStub.User user, String text) {
        history(user).add(0, new Notice(nextNoticeId.getAndIncrement(), text, "15.03.2024"));
    }
}
