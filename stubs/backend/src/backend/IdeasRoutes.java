// Stand-in for the backend's ideas (crowd) endpoints: the projects with their stages and directions, the ideas
// residents send (each waits for moderation), idea and group likes, and a user's own ideas. In-memory; the paths are
// those of app/api/MobileApi.java (getIdeas ... setIdeaLike), the JSON that of core/models (IdeaCard, IdeaResponse,
// DirectionResponse, DirectionIdea, MyIdeaResponse, ProblemResponse).
package backend;

import static backend.BackendStub.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

final class IdeasRoutes {

    static final String MODERATION = "На модерации";
    static final String PUBLISHED = "Опубликовано";

    record Stage(String id, String type, String name, String begin, String end) {}

    record Direction(String id, String name, String shortName, String description) {}

    static final class Project {
        final String id;
        final String name;
        final String description;
        final String color;
        final List<Stage> stages = new ArrayList<>();
        final Stage active;
        final Map<String, Direction> directions = new LinkedHashMap<>();

        Project(String id, String name, String description, String color, Stage active, Stage... others) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.color = color;
            this.active = active;
            stages.add(active);
            stages.addAll(List.of(others));
        }
    }

    static final class Idea {
        final int id;
        final Project project;
        final Direction direction;
        final int userId;
        final String author;
        final String text;
        final String date;
        String status;
        final Set<Integer> likes = new LinkedHashSet<>();

        Idea(int id, Project project, Direction direction, int userId, String author, String text, String date, String status) {
            this.id = id;
            this.project = project;
            this.direction = direction;
            this.userId = userId;
            this.author = author;
            this.text = text;
            this.date = date;
            this.status = status;
        }
    }

    record Group(int id, Project project, Direction direction, String title, String text, String author, Set<Integer> likes) {}

    final Map<String, Project> projects = new LinkedHashMap<>();
    final List<Idea> ideas = new ArrayList<>();
    final List<Group> groups = new ArrayList<>();
    private final AtomicInteger nextIdeaId = new AtomicInteger(1);

    private IdeasRoutes() {
        Project embankment = new Project("1", "Набережная для всех",
                "<p>Предложите, какой станет набережная реки.</p>", "#1E88E5",
                new Stage("11", "idea", "Сбор идей", "01.03.2024", "30.04.2024"),
                new Stage("12", "group", "Голосование за идеи", "01.05.2024", "31.05.2024"));
        embankment.directions.put("101", new Direction("101", "Прогулочные зоны", "Прогулки", "Дорожки, скамейки, освещение"));
        embankment.directions.put("102", new Direction("102", "Спорт на набережной", "Спорт", "Площадки и велодорожки"));
        Project square = new Project("2", "Новый сквер",
                "<p>Выберите лучшие предложения для сквера у школы.</p>", "#43A047",
                new Stage("22", "group", "Голосование за идеи", "01.03.2024", "30.04.2024"),
                new Stage("21", "idea", "Сбор идей", "01.02.2024", "28.02.2024"));
        square.directions.put("201", new Direction("201", "Озеленение", "Зелень", "Деревья и клумбы"));
        projects.put(embankment.id, embankment);
        projects.put(square.id, square);

        add(embankment, "101", 0, "Иван Смирнов", "Поставить скамейки с навесом вдоль всей набережной", PUBLISHED).likes.add(0);
        add(embankment, "101", 0, "Иван Смирнов", "Сделать подсветку прогулочной дорожки", PUBLISHED);
        add(embankment, "102", 0, "Мария Орлова", "Открыть площадку для воркаута у пирса", PUBLISHED);
        Direction green = square.directions.get("201");
        groups.add(new Group(1, square, green, "Липовая аллея", "Высадить липы вдоль дорожек", "Ольга Ким",
                new LinkedHashSet<>(List.of(0, -1))));
        groups.add(new Group(2, square, green, "Цветочные клумбы", "Клумбы с многолетними цветами", "Пётр Лебедев",
                new LinkedHashSet<>()));
    }

    private Idea add(Project project, String directionId, int userId, String author, String text, String status) {
        Idea idea = new Idea(nextIdeaId.getAndIncrement(), project, project.directions.get(directionId), userId, author,
                text, "15.03.2024", status);
        ideas.add(idea);
        return idea;
    }

    static void register(BackendStub stub) {
        IdeasRoutes state = new IdeasRoutes();
        stub.route("GET", "/lapi/crowd", false, call -> ok(map("projects", state.projects.values().stream()
                .map(state::card).toList())));
        stub.route("GET", "/lapi/crowd/{project_id}", false, call -> {
            Project project = state.projects.get(call.param("project_id"));
            if (project == null) return BackendStub.error(404, "not_found", "Проект не найден");
            return ok(map("info", state.card(project), "stages", state.stages(project),
                    "directions", project.directions.values().stream().map(d -> state.direction(project, d)).toList()));
        });
        stub.route("GET", "/lapi/crowd/{project_id}/{direction_id}", false, call -> {
            Project project = state.projects.get(call.param("project_id"));
            Direction direction = project == null ? null : project.directions.get(call.param("direction_id"));
            if (direction == null) return BackendStub.error(404, "not_found", "Направление не найдено");
            int userId = call.user == null ? -1 : call.user.id;
            return ok(map("project", state.card(project), "text", direction.description(),
                    "stages", state.stages(project), "directions", List.of(state.direction(project, direction)),
                    "groups", state.groups.stream().filter(g -> g.direction() == direction)
                            .map(g -> state.group(g, userId)).toList()));
        });
        // The published ideas of a project, page by page (pages from 1).
        stub.route("GET", "/lapi/crowd/ideas", false, call -> {
            int userId = call.user == null ? -1 : call.user.id;
            List<Object> page = state.page(state.ideas.stream()
                    .filter(i -> i.project.id.equals(call.param("project_id")) && PUBLISHED.equals(i.status))
                    .map(i -> (Object) state.directionIdea(i, userId)).toList(), call, 20);
            return ok(page);
        });
        stub.route("GET", "/lapi/crowd/ideas/my", true, call -> {
            String projectId = call.param("project_id");
            String directionId = call.param("direction_id");
            List<Object> mine = new ArrayList<>();
            for (Idea idea : state.ideas) {
                if (idea.userId != call.user.id) continue;
                if (projectId != null && !projectId.equals(idea.project.id)) continue;
                if (directionId != null && !directionId.equals(idea.direction.id())) continue;
                mine.add(state.myIdea(idea, call.user));
            }
            List<Object> directions = new ArrayList<>();
            for (Project project : state.projects.values()) {
                for (Direction direction : project.directions.values()) directions.add(state.direction(project, direction));
            }
            return ok(map("ideas", state.page(mine, call, 10),
                    "projects", state.projects.values().stream().map(state::card).toList(), "directions", directions));
        });
        // Body: {direction_id, project_id, ideas: [{text}]}; each idea waits for moderation.
        stub.route("POST", "/lapi/crowd/save_ideas", true, call -> {
            JsonObject body = call.json == null ? new JsonObject() : call.json.getAsJsonObject();
            Project project = state.projects.get(string(body, "project_id"));
            Direction direction = project == null ? null : project.directions.get(string(body, "direction_id"));
            if (direction == null || !"idea".equals(project.active.type())) {
                return ok(problem(0, "Сейчас идеи в это направление не принимаются"));
            }
            JsonArray texts = body.has("ideas") ? body.getAsJsonArray("ideas") : new JsonArray();
            List<String> added = new ArrayList<>();
            for (JsonElement element : texts) {
                String text = string(element.getAsJsonObject(), "text");
                if (text != null && !text.isBlank()) added.add(text.trim());
            }
            if (added.isEmpty()) return ok(problem(0, "Введите текст идеи"));
            for (String text : added) state.add(project, direction.id(), call.user.id, call.user.fio(), text, MODERATION);
            return ok(problem(1, "Спасибо! Идея отправлена на модерацию"));
        });
        // A like, or its withdrawal when the user has liked already; the answer is the new count.
        stub.route("POST", "/lapi/crowd/set_like", true, call -> {
            Integer id = intOf(call, "idea_id");
            for (Idea idea : state.ideas) {
                if (id != null && idea.id == id) return ok(toggle(idea.likes, call.user.id));
            }
            return BackendStub.error(404, "not_found", "Идея не найдена");
        });
        stub.route("POST", "/lapi/crowd/set_group_like", true, call -> {
            Integer id = intOf(call, "group_id");
            for (Group group : state.groups) {
                if (id != null && group.id() == id) return ok(toggle(group.likes(), call.user.id));
            }
            return BackendStub.error(404, "not_found", "Группа не найдена");
        });
    }

    private static Map<String, Object> ok(Object data) {
        return map("status", true, "data", data);
    }

    /** ProblemResponse. */
    private static Map<String, Object> problem(int status, String text) {
        return map("status", status, "status_text", text);
    }

    private static int toggle(Set<Integer> likes, int userId) {
        if (!likes.remove(userId)) likes.add(userId);
        return likes.size();
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Integer intOf(BackendStub.Call call, String key) {
        if (call.json != null && call.json.isJsonObject() && call.json.getAsJsonObject().has(key)) {
            return call.json.getAsJsonObject().get(key).getAsInt();
        }
        return call.intParam(key);
    }

    private List<Object> page(List<Object> items, BackendStub.Call call, int defaultSize) {
        Integer page = call.intParam("page");
        Integer size = call.intParam("per_page");
        int count = size == null ? defaultSize : size;
        int from = Math.max(0, ((page == null ? 1 : page) - 1) * count);
        return items.size() <= from ? List.of() : items.subList(from, Math.min(items.size(), from + count));
    }

    private long ideasOf(Project project, Direction direction) {
        return ideas.stream().filter(i -> i.project == project && (direction == null || i.direction == direction)
                && PUBLISHED.equals(i.status)).count();
    }

    /** IdeaParams. */
    private Map<String, Object> params() {
        return map("project_button", "Предложить идею", "direction_button", "Предложить идею");
    }

    /** IdeaStage. */
    private Map<String, Object> stage(Project project, Stage stage) {
        return map("stage_id", stage.id(), "stage_type", stage.type(), "stage_dt_beg", stage.begin(),
                "stage_dt_end", stage.end(), "stage_name", stage.name(), "stage_short_name", stage.name(),
                "sign_stage_active", stage == project.active ? 1 : 0, "alias_dt", "до " + stage.end());
    }

    private List<Object> stages(Project project) {
        return project.stages.stream().map(s -> (Object) stage(project, s)).toList();
    }

    /** IdeaCard. */
    Map<String, Object> card(Project project) {
        return map("project_id", project.id, "project_name", project.name, "project_descr", project.description,
                "dt_beg", project.stages.get(0).begin(), "dt_end", project.stages.get(0).end(),
                "cnt_directions", project.directions.size(), "stage_has_likes", 1,
                "project_stats", List.of(map("stat_name", "Идей", "stat_val", String.valueOf(ideasOf(project, null))),
                        map("stat_name", "Направлений", "stat_val", String.valueOf(project.directions.size()))),
                "project_view", map("project_id", project.id, "bg_image_url", "", "project_color", project.color),
                "active_stage", stage(project, project.active), "stage_params", params());
    }

    /** IdeaDirection. */
    private Map<String, Object> direction(Project project, Direction direction) {
        return map("direction_id", direction.id(), "direction_name", direction.name(),
                "direction_descr", direction.description(), "direction_short_name", direction.shortName(),
                "cnt_ideas", ideasOf(project, direction), "stage_short_name", project.active.name(),
                "stage_params", params());
    }

    /** DirectionIdea. */
    private Map<String, Object> directionIdea(Idea idea, int userId) {
        return map("cnt_ideas", ideasOf(idea.project, idea.direction), "count_likes", idea.likes.size(),
                "idea_id", idea.id, "idea_text", idea.text, "direction_id", idea.direction.id(),
                "direction_name", idea.direction.name(), "direction_descr", idea.direction.description(),
                "direction_short_name", idea.direction.shortName(), "stage_short_name", idea.project.active.name(),
                "sign_user_rate", idea.likes.contains(userId) ? 1 : 0, "stage_params", params());
    }

    /** MyIdea. */
    private Map<String, Object> myIdea(Idea idea, BackendStub.User user) {
        return map("cnt_ideas", ideasOf(idea.project, idea.direction), "count_likes", idea.likes.size(),
                "direction_id", idea.direction.id(), "direction_name", idea.direction.name(), "idea_id", idea.id,
                "idea_text", idea.text, "user_fio", user.fio(), "direction_short_name", idea.direction.shortName(),
                "status_id", PUBLISHED.equals(idea.status) ? 2 : 1, "status_name", idea.status,
                "date_create_str", idea.date);
    }

    /** IdeaGroup. */
    private Map<String, Object> group(Group group, int userId) {
        long groupIdeas = ideas.stream().filter(i -> i.direction == group.direction()).count();
        return map("group_id", group.id(), "direction_id", group.direction().id(), "group_title", group.title(),
                "group_text", group.text(), "user_fio", group.author(), "count_likes", group.likes().size(),
                "sign_user_rate", group.likes().contains(userId) ? 1 : 0, "stage_has_likes", 1,
                "cnt_ideas", groupIdeas, "cnt_ideas_likes", 0,
                "project_view", map("project_id", group.project().id, "bg_image_url", "",
                        "project_color", group.project().color));
    }
}
