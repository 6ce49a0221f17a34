/*
 * Stand-in for the retail (RB) servers behind the material library, day and week goals with their
 * records, the dispatched work orders and the customer record pages (intentions, sales orders,
 * user trajectory). Goals the app creates are stored in the rbmore_goals table; finished counts
 * and record pages are computed from the stored customers, follow-ups, drives and lock orders.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.prilania.fed.liutopia.rb.config.FollowUpConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static backend.RbRoutes.array;
import static backend.RbRoutes.contains;
import static backend.RbRoutes.find;
import static backend.RbRoutes.has;
import static backend.RbRoutes.lng;
import static backend.RbRoutes.num;
import static backend.RbRoutes.page;
import static backend.RbRoutes.rows;
import static backend.RbRoutes.str;

final class RbRecordRoutes {

    /** Goal types in the order the target screens show them. */
    static final String[] GOAL_TYPES = {"G10", "G20", "G30", "G40", "G50"};
    static final String[] GOAL_NAMES = {"线下线索", "预约试驾", "完成试驾", "有效跟进", "订单锁定"};
    /** The intention levels the app's follow-up forms offer, named as the app names them. */
    static final java.util.Map<Integer, String> INTENTION_LEVELS = FollowUpConfig.INTENT_LEVEL_CONFIG;
    /** The follow-up results of those forms. */
    static final java.util.Map<Integer, String> FOLLOW_RESULTS = new java.util.HashMap<>();

    static {
        String[] results = {"持续邀约中", "邀约成功", "已有专家跟进", "邀约失败", "试驾成功", "已锁定", "锁单失败", "持续关单中", "不需要试驾"};
        int[] resultCodes = {61, 62, 63, 64, 65, 66, 67, 69, 71};
        for (int i = 0; i < resultCodes.length; i++) {
            FOLLOW_RESULTS.put(resultCodes[i], results[i]);
        }
    }

    private RbRecordRoutes() {
    }

    static void register(Backend b) {
        materials(b);
        goals(b);
        records(b);
        customerRecords(b);
    }

    // ---- materials ----

    private static void materials(Backend b) {
        b.route("/saos-ptp-api/open/material-manage/v1-0/material-tag-type-list", call -> b.table("rbmore_material_types"));
        // one page of materials of a type; the tag name is a search word over names and tags
        b.route("/saos-ptp-api/open/material-manage/v1-0/find-page", call -> {
            JsonObject req = call.json();
            JsonObject param = req.has("param") && req.get("param").isJsonObject() ? req.getAsJsonObject("param") : new JsonObject();
            String type = str(param, "tagTypeCode");
            String word = str(param, "tagName");
            List<JsonObject> list = rows(b.table("rbmore_materials"), o -> (!has(type) || type.equals(str(o, "tagTypeCode")))
                    && (contains(o, word, "materialName") || tagged(o, word)));
            return hosted(b, page(list, num(req, "pageNo", 1), num(req, "pageSize", 20)));
        });
        b.route("/saos-ptp-api/open/material-manage/v1-0/find-material-by-code/*", call -> {
            JsonObject m = find(b.table("rbmore_materials"), "materialCode", RbRoutes.lastSegment(call));
            return m == null ? answer(1, "素材不存在") : hosted(b, m);
        });
        // the materials' images (a plain PNG each) and link pages
        b.route("/rbmore/img/*", call -> new okhttp3.mockwebserver.MockResponse()
                .setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(png(RbRoutes.lastSegment(call)))));
        b.route("/rbmore/page/*", call -> new okhttp3.mockwebserver.MockResponse()
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>" + call.url.encodedPath() + "</h1></body></html>"));
        b.route("/saos-rb-agg-api/app/api/material/v1/share-material-increCount", call -> {
            JsonObject m = find(b.table("rbmore_materials"), "materialCode", call.query("code"));
            if (m == null) {
                return answer(1, "素材不存在");
            }
            m.addProperty("shareCount", num(m, "shareCount", 0) + 1);
            return JsonNull.INSTANCE;
        });
    }

    private static boolean tagged(JsonObject o, String word) {
        JsonElement tags = o.get("materialTagNameList");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement t : tags.getAsJsonArray()) {
                if (t.getAsString().contains(word)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- day and week goals ----

    private static void goals(Backend b) {
        b.route("/chj-service-rb/api/goal/operation-weeks/query-current-week", call -> week(Calendar.getInstance()));
        b.route("/chj-service-rb/api/goal/operation-weeks/list-weeks/*", call -> {
            int year = Integer.parseInt(RbRoutes.lastSegment(call));
            Calendar c = monday(year, 0, 1);
            JsonArray months = new JsonArray();
            JsonObject month = null;
            while (c.get(Calendar.YEAR) <= year) {
                String monthOf = String.format(Locale.US, "%d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
                if (month == null || !monthOf.equals(str(month, "monthOf"))) {
                    month = new JsonObject();
                    month.addProperty("monthOf", monthOf);
                    month.add("weeksList", new JsonArray());
                    months.add(month);
                }
                month.getAsJsonArray("weeksList").add(week(c));
                c.add(Calendar.DAY_OF_MONTH, 7);
            }
            return months;
        });
        b.route("/chj-service-rb/api/goal/v1-0/rb-goal-day/add-day-goal", call -> addGoal(b, call.json(), "goalDay"));
        b.route("/chj-service-rb/api/goal/v1-0/rb-goal-week/add-week-goal", call -> addGoal(b, call.json(), "weekCode"));
        Backend.Route update = call -> {
            for (JsonElement e : com.google.gson.JsonParser.parseString(call.body).getAsJsonArray()) {
                JsonObject req = e.getAsJsonObject();
                JsonObject goal = find(b.table("rbmore_goals"), "id", str(req, "goalId"));
                if (goal != null) {
                    goal.addProperty("goalNum", num(req, "goalNum", 0));
                }
            }
            return JsonNull.INSTANCE;
        };
        b.route("/chj-service-rb/api/goal/v1-0/rb-goal-day/update-day-goal", update);
        b.route("/chj-service-rb/api/goal/v1-0/rb-goal-week/update-week-goal", update);
        b.route("/chj-service-rb/api/goal/v1-0/rb-goal-day/get-employee-goal-day-by-employee",
                call -> goalsOf(b, call.query("employeeAccountId"), "goalDay", call.query("date")));
        b.route("/chj-service-rb/api/goal/v1-0/rb-goal-week/get-employee-week-goal",
                call -> goalsOf(b, call.query("employeeAccountId"), "weekCode", call.query("weekCode")));
        // one employee's plan and finished totals of a day (queryType 1) or an operation week
        b.route("/saos-4b-report-api/goal/query-goal", call -> {
            JsonObject req = call.json();
            return totals(b, req, str(req, "employeeAccountId"), name(b, str(req, "employeeAccountId")));
        });
        // the same for every employee of the store (manager view)
        b.route("/saos-4b-report-api/goal/v1-1/mini/query-goals", call -> {
            JsonObject req = call.json();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.table("rb_employees")) {
                JsonObject emp = e.getAsJsonObject();
                JsonObject res = totals(b, req, str(emp, "employeeAccountId"), str(emp, "employeeName"));
                if (res != null) {
                    out.add(res);
                }
            }
            return out;
        });
    }

    private static Object addGoal(Backend b, JsonObject req, String periodKey) {
        String employee = str(req, "employeeAccountId");
        String period = str(req, periodKey);
        if (!has(employee) || !has(period)) {
            return answer(1, "参数错误");
        }
        if (!goalsOf(b, employee, periodKey, period).isEmpty()) {
            return answer(1, "该时间已设置目标");
        }
        JsonArray table = b.table("rbmore_goals");
        JsonArray types = req.getAsJsonArray("goalTypes");
        for (JsonElement e : types) {
            JsonObject t = e.getAsJsonObject();
            JsonObject goal = new JsonObject();
            goal.addProperty("id", table.size() + 1);
            goal.addProperty("employeeAccountId", employee);
            goal.addProperty(periodKey, period);
            goal.addProperty("goalType", str(t, "goalType"));
            goal.addProperty("goalTypeName", GOAL_NAMES[indexOf(str(t, "goalType"))]);
            goal.addProperty("goalNum", num(t, "goalNum", 0));
            table.add(goal);
        }
        return types.size();
    }

    /** The stored goals of one employee and period, in the screens' type order. */
    private static List<JsonObject> goalsOf(Backend b, String employee, String periodKey, String period) {
        List<JsonObject> out = new ArrayList<>();
        for (String type : GOAL_TYPES) {
            out.addAll(rows(b.table("rbmore_goals"), o -> type.equals(str(o, "goalType"))
                    && employee != null && employee.equals(str(o, "employeeAccountId"))
                    && period != null && period.equals(str(o, periodKey))));
        }
        return out;
    }

    private static JsonObject totals(Backend b, JsonObject req, String employee, String employeeName) {
        long[] range = range(str(req, "queryRangeBegin"), str(req, "queryRangeEnd"));
        List<JsonObject> goals = new ArrayList<>();
        if (num(req, "queryType", 1) == 2) {
            goals.addAll(goalsOf(b, employee, "weekCode", str(req, "weekCode")));
        } else {
            for (JsonElement e : b.table("rbmore_goals")) {
                JsonObject o = e.getAsJsonObject();
                long day = range(str(o, "goalDay"), str(o, "goalDay"))[0];
                if (has(str(o, "goalDay")) && employee != null && employee.equals(str(o, "employeeAccountId"))
                        && day >= range[0] && day <= range[1]) {
                    goals.add(o);
                }
            }
        }
        if (goals.isEmpty()) {
            return null;
        }
        JsonObject res = new JsonObject();
        JsonArray entities = new JsonArray();
        for (int i = 0; i < GOAL_TYPES.length; i++) {
            int plan = 0;
            for (JsonObject g : goals) {
                if (GOAL_TYPES[i].equals(str(g, "goalType"))) {
                    plan += num(g, "goalNum", 0);
                }
            }
            JsonObject entity = new JsonObject();
            entity.addProperty("goalType", GOAL_TYPES[i]);
            entity.addProperty("goalPlanTotal", plan);
            entity.addProperty("goalFinishTotal", done(b, i, range, employee).size());
            res.add(GOAL_TYPES[i], entity);
            entities.add(entity);
        }
        res.addProperty("employeeAccountId", employee);
        res.addProperty("employeeAccountName", employeeName);
        res.add("goalEntityList", entities);
        return res;
    }

    // ---- what a goal counts: records of a period ----

    private static void records(Backend b) {
        String base = "/saos-rb-agg-api/app/api/goal/v1-0/";
        String[] paths = {"page-rb-offline-customer", "page-rb-appoint-record", "page-rb-finish-drive",
                "page-rb-valid-follow-up", "page-rb-lock-order"};
        for (int i = 0; i < paths.length; i++) {
            int type = i;
            Backend.Route route = call -> {
                JsonObject req = call.json();
                long[] range = range(str(req, "startDate"), str(req, "endDate"));
                return page(done(b, type, range, null), num(req, "pageIndex", 1), num(req, "pageSize", 10));
            };
            b.route(base + paths[i], route);
        }
    }

    /**
     * Records of goal type i (0 clues: customers created, 1 drives booked, 2 drives finished
     * (when they were finished), 3 follow-ups, 4 lock orders) in the time range, newest first; an
     * employee, when given, must be the one who made them.
     */
    static List<JsonObject> done(Backend b, int type, long[] range, String employee) {
        List<JsonObject> out = new ArrayList<>();
        switch (type) {
            case 0:
                for (JsonObject c : rows(b.table("rb_customers"), o -> in(lng(o, "createTime"), range)
                        && by(o, employee, "createUser", "owner"))) {
                    JsonObject r = record(c, "createTime");
                    r.addProperty("followContent", str(c, "lastFollowUpContent"));
                    r.addProperty("sourceType", "线下");
                    r.addProperty("taskOwnerName", str(c, "ownerName"));
                    r.addProperty("followStatusDesc", str(c, "ticketStatusStr"));
                    r.addProperty("followTime", str(c, "lastFollowUpTime"));
                    out.add(r);
                }
                break;
            case 1:
            case 2:
                String key = type == 1 ? "createTime" : "finishTime";
                for (JsonObject d : rows(b.table("rbdrive_drives"), o -> in(lng(o, key), range)
                        && by(o, employee, "createUser", "employeeAccountId"))) {
                    JsonObject r = record(d, key);
                    r.addProperty("appointCode", str(d, "appointCode"));
                    r.addProperty("beginTime", str(d, "beginTime"));
                    r.addProperty("endTime", str(d, "endTime"));
                    r.addProperty("drivingType", str(d, "drivingType"));
                    r.addProperty("storeName", str(d, "storeName"));
                    r.addProperty("employeeName", str(d, "employeeName"));
                    // the follow-up saved at the finish, else the customer's last one
                    JsonObject c = find(b.table("rb_customers"), "customerAccountId", str(d, "customerAccountId"));
                    JsonObject f = d.get("followUp") instanceof JsonObject ? d.getAsJsonObject("followUp") : null;
                    r.addProperty("ticketIsIntentionDesc", INTENTION_LEVELS.getOrDefault(num(f != null ? f : c, "intentionLevel", 99), "暂不确定"));
                    r.addProperty("followStatusDesc", FOLLOW_RESULTS.getOrDefault(f != null ? num(f, "followStatus", 0) : num(c, "lastFollowUpStatus", 0), ""));
                    r.addProperty("dccFollowContent", f != null ? str(f, "followContent") : str(c, "lastFollowUpContent"));
                    r.addProperty("dccFollowTime", f != null ? str(d, "finishTime") : str(c, "lastFollowUpTime"));
                    out.add(r);
                }
                break;
            case 3:
                for (JsonObject f : rows(b.table("rb_followups"), o -> in(lng(o, "createTime"), range)
                        && has(str(o, "followContent")) && (by(o, employee, "createUser")
                        || by(find(b.table("rb_customers"), "customerAccountId", str(o, "customerAccountId")), employee, "owner")))) {
                    JsonObject r = record(f, "createTime");
                    r.addProperty("followContent", str(f, "followContent"));
                    r.addProperty("followStatus", num(f, "followStatus", 0));
                    r.addProperty("followTime", str(f, "followTime"));
                    r.addProperty("followEmployeeName", str(f, "createUsername"));
                    r.addProperty("followUpCreateTime", str(f, "createTime"));
                    JsonObject owner = find(b.table("rb_customers"), "customerAccountId", str(f, "customerAccountId"));
                    if (owner != null) {
                        r.addProperty("deptName", str(owner, "deptName"));
                        r.addProperty("storeName", str(owner, "deptName"));
                    }
                    out.add(r);
                }
                break;
            default:
                for (JsonObject c : rows(b.table("rb_commits"), o -> in(lng(o, "createTime"), range)
                        && by(o, employee, "createUser", "employeeAccountId"))) {
                    JsonObject r = record(c, "createTime");
                    r.addProperty("orderCode", str(c, "orderCode"));
                    r.addProperty("lockCreateTime", str(c, "createTime"));
                    out.add(r);
                }
                break;
        }
        out.sort((x, y) -> Long.compare(lng(y, "createTime"), lng(x, "createTime")));
        return out;
    }

    private static JsonObject record(JsonObject o, String timeKey) {
        JsonObject r = new JsonObject();
        r.addProperty("createTime", str(o, timeKey));
        r.addProperty("customerAccountId", str(o, "customerAccountId"));
        r.addProperty("customerName", str(o, "customerName"));
        r.addProperty("deptName", str(o, "deptName"));
        r.addProperty("storeName", str(o, "deptName"));
        r.addProperty("intentionLevel", num(o, "intentionLevel", 0));
        r.addProperty("intentionLevelDesc", INTENTION_LEVELS.getOrDefault(num(o, "intentionLevel", 99), "暂不确定"));
        return r;
    }

    private static boolean by(JsonObject o, String employee, String... keys) {
        if (!has(employee)) {
            return true;
        }
        if (o == null) {
            return false;
        }
        for (String key : keys) {
            if (employee.equals(str(o, key))) {
                return true;
            }
        }
        return false;
    }

    private static boolean in(long time, long[] range) {
        return time > 0 && time >= range[0] && time <= range[1];
    }

    // ---- a customer's intentions, sales orders and trajectory ----

    private static void customerRecords(Backend b) {
        b.route("/saos-rb-agg-api/app/api/intention-order/v1/list", call -> ofAccount(b, "rbmore_intentions", call));
        b.route("/saos-rb-agg-api/app/api/order/v1/list", call -> ofAccount(b, "rbmore_sales_orders", call));
        b.route("/saos-rb-agg-api/app/api/feed/v1/show", call -> {
            JsonObject req = call.json();
            String id = str(req, "accountId");
            List<JsonObject> list = rows(b.table("rbmore_feeds"), o -> id != null && id.equals(str(o, "accountId")));
            list.sort((x, y) -> String.valueOf(str(y, "occurredAt")).compareTo(String.valueOf(str(x, "occurredAt"))));
            return page(list, num(req, "pageNo", 1), num(req, "pageSize", 10));
        });
        // opportunities dispatched to the store (status 20 and on), by the status of their ticket
        b.route("/saos-4b-report-api/app/get-oppty-issue-ticket-list", call -> {
            JsonObject req = call.json();
            int status = num(req, "ticketStatus", 0);
            List<JsonObject> list = rows(b.table("rb_customers"), o -> num(o, "opptyStatus", 0) >= 20
                    && (status == 0 || status == num(o, "ticketStatus", 0)));
            return page(list, num(req, "pageNo", 1), num(req, "pageSize", 10));
        });
    }

    private static JsonElement ofAccount(Backend b, String table, Backend.Call call) {
        String id = call.query("accountId");
        List<JsonObject> list = rows(b.table(table), o -> id != null && id.equals(str(o, "accountId")));
        list.sort((x, y) -> String.valueOf(str(y, "createdAt")).compareTo(String.valueOf(str(x, "createdAt"))));
        return hosted(b, page(list, Integer.parseInt(call.query("pageNo")), Integer.parseInt(call.query("pageSize"))));
    }

    // ---- helpers ----

    /** A copy whose stored paths ("/rbmore/...") are full addresses on this stand-in. */
    static JsonElement hosted(Backend b, JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/rbmore/")) {
            return new com.google.gson.JsonPrimitive(b.url() + e.getAsString().substring(1));
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(hosted(b, item));
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                out.add(entry.getKey(), hosted(b, entry.getValue()));
            }
            return out;
        }
        return e;
    }

    /** A 96x96 PNG of one colour, picked from the name so that images tell apart. */
    private static byte[] png(String name) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int[] colours = {0x3855EE, 0x34C759, 0xFF9500, 0xAF52DE, 0xFF3B30};
        int colour = colours[Math.abs(name.hashCode()) % colours.length];
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, colour);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static okhttp3.mockwebserver.MockResponse answer(int code, String msg) {
        return new okhttp3.mockwebserver.MockResponse().setBody(Backend.GSON.toJson(Backend.envelope(code, msg, null)));
    }

    private static int indexOf(String type) {
        for (int i = 0; i < GOAL_TYPES.length; i++) {
            if (GOAL_TYPES[i].equals(type)) {
                return i;
            }
        }
        return 0;
    }

    private static String name(Backend b, String employee) {
        JsonObject e = find(b.table("rb_employees"), "employeeAccountId", employee);
        return e == null ? null : str(e, "employeeName");
    }

    /** From the start of the first yyyy-MM-dd day to the end of the last (all time when missing). */
    static long[] range(String begin, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            long from = has(begin) ? format.parse(begin).getTime() : 0;
            long to = has(end) ? format.parse(end).getTime() + 24L * 3600 * 1000 - 1 : Long.MAX_VALUE;
            return new long[]{from, to};
        } catch (ParseException e) {
            return new long[]{0, Long.MAX_VALUE};
        }
    }

    private static Calendar monday(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c;
    }

    /** The operation week (Monday to Sunday) holding the day: code yyyyww, start and end in ms. */
    private static JsonObject week(Calendar day) {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        while (start.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            start.add(Calendar.DAY_OF_MONTH, -1);
        }
        Calendar first = monday(start.get(Calendar.YEAR), 0, 1);
        int number = (int) ((start.getTimeInMillis() - first.getTimeInMillis()) / (7L * 24 * 3600 * 1000)) + 1;
        JsonObject w = new JsonObject();
        w.addProperty("weekCode", String.format(Locale.US, "%d%02d", start.get(Calendar.YEAR), Math.max(number, 1)));
        w.addProperty("weekStart", String.valueOf(start.getTimeInMillis()));
        w.addProperty("weekEnd", String.valueOf(start.getTimeInMillis() + 7L * 24 * 3600 * 1000 - 1));
        return w;
    }
}
