// Stand-in for the backend's votings: the active, future and finished votes with their questions (one answer,
// several answers, an answer in the user's own words), the answers users send and the results they make. In-memory;
// the paths are those of app/api/MobileApi.java (getVotings, getVote, addVote), the JSON that of core/models
// (VoteResponse, VoteData, VoteCard, VoteQuestion, VoteQuestionStat).
package backend;

import static backend.BackendStub.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the voting routes from one in-memory state that register builds and that lives as long as
 * the routes that share it, starting with three seeded votings, one per status. The finished one
 * already holds three choices. The list route groups cards by the voting's status string. The
 * single-voting route returns the card with each answer's count, and a percentage rounded over all
 * choices stored for its question. add_vote checks the following in order, and any failure leaves
 * the state unchanged: the question exists in that voting, the voting is active, and the user has
 * not answered it yet. It then checks that each answer id belongs to the question and that
 * own-words answers carry a text of their own. Last, it checks that the number of answers is
 * between min and max, parsed from strings. Only then does it append the choices. Card fields such
 * as esia_required and the preview colours are fixed values here.
 */
final class VotesRoutes {

    record Answer(int id, String text, String type) {}

    /** One user's answer: the answer chosen and, for an answer in own words, the text. */
    record Choice(int userId, int answerId, String text) {}

    static final class Question {
        final int id;
        final String title;
        final String min;
        final String max;
        final List<Answer> answers;
        final List<Choice> choices = new ArrayList<>();

        Question(int id, String title, String min, String max, Answer... answers) {
            this.id = id;
            this.title = title;
            this.min = min;
            this.max = max;
            this.answers = List.of(answers);
        }

        boolean answeredBy(int userId) {
            return choices.stream().anyMatch(c -> c.userId() == userId);
        }
    }

    static final class Voting {
        final int id;
        final String status;
        final String title;
        final String text;
        final String begin;
        final String end;
        final List<Question> questions;

        Voting(int id, String status, String title, String text, String begin, String end, Question... questions) {
            this.id = id;
            this.status = status;
            this.title = title;
            this.text = text;
            this.begin = begin;
            this.end = end;
            this.questions = List.of(questions);
        }

        boolean votedBy(int userId) {
            return !questions.isEmpty() && questions.stream().allMatch(q -> q.answeredBy(userId));
        }
    }

    final Map<Integer, Voting> votings = new LinkedHashMap<>();

    private VotesRoutes() {
        add(new Voting(1, "active", "Благоустройство двора", "Выберите, каким станет двор на улице Мира.",
                "01.03.2024", "31.12.2030",
                new Question(11, "Какое покрытие положить на дорожки?", "1", "1",
                        new Answer(111, "Плитка", "radio"), new Answer(112, "Асфальт", "radio"),
                        new Answer(113, "Свой вариант", "radio+text")),
                new Question(12, "Что установить во дворе?", "1", "2",
                        new Answer(121, "Скамейки", "checkbox"), new Answer(122, "Фонари", "checkbox"),
                        new Answer(123, "Урны", "checkbox")),
                new Question(13, "Что ещё нужно двору?", "1", "1",
                        new Answer(131, "Ваше предложение", "radio+text"))));
        add(new Voting(2, "future", "Название новой улицы", "Голосование начнётся летом.",
                "01.06.2030", "30.06.2030",
                new Question(21, "Как назвать улицу?", "1", "1",
                        new Answer(211, "Липовая", "radio"), new Answer(212, "Солнечная", "radio"))));
        Voting rink = new Voting(3, "complete", "Время работы катка", "Голосование завершено.",
                "01.12.2023", "31.01.2024",
                new Question(31, "До скольки должен работать каток?", "1", "1",
                        new Answer(311, "До 21:00", "radio"), new Answer(312, "До 23:00", "radio")));
        add(rink);
        rink.questions.get(0).choices.add(new Choice(0, 312, null));
        rink.questions.get(0).choices.add(new Choice(-1, 312, null));
        rink.questions.get(0).choices.add(new Choice(-2, 311, null));
    }

    private void add(Voting voting) {
        votings.put(voting.id, voting);
    }

