/*
 * Three stateless methods compute an MD5 digest of a string: one encodes the 16 digest bytes with
 * Base64, and two spell them as 32 lowercase hex characters by different routes. They differ in
 * how text becomes bytes and in what they return on failure.
 */
package com.jalsania.apigetway.utils;

import android.text.TextUtils;

import com.jalsania.apigetway.security.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String MD5(String body) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Null and empty input are both hashed as zero bytes; other text uses the platform default
        // charset.
        md5.update(TextUtils.isEmpty(body) ? "".getBytes() : body.getBytes());
        byte[] md5Bytes = md5.digest();
        return new String(Base64.getEncoder().encodeToString(md5Bytes));
    }


    public final static String md5Encoder(String s) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            // Uses the platform default charset; a null s throws here, and the catch below turns
            // that into a null result.
            byte[] btInput = s.getBytes();

            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);

            byte[] md = mdInst.digest();

            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Each byte gives two hex digits, high nibble first. The & 0xf is needed because
                // the byte is sign-extended, so 0xFF (-1) >>> 4 alone would index far past the
                // table; with the mask it gives 'f', and the byte becomes "ff".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    public static String md5EncoderString(String data) {

        try {

            MessageDigest md = MessageDigest.getInstance("MD5");

            md.update(data.getBytes("UTF-8"));

            byte[] b = md.digest();

            StringBuffer buf = new StringBuffer();

            for (int offset = 0; offset < b.length; offset++) {

                // toHexString drops leading zeros, so 0x05 gives "5", which is padded to "05" to
                // keep the result at 32 characters.
                if (Integer.toHexString(b[offset] & 0xFF).length() == 1)
                    buf.append("0").append(Integer.toHexString(b[offset] & 0xFF));
                else
                    buf.append(Integer.toHexString(b[offset] & 0xFF));

            }

            return buf.toString();

        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {

            // Unlike md5Encoder, a failure here yields an empty string rather than null.
            return "";
        }

    }

}
