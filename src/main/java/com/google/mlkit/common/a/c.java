/*
 * Builds a lookup from subclasses of b to Firebase Providers out of a set of a_2 registrations.
 * Each registration pairs one class with one provider. The private map is filled only in the
 * constructor.
 */
package com.google.mlkit.common.a;

import androidx.annotation.RecentlyNonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class c {
    private final Map<Class<? extends b>, com.google.firebase.inject.Provider<?>> a = new HashMap();

    public static class a_2 {
        private final com.google.firebase.inject.Provider<?> b;
        private final Class<? extends com.google.mlkit.common.a.b> a;

        public <RemoteT extends com.google.mlkit.common.a.b> a_2(@RecentlyNonNull Class<RemoteT> remoteClass, @RecentlyNonNull com.google.firebase.inject.Provider<?> provider) {
            this.a = remoteClass;
            this.b = provider;
        }

        final com.google.firebase.inject.Provider<?> a() {
            return this.b;
        }

        final Class<? extends com.google.mlkit.common.a.b> b() {
            return this.a;
        }
    }

    public c(@RecentlyNonNull Set<a_2> set) {
        for (a_2 registration : set) {
            // HashMap.put replaces any earlier entry, so if two registrations name the same class,
            // the one the Set iterates last wins.
            this.a.put(registration.b(), registration.a());
        }
    }
}
