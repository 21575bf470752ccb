// Stand-in for the backend's pass part (galdavia): the pass menu, the reasons and the pass requests (personal and work
// passes, QR codes), the resident's passes (list, show, revoke, remove), the resident's employers (search, add, update,
// remove, home address) and the moderation of an organization (its requests to approve or reject, its workers and their
// blocking, its addresses). In-memory state; see BackendStub.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** Organizations, employments, workers and passes; register() adds the routes. */
public final class GaldaviaRoutes {

    /** A pass status (GaldaviaListStatus): on review, active, rejected, revoked. */
    static final int PENDING = 1, ACTIVE = 2, REJECTED = 3, REVOKED = 4;
    private static final String[][] STATUSES = {{"На рассмотрении", "#F2C94C"}, {"Действует", "#27AE60"},
            {"Отклонён", "#EB5757"}, {"Отозван", "#9E9E9E"}};
    /** A pass kind: personal need (type 1) or work (type 2). */
    static final int PERSONAL = 1, WORK = 2;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    /** The period's bounds as the moderation screen parses them (PassDataObserver). */
    private static final DateTimeFormatter WOT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** An address of an organization (CompanyData). */
    static final class Address {
        final int id;
        final String address;
        final double lat, lon;
        boolean active = true;

        Address(int id, String address, double lat, double lon) {
            this.id = id;
            this.address = address;
            this.lat = lat;
            this.lon = lon;
        }
    }

    static final class Organization {
        final String uuid, name, inn;
        final List<Address> addresses = new CopyOnWriteArrayList<>();
        /** User ids of its moderators. */
        final List<Integer> moderators = new CopyOnWriteArrayList<>();
        boolean autoApprove;

        Organization(String uuid, String name, String inn) {
            this.uuid = uuid;
            this.name = name;
            this.inn = inn;
        }
    }

    /** A worker's employment at an organization (ApprovedCompany, PeldaNoWorker); userId -1: a seeded worker. */
    static final class Employment {
        final int id, userId;
        final String orgUuid, fio;
        String position;
        int statusId = ACTIVE;
        boolean blocked;
        String blockReason;
        /** Made a moderator by one of the organization's moderators (set_moderator). */
        boolean moderator;

        Employment(int id, int userId, String orgUuid, String fio, String position) {
            this.id = id;
            this.userId = userId;
            this.orgUuid = orgUuid;
            this.fio = fio;
            this.position = position;
        }

        String userUuid() {
            return userId > 0 ? "user-" + userId : "worker-" + id;
        }
    }

    /** A pass (GaldaviaQr). */
    static final class Pass {
        final String hash, fio, orgUuid;
        final long number;
        final int userId, typeId;
        final Integer reasonId;
        final LocalDateTime begin, end;
        final List<Integer> addressIds;
        final boolean suburban;
        int statusId;
        String rejectReason;

        Pass(String hash, long number, int userId, String fio, int typeId, Integer reasonId, String orgUuid,
             LocalDateTime begin, LocalDateTime end, List<Integer> addressIds, boolean suburban, int statusId) {
            this.hash = hash;
            this.number = number;
            this.userId = userId;
            this.fio = fio;
            this.typeId = typeId;
            this.reasonId = reasonId;
            this.orgUuid = orgUuid;
            this.begin = begin;
            this.end = end;
            this.addressIds = addressIds;
            this.suburban = suburban;
            this.statusId = statusId;
        }
    }

    /** A personal need (PersonalNeedReason). */
    private record Reason(int id, String name, String interval, int outputs, boolean suburban) {}

