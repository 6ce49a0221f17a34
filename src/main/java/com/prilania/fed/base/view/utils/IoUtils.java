/*
 * Copies streams, reads text or bytes from a stream, and closes streams while discarding close
 * errors. The class only has static methods and cannot be instantiated.
 */
package com.prilania.fed.base.view.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Description io流处理
 */
public class IoUtils {

    private static final int BUFFER_SIZE = 2048;

    private IoUtils() {
    }


    /**
     * Returns the number of bytes copied and closes both given streams, since closing the buffered
     * wrappers closes what they wrap; close errors are ignored. The count is an int, so it wraps
     * negative after 2147483647 bytes.
     */
    public static int copy(InputStream input, OutputStream output)
            throws Exception, IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, IoUtils.BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output,
                IoUtils.BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return count;
    }

    public static String convertStreamToString(InputStream is) {
        // Uses the platform default charset, and readLine drops line breaks, so "a\nb" comes back
        // as "ab". A read error ends reading and returns what was read so far.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
        return sb.toString();
    }

    public static void closeStream(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {

        }
    }

    /**
     * Reads one byte at a time until end of stream and leaves inStream open; read errors reach the
     * caller.
     */
    public static byte[] InputStreamToByte(InputStream inStream) throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        int ch;
        while ((ch = inStream.read()) != -1) {
            bOut.write(ch);
        }
        byte data[] = bOut.toByteArray();
        bOut.close();
        return data;
    }
}
