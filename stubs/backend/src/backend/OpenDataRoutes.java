// Stand-in for the backend's open data: the categories of city objects, the objects of a category placed on the map
// (clustered by the zoom), the legend and filters of a category, and an object's card with its attributes. In-memory;
// the paths are those of app/api/MobileApi.java (getOpenData, getOpenDataRegion, getOpenDataLegend,
// getOpenDataObjectInfo, getOpenDataCategoryFilters, getOpenDataCategoryAddFilter, getOpenDataControlChildren), the
// JSON that of core/models (OpenDataCategoryResponse, OpenDataResponse, ClusterObject, OpenDataLegendResponse,
// OpenDataObjectInfoResponse, OpenDataCategoryFilterResponse, OpenDataAddFilter).
package backend;

import static backend.BackendStub.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OpenDataRoutes {

    record Category(int previewId, int id, String title, String text, String color) {}

    record CityObject(int id, int categoryId, String name, String address, String phone, double lat, double lon) {}

    static final List<Category> CATEGORIES = List.of(
            new Category(1, 91, "Поликлиники", "Адреса и часы работы поликлиник", "#2D9CDB"),
            new Category(2, 92, "Спортивные площадки", "Открытые площадки во дворах и парках", "#27AE60"),
            new Category(3, 93, "Детские сады", "Муниципальные детские сады", "#F2994A"));

    static final List<CityObject> OBJECTS = List.of(
            new CityObject(501, 91, "Городская поликлиника № 1", "ул. Ленина, 30", "+7 900 000-00-01", 58.0100, 56.2250),
            new CityObject(502, 91, "Детская поликлиника № 2", "ул. Сибирская, 40", "+7 900 000-00-02", 58.0140, 56.2380),
            new CityObject(503, 91, "Поликлиника № 3", "ул. Сибирская, 42", "+7 900 000-00-03", 58.0141, 56.2382),
            new CityObject(511, 92, "Площадка у школы № 5", "ул. Пушкина, 12", null, 58.0060, 56.2200),
            new CityObject(521, 93, "Детский сад № 7", "ул. Куйбышева, 25", "+7 900 000-00-07", 58.0080, 56.2300));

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
        // The objects of a category in the visible bounds, clustered like the reports' markers.
        stub.route("GET", "/lapi/region/open_data/get", false, call -> {
            Integer categoryId = call.intParam("cat_id");
            List<CityObject> shown = new ArrayList<>();
            for (CityObject object : OBJECTS) {
                if ((categoryId == null || categoryId == object.categoryId()) && inBounds(call, object)) shown.add(object);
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
        stub.route("GET", "/lapi/open_data/category/{cat_id}", false, call -> {
            Integer categoryId = call.intParam("cat_id");
            List<String> streets = new ArrayList<>();
            for (CityObject object : OBJECTS) {
                String street = object.address().split(",")[0];
                if (categoryId != null && categoryId == object.categoryId() && !streets.contains(street)) streets.add(street);
            }
            List<Object> values = new ArrayList<>();
            for (int i = 0; i < streets.size(); i++) values.add(map("id", i + 1, "val", streets.get(i)));
            List<Object> controls = values.isEmpty() ? List.of()
                    : List.of(map("ctrl_id", 2, "ctrl_name", "Улица", "ctrl_type", "select", "ctrl_values", values));
            return map("status", true, "data", map("controls", controls));
        });
        stub.route("POST", "/lapi/category/control_children", false, call -> List.of());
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
