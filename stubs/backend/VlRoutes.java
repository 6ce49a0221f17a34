/*
 * Stand-in for the VL server (part of the backend stand-in, see Backend.java): the home menu of the
 * VL app. The menus are stored in table vl_menus (menuNo, name, sort); each menu's processingNo is
 * the number of stored vl_tasks of that menu whose status is "processing".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class VlRoutes {

    private VlRoutes() {
    }

    static void register(Backend b) {
        b.route("/velveria-service-vl/app/v1/common/index", call -> {
            List<JsonObject> menus = new ArrayList<>();
            for (JsonElement element : b.table("vl_menus")) {
                JsonObject menu = element.getAsJsonObject().deepCopy();
                int processing = 0;
                for (JsonElement task : b.table("vl_tasks")) {
                    JsonObject t = task.getAsJsonObject();
                    if (t.get("menuNo").getAsString().equals(menu.get("menuNo").getAsString())
                            && "processing".equals(t.get("status").getAsString())) {
                        processing++;
                    }
                }
                menu.addProperty("processingNo", processing);
                menus.add(menu);
            }
            menus.sort(Comparator.comparingInt(m -> m.get("sort").getAsInt()));
            JsonArray list = new JsonArray();
            menus.forEach(list::add);
            JsonObject data = new JsonObject();
            data.add("menus", list);
            return data;
        });
    }
}
