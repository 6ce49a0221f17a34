/*
 * Factory that returns a b for the given c options. It fetches the component registered for class
 * e from the MlKitContext singleton and calls its a(options). Null options throw
 * NullPointerException carrying the message.
 */
package com.google.mlkit.vision.barcode;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.sdkinternal.MlKitContext;

public class d {
    public static b a(@RecentlyNonNull c options) {
        String message = "You must provide a valid BarcodeScannerOptions.";
        Preconditions.checkNotNull(options, message);
        return MlKitContext.getInstance().get(com.google.mlkit.vision.barcode.internal.e.class).a(options);
    }
}
