/*
 * Read-only wrapper around a required k. It passes b() and the nullable string c() straight
 * through and filters the int from a().
 */
package com.google.mlkit.vision.barcode;

import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.barcode.internal.k;

public class a_2 {
    private final k a;

    public a_2(k source) {
        // checkNotNull throws NullPointerException here, so a null source fails at construction
        // rather than on first read.
        this.a = Preconditions.checkNotNull(source);
    }

    // Zero and values above 4096 are reported as -1.
    public int a() {
        int value = this.a.a();
        // Example: 7 and 4096 pass unchanged, while 4097 and 0 give -1; negative values fall
        // through unchanged.
        if (value <= 4096) {
            if (value == 0) {
                return -1;
            }
        } else {
            value = -1;
        }
        return value;
    }

    public int b() {
        return this.a.b();
    }

    @RecentlyNullable
    public String c() {
        return this.a.c();
    }
}
