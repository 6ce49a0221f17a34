// Stand-in for ML Kit's Detector (com.google.mlkit.vision.common.internal), see InputImage.
package com.google.mlkit.vision.common.internal;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface Detector<DetectionResultT> extends Closeable {
    Task<DetectionResultT> process(InputImage image);

    @Override
    void close();
}
