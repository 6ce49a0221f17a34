// Stand-in for ML Kit's BarcodeScannerOptions (com.google.mlkit.vision.barcode), see
// BarcodeScanning: the formats to look for.
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    private final int mBarcodeFormats;
    private BarcodeScannerOptions(int barcodeFormats) {
        mBarcodeFormats = barcodeFormats;
    }

    int getBarcodeFormats() {
        return mBarcodeFormats;
    }

    public static class Builder {
        private int mBarcodeFormats = Barcode.FORMAT_ALL_FORMATS;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            mBarcodeFormats = format;
            if (moreFormats != null) {
                for (int more : moreFormats) {
                    mBarcodeFormats |= more;
                }
            }
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(mBarcodeFormats);
        }
    }
}
