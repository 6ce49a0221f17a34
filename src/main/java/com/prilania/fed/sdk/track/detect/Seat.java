/*
 * Corner positions for the monitor overlay. Each holds a Gravity bitmask: top or bottom, at the
 * end edge.
 */
package com.prilania.fed.sdk.track.detect;

import android.view.Gravity;

/**
 * 监控浮窗在屏幕上的位置
 */
public enum Seat {
    TOP_RIGHT(Gravity.TOP | Gravity.END),
    BOTTOM_RIGHT(Gravity.BOTTOM | Gravity.END);

    private final int gravity;

    Seat(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }
}
