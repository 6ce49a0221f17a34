/*
 * Stand-in for the retail (RB) servers: customers, follow-ups, labels, tasks, rank, medals and the
 * selection lists of the RB screens. Created customers, follow-ups and labels are stored in the
 * rb_* tables; lists, searches, counts and details are computed from what is stored.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

final class RbRoutes {

    private RbRoutes() {
    }

    static void register(Backend b) {
        customers(b);
        labels(b);
        workbench(b);
        rank(b);
        lists(b);
    }

    // ---- helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key, int fallback) {
        String s = str(o, key);
        try {
            return s == null || s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static long lng(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null || s.isEmpty() ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean has(String value) {
        return value != null && !value.isEmpty();
    }

    static boolean contains(JsonObject o, String text, String... keys) {
        if (!has(text)) {
            return true;
        }
        for (String key : keys) {
            String v = str(o, key);
            if (v != null && v.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> rows(JsonArray table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            if (filter.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject find(JsonArray table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }

    /** One page of rows in the app's page shape: results, pageNo, pageSize, pageCount, totalCount. */
    static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize) {
        pageNo = Math.max(pageNo, 1);
        pageSize = pageSize <= 0 ? 10 : pageSize;
        int total = rows.size();
        int from = Math.min((pageNo - 1) * pageSize, total);
        int to = Math.min(from + pageSize, total);
        JsonObject page = new JsonObject();
        page.add("results", array(rows.subList(from, to)));
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageIndex", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("pageCount", Math.max(1, (total + pageSize - 1) / pageSize));
        page.addProperty("totalCount", total);
        return page;
    }

    static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String lastSegment(Backend.Call call) {
        List<String> segments = call.url.pathSegments();
        return segments.get(segments.size() - 1);
    }

    static String ticketStatusStr(int status) {
        switch (status) {
            case 20:
                return "跟进中";
            case 30:
                return "已到店";
            case 40:
                return "已试驾";
            case 50:
                return "已锁单";
            case 90:
                return "战败";
            default:
                return "待跟进";
        }
    }

    // ---- customers ----

    /** Customers whose name, phone or id holds the text (all when the text is empty). */
    static List<JsonObject> searchCustomers(Backend b, String text) {
        return rows(b.table("rb_customers"), o -> contains(o, text, "customerName", "customerPhone", "customerAccountId"));
    }

    static JsonObject newCustomer(Backend b, JsonObject req) {
        JsonArray customers = b.table("rb_customers");
        long now = System.currentTimeMillis();
        JsonObject c = new JsonObject();
        String id = "C" + (100000 + customers.size() + 1);
        c.addProperty("customerAccountId", id);
        c.addProperty("customerCode", id);
        c.addProperty("customerName", str(req, "customerName"));
        c.addProperty("customerPhone", str(req, "customerPhone"));
        c.addProperty("phone", str(req, "customerPhone"));
        c.addProperty("ticketStatus", 20);
        c.addProperty("ticketStatusStr", ticketStatusStr(20));
        c.addProperty("statusName", ticketStatusStr(20));
        c.addProperty("opptyStatus", 20);
        c.addProperty("opptyStatusName", ticketStatusStr(20));
        // createUser is the creator's employee number; the customer is owned by that employee's account
        JsonObject creator = find(b.table("signin_employees"), "employeeNo", str(req, "createUser"));
        String owner = creator != null ? str(creator, "employeeAccountId") : str(req, "createUser");
        c.addProperty("owner", owner);
        c.addProperty("ownerName", str(req, "createUserName"));
        c.addProperty("employeeAccountId", owner);
        c.addProperty("employeeAccountName", str(req, "createUserName"));
        c.addProperty("createUser", str(req, "createUser"));
        c.addProperty("createUsername", str(req, "createUserName"));
        c.addProperty("createUserName", str(req, "createUserName"));
        c.addProperty("deptName", str(find(b.table("rb_shops"), "deptId", str(req, "deptId")), "storeName"));
        c.addProperty("ownerDeptId", num(req, "deptId", 0));
        c.addProperty("maActCode", str(req, "maActCode"));
        c.addProperty("appointmentTime", str(req, "appointmentTime"));
        c.addProperty("recommenderAccountId", str(req, "recommenderAccountId"));
        c.addProperty("createTime", now);
        c.addProperty("firstFollowUpTime", now);
        c.addProperty("accountStatus", 0);
        c.addProperty("sex", 1);
        customers.add(c);
        followUp(b, c, req, str(req, "createUserName"));
        return c;
    }

    /** Stores the request's follow-up (when it has content) as the customer's newest, with his last follow-up and intention level. */
    static void followUp(Backend b, JsonObject c, JsonObject req, String userName) {
        long now = System.currentTimeMillis();
        c.addProperty("intentionLevel", num(req, "intentionLevel", 0));
        c.addProperty("lastFollowUpTime", now);
        c.addProperty("lastFollowUpContent", str(req, "followContent"));
        c.addProperty("lastFollowUpStatus", num(req, "followStatus", 0));
        if (has(str(req, "followContent"))) {
            JsonObject f = new JsonObject();
            f.addProperty("id", b.table("rb_followups").size() + 1);
            f.addProperty("customerAccountId", str(c, "customerAccountId"));
            f.addProperty("customerName", str(c, "customerName"));
            f.addProperty("followContent", str(req, "followContent"));
            f.addProperty("followStatus", num(req, "followStatus", 0));
            f.addProperty("intentionLevel", num(req, "intentionLevel", 0));
            f.addProperty("intoStoreState", num(req, "intoStoreState", 0));
            f.addProperty("followTime", String.valueOf(now));
            f.addProperty("createTime", String.valueOf(now));
            f.addProperty("createUsername", userName);
            f.addProperty("appointmentTime", str(req, "appointmentTime"));
            b.table("rb_followups").add(f);
        }
    }

    static JsonObject searchResult(JsonObject c) {
        JsonObject r = c.deepCopy();
        r.addProperty("phone", str(c, "customerPhone"));
        return r;
    }

    private static void customers(Backend b) {
        // product expert: store ticket list (also the work order list); the customer tab passes the
        // follow-up time range of the last days
        Backend.Route ticketList = call -> {
            JsonObject req = call.json();
            String text = str(req, "searchContext");
            String status = str(req, "ticketStatus");
            JsonArray range = req.has("followUpTimeRange") && req.get("followUpTimeRange").isJsonArray()
                    ? req.getAsJsonArray("followUpTimeRange") : null;
            List<JsonObject> list = rows(b.table("rb_customers"), o -> {
                if (!contains(o, text, "customerName", "customerPhone")) {
                    return false;
                }
                if (has(status) && !status.equals(str(o, "ticketStatus"))) {
                    return false;
                }
                if (range != null && range.size() == 2) {
                    long t = lng(o, "lastFollowUpTime");
                    return t >= range.get(0).getAsLong() && t <= range.get(1).getAsLong();
                }
                return true;
            });
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : list) {
                out.add(searchResult(o));
            }
            return page(out, num(req, "pageNo", 1), num(req, "pageSize", 10));
        };
        b.route("/saos-rb-plus-api/app/api/ticket/v0-1/mix-find-ticket-list", ticketList);
        // telemarketing: opportunity list (also the business order list)
        b.route("/saos-rb-plus-api/api/app/opportunity/get-oppty-list", call -> {
            JsonObject req = call.json();
            String text = str(req, "searchContext");
            int status = num(req, "opptyStatus", 0);
            List<JsonObject> list = rows(b.table("rb_customers"),
                    o -> contains(o, text, "customerName", "customerPhone")
                            && (status == 0 || status == num(o, "opptyStatus", 0)));
            int pageNo = req.has("pageIndex") ? num(req, "pageIndex", 1) : num(req, "pageNo", 1);
            return page(list, pageNo, num(req, "pageSize", 10));
        });
        b.route("/saos-rb-agg-api/app/api/customer/v0-1/create-store-ticket", call -> {
            JsonObject req = call.json();
            if (find(b.table("rb_customers"), "customerPhone", str(req, "customerPhone")) != null) {
                return new okhttp3.mockwebserver.MockResponse().setBody(Backend.GSON.toJson(
                        Backend.envelope(1, "该手机号已存在客户", null)));
            }
            // the ticket answers the new customer's account id
            return str(newCustomer(b, req), "customerAccountId");
        });
        b.route("/saos-rb-agg-api/app/api/customer/dcc-create", call -> {
            JsonObject req = call.json();
            return newCustomer(b, req);
        });
        b.route("/saos-rb-agg-api/app/api/customer/v1/list-customer-by-phone/*", call -> {
            JsonObject c = find(b.table("rb_customers"), "customerPhone", lastSegment(call));
            if (c == null) {
                return JsonNull.INSTANCE;
            }
            JsonObject r = new JsonObject();
            r.addProperty("customerAccountId", str(c, "customerAccountId"));
            r.addProperty("customerName", str(c, "customerName"));
            return r;
        });
        // search by name or phone: the search page and its result pages
        Backend.Route search = call -> {
            JsonObject req = call.json();
            String text = has(str(req, "searchContext")) ? str(req, "searchContext") : str(req, "param");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : searchCustomers(b, text)) {
                out.add(searchResult(o));
            }
            JsonObject page = page(out, num(req, "pageIndex", 1), num(req, "pageSize", 10));
            return page.get("results");
        };
        b.route("/saos-rb-agg-api/app/api/ticket/v1/search-get-ticket-customer", search);
        b.route("/saos-rb-agg-api/app/api/opportunity/v1/search-get-opportunity-customer", search);
        b.route("/chj-service-tur/api/tur-customer/select-customer-by-param", search);
        // advanced search: by follow-up content and by label
        b.route("/saos-rb-agg-api/app/api/follow-up/v1/search-content-get-followup", call -> {
            JsonObject req = call.json();
            String text = str(req, "followUp");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : rows(b.table("rb_followups"), o -> has(text) && contains(o, text, "followContent"))) {
                JsonObject c = find(b.table("rb_customers"), "customerAccountId", str(f, "customerAccountId"));
                if (c == null) {
                    continue;
                }
                JsonObject r = searchResult(c);
                r.addProperty("followContent", str(f, "followContent"));
                // this search answers the time as a date text, unlike the follow-up list
                r.addProperty("followTime", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                        .format(new java.util.Date(lng(f, "followTime"))));
                out.add(r);
            }
            return page(out, num(req, "pageNo", 1), num(req, "pageSize", 10)).get("results");
        });
        b.route("/saos-rb-agg-api/app/api/ticket/v1/search-tag-get-ticket-customer", call -> {
            JsonObject req = call.json();
            String text = str(req, "tagContent");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : rows(b.table("rb_customers"), o -> has(text) && contains(o, text, "tagName"))) {
                out.add(searchResult(c));
            }
            return page(out, num(req, "pageNo", 1), num(req, "pageSize", 10)).get("results");
        });
        // details
        Backend.Route detail = call -> {
            JsonObject c = find(b.table("rb_customers"), "customerAccountId", call.query("customerAccountId"));
            if (c == null) {
                return new okhttp3.mockwebserver.MockResponse().setBody(Backend.GSON.toJson(
                        Backend.envelope(1, "客户不存在", null)));
            }
            JsonObject r = searchResult(c);
            r.add("customerRelation", relationsOf(b, str(c, "customerAccountId")));
            JsonObject ticket = new JsonObject();
            ticket.addProperty("ownerName", str(c, "ownerName"));
            ticket.addProperty("ticketStatusStr", str(c, "ticketStatusStr"));
            r.add("ticketDetail", ticket);
            return r;
        };
        b.route("/saos-rb-agg-api/app/api/ticket/v1/customer-detail", detail);
        b.route("/saos-rb-agg-api/app/api/opportunity/v1/customer-detail", detail);
        b.route("/chj-service-tur/api/tur-customer/get-customer-accountId", detail);
        b.route("/chj-service-tur/api/tur-customer/select-customer-label-info/by-account-id", detail);
        b.route("/saos-rb-agg-api/app/api/customer/v1/update-customer-name", call -> {
            JsonObject req = call.json();
            JsonObject c = find(b.table("rb_customers"), "customerAccountId", str(req, "customerAccountId"));
            if (c == null) {
                return new okhttp3.mockwebserver.MockResponse().setBody(Backend.GSON.toJson(
                        Backend.envelope(1, "客户不存在", null)));
            }
            c.addProperty("customerName", str(req, "customerName"));
            return JsonNull.INSTANCE;
        });
        // follow-up records of one customer (newest first)
        b.route("/saos-rb-agg-api/app/api/follow-up/v1-0/page-by-account-id", call -> {
            JsonObject req = call.json();
            JsonObject param = req.has("param") && req.get("param").isJsonObject() ? req.getAsJsonObject("param") : new JsonObject();
            String id = str(param, "customerAccountId");
            List<JsonObject> list = rows(b.table("rb_followups"), o -> !has(id) || id.equals(str(o, "customerAccountId")));
            java.util.Collections.reverse(list);
            return page(list, num(req, "pageNo", 1), num(req, "pageSize", 10));
        });
        // relations
        b.route("/chj-service-rb/open/tur-customer-relation/v1-0/list-enum", call -> b.table("rb_relation_types"));
        // a relation is one pair of customers (from: the owner, to: the related one) with its type
        b.route("/chj-service-rb/open/tur-customer-relation/v1-0/add-tur-customer-relation", call -> {
            JsonObject req = call.json();
            JsonObject r = new JsonObject();
            for (String key : new String[]{"fromCustomerId", "toCustomerId", "customerRelationType"}) {
                r.addProperty(key, str(req, key));
            }
            b.table("rb_relations").add(r);
            return JsonNull.INSTANCE;
        });
        b.route("/chj-service-rb/open/tur-customer-relation/v1-0/update-relation", call -> {
            JsonObject req = call.json();
            JsonObject r = relation(b, req);
            if (r != null) {
                r.addProperty("customerRelationType", str(req, "customerRelationType"));
            }
            return JsonNull.INSTANCE;
        });
        b.route("/chj-service-rb/open/tur-customer-relation/v1-0/delete-tur-customer-relation", call -> {
            JsonObject r = relation(b, call.json());
            if (r != null) {
                b.table("rb_relations").remove(r);
            }
            return JsonNull.INSTANCE;
        });
        b.route("/chj-service-rb/open/tur-customer-relation/v1-0/find-tur-customer-relation-by-customer-id", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : relationsOf(b, call.query("customerId"))) {
                list.add(e.getAsJsonObject());
            }
            return page(list, Integer.parseInt(call.query("pageNo")), Integer.parseInt(call.query("pageSize")));
        });
        // preordain / lock order commit of one customer
        b.route("/saos-rb-plus-api/app/api/commit/insert", call -> {
            JsonObject req = call.json();
            JsonObject old = find(b.table("rb_commits"), "customerAccountId", str(req, "customerAccountId"));
            if (old != null) {
                b.table("rb_commits").remove(old);
            }
            // the commit gets a code and keeps its date as a timestamp, as the detail reads it
            req.addProperty("commitCode", "CM" + (b.table("rb_commits").size() + 1) + System.currentTimeMillis() % 1000);
            String time = str(req, "commitTime");
            if (time != null && time.matches("\\d{4}-\\d{2}-\\d{2}")) {
                req.addProperty("commitTime", String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(time).getTime()));
            }
            b.table("rb_commits").add(req);
            return JsonNull.INSTANCE;
        });
        b.route("/saos-rb-plus-api/app/api/commit/close-commit", call -> {
            JsonObject req = call.json();
            JsonObject old = find(b.table("rb_commits"), "commitCode", str(req, "commitCode"));
            if (old == null) {
                old = find(b.table("rb_commits"), "customerAccountId", str(req, "customerAccountId"));
            }
            if (old != null) {
                b.table("rb_commits").remove(old);
            }
            return JsonNull.INSTANCE;
        });
        b.route("/saos-rb-plus-api/app/api/commit/is-create-commit-by-account-id", call -> {
            JsonObject c = find(b.table("rb_commits"), "customerAccountId", call.query("customerAccountId"));
            return c == null ? JsonNull.INSTANCE : c;
        });
    }

    /** The stored relation of the same pair of customers as the request's. */
    static JsonObject relation(Backend b, JsonObject req) {
        for (JsonObject r : rows(b.table("rb_relations"), o -> true)) {
            if (java.util.Objects.equals(str(r, "fromCustomerId"), str(req, "fromCustomerId"))
                    && java.util.Objects.equals(str(r, "toCustomerId"), str(req, "toCustomerId"))) {
                return r;
            }
        }
        return null;
    }

    /** The relations of the customer, with the related customer's name and phone and the type's label. */
    static JsonArray relationsOf(Backend b, String customerId) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows(b.table("rb_relations"), r -> customerId != null && customerId.equals(str(r, "fromCustomerId")))) {
            JsonObject r = o.deepCopy();
            JsonObject to = find(b.table("rb_customers"), "customerAccountId", str(o, "toCustomerId"));
            r.addProperty("toCustomerName", str(to, "customerName"));
            r.addProperty("toCustomerPhone", str(to, "customerPhone"));
            JsonObject type = find(b.table("rb_relation_types"), "value", str(o, "customerRelationType"));
            r.addProperty("customerRelationValue", str(type, "label"));
            out.add(r);
        }
        return out;
    }

    // ---- labels ----

    private static void labels(Backend b) {
        b.route("/chj-service-rb/api/dcc-follow-up/get/employee-self/custom-label-list/*", call -> {
            String employee = lastSegment(call);
            return array(rows(b.table("rb_custom_labels"), o -> employee.equals(str(o, "operationAccountId"))));
        });
        b.route("/chj-service-rb/api/tur-customer-tag/add-custom-tag", call -> {
            JsonObject req = call.json();
            JsonObject label = new JsonObject();
            label.addProperty("code", "L" + (b.table("rb_custom_labels").size() + 1));
            label.addProperty("label", str(req, "label"));
            label.addProperty("operationAccountId", str(req, "operationAccountId"));
            b.table("rb_custom_labels").add(label);
            return label;
        });
        b.route("/chj-service-rb/api/dcc-follow-up/rb-app/delete-custom-tag", call -> {
            JsonObject label = find(b.table("rb_custom_labels"), "code", str(call.json(), "customTagId"));
            if (label != null) {
                b.table("rb_custom_labels").remove(label);
            }
            return JsonNull.INSTANCE;
        });
        b.route("/saos-rb-plus-api/api/pc/follow-up/store-callback-follow-log/*", call -> {
            List<String> segments = call.url.pathSegments();
            String customerId = segments.get(segments.size() - 2);
            JsonObject c = find(b.table("rb_customers"), "customerAccountId", customerId);
            JsonObject res = new JsonObject();
            JsonArray custom = new JsonArray();
            String tags = c == null ? null : str(c, "tagName");
            if (has(tags)) {
                for (String tag : tags.split(",")) {
                    JsonObject l = new JsonObject();
                    l.addProperty("label", tag);
                    l.addProperty("code", tag);
                    custom.add(l);
                }
            }
            res.add("customTag", custom);
            res.add("companyLabel", new JsonObject());
            return res;
        });
    }

    // ---- workbench: task counts and task lists ----

    private static List<JsonObject> tasksOf(Backend b, String owner, int type) {
        return rows(b.table("rb_tasks"), o -> (!has(owner) || owner.equals(str(o, "taskOwner")))
                && (type == 0 || type == num(o, "taskType", 0)));
    }

    private static void workbench(Backend b) {
        b.route("/saos-rb-agg-api/app/api/task/v0-1/statistics", call -> {
            JsonObject req = call.json();
            int open = 0;
            for (JsonObject o : tasksOf(b, str(req, "taskOwner"), num(req, "taskType", 0))) {
                if (num(o, "taskState", 0) == 0) {
                    open++;
                }
            }
            return open;
        });
        b.route("/saos-rb-agg-api/app/api/task/v0-1/today-complete/statistics", call -> {
            JsonObject req = call.json();
            long today = startOfToday();
            List<JsonObject> tasks = tasksOf(b, str(req, "taskOwner"), num(req, "taskType", 0));
            int done = 0;
            for (JsonObject o : tasks) {
                if (num(o, "taskState", 0) == 1 && lng(o, "finishTime") >= today) {
                    done++;
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("topCountNum", done);
            res.addProperty("bottomCountNumCount", tasks.size());
            res.addProperty("hisCount", tasks.size() - done);
            return res;
        });
        b.route("/saos-rb-agg-api/app/api/task/v0-1/get-dcc-my-task-count", call -> {
            String owner = call.query("employeeAccountId");
            int type = Integer.parseInt(call.query("dataType"));
            List<JsonObject> tasks = tasksOf(b, owner, type);
            int done = 0;
            for (JsonObject o : tasks) {
                if (num(o, "taskState", 0) == 1) {
                    done++;
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("topCountNum", done);
            res.addProperty("bottomCountNumCount", tasks.size());
            res.addProperty("unfinishedNum", tasks.size() - done);
            return res;
        });
        Backend.Route taskPage = call -> {
            JsonObject req = call.json();
            JsonObject param = req.has("param") && req.get("param").isJsonObject() ? req.getAsJsonObject("param") : new JsonObject();
            String owner = has(str(param, "taskOwner")) ? str(param, "taskOwner") : str(param, "employeeAccountId");
            return page(tasksOf(b, owner, num(param, "taskType", 0)), num(req, "pageNo", 1), num(req, "pageSize", 10));
        };
        b.route("/saos-rb-agg-api/app/api/task/v0-1/select-my-task-page", taskPage);
        b.route("/saos-rb-agg-api/app/api/task/v0-1/query-task-list-page", taskPage);
        b.route("/chj-service-rb/api/task/get-customer-task-list", call -> {
            JsonObject req = call.json();
            String id = str(req, "customerAccountId");
            return page(rows(b.table("rb_tasks"), o -> id != null && id.equals(str(o, "customerAccountId"))),
                    num(req, "pageIndex", 1), num(req, "pageSize", 10));
        });
    }

    // ---- rank and medals ----

    private static void rank(Backend b) {
        b.route("/saos-rb-agg-api/app/api/game/v1/get-select-dept-and-date", call -> b.table("rb_rank_options").get(0));
        b.route("/saos-rb-agg-api/app/api/game/v1/get-game-rank", call -> {
            String dept = call.query("deptId");
            String date = call.query("date");
            // "1" is the whole country; otherwise the id of an area or of a store
            List<JsonObject> list = rows(b.table("rb_rank"), o -> ("1".equals(dept) || !has(dept)
                    || dept.equals(str(o, "deptId")) || dept.equals(str(o, "storeId")))
                    && (!has(date) || date.equals(str(o, "date"))));
            list.sort((x, y) -> Double.compare(Double.parseDouble(str(y, "score")), Double.parseDouble(str(x, "score"))));
            List<JsonObject> ranked = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                JsonObject o = list.get(i).deepCopy();
                o.addProperty("personSeq", i + 1);
                ranked.add(o);
            }
            JsonObject page = page(ranked, Integer.parseInt(call.query("pageIndex")), Integer.parseInt(call.query("pageSize")));
            JsonObject res = new JsonObject();
            res.add("gameList", page.get("results"));
            res.add("pageNo", page.get("pageNo"));
            res.add("pageCount", page.get("pageCount"));
            // the newest date of the options is the current one; older dates are closed
            res.addProperty("cunrrentDate", b.table("rb_rank_options").get(0).getAsJsonObject()
                    .getAsJsonArray("dateList").get(0).getAsString());
            // the caller's own place: the employee signed in with the request's token
            JsonObject mine = find(array(ranked), "employeeAccountId", SigninRoutes.employeeAccountId(b, call));
            res.add("employee", mine == null ? JsonNull.INSTANCE : mine);
            return res;
        });
        b.route("/saos-olp-api/web_action_log/rb_app/add_log", call -> {
            b.table("rb_action_log").add(call.json());
            return JsonNull.INSTANCE;
        });
        b.route("/saos-rb-agg-api/app/api/game/v1/get-game-rule-detail", call -> {
            JsonObject e = find(b.table("rb_rank"), "employeeAccountId", call.query("employeeAccountId"));
            JsonObject res = new JsonObject();
            res.add("employee", e == null ? JsonNull.INSTANCE : e);
            res.addProperty("passingGrade", "60");
            res.add("ruleList", b.table("rb_game_rules"));
            return res;
        });
        b.route("/saos-rb-agg-api/app/api/game/v1/get-game-rule-list", call -> b.table("rb_game_rule_list").get(0));
        // the medals obtained (those with an obtain time; staticResult is the progress) are counted from the category lists
        b.route("/saos-rb-agg-api/app/api/medal/v1/get-emp-medal", call -> {
            JsonObject medals = b.table("rb_medals").get(0).getAsJsonObject().deepCopy();
            int obtained = 0;
            for (String list : new String[]{"clueMedalList", "lockMedalList", "finishDriveMedalList",
                    "helpDriveMedalList", "lockShareMedalList"}) {
                for (JsonElement medal : medals.getAsJsonArray(list)) {
                    if (has(str(medal.getAsJsonObject(), "obtainTime"))) {
                        obtained++;
                    }
                }
            }
            medals.addProperty("obtainNum", obtained);
            return medals;
        });
    }

    // ---- selection lists of the dialogs ----

    private static void lists(Backend b) {
        b.route("/chj-service-tur/api/region/list/reload/less-than/*", call -> b.table("rb_cities"));
        b.route("/saos-mam-api/open/api/ma-act/v0-1/query-acts-list/*", call -> b.table("rb_acts"));
        b.route("/saos-4b-report-api/act/v1/get-all-act/exist-address/*", call -> b.table("rb_acts"));
        b.route("/saos-rb-agg-api/app/api/car-series/v1/search", call -> {
            String brand = call.query("carBrand");
            return array(rows(b.table("rb_car_series"), o -> !has(brand) || brand.equals(str(o, "carBrand"))));
        });
        b.route("/saos-rb-agg-api/app/api/car-series/v1/recommend", call -> b.table("rb_car_series"));
        b.route("/chj-service-tur/api/tur-store/store-code/*", call -> {
            JsonObject s = find(b.table("rb_shops"), "storeCode", lastSegment(call));
            return s == null ? JsonNull.INSTANCE : s;
        });
        b.route("/saos-upm-api/v1/upm-store/v1-1/find-dept-store-by-param", call -> b.table("rb_shops"));
        b.route("/saos-rb-agg-api/app/api/store/findDeptStore", call -> {
            String name = call.query("requestStoreName");
            return array(rows(b.table("rb_shops"), o -> contains(o, name, "storeName")));
        });
        b.route("/saos-rb-plus-api/api/rb-enum/v1/rb/find/ticket-fail-app-new-status", call -> b.table("rb_ticket_fail"));
        b.route("/saos-rb-plus-api/api/rb-enum/v1/rb/find/commit-cancel-reason-list", call -> b.table("rb_cancel_reasons"));
        b.route("/saos-rb-agg-api/app/api/employee/get-employees-in-store-on-job", call -> b.table("rb_employees"));
        b.route("/chj-service-tur/api/tur-employee/find/store-employee-All/*", call -> b.table("rb_employees"));
        b.route("/saos-fib-api/v2-0/pre-audit/operator-link", call -> b.table("rb_pre_trial").get(0));
        b.route("/saos-rb-agg-api/app/api/audio/v1-0/get-audio-record", call -> {
            JsonObject a = find(b.table("rb_audio"), "id", call.query("id"));
            return a == null ? JsonNull.INSTANCE : a;
        });
    }
}
