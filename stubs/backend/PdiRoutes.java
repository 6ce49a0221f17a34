/*
 * Stand-in for the PDI (pre-delivery inspection) and AB servers (part of the backend stand-in, see
 * Backend.java): the PDI home menus with the count of bills each one still has open, the VIN
 * search over the stored bills, the lists the inspection dialogs pick from, and the AB stores
 * with the one the account chose first.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class PdiRoutes {

    /** The bill type each PDI menu counts (a bill is open while its "done" is false). */
    private static final String[][] MENU_BILL_TYPES = {
            {"pdi_clean", "rinse"}, {"pdi_detect", "detect"}, {"pdi_final", "final"}, {"pdi_work", "init"}};

    private PdiRoutes() {
    }

    static void register(Backend b) {
        b.route("/saos-pdi-api/app/v1-0/common/index", call -> {
            JsonArray menus = new JsonArray();
            for (JsonElement element : b.table("pdi_menus")) {
                JsonObject menu = element.getAsJsonObject().deepCopy();
                menu.addProperty("processingNo", openBills(b, menu.get("menuNo").getAsString()));
                menus.add(menu);
            }
            JsonObject res = new JsonObject();
            res.add("menus", menus);
            return res;
        });
        b.route("/saos-pdi-api/app/v1-0/common/search-by-vin/*", call -> {
            String vin = call.url.pathSegments().get(call.url.pathSize() - 1).toUpperCase();
            JsonArray found = new JsonArray();
            for (JsonElement bill : b.table("pdi_bills")) {
                if (bill.getAsJsonObject().get("vin").getAsString().toUpperCase().contains(vin)) {
                    found.add(bill);
                }
            }
            return found;
        });
        b.route("/saos-pdi-api/app/v1-0/quality/get/deliveryNodes", call -> b.table("pdi_delivery_nodes"));
        b.route("/saos-pdi-api/app/v1-0/quality/get/registerCategory/*", call -> {
            int level = Integer.parseInt(call.url.pathSegments().get(call.url.pathSize() - 1));
            String keyword = call.query("keyword");
            String parentId = call.query("parentId");
            JsonArray found = new JsonArray();
            for (JsonElement element : b.table("pdi_categories")) {
                JsonObject category = element.getAsJsonObject();
                if (category.get("level").getAsInt() == level
                        && (parentId == null || parentId.isEmpty() || parentId.equals(category.get("parentId").getAsString()))
                        && (keyword == null || category.get("title").getAsString().contains(keyword))) {
                    found.add(category);
                }
            }
            return found;
        });
        b.route("/saos-pdi-api/app/v1-0/quality/query/fiveCategory", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement category : b.table("pdi_categories")) {
                if (category.getAsJsonObject().get("level").getAsInt() == 5) {
                    found.add(category);
                }
            }
            return found;
        });
        b.route("/saos-pdi-api/app/v1-0/quality/query/processMethods", call -> b.table("pdi_process_methods"));
        b.route("/saos-pdi-api/app/v1-0/final/notPassCategory", call -> {
            String type = call.query("type");
            JsonArray found = new JsonArray();
            for (JsonElement item : b.table("pdi_final_items")) {
                if (item.getAsJsonObject().get("type").getAsString().equals(type)) {
                    found.add(item);
                }
            }
            return found;
        });

        b.route("/saos-abm-api/api/find-store-list", call -> {
            JsonObject res = new JsonObject();
            res.addProperty("positionDesc", "店长");
            res.add("deptStoreDTOList", b.table("ab_stores"));
            return res;
        });
        b.route("/saos-abm-api/api/choose-store", call -> {
            JsonObject chosen = call.json();
            JsonArray stores = b.table("ab_stores");
            for (int i = 0; i < stores.size(); i++) {
                if (stores.get(i).getAsJsonObject().get("storeName").equals(chosen.get("storeName"))) {
                    JsonArray reordered = new JsonArray();
                    reordered.add(stores.remove(i));
                    reordered.addAll(stores);
                    while (stores.size() > 0) {
                        stores.remove(0);
                    }
                    stores.addAll(reordered);
                    return null;
                }
            }
            return new MockResponse().setBody(Backend.GSON.toJson(Backend.envelope(1, "门店不存在", null)));
        });
        b.route("/saos-abm-api/bm/api/home/f/index", call -> b.table("ab_menus"));
    }

    private static int openBills(Backend b, String menuNo) {
        String billType = null;
        for (String[] pair : MENU_BILL_TYPES) {
            if (pair[0].equals(menuNo)) {
                billType = pair[1];
            }
        }
        int count = 0;
        for (JsonElement element : b.table("pdi_bills")) {
            JsonObject bill = element.getAsJsonObject();
            if (bill.get("billType").getAsString().equals(billType) && !bill.get("done").getAsBoolean()) {
                count++;
            }
        }
        return count;
    }
}
