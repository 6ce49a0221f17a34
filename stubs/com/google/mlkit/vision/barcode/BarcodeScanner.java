// Stand-in for ML Kit's BarcodeScanner (com.google.mlkit.vision.barcode), see BarcodeScanning.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.Detector;

import java.util.List;

public interface BarcodeScanner extends Detector<List<Barcode>> {
    @Override
    Task<List<Barcode>> process(InputImage image);

    @Override
    void close();
}
