// Stand-in for the APM agent's (networkbench) internal log: writes to android.util.Log.
package com.networkbench.agent.impl.f;

import android.util.Log;

public class c {
    private static final String TAG = "NBSAgent";

    public void a(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
