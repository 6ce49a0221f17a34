/*
 * Detector whose a() takes an InputImage and asynchronously yields a Task holding a list of a_2
 * results. close() runs on the lifecycle ON_DESTROY event.
 */
package com.google.mlkit.vision.barcode;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;

import java.util.List;

public interface b extends com.google.mlkit.vision.common.internal.Detector<List<a_2>> {
    Task<List<a_2>> a(@RecentlyNonNull com.google.mlkit.vision.common.InputImage input);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
