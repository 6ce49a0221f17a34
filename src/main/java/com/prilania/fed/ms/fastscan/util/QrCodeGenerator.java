/*
 * Renders text as a QR code bitmap through ZXing and can draw a logo centred over it, scaled to
 * one fifth of the code's width. createQrCode fills in default encoding hints for encodeQrCode,
 * and createQrCodeWithLogo passes that bitmap to overlayLogo. Encoding failures and empty input
 * produce null, and a null code stays null through overlayLogo. dpToPx converts dp to pixels using
 * the system display density.
 */
package com.prilania.fed.ms.fastscan.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

// 二维码相关工具类：生成二维码图片与添加logo
public class QrCodeGenerator {

    public static Bitmap createQrCode(String content, int width, int height) {
        // Defaults are UTF-8 text, error correction level H and a quiet zone two modules wide,
        // drawn black on white.
        return encodeQrCode(content, width, height, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    // 根据content生成二维码，logo不为空的话就贴上logo
    public static Bitmap createQrCodeWithLogo(String content, int width, int height, Bitmap logoBitmap) {
        return overlayLogo(createQrCode(content, width, height), logoBitmap);
    }

    public static Bitmap encodeQrCode(String content, int width, int height, String character_set, String error_correction, String margin, int colorBlack, int colorWhite) {
        if (TextUtils.isEmpty(content))
            return null;
        if (width < 0 || height < 0)
            return null;
        try {
            // A hint is added only for a non-empty argument, so ZXing's own default applies to any
            // argument left empty.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set))
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            if (!TextUtils.isEmpty(error_correction))
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            if (!TextUtils.isEmpty(margin))
                hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix bitmatrix = new QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            // Pixels are stored row by row: with width 200, pixel (3, 1) goes to index 203.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitmatrix.get(x, y))
                        pixels[y * width + x] = colorBlack;
                    else
                        pixels[y * width + x] = colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Bitmap overlayLogo(Bitmap qr, Bitmap logo) {
        if (qr == null)
            return null;

        if (logo == null)
            return qr;

        int width = qr.getWidth();
        int height = qr.getHeight();

        int logo_width = logo.getWidth();
        int logo_height = logo.getHeight();

        if (width == 0 || height == 0)
            return null;

        // A logo with zero width or height is skipped, and the plain code is returned.
        if (logo_width == 0 || logo_height == 0)
            return qr;

        // Example: a 500 px code with a 200 px logo gives scale 0.5. The logo is placed at
        // 150..350 and the canvas is scaled about 250, so it lands at 200..300: centred and 100 px
        // wide.
        float scale = (width * 1.0f / 5) / logo_width;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(qr, 0, 0, null);
            canvas.scale(scale, scale, width / 2, height / 2);
            canvas.drawBitmap(logo, (width - logo_width) / 2, (height - logo_height) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure discards the partially drawn bitmap and returns null.
            result = null;
        }
        return result;
    }

    // dp转px，按屏幕密度四舍五入
    public static int dpToPx(int dp) {
        // Uses the system display metrics, so no Context is needed; for example, 10 dp at density
        // 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