    static void register(BackendStub stub) {
        VotesRoutes state = new VotesRoutes();
        stub.route("GET", "/lapi/votings", false, call -> {
            int userId = call.user == null ? -1 : call.user.id;
            return ok(map("votings", map("active", state.cards("active", userId),
                    "future", state.cards("future", userId), "complete", state.cards("complete", userId))));
        });
        stub.route("GET", "/lapi/votings/{vote_id}", false, call -> {
            Voting voting = state.votings.get(call.intParam("vote_id"));
            if (voting == null) return BackendStub.error(404, "not_found", "Голосование не найдено");
            return ok(state.data(voting, call.user == null ? -1 : call.user.id));
        });
        // Body: {question_id, voting_id, answers: [{answer_id, answer_text, answer_type}]}; one question at a time,
        // once per user, while the voting is active.
        stub.route("POST", "/lapi/votings/add_vote", true, call -> {
            JsonObject body = call.json == null ? new JsonObject() : call.json.getAsJsonObject();
            Voting voting = state.votings.get(integer(body, "voting_id"));
            Integer questionId = integer(body, "question_id");
            Question question = voting == null ? null
                    : voting.questions.stream().filter(q -> questionId != null && q.id == questionId).findFirst().orElse(null);
            if (question == null) return BackendStub.error(404, "not_found", "Вопрос не найден");
            if (!"active".equals(voting.status)) return refusal("Голосование сейчас не принимает ответы");
            if (question.answeredBy(call.user.id)) return refusal("Вы уже ответили на этот вопрос");
            List<Choice> choices = new ArrayList<>();
            if (body.has("answers")) {
                for (JsonElement element : body.getAsJsonArray("answers")) {
                    JsonObject answer = element.getAsJsonObject();
                    Integer answerId = integer(answer, "answer_id");
                    Answer known = question.answers.stream().filter(a -> answerId != null && a.id() == answerId)
                            .findFirst().orElse(null);
                    if (known == null) return refusal("Нет такого варианта ответа");
                    String text = answer.has("answer_text") ? answer.get("answer_text").getAsString() : null;
                    if (known.type().endsWith("+text") && (text == null || text.isBlank() || text.equals(known.text()))) {
                        return refusal("Напишите свой ответ");
                    }
                    choices.add(new Choice(call.user.id, answerId, known.type().endsWith("+text") ? text : null));
                }
            }
            if (choices.size() < Integer.parseInt(question.min) || choices.size() > Integer.parseInt(question.max)) {
                return refusal("Выберите от " + question.min + " до " + question.max + " вариантов");
            }
            question.choices.addAll(choices);
            return ok(state.data(voting, call.user.id));
        });
    }

    private static Map<String, Object> ok(Object data) {
        return map("status", true, "data", data);
    }

    private static Map<String, Object> refusal(String text) {
        return map("status", false, "message", BackendStub.message("vote_refused", "Голосование", text));
    }

    private static Integer integer(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsInt();
    }

    private List<Object> cards(String status, int userId) {
        return votings.values().stream().filter(v -> v.status.equals(status)).map(v -> (Object) card(v, userId)).toList();
    }

    /** VoteCard. */
    private Map<String, Object> card(Voting voting, int userId) {
        return map("voting_id", voting.id, "voting_dt_beg_str", voting.begin, "voting_dt_end_str", voting.end,
                "preview_id", voting.id, "preview_title", voting.title, "preview_text", voting.text,
                "sign_user_voted", voting.votedBy(userId) ? 1 : 0, "sign_voting_open", "active".equals(voting.status) ? 1 : 0,
                "esia_required", 0, "voting_status", voting.status,
                "preview_params", map("text_color", "#FFFFFF", "background_color", "#1E88E5",
                        "button_text", "Голосовать"),
                "voting_params", map("text", voting.text, "images", List.of(), "people", List.of(),
                        "presentations", List.of(), "links", List.of(), "mobile_display", 1, "voting_single_send", 0));
    }

    /** VoteData: the card and its questions, with the results once a question is answered or the voting is over. */
    private Map<String, Object> data(Voting voting, int userId) {
        List<Object> questions = new ArrayList<>();
        for (Question question : voting.questions) {
            boolean answered = question.answeredBy(userId);
            List<Object> answers = new ArrayList<>();
            for (Answer answer : question.answers) {
                long count = question.choices.stream().filter(c -> c.answerId() == answer.id()).count();
                int all = question.choices.size();
                boolean mine = question.choices.stream().anyMatch(c -> c.userId() == userId && c.answerId() == answer.id());
                String percent = all == 0 ? "0" : String.valueOf(Math.round(100.0 * count / all));
                // The answer rows read the results from the nested "stats" entry.
                answers.add(map("answer_id", answer.id(), "answer_text", answer.text(), "answer_type", answer.type(),
                        "prc_votes", percent, "cnt_question", all, "cnt_answer", (int) count, "cnt_all", all,
                        "sign_user_voted", mine ? 1 : 0, "stats", map("answer_id", answer.id(), "prc_votes", percent,
                                "cnt_question", all, "cnt_answer", (int) count, "cnt_all", all, "sign_user_voted", mine ? 1 : 0)));
            }
            questions.add(map("question_id", question.id, "question_title", question.title,
                    "sign_user_voted", answered ? 1 : 0,
                    "question_params", map("answers_cnt_min", question.min, "answers_cnt", question.max, "images", List.of()),
                    "question_answers", answers));
        }
        return map("voting", card(voting, userId), "questions", questions);
    }
}
