/*
 * Stand-in for the retail (RB) test-drive and replacement servers: test drives are stored in the
 * rbdrive_drives table and move through their states (booked 10, confirmed 20, done 50, cancelled
 * 60; the drive itself: 10 to begin, 20 running, 30 over), the store's cars come from
 * rbdrive_cars, replacements are stored in rbdrive_replacements; uploaded pictures and the
 * licence and ID-card photos of the contracts are kept in rbdrive_files (and served under files/),
 * the contracts on their drive or person along (their page under rbdrive/contract/). Lists,
 * searches and details are computed from what is stored.
 */
package backend;

import static backend.RbRoutes.array;
import static backend.RbRoutes.contains;
import static backend.RbRoutes.find;
import static backend.RbRoutes.has;
import static backend.RbRoutes.num;
import static backend.RbRoutes.page;
import static backend.RbRoutes.rows;
import static backend.RbRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class DriveRoutes {

    static final String BOOKED = "10";
    static final String CONFIRMED = "20";
    static final String DONE = "50";
    static final String CANCELLED = "60";

    private DriveRoutes() {
    }

    static void register(Backend b) {
        drives(b);
        driveSteps(b);
        accompany(b);
        cars(b);
        replacement(b);
        upload(b);
        licences(b);
    }

    // ---- helpers ----

    static String stateName(String state) {
        switch (state) {
            case CONFIRMED:
                return "已确认";
            case DONE:
                return "已完成";
            case CANCELLED:
                return "已取消";
            default:
                return "已预约";
        }
    }

    static void setState(JsonObject drive, String state) {
        drive.addProperty("appointState", state);
        drive.addProperty("appointStateName", stateName(state));
    }

    /** "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd HH:mm") to epoch milliseconds, as the app reads them. */
    static String millis(String time) throws ParseException {
        if (!has(time)) {
            return null;
        }
        String pattern = time.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
        return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime());
    }

    static JsonObject drive(Backend b, String appointCode) {
        return find(b.table("rbdrive_drives"), "appointCode", appointCode);
    }

    static JsonObject refused(String msg) {
        return Backend.envelope(1, msg, null);
    }

    static okhttp3.mockwebserver.MockResponse answer(JsonObject envelope) {
        return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Backend.GSON.toJson(envelope));
    }

    /** Copies the fields of a create or update request onto the stored drive. */
    static void fill(Backend b, JsonObject drive, JsonObject req) throws ParseException {
        for (String key : new String[]{"appointDate", "drivingType", "carCode", "vinCode", "storeCode", "storeName",
                "actCode", "driveSmsType", "employeeAccountId", "employeeName", "sourceFrom"}) {
            if (req.has(key) && !req.get(key).isJsonNull()) {
                drive.add(key, req.get(key));
            }
        }
        drive.addProperty("beginTime", millis(str(req, "beginTime")));
        drive.addProperty("endTime", millis(str(req, "endTime")));
        JsonObject car = find(b.table("rbdrive_cars"), "carCode", str(req, "carCode"));
        if (car == null) {
            car = find(b.table("rbdrive_cars"), "vinCode", str(req, "vinCode"));
        }
        drive.addProperty("carPlateNo", car == null ? str(req, "carCode") : str(car, "carPlateNo"));
        if (car != null) {
            drive.addProperty("vinCode", str(car, "vinCode"));
        }
    }

    /** The drive as the details and lists read it: with the customer's record. */
    static JsonObject withCustomer(Backend b, JsonObject drive) {
        JsonObject out = drive.deepCopy();
        JsonObject customer = find(b.table("rb_customers"), "customerAccountId", str(drive, "customerAccountId"));
        if (customer != null) {
            out.add("customerInfo", customer);
        }
        JsonArray persons = drive.getAsJsonArray("accompanyToList");
        StringBuilder names = new StringBuilder();
        for (JsonElement e : persons) {
            names.append(names.length() == 0 ? "" : "、").append(str(e.getAsJsonObject(), "customerName"));
        }
        out.addProperty("drivePersons", names.toString());
        return out;
    }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject o) -> RbRoutes.lng(o, "beginTime")).reversed());
        return list;
    }

    // ---- create, change, cancel, list, details ----

    static void drives(Backend b) {
        b.route("/chj-service-rb/api/rb-appoint-record/save-rb", call -> {
            JsonObject req = call.json();
            if (!has(str(req, "customerAccountId")) || !has(str(req, "beginTime")) || !has(str(req, "carCode"))) {
                return answer(refused("请选择客户、车辆及时间"));
            }
            JsonArray table = b.table("rbdrive_drives");
            JsonObject drive = new JsonObject();
            int id = table.size() + 1;
            drive.addProperty("id", id);
            drive.addProperty("appointCode", "AP" + (10000 + id));
            drive.addProperty("customerAccountId", str(req, "customerAccountId"));
            JsonObject customer = find(b.table("rb_customers"), "customerAccountId", str(req, "customerAccountId"));
            drive.addProperty("customerName", customer == null ? null : str(customer, "customerName"));
            drive.addProperty("customerPhone", customer == null ? null : str(customer, "customerPhone"));
            drive.addProperty("createUser", str(req, "createUser"));
            drive.addProperty("createUsername", str(req, "createUsername"));
            drive.addProperty("createTime", System.currentTimeMillis());
            drive.addProperty("isHelp", num(req, "isHelp", 0));
            drive.addProperty("isSendDriveSms", req.has("isSendDriveSms") && req.get("isSendDriveSms").getAsBoolean());
            fill(b, drive, req);
            setState(drive, BOOKED);
            drive.addProperty("testDriveStatus", "10");
            drive.add("accompanyToList", new JsonArray());
            drive.add("attemptAgreementList", new JsonArray());
            JsonObject ctrl = new JsonObject();
            ctrl.addProperty("carPlateNo", str(drive, "carPlateNo"));
            ctrl.addProperty("status", 10);
            drive.add("tempVehicleCtrlStatus", ctrl);
            table.add(drive);
            return str(drive, "appointCode");
        });
        b.route("/chj-service-rb/api/rb-appoint-record/update", call -> {
            JsonObject req = call.json();
            JsonObject drive = find(b.table("rbdrive_drives"), "id", str(req, "id"));
            if (drive == null) {
                return answer(refused("试驾不存在"));
            }
            String state = str(drive, "appointState");
            if (!BOOKED.equals(state) && !CONFIRMED.equals(state)) {
                return answer(refused("当前试驾不可修改"));
            }
            fill(b, drive, req);
            drive.addProperty("updateUser", str(req, "updateUser"));
            return str(drive, "appointCode");
        });
        b.route("/chj-service-rb/api/rb-appoint-record/v1-0/cancel-emp-appoint-record", call -> {
            JsonObject req = call.json();
            JsonObject drive = drive(b, str(req, "appointCode"));
            if (drive == null) {
                return answer(refused("试驾不存在"));
            }
            if (!BOOKED.equals(str(drive, "appointState")) && !CONFIRMED.equals(str(drive, "appointState"))) {
                return answer(refused("当前试驾不可取消"));
            }
            setState(drive, CANCELLED);
            drive.addProperty("testDriveStatus", "");
            drive.addProperty("cancelType", str(req, "cancelType"));
            return true;
        });
        b.route("/saos-rb-agg-api/app/api/appoint/v1-0/find-appoint-record/by-code", call -> {
            JsonObject drive = drive(b, call.query("appointCode"));
            return drive == null ? answer(refused("试驾不存在")) : withCustomer(b, drive);
        });
        // The employee's drives: by day, state and a word of the customer, phone or plate.
        b.route("/chj-service-rb/open/rb-appoint-record/v2-1/find-emp-appoint-driver", call -> {
            JsonObject req = call.json();
            JsonObject param = req.has("param") && req.get("param").isJsonObject() ? req.getAsJsonObject("param") : new JsonObject();
            String date = str(param, "appointDate");
            int state = num(param, "appointState", 0);
            String word = str(param, "searchParam");
            List<JsonObject> list = rows(b.table("rbdrive_drives"), o -> (!has(date) || date.equals(str(o, "appointDate")))
                    && (state == 0 || String.valueOf(state).equals(str(o, "appointState")))
                    && contains(o, word, "customerName", "customerPhone", "carPlateNo", "appointCode"));
            return page(newestFirst(list), num(req, "pageNo", 1), num(req, "pageSize", 10));
        });
        // One customer's drives (the search parameter is the customer's account).
        b.route("/chj-service-rb/open/rb-appoint-record/v2-1/find-appoint-driver/by-customer-account-id", call -> {
            JsonObject req = call.json();
            JsonObject param = req.has("param") && req.get("param").isJsonObject() ? req.getAsJsonObject("param") : new JsonObject();
            String account = has(str(param, "customerAccountId")) ? str(param, "customerAccountId") : str(param, "searchParam");
            List<JsonObject> list = rows(b.table("rbdrive_drives"), o -> account != null && account.equals(str(o, "customerAccountId")));
            return page(newestFirst(list), num(req, "pageNo", 1), num(req, "pageSize", 10));
        });
    }

    // ---- begin (scan or VIN), stop, finish, photos, contract, car control ----

    static void driveSteps(Backend b) {
        b.route("/chj-service-tur/open/tur-drive-car/v1-1/li-app/find-by-vin", call -> {
            String vin = call.query("vin");
            JsonObject car = find(b.table("rbdrive_cars"), "vinCode", vin);
            if (car == null) {
                return answer(refused("未找到该车辆"));
            }
            JsonObject res = new JsonObject();
            res.addProperty("vin", vin);
            res.addProperty("vinText", vin);
            res.addProperty("carPlateNo", str(car, "carPlateNo"));
            return res;
        });
        b.route("/saos-dm-api/v1/begin-drive", call -> {
            JsonObject req = call.json();
            JsonObject drive = drive(b, str(req, "appointCode"));
            if (drive == null) {
                return answer(refused("试驾不存在"));
            }
            if (!"10".equals(str(drive, "testDriveStatus"))) {
                return answer(refused("当前试驾不可开始"));
            }
            JsonObject car = find(b.table("rbdrive_cars"), "vinCode", str(req, "vin"));
            if (car == null) {
                return answer(refused("未找到该车辆"));
            }
            drive.addProperty("vinCode", str(car, "vinCode"));
            drive.addProperty("carPlateNo", str(car, "carPlateNo"));
            drive.addProperty("carCode", str(car, "carCode"));
            drive.addProperty("testDriveStatus", "20");
            setState(drive, CONFIRMED);
            return true;
        });
        b.route("/saos-dm-api/v1/stop-drive-by-app", call -> {
            JsonObject drive = drive(b, call.query("appointCode"));
            if (drive == null || !"20".equals(str(drive, "testDriveStatus"))) {
                return answer(refused("当前试驾未开始"));
            }
            drive.addProperty("testDriveStatus", "30");
            return true;
        });
        b.route("/saos-rb-plus-api/app/api/follow-up/driver-follow-up", call -> {
            JsonObject req = call.json();
            JsonObject vo = req.has("achieveAttemptDriveVo") ? req.getAsJsonObject("achieveAttemptDriveVo") : new JsonObject();
            JsonObject drive = drive(b, str(vo, "appointCode"));
            if (drive == null) {
                return answer(refused("试驾不存在"));
            }
            if (!BOOKED.equals(str(drive, "appointState")) && !CONFIRMED.equals(str(drive, "appointState"))) {
                return answer(refused("当前试驾不可完成"));
            }
            setState(drive, DONE);
            drive.addProperty("testDriveStatus", "30");
            drive.addProperty("finishTime", System.currentTimeMillis());
            if (has(str(vo, "attemptAgreement"))) {
                drive.add("attemptAgreementList", images(str(vo, "attemptAgreement")));
            }
            if (req.has("followUpSaveReq")) {
                drive.add("followUp", req.get("followUpSaveReq"));
                RbRoutes.followUp(b, find(b.table("rb_customers"), "customerAccountId", str(drive, "customerAccountId")),
                        req.getAsJsonObject("followUpSaveReq"), str(vo, "employeeName"));
            }
            return true;
        });
        b.route("/chj-service-rb/api/rb-appoint-record/update-attempt-agreement", call -> {
            JsonObject req = call.json();
            JsonObject drive = drive(b, str(req, "appointCode"));
            if (drive == null) {
                return answer(refused("试驾不存在"));
            }
            drive.add("attemptAgreementList", images(str(req, "attemptAgreement")));
            return true;
        });
        b.route("/saos-rb-agg-api/app/api/appoint/v1-0/create-appoint-contract-and-select", call -> {
            // The contract of the customer (bizCode: the appointment) or of a person along (his
            // code), with the card photos it names; answers the contract page's URL.
            JsonObject req = call.json();
            String code = str(req, "bizCode");
            JsonObject signer = signer(b, code);
            if (signer == null) {
                return answer(refused("试驾不存在"));
            }
            if (signer == drive(b, code)) {
                signer.addProperty("signType", "20");
            }
            JsonArray pics = new JsonArray();
            for (String key : new String[]{str(req, "picPositiveKey"), str(req, "picDeputyKey")}) {
                JsonObject file = find(b.table("rbdrive_files"), "key", key);
                JsonObject pic = new JsonObject();
                pic.addProperty("key", key);
                pic.addProperty("url", file == null ? null : str(file, "url"));
                pics.add(pic);
            }
            req.add("ocrPics", pics);
            req.addProperty("status", "20");
            req.addProperty("contractNo", "CT" + code);
            req.addProperty("contractSignUrl", b.url() + "rbdrive/contract/" + code);
            signer.add("appointContractInfoTo", req);
            return str(req, "contractSignUrl");
        });
        // The contract page: who signs it, with which card, and whether NOA was agreed.
        b.route("/rbdrive/contract/*", call -> {
            JsonObject signer = signer(b, RbRoutes.lastSegment(call));
            JsonObject contract = signer == null ? null : signer.getAsJsonObject("appointContractInfoTo");
            if (contract == null) {
                return new okhttp3.mockwebserver.MockResponse().setResponseCode(404);
            }
            return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h1>试乘试驾协议 " + str(contract, "contractNo") + "</h1><p>签署人：" + str(contract, "idName")
                            + "</p><p>证件号码：" + str(contract, "idCard") + "</p><p>NOA体验：" + (num(contract, "isNoa", 0) == 1 ? "是" : "否")
                            + "</p></body></html>");
        });
        b.route("/saos-dm-api/v1/temp-vehicle-ctrl/list-drive-car-by-store-code", call -> {
            String store = call.query("storeCode");
            JsonArray out = new JsonArray();
            for (JsonObject car : rows(b.table("rbdrive_cars"), o -> !has(store) || store.equals(str(o, "storeCode")))) {
                JsonObject plate = new JsonObject();
                plate.addProperty("carPlateNo", str(car, "carPlateNo"));
                plate.addProperty("vinCode", str(car, "vinCode"));
                out.add(plate);
            }
            return out;
        });
        b.route("/saos-dm-api/v1/temp-vehicle-ctrl/begin-temp-vehicle-ctrl", call -> {
            JsonObject req = call.json();
            return vehicleCtrl(b, str(req, "appointCode"), str(req, "vin"), 30);
        });
        b.route("/saos-dm-api/v1/temp-vehicle-ctrl/stop-temp-vehicle-ctrl", call ->
                vehicleCtrl(b, call.query("appointCode"), null, 10));
    }

    /** The drive of the appointment code, or the person along of the code. */
    static JsonObject signer(Backend b, String code) {
        JsonObject signer = drive(b, code);
        for (JsonElement e : signer != null ? new JsonArray() : b.table("rbdrive_drives")) {
            JsonObject person = find(e.getAsJsonObject().getAsJsonArray("accompanyToList"), "driveAccCode", code);
            signer = person != null ? person : signer;
        }
        return signer;
    }

    static Object vehicleCtrl(Backend b, String appointCode, String vin, int status) {
        JsonObject drive = drive(b, appointCode);
        if (drive == null) {
            return answer(refused("试驾不存在"));
        }
        JsonObject ctrl = new JsonObject();
        JsonObject car = vin == null ? null : find(b.table("rbdrive_cars"), "vinCode", vin);
        ctrl.addProperty("carPlateNo", car != null ? str(car, "carPlateNo") : str(drive, "carPlateNo"));
        ctrl.addProperty("status", status);
        drive.add("tempVehicleCtrlStatus", ctrl);
        JsonObject res = new JsonObject();
        res.addProperty("success", true);
        res.addProperty("msg", "success");
        return res;
    }

    /** Comma-separated image keys as the app's image beans. */
    static JsonArray images(String keys) {
        JsonArray out = new JsonArray();
        if (!has(keys)) {
            return out;
        }
        for (String key : keys.split(",")) {
            if (key.isEmpty()) {
                continue;
            }
            JsonObject image = new JsonObject();
            image.addProperty("key", key);
            image.addProperty("url", key);
            image.addProperty("type", "image");
            out.add(image);
        }
        return out;
    }

    // ---- persons driving along ----

    static void accompany(Backend b) {
        b.route("/chj-service-rb/api/attempt-drive-accompany-api/v1/find-accompany", call -> {
            JsonObject drive = drive(b, call.query("appointCode"));
            return drive == null ? new JsonArray() : drive.getAsJsonArray("accompanyToList");
        });
        b.route("/chj-service-rb/api/attempt-drive-accompany-api/v1/add-accompany", call -> {
            JsonObject req = call.json();
            JsonObject drive = drive(b, str(req, "appointCode"));
            if (drive == null) {
                return answer(refused("试驾不存在"));
            }
            JsonArray persons = drive.getAsJsonArray("accompanyToList");
            if (find(persons, "customerAccountId", str(req, "customerAccountId")) != null) {
                return answer(refused("该同行人已添加"));
            }
            JsonObject person = new JsonObject();
            JsonObject customer = find(b.table("rb_customers"), "customerAccountId", str(req, "customerAccountId"));
            person.addProperty("customerAccountId", str(req, "customerAccountId"));
            person.addProperty("customerName", customer == null ? null : str(customer, "customerName"));
            person.addProperty("customerPhone", customer == null ? null : str(customer, "customerPhone"));
            person.addProperty("appointCode", str(req, "appointCode"));
            person.addProperty("driveAccCode", str(req, "appointCode") + "-" + (persons.size() + 1));
            person.add("attemptAgreementList", new JsonArray());
            persons.add(person);
            return true;
        });
        b.route("/chj-service-rb/api/attempt-drive-accompany-api/v1/delete-accompany", call -> {
            JsonObject req = call.json();
            JsonObject drive = drive(b, str(req, "appointCode"));
            if (drive == null) {
                return answer(refused("试驾不存在"));
            }
            JsonArray persons = drive.getAsJsonArray("accompanyToList");
            JsonObject person = find(persons, "driveAccCode", str(req, "driveAccCode"));
            if (person == null) {
                person = find(persons, "customerAccountId", str(req, "customerAccountId"));
            }
            if (person != null) {
                persons.remove(person);
            }
            return true;
        });
        b.route("/chj-service-rb/api/attempt-drive-accompany-api/v1/update-attempt-agreement", call -> {
            JsonObject req = call.json();
            JsonObject drive = drive(b, str(req, "appointCode"));
            if (drive == null) {
                return answer(refused("试驾不存在"));
            }
            JsonObject person = find(drive.getAsJsonArray("accompanyToList"), "driveAccCode", str(req, "driveAccCode"));
            if (person == null) {
                return answer(refused("同行人不存在"));
            }
            person.addProperty("attemptAgreement", str(req, "attemptAgreement"));
            person.add("attemptAgreementList", images(str(req, "attemptAgreement")));
            return true;
        });
    }

    // ---- the store's cars and their booked times on a day ----

    static void cars(Backend b) {
        b.route("/chj-service-rb/api/rb-appoint-record/page-query-appoint-for-app", call -> {
            JsonObject req = call.json();
            JsonObject param = req.has("param") && req.get("param").isJsonObject() ? req.getAsJsonObject("param") : new JsonObject();
            String store = str(param, "storeCode");
            String date = str(param, "appointDate");
            List<JsonObject> cars = rows(b.table("rbdrive_cars"), o -> !has(store) || store.equals(str(o, "storeCode")));
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject car : cars) {
                JsonObject res = car.deepCopy();
                res.add("rbAppointRecordList", array(rows(b.table("rbdrive_drives"),
                        o -> str(car, "carCode").equals(str(o, "carCode")) && (!has(date) || date.equals(str(o, "appointDate")))
                                && !CANCELLED.equals(str(o, "appointState")))));
                out.add(res);
            }
            return page(out, num(req, "pageNo", 1), num(req, "pageSize", 10));
        });
    }

    // ---- pictures (protocol photos, ID cards): kept by key, served under files/ ----

    static void upload(Backend b) {
        b.route("/chj-service-tur/api/tur-upload/file", call -> {
            // The drive screen names the file in the query; the JS pages' upload through
            // NetworkReactModule names it only in its form part.
            String name = has(call.query("filename")) ? call.query("filename") : partName(call);
            byte[] data = part(call);
            if (!has(name) || data.length == 0) {
                return answer(refused("文件为空"));
            }
            String prefix = has(call.query("prefix")) ? call.query("prefix") : "tur";
            return keep(b, prefix + "/" + (b.table("rbdrive_files").size() + 1) + "-" + name, data);
        });
        b.route("/files/*", call -> {
            JsonObject file = find(b.table("rbdrive_files"), "key", call.url.encodedPath().substring("/files/".length()));
            if (file == null || !has(str(file, "data"))) {
                return new okhttp3.mockwebserver.MockResponse().setResponseCode(404);
            }
            return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/jpeg")
                    .setBody(new okio.Buffer().write(java.util.Base64.getDecoder().decode(str(file, "data"))));
        });
    }

    /** Stores a picture under its key; answers it as the app's image beans read it. */
    static JsonObject keep(Backend b, String key, byte[] data) {
        JsonObject file = new JsonObject();
        file.addProperty("key", key);
        file.addProperty("url", b.url() + "files/" + key);
        file.addProperty("type", "image");
        file.addProperty("size", data.length);
        file.addProperty("data", java.util.Base64.getEncoder().encodeToString(data));
        b.table("rbdrive_files").add(file);
        JsonObject image = file.deepCopy();
        image.remove("data");
        return image;
    }

    /** The bytes of a multipart request's first part. */
    static byte[] part(Backend.Call call) throws java.io.IOException {
        String type = String.valueOf(call.request.getHeader("Content-Type"));
        okio.Buffer body = new okio.Buffer().write(call.bytes);
        long start = body.indexOf(okio.ByteString.encodeUtf8("\r\n\r\n"));
        long end = body.indexOf(okio.ByteString.encodeUtf8("\r\n--" + type.substring(type.indexOf("boundary=") + 9)), Math.max(start, 0));
        if (start < 0 || end < 0) {
            return new byte[0];
        }
        return java.util.Arrays.copyOfRange(call.bytes, (int) start + 4, (int) end);
    }

    /** The file name in a multipart request's first part, or null. */
    static String partName(Backend.Call call) {
        String text = new String(call.bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        int headEnd = text.indexOf("\r\n\r\n");
        java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"")
                .matcher(headEnd < 0 ? "" : text.substring(0, headEnd));
        return name.find() ? new String(name.group(1).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), java.nio.charset.StandardCharsets.UTF_8) : null;
    }

    // ---- licence checks: a photo of the driving licence (customer) or ID card (persons along) ----

    /**
     * Keeps the photo (type 1 the front, 2 the back) and answers its key and URL; the front also
     * answers the holder's name and ID number, read from the code the card carries ("name,ID
     * number"), and is refused when the photo shows none.
     */
    static void licences(Backend b) {
        for (String card : new String[]{"driving-license", "idCard-license"}) {
            b.route("/chj-service-rb/api/rb-appoint-record/" + card + "/validted", call -> {
                byte[] photo = part(call);
                if (photo.length == 0) {
                    return answer(refused("文件为空"));
                }
                String holder = "1".equals(call.query("type")) ? holder(photo) : "";
                if (holder == null) {
                    return answer(refused("未能识别证件信息，请重新拍摄"));
                }
                JsonObject image = keep(b, card + "/" + (b.table("rbdrive_files").size() + 1) + "-" + call.query("type") + ".jpg", photo);
                String[] parts = holder.split(",", 2);
                JsonObject res = new JsonObject();
                res.addProperty("key", str(image, "key"));
                res.addProperty("imgUrl", str(image, "url"));
                res.addProperty("userName", has(parts[0]) ? parts[0] : null);
                res.addProperty("idCardNum", parts.length > 1 ? parts[1] : null);
                return res;
            });
        }
    }

    /** The text of the code a card photo shows, or null. */
    static String holder(byte[] photo) throws java.io.IOException {
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(photo));
        if (image == null) {
            return null;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        com.google.zxing.LuminanceSource source = new com.google.zxing.RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w));
        try {
            return new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(source))).getText();
        } catch (com.google.zxing.NotFoundException e) {
            return null;
        }
    }

    // ---- replacement (trade-in) tickets ----

    static void replacement(Backend b) {
        b.route("/saos-rb-agg-api/app/api/replacement/v1/get-act-list-by-store", call -> b.table("rbdrive_replacement_acts"));
        b.route("/saos-rb-agg-api/app/api/replacement/v1/replacement-ticket/create", call -> {
            JsonObject req = call.json();
            if (!has(str(req, "customerAccountId"))) {
                return answer(refused("客户不存在"));
            }
            JsonArray table = b.table("rbdrive_replacements");
            req.addProperty("id", table.size() + 1);
            req.addProperty("createTime", System.currentTimeMillis());
            table.add(req);
            // the customer's replacement ticket now has its follow-up ticket (置换 hides)
            JsonObject customer = find(b.table("rb_customers"), "customerAccountId", str(req, "customerAccountId"));
            if (customer != null && customer.get("replacementTicketVO") instanceof JsonObject) {
                customer.getAsJsonObject("replacementTicketVO").addProperty("hasFollowUpTicket", true);
            }
            return req.get("id");
        });
    }
}
