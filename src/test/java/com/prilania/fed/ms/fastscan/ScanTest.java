/*
 * Drives the scan screens end to end under Robolectric and checks the QR generator. Each screen
 * test puts a bitmap from QrCodeGenerator in front of the simulated camera with CameraScene.show,
 * builds the activity, and pumps it with scanUntilFinished until it closes. The test then reads
 * the text from the result intent. The last test decodes the generator's output directly with
 * ZXing, so scanning plays no part in it.
 */
package com.prilania.fed.ms.fastscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.camera.core.impl.CameraScene;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.scan.ScanQrCodeActivity;
import com.prilania.fed.liutopia.scan.ScanQrCodeHelper;
import com.prilania.fed.ms.fastscan.util.QrCodeGenerator;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Scanning a QR code held in front of the camera, and the QR codes the app draws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    /**
     * The scene given to CameraScene.show is set through a static call, so it is reset after each
     * test; otherwise one test's code would stay in front of the lens for the next, whatever order
     * they run in.
     */
    @After
    public void clearLens() {
        CameraScene.show(null);
    }

    /** Lets the camera hand frames and the decoder answer until the screen closes (or 3 s pass). */
    private static void scanUntilFinished(Activity activity) throws InterruptedException {
        // idleFor moves the main looper's clock 100 ms ahead and runs what is due, while the real
        // 50 ms sleep gives work on other threads time to post back; 60 rounds give up to 3 s of
        // real time and 6 s of looper time.
        for (int i = 0; i < 60 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void scanScreenReturnsTheTextOfTheCode() throws Exception {
        // The scan screen must put exactly this text into its EXTRA_SCAN_RESULT extra.
        CameraScene.show(QrCodeGenerator.createQrCode("LVIN0001?code=7", 360, 360));
        Activity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();

        scanUntilFinished(scan);

        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("LVIN0001?code=7", shadowOf(scan).getResultIntent().getStringExtra("EXTRA_SCAN_RESULT"));
    }

    @Test
    public void qrScreenHandsTheCodeToItsHelper() throws Exception {
        // The text is read back through ScanQrCodeHelper.getQrCodeResult, so the test never
        // depends on the extra's key.
        CameraScene.show(QrCodeGenerator.createQrCode("https://example.test/car/42", 360, 360));
        Activity scan = Robolectric.buildActivity(ScanQrCodeActivity.class).setup().get();

        scanUntilFinished(scan);

        assertEquals("https://example.test/car/42", ScanQrCodeHelper.getQrCodeResult(shadowOf(scan).getResultIntent()));
    }

    @Test
    public void nothingInFrontOfTheLensKeepsScanning() throws Exception {
        // No scene is set, and clearLens has reset any earlier one, so the camera shows nothing;
        // after all 60 rounds the screen must still be open.
        Activity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();

        scanUntilFinished(scan);

        assertFalse(scan.isFinishing());
    }

    @Test
    public void generatedCodeDecodesBackToItsTextEvenUnderALogo() throws Exception {
        // A plain 200 by 200 red bitmap serves as the logo; the 320 by 320 code must still decode
        // with it drawn in.
        Bitmap logo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        // Non-ASCII text followed by a URL checks that the character encoding survives the round
        // trip.
        Bitmap code = QrCodeGenerator.createQrCodeWithLogo("预约试驾 https://example.test/d?id=9", 320, 320, logo);

        assertEquals("预约试驾 https://example.test/d?id=9", decode(code));
        // Empty text gives null, not a bitmap.
        assertNull(QrCodeGenerator.createQrCode("", 320, 320));
    }

    /**
     * Reads the ARGB pixels row by row, using the width as stride. RGBLuminanceSource turns them
     * into luminance, and HybridBinarizer thresholds them locally. MultiFormatReader throws
     * NotFoundException when no code is found.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
