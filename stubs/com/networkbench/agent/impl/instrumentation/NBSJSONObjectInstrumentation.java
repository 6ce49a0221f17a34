// Stand-in for the APM agent's (networkbench) org.json probe: hands on to JSONObject.toString().
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {

    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
