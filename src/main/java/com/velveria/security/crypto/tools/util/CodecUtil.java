/*
 * Converts between byte arrays and strings in the encoding chosen by EncodingType, and passes a
 * null input straight through as null.
 */
package com.velveria.security.crypto.tools.util;

import com.velveria.security.crypto.tools.codec.Base64;
import com.velveria.security.crypto.tools.codec.EncodingType;
import com.velveria.security.crypto.tools.codec.Hex;

import java.nio.charset.StandardCharsets;

public class CodecUtil {

    public static String encode(byte[] bytes, EncodingType type) {
        if (bytes == null) {
            return null;
        }
        // A null type throws NullPointerException from the switch itself, and an enum value not
        // listed ends in IllegalStateException.
        switch (type) {
            case HEX:
                return Hex.encode(bytes);
            case UTF8:
                // UTF8 reads the bytes as text instead of encoding them, so malformed sequences
                // become replacement characters.
                return new String(bytes, StandardCharsets.UTF_8);
            case BASE64:
                return Base64.getEncoder().encodeToString(bytes);
            default:
                throw new IllegalStateException();
        }
    }

    public static byte[] decode(String text, EncodingType type) {
        if (text == null) {
            return null;
        }
        switch (type) {
            case HEX:
                return Hex.decode(text);
            case UTF8:
                return text.getBytes(StandardCharsets.UTF_8);
            case BASE64:
                return Base64.getDecoder().decode(text);
            default:
                throw new IllegalStateException();
        }
    }

}
