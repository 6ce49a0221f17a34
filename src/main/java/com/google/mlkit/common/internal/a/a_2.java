package com.google.mlkit.common.internal.a;

import com.google.android.gms.internal.mlkit_common.ae;
import com.google.android.gms.internal.mlkit_common.w;
import com.google.mlkit.common.sdkinternal.i;

/**
 * Keeps the given registry and the value ae.a returns for "common".
 */
public final class a_2 {
    private final i a;
    private final w b;

    public a_2(i registry) {
        w common = ae.a("common");
        this.a = registry;
        this.b = common;
    }
}