    private final BackendStub stub;
    private final Map<String, Organization> organizations = new LinkedHashMap<>();
    private final List<Employment> employments = new CopyOnWriteArrayList<>();
    private final List<Pass> passes = new CopyOnWriteArrayList<>();
    private final List<Reason> reasons = List.of(
            new Reason(1, "Покупка продуктов и лекарств", "2 часа", 2, false),
            new Reason(2, "Посещение врача", "4 часа", 1, true),
            new Reason(3, "Выгул домашних животных", "1 час", 2, false));
    /** The home address by user id (the address passes are issued for). */
    private final Map<Integer, String> homes = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);

    private GaldaviaRoutes(BackendStub stub) {
        this.stub = stub;
        BackendStub.User user = stub.user("user@example.com");
        homes.put(user.id, user.address);
        Organization water = organization("org-vodokanal", "МУП «Горводоканал»", "7701000001");
        water.addresses.add(new Address(1, "ул. Ленина, 10", 55.751, 37.618));
        water.addresses.add(new Address(2, "ул. Заводская, 3", 55.760, 37.630));
        water.moderators.add(user.id);
        Organization transport = organization("org-transport", "ООО «Городской транспорт»", "7701000002");
        transport.addresses.add(new Address(3, "пр. Мира, 25", 55.780, 37.633));
        transport.autoApprove = true;
        Organization library = organization("org-library", "МБУК «Городская библиотека»", "7701000003");
        library.addresses.add(new Address(4, "ул. Пушкина, 7", 55.745, 37.600));
        employments.add(new Employment(1, user.id, water.uuid, user.fio(), "Инженер"));
        employments.add(new Employment(4, user.id, transport.uuid, user.fio(), "Диспетчер"));
        Employment worker = new Employment(2, -1, water.uuid, "Иванов Иван Иванович", "Слесарь");
        employments.add(worker);
        employments.add(new Employment(3, -1, water.uuid, "Смирнова Ольга Петровна", "Бухгалтер"));
        LocalDateTime morning = LocalDate.now().plusDays(1).atTime(8, 0);
        passes.add(new Pass("qr-worker-1", 1000001L, -1, worker.fio, WORK, null, water.uuid, morning,
                morning.plusDays(5).withHour(18), List.of(2), false, PENDING));
    }

    public static void register(BackendStub stub) {
        new GaldaviaRoutes(stub).routes();
    }

    private Organization organization(String uuid, String name, String inn) {
        Organization org = new Organization(uuid, name, inn);
        organizations.put(uuid, org);
        return org;
    }

    private static Map<String, Object> ok(Object data) {
        return BackendStub.map("status", true, "data", data);
    }

    /** A refused change (CompanyStatusResponse): status false, the reason in its status. */
    private static Map<String, Object> refused(String text) {
        return BackendStub.map("status", false, "data", BackendStub.map("status", simple(0, text)));
    }

    private static Map<String, Object> simple(int statusId, String text) {
        return BackendStub.map("status_id", statusId, "status", text);
    }

    private void routes() {
        // ---- the menu, reasons and requests ----
        stub.route("GET", "/lapi/galdavia", true, call -> ok(BackendStub.map(
                "hasUserOrganizations", !moderated(call.user).isEmpty(), "isPolice", false,
                "menuGaldaviaStatuses", statuses(mine(call.user)),
                "menuGaldaviaStatusesOrg", statuses(organizationPasses(moderated(call.user))))));
        stub.route("GET", "/lapi/galdavia/create", true, call -> {
            long now = LocalDateTime.now(ZoneOffset.UTC).toEpochSecond(ZoneOffset.UTC);
            List<Object> permissions = new ArrayList<>();
            for (Employment e : employments(call.user)) if (e.statusId == ACTIVE) permissions.add(company(e));
            List<Object> needs = new ArrayList<>();
            for (Reason r : reasons) {
                needs.add(BackendStub.map("reason_id", r.id(), "reason", r.name(), "reason_interval", r.interval(),
                        "reason_interval_str", "Пропуск действует " + r.interval(),
                        "period_cnt_outputs", String.valueOf(r.outputs()),
                        "reason_interval_suburban", r.suburban() ? "6 часов" : null,
                        "reason_interval_suburban_str", r.suburban() ? "С выездом за город пропуск действует 6 часов" : null,
                        "period_cnt_outputs_str", "Выходов в день: " + r.outputs(),
                        "can_suburban_trip", r.suburban() ? 1 : 0, "cnt_outputs", r.outputs(), "type_id", PERSONAL));
            }
            String home = homes.get(call.user.id);
            return ok(BackendStub.map("permissions", permissions,
                    "userAddress", home == null ? null : companyData(null, home, 55.75, 37.62),
                    "hasUserAddress", home != null, "hasPersonalPass", true, "allowedPeriod", 7, "reasons", needs,
                    "nonBefore", now, "nonAfter", now + 7 * 24 * 3600));
        });
        stub.route("POST", "/lapi/galdavia/create", true, this::create);
        stub.route("POST", "/lapi/galdavia/get_org_addresses", true, call -> {
            Organization org = organizations.get(call.param("org_uuid"));
            return ok(org == null ? List.of() : addresses(org, false));
        });

        // ---- my passes ----
        stub.route("GET", "/lapi/galdavia/my", true, call -> page(mine(call.user), call));
        stub.route("GET", "/lapi/galdavia/my/{hash}", true, call -> {
            Pass pass = pass(call.param("hash"));
            if (pass == null || pass.userId != call.user.id) return BackendStub.error(404, "not_found", "Пропуск не найден");
            String home = homes.get(call.user.id);
            return ok(BackendStub.map("qr", qr(pass),
                    "userAddress", home == null ? null : companyData(null, home, 55.75, 37.62),
                    "status", STATUSES[pass.statusId - 1][0]));
        });
        stub.route("POST", "/lapi/galdavia/my/revoke", true, call -> {
            Pass pass = pass(call.param("qr_hash"));
            if (pass == null || pass.userId != call.user.id) return ok(simple(0, "Пропуск не найден"));
            if (pass.statusId != PENDING && pass.statusId != ACTIVE) return ok(simple(0, "Этот пропуск нельзя отозвать"));
            pass.statusId = REVOKED;
            return ok(simple(1, "Пропуск отозван"));
        });
        stub.route("POST", "/lapi/galdavia/my/remove", true, call -> {
            Pass pass = pass(call.param("qr_hash"));
            if (pass == null || pass.userId != call.user.id) return ok(simple(0, "Пропуск не найден"));
            if (pass.statusId == PENDING || pass.statusId == ACTIVE) return ok(simple(0, "Сначала отзовите пропуск"));
            passes.remove(pass);
            return ok(simple(1, "Пропуск удалён"));
        });

        // ---- my organizations and settings ----
        stub.route("GET", "/lapi/galdavia/settings", true, call -> {
            List<Object> list = new ArrayList<>();
            for (Employment e : employments(call.user)) list.add(company(e));
            String home = homes.get(call.user.id);
            return ok(BackendStub.map("organizations", list, "userAddress", home, "isUserCanChangeAddress", true,
                    "nextChangeDate", LocalDate.now().format(DAY), "hasUserOrganizations", !list.isEmpty()));
        });
        stub.route("POST", "/lapi/galdavia/search_organization", false, call -> {
            String phrase = Objects.toString(call.param("phrase"), "").trim().toLowerCase();
            boolean withAddresses = Objects.equals(call.intParam("with_addresses"), 1);
            List<Object> found = new ArrayList<>();
            for (Organization org : organizations.values()) {
                if (!phrase.isEmpty() && (org.name.toLowerCase().contains(phrase) || org.inn.startsWith(phrase))) {
                    found.add(BackendStub.map("org_name", org.name, "org_inn", org.inn, "org_uuid", org.uuid,
                            "org_has_traveling", 0, "addresses", withAddresses ? addresses(org, false) : null));
                }
            }
            return ok(found);
        });
        stub.route("POST", "/lapi/galdavia/settings/add_organization", true, call -> {
            Organization org = organizations.get(call.param("org_uuid"));
            if (org == null) return refused("Организация не найдена");
            String position = Objects.toString(call.param("user_position"), "").trim();
            if (position.isEmpty()) return refused("Укажите должность");
            for (Employment e : employments(call.user)) {
                if (e.orgUuid.equals(org.uuid)) {
                    e.position = position;
                    return ok(BackendStub.map("status", simple(1, "Данные обновлены")));
                }
            }
            Employment added = new Employment(ids.incrementAndGet(), call.user.id, org.uuid, call.user.fio(), position);
            added.statusId = org.autoApprove ? ACTIVE : PENDING;
            employments.add(added);
            return ok(BackendStub.map("status", simple(1, org.autoApprove ? "Организация добавлена"
                    : "Заявка отправлена модератору организации")));
        });
        stub.route("POST", "/lapi/galdavia/settings/remove_organization", true, call -> {
            Integer id = call.intParam("permission_id");
            for (Employment e : employments(call.user)) {
                if (id != null && e.id == id) {
                    employments.remove(e);
                    return ok(simple(1, "Организация удалена"));
                }
            }
            return ok(simple(0, "Организация не найдена"));
        });
        stub.route("POST", "/lapi/galdavia/predict_address", false, call -> {
            String phrase = Objects.toString(call.param("phrase"), "").trim();
            if (phrase.isEmpty()) return ok(List.of());
            String value = phrase.startsWith("г.") ? phrase : "г. Город, " + phrase;
            return ok(List.of(BackendStub.map("value", value, "address", value, "postal_code", "101000",
                    "lat", 55.75, "lon", 37.62, "fias_id", "fias-" + Math.abs(value.hashCode()), "fias_level", "8",
                    "kladr_id", "7700000000000")));
        });
        stub.route("POST", "/lapi/galdavia/settings/set_address", true, call -> {
            JsonElement address = call.json == null ? null : call.json.getAsJsonObject().get("address");
            if (address == null || address.isJsonNull() || address.getAsString().isBlank()) {
                return ok(BackendStub.map("status", simple(0, "Укажите адрес")));
            }
            homes.put(call.user.id, address.getAsString());
            return ok(BackendStub.map("status", simple(1, "Адрес сохранён")));
        });
        stub.route("GET", "/lapi/galdavia/organization", true, call -> {
            List<Object> list = new ArrayList<>();
            for (Organization org : moderated(call.user)) list.add(myOrganization(org, call.user));
            return ok(BackendStub.map("organizations", list));
        });

        // ---- moderation ----
        stub.route("GET", "/lapi/galdavia/organization/{orgId}/qrs", true, call -> {
            Organization org = moderatedBy(call);
            return org == null ? forbidden() : page(organizationPasses(List.of(org)), call);
        });
        stub.route("GET", "/lapi/galdavia/organization/{orgId}/qrs/{hash}", true, call -> {
            Organization org = moderatedBy(call);
            Pass pass = pass(call.param("hash"));
            if (org == null || pass == null || !org.uuid.equals(pass.orgUuid)) return forbidden();
            Employment worker = employment(pass.userId, pass.fio, org.uuid);
            return ok(BackendStub.map("qr", qr(pass), "userData", userData(worker, pass),
                    "orgAddresses", addresses(org, false), "userAddress", Objects.toString(homes.get(pass.userId), ""),
                    "allowedPeriod", 7, "status", STATUSES[pass.statusId - 1][0]));
        });
        stub.route("GET", "/lapi/galdavia/organization/{orgId}/users", true, call -> {
            Organization org = moderatedBy(call);
            if (org == null) return forbidden();
            Integer status = call.intParam("status_id");
            List<Object> users = new ArrayList<>();
            int active = 0, blocked = 0;
            for (Employment e : employments) {
                if (!e.orgUuid.equals(org.uuid)) continue;
                if (e.blocked) blocked++; else active++;
                if (status == null || status == 0 || (status == 1) != e.blocked) {
                    users.add(BackendStub.map("user_uuid", e.userUuid(), "esia_fio", e.fio, "user_position", e.position,
                            "is_moderator", org.moderators.contains(e.userId) || e.moderator ? 1 : 0,
                            "is_owner", org.moderators.contains(e.userId), "is_blocked", e.blocked));
                }
            }
            Integer page = call.intParam("page");
            if (page != null && page > 1) users = List.of();
            return ok(BackendStub.map("organizationName", org.name, "statuses", List.of(
                    status(0, "Работают", "#27AE60", active), status(1, "Заблокированы", "#EB5757", blocked)),
                    "users", users));
        });
        stub.route("GET", "/lapi/galdavia/organization/{orgId}/addresses", true, call -> {
            Organization org = moderatedBy(call);
            return org == null ? forbidden() : ok(BackendStub.map("orgAddresses", addresses(org, true)));
        });
        stub.route("POST", "/lapi/galdavia/organization/moderation", true, call -> {
            JsonObject body = call.json.getAsJsonObject();
            Pass pass = pass(string(body, "qr_hash"));
            Organization org = pass == null ? null : organizations.get(pass.orgUuid);
            if (org == null || !org.moderators.contains(call.user.id)) return forbidden();
            int statusId = body.get("status_id").getAsInt();
            String reason = string(body, "status_reason");
            if (statusId == REJECTED && (reason == null || reason.isBlank())) {
                return BackendStub.map("status", false, "data", BackendStub.map("status", "Укажите причину отказа"));
            }
            pass.statusId = statusId;
            pass.rejectReason = statusId == REJECTED ? reason : null;
            return ok(BackendStub.map("qr", qr(pass), "orgAddresses", addresses(org, false), "userAddress", "",
                    "status", statusId == REJECTED ? "Заявка отклонена" : "Заявка одобрена"));
        });
        stub.route("POST", "/lapi/galdavia/organization/set_block", true, call -> {
            JsonObject body = call.json.getAsJsonObject();
            Organization org = organizations.get(string(body, "org_id"));
            if (org == null || !org.moderators.contains(call.user.id)) return forbidden();
            String userUuid = string(body, "user_id");
            boolean block = body.has("is_block") && body.get("is_block").getAsInt() == 1;
            for (Employment e : employments) {
                if (e.orgUuid.equals(org.uuid) && e.userUuid().equals(userUuid)) {
                    if (block && Objects.toString(string(body, "comment"), "").isBlank()) {
                        return ok(simple(0, "Укажите причину блокировки"));
                    }
                    e.blocked = block;
                    e.blockReason = block ? string(body, "comment") : null;
                    return ok(simple(1, block ? "Сотрудник заблокирован" : "Сотрудник разблокирован"));
                }
            }
            return ok(simple(0, "Сотрудник не найден"));
        });
        stub.route("POST", "/lapi/galdavia/organization/set_moderator", true, call -> {
            JsonObject body = call.json.getAsJsonObject();
            Organization org = organizations.get(string(body, "org_id") != null ? string(body, "org_id") : string(body, "org_uuid"));
            if (org == null || !org.moderators.contains(call.user.id)) return forbidden();
            String userUuid = string(body, "user_id");
            for (Employment e : employments) {
                if (e.orgUuid.equals(org.uuid) && e.userUuid().equals(userUuid)) {
                    e.moderator = body.has("is_moderator") && body.get("is_moderator").getAsInt() == 1;
                    return ok(simple(1, "Права модератора изменены"));
                }
            }
            return ok(simple(0, "Сотрудник не найден"));
        });
        stub.route("POST", "/lapi/galdavia/organization/save_addresses", true, call -> {
            JsonObject body = call.json.getAsJsonObject();
            Organization org = organizations.get(string(body, "org_uuid"));
            if (org == null || !org.moderators.contains(call.user.id)) return forbidden();
            if (body.has("org_addresses") && body.get("org_addresses").isJsonArray()) {
                List<Integer> activeIds = new ArrayList<>();
                for (JsonElement item : body.getAsJsonArray("org_addresses")) {
                    JsonObject address = item.getAsJsonObject();
                    if (address.has("address_id") && (!address.has("is_active") || address.get("is_active").getAsInt() == 1
                            || address.get("is_active").getAsString().equals("true"))) {
                        activeIds.add(address.get("address_id").getAsInt());
                    }
                }
                for (Address a : org.addresses) a.active = activeIds.contains(a.id);
            }
            return ok(simple(1, "Адреса сохранены"));
        });
    }

    private Object create(BackendStub.Call call) {
        BackendStub.User user = call.user;
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).withSecond(0).withNano(0);
        if (call.json != null) {
            // A personal need: the reason and the day (and time) of going out.
            JsonObject body = call.json.getAsJsonObject();
            Integer reasonId = body.has("reason_id") ? body.get("reason_id").getAsInt() : null;
            Reason reason = null;
            for (Reason r : reasons) if (reasonId != null && r.id() == reasonId) reason = r;
            String date = string(body, "date");
            if (reason == null || date == null) return ok(generated(0, "Укажите причину и дату", null));
            if (homes.get(user.id) == null) return ok(generated(0, "Укажите домашний адрес", null));
            LocalDateTime begin = LocalDateTime.parse(date.replace(' ', 'T'));
            boolean suburban = body.has("suburban_trip") && body.get("suburban_trip").getAsInt() == 1 && reason.suburban();
            Pass pass = newPass(user, PERSONAL, reason.id(), null, begin, begin.plusHours(suburban ? 6 : 2), List.of(),
                    suburban, ACTIVE);
            return ok(generated(1, "Пропуск выдан", pass));
        }
        // A work pass: the employer, its addresses, the position and the days.
        Organization org = organizations.get(call.param("org_uuid"));
        List<String> dates = call.form.getOrDefault("date[]", List.of());
        List<String> addressIds = call.form.getOrDefault("address_ids[]", List.of());
        Employment employment = null;
        for (Employment e : employments(user)) if (org != null && e.orgUuid.equals(org.uuid)) employment = e;
        if (employment == null || employment.statusId != ACTIVE) return ok(generated(0, "Нет допуска от этой организации", null));
        if (employment.blocked) return ok(generated(0, "Вы заблокированы модератором организации", null));
        if (addressIds.isEmpty()) return ok(generated(0, "Выберите адрес", null));
        if (dates.size() < 2) return ok(generated(0, "Укажите даты", null));
        LocalDate from = LocalDate.parse(dates.get(0).substring(0, 10)), to = LocalDate.parse(dates.get(1).substring(0, 10));
        if (to.isBefore(from) || to.isAfter(from.plusDays(7))) return ok(generated(0, "Пропуск выдаётся не больше чем на 7 дней", null));
        List<Integer> ids = new ArrayList<>();
        for (String id : addressIds) ids.add(Integer.valueOf(id));
        Pass pass = newPass(user, WORK, null, org.uuid, from.atTime(6, 0), to.atTime(23, 0), ids, false,
                org.autoApprove ? ACTIVE : PENDING);
        return ok(generated(1, org.autoApprove ? "Пропуск выдан" : "Заявка отправлена модератору", pass));
    }

    private Pass newPass(BackendStub.User user, int typeId, Integer reasonId, String orgUuid, LocalDateTime begin,
                         LocalDateTime end, List<Integer> addressIds, boolean suburban, int statusId) {
        int id = ids.incrementAndGet();
        Pass pass = new Pass("qr-" + id, 2000000L + id, user.id, user.fio(), typeId, reasonId, orgUuid, begin, end,
                addressIds, suburban, statusId);
        passes.add(0, pass);
        return pass;
    }

    private static Map<String, Object> generated(int statusId, String status, Pass pass) {
        return BackendStub.map("status_id", statusId, "status", status, "out_hash", pass == null ? "" : pass.hash,
                "out_code_number", pass == null ? 0 : pass.number);
    }

    private static BackendStub.Reply forbidden() {
        return BackendStub.error(403, "forbidden", "Нет прав модератора этой организации");
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private Pass pass(String hash) {
        for (Pass p : passes) if (p.hash.equals(hash)) return p;
        return null;
    }

    private List<Pass> mine(BackendStub.User user) {
        List<Pass> list = new ArrayList<>();
        for (Pass p : passes) if (p.userId == user.id) list.add(p);
        return list;
    }

    private List<Employment> employments(BackendStub.User user) {
        List<Employment> list = new ArrayList<>();
        for (Employment e : employments) if (e.userId == user.id) list.add(e);
        return list;
    }

    private Employment employment(int userId, String fio, String orgUuid) {
        for (Employment e : employments) if (e.orgUuid.equals(orgUuid) && e.userId == userId && e.fio.equals(fio)) return e;
        return null;
    }

    private List<Organization> moderated(BackendStub.User user) {
        List<Organization> list = new ArrayList<>();
        for (Organization org : organizations.values()) if (org.moderators.contains(user.id)) list.add(org);
        return list;
    }

    private Organization moderatedBy(BackendStub.Call call) {
        Organization org = organizations.get(call.param("orgId"));
        return org != null && org.moderators.contains(call.user.id) ? org : null;
    }

    private List<Pass> organizationPasses(List<Organization> orgs) {
        List<Pass> list = new ArrayList<>();
        for (Pass p : passes) for (Organization org : orgs) if (org.uuid.equals(p.orgUuid)) list.add(p);
        return list;
    }

    /** A page of passes (PersonalQrListResponse) of the status status_id (all without one), with the count of each. */
    private Object page(List<Pass> all, BackendStub.Call call) {
        Integer status = call.intParam("status_id");
        Integer page = call.intParam("page");
        List<Object> qrs = new ArrayList<>();
        if (page == null || page <= 1) {
            for (Pass p : all) if (status == null || status == 0 || p.statusId == status) qrs.add(qr(p));
        }
        return ok(BackendStub.map("qrs", qrs, "statuses", statuses(all)));
    }

    private static List<Object> statuses(List<Pass> all) {
        List<Object> list = new ArrayList<>();
        for (int id = PENDING; id <= REVOKED; id++) {
            int count = 0;
            for (Pass p : all) if (p.statusId == id) count++;
            list.add(status(id, STATUSES[id - 1][0], STATUSES[id - 1][1], count));
        }
        return list;
    }

    private static Map<String, Object> status(int id, String name, String color, int count) {
        return BackendStub.map("status_id", id, "status_name", name, "status_color", color, "cnt_statuses", count);
    }

    private Map<String, Object> qr(Pass p) {
        Organization org = p.orgUuid == null ? null : organizations.get(p.orgUuid);
        String reason = null;
        for (Reason r : reasons) if (p.reasonId != null && r.id() == p.reasonId) reason = r.name();
        List<Object> addresses = new ArrayList<>();
        if (org != null) for (Address a : org.addresses) if (p.addressIds.contains(a.id)) addresses.add(companyData(a, null, 0, 0));
        return BackendStub.map("hash", p.hash, "code_number", p.number,
                "date_beg_str", p.begin.format(STAMP), "date_end_str", p.end.format(STAMP),
                "date_beg_wot", p.begin.format(WOT), "date_end_wot", p.end.format(WOT),
                "org_name", org == null ? "" : org.name, "org_uuid", org == null ? "" : org.uuid,
                "status_id", p.statusId, "esia_fio", p.fio, "status_name", STATUSES[p.statusId - 1][0],
                "status_color", STATUSES[p.statusId - 1][1], "reject_reason", p.rejectReason,
                "type_id", p.typeId, "type_name", p.typeId == WORK ? "Рабочий пропуск" : "Личная необходимость",
                "code_reason_id", p.reasonId, "code_reason", reason,
                "has_suburban_trip", p.suburban ? 1 : 0, "has_suburban_trip_str", p.suburban ? "С выездом за город" : null,
                "org_has_traveling", 0, "org_has_traveling_str", null, "addresses", addresses);
    }

    private static Map<String, Object> companyData(Address a, String address, double lat, double lon) {
        return BackendStub.map("lat", a == null ? lat : a.lat, "lon", a == null ? lon : a.lon,
                "address", a == null ? address : a.address, "address_id", a == null ? null : a.id,
                "fias_id", "fias-" + (a == null ? 0 : a.id), "time_beg", "08:00", "time_end", "20:00",
                "week_days", "Пн-Пт", "work_days", List.of(1, 2, 3, 4, 5), "is_active", a == null || a.active ? 1 : 0);
    }

    private static List<Object> addresses(Organization org, boolean all) {
        List<Object> list = new ArrayList<>();
        for (Address a : org.addresses) if (all || a.active) list.add(companyData(a, null, 0, 0));
        return list;
    }

    /** ApprovedCompany. */
    private Map<String, Object> company(Employment e) {
        Organization org = organizations.get(e.orgUuid);
        return BackendStub.map("permission_id", e.id, "user_uuid", e.userUuid(), "org_uuid", org.uuid,
                "reject_reason", null, "esia_fio", e.fio, "org_name", org.name, "cnt_permissions", 1,
                "status_id", e.statusId, "status_name", e.statusId == ACTIVE ? "Подтверждено" : "На рассмотрении",
                "org_has_traveling", 0, "auto_approve", org.autoApprove ? 1 : 0, "user_position", e.position,
                "addresses", addresses(org, false));
    }

    /** GaldaviaUserData of a pass's author. */
    private Map<String, Object> userData(Employment e, Pass p) {
        String[] fio = p.fio.split(" ");
        return BackendStub.map("user_firstname", fio.length > 1 ? fio[1] : "", "user_surname", fio[0],
                "user_patroname", fio.length > 2 ? fio[2] : "", "user_position", e == null ? null : e.position,
                "user_phone", null, "user_short_phone", null, "email", "", "user_fio", p.fio, "user_rsaag", 0,
                "is_active", 1, "passport", "", "user_uuid", e == null ? "" : e.userUuid(), "esia_fio", p.fio,
                "esia_fio_full", p.fio, "address", homes.get(p.userId), "auto_approve", false);
    }

    /** GaldaviaMyOrganization. */
    private Map<String, Object> myOrganization(Organization org, BackendStub.User user) {
        int workers = 0;
        for (Employment e : employments) if (e.orgUuid.equals(org.uuid) && !e.blocked) workers++;
        List<Pass> orgPasses = organizationPasses(List.of(org));
        int pending = 0;
        for (Pass p : orgPasses) if (p.statusId == PENDING) pending++;
        return BackendStub.map("org_uuid", org.uuid, "org_name", org.name, "org_inn", org.inn, "okved", "36.00",
                "legal_address", org.addresses.isEmpty() ? null : org.addresses.get(0).address, "area_id", 1,
                "area_name", "Центральный", "is_active", 1, "cnt_orgs", 1, "status_id", ACTIVE,
                "status_name", "Действует", "status_color", "#27AE60", "esia_fio", user.fio(),
                "user_uuid", "user-" + user.id, "user_fio", user.fio(), "justification", "",
                "cnt_regular_workers", workers, "cnt_involved_workers", workers, "cnt_codes_moder", pending,
                "cnt_active_workers", workers, "date_beg", "2024-01-01", "date_end", "2030-12-31",
                "org_has_traveling", 0, "date_beg_str", "01.01.2024", "date_end_str", "31.12.2030",
                "is_own_organization", true, "stats", statuses(orgPasses));
    }
}
