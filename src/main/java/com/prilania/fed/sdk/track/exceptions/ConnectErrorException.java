/*
 * Checked exception for a failed connection that also carries a retry delay in milliseconds. The
 * delay is 30000 when only a message is given, the parsed header value when a retry-after string
 * is given, and the int default of 0 when only a cause is wrapped.
 */
package com.prilania.fed.sdk.track.exceptions;

public class ConnectErrorException extends Exception {

    private int mRetryAfter;

    public ConnectErrorException(String message) {
        super(message);

        // 重试间隔30s
        mRetryAfter = 30000;
    }


    public ConnectErrorException(String message, String retryAfter) {
        super(message);

        try {
            mRetryAfter = Integer.parseInt(retryAfter);
        } catch (NumberFormatException e) {
            // A non-numeric or null retry-after string gives a delay of 0 rather than failing
            // construction.
            mRetryAfter = 0;
        }
    }


    /**
     * mRetryAfter is not set here, so getRetryAfter returns 0 for exceptions built from a cause.
     */
    public ConnectErrorException(Throwable throwable) {
        super(throwable);
    }


    /**
     * @return 重试间隔时间, 单位：ms
     */
    public int getRetryAfter() {
        return mRetryAfter;
    }
}
