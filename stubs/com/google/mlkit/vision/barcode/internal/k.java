// Stand-in for an ML Kit internal (com.google.mlkit.vision.barcode.internal), named as the first
// commit's barcode fragment (vision/barcode/a_2) calls it: the source a barcode reads its format
// (a), value type (b) and raw value (c) from. No served class has this shape.
package com.google.mlkit.vision.barcode.internal;

public interface k {
    int a();

    int b();

    String c();
}
