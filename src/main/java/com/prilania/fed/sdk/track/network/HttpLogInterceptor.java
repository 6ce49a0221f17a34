/*
 * OkHttp interceptor that captures the request body text, forwards the request, then reads a copy
 * of the whole response body, inflating it when Content-Encoding is gzip. These texts, the
 * trace-id and timestamp request headers, the URL, method, status code and receive time are handed
 * to ExceptionUtils.httpException. The response is returned as received, and its body is read only
 * through clones so downstream readers still get all bytes.
 */
package com.prilania.fed.sdk.track.network;

import com.prilania.fed.sdk.track.exceptions.ExceptionUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class HttpLogInterceptor implements Interceptor {

    private static final String TRACE_ID = "X-CHJ-TraceId";
    private static final String TIMES_TAMP = "X-CHJ-Timestamp";
    private static final String TAG = "HttpLogInterceptor";

    /**
     * Fallback charset when a body has no content type or its type names no charset.
     */
    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String rsBody = null;
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            // Copies the body into a separate buffer so it can be decoded as text.
            requestBody.writeTo(requestBuffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            rsBody = requestBuffer.readString(charset);

        }

        long startTime = System.nanoTime();
        Response response = chain.proceed(request);
        long endTime = System.nanoTime();

        long duration = TimeUnit.NANOSECONDS.toMillis((endTime - startTime));

        ResponseBody responseBody = response.body();
        Headers headers = response.headers();
        BufferedSource source = responseBody.source();
        // Buffer the entire body.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();

        //如果是压缩包形式的需要解压一下
        if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {

            GzipSource gzippedResponseBody = null;
            try {
                // Inflating a clone leaves the source's buffer intact; buffer is then replaced by
                // the inflated copy, which is used only for logging.
                gzippedResponseBody = new GzipSource(buffer.clone());
                buffer = new Buffer();
                buffer.writeAll(gzippedResponseBody);
            } finally {
                if (gzippedResponseBody != null) {
                    gzippedResponseBody.close();
                }
            }
        }

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }

        // Reading from a clone leaves buffer itself unconsumed.
        String respStr = buffer.clone().readString(charset);
        String traceId = response.request().header(TRACE_ID);
        String reqId = "" + response.request().url();
        String reqTime =  response.request().header(TIMES_TAMP);
        String serverTime = "" + response.receivedResponseAtMillis();
        String method = response.request().method();
        ExceptionUtils.httpException(response.code(),traceId,respStr,rsBody,reqId,reqTime,serverTime,method);
        return response;
    }

}
