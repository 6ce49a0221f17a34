/*
 * Enumerates three text encodings: hexadecimal, Base64 and UTF-8.
 */
package com.velveria.security.crypto.tools.codec;

public enum EncodingType {

    HEX,

    BASE64,

    UTF8

}
