package com.prilania.fed.liutopia.db;

import com.google.gson.Gson;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.db.model.entity.res.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

/**
 * Phone calls and the signed-in user for the delivery screens: the sales area's helper, with the
 * user read as the delivery screens' UserInfo.
 */
public class CustomerHelper extends com.prilania.fed.liutopia.rb.CustomerHelper {

    /**
     * Returns null when nothing is cached under "userInfo" or the JSON fails to parse.
     */
    public static UserInfo getUserInfo() {
        try {
            return NBSGsonInstrumentation.fromJson(new Gson(), DataCacheSingleton.get().getString("userInfo", ""), UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
