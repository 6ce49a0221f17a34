// Stand-in for ML Kit's barcode scanning (com.google.mlkit.vision.barcode). ML Kit's barcode
// engine runs as a Google Play services module, an outside service that cannot run here, so the
// scanner decodes with zxing: process() decodes the image (turned upright by its rotation) on a
// background thread and completes the task with the codes found (an empty
// list when there is none); listeners run on the main thread.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Only getClient(options) exists in this stub, while ML Kit also offers a no-argument getClient()
 * that scans for all formats.
 */
public class BarcodeScanning {
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();

    private static final int[] FORMATS = {Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODE_93,
            Barcode.FORMAT_CODABAR, Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8,
            Barcode.FORMAT_ITF, Barcode.FORMAT_QR_CODE, Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E,
            Barcode.FORMAT_PDF417, Barcode.FORMAT_AZTEC};
    private static final BarcodeFormat[] ZXING_FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingBarcodeScanner(options);
    }

    private static final class ZxingBarcodeScanner implements BarcodeScanner {
        private final Executor mExecutor;
        private final Map<DecodeHintType, Object> mHints = new EnumMap<>(DecodeHintType.class);
        private volatile boolean mClosed;

        ZxingBarcodeScanner(BarcodeScannerOptions options) {
            mExecutor = DECODER;
            List<BarcodeFormat> formats = new ArrayList<>();
            int mask = options.getBarcodeFormats();
            for (int i = 0; i < FORMATS.length; i++) {
                if (mask == Barcode.FORMAT_ALL_FORMATS || (mask & FORMATS[i]) != 0) {
                    formats.add(ZXING_FORMATS[i]);
                }
            }
            mHints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            mHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            mHints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        }

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            if (mClosed) {
                return Tasks.forException(new IllegalStateException("This detector is already closed!"));
            }
            return Tasks.call(mExecutor, () -> decode(image));
        }

        private List<Barcode> decode(InputImage image) {
            Bitmap bitmap = image.getBitmapInternal();
            if (image.getRotationDegrees() != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(image.getRotationDegrees());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            MultiFormatReader reader = new MultiFormatReader();
            try {
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels))), mHints);
                // Only the first code zxing finds is returned, so an image holding several codes
                // still gives a one-element list, where ML Kit's scanner returns every code it
                // detects.
                return Collections.singletonList(new Barcode(formatOf(result.getBarcodeFormat()), result.getText()));
            } catch (NotFoundException e) {
                return Collections.emptyList();
            }
        }

        private int formatOf(BarcodeFormat format) {
            for (int i = 0; i < ZXING_FORMATS.length; i++) {
                if (ZXING_FORMATS[i] == format) {
                    return FORMATS[i];
                }
            }
            return Barcode.FORMAT_UNKNOWN;
        }

        @Override
        public void close() {
            mClosed = true;
        }
    }
}
