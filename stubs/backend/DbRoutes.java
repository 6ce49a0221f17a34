/*
 * Stand-in for the delivery (DB) servers: delivery bills and their filters, details, phones,
 * intentions and breaches, the workbench, departments and the deliverer's info. Bills, phones,
 * saved filter choices, intentions and breach decisions live in the db_* tables; lists, counts,
 * the recently viewed bills and details are computed from what is stored.
 */
package backend;

import static backend.RbRoutes.array;
import static backend.RbRoutes.find;
import static backend.RbRoutes.has;
import static backend.RbRoutes.lastSegment;
import static backend.RbRoutes.num;
import static backend.RbRoutes.page;
import static backend.RbRoutes.rows;
import static backend.RbRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class DbRoutes {

    static final String API = "/velveria-db-app/app/v1-0/";

    private DbRoutes() {
    }

    static void register(Backend b) {
        bills(b);
        details(b);
        phones(b);
        workbench(b);
        pickers(b);
        appoints(b);
        tasks(b);
        customers(b);
    }

    // ---- bills ----

    /** Request keys whose value is matched against another bill field than the key names. */
    private static final Map<String, String[]> FIELDS = new LinkedHashMap<>();

    static {
        FIELDS.put("skuCode", new String[]{"skuCode", "fourSer", "fourMod", "fourSpu"});
        FIELDS.put("city", new String[]{"city", "province"});
        FIELDS.put("billPipType", new String[]{"billPipType", "billType"});
        FIELDS.put("intentionTags", new String[]{"tags"});
    }

    /** The bill fields a request key is matched against: "orderStatusList" -> orderStatus. */
    static String[] fieldsOf(String key) {
        if (FIELDS.containsKey(key)) {
            return FIELDS.get(key);
        }
        return new String[]{key.endsWith("List") ? key.substring(0, key.length() - 4) : key};
    }

    static boolean isTime(String key) {
        return key.contains("Time") || key.contains("Date") || key.contains("Day") || key.contains("Month")
                || key.contains("At");
    }

    /** Whether one bill field value (a string, a number or an array of them) is among the values. */
    static boolean matches(JsonElement field, List<String> values) {
        if (field == null || field.isJsonNull()) {
            return false;
        }
        if (field.isJsonArray()) {
            for (JsonElement e : field.getAsJsonArray()) {
                if (values.contains(e.getAsString())) {
                    return true;
                }
            }
            return false;
        }
        return values.contains(field.getAsString());
    }

    /**
     * Applies every filter the request carries: keyWord against names, phones and codes; each list
     * (orderStatusList, vehicleStatusList, ...) as "one of", a two-value time list as a range; each
     * single value as equal. Keys no bill holds, paging and isEffected are left to the caller.
     */
    static Predicate<JsonObject> filter(JsonObject req) {
        return bill -> {
            String keyWord = str(req, "keyWord");
            if (has(keyWord) && !RbRoutes.contains(bill, keyWord, "userName", "userMobile", "billCode", "orderCode", "vin")) {
                return false;
            }
            for (Map.Entry<String, JsonElement> entry : req.entrySet()) {
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                if (value.isJsonNull() || key.equals("keyWord") || key.equals("pageNo") || key.equals("pageSize")
                        || key.equals("isEffected")) {
                    continue;
                }
                List<String> values = new ArrayList<>();
                if (value.isJsonArray()) {
                    for (JsonElement e : value.getAsJsonArray()) {
                        values.add(e.getAsString());
                    }
                } else if (value.isJsonPrimitive()) {
                    values.add(value.getAsString());
                }
                if (values.isEmpty() || values.size() == 1 && values.get(0).isEmpty()) {
                    continue;
                }
                String[] fields = fieldsOf(key);
                boolean known = false;
                boolean ok = false;
                for (String field : fields) {
                    if (!bill.has(field)) {
                        continue;
                    }
                    known = true;
                    if (value.isJsonArray() && values.size() == 2 && isTime(key)) {
                        long at = RbRoutes.lng(bill, field);
                        ok |= at >= Long.parseLong(values.get(0)) && at <= Long.parseLong(values.get(1));
                    } else {
                        ok |= matches(bill.get(field), values);
                    }
                }
                if (known && !ok) {
                    return false;
                }
            }
            return true;
        };
    }

    static List<JsonObject> effective(Backend b, JsonObject req) {
        int isEffected = num(req, "isEffected", 1);
        return rows(b.table("db_bills"), filter(req).and(o -> num(o, "isEffected", 1) == isEffected));
    }

    static void bills(Backend b) {
        b.route(API + "bill-query/getBillMainList", call -> {
            JsonObject req = call.json();
            return page(effective(b, req), num(req, "pageNo", 1), num(req, "pageSize", 10));
        });
        b.route(API + "index/search", call -> {
            JsonObject req = call.json();
            return page(effective(b, req), num(req, "pageNo", 1), num(req, "pageSize", 10));
        });
        b.route(API + "bill-query/query-task-bill-list-for-app", call -> {
            JsonObject req = call.json();
            String taskType = str(req, "taskType");
            req.remove("taskType");
            List<JsonObject> out = rows(b.table("db_bills"), filter(req).and(bill -> !has(taskType)
                    || !rows(b.table("db_tasks"), t -> taskType.equals(str(t, "taskType"))
                    && str(bill, "billCode").equals(str(t, "billCode"))).isEmpty()));
            return page(out, num(req, "pageNo", 1), num(req, "pageSize", 10));
        });
        // The bills of one customer account (a customer's delivery records); without an account
        // 最近浏览: the bills whose details were opened, newest first.
        b.route(API + "bill-query/getBillMainByUserAccount", call -> {
            String account = call.query("userAccount");
            List<JsonObject> out = has(account)
                    ? rows(b.table("db_bills"), o -> account.equals(str(o, "userAccount"))) : recentlyViewed(b);
            return page(out, parse(call.query("pageNo"), 1), parse(call.query("pageSize"), 10));
        });
        b.route(API + "bill-query/getBillListQueryOptions/v1", call -> b.table("db_filter_options").get(0));
        // The chosen fields: each one's isShow and defaultValue are kept for the next options call.
        b.route(API + "deliver-bill-main/save-query-fields", call -> {
            JsonObject options = b.table("db_filter_options").get(0).getAsJsonObject();
            for (JsonElement e : JsonParser.parseString(call.body).getAsJsonArray()) {
                JsonObject chosen = e.getAsJsonObject();
                JsonObject field = fieldNamed(options, str(chosen, "fieldName"));
                if (field != null) {
                    field.addProperty("isShow", str(chosen, "isShow"));
                    field.addProperty("defaultValue", str(chosen, "defaultValue"));
                }
            }
            return null;
        });
    }

    /** A yyyy-MM-dd day as its start's epoch millis, or null (no day, or a text that is none). */
    static String millis(String day) {
        return has(day) && day.matches("\\d{4}-\\d{2}-\\d{2}") ? String.valueOf(LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()) : null;
    }

    /** Epoch millis as the "yyyy-MM-dd HH:mm" text that some screens show as it comes, or null. */
    static String shown(String millis) {
        return has(millis) ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis))) : null;
    }

    /** A copy of the stored row whose field holds the millis under from as shown text. */
    static JsonObject shown(JsonObject stored, String field, String from) {
        JsonObject row = stored.deepCopy();
        row.addProperty(field, shown(str(stored, from)));
        return row;
    }

    static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonObject fieldNamed(JsonObject options, String fieldName) {
        for (JsonElement e : options.getAsJsonArray("otherFields")) {
            if (e.getAsJsonObject().get("fieldName").getAsString().equals(fieldName)) {
                return e.getAsJsonObject();
            }
        }
        for (String fixed : new String[]{"vehicleConfig", "billType", "provinceCity"}) {
            JsonObject o = options.getAsJsonObject(fixed);
            if (o != null && o.get("fieldName").getAsString().equals(fieldName)) {
                return o;
            }
        }
        return null;
    }

    static List<JsonObject> recentlyViewed(Backend b) {
        List<JsonObject> viewed = rows(b.table("db_bills"), o -> RbRoutes.lng(o, "viewedAt") > 0);
        viewed.sort((x, y) -> Long.compare(RbRoutes.lng(y, "viewedAt"), RbRoutes.lng(x, "viewedAt")));
        return viewed;
    }

    // ---- details ----

    static JsonObject bill(Backend b, Backend.Call call) {
        JsonObject bill = find(b.table("db_bills"), "billCode", lastSegment(call));
        if (bill == null) {
            throw new IllegalArgumentException("单据不存在：" + lastSegment(call));
        }
        return bill;
    }

    static JsonObject tab(String id, String desc, String permType) {
        JsonObject t = new JsonObject();
        t.addProperty("btnId", id);
        t.addProperty("btnDesc", desc);
        t.addProperty("permType", permType);
        return t;
    }

    static void details(Backend b) {
        b.route(API + "bill-main/query-bill-main-details/*", call -> {
            JsonObject bill = bill(b, call);
            // Opening the details is what puts a bill among the recently viewed.
            bill.addProperty("viewedAt", System.currentTimeMillis());
            JsonObject d = new JsonObject();
            d.addProperty("billCode", str(bill, "billCode"));
            d.addProperty("billMainStatusStr", str(bill, "billStageStr"));
            d.addProperty("deliverierName", str(bill, "deliverierName"));
            d.addProperty("nodeName", str(bill, "nodeName"));
            d.add("billMainTag", bill.get("tags"));
            JsonObject car = new JsonObject();
            car.addProperty("vin", str(bill, "vin"));
            car.addProperty("skuName", str(bill, "vehicleConfig"));
            car.addProperty("carStatus", str(bill, "vehicleStatusStr"));
            car.addProperty("licensePlateBelong", str(bill, "cityName"));
            // the configuration's pictures (colour, wheels, interior, layout), one plain image each
            JsonObject config = new JsonObject();
            String img = b.url() + "rbmore/img/" + str(bill, "skuCode") + "-";
            config.addProperty("color", img + "colour.png");
            config.addProperty("wheelColor", img + "wheel.png");
            config.addProperty("interiorColor", img + "interior.png");
            config.addProperty("vehicleLayout", img + "layout.png");
            car.add("vehicleConfig", config);
            d.add("catDetailsVo", car);
            JsonObject customer = new JsonObject();
            customer.addProperty("customerAccountId", str(bill, "customerAccountId"));
            customer.addProperty("customerName", str(bill, "userName"));
            customer.addProperty("phone", str(bill, "userMobile"));
            customer.addProperty("placeCityName", str(bill, "cityName"));
            d.add("customerModel", customer);
            JsonObject order = new JsonObject();
            order.addProperty("orderCode", str(bill, "orderCode"));
            order.addProperty("orderStatusStr", str(bill, "orderStatusStr"));
            order.addProperty("licensePlateBelong", str(bill, "cityName"));
            order.addProperty("shoppCarScheme", str(bill, "buyTypeStr"));
            d.add("orderDetailsVo", order);
            JsonObject intention = latestIntention(b, str(bill, "billCode"));
            // the details' intention page shows its days from epoch millis
            intention.addProperty("deliveryDate", millis(str(intention, "deliveryDate")));
            intention.addProperty("latestDeliveryDate", millis(str(intention, "latestDeliveryDate")));
            d.add("deliveryIntentionVo", intention);
            JsonObject breach = new JsonObject();
            List<JsonObject> breaks = rows(b.table("db_breaks"), o -> str(bill, "orderCode").equals(str(o, "orderCode")));
            breach.addProperty("breakCount", String.valueOf(breaks.size()));
            breach.addProperty("openBreak", !breaks.isEmpty());
            if (!breaks.isEmpty()) {
                JsonObject last = breaks.get(breaks.size() - 1);
                breach.addProperty("startTime", str(last, "beginTime"));
                breach.addProperty("endTime", str(last, "endTime"));
                breach.addProperty("workOrderStatusStr", str(last, "workOrderStatusStr"));
                breach.addProperty("breakDay", str(last, "breakDays"));
            }
            breach.add("btnPermVo", tab("db-break-history", "违约历史", breaks.isEmpty() ? "hide" : "show"));
            d.add("violateATreatyVo", breach);
            JsonArray tabs = new JsonArray();
            tabs.add(tab("5", "贷款记录", "show"));
            tabs.add(tab("20", "预约记录", "show"));
            d.add("tabList", tabs);
            JsonArray perms = new JsonArray();
            perms.add(tab("db-dt-order-create-process", "订单修改", "show"));
            d.add("btnPermVoList", perms);
            return d;
        });
        b.route(API + "bill-main/query-bill-main-basic/*", call -> {
            JsonObject bill = bill(b, call);
            JsonObject d = new JsonObject();
            d.addProperty("deliverierName", str(bill, "deliverierName"));
            d.addProperty("nodeName", str(bill, "nodeName"));
            d.addProperty("vin", str(bill, "vin"));
            d.addProperty("createTimeLong", str(bill, "createTime"));
            JsonArray nodes = new JsonArray();
            JsonObject node = new JsonObject();
            node.addProperty("segmentName", str(bill, "billStageStr"));
            node.addProperty("happenTimeLong", str(bill, "createTime"));
            nodes.add(node);
            d.add("deliverierNodeList", nodes);
            return d;
        });
        b.route(API + "intention/his/*", call -> {
            String billCode = lastSegment(call);
            List<JsonObject> his = rows(b.table("db_intentions"), o -> billCode.equals(str(o, "billCode")));
            return page(his, parse(call.query("pageNo"), 1), parse(call.query("pageSize"), 10));
        });
        // The bill's newest intention with the labels to choose from.
        b.route(API + "intention/*", call -> {
            JsonObject intention = latestIntention(b, lastSegment(call));
            intention.add("allDeliveryIntentionsList", b.table("db_intention_labels"));
            intention.add("btnPermVo", tab("db-intention-edit", "编辑", "show"));
            return intention;
        });
        // 商机提交: stored as the bill's newest intention, with the names and days its lists show;
        // a committed delivery date is the bill's latest one.
        b.route(API + "intention", call -> {
            JsonObject req = call.json();
            if (has(str(req, "deliveryDate"))) {
                req.addProperty("latestDeliveryDate", str(req, "deliveryDate"));
            }
            req.addProperty("id", "I" + (b.table("db_intentions").size() + 1));
            req.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            req.addProperty("createUserName", str(b.table("db_user").get(0).getAsJsonObject(), "employeeName"));
            req.addProperty("deliveryBillTypeStr", num(req, "deliveryBillType", 1) == 1 ? "常规" : "异常");
            req.addProperty("deliveryDateStr", str(req, "deliveryDate"));
            req.addProperty("estCompletionDate", millis(str(req, "estCompletionDateStr")));
            b.table("db_intentions").add(req);
            return null;
        });
        b.route(API + "break/*", call -> {
            String orderCode = lastSegment(call);
            if ("POST".equals(call.request.getMethod())) {
                for (JsonObject o : rows(b.table("db_breaks"), o -> orderCode.equals(str(o, "orderCode")))) {
                    boolean checked = Boolean.parseBoolean(call.query("checked"));
                    o.addProperty("workOrderStatus", checked ? 20 : 30);
                    o.addProperty("workOrderStatusStr", checked ? "已达成" : "已驳回");
                }
                return null;
            }
            List<JsonObject> his = rows(b.table("db_breaks"), o -> orderCode.equals(str(o, "orderCode")));
            return page(his, parse(call.query("pageNo"), 1), parse(call.query("pageSize"), 10));
        });
        b.route(API + "bill-main/get-order-installment-his/*", call -> new JsonArray());
    }

    /**
     * The bill's newest intention; a bill with none yet gets its code and the normal bill type, so
     * that the first intention can be committed for it.
     */
    static JsonObject latestIntention(Backend b, String billCode) {
        List<JsonObject> his = rows(b.table("db_intentions"), o -> billCode.equals(str(o, "billCode")));
        if (his.isEmpty()) {
            JsonObject intention = new JsonObject();
            intention.addProperty("billCode", billCode);
            intention.addProperty("deliveryBillType", 1);
            return intention;
        }
        return his.get(his.size() - 1).deepCopy();
    }

    // ---- phones ----

    static void phones(Backend b) {
        b.route(API + "bill-main-customer-phone/list/*", call -> {
            String billCode = lastSegment(call);
            return array(rows(b.table("db_phones"), o -> billCode.equals(str(o, "billCode"))));
        });
        b.route(API + "bill-main-customer-phone/save", call -> {
            JsonObject req = call.json();
            JsonArray phones = b.table("db_phones");
            int id = 0;
            for (JsonElement e : phones) {
                id = Math.max(id, num(e.getAsJsonObject(), "id", 0));
            }
            JsonObject phone = new JsonObject();
            phone.addProperty("id", id + 1);
            phone.addProperty("billCode", str(req, "billCode"));
            phone.addProperty("customerPhone", str(req, "customerPhone"));
            phone.addProperty("withDefault", rows(phones, o -> str(req, "billCode").equals(str(o, "billCode"))).isEmpty() ? 1 : 0);
            phones.add(phone);
            return null;
        });
        b.route(API + "bill-main-customer-phone/with-default/*", call -> {
            List<String> segments = call.url.pathSegments();
            String billCode = segments.get(segments.size() - 2);
            String id = lastSegment(call);
            for (JsonObject o : rows(b.table("db_phones"), o -> billCode.equals(str(o, "billCode")))) {
                o.addProperty("withDefault", id.equals(str(o, "id")) ? 1 : 0);
            }
            return null;
        });
        b.route(API + "bill-main-customer-phone/delete/*", call -> {
            JsonArray phones = b.table("db_phones");
            JsonObject phone = find(phones, "id", lastSegment(call));
            if (phone != null) {
                phones.remove(phone);
            }
            return null;
        });
    }

    // ---- workbench, user, departments ----

    static void workbench(Backend b) {
        b.route(API + "index/query", call -> {
            JsonObject index = new JsonObject();
            index.addProperty("time", String.valueOf(System.currentTimeMillis()));
            // 重点任务: the open tasks of each type, and how many of them are overdue.
            Map<String, JsonObject> keyTasks = new LinkedHashMap<>();
            for (JsonObject t : rows(b.table("db_tasks"), t -> num(t, "taskState", 0) < 41)) {
                JsonObject k = keyTasks.computeIfAbsent(str(t, "taskType"), type -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("taskType", type);
                    o.addProperty("taskTypeName", str(t, "taskTypeName"));
                    o.addProperty("count", 0);
                    o.addProperty("warnCount", 0);
                    return o;
                });
                k.addProperty("count", num(k, "count", 0) + 1);
                if ("已超时".equals(str(t, "timeoutStatus"))) {
                    k.addProperty("warnCount", num(k, "warnCount", 0) + 1);
                }
            }
            index.add("keyTasks", array(new ArrayList<>(keyTasks.values())));
            // 交付单数据: the effective bills of each bill type.
            Map<String, JsonObject> summary = new LinkedHashMap<>();
            for (JsonObject bill : rows(b.table("db_bills"), o -> num(o, "isEffected", 1) == 1)) {
                JsonObject s = summary.computeIfAbsent(str(bill, "billType"), type -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("billTypeCode", type);
                    o.addProperty("billTypeName", str(bill, "billTypeName"));
                    o.addProperty("count", 0);
                    return o;
                });
                s.addProperty("count", num(s, "count", 0) + 1);
            }
            index.add("billSummaryVoList", array(new ArrayList<>(summary.values())));
            List<JsonObject> viewed = recentlyViewed(b);
            index.add("recentViewedBills", array(viewed.subList(0, Math.min(5, viewed.size()))));
            return index;
        });
        b.route(API + "deliver/query-deliver-info", call -> b.table("db_user").get(0));
        b.route(API + "dept/switch/findDeptList", call -> b.table("db_departments"));
        b.route(API + "dept/switch/cacheDeptInfo", call -> {
            String deptId = str(call.json(), "deptId");
            for (JsonElement e : b.table("db_departments")) {
                JsonObject d = e.getAsJsonObject();
                d.addProperty("defaultSelected", deptId != null && deptId.equals(str(d, "deptId")));
            }
            return null;
        });
    }

    // ---- appointments ----

    static void appoints(Backend b) {
        // The newest appointment of each kind (FIRST preliminary, REAL, TRANS) of a bill.
        b.route(API + "appoint/getTheLatestAppoint/*", call -> {
            String billCode = lastSegment(call);
            JsonObject res = new JsonObject();
            for (JsonObject stored : rows(b.table("db_appoints"), o -> billCode.equals(str(o, "billCode")))) {
                JsonObject a = shown(stored, "createTime", "createTime");
                String define = str(a, "appointDefineEnum");
                res.add(define.contains("FIRST") || define.contains("CUSTOM") ? "firstAppoint"
                        : define.contains("REAL") ? "realAppoint" : "transAppoint", a);
            }
            res.addProperty("isCanSubmitAppoint", true);
            return res;
        });
        b.route(API + "appoint/cancel-appoint", call -> {
            JsonObject req = call.json();
            JsonArray appoints = b.table("db_appoints");
            for (JsonObject a : rows(appoints, o -> str(req, "billCode").equals(str(o, "billCode"))
                    && str(req, "appointDefine").equals(str(o, "appointDefineEnum")))) {
                appoints.remove(a);
            }
            return null;
        });
    }

    // ---- key tasks ----

    static JsonObject option(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    static JsonObject task(Backend b, String taskId) {
        JsonObject t = find(b.table("db_tasks"), "taskId", taskId);
        if (t == null) {
            throw new IllegalArgumentException("任务不存在：" + taskId);
        }
        return t;
    }

    static void tasks(Backend b) {
        // The filter choices: states, levels and the types found among the tasks.
        b.route(API + "task/get-task-param", call -> {
            JsonObject param = new JsonObject();
            JsonArray states = new JsonArray();
            states.add(option("全部", ""));
            states.add(option("进行中", "10"));
            states.add(option("已完成", "41"));
            param.add("taskState", states);
            JsonArray levels = new JsonArray();
            levels.add(option("全部", ""));
            levels.add(option("一级", "1"));
            levels.add(option("二级", "2"));
            param.add("taskLevel", levels);
            JsonObject type = option("任务类型", "taskType");
            type.addProperty("fieldName", "taskType");
            type.addProperty("fieldLabel", "任务类型");
            JsonArray typeOptions = new JsonArray();
            Map<String, String> seen = new LinkedHashMap<>();
            for (JsonElement e : b.table("db_tasks")) {
                seen.put(str(e.getAsJsonObject(), "taskType"), str(e.getAsJsonObject(), "taskTypeName"));
            }
            for (Map.Entry<String, String> t : seen.entrySet()) {
                typeOptions.add(option(t.getValue(), t.getKey()));
            }
            type.add("options", typeOptions);
            JsonArray types = new JsonArray();
            types.add(type);
            param.add("taskType", types);
            return param;
        });
        b.route(API + "task/query-task-list", call -> {
            JsonObject req = call.json();
            String state = str(req, "taskState");
            String level = str(req, "taskLevel");
            List<String> types = new ArrayList<>();
            if (req.has("taskTypeList") && req.get("taskTypeList").isJsonArray()) {
                for (JsonElement e : req.getAsJsonArray("taskTypeList")) {
                    types.add(e.getAsString());
                }
            }
            List<JsonObject> out = rows(b.table("db_tasks"), t -> (!has(state) || state.equals(str(t, "taskState")))
                    && (!has(level) || level.equals(str(t, "taskLevel")))
                    && (types.isEmpty() || types.contains(str(t, "taskType"))));
            return page(out, num(req, "pageNo", 1), num(req, "pageSize", 10));
        });
        b.route(API + "task/query-task-list-by-cust", call -> {
            String customer = call.query("customerAccountId");
            String billCode = call.query("billCode");
            List<JsonObject> out = rows(b.table("db_tasks"), t -> (!has(customer) || customer.equals(str(t, "customerAccount")))
                    && (!has(billCode) || billCode.equals(str(t, "billCode"))));
            return page(out, parse(call.query("pageNo"), 1), parse(call.query("pageSize"), 10));
        });
        b.route(API + "task/key-task/urge-his/*", call -> {
            String taskId = lastSegment(call);
            // the urging history shows its times as text
            JsonArray follows = new JsonArray();
            for (JsonObject stored : rows(b.table("db_task_follows"), o -> taskId.equals(str(o, "taskId")))) {
                follows.add(shown(stored, "followTime", "followTime"));
            }
            List<JsonObject> urges = new ArrayList<>();
            for (JsonObject stored : rows(b.table("db_task_urges"), o -> taskId.equals(str(o, "taskId")))) {
                JsonObject u = shown(stored, "urgeTime", "urgeTime");
                u.add("followVoList", follows);
                urges.add(u);
            }
            return page(urges, parse(call.query("pageNo"), 1), parse(call.query("pageSize"), 10));
        });
        // 跟进: stored with the task's follow-ups, which the urging history shows.
        b.route(API + "task/key-task/follow-up", call -> {
            JsonObject req = call.json();
            JsonObject t = task(b, str(req, "taskId"));
            JsonObject f = new JsonObject();
            f.addProperty("taskId", str(req, "taskId"));
            f.addProperty("followContent", str(req, "followContent"));
            f.addProperty("followTime", String.valueOf(System.currentTimeMillis()));
            f.addProperty("createUserName", str(b.table("db_user").get(0).getAsJsonObject(), "employeeName"));
            JsonArray urls = new JsonArray();
            String keys = str(req, "followFileKeyStr");
            if (has(keys)) {
                for (String key : keys.split(",")) {
                    urls.add("file:///" + key);
                }
            }
            f.add("urlList", urls);
            b.table("db_task_follows").add(f);
            t.addProperty("followNum", String.valueOf(num(t, "followNum", 0) + 1));
            return null;
        });
        b.route(API + "task/key-task/rate", call -> {
            JsonObject req = call.json();
            JsonObject t = task(b, str(req, "taskId"));
            t.addProperty("urgePeriod", str(req, "urgePeriod"));
            return t;
        });
        b.route(API + "task/complete-task/*", call -> {
            JsonObject t = task(b, lastSegment(call));
            t.addProperty("taskState", 41);
            t.addProperty("taskStateStr", "已完成");
            t.addProperty("finishTimeStamp", String.valueOf(System.currentTimeMillis()));
            // A finished task offers only to be looked at.
            t.addProperty("btnCode", 10);
            return t;
        });
        // The task process shows its start as text.
        b.route(API + "task/key-task/*", call -> {
            return shown(task(b, lastSegment(call)), "startTime", "startTimeStamp");
        });
    }

    // ---- customers, communications, sales orders ----

    static JsonObject chat(Backend b, String billCode, String customerId, String remark, String callId) {
        JsonObject c = new JsonObject();
        c.addProperty("billCode", billCode);
        c.addProperty("customerId", customerId);
        c.addProperty("contents", remark);
        c.addProperty("callId", callId);
        c.addProperty("createTimeLong", String.valueOf(System.currentTimeMillis()));
        c.addProperty("createUserName", str(b.table("db_user").get(0).getAsJsonObject(), "employeeName"));
        c.add("fileUrlList", new JsonArray());
        b.table("db_chats").add(c);
        return c;
    }

    static void customers(Backend b) {
        b.route(API + "customer/query-customer-view", call -> {
            JsonObject c = find(b.table("db_customers"), "customerAccountId", call.query("customerAccountId"));
            if (c == null) {
                throw new IllegalArgumentException("客户不存在：" + call.query("customerAccountId"));
            }
            return c;
        });
        // 新建客户: stored with the customers; the answer is the new account id.
        b.route(API + "customer/create-customer", call -> {
            JsonObject req = call.json();
            JsonArray customers = b.table("db_customers");
            JsonObject c = new JsonObject();
            String id = "CA" + (2001 + customers.size());
            c.addProperty("customerAccountId", id);
            c.addProperty("customerName", str(req, "customerName"));
            c.addProperty("customerPhone", str(req, "customerPhone"));
            c.addProperty("registerTime", String.valueOf(System.currentTimeMillis()));
            c.addProperty("ifRegister", false);
            c.addProperty("ifRealNameStatus", false);
            c.add("userPortrait", new JsonArray());
            customers.add(c);
            return id;
        });
        b.route(API + "customer/query-order-by-customer/*", call -> {
            String customer = lastSegment(call);
            return page(rows(b.table("db_sales_orders"), o -> customer.equals(str(o, "customerAccountId"))),
                    parse(call.query("pageNo"), 1), parse(call.query("pageSize"), 10));
        });
        b.route("/chj-service-tur/api/tur-customer/search-customer-by-accountId", call -> {
            JsonObject c = find(b.table("db_customers"), "customerAccountId", str(call.json(), "customerAccountId"));
            if (c == null) { // the RB screens look their customers' phones up here too
                c = find(b.table("rb_customers"), "customerAccountId", str(call.json(), "customerAccountId"));
            }
            return c == null ? null : c.get("customerPhone");
        });
        b.route(API + "chat-record/query-chat-page", call -> {
            String customer = call.query("customerId");
            String billCode = call.query("billCode");
            List<JsonObject> chats = rows(b.table("db_chats"), c -> (!has(customer) || customer.equals(str(c, "customerId")))
                    && (!has(billCode) || billCode.equals(str(c, "billCode"))));
            JsonObject page = page(chats, parse(call.query("pageNo"), 1), parse(call.query("pageSize"), 10));
            page.add("btnPermVo", tab("db-dt-communicate-create", "新建沟通", "show"));
            return page;
        });
        // The bills a communication can be about: the customer's bills.
        b.route(API + "chat-record/bill-list", call -> {
            String customer = call.query("customerAccountId");
            // the rows show the hand-over time as text
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject bill : rows(b.table("db_bills"), o -> !has(customer) || customer.equals(str(o, "customerAccountId")))) {
                out.add(shown(bill, "handOverTime", "handOverTime"));
            }
            return page(out, parse(call.query("pageNo"), 1), parse(call.query("pageSize"), 10));
        });
        // 新建沟通: one record for each bill chosen.
        b.route(API + "chat-record/create-chat", call -> {
            JsonObject req = call.json();
            for (JsonElement e : req.getAsJsonArray("infoList")) {
                JsonObject bill = e.getAsJsonObject();
                chat(b, str(bill, "billCode"), str(bill, "customerId"), str(req, "remark"), str(req, "callId"));
            }
            return null;
        });
        b.route(API + "chat-record/create-log", call -> {
            JsonObject req = call.json();
            chat(b, str(req, "billCode"), str(req, "customerId"), str(req, "remark"), null);
            return null;
        });
        // An uploaded file: stored by name, answered with its key and url.
        b.route(API + "common/file-upload", call -> {
            String name = has(call.query("filename")) ? call.query("filename") : "file" + System.currentTimeMillis();
            JsonObject image = new JsonObject();
            image.addProperty("key", "db/" + name);
            image.addProperty("url", b.url() + "files/db/" + name);
            if (!has(call.query("filename"))) {
                // 交付提报: one appointment for each kind the JSON body names, holding its slots
                // (first and last code) for the signed-in deliverer.
                JsonObject req = call.json();
                JsonObject user = b.table("db_user").get(0).getAsJsonObject();
                JsonArray stored = new JsonArray();
                for (JsonElement define : req.getAsJsonArray("appointDefine")) {
                    JsonObject a = new JsonObject();
                    a.addProperty("billCode", str(req, "billCode"));
                    a.addProperty("appointDefineEnum", define.getAsString());
                    a.addProperty("appointTime", str(req, "appointDay"));
                    a.addProperty("appointTimeStr", str(req, "appointDay"));
                    a.addProperty("appointCustomStartTimeStamp", millis(str(req, "appointCustomDayStart")));
                    a.addProperty("appointCustomEndTimeStamp", millis(str(req, "appointCustomDayEnd")));
                    a.addProperty("parkCode", str(req, "zwCode"));
                    a.add("usageCode", req.get("usageCode"));
                    a.addProperty("createUser", str(user, "employeeAccountId"));
                    a.addProperty("createUserName", str(user, "employeeName"));
                    a.addProperty("remark", str(req, "remark"));
                    a.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
                    b.table("db_appoints").add(a);
                    stored.add(a);
                }
                return stored;
            }
            return image;
        });
        // Today and the suggested days: the coming week, today included.
        b.route(API + "appoint/query-appoint-by-month", call -> {
            JsonObject month = new JsonObject();
            month.addProperty("today", LocalDate.now().toString());
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                days.add(LocalDate.now().plusDays(i).toString());
            }
            month.add("suggestDays", days);
            return month;
        });
        // The parking slots of the day: a slot from the first to the last code of an appointment
        // there that day is taken by its holder.
        b.route(API + "appoint/query-appoint-usage", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.table("db_parking")) {
                JsonObject park = e.getAsJsonObject().deepCopy();
                for (JsonObject a : rows(b.table("db_appoints"), o -> str(park, "zwCode").equals(str(o, "parkCode"))
                        && String.valueOf(call.query("day")).equals(str(o, "appointTime")) && o.get("usageCode") instanceof JsonArray)) {
                    JsonArray codes = a.getAsJsonArray("usageCode");
                    boolean held = false;
                    for (JsonElement e2 : park.getAsJsonArray("zwUsage")) {
                        JsonObject slot = e2.getAsJsonObject();
                        held |= slot.get("code").equals(codes.get(0));
                        if (held) {
                            slot.addProperty("createUser", str(a, "createUser"));
                            slot.addProperty("createUserName", str(a, "createUserName"));
                        }
                        held &= !slot.get("code").equals(codes.get(codes.size() - 1));
                    }
                }
                out.add(park);
            }
            return out;
        });
    }

    // ---- the vehicle, bill type and city pickers ----

    static JsonArray children(Backend b, String table, String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows(b.table(table), o -> parent != null && parent.equals(str(o, "parent")))) {
            JsonObject c = new JsonObject();
            c.addProperty("label", str(o, "label"));
            c.addProperty("value", str(o, "value"));
            c.addProperty("status", false);
            out.add(c);
        }
        return out;
    }

    static void pickers(Backend b) {
        b.route(API + "common/find-model-by-series-id/*", call -> children(b, "db_vehicle_tree", lastSegment(call)));
        b.route(API + "common/find-spu-by-model-id/*", call -> children(b, "db_vehicle_tree", lastSegment(call)));
        b.route(API + "common/find-sku-list", call -> children(b, "db_vehicle_tree", call.query("productId")));
        b.route(API + "bill-query/getTwoLevel4BillType/*", call -> children(b, "db_bill_children", lastSegment(call)));
        b.route(API + "common/getCitiesByProvince/*", call -> children(b, "db_cities", lastSegment(call)));
    }
}
