// Stand-in for the backend's stories, information pages and tech support: the results of solved reports the home
// screen's stories row shows (results/get_results), the links and documents of the information screen
// (mobile/get_web_view_links), the feedback categories and the messages users send (feedback). In-memory state; see
// BackendStub, which holds the news.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stories, information links and feedback; register() adds the routes. */
public final class NewsRoutes {

    /** A message sent to tech support: its category, text, the device data part and the sender's id (-1: a guest). */
    public record Feedback(String category, String text, String data, int userId) {}

    /** A feedback category (TechSupportModel): its name and the hint of the message field. */
    private record Category(String name, String placeholder) {}

    private static final Map<BackendStub, NewsRoutes> ROUTES = Collections.synchronizedMap(new WeakHashMap<>());

    private final List<Category> categories = List.of(
            new Category("Ошибка в приложении", "Опишите, что произошло и на каком экране"),
            new Category("Вход и учётная запись", "Укажите почту, с которой вы входите"),
            new Category("Предложение", "Что бы вы хотели изменить в приложении?"));
    private final List<Feedback> feedback = new CopyOnWriteArrayList<>();

    /** The stand-in's state for tests: the messages sent to tech support. */
    public static NewsRoutes of(BackendStub stub) {
        return ROUTES.get(stub);
    }

    public List<Feedback> feedback() {
        return feedback;
    }

    static void register(BackendStub stub) {
        NewsRoutes routes = new NewsRoutes();
        ROUTES.put(stub, routes);
        // StoryResult: the results of solved reports, each a pair of photos before and after.
        stub.route("GET", "/lapi/results/get_results", false, call -> BackendStub.map("status", true, "data",
                BackendStub.map("results", List.of(
                        story(1, "Двор на улице Садовой благоустроен", "/messages/1201"),
                        story(2, "Освещение в сквере восстановлено", "/messages/1187"),
                        story(3, "Яма на Речной улице заделана", "/messages/1164")))));
        // Information: the pages the information screen lists; each opens in the app's web view.
        stub.route("GET", "/lapi/mobile/get_web_view_links", false, call -> BackendStub.map("status", true, "data",
                List.of(link("1", "О приложении", "https://portal.example/about"),
                        link("2", "Пользовательское соглашение", "https://portal.example/docs/agreement.pdf"),
                        link("3", "Политика конфиденциальности", "https://portal.example/docs/privacy.pdf"))));
        stub.route("GET", "/lapi/feedback/categories", false, call -> {
            List<Object> list = new ArrayList<>();
            for (Category category : routes.categories) {
                list.add(BackendStub.map("name", category.name(), "placeholder", category.placeholder()));
            }
            return BackendStub.map("status", true, "data", list);
        });
        // A message is kept when its category is one of the list and its text is not blank.
        stub.route("POST", "/lapi/feedback", false, call -> {
            String category = call.param("category");
            String text = call.param("text");
            if (routes.categories.stream().noneMatch(c -> c.name().equals(category))) {
                return BackendStub.map("status", false, "message",
                        BackendStub.message("unknown_category", "Ошибка", "Выберите тему обращения"));
            }
            if (text == null || text.isBlank()) {
                return BackendStub.map("status", false, "message",
                        BackendStub.message("empty_text", "Ошибка", "Напишите текст обращения"));
            }
            routes.feedback.add(new Feedback(category, text, call.param("data"), call.user == null ? -1 : call.user.id));
            return BackendStub.map("status", true, "message", BackendStub.message("feedback_sent",
                    "Обращение отправлено", "Мы ответим на вашу почту в течение двух рабочих дней"));
        });
    }

    private static Map<String, Object> story(int id, String name, String link) {
        return BackendStub.map("result_id", id, "result_cat_id", 1, "result_type", "RESULT",
                "result_date", "0" + id + ".03.2024", "result_name", name, "result_link", link,
                "result_preview", photo(id, "preview", null),
                "result_photos", List.of(photo(id, "before", true), photo(id, "after", false)));
    }

    /** StoryPhoto, at the portal's upload path (the stand-in serves no images). */
    private static Map<String, Object> photo(int id, String name, Boolean before) {
        String url = "https://portal.example/upload/results/" + id + "_" + name + ".jpg";
        return BackendStub.map("full", url, "high", url, "thumb", url, "is_before", before);
    }

    private static Map<String, Object> link(String id, String title, String url) {
        return BackendStub.map("id", id, "title", title, "link", url);
    }
}
