// Stand-in for czxing (me.devilsen.czxing), not served at a usable version: told the text of a
// decoded code, or that the camera did not open.
package me.devilsen.czxing.view;

public interface ScanListener {
    void onScanSuccess(String result);

    void onOpenCameraError();
}
