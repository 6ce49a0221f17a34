// Stand-in for the APM agent's (networkbench) internal log factory: hands out the one log.
package com.networkbench.agent.impl.f;

public class d {
    private static final c LOG = new c();

    public static c a() {
        return LOG;
    }
}
