/*
 * Stand-in for React Native's PromiseImpl: records how a native method settled the JS promise.
 * As in the engine, only the first resolve or reject reaches JS; later ones are ignored.
 */
package com.facebook.react.bridge;

/**
 * There is no constructor taking resolve and reject callbacks as in the library's PromiseImpl, and
 * await and the getters below exist only here, so the outcome is read back rather than passed on.
 */
public class PromiseImpl implements Promise {

    public static final String DEFAULT_ERROR = "EUNSPECIFIED";

    private boolean mSettled;
    private boolean mResolved;
    private Object mValue;
    private String mErrorCode;
    private String mErrorMessage;
    private Throwable mThrowable;

    @Override
    public synchronized void resolve(Object value) {
        if (mSettled) {
            return;
        }
        mSettled = true;
        mResolved = true;
        mValue = value;
        notifyAll();
    }

    @Override
    public void reject(String message) {
        reject(DEFAULT_ERROR, message, null);
    }

    @Override
    public void reject(String code, String message) {
        reject(code, message, null);
    }

    @Override
    public void reject(String code, Throwable throwable) {
        reject(code, throwable != null ? throwable.getMessage() : null, throwable);
    }

    @Override
    public void reject(Throwable throwable) {
        reject(DEFAULT_ERROR, throwable != null ? throwable.getMessage() : null, throwable);
    }

    private synchronized void reject(String code, String message, Throwable throwable) {
        if (mSettled) {
            return;
        }
        mSettled = true;
        mErrorCode = code;
        mErrorMessage = message;
        mThrowable = throwable;
        notifyAll();
    }

    /** Waits up to timeoutMillis for the promise to settle; true when it has. */
    public synchronized boolean await(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!mSettled) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    public synchronized boolean isSettled() {
        return mSettled;
    }

    public synchronized boolean isResolved() {
        return mResolved;
    }

    public synchronized boolean isRejected() {
        return mSettled && !mResolved;
    }

    public synchronized Object getValue() {
        return mValue;
    }

    public synchronized String getErrorCode() {
        return mErrorCode;
    }

    public synchronized String getErrorMessage() {
        return mErrorMessage;
    }

    public synchronized Throwable getThrowable() {
        return mThrowable;
    }
}
