// Stand-in for the backend's open data: the categories of city objects, the objects of a category placed on the map
// (clustered by the zoom, narrowed by the filter values sent), the legend and filters of a category (the culture
// venues' year, street, kind and free entry), and an object's card with its attributes. In-memory;
// the paths are those of app/api/MobileApi.java (getOpenData, getOpenDataRegion, getOpenDataLegend,
// getOpenDataObjectInfo, getOpenDataCategoryFilters, getOpenDataCategoryAddFilter, getOpenDataControlChildren), the
// JSON that of core/models (OpenDataCategoryResponse, OpenDataResponse, ClusterObject, OpenDataLegendResponse,
// OpenDataObjectInfoResponse, OpenDataCategoryFilterResponse, OpenDataAddFilter).
package backend;

import static backend.BackendStub.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OpenDataRoutes {

    record Category(int previewId, int id, String title, String text, String color) {}

    record CityObject(int id, int categoryId, String name, String address, String phone, double lat, double lon) {}

    /** The properties a culture venue is filtered by: its opening year (control 1), kind (3) and free entry (5). */
    record Venue(int year, int kind, boolean free) {}

    static final List<Category> CATEGORIES = List.of(
            new Category(1, 91, "Поликлиники", "Адреса и часы работы поликлиник", "#2D9CDB"),
            new Category(2, 92, "Спортивные площадки", "Открытые площадки во дворах и парках", "#27AE60"),
            new Category(3, 93, "Детские сады", "Муниципальные детские сады", "#F2994A"),
            new Category(4, 102, "Учреждения культуры", "Музеи, театры и библиотеки", "#9B51E0"));

    static final List<CityObject> OBJECTS = List.of(
            new CityObject(501, 91, "Городская поликлиника № 1", "ул. Ленина, 30", "+7 900 000-00-01", 58.0100, 56.2250),
            new CityObject(502, 91, "Детская поликлиника № 2", "ул. Сибирская, 40", "+7 900 000-00-02", 58.0140, 56.2380),
            new CityObject(503, 91, "Поликлиника № 3", "ул. Сибирская, 42", "+7 900 000-00-03", 58.0141, 56.2382),
            new CityObject(511, 92, "Площадка у школы № 5", "ул. Пушкина, 12", null, 58.0060, 56.2200),
            new CityObject(521, 93, "Детский сад № 7", "ул. Куйбышева, 25", "+7 900 000-00-07", 58.0080, 56.2300),
            new CityObject(531, 102, "Краеведческий музей", "ул. Ленина, 5", "+7 900 000-00-31", 58.0050, 56.2150),
            new CityObject(532, 102, "Драматический театр", "ул. Ленина, 51", "+7 900 000-00-32", 58.0160, 56.2450),
            new CityObject(533, 102, "Центральная библиотека", "ул. Сибирская, 15", null, 58.0180, 56.2280),
            new CityObject(534, 102, "Художественная галерея", "ул. Сибирская, 27", null, 58.0000, 56.2400));

    static final Map<Integer, Venue> VENUES = Map.of(
            531, new Venue(1998, 1, true), 532, new Venue(2015, 2, false),
            533, new Venue(1998, 3, true), 534, new Venue(2015, 1, false));

    static final Map<Integer, String> KINDS = Map.of(1, "Музей", 2, "Театр", 3, "Библиотека");

    static void register(BackendStub stub) {
        stub.route("GET", "/lapi/open_data", false, call -> {
            List<Object> categories = new ArrayList<>();
            for (Category category : CATEGORIES) {
                categories.add(map("preview_id", category.previewId(), "preview_title", category.title(),
                        "preview_text", category.text(), "cat_id", category.id()));
            }
            return map("status", true, "data", map("categories", categories));
        });
        stub.route("GET", "/lapi/region/open_data", false, call -> {
            List<Object> categories = new ArrayList<>();
            for (Category category : CATEGORIES) categories.add(map("cat_id", category.id(), "cat_name", category.title()));
            return map("status", true, "data", map("categories", categories));
        });
        // The objects of a category in the visible bounds, clustered like the reports' markers; filter_data (JSON, by
        // control id) keeps those whose values it names.
        stub.route("GET", "/lapi/region/open_data/get", false, call -> {
            Integer categoryId = call.intParam("cat_id");
            String filterData = call.param("filter_data");
            JsonObject filters = filterData == null ? new JsonObject() : JsonParser.parseString(filterData).getAsJsonObject();
            List<CityObject> shown = new ArrayList<>();
            for (CityObject object : OBJECTS) {
                if ((categoryId == null || categoryId == object.categoryId()) && inBounds(call, object)
                        && matches(object, filters)) shown.add(object);
            }
            String zoom = call.param("zoom");
            return map("status", true, "data",
                    map("objects", clusters(shown, zoom == null ? 13f : Float.parseFloat(zoom)), "areas", List.of()));
        });
        stub.route("GET", "/lapi/category/map-legend", false, call -> {
            Category category = category(call.intParam("cat_id"));
            List<Object> legend = category == null ? List.of()
                    : List.of(List.of(map("id", category.id(), "name", category.title(), "color", category.color(), "deleted", 0)));
            return map("status", true, "data", map("legend", legend));
        });
        // A category's filter controls: its objects' streets as the district control (ctrl_id 2); none for an unknown one.
        // The venues' category also has their opening years (ctrl_id 1) and the free entry switch (ctrl_id 5).
        stub.route("GET", "/lapi/open_data/category/{cat_id}", false, call -> {
            Integer categoryId = call.intParam("cat_id");
            List<String> streets = streets(categoryId);
            List<Object> values = new ArrayList<>();
            for (int i = 0; i < streets.size(); i++) values.add(map("id", i + 1, "val", streets.get(i)));
            List<Object> controls = new ArrayList<>();
            List<Object> years = new ArrayList<>();
            for (CityObject object : OBJECTS) {
                Venue venue = VENUES.get(object.id());
                Map<String, Object> year = venue == null ? null : map("id", venue.year(), "val", String.valueOf(venue.year()));
                if (categoryId != null && categoryId == object.categoryId() && year != null && !years.contains(year)) years.add(year);
            }
            if (!years.isEmpty()) controls.add(map("ctrl_id", 1, "ctrl_name", "Год открытия", "ctrl_type", "select", "ctrl_values", years));
            if (!values.isEmpty()) controls.add(map("ctrl_id", 2, "ctrl_name", "Улица", "ctrl_type", "select", "ctrl_values", values));
            if (!years.isEmpty()) controls.add(map("ctrl_id", 5, "ctrl_name", "Бесплатный вход", "ctrl_type", "checkbox", "ctrl_values", List.of()));
            return map("status", true, "data", map("controls", controls));
        });
        // The children of the street control (ctrl_id 2): the kinds (ctrl_id 3) of the category's venues that the other
        // values sent (filter_data) leave; a bare list of controls.
        stub.route("POST", "/lapi/category/control_children", false, call -> {
            JsonObject body = call.json == null ? new JsonObject() : call.json.getAsJsonObject();
            Integer categoryId = body.has("cat_id") ? body.get("cat_id").getAsInt() : null;
            JsonObject filters = body.has("filter_data") ? body.getAsJsonObject("filter_data") : new JsonObject();
            boolean street = body.has("control") && body.getAsJsonObject("control").get("ctrl_id").getAsInt() == 2;
            List<Integer> kinds = new ArrayList<>();
            for (CityObject object : OBJECTS) {
                Venue venue = VENUES.get(object.id());
                if (street && venue != null && categoryId != null && categoryId == object.categoryId() && matches(object, filters)
                        && !kinds.contains(venue.kind())) kinds.add(venue.kind());
            }
            List<Object> values = new ArrayList<>();
            for (Integer kind : kinds) values.add(map("id", kind, "val", KINDS.get(kind)));
            return values.isEmpty() ? List.of()
                    : List.of(map("ctrl_id", 3, "ctrl_name", "Вид", "ctrl_type", "multiselect", "ctrl_values", values));
        });
        // An object's card: its name and category, and its attributes (address, phone).
        stub.route("GET", "/lapi/open_data/object/{object_id}/", false, call -> {
            CityObject object = object(call.intParam("object_id"));
            if (object == null) return BackendStub.error(404, "not_found", "Объект не найден");
            Category category = category(object.categoryId());
            List<Object> attrs = new ArrayList<>();
            attrs.add(attr("address", "Адрес", object.address()));
            if (object.phone() != null) attrs.add(attr("phone", "Телефон", object.phone()));
            return map("status", true, "data", map(
                    "tabs", List.of(map("element_id", 1, "element_title", "Информация", "element_type", "tab",
                            "element_s_name", "main_message", "element_state", "enabled")),
                    "content", map("attrs", map("main_attrs", attrs, "park_attrs", List.of(), "ogv", List.of())),
                    "info", map("obj_name", object.name(), "cat_id", object.categoryId(),
                            "cat_name", category == null ? null : category.title(),
                            "obj_lat", String.valueOf(object.lat()), "obj_lng", String.valueOf(object.lon()),
                            "obj_has_theme", true)));
        });
    }

    private static Category category(Integer id) {
        for (Category category : CATEGORIES) if (id != null && category.id() == id) return category;
        return null;
    }

    private static CityObject object(Integer id) {
        for (CityObject object : OBJECTS) if (id != null && object.id() == id) return object;
        return null;
    }

    /** The streets of a category's objects, in the order met; a street's id is its place here plus one. */
    private static List<String> streets(Integer categoryId) {
        List<String> streets = new ArrayList<>();
        for (CityObject object : OBJECTS) {
            String street = object.address().split(",")[0];
            if (categoryId != null && categoryId == object.categoryId() && !streets.contains(street)) streets.add(street);
        }
        return streets;
    }

    /**
     * Whether an object has the values of [filters] (by control id: 1 year, 2 street, 3 kinds, 5 free entry when 2; a
     * value of -1 or below, or a free entry of 1, leaves a control out); an object without such values has none.
     */
    private static boolean matches(CityObject object, JsonObject filters) {
        Venue venue = VENUES.get(object.id());
        int year = number(filters, "1");
        int street = number(filters, "2");
        if (year > 0 && (venue == null || venue.year() != year)) return false;
        if (street > 0 && street != streets(object.categoryId()).indexOf(object.address().split(",")[0]) + 1) return false;
        if (filters.has("3") && filters.get("3").isJsonArray() && filters.getAsJsonArray("3").size() > 0) {
            boolean kind = false;
            for (JsonElement id : filters.getAsJsonArray("3")) kind |= venue != null && venue.kind() == id.getAsInt();
            if (!kind) return false;
        }
        return number(filters, "5") != 2 || (venue != null && venue.free());
    }

    private static int number(JsonObject filters, String key) {
        return filters.has(key) && filters.get(key).isJsonPrimitive() ? filters.get(key).getAsInt() : -1;
    }

    private static boolean inBounds(BackendStub.Call call, CityObject object) {
        return object.lat() >= number(call, "min_lat") && object.lat() <= number(call, "max_lat")
                && object.lon() >= number(call, "min_lon") && object.lon() <= number(call, "max_lon");
    }

    private static double number(BackendStub.Call call, String name) {
        String value = call.param(name);
        return value == null ? 0 : Double.parseDouble(value);
    }

    /** Objects in one cell of a grid a quarter of the visible width across make a cluster; one alone is a point. */
    private static List<Object> clusters(List<CityObject> objects, float zoom) {
        double cell = 360.0 / Math.pow(2, zoom) / 4;
        Map<String, List<CityObject>> cells = new LinkedHashMap<>();
        for (CityObject object : objects) {
            String key = (long) Math.floor(object.lat() / cell) + ":" + (long) Math.floor(object.lon() / cell);
            cells.computeIfAbsent(key, k -> new ArrayList<>()).add(object);
        }
        List<Object> clusters = new ArrayList<>();
        for (List<CityObject> group : cells.values()) {
            if (group.size() == 1) {
                clusters.add(point(group.get(0)));
                continue;
            }
            double lat = 0;
            double lon = 0;
            List<Object> members = new ArrayList<>();
            for (CityObject object : group) {
                lat += object.lat() / group.size();
                lon += object.lon() / group.size();
                members.add(point(object));
            }
            CityObject first = group.get(0);
            clusters.add(map("cluster_id", "c" + first.id(), "objects_cnt", group.size(), "obj_id", 0,
                    "obj_lat", String.valueOf(lat), "obj_lng", String.valueOf(lon), "obj_name", "", "name", "",
                    "coords_type", "cluster", "cat_id", first.categoryId(), "color", color(first),
                    "cluster_objects", members));
        }
        return clusters;
    }

    /** ClusterObject of one object; its colour is its category's. */
    private static Map<String, Object> point(CityObject object) {
        return map("objects_cnt", 1, "obj_id", object.id(), "obj_lat", String.valueOf(object.lat()),
                "obj_lng", String.valueOf(object.lon()), "obj_name", object.name(), "name", object.name(),
                "coords_type", "point", "cat_id", object.categoryId(), "color", color(object), "has_themes", 1);
    }

    private static String color(CityObject object) {
        Category category = category(object.categoryId());
        return category == null ? "#2D9CDB" : category.color();
    }

    /** OpenDataObjectInfoAttr: one text attribute of the object's main block. */
    private static Map<String, Object> attr(String id, String name, String value) {
        return map("block_id", "main", "block_title", "Информация", "attr_id", id, "attr_name", name,
                "attr_type", "STRING", "attr_val", value, "block_state", "enabled");
    }
}
