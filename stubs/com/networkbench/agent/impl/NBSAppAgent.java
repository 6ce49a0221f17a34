// Stand-in for the APM agent (networkbench): no agent runs here, so nothing is reported.
package com.networkbench.agent.impl;

public class NBSAppAgent {

    public static void setUserIdentifier(String identifier) {
    }
}
