// Stand-in for the MIUI enterprise SDK's (com.miui.enterprise.sdk) device-management service. The
// app takes its presence as "this is a work phone". The host may set the system property
// "com.miui.enterprise.sdk.available" to false to run as an ordinary phone.
package com.miui.enterprise.sdk;

public class ApplicationManager {
    private static final ApplicationManager INSTANCE = new ApplicationManager();

    public static ApplicationManager getInstance() {
        if (!Boolean.parseBoolean(System.getProperty("com.miui.enterprise.sdk.available", "true"))) {
            return null;
        }
        return INSTANCE;
    }
}
