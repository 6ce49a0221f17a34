// Stand-in for an ML Kit internal (com.google.mlkit.vision.barcode.internal), named as the first
// commit's scanning fragment (vision/barcode/d) calls it: the component that makes a scanner (b)
// for options (c). No served class has this shape.
package com.google.mlkit.vision.barcode.internal;

import com.google.mlkit.vision.barcode.b;
import com.google.mlkit.vision.barcode.c;

public interface e {
    b a(c options);
}
