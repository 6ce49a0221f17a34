// Stand-in for the APM agent's (networkbench) trace unit: the field type instrumented classes hold.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
