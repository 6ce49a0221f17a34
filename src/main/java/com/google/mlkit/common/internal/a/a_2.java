package com.google.mlkit.common.internal.a;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Keeps the given registry and a logger for "common".
 */
public final class a_2 {
    private final MlKitContext a;
    private final GmsLogger b;

    public a_2(MlKitContext registry) {
        GmsLogger common = new GmsLogger("common");
        this.a = registry;
        this.b = common;
    }
}
