// Stand-in for the APM agent's (networkbench) group of floating views (m).
package com.networkbench.agent.impl.e;

import java.util.ArrayList;
import java.util.List;

public class o {
    private final List<m> views = new ArrayList<>();

    public List<m> b() {
        return views;
    }
}
