// Stand-in for the APM agent's (networkbench) trace engine: no agent runs here, so tracing does
// nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
