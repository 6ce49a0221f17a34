/*
 * Immutable options holding an int bitmask and an optional Executor. The constructor is private,
 * so instances come only from the nested builder a_2. Equality and hashing use both fields, with
 * the int boxed for hashing.
 */
package com.google.mlkit.vision.barcode;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.Objects;

import java.util.concurrent.Executor;

public class c {
    private final int a;
    private final Executor b;

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof c)) {
            return false;
        }
        c other = (c) object;
        return this.a == other.a && Objects.equal(this.b, other.b);
    }

    public int hashCode() {
        return Objects.hashCode(new Object[]{Integer.valueOf(this.a), this.b});
    }

    private c(int formats, Executor executor) {
        this.a = formats;
        this.b = executor;
    }

    public final int a() {
        return this.a;
    }

    @RecentlyNullable
    public final Executor b() {
        return this.b;
    }

    public static class a_2 {
        private Executor b;
        /**
         * Starts at 0, so building without calling a(int, int...) gives options with an empty
         * mask.
         */
        private int a = 0;

        /**
         * Overwrites any previous mask with format, then ORs in each extra value. For example,
         * a(1, 2, 4) yields 7, and a later a(8) resets the mask to 8.
         */
        public a_2 a(int format, @RecentlyNonNull int... moreFormats) {
            this.a = format;
            if (moreFormats != null) {
                for (int moreFormat : moreFormats) {
                    this.a |= moreFormat;
                }
            }
            return this;
        }

        public c a() {
            return new c(this.a, this.b);
        }
    }
}
