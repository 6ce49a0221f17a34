/*
 * Computes MD5, SHA-1 and SHA-256 digests of byte arrays, UTF-8 strings, files and streams. Byte
 * and stream forms return the raw digest; string and file forms return it Base64-encoded. Byte
 * input goes through a single digest call, while stream input is read in 8192-byte chunks. Missing
 * algorithms and read failures become CryptoException.
 */
package com.velveria.security.crypto.tools.encryptor;

import com.velveria.security.crypto.tools.codec.Base64;
import com.velveria.security.crypto.tools.exception.CryptoException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashCoder {

    private static final String MD5 = "MD5";

    /**
     * SHA is the standard JCA name for SHA-1, which gives 20-byte digests.
     */
    private static final String SHA1 = "SHA";

    private static final String SHA256 = "SHA-256";

    private static final int BUFFER_LENGTH = 8192;

    /**
     * SHA-256 散列算法
     */
    public static byte[] sha256(byte[] dataBytes) {
        return digest(dataBytes, SHA256);
    }

    /**
     * An empty string becomes zero bytes and is rejected by digest; a null string throws
     * NullPointerException at getBytes.
     */
    public static String sha256(String data) {
        byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
        byte[] sha256Byte = sha256(dataBytes);
        return Base64.getEncoder().encodeToString(sha256Byte);
    }

    public static String sha256(File file) {
        // The file stream is closed on return; a missing file or a read error becomes
        // CryptoException.
        try (InputStream inputStream = new FileInputStream(file)) {
            byte[] sha256Byte = sha256(inputStream);
            return Base64.getEncoder().encodeToString(sha256Byte);
        } catch (IOException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * The caller's stream is read to its end but not closed, so closing it stays with the caller.
     */
    public static byte[] sha256(InputStream inputStream) {
        if (inputStream == null) {
            throw new IllegalArgumentException();
        }
        return digest(inputStream, SHA256);
    }


    /**
     * MD5 散列算法
     */
    public static byte[] md5(byte[] dataBytes) {
        return digest(dataBytes, MD5);
    }

    public static String md5(String data) {
        byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
        byte[] md5Byte = md5(dataBytes);
        return Base64.getEncoder().encodeToString(md5Byte);
    }

    public static String md5(File file) {
        // Same as the SHA-256 file form: the stream is closed on return, and I/O failures become
        // CryptoException.
        try (InputStream inputStream = new FileInputStream(file)) {
            byte[] md5Byte = md5(inputStream);
            return Base64.getEncoder().encodeToString(md5Byte);
        } catch (IOException e) {
            throw new CryptoException(e);
        }
    }

    public static byte[] md5(InputStream inputStream) {
        if (inputStream == null) {
            throw new IllegalArgumentException();
        }
        return digest(inputStream, MD5);
    }

    /**
     * sha1 散列算法
     */
    public static byte[] sha1(byte[] dataBytes) {
        return digest(dataBytes, SHA1);
    }

    public static String sha1(String data) {
        byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
        byte[] sha1Byte = sha1(dataBytes);
        return Base64.getEncoder().encodeToString(sha1Byte);
    }

    private static byte[] digest(byte[] dataBytes, String algorithm) {

        // Empty arrays are rejected here, unlike the stream path, where an empty file or stream
        // yields the digest of zero bytes.
        if (dataBytes == null || dataBytes.length == 0) {
            throw new IllegalArgumentException();
        }
        try {
            // A new MessageDigest on each call, so calls from several threads share no digest
            // state.
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            return messageDigest.digest(dataBytes);
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e);
        }
    }

    private static byte[] digest(InputStream inputStream, String algorithm) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[BUFFER_LENGTH];
            int length;
            // read returns -1 at end of stream, and only the bytes actually read in each pass are
            // fed to the digest.
            while ((length = inputStream.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, length);
            }
            return messageDigest.digest();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new CryptoException(e);
        }
    }
}
