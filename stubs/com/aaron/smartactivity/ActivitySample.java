// Stand-in for the shared-element activity library (com.aaron.smartactivity), not served by any
// registry: the sample an image-gallery activity is opened with, passed as a Serializable extra.
package com.aaron.smartactivity;

import java.io.Serializable;

public class ActivitySample implements Serializable {
    private final String name;
    private final String url;
    private final String desc;
    private final int color;

    public ActivitySample(String name, String url, String desc, int color) {
        this.name = name;
        this.url = url;
        this.desc = desc;
        this.color = color;
    }
}
